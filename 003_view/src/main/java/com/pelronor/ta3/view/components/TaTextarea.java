/*
 * Builds the template parameters for a textarea input element from its tag attributes.
 * evaluateExtraParams merges the label width into the label style, prefixes the CSS class with
 * fielddiv, and folds display and height into the inline style. It generates an id and a dto['id']
 * name when none is given, then looks for an initial value in the ResultBean field data, request
 * attributes and session attributes, in that order. It also derives the inputStyle class list from
 * the readOnly and disabled attributes, while the setters pass through to AbstractInputElement or
 * assign its fields.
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

@StrutsTag(name = "textarea", tldTagClass = "com.pelronor.ta3.view.tag.TaTextareaTag", description = "富文本框", tldBodyContent = "JSP")
public class TaTextarea extends AbstractInputElement {

    public static final String TEMPLATE = "tatextarea";
    public static final String COMPONENT_NAME = TaTextarea.class.getName();

    /**
     * One Random shared by all instances supplies the numeric suffix of generated ids.
     */
    private static final transient Random RANDOM = new Random();

    /**
     * labelWidth is a pixel count without a unit; evaluateExtraParams turns it into width:Npx.
     */
    protected String labelWidth;
    protected String labelStyle;
    /**
     * maxLength and minLength are only handed to the template as evaluated strings; nothing here
     * enforces them.
     */
    protected String maxLength;
    protected String minLength;
    protected String readOnly;
    protected String height;  //指定高度

    public TaTextarea(ValueStack stack, HttpServletRequest req, HttpServletResponse res) {
        super(stack, req, res);
    }

    @Override
    protected String getDefaultTemplate() {
        return TEMPLATE;
    }

    @Override
    public void evaluateExtraParams() {
        super.evaluateExtraParams();
        if (labelWidth != null) {
            addParameter("labelWidth", findString(labelWidth));
        }
        // labelStyle is overwritten with the combined string, e.g. labelStyle "color:red" and
        // labelWidth "120" become "color:red;width:120px"; with only labelWidth the style is just
        // "width:120px".
        if (labelStyle != null) {
        	String width_style = "";
        	if(labelWidth != null){
        		width_style = "width:"+findString(labelWidth)+"px";
        	}
            labelStyle =  findString(labelStyle)+";"+width_style;
            addParameter("labelStyle", labelStyle);
        } else if(labelWidth != null){
        	addParameter("labelStyle","width:"+findString(labelWidth)+"px");
        }
        //设置cssClass属性
        if (null != cssClass) {
            // The cssClass field is replaced by "fielddiv " plus the evaluated value, so in both
            // branches the template gets fielddiv as the first class.
            cssClass = "fielddiv " + findString(cssClass);
            addParameter("cssClass", cssClass);
        } else {
        	addParameter("cssClass","fielddiv");
        }
        //处理是否显示属性
        if ("false".equals(display) || "none".equals(display)) {
            // The hiding rule is appended to cssStyle as written, without findString evaluation;
            // an existing style is separated from it by a semicolon.
            if(cssStyle == null){
                cssStyle = "display:none;";
            }else{
                cssStyle += ";display:none;";
            }
        }
        String height_style = "";  //指定高度
        if(height != null){
        	String heightValue = findString(height);
        	addParameter("height",heightValue);
            // A height without a px suffix gets one, so "200" and "200px" both become
            // "height:200px;". The rule goes in front of any existing cssStyle, e.g. with display
            // none the final style is "height:200px;display:none;".
            height_style = "height:"+(heightValue.endsWith("px")?heightValue:(heightValue+"px"))+";";
            if(cssStyle != null){
            	cssStyle = height_style + cssStyle;
            }else{
            	cssStyle = height_style;
            }
        }
        if (null != cssStyle) {
            addParameter("cssStyle", cssStyle);
        }
        //最大长度maxLength
        if (null != maxLength) {
            addParameter("maxLength", findString(maxLength));
        }
        if (null != minLength) {
            addParameter("minLength", findString(minLength));
        }
        if(null != readOnly){
        	// The template parameter is named readonly in lower case, while the tag attribute is
        	// readOnly.
        	addParameter("readonly", findString(readOnly));
        }
        //id没有指定采用自动生成方法生成
        if (id == null || id.length() == 0) {
            // Math.abs(Integer.MIN_VALUE) is still negative, so that value is mapped to
            // Integer.MAX_VALUE to keep the suffix non-negative, giving ids like tatext_12345.
            int random = RANDOM.nextInt();
            if (random == Integer.MIN_VALUE) {
                random = Integer.MAX_VALUE;
            } else {
                random = Math.abs(random);
            }
            id = "tatext_" + String.valueOf(random);
            addParameter("id", id);
        }
        //处理name属性
        if (name == null || "".equals(name)) {
            // The default name wraps the id, e.g. id remark gives dto['remark']; it runs after id
            // generation, so a generated id is used as well.
            name = "dto['" + id + "']";
            addParameter("name", name);
        }
        //处理值属性，使具有回显功能
        ResultBean resultBean = TagUtil.getResultBean(stack);
        // fromData marks a value taken from data rather than from the tag's value attribute.
        boolean fromData = false;
        if (resultBean != null) {
            Object fieldValue = null;
            if (resultBean.getFieldData() != null) {
                fieldValue = resultBean.getFieldData().get(id);
            }

            if (fieldValue != null && !"".equals(fieldValue)) {
                this.value = fieldValue.toString();
                fromData = true;
            }

        }
        // A request attribute, and then a session attribute, with the same id fill the value, each
        // only while the value is still empty.
        if ((this.value == null || "".equals(this.value)) && request.getAttribute(id) != null) {
            this.value = request.getAttribute(id).toString();
            fromData = true;
        }
        if ((this.value == null || "".equals(this.value)) && request.getSession().getAttribute(id) != null) {
            this.value = request.getSession().getAttribute(id).toString();
            fromData = true;
        }
        if (this.value != null && !"".equals(this.value)) {
            // Values from data are passed verbatim, while a value from the tag attribute is
            // evaluated with findString; an empty value adds no value parameter.
            addParameter("value", fromData ? this.value : findString(this.value));
        }

        // The checks read the raw readOnly and disabled strings, so any set value other than
        // "false" adds the class; e.g. readOnly "true" and disabled "true" yield "textinput
        // readonly disabled".
        String inputStyle = "textinput";
        if (readOnly != null && !"false".equals(readOnly)) {
            inputStyle += " readonly";
        }

        if (disabled != null && !"false".equals(disabled)) {
            inputStyle += " disabled";
        }
        addParameter("inputStyle",inputStyle);
    }

    @StrutsTagAttribute(
    		name = "columnWidth",
    		description = "设置layout为column布局的时候自定义占用宽度百分比，可设置值为0-1之间的小数，如:0.1",
    		type = "String",
    		rtexprvalue = true)
    @Override
    public void setColumnWidth(String columnWidth) {
    	super.setColumnWidth(columnWidth);
    }
    
    @StrutsTagAttribute(
            name = "cssClass",
            description = "给该组件添加自定义样式class，如:cssClass=\"no-padding\"",
            type = "String")
    @Override
    public void setCssClass(String cssClass) {
        super.setCssClass(cssClass);
    }

    @StrutsTagAttribute(
            name = "cssStyle",
            description = "给该组件添加自定义样式，如:cssStyle=\"padding-top：10px\"",
            type = "String")
    @Override
    public void setCssStyle(String cssStyle) {
        super.setCssStyle(cssStyle);
    }

    @StrutsTagAttribute(
    		name = "disabled",
    		description = "设置页面初始化的时候改组件不可用，同时表单提交时不会传值到后台",
    		type = "String",
    		rtexprvalue = true)
    public void setDisabled(String disabled) {
    	super.setDisabled(disabled);
    }

    @StrutsTagAttribute(
    		name = "display",
    		description = "设置是否显示，默认为显示：true",
    		type = "Boolean",
    		rtexprvalue = true)
    @Override
    public void setDisplay(String display) {
    	super.setDisplay(display);
    }

    /**
     * id is declared required for the tag, yet evaluateExtraParams still generates one when it is
     * absent or empty.
     */
    @StrutsTagAttribute(name = "id", description = "组件id", type = "String", required = true)
    @Override
    public void setId(String id) {
        super.setId(id);
    }

    @StrutsTagAttribute(
    		name = "key",
    		description = "组件的label标签",
    		type = "String",
    		rtexprvalue = true)
    @Override
    public void setKey(String key) {
        super.setKey(key);
    }

    @StrutsTagAttribute(name = "name",
    		description = "组件的name属性，一般可以不设置，系统会根据id自动生成类似dto['id']这样的名称，如果你自己设置的了name属性，那么将以您设置的为准" +
    				"如果你没有以dto方式设置，后台将不能通过dto来获取数据",
    		type = "String",
    		rtexprvalue = true)
    public void setName(String name) {
        super.setName(name);
    }

    @StrutsTagAttribute(name = "onBlur", description = "onBlur", type = "String")
    @Override
    public void setOnBlur(String onBlur) {
        super.setOnBlur(onBlur);
    }

    @StrutsTagAttribute(name = "onChange", description = "onChange", type = "String")
    public void setOnChange(String onChange) {
        super.setOnChange(onChange);
    }

    @StrutsTagAttribute(name = "onClick", description = "onClick", type = "String")
    @Override
    public void setOnClick(String onClick) {
        super.setOnClick(onClick);
    }

    @StrutsTagAttribute(name = "onFocus", description = "onFocus", type = "String")
    @Override
    public void setOnFocus(String onFocus) {
        super.setOnFocus(onFocus);
    }

    @StrutsTagAttribute(name = "onKeydown", description = "onKeydown", type = "String")
    @Override
    public void setOnKeydown(String onKeydown) {
        super.setOnKeydown(onKeydown);

    }

    @StrutsTagAttribute(
    		name = "required",
    		description = "设置是否必输",
    		type = "String",
    		rtexprvalue = true)
    @Override
    public void setRequired(String required) {
        super.setRequired(required);
    }

    @StrutsTagAttribute(
    		name = "span",
    		description = "当该容器被父容器作为column方式布局的时候，设置span表明当前组件需要占用多少列",
    		type = "String",
    		rtexprvalue = true)
    @Override
    public void setSpan(String span) {
        super.setSpan(span);
    }

    @StrutsTagAttribute(
    		name = "toolTip",
    		description = "鼠标移过提示文本",
    		type = "Boolean",
    		rtexprvalue = true)
    @Override
    public void setToolTip(String toolTip) {
        super.setToolTip(toolTip);
    }

    @StrutsTagAttribute(
    		name = "value",
    		description = "组件页面初始化的时候的默认值",
    		type = "String",
    		rtexprvalue = true)
    @Override
    public void setValue(String value) {
        super.setValue(value);
    }

    @StrutsTagAttribute(name= "labelWidth", description = "label占的宽度，如labelWidth=\"120\"", type = "String")
    public void setLabelWidth(String labelWidth) {
        this.labelWidth = labelWidth;
    }

    @StrutsTagAttribute(name="labelStyle",description="label自定义样式",type="String")
    public void setLabelStyle(String labelStyle) {
        this.labelStyle = labelStyle;
    }


    @StrutsTagAttribute(name= "maxLength", description = "最大字符数", type = "String")
    public void setMaxLength(String maxLength) {
        this.maxLength = maxLength;
    }

    @StrutsTagAttribute(name= "minLength", description = "最小字符数", type = "String")
    public void setMinLength(String minLength) {
        this.minLength = minLength;
    }
    
    @StrutsTagAttribute(name= "readOnly", description = "true/false,设置为只读，默认为false", type = "String")
    public void setReadOnly(String readOnly) {
        this.readOnly = readOnly;
    }
    /**
     * Accepts a value with or without the px suffix; evaluateExtraParams adds the suffix when
     * missing.
     */
    @StrutsTagAttribute(name= "height", description = "设置textarea的高度,例如:height=\"200px\"", type = "String")
    public void setHeight(String height) {
        this.height = height;
    }
    
    /**
     * The bpopTip setters assign the inherited fields directly instead of calling a superclass
     * setter.
     */
    @StrutsTagAttribute(
    		name = "bpopTipMsg",
    		description = "鼠标移过输入对象pop提示文本",
    		type = "String",
    		rtexprvalue = true)
    @Override
	public void setBpopTipMsg(String bpopTipMsg) {
		this.bpopTipMsg = bpopTipMsg;
	}
    
    @StrutsTagAttribute(
    		name = "bpopTipWidth",
    		description = "鼠标移过输入对象pop提示文本框的固定宽度，默认自适应大小",
    		type = "String",
    		rtexprvalue = true)
    @Override
	public void setBpopTipWidth(String bpopTipWidth) {
		this.bpopTipWidth = bpopTipWidth;
	}
    
    @StrutsTagAttribute(
    		name = "bpopTipHeight",
    		description = "鼠标移过输入对象pop提示文本框的固定高度，默认自适应大小",
    		type = "String",
    		rtexprvalue = true)
    @Override
	public void setBpopTipHeight(String bpopTipHeight) {
		this.bpopTipHeight = bpopTipHeight;
	}
    
    @StrutsTagAttribute(
    		name = "bpopTipPosition",
    		description = "鼠标移过输入对象pop提示文本框的默认位置{top,left,right,bottom}，默认top",
    		type = "String",
    		rtexprvalue = true)
    @Override
	public void setBpopTipPosition(String bpopTipPosition) {
		this.bpopTipPosition = bpopTipPosition;
	}
}
