/*
 * Builds the template parameters for a period-number (期号) input field rendered with the "taissue"
 * template. Tag attributes arrive through the setters as raw strings: the component's own fields
 * are stored here, and the rest are passed to the superclass. evaluateExtraParams, run after the
 * superclass evaluation, turns them into template parameters. It merges the label style and width,
 * prefixes the CSS class and appends a hiding style when display is off. It also makes up an id
 * and a dto-style name when they are missing, and resolves the value from the tag, the ResultBean
 * field data, the request and the session. Finally it builds the input's CSS classes.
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
 * 期号选择
 */

@StrutsTag(name = "issue", tldTagClass = "com.pelronor.ta3.view.tag.TaIssueTag", description = "期号选择框", tldBodyContent = "empty")
public class TaIssue extends AbstractInputElement {
    public static final String TEMPLATE = "taissue"; //模板文件

    public static final String COMPONENT_NAME = TaNumberfield.class.getName();

    /**
     * Shared by all instances and used only to make a fallback id when the tag gives none.
     */
    private static final transient Random RANDOM = new Random();

    /**
     * Raw attribute: any non-null value other than the exact string "false" adds the "readonly"
     * input class, and the evaluated value is also passed as the "readonly" parameter.
     */
    protected String readOnly; // 只读
    /**
     * A bare pixel count; "px" is appended wherever it is used, so a value already ending in "px"
     * would produce "pxpx".
     */
    protected String labelWidth; // label占的宽度
    protected String labelStyle;
    protected String cssInput;

    public TaIssue(ValueStack stack, HttpServletRequest request, HttpServletResponse response) {
        super(stack, request, response);
    }

    /**
     * 默认调用的模板文件
     */
    protected String getDefaultTemplate() {
        return TEMPLATE;
    }

    /**
     * 用于在模板文件中使用的参数
     */
    @Override
    public void evaluateExtraParams() {
        super.evaluateExtraParams();

        if (null != cssInput) {
            addParameter("cssInput", findString(cssInput));
        }
        if (null != labelStyle) {
            // Worked example: labelStyle="color:red" and labelWidth="120" give
            // "color:red;width:120px". With no labelWidth the result keeps a trailing separator,
            // "color:red;".
            String widthStyle = "";
            if (labelWidth != null) {
                widthStyle = "width:" + findString(labelWidth) + "px";
            }
            // The field itself is overwritten with the evaluated, merged style, so the getter
            // returns this result after evaluation.
            labelStyle = findString(labelStyle) + ";" + widthStyle;
            addParameter("labelStyle", labelStyle);
        } else {
            if (labelWidth != null) {
                // Without a labelStyle, the width alone becomes the style, for example
                // "width:120px".
                addParameter("labelStyle", "width:" + findString(labelWidth) + "px");
            }

        }


        /**添加样式**/
        if (null != cssClass) {
            // User classes come after the base class, so cssClass="no-padding" becomes "fielddiv
            // no-padding". Without a cssClass, "fielddiv" alone is used.
            cssClass = "fielddiv " + findString(cssClass);
            addParameter("cssClass", cssClass);
        } else {
            addParameter("cssClass", "fielddiv");
        }


        // Only the exact, unevaluated strings "false" and "none" hide the field. An existing style
        // keeps its text, so "padding:1px" becomes "padding:1px;display:none;".
        if ("false".equals(display) || "none".equals(display)) {
            if (cssStyle == null) {
                cssStyle = "display:none;";
            } else {
                cssStyle += ";display:none;";
            }
        }
        if (cssStyle != null) {
            // cssStyle is passed as given, without findString evaluation.
            addParameter("cssStyle", cssStyle);
        }

        if (labelWidth != null) {
            // The bare width is also passed separately, evaluated, for the template's own use.
            addParameter("labelWidth", findString(labelWidth));
        }


        if ("false".equals(display) || "none".equals(display)) {
            if (cssStyle == null) {
                cssStyle = "display:none;";
            } else {
                cssStyle += ";display:none;";
            }
        }

        if (null != readOnly) {
            addParameter("readonly", findString(readOnly));
        }


        if (id == null || id.length() == 0) {
            // Math.abs(Integer.MIN_VALUE) is still negative, so that one value is mapped to
            // MAX_VALUE. This keeps the suffix non-negative, giving ids such as "taissue_12345".
            int random = RANDOM.nextInt();
            if (random == Integer.MIN_VALUE) {
                random = Integer.MAX_VALUE;
            } else {
                random = Math.abs(random);
            }
            id = "taissue_" + String.valueOf(random);
            addParameter("id", id);
        }
        if (name == null || "".equals(name)) {// 如果name是null
            // The name is derived from the evaluated id: id "issue1" gives "dto['issue1']".
            name = "dto['" + findString(id) + "']";
            addParameter("name", name);
        }
        /**
         * 绑定dto中的值，如果有的话
         */
        ResultBean resultBean = TagUtil.getResultBean(stack);
        boolean fromData = false;
        if (resultBean != null) {
            Object data = resultBean.getFieldData() == null ? null
                    : resultBean.getFieldData().get(id);
            // An empty string counts as no data, so the tag value stays in place.
            if (data != null && !"".equals(data)) {
                this.value = data.toString();
                fromData = true;
            }
        }
        // A request attribute under the id, and then a session attribute, are used only while
        // the value is still empty. The precedence runs tag, ResultBean, request, session.
        if ((value == null || "".equals(value))
                && request.getAttribute(id) != null) {
            value = request.getAttribute(id).toString();
            fromData = true;
        }
        if ((value == null || "".equals(value))
                && request.getSession().getAttribute(id) != null) {
            value = request.getSession().getAttribute(id).toString();
            fromData = true;
        }
        /**
         * 设置value的值，取自数据的值原样输出，只有标签上的值作表达式求值
         */
        if (value != null && !"".equals(value)) {
            // An empty or null value adds no "value" parameter at all.
            addParameter("value", fromData ? value : findString(value));
        }

        // Worked example: readOnly="true" with no disabled attribute gives "textinput issuefield
        // readonly". Both flags together give "textinput issuefield readonly disabled".
        String inputStyle = "textinput issuefield";

        // Only the exact string "false" counts as off. Any other text, including an unevaluated
        // expression, switches the class on.
        if (readOnly != null && !"false".equals(readOnly)) {
            inputStyle += " readonly";
        }

        if (disabled != null && !"false".equals(disabled)) {
            inputStyle += " disabled";
        }
        addParameter("inputStyle", findString(inputStyle));

        // Fixed validation type handed to the template, whatever the attributes are.
        addParameter("validType", "issue");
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

    @Override
    @StrutsTagAttribute(name = "disabled", description = "true/false,设置页面初始化的时候改组件不可用，同时表单提交时不会传值到后台，默认为false", type = "String", rtexprvalue = true)
    public void setDisabled(String disabled) {
        super.setDisabled(disabled);
    }


    @Override
    @StrutsTagAttribute(name = "value", description = "组件页面初始化的时候的默认值", type = "String", rtexprvalue = true)
    public void setValue(String value) {
        super.setValue(value);
    }

    @StrutsTagAttribute(name = "labelStyle", description = "label自定义样式", type = "String")
    public void setLabelStyle(String labelStyle) {
        // Stored raw; it is evaluated and merged with labelWidth only in evaluateExtraParams.
        this.labelStyle = labelStyle;
    }

    @Override
    @StrutsTagAttribute(name = "display", description = "true/false,设置是否显示，默认为显示：true", type = "String", rtexprvalue = true)
    public void setDisplay(String display) {
        super.setDisplay(display);
    }

    @Override
    @StrutsTagAttribute(name = "id", description = "组件id页面唯一", type = "String", required = true, rtexprvalue = true)
    public void setId(String id) {
        super.setId(id);
    }

    @Override
    @StrutsTagAttribute(name = "name", description = "组件的name属性，一般可以不设置，系统会根据id自动生成类似dto['id']这样的名称，如果你自己设置的了name属性，那么将以您设置的为准，如果你没有以dto方式设置，后台将不能通过dto来获取数据", type = "String", rtexprvalue = true)
    public void setName(String name) {
        super.setName(name);
    }

    @Override
    @StrutsTagAttribute(name = "required", description = "true/false,设置是否必输，默认false，设置后代小红星", type = "String", rtexprvalue = true)
    public void setRequired(String required) {
        super.setRequired(required);
    }


    @Override
    @StrutsTagAttribute(name = "span", description = "当该容器被父容器作为column方式布局的时候，设置span表明当前组件需要占用多少列，如span=‘2’表示跨两列", type = "String", rtexprvalue = true)
    public void setSpan(String span) {
        super.setSpan(span);
    }

    @StrutsTagAttribute(name = "readOnly", description = "true/false,设置为只读，默认为true只读", type = "String")
    public void setReadOnly(String readOnly) {
        // Stored raw; it is read both as a flag for the input class and as an evaluated parameter.
        this.readOnly = readOnly;
    }

    @Override
    @StrutsTagAttribute(name = "key", description = "组件的label标签,不支持html标签", type = "String", rtexprvalue = true)
    public void setKey(String key) {
        super.setKey(key);
    }

    @StrutsTagAttribute(name = "cssInput", description = "单独设置input元素的css样式,例如:cssInput=\"font-size:20px;color:red\"", type = "String")
    public void setCssInput(String cssInput) {
        // Evaluated with findString and passed to the template as "cssInput".
        this.cssInput = cssInput;
    }

    @StrutsTagAttribute(name = "labelWidth", description = "label占的宽度，如labelWidth=\"120\"", type = "String")
    public void setLabelWidth(String labelWidth) {
        // Stored raw; it feeds both the label style and the separate "labelWidth" parameter.
        this.labelWidth = labelWidth;
    }

    @Override
    @StrutsTagAttribute(name = "onBlur", description = "onBlur事件，当失去焦点时调用，此处填写函数调用如onBlur=‘fnBlur(this)'", type = "String")
    public void setOnBlur(String onBlur) {
        super.setOnBlur(onBlur);
    }

    @Override
    @StrutsTagAttribute(name = "onChange", description = "onChange事件，当onChange值改变时调用，此处填写函数调用如onChange=‘fnChange(this)'", type = "String")
    public void setOnChange(String onChange) {
        super.setOnChange(onChange);
    }

    @Override
    @StrutsTagAttribute(name = "onClick", description = "onClick事件，当单击控件时调用，此处填写函数调用如onClick=‘fnClick(this)'", type = "String")
    public void setOnClick(String onClick) {
        super.setOnClick(onClick);
    }

    @Override
    @StrutsTagAttribute(name = "onFocus", description = "onFocus事件，当控件获取焦点时，此处填写函数调用如onClick=‘fnFocus(this)'", type = "String")
    public void setOnFocus(String onFocus) {
        super.setOnFocus(onFocus);
    }

    public String getLabelWidth() {
        return labelWidth;
    }

    public String getLabelStyle() {
        // Before evaluation this returns the tag attribute; after evaluation it returns the merged
        // style with the width appended.
        return labelStyle;
    }

    public String getReadOnly() {
        return readOnly;
    }

    public String getCssInput() {
        return cssInput;
    }

}
