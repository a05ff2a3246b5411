/*
 * Renders the basic-conditions group of a query form through an open and a close template.
 * evaluateExtraParams first lets the parent evaluate its parameters and then passes
 * toolButtonsColumnWidth through findString when it is set. It then assigns a random id if none
 * was given and hands the nearest enclosing TaQuery component to the template as the query
 * parameter. The field setters only delegate to the parent and carry the tag attribute
 * annotations.
 */
package com.pelronor.ta3.view.components;

import com.opensymphony.xwork2.util.ValueStack;

import java.util.Random;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts2.views.annotations.StrutsTag;
import org.apache.struts2.views.annotations.StrutsTagAttribute;

@StrutsTag(name = "basicfield", tldBodyContent = "JSP", tldTagClass = "com.pelronor.ta3.view.tag.TaBasicFieldTag", description = "Query基本查询条件组标签,该标签只能作为Query标签的子标签使用," +
        "当存在additionfield标签时,该标签必须指定")
public class TaBasicField extends AbstractContainerElement {

    public static final String TEMPLATE = "tabasicfield";
    public static final String TEMPLATE_CLOSE = "tabasicfield-close";
    public static final String COMPONENT_NAME = TaBasicField.class.getName();
    private static final transient Random RANDOM = new Random();
    /**
     * Raw attribute text, evaluated only while rendering; null leaves the toolButtonsColumnWidth
     * parameter out.
     */
    protected String toolButtonsColumnWidth;

    public TaBasicField(ValueStack stack, HttpServletRequest request, HttpServletResponse response) {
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
        if (toolButtonsColumnWidth != null)
            addParameter("toolButtonsColumnWidth", findString(toolButtonsColumnWidth));
        // Only a missing or empty id is replaced, so an id set on the page is kept; the generated
        // one is also written back to the field.
        if (id == null || id.length() == 0) {
            int randomInt = RANDOM.nextInt();
            // Math.abs cannot make Integer.MIN_VALUE positive, so that value is swapped for
            // MAX_VALUE; e.g. nextInt returning -7 gives tabasicfield_7.
            if (randomInt == Integer.MIN_VALUE) {
                randomInt = Integer.MAX_VALUE;
            } else {
                randomInt = Math.abs(randomInt);
            }
            id = "tabasicfield_" + String.valueOf(randomInt);
            addParameter("id", id);
        }
        // Looks up the nearest TaQuery among the enclosing components; outside a query tag the
        // result is null and no query parameter is added.
        TaQuery taQuery = (TaQuery) findAncestor(TaQuery.class);
        if (taQuery != null) {
            addParameter("query", taQuery);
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

    @StrutsTagAttribute(name = "cols", description = "设置该容器划分的列数，例如 cols=\"2\"", type = "String", required = false)
    @Override
    public void setCols(String cols) {
        super.setCols(cols);
    }

    @StrutsTagAttribute(name = "toolButtonsColumnWidth", description = "设置工具按钮所占宽度的百分比,例如toolButtonsColumnWidth=\"0.2\"", type = "String", required = false)
    public void setToolButtonsColumnWidth(String toolButtonsColumnWidth) {
        this.toolButtonsColumnWidth = toolButtonsColumnWidth;
    }

    public String getToolButtonsColumnWidth() {
        return toolButtonsColumnWidth;
    }
}
