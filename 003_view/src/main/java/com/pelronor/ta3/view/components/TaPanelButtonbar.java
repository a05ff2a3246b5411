/*
 * A Struts UI component for a button bar shown at the bottom of a panel, rendered through an
 * opening template and a closing template. evaluateExtraParams adds to the base parameters a
 * generated id when none is set, a CSS class made from "panel-button", the custom class and the
 * alignment, and the nearest enclosing TaPanel, if there is one.
 */
package com.pelronor.ta3.view.components;

import com.opensymphony.xwork2.util.ValueStack;

import java.util.Random;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts2.views.annotations.StrutsTag;
import org.apache.struts2.views.annotations.StrutsTagAttribute;

/**
 * ui:panelButtonBar(panel表格下方的按钮栏组件)
 *
 */
@StrutsTag(name = "panelButtonBar", tldTagClass = "com.pelronor.ta3.view.tag.TaPanelButtonbarTag", description = "panel的按钮栏在panel体内下方显示，只能在panel容器内使用", tldBodyContent = "JSP")
public class TaPanelButtonbar extends AbstractContainerElement {

    public static final String TEMPLATE = "tapanelbuttonbar";
    public static final String TEMPLATE_CLOSE = "tapanelbuttonbar-close";
    public static final String COMPONENT_NAME = TaPanelButtonbar.class.getName();

    private static final transient Random RANDOM = new Random();

    protected String align;

    public TaPanelButtonbar(ValueStack stack, HttpServletRequest request, HttpServletResponse response) {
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

        // Same id scheme as TaPanel, using its own generator; the minus sign is kept out of the id
        // in the same way.
        if ((this.id == null) || (this.id.length() == 0)) {
            int rand = RANDOM.nextInt();
            if (rand == Integer.MIN_VALUE) {
                rand = Integer.MAX_VALUE;
            } else {
                rand = Math.abs(rand);
            }
            this.id = "tapanelbuttonbar_" + String.valueOf(rand);
            addParameter("id", this.id);
        }

        // The cssClass field is rewritten in place, so a repeated call would prefix "panel-button"
        // again.
        if (this.cssClass == null) {
            this.cssClass = "panel-button";
        } else {
            this.cssClass = "panel-button " + this.cssClass;
        }
        // Only left, center and right are added as classes; for example, align "right" with
        // cssClass "x" gives "panel-button x right". Any other value is ignored.
        if ("center".equals(align) || "left".equals(align) || "right".equals(align)) {
            this.cssClass = this.cssClass + " " + this.align;
        }
        addParameter("cssClass", findString(cssClass));
        // Finds the nearest TaPanel ancestor and hands it to the template as "panel"; outside a
        // panel, no such parameter is set.
        TaPanel panel = (TaPanel) findAncestor(TaPanel.class);
        if (panel != null) {
            addParameter("panel", panel);
        }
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
