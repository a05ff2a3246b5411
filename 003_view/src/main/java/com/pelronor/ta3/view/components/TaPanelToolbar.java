/*
 * Renders a toolbar row inside a panel, opening with the "tapaneltoolbar" template and closing
 * with "tapaneltoolbar-close". evaluateExtraParams finds the nearest enclosing TaPanel and passes
 * it to the template. From that panel's key and border setting, plus the align attribute, it
 * builds the toolbar's CSS class list. It also builds a random id when none was given.
 */
package com.pelronor.ta3.view.components;

import com.opensymphony.xwork2.util.ValueStack;

import java.util.Random;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts2.views.annotations.StrutsTag;
import org.apache.struts2.views.annotations.StrutsTagAttribute;

/**
 * 用于在panel中放置按钮或分割符，只能在panel容器内使用
 *
 */
@StrutsTag(name = "panelToolBar", tldTagClass = "com.pelronor.ta3.view.tag.TaPanelToolbarTag", description = "panel的工具栏在panel体内上方显示，只能在panel容器内使用", tldBodyContent = "JSP")
public class TaPanelToolbar extends AbstractContainerElement {

    public static final String TEMPLATE = "tapaneltoolbar";
    public static final String TEMPLATE_CLOSE = "tapaneltoolbar-close";
    public static final String COMPONENT_NAME = TaPanelToolbar.class.getName();
    private final static transient Random RANDOM = new Random();
    protected String align;

    public TaPanelToolbar(ValueStack stack, HttpServletRequest request, HttpServletResponse response) {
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
        // Uses the same id scheme as the other containers. Integer.MIN_VALUE is mapped to
        // Integer.MAX_VALUE because its absolute value stays negative.
        if (id == null || id.length() == 0) {
            int randomInt = RANDOM.nextInt();
            int absInt = randomInt == Integer.MIN_VALUE ? Integer.MAX_VALUE : Math.abs(randomInt);
            id = "tapaneltoolbar" + "_" + String.valueOf(absInt);
            addParameter("id", id);
        }

        // This is the nearest enclosing TaPanel, or null when the toolbar is not nested in one.
        // When it is null, the panel parameter and both panel-based classes are left out.
        TaPanel panel = (TaPanel) findAncestor(TaPanel.class);
        if (null != panel) {
            addParameter("panel", panel);
        }

        // The classes are added in a fixed order: base, user class, panelnotitle, align,
        // panelnoborder. For example, cssClass "no-padding" with align "right", in a panel with no
        // key and hasBorder "false", gives "panel-toolbar no-padding panelnotitle right
        // panelnoborder". The field is overwritten with the result.
        if (cssClass == null) {
            cssClass = "panel-toolbar";
        } else {
            cssClass = "panel-toolbar " + cssClass;
        }
        if (null != panel && panel.getKey() == null) {
            cssClass += " panelnotitle";
        }
        // Any other align value, including null, adds no class.
        if ("center".equals(align) || "left".equals(align) || "right".equals(align)) {
            cssClass += " " + align;
        }
        if (null != panel && "false".equals(panel.hasBorder)) { //针对于panel border为false的情况单独处理
            cssClass += " panelnoborder";
        }
        addParameter("cssClass", cssClass);
    }

    @StrutsTagAttribute(name = "align", description = "设置按钮位置（left,center,right,默认left）", type = "String")
    public void setAlign(String align) {
        this.align = align;
    }

    @Override
    @StrutsTagAttribute(name = "cssClass", description = "给该组件添加自定义样式class，如:cssClass=\"no-padding\"", type = "String", rtexprvalue = true)
    public void setCssClass(String cssClass) {
        super.setCssClass(cssClass);
    }

    @Override
    @StrutsTagAttribute(name = "cssStyle", description = "给该组件添加自定义样式，如:cssStyle=\"padding-top：10px\"表示容器顶部向内占用10个像素", type = "String")
    public void setCssStyle(String cssStyle) {
        super.setCssStyle(cssStyle);
    }

}
