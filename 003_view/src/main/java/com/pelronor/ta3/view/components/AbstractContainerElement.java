/*
 * Holds a container tag's layout attributes as raw strings. When the component is evaluated, it
 * copies each non-null attribute into the template parameter map, evaluating only %{...} values
 * against the value stack. Struts fills the fields through the annotated setters.
 * evaluateExtraParams then turns them into parameters and derives a column layout from cols when
 * no layout is given. Last, it merges a map that page code may store in the request under the
 * component id plus "paramMap", and that map's entries replace any parameter set before them.
 */
package com.pelronor.ta3.view.components;

import com.opensymphony.xwork2.util.ValueStack;
import com.pelronor.sysframework.util.StringUtil;

import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts2.components.ClosingUIBean;
import org.apache.struts2.views.annotations.StrutsTagAttribute;

public abstract class AbstractContainerElement extends ClosingUIBean {
    /**
     * Holds the raw tag text, left unevaluated until evaluateExtraParams; the same holds for every
     * attribute field below.
     */
    protected String span;
    protected String cols;// 布局"column"清下 默认1
    protected String layout;
    protected String layoutCfg;// "{leftWidth:200,topHeight:90,rightWidth:200,bottomHeight:100}"
    protected String position;
    protected String columnWidth;
    
    /**
     * 仅对%{...}形式的表达式求值，其余原样返回，空串返回null
     */
    @Override
    protected String findString(String expr) {
    	// A blank attribute yields null, so its parameter is still added, but with a null value;
    	// only a null field skips the addParameter call.
    	if(StringUtil.isEmpty(expr)){
    		return null;
    	}
        // Both markers are required: cssClass="no-padding" reaches the template as literal text,
        // "%{css}" is looked up on the value stack, and "a %{b}" is returned unchanged.
        if(expr.startsWith("%{") && expr.endsWith("}")){
            return super.findString(expr);
        }
        return expr;
    }

    protected AbstractContainerElement(ValueStack stack, HttpServletRequest request, HttpServletResponse response) {
        super(stack, request, response);
    }

    @SuppressWarnings("unchecked")
    public void evaluateExtraParams() {
        // The parent's parameter evaluation runs first, so each addParameter below replaces a
        // parameter of the same key it may have stored.
        super.evaluateExtraParams();
        // key, cssClass, cssStyle, name and id are inherited from the parent component; the other
        // attributes are declared in this class.
        if (key != null)
            addParameter("key", findString(key));
        if (span != null)
            addParameter("span", findString(span));
        if (cols != null)
            addParameter("cols", findString(cols));
        // An explicit layout is passed as given, and cols then only supplies the column count.
        if (layout != null)
            addParameter("layout", findString(layout));
        else {
            // When no layout is given and cols is above 1, "column" is assumed. cols is parsed after
            // findString, so a %{...} value is evaluated first; a non-integer value throws
            // NumberFormatException here. For example, cols="3" gives layout "column", while
            // cols="1" adds no layout.
            if (cols != null && Integer.parseInt(findString(cols)) > 1)
                addParameter("layout", "column");
        }
        if (layoutCfg != null)
            addParameter("layoutCfg", findString(layoutCfg));
        if (cssClass != null)
            addParameter("cssClass", findString(cssClass));
        if (cssStyle != null)
            addParameter("cssStyle", findString(cssStyle));
        if (name != null)
            addParameter("name", findString(name));
        if (position != null)
            addParameter("position", findString(position));
        if (columnWidth != null)
            addParameter("columnWidth", findString(columnWidth));
        if (id != null)
            addParameter("id", findString(id));

        // 业务项目用户自定义参数传递
        Object paramsMap = request.getAttribute(id + "paramMap");
        if (paramsMap != null && paramsMap instanceof Map<?, ?>) {
            // The map's type arguments cannot be checked at runtime, so the cast is unchecked and
            // putAll copies its entries as they are.
            getParameters().putAll((Map<String, Object>) paramsMap);
        }
    }

    /**
     * Setters only store the raw tag text; nothing is evaluated until evaluateExtraParams runs.
     */
    @StrutsTagAttribute(name = "id", description = "设置组件id", type = "String")
    public void setId(String id) {
        this.id = id;
    }

    @StrutsTagAttribute(name = "cssClass", description = "给该组件添加自定义样式class，如:cssClass=\"no-padding\"", type = "String")
    public void setCssClass(String cssClass) {
        this.cssClass = cssClass;
    }

    @StrutsTagAttribute(name = "cssStyle", description = "给该组件添加自定义样式，如:cssStyle=\"padding-top：10px\"", type = "String")
    public void setCssStyle(String cssStyle) {
        this.cssStyle = cssStyle;
    }

    @StrutsTagAttribute(name = "span", description = "当该容器被父容器作为column方式布局的时候，设置span表明当前组件需要占用多少列", type = "String", rtexprvalue = true)
    public void setSpan(String span) {
        this.span = span;
    }

    @StrutsTagAttribute(name = "key", description = "对tab、panel、fieldset设置标题，支持html格式文本", type = "String", rtexprvalue = true)
    public void setKey(String key) {
        this.key = key;
    }

    @StrutsTagAttribute(name = "name", description = "set name", type = "String")
    public void setName(String name) {
        this.name = name;
    }

    @StrutsTagAttribute(name = "cols", description = "当该容器对子组件布局layout=column的时候，可以设置cols参数表面将容器分成多少列，默认不设置为1", type = "String", rtexprvalue = true)
    public void setCols(String cols) {
        this.cols = cols;
    }

    @StrutsTagAttribute(name = "layout", description = "设置该容器对子组件的布局类型，有column/border，默认为column，cols=1", type = "String")
    public void setLayout(String layout) {
        this.layout = layout;
    }

    @StrutsTagAttribute(name = "layoutCfg", description = "设置layout为border布局的时候布局的参数配置，如:layoutCfg=\"{leftWidth:200,topHeight:90,rightWidth:200,bottomHeight:100}\"", type = "String")
    public void setLayoutCfg(String layoutCfg) {
        this.layoutCfg = layoutCfg;
    }

    @StrutsTagAttribute(name = "position", description = "设置父亲容器layout为border布局的时候该组件所在位置（top/left/center/right/bottom）", type = "String")
    public void setPosition(String position) {
        this.position = position;
    }

    @StrutsTagAttribute(name = "columnWidth", description = "设置layout为column布局的时候自定义占用宽度百分比，可设置值为0-1之间的小数，如:0.1", type = "String", rtexprvalue = true)
    public void setColumnWidth(String columnWidth) {
        this.columnWidth = columnWidth;
    }

    /**
     * Getters return the stored tag text, not the findString result, so a %{...} value comes back
     * unevaluated.
     */
    public String getId() {
        return id;
    }

    public String getCssClass() {
        return cssClass;
    }

    public String getCssStyle() {
        return cssStyle;
    }

    public String getSpan() {
        return span;
    }

    public String getKey() {
        return key;
    }

    public String getName() {
        return name;
    }

    public String getCols() {
        return cols;
    }

    public String getLayout() {
        return layout;
    }

    public String getLayoutCfg() {
        return layoutCfg;
    }

    public String getPosition() {
        return position;
    }

    public String getColumnWidth() {
        return columnWidth;
    }

}
