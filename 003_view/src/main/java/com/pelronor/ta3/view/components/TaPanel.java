/*
 * A Struts UI component that renders a panel container through an opening template and a closing
 * template. The setters store each tag attribute as a raw string. After the base class has
 * evaluated its own parameters, evaluateExtraParams turns these strings into template parameters:
 * it builds CSS classes and inline styles and fills in a default layout and id. Several fields
 * (bodyClass, bodyStyle, cssStyle, cssClass, layout, id) are rewritten in place, so calling
 * evaluateExtraParams again on the same instance builds on the already-changed values.
 */
package com.pelronor.ta3.view.components;

import com.opensymphony.xwork2.util.ValueStack;

import java.util.Random;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts2.views.annotations.StrutsTag;
import org.apache.struts2.views.annotations.StrutsTagAttribute;

/**
 * ui:panel(页面panel组件)
 *
 */
@StrutsTag(name = "panel", tldTagClass = "com.pelronor.ta3.view.tag.TaPanelTag", description = "panel面板", tldBodyContent = "JSP")
public class TaPanel extends AbstractContainerElement {

    /**
     * Template names: getDefaultOpenTemplate returns the first and getDefaultTemplate returns the
     * closing one.
     */
    public static final String TEMPLATE = "tapanel";
    public static final String TEMPLATE_CLOSE = "tapanel-close";
    public static final String COMPONENT_NAME = TaPanel.class.getName();

    /**
     * One generator shared by every panel, used only to build an id when the tag gives none.
     */
    private static final transient Random RANDOM = new Random();

    protected String icon;
    protected String expanded;
    protected String withToolBar;
    protected String withButtonBar;
    protected String bodyClass;
    protected String bodyStyle;
    protected String hasBorder;
    protected String width;
    protected String height;
    protected String fit;
    protected String heightDiff;
    protected String padding;
    protected String scalable;

    public TaPanel(ValueStack stack, HttpServletRequest request, HttpServletResponse response) {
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
        // The base parameters are evaluated first, and inherited fields such as key, layout,
        // cssClass, cssStyle and id are read below.
        super.evaluateExtraParams();

        // Collects the width and height rules: the width rule goes into cssStyle, and the whole
        // buffer goes into bodyStyle.
        StringBuilder tmpStyle = new StringBuilder("");

        if (icon != null) {
            addParameter("icon", findString(icon));
        }
        if (expanded != null) {
            addParameter("expanded", findString(expanded));
        }
        if (scalable != null) {
            addParameter("scalable", findString(scalable));
        }
        if (withToolBar != null) {
            addParameter("withTool", findString(withToolBar));
            // Tests the raw attribute rather than its evaluated value, and replaces any bodyClass
            // the tag supplied.
            if ("true".equals(withToolBar)) {
                bodyClass = "panelhastoolbar  ";
            }
        }
        if (withButtonBar != null) {
            addParameter("withButton", findString(withButtonBar));
        }
        // With no key and no toolbar, "panelnotitle" is appended; for example, bodyClass "a"
        // becomes "a panelnotitle".
        if (super.key == null && !"true".equals(withToolBar)) {
            if (bodyClass == null) {
                bodyClass = " panelnotitle";
            } else {
                bodyClass = bodyClass + " panelnotitle";
            }
        }
        if (bodyClass != null) {
            addParameter("bodyClass", findString(bodyClass));
        }
        if (hasBorder != null) {
            addParameter("hasBorder", findString(hasBorder));
        }
        // Only the field gets the "column" default; no parameter is added for it here.
        if (this.layout == null) {
            this.layout = "column";
        }

        if (width != null) {
            String w = findString(width);
            addParameter("width", w);
            // "px" is appended when missing, so width "200" becomes "200px" and the rule
            // "width:200px;".
            String ws = w.endsWith("px") ? w : w + "px";
            tmpStyle.append("width:").append(ws).append(";");
            if (cssStyle != null) {
                // The width rule is put in front, so cssStyle "color:red" becomes
                // "width:200px;color:red".
                cssStyle = tmpStyle.toString() + cssStyle;
            } else {
                cssStyle = tmpStyle.toString();
            }
            addParameter("cssStyle", findString(cssStyle));
        }

        if (height != null) {
            String h = findString(height);
            addParameter("height", h);
            String hs = h.endsWith("px") ? h : h + "px";
            // Height reaches only the body style, not the outer cssStyle; width "200" with height
            // "100" gives tmpStyle "width:200px;height:100px;".
            tmpStyle.append("height:").append(hs).append(";");
        }

        // The bodyStyle parameter is always added, as an empty string when no style, width or
        // height was given.
        if (bodyStyle != null) {
            this.bodyStyle = findString(bodyStyle) + ";" + tmpStyle.toString();
            addParameter("bodyStyle", this.bodyStyle);
        } else {
            this.bodyStyle = tmpStyle.toString();
            addParameter("bodyStyle", this.bodyStyle);
        }

        if (padding != null) {
            if (bodyStyle != null) {
                // By this point bodyStyle already holds the combined style built above, and the
                // padding rule is added after it. Padding "3" adds ";padding:3px;", while "3px
                // 2px" has "px" at index 1 and keeps its units, gaining only ";".
                this.bodyStyle = findString(bodyStyle) + ";padding:" + padding + (padding.indexOf("px") > 0 ? ";" : "px;");
            } else {
                this.bodyStyle = padding + ";";
            }
            // This replaces the bodyStyle parameter added just above.
            addParameter("bodyStyle", this.bodyStyle);
        }

        // The "panel" class always comes first, so cssClass "x" becomes "panel x".
        if (this.cssClass == null) {
            this.cssClass = "panel";
        } else {
            this.cssClass = "panel " + this.cssClass;
        }
        if (hasBorder != null) {
            // Any non-null hasBorder, even "true", adds "panelnomargin".
            this.cssClass = this.cssClass + " panelnomargin";
        }
        if (this.cssClass != null) {
            addParameter("cssClass", cssClass);
        }
        // The fit parameter is passed only for the exact value "true" and is left out otherwise.
        if ("true".equals(fit)) {
            addParameter("fit", fit);
        }
        if (heightDiff != null) {
            addParameter("heightDiff", heightDiff);
        }

        // The id parameter is added here only for a generated id.
        if ((this.id == null) || (this.id.length() == 0)) {
            int rand = RANDOM.nextInt();
            // Math.abs(Integer.MIN_VALUE) is still negative, so that value is mapped to MAX_VALUE
            // to keep a minus sign out of the id.
            if (rand == Integer.MIN_VALUE) {
                rand = Integer.MAX_VALUE;
            } else {
                rand = Math.abs(rand);
            }
            this.id = "tapanel_" + String.valueOf(rand);
            addParameter("id", this.id);
        }
    }

    /**
     * These overrides only attach tag attribute descriptions; the behaviour is the base class's.
     */
    @Override
    @StrutsTagAttribute(name = "cols", description = "当该容器对子组件布局layout=column的时候，可以设置cols参数表面将容器分成多少列，默认不设置为1", type = "String", rtexprvalue = true)
    public void setCols(String cols) {
        super.setCols(cols);
    }

    @Override
    @StrutsTagAttribute(name = "columnWidth", description = "设置layout为column布局的时候自定义占用宽度百分比，可设置值为0-1之间的小数，如:0.1", type = "String", rtexprvalue = true)
    public void setColumnWidth(String columnWidth) {
        super.setColumnWidth(columnWidth);
    }

    @Override
    @StrutsTagAttribute(name = "cssClass", description = "给该组件添加自定义样式class，如:cssClass=\"no-padding\"", type = "String")
    public void setCssClass(String cssClass) {
        super.setCssClass(cssClass);
    }

    @Override
    @StrutsTagAttribute(name = "cssStyle", description = "给该组件添加自定义样式，如:cssStyle=\"padding-top：10px\"", type = "String")
    public void setCssStyle(String cssStyle) {
        super.setCssStyle(cssStyle);
    }

    @Override
    @StrutsTagAttribute(name = "id", description = "组件id", type = "String")
    public void setId(String id) {
        super.setId(id);
    }

    @Override
    @StrutsTagAttribute(name = "key", description = "组件的label标签", type = "String", rtexprvalue = true)
    public void setKey(String key) {
        super.setKey(key);
    }

    @Override
    @StrutsTagAttribute(name = "layout", description = "设置该容器对子组件的布局类型，有column/border，默认为column，cols=1", type = "String")
    public void setLayout(String layout) {
        super.setLayout(layout);
    }

    @Override
    @StrutsTagAttribute(name = "layoutCfg", description = "json,设置layout为border布局的时候布局的参数配置，如:layoutCfg=\"{leftWidth:200,topHeight:90,rightWidth:200,bottomHeight:100}\"", type = "String")
    public void setLayoutCfg(String layoutCfg) {
        super.setLayoutCfg(layoutCfg);
    }

    @Override
    @StrutsTagAttribute(name = "position", description = "top/left/center/right/bottom,设置父亲容器layout为border布局的时候该组件所在位置", type = "String")
    public void setPosition(String position) {
        super.setPosition(position);
    }

    @Override
    @StrutsTagAttribute(name = "span", description = "数字，当该容器被父容器作为column方式布局的时候，设置span表明当前组件需要占用多少列", type = "String", rtexprvalue = true)
    public void setSpan(String span) {
        super.setSpan(span);
    }

    @StrutsTagAttribute(name = "icon", description = "标题图标class名称,如：icon-add,可以到icon.css查询", type = "String")
    public void setIcon(String icon) {
        this.icon = icon;
    }

    @StrutsTagAttribute(name = "expanded", description = "true/false ,是否展开，默认为true", type = "String")
    public void setExpanded(String expanded) {
        this.expanded = expanded;
    }

    @StrutsTagAttribute(name = "withToolBar", description = "true/false ,是否带有toolbar。默认false", type = "String")
    public void setWithToolBar(String withToolBar) {
        this.withToolBar = withToolBar;
    }

    @StrutsTagAttribute(name = "withButtonBar", description = "true/false ,是否带有ButtonBar。默认false", type = "String")
    public void setWithButtonBar(String withButtonBar) {
        this.withButtonBar = withButtonBar;
    }

    @StrutsTagAttribute(name = "bodyClass", description = "添加表格体部分的样式class", type = "String")
    public void setBodyClass(String bodyClass) {
        this.bodyClass = bodyClass;
    }

    @StrutsTagAttribute(name = "bodyStyle", description = "添加表格体部分的样式style", type = "String")
    public void setBodyStyle(String bodyStyle) {
        this.bodyStyle = bodyStyle;
    }

    @StrutsTagAttribute(name = "hasBorder", description = "true/false ,是否有外边框。默认true", type = "String")
    public void setHasBorder(String hasBorder) {
        this.hasBorder = hasBorder;
    }

    @StrutsTagAttribute(name = "width", description = "自定义panel的宽度，如:width=\"100px\"", type = "String")
    public void setWidth(String width) {
        this.width = width;
    }

    @StrutsTagAttribute(name = "height", description = "自定义panel的高度，这个高度是除开标题的高度，如:height=\"100px\",", type = "String")
    public void setHeight(String height) {
        this.height = height;
    }

    @StrutsTagAttribute(name = "fit", description = "true/false ,是否自动适应剩余高度,如果设置为true，那么该组件的所有父辈组件都要设置fit为true或height为固定值。</br>该组件兄弟组件间只能有一个设置fit=true。</br>如果兄弟组件在后面且可见，那么需要设置heightDiff高度补差", type = "String")
    public void setFit(String fit) {
        this.fit = fit;
    }

    @StrutsTagAttribute(name = "heightDiff", description = "当fit设置为true的时候组件底部高度补差，后同级后面的组件留下一定高度，如:heightDiff=\"100\",不需要加px", type = "String")
    public void setHeightDiff(String heightDiff) {
        this.heightDiff = heightDiff;
    }

    @StrutsTagAttribute(name = "padding", description = "当panel内部的组件和边框靠的太近可以通过设置该属性来增加一定的内边距，如:3或3px 2px 3px 2px(上、右、下、左)", type = "String")
    public void setPadding(String padding) {
        this.padding = padding;
    }

    @StrutsTagAttribute(name = "scalable", description = "true/false ,是否可缩放，默认为true", type = "String")
    public void setScalable(String scalable) {
        this.scalable = scalable;
    }

    public String getIcon() {
        return icon;
    }

    public String getExpanded() {
        return expanded;
    }

    public String getWithToolBar() {
        return withToolBar;
    }

    public String getWithButtonBar() {
        return withButtonBar;
    }

    /**
     * After evaluateExtraParams, this getter and getBodyStyle return the composed values, not the
     * tag input.
     */
    public String getBodyClass() {
        return bodyClass;
    }

    public String getBodyStyle() {
        return bodyStyle;
    }

    public String getHasBorder() {
        return hasBorder;
    }

    public String getWidth() {
        return width;
    }

    public String getHeight() {
        return height;
    }

    public String getFit() {
        return fit;
    }

    public String getHeightDiff() {
        return heightDiff;
    }

    public String getPadding() {
        return padding;
    }

    public String getScalable() {
        return scalable;
    }

}
