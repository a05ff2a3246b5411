/*
 * Builds the template parameters for a numeric spinner drawn by the "taspinner" template.
 * evaluateExtraParams runs after the superclass version. It merges labelWidth into labelStyle,
 * puts "fielddiv" in front of cssClass, hides the field through cssStyle when display is "false"
 * or "none", and builds a validType string from min and max. When no id or name is given, it makes
 * a random id and a dto['id'] name. It then takes the value from the ResultBean's fieldData entry
 * for that id, ahead of the tag value. Request and session attributes with the same id are read
 * only while the value is still empty.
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
 * 
 *       <h1>使用示例：</h1>
 *       <ta:spinner id="recomInvestYear" value="0" max="64000" min="0" required="false" readOnly="false" label="推荐投资年限(年)"
 *       defValue="1" addValue="1" display="true" labelStyle="width:110px" cssStyle="margin-bottom:1px;" span="2"
 *       labelWidth="160"/>
 */
@StrutsTag(name = "spinner", tldTagClass = "com.pelronor.ta3.view.tag.TaSpinnerTag", description = "数字微调框", tldBodyContent = "empty")
public class TaSpinner extends AbstractInputElement {

    public static final String TEMPLATE = "taspinner";

    public static final String COMPONENT_NAME = TaSpinner.class.getName();

    /**
     * One generator is shared by every instance and is used only to make ids for tags that set
     * none.
     */
    private static final transient Random RANDOM = new Random();

    protected String max;

    protected String min;

    protected String readOnly;

    protected String defValue;

    protected String addValue;

    protected String labelWidth;

    protected String notUse;

    protected String labelStyle;

    public TaSpinner(ValueStack stack, HttpServletRequest request, HttpServletResponse response) {
        super(stack, request, response);
    }

    protected String getDefaultTemplate() {
        return TEMPLATE;
    }

    /**
     * 重写父类evaluateExtraParams方法，主要处理标签请求参数
     */
    @Override
    public void evaluateExtraParams() {
        super.evaluateExtraParams();
       
        // With labelStyle "color:red" and labelWidth "120" the result is "color:red;width:120px".
        // Without labelWidth it ends in a bare ";". The combined string is written back into the
        // labelStyle field.
        if (labelStyle != null) {
            String labelWStyle = "";
            if (labelWidth != null) {
                labelWStyle = "width:" + findString(labelWidth) + "px";
            }
            labelStyle = findString(labelStyle) + ";" + labelWStyle;
            addParameter("labelStyle", labelStyle);
        } else {
            // Without labelStyle, labelWidth alone still yields a width rule, for example
            // "width:120px".
            if (labelWidth != null) {
                addParameter("labelStyle", "width:" + findString(labelWidth) + "px");
            }
        }
        // The "fielddiv" class is always present: "no-padding" becomes "fielddiv no-padding", and
        // that string is stored back in cssClass.
        if (null != cssClass) {
            cssClass = "fielddiv " + findString(cssClass);
            addParameter("cssClass", cssClass);
        } else {
            addParameter("cssClass", "fielddiv");
        }
        // A hidden spinner keeps its style and gains the rule, so "margin-bottom:1px;" becomes
        // "margin-bottom:1px;;display:none;". cssStyle is passed as written, without findString.
        if ("false".equals(display) || "none".equals(display)) {
            if ( cssStyle==null ){
                cssStyle = "display:none;";
            }else{
                cssStyle += ";display:none;";
            }
        }
        
        if (cssStyle != null) {
            addParameter("cssStyle", cssStyle);
        }
        if (labelWidth != null) {
            addParameter("labelWidth", findString(labelWidth));
        }
        // Examples: min "0" and max "64000" give number['0','64000']; min "5" alone gives
        // number[5,'']; max "10" alone gives number['',10]; neither gives plain number. The bounds
        // are quoted only when both are set.
        if (null != max && null != min) {
            addParameter("validType", "number['" + findString(min) + "','" + findString(max) + "']");
            addParameter("max", findString(max));
            addParameter("min", findString(min));
        } else if (null == max && null != min) {
            addParameter("validType", "number[" + findString(min) + ",'']");
            addParameter("min", findString(min));
        } else if (null != max && null == min) {
            addParameter("validType", "number[''," + findString(max) + "]");
            addParameter("max", findString(max));
        } else {
            addParameter("validType", "number");
        }
        // The parameter is named "readonly" in lower case, unlike the readOnly attribute.
        if (null != readOnly) {
            addParameter("readonly", findString(readOnly));
        }
        // Only min is checked: defValue "-1" with min "0" becomes "0", while a defValue above max
        // passes unchanged. When min is set, both strings go through Double.parseDouble, so a
        // non-numeric one throws NumberFormatException.
        if (null != defValue) {
            //初始化大小值不能比最小值小
            if (null != min && Double.parseDouble(findString(defValue)) < Double.parseDouble(findString(min))) {
                addParameter("defValue", findString(min));
            } else {
                addParameter("defValue", findString(defValue));
            }
        }
        if (null != addValue) {
            addParameter("addValue", findString(addValue));
        }
        if (null != notUse) {
            addParameter("notUse", findString(notUse));
        }
        // An id such as "taspinner_12345" is made here, so the name and the value lookups below
        // always have a key.
        if (id == null || id.length() == 0) {
            int num = RANDOM.nextInt();
            // Math.abs(Integer.MIN_VALUE) is still negative, so that one value is mapped to
            // MAX_VALUE to keep the suffix free of a minus sign.
            num = num == Integer.MIN_VALUE ? Integer.MAX_VALUE : Math.abs(num);
            id = "taspinner_" + String.valueOf(num);
            addParameter("id", id);
        }
        // An id of "recomInvestYear" gives the name dto['recomInvestYear']; a name set on the tag
        // is kept as it is.
        if (this.name == null || "".equals(this.name))
        {
            this.name = "dto['" + findString(id) + "']";
            addParameter("name", this.name);
        }
        //ResultBean中有该id对应的字段值时，以其作为组件的值
        ResultBean resultBean = TagUtil.getResultBean(stack);
        boolean fromData = false;
        if(resultBean!=null){
            Object obj = (resultBean.getFieldData()==null)?null:resultBean.getFieldData().get(id);
            // A non-empty entry replaces even a value given on the tag; an empty string is treated
            // like a missing entry.
            if(obj!=null&&!"".equals(obj)){
                value = obj.toString();
                // Marks the value as literal data, so it is not run through findString when it is
                // added.
                fromData = true;
            }
        }
        //值仍为空时，若request中有同id的属性，则取其值
        if (value == null || "".equals(value)){
            if(request.getAttribute(id)!=null){
                value = request.getAttribute(id).toString();
                fromData = true;
            }
        }
        //值仍为空时，若session中有同id的属性，则取其值
        if (value == null || "".equals(value)){
            // getSession() with no argument creates a session when the request has none.
            if(request.getSession().getAttribute(id)!=null){
                value = request.getSession().getAttribute(id).toString();
                fromData = true;
            }
        }
        // Values taken from data are used as they are; only a tag value is evaluated.
        if (value != null && !"".equals(value)) {
            addParameter("value", fromData ? value : findString(value));
        }
    }
    /**
     * This override and the ones after it only attach tag metadata; the value is still stored by
     * the superclass setter.
     */
    @Override
    @StrutsTagAttribute(name = "cssClass", description = "给该组件添加自定义样式class，如:cssClass=\"no-padding\"",
            type = "String", rtexprvalue = true)
    public void setCssClass(String cssClass) {
        super.setCssClass(cssClass);
    }
    @StrutsTagAttribute(name = "cssStyle", description = "给该组件添加自定义样式，如:cssStyle=\"padding-top：10px\"表示容器顶部向内占用10个像素",
            type = "String")
    @Override
    public void setCssStyle(String cssStyle) {
        super.setCssStyle(cssStyle);
    }
    @StrutsTagAttribute(name = "disabled", description = "true/false,设置页面初始化的时候改组件不可用，同时表单提交时不会传值到后台，默认为false",
            type = "String",rtexprvalue = true)
    @Override
    public void setDisabled(String disabled) {
        super.setDisabled(disabled);
    }
    @StrutsTagAttribute(name = "labelStyle", description = "label自定义样式", type = "String")
    public void setLabelStyle(String labelStyle) {
        this.labelStyle = labelStyle;
    }
    @StrutsTagAttribute(name = "display", description = "true/false,设置是否显示，默认为显示：true", type = "String", rtexprvalue = true)
    @Override
    public void setDisplay(String display) {
        super.setDisplay(display);
    }
    @StrutsTagAttribute(name = "id", description = "组件id页面唯一", type = "String", required = true, rtexprvalue =true)
    @Override
    public void setId(String id) {
        super.setId(id);
    }
    @StrutsTagAttribute(name = "name", description = "组件的name属性，一般可以不设置，系统会根据id自动生成类似dto['id']这样的名称，如果你自己设置的了name属性，那么将以您设置的为准，如果你没有以dto方式设置，后台将不能通过dto来获取数据", type = "String", rtexprvalue =true)
    @Override
    public void setName(String name) {
        super.setName(name);
    }
    @StrutsTagAttribute(name = "required", description = "true/false,设置是否必输，默认false，设置后代小红星", type = "String", rtexprvalue =true)
    @Override
    public void setRequired(String required) {
        super.setRequired(required);
    }
    @StrutsTagAttribute(name = "span",description = "当该容器被父容器作为column方式布局的时候，设置span表明当前组件需要占用多少列，" +
            "如span=‘2’表示跨两列",type = "String", rtexprvalue =true)
    @Override
    public void setSpan(String span) {
        super.setSpan(span);
    }
    @StrutsTagAttribute(name = "max", description = "最大值", type = "String")
    public void setMax(String max) {
        this.max = max;
    }
    @StrutsTagAttribute(name = "min", description = "最小值", type = "String")
    public void setMin(String min) {
        this.min = min;
    }
    @StrutsTagAttribute(name = "readOnly", description = "true/false,设置为只读，默认为true只读", type = "String")
    public void setReadOnly(String readOnly) {
        this.readOnly = readOnly;
    }
    @StrutsTagAttribute(name = "key", description = "组件的label标签,不支持html标签", type = "String", rtexprvalue =true)
    @Override
    public void setKey(String key) {
        super.setKey(key);
    }
    @StrutsTagAttribute(name = "labelWidth", description = "label占的宽度，如labelWidth=\"120\"", type = "String")
    public void setLabelWidth(String labelWidth) {
        this.labelWidth = labelWidth;
    }
    /**
     * These getters return the fields as they are, which before evaluateExtraParams are the raw,
     * unevaluated attribute strings.
     */
    public String getDefValue() {
        return defValue;
    }
    @StrutsTagAttribute(name = "defValue", description = "初始化大小值", type = "String")
    public void setDefValue(String defValue) {
        this.defValue = defValue;
    }
    public String getNotUse() {
        return notUse;
    }
    @StrutsTagAttribute(name = "notUse", description = "整个控件不可以使用", type = "String")
    public void setNotUse(String notUse) {
        this.notUse = notUse;
    }
    public String getAddValue() {
        return addValue;
    }
    @StrutsTagAttribute(name = "addValue", description = "每次添加和减少的值", type = "String")
    public void setAddValue(String addValue) {
        this.addValue = addValue;
    }
    public String getLabelWidth() {
        return labelWidth;
    }
    public String getMax() {
        return max;
    }
    /**
     * After evaluateExtraParams has run with labelStyle set, this returns the merged style, not
     * the tag value.
     */
    public String getLabelStyle() {
        return labelStyle;
    }
    public String getMin() {
        return min;
    }
    public String getReadOnly() {
        return readOnly;
    }
}
