/*
 * Container tag that wraps a group of buttons: its body is rendered between the open template
 * "tabuttonlayout" and the closing template "tabuttonlayout-close". evaluateExtraParams first runs
 * the parent's evaluation, then generates an id when none is set and builds the class list from
 * the "button-panel" base, any custom class and an alignment class. The setters only store tag
 * attributes for that later evaluation.
 */
package com.pelronor.ta3.view.components;

import com.opensymphony.xwork2.util.ValueStack;

import java.util.Random;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts2.views.annotations.StrutsTag;
import org.apache.struts2.views.annotations.StrutsTagAttribute;

/**
 * 按钮容器组件<br>
 *
 */
@StrutsTag(name = "buttonLayout", tldBodyContent = "JSP", tldTagClass = "com.pelronor.ta3.view.tag.TaButtonLayoutTag", description = "用于存放按钮的容器")
public class TaButtonLayout extends AbstractContainerElement {

    /**
     * 模板名称
     */
    public static final String TEMPLATE = "tabuttonlayout";

    /**
     * 闭合模板名称
     */
    public static final String TEMPLATE_CLOSE = "tabuttonlayout-close";

    /**
     * 组件名称
     */
    public static final String COMPONENT_NAME = TaButtonLayout.class.getName();
    /**
     * 随机数生成规则
     */
    private static final transient Random RANDOM = new Random();

    /**
     * Button组件对齐方式
     */
    protected String align;

    /**
     * TaButtonLayout组件构造函数
     *
     * @param stack    值栈
     * @param request  请求对象
     * @param response 响应对象
     */
    public TaButtonLayout(ValueStack stack, HttpServletRequest request, HttpServletResponse response) {
        super(stack, request, response);
    }

    /**
     * Struts container components render this template at the start tag and getDefaultTemplate's
     * template at the end tag, so the two names must stay paired.
     */
    public String getDefaultOpenTemplate() {
        return TEMPLATE;
    }

    protected String getDefaultTemplate() {
        return TEMPLATE_CLOSE;
    }


    /**
     * 解析ftl模板get方法,设置组件值.
     */
    @Override
    public void evaluateExtraParams() {
        super.evaluateExtraParams();

        //设置组件id，如果组件没有设置id，系统自动为其分配id
        if (null == id || id.length() == 0) {
            // Same id scheme as the button: the absolute value of a random int, with MIN_VALUE
            // mapped to MAX_VALUE so the suffix after "tabuttonlayout_" is never negative.
            int i = RANDOM.nextInt();

            if (i == Integer.MIN_VALUE) {
                i = Integer.MAX_VALUE;
            } else {
                i = Math.abs(i);
            }

            this.id = "tabuttonlayout_" + String.valueOf(i);
            addParameter("id", this.id);
        }

        //设置css默认样式及自定义样式
        if (cssClass == null) {
            cssClass = "button-panel";
        } else {
            cssClass = "button-panel " + cssClass;
        }

        // Only the exact lowercase values "right" and "left" are used as given; null, "center" or
        // any other value gives "center". For example, cssClass "no-padding" with align "right"
        // ends as "button-panel no-padding right".
        if ("right".equals(align) || "left".equals(align)) {
            cssClass += " " + align;
        } else {
            cssClass += " center";
        }

        addParameter("cssClass", findString(cssClass));
    }

    /**
     * 设置 align，对齐方式，默认为center
     *
     * @param align 可选值：left/right/center
     */
    @StrutsTagAttribute(name = "align", description = "center/left/right，默认center。设置容器内button的对齐方式，例如：align=\"center\"", type = "String")
    public void setAlign(String align) {
        // The value is compared case-sensitively in evaluateExtraParams, so "Left" falls back to
        // center.
        this.align = align;
    }

    /**
     * 设置id
     *
     * @param id 组件唯一ID
     */
    @Override
    @StrutsTagAttribute(name = "id", description = "设置组件id，页面唯一", type = "String")
    public void setId(String id) {
        super.setId(id);
    }

    /**
     * 设置css样式
     *
     * @param cssStyle style样式表
     */
    @Override
    @StrutsTagAttribute(name = "cssStyle", description = "给该组件添加自定义样式，如:cssStyle=\"padding-top：10px\"", type = "String")
    public void setCssStyle(String cssStyle) {
        // Style and class are stored straight into the inherited fields; cssClass is later
        // extended in evaluateExtraParams.
        this.cssStyle = cssStyle;
    }


    /**
     * 设置css样式样式
     *
     * @param cssClass class样式表
     */
    @Override
    @StrutsTagAttribute(name = "cssClass", description = "给该组件添加自定义样式class，如:cssClass=\"no-padding\"", type = "String", rtexprvalue = true)
    public void setCssClass(String cssClass) {
        this.cssClass = cssClass;
    }

    /**
     * 设置span，声明该组件占用几列
     *
     * @param span 当设置layout为column时候，设置占用多少列
     */
    @Override
    @StrutsTagAttribute(name = "span", description = "数字，当该容器被父容器作为column方式布局的时候，设置span表明当前组件需要占用多少列", type = "String", rtexprvalue = true)
    public void setSpan(String span) {
        super.setSpan(span);
    }

    /**
     * 设置columnWidth，仅用于columnLayoutPanel
     *
     * @param columnWidth 当设置layout为column时候，自定义占用份额比例
     */
    @Override
    @StrutsTagAttribute(name = "columnWidth", description = "设置layout为column布局的时候自定义占用宽度百分比，可设置值为0-1之间的小数，如:0.1", type = "String", rtexprvalue = true)
    public void setColumnWidth(String columnWidth) {
        super.setColumnWidth(columnWidth);
    }

}
