/*
 * Renders a panel container whose body can be hidden and shown again with the arrow under the
 * panel. It opens with the "tapanelhidebox" template and closes with "tapanelhidebox-close". The
 * setters store the tag attributes in fields. evaluateExtraParams then resolves each attribute
 * that was set through findString on the value stack and adds it as a template parameter. The
 * height is either forwarded as its own parameter or merged into the inline style, and a random id
 * is built when none was given.
 */
package com.pelronor.ta3.view.components;

import com.opensymphony.xwork2.util.ValueStack;

import java.util.Random;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts2.views.annotations.StrutsTag;
import org.apache.struts2.views.annotations.StrutsTagAttribute;

/*
 * @ClassName:TaPanelHideBox
 * @Description:用于panel中隐藏某些组件,点击panel下的箭头可以隐藏或者显示此组件
 */
@StrutsTag(name = "panelhidebox", tldBodyContent = "JSP", tldTagClass = "com.pelronor.ta3.view.tag.TaPanelHideBoxTag", description = "用于panel中隐藏某些组件,点击panel下的箭头可以隐藏或者显示此组件")
public class TaPanelHideBox extends AbstractContainerElement {

    public static final String TEMPLATE = "tapanelhidebox";
    public static final String TEMPLATE_CLOSE = "tapanelhidebox-close";
    public static final String COMPONENT_NAME = TaPanelHideBox.class.getName();
    /**
     * Shared by all instances and used only to build an id when the tag has none.
     */
    private final static transient Random RANDOM = new Random();
    /**
     * Raw attribute strings as the page set them. When one is null, no parameter is added for it.
     */
    protected String fit;
    protected String heightDiff;
    protected String minWidth;
    /**
     * evaluateExtraParams rewrites this field in place, replacing it with its trimmed value before
     * checking its format.
     */
    protected String height;

    public TaPanelHideBox(ValueStack stack, HttpServletRequest request, HttpServletResponse response) {
        super(stack, request, response);
    }

    @Override
    public String getDefaultOpenTemplate() {
        return TEMPLATE;
    }

    @Override
    protected String getDefaultTemplate() {
        return TEMPLATE_CLOSE;
    }

    @Override
    public void evaluateExtraParams() {
        super.evaluateExtraParams();

        if (fit != null) {
            addParameter("fit", findString(fit));
        }

        if (heightDiff != null) {
            addParameter("heightDiff", findString(heightDiff));
        }
        if (minWidth != null) {
            addParameter("minWidth", findString(minWidth));
        }
        // The height format decides where the value goes. A percentage or a fraction is passed as
        // the "height" parameter. A pixel value, another unit or a keyword such as "auto" is put in
        // front of the inline style.
        if (height != null) {
            // Trimming first lets values such as " 50% " or "0.5 " reach the right branch. The
            // trimmed value also replaces the field.
            height = height.trim();
            if (height.endsWith("%")) {
                addParameter("height", findString(height));
            }
            else if (height.endsWith("px") || !height.matches("[-+]?[0-9]*\\.?[0-9]+")) {
                cssStyle = "height:" + height + ";" + (cssStyle == null ? "" : cssStyle);
                addParameter("cssStyle", findString(cssStyle));
            }
            else {
                // Only a plain number is left here, e.g. "0.5" or "200".
                float p = Float.parseFloat(height);
                // Only values strictly between 0 and 1 are read as a fraction and forwarded
                // unchanged. "0", "1" and negative numbers go to the pixel branch, so "1" becomes
                // "height:1px;".
                if (0 < p && p < 1) {
                    addParameter("height", findString(height));
                }
                else {
                    // Any other plain number is treated as pixels. For example, "200" gives
                    // "height:200px;" in front of any existing cssStyle.
                    cssStyle = "height:" + height + "px;" + (cssStyle == null ? "" : cssStyle);
                    addParameter("cssStyle", findString(cssStyle));
                }
            }
        }

        // This runs only when no id was given, and it turns a random int into a non-negative
        // suffix. Math.abs leaves Integer.MIN_VALUE negative, so that one value is mapped to
        // Integer.MAX_VALUE. For example, -42 yields "tagrid_42". The generated id is also stored
        // in the field.
        if (id == null || id.length() == 0) {
            int randomInt = RANDOM.nextInt();
            int absInt = randomInt == Integer.MIN_VALUE ? Integer.MAX_VALUE : Math.abs(randomInt);
            id = "tagrid_" + String.valueOf(absInt);
            addParameter("id", id);
        }
    }

    @Override
    @StrutsTagAttribute(name = "id", description = "容器组件在页面上的唯一id,必填", type = "String", required = true)
    public void setId(String id) {
        super.setId(id);
    }

    @Override
    @StrutsTagAttribute(name = "cssClass", description = "设置该容器的CSS中class样式，例如 cssClass=\"edit-icon\"", type = "String", required = false)
    public void setCssClass(String cssClass) {
        super.setCssClass(cssClass);
    }

    @Override
    @StrutsTagAttribute(name = "cssStyle", description = "设置该容器的CSS中style样式，例如 cssStyle=\"font-size:12px\"", type = "String", required = false)
    public void setCssStyle(String cssStyle) {
        super.setCssStyle(cssStyle);
    }

    @Override
    @StrutsTagAttribute(name = "span", description = "设置该容器在父亲容器column布局中所跨列数，例如 span=\"2\"", type = "String", required = false)
    public void setSpan(String span) {
        super.setSpan(span);
    }

    @Override
    @StrutsTagAttribute(name = "cols", description = "设置该容器在父亲容器中所跨行数，例如 cols=\"2\"", type = "String", required = false)
    public void setCols(String cols) {
        super.setCols(cols);
    }

    @Override
    @StrutsTagAttribute(name = "columnWidth", description = "设置该容器所占父亲容器column布局中当前位置的百分比，该值在0-1之间，例如 columnWidth=\"0.03\"", type = "String", required = false)
    public void setColumnWidth(String columnWidth) {
        super.setColumnWidth(columnWidth);
    }

    /**
     true/false ,是否自动适应剩余高度,如果设置为true，那么该组件的所有父辈组件都要设置fit为true或height为固定值。该组件兄弟组件间只能有一个设置fit=true。如果兄弟组件在后面且可见，那么需要设置heightDiff高度补差
     */
    @StrutsTagAttribute(name = "fit", description = "true/false ,是否自动适应剩余高度,如果设置为true，那么该组件的所有父辈组件都要设置fit为true或height为固定值。该组件兄弟组件间只能有一个设置fit=true。如果兄弟组件在后面且可见，那么需要设置heightDiff高度补差", type = "String")
    public void setFit(String fit) {
        this.fit = fit;
    }

    /**
     * 当fit设置为true的时候组件底部高度补差，为同级后面的组件留下一定高度，如:heightDiff="100",不需要加px
     *
     * @param heightDiff the heightDiff to set
     */
    @StrutsTagAttribute(name = "heightDiff", description = "当fit设置为true的时候组件底部高度补差，为同级后面的组件留下一定高度，如:heightDiff=\"100\",不需要加px", type = "String")
    public void setHeightDiff(String heightDiff) {
        this.heightDiff = heightDiff;
    }

    /**
     * @return minWidth
     */

    public String getMinWidth() {
        return minWidth;
    }

    /**
     * @param minWidth 要设置的 minWidth
     */
    @StrutsTagAttribute(name = "minWidth", description = "设置最小宽度，当分辨率或浏览器被缩小的时候该组件的最小保持宽度，如果其父容器大于此宽度则以大的为准，如：400，不需要加px", type = "String")
    public void setMinWidth(String minWidth) {
        this.minWidth = minWidth;
    }

    /**
     * Accepts a percentage, a fraction between 0 and 1, a plain number read as pixels, or another
     * CSS value such as "100px". See evaluateExtraParams for how each form is handled.
     */
    @StrutsTagAttribute(name = "height", description = "自定义box的高度，如:height=\"100px\",", type = "String")
    public void setHeight(String height) {
        this.height = height;
    }
}
