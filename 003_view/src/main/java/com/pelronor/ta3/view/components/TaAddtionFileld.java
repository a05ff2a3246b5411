/*
 * Renders the extra-conditions container of a query form through an open and a close template, and
 * makes sure it has an id. evaluateExtraParams lets the parent evaluate its parameters first.
 * Then, if no id was given, it builds one from a random non-negative number and adds it as the id
 * parameter. The setters only hand their values to the parent class and carry the tag attribute
 * annotations.
 */
package com.pelronor.ta3.view.components;

import com.opensymphony.xwork2.util.ValueStack;

import java.util.Random;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts2.views.annotations.StrutsTag;
import org.apache.struts2.views.annotations.StrutsTagAttribute;

@StrutsTag(name = "addtionfield", tldBodyContent = "JSP", tldTagClass = "com.pelronor.ta3.view.tag.TaAddtionFileldTag", description = "Query附加条件标签,该标签只能作为Query标签的子标签使用," +
        "当有该标签出现时,Query标签的工具栏会出现一个展开/收回按钮,用来控制该标签内所有组件的显示/隐藏")
public class TaAddtionFileld extends AbstractContainerElement {

    public static final String TEMPLATE = "taaddtionfield";
    public static final String TEMPLATE_CLOSE = "taaddtionfield-close";
    public static final String COMPONENT_NAME = TaAddtionFileld.class.getName();
    /**
     * Shared by every instance of this class and used only to number generated ids.
     */
    private static final transient Random RANDOM = new Random();

    public TaAddtionFileld(ValueStack stack, HttpServletRequest request, HttpServletResponse response) {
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

        // Only a missing or empty id is replaced, so an id set on the page is kept; the generated
        // one is also written back to the field.
        if (id == null || id.length() == 0) {
            int randomInt = RANDOM.nextInt();
            // Math.abs(Integer.MIN_VALUE) is still negative, so that one value is mapped to
            // MAX_VALUE to keep a minus sign out of the id; e.g. -42 becomes 42 and the id
            // taaddtionfield_42.
            if (randomInt == Integer.MIN_VALUE) {
                randomInt = Integer.MAX_VALUE;
            } else {
                randomInt = Math.abs(randomInt);
            }
            id = "taaddtionfield_" + String.valueOf(randomInt);
            addParameter("id", id);
        }
    }

    @StrutsTagAttribute(name = "id", description = "容器组件在页面上的唯一id", type = "String", required = false)
    @Override
    public void setId(String id) {
        super.setId(id);
    }

    @StrutsTagAttribute(name = "cssClass", description = "设置该容器的CSS中class样式，例如 cssClass=\"edit-icon\"", type = "String", required = false)
    @Override
    public void setCssClass(String cssClass) {
        super.setCssClass(cssClass);
    }

    @StrutsTagAttribute(name = "cssStyle", description = "设置该容器的CSS中style样式，例如 cssStyle=\"font-size:12px\"", type = "String", required = false)
    @Override
    public void setCssStyle(String cssStyle) {
        super.setCssStyle(cssStyle);
    }

    @StrutsTagAttribute(name = "key", description = "标题值", type = "String", required = false, rtexprvalue = true)
    @Override
    public void setKey(String key) {
        super.setKey(key);
    }

    @StrutsTagAttribute(name = "cols", description = "设置该容器在父亲容器中所跨行数，例如 cols=\"2\"", type = "String", required = false)
    @Override
    public void setCols(String cols) {
        super.setCols(cols);
    }

}
