/*
 * Base for input-field tag components. It collects appearance, validation, DOM event handler and
 * pop-up tip attributes as raw strings and, during evaluation, copies each non-null one into the
 * template parameter map. Values follow the findString rule below: only a whole %{...} string is
 * evaluated on the value stack, blank text becomes null, and anything else passes through
 * literally. Setters only record text. In evaluateExtraParams the parent's parameters are built
 * first and these attributes are layered on top. A request attribute named by the id plus
 * "paramMap" is merged last, so its entries override everything before it.
 */
package com.pelronor.ta3.view.components;

import com.opensymphony.xwork2.util.ValueStack;
import com.pelronor.sysframework.util.StringUtil;

import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts2.components.UIBean;
import org.apache.struts2.views.annotations.StrutsTagAttribute;

public abstract class AbstractInputElement extends UIBean {
    /**
     * Layout hints for a parent column container, passed to the template as text.
     */
    protected String span;
    protected String columnWidth;
   
   	protected String required;// 是否必输
   	protected String display;
   	/**
   	 * name and key are declared here, so they hide the parent component's fields of the same
   	 * names. setName, setKey, getName, getKey and the parameters built below all use these copies.
   	 */
   	protected String name;
	protected String key;

	/**
	 * Event handler script text; it is evaluated only when the whole value is wrapped in %{...},
	 * otherwise it is passed on verbatim.
	 */
	protected String onClick;
	protected String onDblClick;
	protected String onFocus;
	protected String onBlur;
	protected String onKeydown;
	protected String onSelect;// 被选择发生时间
	protected String onChange;// 改变
    protected String toolTip;//提示
    protected String bpopTipMsg;//输入对象bpopTip提示
    protected String bpopTipWidth;//输入对象bpopTip提示文本框的固定宽度
    protected String bpopTipHeight;//输入对象bpopTip提示文本框的固定高度
    protected String bpopTipPosition;//输入对象bpopTip提示文本框的默认位置
    
    protected AbstractInputElement(ValueStack stack, HttpServletRequest request, HttpServletResponse response) {
        super(stack, request, response);
    }
    
    /**
     * 仅对%{...}形式的表达式求值，其余原样返回，空串返回null
     */
    @Override
    protected String findString(String expr) {
    	// When StringUtil reports the text empty, null is returned, so an attribute given as ""
    	// still adds its parameter, but with a null value.
    	if(StringUtil.isEmpty(expr)){
    		return null;
    	}
        // Only a value that both starts with %{ and ends with } is evaluated; "Hello %{user}" is
        // returned literally, braces included.
        if(expr.startsWith("%{") && expr.endsWith("}")){
            return super.findString(expr);
        }
        return expr;
    }
    @SuppressWarnings("unchecked")
	public void evaluateExtraParams() {
		// The parent's evaluation runs first, so every addParameter below replaces any parameter
		// of the same key it may have stored.
		super.evaluateExtraParams();
		// An attribute left unset (null) is skipped, so the template finds no entry for it rather
		// than an empty one.
		if (bpopTipMsg != null)
			addParameter("bpopTipMsg", findString(bpopTipMsg));
		if (bpopTipWidth != null)
			addParameter("bpopTipWidth", findString(bpopTipWidth));
		if (bpopTipHeight != null)
			addParameter("bpopTipHeight", findString(bpopTipHeight));
		if (bpopTipPosition != null)
			addParameter("bpopTipPosition", findString(bpopTipPosition));
		if (id != null)
			addParameter("id", findString(id));
        if (key != null)
            addParameter("key", findString(key));
		if (span != null)
			addParameter("span", findString(span));
        if (name != null) {
            addParameter("name", findString(name));
        }
        if (cssClass != null)
            addParameter("cssClass", findString(cssClass));
        if (cssStyle != null)
            addParameter("cssStyle", findString(cssStyle));
        if (columnWidth != null)
            addParameter("columnWidth", findString(columnWidth));
        // value, disabled, label, tabindex and title are inherited fields set through the setters
        // below; they follow the same %{...} rule as the others.
        if (value != null)
            addParameter("value", findString(value));
        if (disabled != null)
            addParameter("disabled", findString(disabled));
        if (label != null)
            addParameter("label", findString(label));
        // Passed as raw text; it is not parsed into a boolean here.
        if (required != null)
            addParameter("required", findString(required));
        if (tabindex != null)
            addParameter("tabindex", findString(tabindex));
        if (title != null)
            addParameter("title", findString(title));
        if (toolTip != null)
            addParameter("toolTip", findString(toolTip));

        if (display != null)
			addParameter("display", findString(display));

        if (onClick != null)
            addParameter("onClick", findString(onClick));
        if (onDblClick != null)
            addParameter("onDblClick", findString(onDblClick));
        if (onFocus != null)
            addParameter("onFocus", findString(onFocus));
        if (onBlur != null)
            addParameter("onBlur", findString(onBlur));
        if (onKeydown != null)
            addParameter("onKeydown", findString(onKeydown));
        // Stored under the lowercase key "onselect", unlike the camelCase keys of the other
        // handlers, so a template has to read it by that name.
        if (onSelect != null)
            addParameter("onselect", findString(onSelect));
        if (onChange != null)
            addParameter("onChange", findString(onChange));


		//业务项目自定义界面参数
		Object paramsMap  = request.getAttribute(id+"paramMap");
		if(paramsMap  != null && paramsMap instanceof Map<?,?>){
			// The cast cannot be checked at runtime, so every entry of the map is copied as it is,
			// whatever its key or value type.
			getParameters().putAll((Map<String,Object>)paramsMap);
		}
		
    }

    /**
     * Setters only store the raw tag text; nothing is evaluated until evaluateExtraParams runs.
     */
    @StrutsTagAttribute(name = "id", description = "组件id", type = "String")
    public void setId(String id) {
        this.id = id;
    }

	@StrutsTagAttribute(name = "span", description = "当该容器被父容器作为column方式布局的时候，设置span表明当前组件需要占用多少列", type = "String", rtexprvalue = true)
	public void setSpan(String span) {
		this.span = span;
	}

    @StrutsTagAttribute(name = "key", description = "组件的label标签", type = "String", rtexprvalue = true)
    public void setKey(String key) {
        this.key = key;
    }

    @StrutsTagAttribute(name = "name", description = "组件的name属性，一般可以不设置，系统会根据id自动生成类似dto['id']这样的名称，如果你自己设置的了name属性，那么将以您设置的为准如果你没有以dto方式设置，后台将不能通过dto来获取数据", type = "String", rtexprvalue = true)
    public void setName(String name) {
        this.name = name;
    }

    @StrutsTagAttribute(name = "value", description = "组件页面初始化的时候的默认值", type = "String", rtexprvalue = true)
    public void setValue(String value) {
        this.value = value;
    }

    @StrutsTagAttribute(name = "cssClass", description = "给该组件添加自定义样式class，如:cssClass=\"no-padding\"", type = "String", rtexprvalue = true)
    public void setCssClass(String cssClass) {
        this.cssClass = cssClass;
    }

    @StrutsTagAttribute(name = "cssStyle", description = "给该组件添加自定义样式，如:cssStyle=\"padding-top：10px\"", type = "String")
    public void setCssStyle(String cssStyle) {
        this.cssStyle = cssStyle;
    }

    @StrutsTagAttribute(name = "disabled", description = "设置页面初始化的时候改组件不可用，同时表单提交时不会传值到后台", type = "String", rtexprvalue = true)
    public void setDisabled(String disabled) {
        this.disabled = disabled;
    }

    @StrutsTagAttribute(name = "label", description = "label", type = "String", rtexprvalue = true)
    public void setLabel(String label) {
        this.label = label;
    }

    @StrutsTagAttribute(name = "required", description = "设置是否必输", type = "String", rtexprvalue = true)
    public void setRequired(String required) {
        this.required = required;
    }

    @StrutsTagAttribute(name = "tabindex", description = "tabindex", type = "String")
    public void setTabindex(String tabindex) {
        this.tabindex = tabindex;
    }

    @StrutsTagAttribute(name = "title", description = "title", type = "String")
    public void setTitle(String title) {
        this.title = title;
    }

    @StrutsTagAttribute(name = "onClick", description = "onClick", type = "String")
    public void setOnClick(String onClick) {
        this.onClick = onClick;
    }

    @StrutsTagAttribute(name = "onDblClick", description = "ondblclick", type = "String")
    public void setOnDblClick(String onDblClick) {
        this.onDblClick = onDblClick;
    }

    @StrutsTagAttribute(name = "onFocus", description = "onFocus", type = "String")
    public void setOnFocus(String onFocus) {
        this.onFocus = onFocus;
    }

    @StrutsTagAttribute(name = "onBlur", description = "onBlur", type = "String")
    public void setOnBlur(String onBlur) {
        this.onBlur = onBlur;
    }

    @StrutsTagAttribute(name = "onKeydown", description = "onKeydown", type = "String")
    public void setOnKeydown(String onKeydown) {
        this.onKeydown = onKeydown;
    }

    @StrutsTagAttribute(name = "onSelect", description = "被选择发生时间", type = "String")
    public void setOnSelect(String onSelect) {
        this.onSelect = onSelect;
    }

    @StrutsTagAttribute(name = "onChange", description = "onChange", type = "String")
    public void setOnChange(String onChange) {
        this.onChange = onChange;
    }

    @StrutsTagAttribute(name = "columnWidth", description = "设置layout为column布局的时候自定义占用宽度百分比，可设置值为0-1之间的小数，如:0.1", type = "String", rtexprvalue = true)
    public void setColumnWidth(String columnWidth) {
        this.columnWidth = columnWidth;
    }

	/**
	 * The tag attribute is declared Boolean, but the field keeps the raw String, which passes
	 * through findString like every other attribute.
	 */
	@StrutsTagAttribute(name = "display", description = "设置是否显示，默认为显示：true", type = "Boolean", rtexprvalue = true)
	public void setDisplay(String display) {
		this.display = display;
	}

    /**
     * As with display, the declared tag type is Boolean while the field holds the text as given.
     */
    @StrutsTagAttribute(name = "toolTip", description = "鼠标移过提示文本", type = "Boolean", rtexprvalue = true)
    public void setToolTip(String toolTip) {
        this.toolTip = toolTip;
    }

    @StrutsTagAttribute(name = "bpopTipMsg", description = "鼠标移过输入对象pop提示文本", type = "String", rtexprvalue = true)
    public void setBpopTipMsg(String bpopTipMsg) {
        this.bpopTipMsg = bpopTipMsg;
    }

    @StrutsTagAttribute(name = "bpopTipWidth", description = "鼠标移过输入对象pop提示文本框的固定宽度，默认自适应大小", type = "String", rtexprvalue = true)
    public void setBpopTipWidth(String bpopTipWidth) {
        this.bpopTipWidth = bpopTipWidth;
    }

    @StrutsTagAttribute(name = "bpopTipHeight", description = "鼠标移过输入对象pop提示文本框的固定高度，默认自适应大小", type = "String", rtexprvalue = true)
    public void setBpopTipHeight(String bpopTipHeight) {
        this.bpopTipHeight = bpopTipHeight;
    }

    @StrutsTagAttribute(name = "bpopTipPosition", description = "鼠标移过输入对象pop提示文本框的默认位置{top,left,right,bottom}，默认top", type = "String", rtexprvalue = true)
    public void setBpopTipPosition(String bpopTipPosition) {
        this.bpopTipPosition = bpopTipPosition;
    }

    /**
     * Getters return the stored tag text, not the findString result, so a %{...} value comes back
     * unevaluated.
     */
    public String getDisplay() {
        return display;
    }

    public String getToolTip() {
        return toolTip;
    }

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

    public String getColumnWidth() {
        return columnWidth;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public String getDisabled() {
        return disabled;
    }

    public String getLabel() {
        return label;
    }

    public String getRequired() {
        return required;
    }

    public String getTabindex() {
        return tabindex;
    }

    public String getTitle() {
        return title;
    }

    public String getOnClick() {
        return onClick;
    }

    public String getOnDblClick() {
        return onDblClick;
    }

    public String getOnFocus() {
        return onFocus;
    }

    public String getOnBlur() {
        return onBlur;
    }

    public String getOnKeydown() {
        return onKeydown;
    }

    public String getOnSelect() {
        return onSelect;
    }

    public String getOnChange() {
        return onChange;
    }

    public String getBpopTipMsg() {
        return bpopTipMsg;
    }

    public String getBpopTipWidth() {
        return bpopTipWidth;
    }

    public String getBpopTipHeight() {
        return bpopTipHeight;
    }

    public String getBpopTipPosition() {
        return bpopTipPosition;
    }
}
