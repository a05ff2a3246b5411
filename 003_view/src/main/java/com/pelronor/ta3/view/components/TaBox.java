/*
 * Renders a layout container div through an open and a close template and turns its sizing
 * attributes into template parameters. evaluateExtraParams lets the parent evaluate first and then
 * passes fit, heightDiff and minWidth on when they are set. Next it sorts the height value into
 * either a height parameter or an inline CSS rule placed before cssStyle. Last, it assigns a
 * random id if none was given. The remaining setters only delegate to the parent class and carry
 * the tag attribute annotations.
 */
package com.pelronor.ta3.view.components;

import com.opensymphony.xwork2.util.ValueStack;

import java.util.Random;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts2.views.annotations.StrutsTag;
import org.apache.struts2.views.annotations.StrutsTagAttribute;

@StrutsTag(name = "box", tldBodyContent = "JSP", tldTagClass = "com.pelronor.ta3.view.tag.TaBoxTag", description = "用于输出div标签，支持自动适应剩余高度，布局和被布局")
public class TaBox extends AbstractContainerElement {

    public static final String TEMPLATE = "tabox";
    public static final String TEMPLATE_CLOSE = "tabox-close";
    public static final String COMPONENT_NAME = TaBox.class.getName();

    /**
     * Shared by all instances and used only to number generated ids.
     */
    private static final transient Random RANDOM = new Random();
    /**
     * fit, heightDiff, minWidth and height hold raw attribute text; each is evaluated only while
     * rendering, and null leaves its parameter out.
     */
    protected String fit;
    protected String heightDiff;
    protected String minWidth;
    protected String height;


    public TaBox(ValueStack stack, HttpServletRequest request, HttpServletResponse response) {
        super(stack, request, response);
    }



    /**
     * Names the template rendered at the start of the element; getDefaultTemplate below names the
     * one for its end.
     */
    public String getDefaultOpenTemplate() {
        return TEMPLATE;
    }



    protected String getDefaultTemplate() {
        return TEMPLATE_CLOSE;
    }

    public void evaluateExtraParams() {
        super.evaluateExtraParams();

        if (fit != null)
            addParameter("fit", findString(fit));
        if (heightDiff != null)
            addParameter("heightDiff", findString(heightDiff));
        if (minWidth != null)
            addParameter("minWidth", findString(minWidth));
        // The height is interpreted by its suffix: a "%" value or a plain fraction goes to the
        // "height" parameter, a "px" value or other number goes into the inline style, and any other
        // text (another unit or a keyword such as "auto") goes into the inline style as written.
        if (height != null){
            // Trimming first lets " 50% " or "120 " fall into the right branch, and the trimmed
            // text replaces the field value.
            height = height.trim();
            if (height.endsWith("%")){
                // A percentage is passed on as written, apart from findString evaluation, e.g.
                // "50%".
                addParameter("height", findString(height));
            }
            else if (height.endsWith("px") || !height.matches("[-+]?[0-9]*\\.?[0-9]+")){
                // Prepended so a height rule in the page's own cssStyle comes later and wins.
                cssStyle = "height:" + height + ";" + (cssStyle == null ? "" : cssStyle);
                // For "10em" with cssStyle "color:red" this yields "height:10em;color:red"; a
                // value like "1." also lands here, since the number pattern needs a digit after
                // any dot.
                addParameter("cssStyle", findString(cssStyle));
            }
            else{
                // values between 0 and 1 are a proportion, anything else is taken as pixels
                float heightNumber = Float.parseFloat(height);
                // Both ends are excluded: "0.25" becomes the height parameter, while "0", "1" or
                // "-0.5" fall through to the pixel branch.
                if (0 < heightNumber && heightNumber < 1)
                    addParameter("height", findString(height));
                else {
                    // e.g. "200" gives "height:200px;" ahead of any cssStyle from the page, and
                    // "-0.5" gives "height:-0.5px;".
                    cssStyle = "height:" + height + "px;" + (cssStyle == null ? "" : cssStyle);
                    addParameter("cssStyle", findString(cssStyle));
                }
            }
        }
        // Only a missing or empty id is replaced, and the generated one is written back to the
        // field. Math.abs leaves Integer.MIN_VALUE negative, so that value becomes MAX_VALUE
        // instead; e.g. nextInt returning -9 gives tagrid_9.
        if (id == null || id.length() == 0) {
            int randomInt = RANDOM.nextInt();
            if (randomInt == Integer.MIN_VALUE) {
                randomInt = Integer.MAX_VALUE;
            } else {
                randomInt = Math.abs(randomInt);
            }
            id = "tagrid_" + String.valueOf(randomInt);
            addParameter("id", id);
        }
    }

    @StrutsTagAttribute(name = "id", description = "容器组件在页面上的唯一id", type = "String", required = false)
    public void setId(String id) {
        super.setId(id);
    }

    @StrutsTagAttribute(name = "cssClass", description = "设置该容器的CSS中class样式，例如 cssClass=\"edit-icon\"", type = "String", required = false)
    public void setCssClass(String cssClass) {
        super.setCssClass(cssClass);
    }

    @StrutsTagAttribute(name = "cssStyle", description = "设置该容器的CSS中style样式，例如 cssStyle=\"font-size:12px\"", type = "String", required = false)
    public void setCssStyle(String cssStyle) {
        super.setCssStyle(cssStyle);
    }

    @StrutsTagAttribute(name = "span", description = "设置该容器在父亲容器column布局中所跨列数，例如 span=\"2\"", type = "String", required = false)
    public void setSpan(String span) {
        super.setSpan(span);
    }

    @StrutsTagAttribute(name = "key", description = "当box的父亲容器layout为border时指定它的标题值", type = "String", required = false, rtexprvalue = true)
    public void setKey(String key) {
        super.setKey(key);
    }

    @StrutsTagAttribute(name = "layout", description = "column/border,设置该容器的布局类型，例如 layout=\"column\"", type = "String", required = false)
    public void setLayout(String layout) {
        super.setLayout(layout);
    }


    @StrutsTagAttribute(name = "cols", description = "设置该容器在父亲容器中所跨行数，例如 cols=\"2\"", type = "String", required = false)
    public void setCols(String cols) {
        super.setCols(cols);
    }

    @StrutsTagAttribute(name = "layoutCfg", description = "设置layout为border布局的时候布局的参数配置，如:layoutCfg=\"{leftWidth:200,topHeight:90,rightWidth:200,bottomHeight:100}\"", type = "String")
    public void setLayoutCfg(String layoutCfg) {
        super.setLayoutCfg(layoutCfg);
    }

    @StrutsTagAttribute(name = "columnWidth", description = "设置该容器所占父亲容器column布局中当前位置的百分比，该值在0-1之间，例如 columnWidth=\"0.03\"", type = "String", required = false)
    public void setColumnWidth(String columnWidth) {
        super.setColumnWidth(columnWidth);
    }

    @StrutsTagAttribute(name = "position", description = "设置父亲容器layout为border布局的时候该组件所在位置（top/left/center/right/bottom）", type = "String")
    public void setPosition(String position) {
        super.setPosition(position);
    }

    @StrutsTagAttribute(name = "fit", description = "true/false ,是否自动适应剩余高度,如果设置为true，那么该组件的所有父辈组件都要设置fit为true或height为固定值。该组件兄弟组件间只能有一个设置fit=true。如果兄弟组件在后面且可见，那么需要设置heightDiff高度补差", type = "String")
    public void setFit(String fit) { this.fit = fit; }

    @StrutsTagAttribute(name = "heightDiff", description = "当fit设置为true的时候组件底部高度补差，为同级后面的组件留下一定高度，如:heightDiff=\"100\",不需要加px", type = "String")
    public void setHeightDiff(String heightDiff) { this.heightDiff = heightDiff; }

    public String getMinWidth() {
        return minWidth;
    }

    @StrutsTagAttribute(name = "minWidth", description = "设置最小宽度，当分辨率或浏览器被缩小的时候该组件的最小保持宽度，如果其父容器大于此宽度则以大的为准，如：400，不需要加px", type = "String")
    public void setMinWidth(String minWidth) {
        this.minWidth = minWidth;
    }

    /**
     * Accepts "NN%", "NNpx", a fraction between 0 and 1, or a plain pixel number; any other text is
     * taken as a CSS height as it is, e.g. "10em" or "auto".
     */
    @StrutsTagAttribute(name = "height", description = "自定义box的高度，如:height=\"100px\",", type = "String")
    public void setHeight(String height) {
        this.height = height;
    }
}
