/*
 * Configures a Struts text-input component rendered through the "tatextfield" template. Each tag
 * attribute arrives as a raw string through its setter. evaluateExtraParams then runs the
 * superclass step and adds this tag's template parameters. Most values are evaluated with
 * findString against the value stack. It also derives combined values: a label style with a pixel
 * width, a "fielddiv" CSS class, a hidden style, a length validation rule, a generated id and
 * dto-style name, and a value looked up by id. Several fields (labelStyle, cssClass, cssStyle, id,
 * name, value, type) are overwritten during evaluation, so getters called afterwards return the
 * derived values.
 */
package com.pelronor.ta3.view.components;

import com.opensymphony.xwork2.util.ValueStack;
import com.pelronor.sysframework.app.domain.jsonmodel.ResultBean;
import com.pelronor.ta3.view.util.TagUtil;

import java.util.Random;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts2.views.annotations.StrutsTag;
import org.apache.struts2.views.annotations.StrutsTagAttribute;

/**
 * 输入框
 */
@StrutsTag(name = "text",
        tldTagClass = "com.pelronor.ta3.view.tag.TaTextfieldTag",
        description = "文本框",
        tldBodyContent = "empty")
public class TaTextfield extends AbstractInputElement {

    public static final String TEMPLATE = "tatextfield";
    public static final String COMPONENT_NAME = TaTextfield.class.getName();
    /**
     * One generator shared by every instance; it is used only to build an id when the tag supplies
     * none.
     */
    private static final transient Random RANDOM = new Random();
    protected String validType;
    protected String labelWidth;
    protected String labelStyle;
    protected String maxLength;
    protected String minLength;
    protected String readOnly;
    protected String type;
    protected String cssInput;
    // 是否显示放大镜
    protected String popWin;
    protected String popWinUrl;
    protected String popParam;
    protected String popSubmitIds;
    protected String popWinWidth;
    protected String popWinHeight;
    protected String popWinType;
    // 点击放大镜事前事件
    protected String popWinBeforeClick;
    // 是否显示软键盘
    protected String softkeyboard;

    public TaTextfield(ValueStack stack, HttpServletRequest request, HttpServletResponse response) {
        super(stack, request, response);
    }

    @Override
    protected String getDefaultTemplate() {
        return TEMPLATE;
    }

    @Override
    public void evaluateExtraParams() {
        super.evaluateExtraParams();
        if (null != this.cssInput) {
            addParameter("cssInput", findString(this.cssInput));
        }
        if (null != this.validType) {
            addParameter("validType", findString(this.validType));
        }
        if (null != this.popParam) {
            addParameter("popParam", findString(this.popParam));
        }
        if (null != this.popSubmitIds) {
            addParameter("popSubmitIds", findString(this.popSubmitIds));
        }
        if (this.labelWidth != null) {
            addParameter("labelWidth", findString(this.labelWidth));
        }
        if (null != this.popWin) {
            addParameter("popWin", findString(this.popWin));
        }
        if (null != this.popWinUrl) {
            addParameter("popWinUrl", findString(this.popWinUrl));
        }
        if (null != this.popWinWidth) {
            addParameter("popWinWidth", findString(this.popWinWidth));
        }
        if (null != this.popWinHeight) {
            addParameter("popWinHeight", findString(this.popWinHeight));
        }
        if (null != this.popWinType) {
            addParameter("popWinType", findString(this.popWinType));
        }
        if (null != this.popWinBeforeClick) {
            addParameter("popWinBeforeClick", findString(this.popWinBeforeClick));
        }
        // The parameter is added only when the raw attribute is exactly "true". Any other value,
        // including "TRUE" or an expression, adds nothing.
        if (null != this.softkeyboard && "true".equals(this.softkeyboard)) {
            addParameter("softkeyboard", findString(this.softkeyboard));
        }
        // Example: labelStyle "color:red" with labelWidth "120" gives "color:red;width:120px".
        // Without labelWidth it gives "color:red;" with a trailing semicolon. With only labelWidth
        // "120", the label style is just "width:120px". The evaluated style is written back into
        // the field.
        if (this.labelStyle != null) {
            String widthStyle = "";
            if (this.labelWidth != null) {
                widthStyle = "width:" + findString(this.labelWidth) + "px";
            }
            this.labelStyle = (findString(this.labelStyle)) + ";" + widthStyle;
            addParameter("labelStyle", labelStyle);
        } else if (this.labelWidth != null) {
            addParameter("labelStyle", "width:" + findString(this.labelWidth) + "px");
        }
        // The base class "fielddiv" is always present: cssClass "no-padding" becomes "fielddiv
        // no-padding", and the field is overwritten with that result.
        if (null != cssClass) {
            cssClass = "fielddiv " + findString(this.cssClass);
            addParameter("cssClass", cssClass);
        } else {
            addParameter("cssClass", "fielddiv");// 默认为fielddiv
        }
        // When display is "false" or "none", the hiding rule is appended: cssStyle
        // "padding-top:10px" becomes "padding-top:10px;display:none;". A null cssStyle becomes
        // just "display:none;". cssStyle itself is passed on without findString.
        if ("false".equals(this.display) || "none".equals(this.display)) {
            if (this.cssStyle == null) {
                this.cssStyle = "display:none;";
            } else {
                this.cssStyle += ";display:none;";
            }
        }
        if (this.cssStyle != null) {
            addParameter("cssStyle", this.cssStyle);
        }
        if (null != this.maxLength) {
            addParameter("maxLength", findString(this.maxLength));
        }
        if (null != this.minLength) {
            addParameter("minLength", findString(this.minLength));
        }
        // A length rule is derived only when validType is absent or evaluates to "length". It
        // replaces the validType parameter added earlier. With min 2 and max 10 it gives
        // length[2,10], with only min 2 it gives length[2,9999], and with only max 10 it gives
        // length[0,10]. With neither bound nothing is derived, so an explicit "length" stays
        // unchanged.
        if (null == this.validType || "length".equals(findString(this.validType))) {
            if (null != this.maxLength && null != this.minLength) {
                addParameter("validType", "length[" + findString(this.minLength) + "," + findString(this.maxLength) + "]");
            } else if (null == this.maxLength && null != this.minLength) {
                addParameter("validType", "length[" + findString(this.minLength) + ",9999]");
            } else if (null != this.maxLength && null == this.minLength) {
                addParameter("validType", "length[0," + findString(this.maxLength) + "]");
            }
        }
        if (null != this.readOnly) {
            addParameter("readonly", findString(this.readOnly));
        }
        // Math.abs(Integer.MIN_VALUE) is still negative, so that single case is mapped to
        // MAX_VALUE to keep the suffix non-negative. For example, nextInt -42 gives "tatext_42".
        // This must run before the name and value lookups, which all key on id.
        if (this.id == null || this.id.length() == 0) {
            int nextInt = RANDOM.nextInt();
            int i = nextInt == Integer.MIN_VALUE ? Integer.MAX_VALUE : Math.abs(nextInt);
            this.id = "tatext_" + String.valueOf(i);
            addParameter("id", id);
        }
        // The default name wraps the id: id "userName" gives dto['userName'].
        if (this.name == null || "".equals(this.name)) {
            this.name = "dto['" + id + "']";
            addParameter("name", this.name);
        }
        // The value is looked up by id in order: result bean field data, then request attribute,
        // then session attribute. The result bean is consulted even when the tag set a value, so
        // non-empty field data replaces it. The request and session are read only while the value
        // is still null or empty. request.getSession() with no argument creates a session if none
        // exists.
        ResultBean resultBean = TagUtil.getResultBean(stack);
        boolean fromData = false;
        if (resultBean != null) {
            Object objectValue = resultBean.getFieldData() == null ? null : resultBean.getFieldData().get(id);
            if (objectValue != null && !"".equals(objectValue)) {
                value = objectValue.toString();
                fromData = true;
            }
        }
        // value仍为空时取request中的属性回显
        if ((value == null || "".equals(value)) && request.getAttribute(id) != null) {
            value = request.getAttribute(id).toString();
            fromData = true;
        }
        // value仍为空时取session中的属性回显
        if ((value == null || "".equals(value)) && request.getSession().getAttribute(id) != null) {
            value = request.getSession().getAttribute(id).toString();
            fromData = true;
        }
        if (value != null && !"".equals(value)) {
            // A value from data, request or session is passed verbatim. A value that came from the
            // tag attribute is first evaluated with findString.
            addParameter("value", fromData ? value : findString(value));
        }
        // Any readOnly or disabled string other than exactly "false" adds the marker class. Both
        // are checked on the raw, unevaluated attribute. Example: readOnly "true" and disabled "1"
        // give "textinput readonly disabled".
        String inputStyle = "textinput";
        // 添加一个readonly的class
        if (readOnly != null && !"false".equals(readOnly)) {
            inputStyle += " readonly";
        }
        // 添加一个disabled的class
        if (disabled != null && !"false".equals(disabled)) {
            inputStyle += " disabled";
        }
        // The default "text" is written back into the field, so getType returns "text" after
        // evaluation.
        if (type == null) {
            type = "text";
        }

        addParameter("type", this.type);
        addParameter("inputStyle", inputStyle);
    }

    @StrutsTagAttribute(name = "columnWidth", description = "设置layout为column布局的时候自定义占用宽度百分比，可设置值为0-1之间的小数，如:0.1", type = "String", rtexprvalue = true)
    @Override
    public void setColumnWidth(String columnWidth) {
        super.setColumnWidth(columnWidth);
    }

    @StrutsTagAttribute(name = "cssClass", description = "给该组件添加自定义样式class，如:cssClass=\"no-padding\"", type = "String")
    @Override
    public void setCssClass(String cssClass) {
        super.setCssClass(cssClass);
    }

    @StrutsTagAttribute(name = "cssStyle", description = "给该组件添加自定义样式，如:cssStyle=\"padding-top：10px\"", type = "String")
    @Override
    public void setCssStyle(String cssStyle) {
        super.setCssStyle(cssStyle);
    }

    @StrutsTagAttribute(name = "disabled", description = "设置页面初始化的时候改组件不可用，同时表单提交时不会传值到后台", type = "String", rtexprvalue = true)
    @Override
    public void setDisabled(String disabled) {
        super.setDisabled(disabled);
    }

    @StrutsTagAttribute(name = "display", description = "设置是否显示，默认为显示：true", type = "Boolean", rtexprvalue = true)
    @Override
    public void setDisplay(String display) {
        super.setDisplay(display);
    }

    @StrutsTagAttribute(name = "id", description = "组件id页面唯一", type = "String", required = true, rtexprvalue = true)
    @Override
    public void setId(String id) {
        super.setId(id);
    }

    @StrutsTagAttribute(name = "key", description = "组件的label标签,不支持html标签", type = "String", rtexprvalue = true)
    @Override
    public void setKey(String key) {
        super.setKey(key);
    }

    @StrutsTagAttribute(name = "name", description = "组件的name属性，一般可以不设置，系统会根据id自动生成类似dto['id']这样的名称，如果你自己设置的了name属性，那么将以您设置的为准，如果你没有以dto方式设置，后台将不能通过dto来获取数据", type = "String", rtexprvalue = true)
    @Override
    public void setName(String name) {
        super.setName(name);
    }

    @StrutsTagAttribute(name = "onBlur", description = "onBlur事件，当失去焦点时调用，此处填写函数调用如onBlur=‘fnBlur(this)'", type = "String")
    @Override
    public void setOnBlur(String onBlur) {
        super.setOnBlur(onBlur);
    }

    @StrutsTagAttribute(name = "onChange", description = "onChange事件，当onChange值改变时调用，此处填写函数调用如onChange=‘fnChange(this)'", type = "String")
    @Override
    public void setOnChange(String onChange) {
        super.setOnChange(onChange);
    }

    @StrutsTagAttribute(name = "onClick", description = "onClick事件，当单击控件时调用，此处填写函数调用如onClick=‘fnClick(this)'", type = "String")
    @Override
    public void setOnClick(String onClick) {
        super.setOnClick(onClick);
    }

    /**
     * 点击放大镜事前事件
     * @param popWinBeforeClick : 放大镜事前事件
     */
    @StrutsTagAttribute(name = "popWinBeforeClick", description = "点击放大镜,在该点击事件前发生，例如:popWinBeforeClick=\"fnPopWinBeforeClick\",在js中,function fnPopWinBeforeClick(){return true},一定要有返回值,且只有返回值true时才执行点击事件", type = "String")
    public void setPopWinBeforeClick(String popWinBeforeClick) {
        this.popWinBeforeClick = popWinBeforeClick;
    }

    @StrutsTagAttribute(name = "onFocus", description = "onFocus事件，当控件获取焦点时，此处填写函数调用如onClick=‘fnFocus(this)'", type = "String")
    @Override
    public void setOnFocus(String onFocus) {
        super.setOnFocus(onFocus);
    }

    @StrutsTagAttribute(name = "onKeydown", description = "onKeydown，当按下键盘是调用，此处填写函数调用如onClick=‘fnKeydown(this)'", type = "String")
    @Override
    public void setOnKeydown(String onKeydown) {
        super.setOnKeydown(onKeydown);
    }

    @StrutsTagAttribute(name = "required", description = "true/false,设置是否必输，默认false，设置后代小红星", type = "String", rtexprvalue = true)
    @Override
    public void setRequired(String required) {
        super.setRequired(required);
    }

    @StrutsTagAttribute(name = "span", description = "当该容器被父容器作为column方式布局的时候，设置span表明当前组件需要占用多少列，如span=‘2’表示跨两列", type = "String", rtexprvalue = true)
    @Override
    public void setSpan(String span) {
        super.setSpan(span);
    }

    @StrutsTagAttribute(name = "toolTip", description = "鼠标移过提示文本", type = "Boolean", rtexprvalue = true)
    @Override
    public void setToolTip(String toolTip) {
        super.setToolTip(toolTip);
    }

    @StrutsTagAttribute(name = "value", description = "组件页面初始化的时候的默认值", type = "String", rtexprvalue = true)
    @Override
    public void setValue(String value) {
        super.setValue(value);
    }

    @StrutsTagAttribute(name = "validType", description = "验证类型，如:url，email，ip，integer，number，idcard，mobile，issue，chinese，zipcode，compare", type = "Boolean", rtexprvalue = true)
    public void setValidType(String validType) {
        this.validType = validType;
    }

    @StrutsTagAttribute(name = "labelWidth", description = "label占的宽度，如labelWidth=\"120\"", type = "String")
    public void setLabelWidth(String labelWidth) {
        this.labelWidth = labelWidth;
    }

    @StrutsTagAttribute(name = "labelStyle", description = "label自定义样式", type = "String")
    public void setLabelStyle(String labelStyle) {
        this.labelStyle = labelStyle;
    }

    @StrutsTagAttribute(name = "maxLength", description = "最大字符数", type = "String")
    public void setMaxLength(String maxLength) {
        this.maxLength = maxLength;
    }

    @StrutsTagAttribute(name = "minLength", description = "最小字符数", type = "String")
    public void setMinLength(String minLength) {
        this.minLength = minLength;
    }

    @StrutsTagAttribute(name = "readOnly", description = "true/false,设置为只读，默认为false", type = "String")
    public void setReadOnly(String readOnly) {
        this.readOnly = readOnly;
    }

    @StrutsTagAttribute(name = "type", description = "可以设置input元素的类型，如：password，text，file等，默认text", type = "String")
    public void setType(String type) {
        this.type = type;
    }

    @StrutsTagAttribute(name = "cssInput", description = "单独设置input元素的css样式,例如:cssInput=\"font-size:20px;color:red\"", type = "String")
    public void setCssInput(String cssInput) {
        this.cssInput = cssInput;
    }

    @StrutsTagAttribute(name = "popWin", description = "设置是否显示放大镜按钮", type = "String")
    public void setPopWin(String popWin) {
        this.popWin = popWin;
    }

    @StrutsTagAttribute(name = "popWinUrl", description = "点击放大镜按钮后弹出win的url", type = "String")
    public void setPopWinUrl(String popWinUrl) {
        this.popWinUrl = popWinUrl;
    }

    @StrutsTagAttribute(name = "popParam", description = "点击放大镜按钮后弹出win的url传递参数，此方式为get方式传参", type = "String")
    public void setPopParam(String popParam) {
        this.popParam = popParam;
    }

    @StrutsTagAttribute(name = "popSubmitIds", description = "点击放大镜按钮后弹出win的时传递的控件id（非容器id）,以逗号分开，此方式为get方式传参", type = "String")
    public void setPopSubmitIds(String popSubmitIds) {
        this.popSubmitIds = popSubmitIds;
    }

    @StrutsTagAttribute(name = "popWinType", description = "点击放大镜按钮后弹出win的方式，有parent，top，self，默认self，例如:popWinType=\"top\"，此时弹出框将以top方式弹出", type = "String")
    public void setPopWinType(String popWinType) {
        this.popWinType = popWinType;
    }

    @StrutsTagAttribute(name = "popWinWidth", description = "点击放大镜按钮后弹出win的宽度,例如:popWinWidth=\"800\"", type = "String")
    public void setPopWinWidth(String popWinWidth) {
        this.popWinWidth = popWinWidth;
    }

    @StrutsTagAttribute(name = "popWinHeight", description = "点击放大镜按钮后弹出win的高度,例如:popWinHeight=\"500\"", type = "String")
    public void setPopWinHeight(String popWinHeight) {
        this.popWinHeight = popWinHeight;
    }

    /**
     * The bpopTip setters assign the inherited fields directly instead of calling the superclass
     * setter.
     */
    @StrutsTagAttribute(name = "bpopTipMsg", description = "鼠标移过输入对象pop提示文本", type = "String", rtexprvalue = true)
    @Override
    public void setBpopTipMsg(String bpopTipMsg) {
        this.bpopTipMsg = bpopTipMsg;
    }

    @StrutsTagAttribute(name = "bpopTipWidth", description = "鼠标移过输入对象pop提示文本框的固定宽度，默认自适应大小", type = "String", rtexprvalue = true)
    @Override
    public void setBpopTipWidth(String bpopTipWidth) {
        this.bpopTipWidth = bpopTipWidth;
    }

    @StrutsTagAttribute(name = "bpopTipHeight", description = "鼠标移过输入对象pop提示文本框的固定高度，默认自适应大小", type = "String", rtexprvalue = true)
    @Override
    public void setBpopTipHeight(String bpopTipHeight) {
        this.bpopTipHeight = bpopTipHeight;
    }

    @StrutsTagAttribute(name = "bpopTipPosition", description = "鼠标移过输入对象pop提示文本框的默认位置{top,left,right,bottom}，默认top", type = "String", rtexprvalue = true)
    @Override
    public void setBpopTipPosition(String bpopTipPosition) {
        this.bpopTipPosition = bpopTipPosition;
    }

    @StrutsTagAttribute(name = "softkeyboard", description = "是否显示软键盘", type = "String", rtexprvalue = true)
    public void setSoftkeyboard(String softkeyboard) {
        this.softkeyboard = softkeyboard;
    }

    /**
     * The getters return the raw attribute strings, except for fields that evaluateExtraParams has
     * already overwritten.
     */
    public String getType() {
        return type;
    }

    public String getValidType() {
        return validType;
    }

    public String getLabelWidth() {
        return labelWidth;
    }

    public String getLabelStyle() {
        return labelStyle;
    }

    public String getMaxLength() {
        return maxLength;
    }

    public String getMinLength() {
        return minLength;
    }

    public String getReadOnly() {
        return readOnly;
    }

    public String getCssInput() {
        return cssInput;
    }

    public String getPopWin() {
        return popWin;
    }

    public String getPopWinUrl() {
        return popWinUrl;
    }

    public String getPopParam() {
        return popParam;
    }

    public String getPopSubmitIds() {
        return popSubmitIds;
    }

    public String getPopWinWidth() {
        return popWinWidth;
    }

    public String getPopWinHeight() {
        return popWinHeight;
    }


}
