/*
 * Configures a Struts UI component for the "number" tag, which renders the "tanumberfield"
 * template as a numeric input field. Tag attributes arrive through the setters as raw strings.
 * evaluateExtraParams turns them into template parameters, mostly by evaluating each one with
 * findString. In that method an id is settled first, because the default name and every data
 * lookup are keyed by it. The field value then comes from the result bean, the request or the
 * session before the tag's own value.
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

@StrutsTag(name = "number", tldTagClass = "com.pelronor.ta3.view.tag.TaNumberfieldTag", description = "数字输入框", tldBodyContent = "empty")
public class TaNumberfield extends AbstractInputElement {
  public static final String TEMPLATE = "tanumberfield";
  public static final String COMPONENT_NAME = TaNumberfield.class.getName();
  /**
   * One static generator shared by every instance, used only to build an id when the tag has none.
   */
  private static final transient Random RANDOM = new Random();

  /**
   * These hold the raw attribute strings as set by the tag. They are evaluated in
   * evaluateExtraParams, and labelStyle and cssClass are overwritten there with their combined
   * results.
   */
  protected String labelWidth;
  protected String labelStyle;
  protected String precision;
  protected String max;
  protected String min;
  protected String readOnly;
  protected String format;
  protected String asAamount;
  protected String amountPre;
  protected String alignLeft;
  protected String numberRound;
  protected String cssInput;// 单独设置css样式
  protected String softkeyboard;

  public TaNumberfield(ValueStack stack, HttpServletRequest request, HttpServletResponse response) {
    super(stack, request, response);
  }

  protected String getDefaultTemplate() {
    return TEMPLATE;
  }

  /**
   * The order of steps matters here: the id must exist before the name default and the value
   * lookups, because both use it.
   */
  public void evaluateExtraParams() {
    super.evaluateExtraParams();
    // Only the literal string "true" passes this check, so expressions or other values for
    // softkeyboard add no parameter.
    if (softkeyboard != null && "true".equals(softkeyboard)) {
      addParameter("softkeyboard", findString(softkeyboard));
    }
    if (null != cssInput) {
      addParameter("cssInput", findString(cssInput));
    }
    if (numberRound != null) {
      addParameter("numberRound", findString(numberRound));
    }
    if (null != precision) {
      addParameter("precision", findString(precision));
    }
    if (labelWidth != null) {
      addParameter("labelWidth", findString(labelWidth));
    }
    // With labelStyle="color:red" and labelWidth="120", the stored and passed style is
    // "color:red;width:120px". Without a width it is "color:red;", with a trailing separator.
    if (labelStyle != null) {
      String labelWidthStyle = "";
      if (labelWidth != null) {
        labelWidthStyle = "width:" + findString(labelWidth) + "px";
      }
      labelStyle = findString(labelStyle) + ";" + labelWidthStyle;
      addParameter("labelStyle", labelStyle);
    } else {
      // A width alone still yields a style, for example "width:120px".
      if (labelWidth != null) {
        addParameter("labelStyle", "width:" + findString(labelWidth) + "px");
      }
    }

    // The base class "fielddiv" is always present. cssClass="no-padding" becomes "fielddiv
    // no-padding", and the field keeps that combined value.
    if (null != cssClass) {
      cssClass = "fielddiv " + findString(cssClass);
      addParameter("cssClass", findString(cssClass));
    } else {
      addParameter("cssClass", "fielddiv");
    }
    // For a hidden field, cssStyle "color:red" becomes "color:red;;display:none;" because a
    // separator is prepended. An unset style becomes just "display:none;".
    if ("false".equals(display) || "none".equals(display)) {
      if (cssStyle == null) {
        cssStyle = "display:none;";
      } else {
        cssStyle += ";display:none;";
      }
    }

    if (cssStyle != null) {
      addParameter("cssStyle", findString(cssStyle));
    }
    // validType encodes the bounds for the template. min=0 and max=100 give number['0','100'], min
    // alone gives number[0,''], max alone gives number['',100], and with no bounds it is plain
    // "number". Only the two-bound form quotes the numbers.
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
    if (null != readOnly) {
      addParameter("readonly", findString(readOnly));
    }

    if (amountPre != null) {
      addParameter("amountPre", findString(amountPre));
    }
    // Math.abs(Integer.MIN_VALUE) is still negative, so that one value is mapped to
    // Integer.MAX_VALUE and the suffix is never negative, as in "tanumber_12345". Ids are random,
    // so two unnamed fields could in principle collide.
    if (id == null || id.length() == 0) {
      int nextInt = RANDOM.nextInt();
      nextInt = nextInt == Integer.MIN_VALUE ? Integer.MAX_VALUE : Math.abs(nextInt);
      id = "tanumber_" + String.valueOf(nextInt);
      addParameter("id", id);
    }
    if (name == null||"".equals(name)) {
      // For id "age" the default name is dto['age'], which ties the field to the dto map on
      // submit.
      name = "dto['" + findString(id) + "']";
      addParameter("name", name);
    }
    // Result-bean field data replaces the tag value. The request attribute, then the session
    // attribute, are used only while the value is still empty.
    ResultBean resultBean = TagUtil.getResultBean(stack);
    boolean fromData = false;
    if (resultBean != null) {
      // Field data is keyed by the component id. A missing map, a missing key or an empty string
      // all count as no value.
      Object fieldValue = (resultBean.getFieldData() == null ? null : resultBean.getFieldData().get(id));
      if (fieldValue != null && !"".equals(fieldValue)) {
        value = fieldValue.toString();
        fromData = true;
      }
    }

    if (value == null || "".equals(value)) {
      // These later checks only run while the value is still null or empty. A non-empty
      // result-bean value therefore always wins over the request, and the request over the
      // session.
      if (request.getAttribute(id) != null) {
        value = request.getAttribute(id).toString();
        fromData = true;
      }
    }
    if (value == null || "".equals(value)) {
      // HttpServletRequest.getSession() creates a session if none exists yet, so this lookup can
      // start one.
      if (request.getSession().getAttribute(id) != null) {
        value = request.getSession().getAttribute(id).toString();
        fromData = true;
      }
    }
    // Values taken from data are used as they are; only a tag value is evaluated.
    if (value != null && !"".equals(value)) {
      addParameter("value", fromData ? value : findString(value));
    }
    // These are the CSS classes for the inner input. alignLeft="true" and readOnly="true" give
    // "textinput numberfield alignleft readonly". Any readOnly or disabled value except "false",
    // for example "yes", adds its class.
    String inputStyle = "textinput numberfield";
    if ("true".equals(alignLeft)) {
      inputStyle += " alignleft";
    }
    if ("true".equals(asAamount)) {
      inputStyle += " amountfield";
    }
    if (readOnly != null && !"false".equals(readOnly)) {
      inputStyle += " readonly";
    }
    if (disabled != null && !"false".equals(disabled)) {
      inputStyle += " disabled";
    }
    addParameter("inputStyle", findString(inputStyle));
  }

  /**
   * These overrides only delegate to the superclass. They exist to attach the tag attribute
   * metadata to each inherited setter.
   */
  @Override
  @StrutsTagAttribute(name = "columnWidth", description = "设置layout为column布局的时候自定义占用容器行宽度百分比，可设置值为0-1之间的小数，如:0.1则表示占该行的1/10", type = "String", rtexprvalue = true)
  public void setColumnWidth(String columnWidth) {
    super.setColumnWidth(columnWidth);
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
  @StrutsTagAttribute(name = "key", description = "组件的label标签,不支持html标签", type = "String", rtexprvalue = true)
  public void setKey(String key) {
    super.setKey(key);
  }

  @Override
  @StrutsTagAttribute(name = "name", description = "组件的name属性，一般可以不设置，系统会根据id自动生成类似dto['id']这样的名称，如果你自己设置的了name属性，那么将以您设置的为准，如果你没有以dto方式设置，后台将不能通过dto来获取数据", type = "String", rtexprvalue = true)
  public void setName(String name) {
    super.setName(name);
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

  @Override
  @StrutsTagAttribute(name = "onKeydown", description = "onKeydown，当按下键盘是调用，此处填写函数调用如onClick=‘fnKeydown(this)'", type = "String")
  public void setOnKeydown(String onKeydown) {
    super.setOnKeydown(onKeydown);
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

  @Override
  @StrutsTagAttribute(name = "toolTip", description = "鼠标移过提示文本", type = "Boolean", rtexprvalue = true)
  public void setToolTip(String toolTip) {
    super.setToolTip(toolTip);
  }

  @Override
  @StrutsTagAttribute(name = "value", description = "组件页面初始化的时候的默认值", type = "String", rtexprvalue = true)
  public void setValue(String value) {
    super.setValue(value);
  }

  /**
   * Setters for this class's own attributes only store the raw string. Nothing is evaluated until
   * evaluateExtraParams runs.
   */
  @StrutsTagAttribute(name = "labelWidth", description = "label及key占的宽度，如labelWidth=\"120\"", type = "String")
  public void setLabelWidth(String labelWidth) {
    this.labelWidth = labelWidth;
  }

  @StrutsTagAttribute(name = "labelStyle", description = "label自定义样式", type = "String")
  public void setLabelStyle(String labelStyle) {
    this.labelStyle = labelStyle;
  }

  @StrutsTagAttribute(name = "precision", description = "小数位数，如precision=\"2\",默认小数位为0", type = "String")
  public void setPrecision(String precision) {
    this.precision = precision;
  }

  @StrutsTagAttribute(name = "max", description = "最大值", type = "String")
  public void setMax(String max) {
    this.max = max;
  }

  @StrutsTagAttribute(name = "min", description = "最小值", type = "String")
  public void setMin(String min) {
    this.min = min;
  }

  @StrutsTagAttribute(name = "readOnly", description = "true/false,设置为只读，默认为false", type = "String")
  public void setReadOnly(String readOnly) {
    this.readOnly = readOnly;
  }

  @StrutsTagAttribute(name = "asAamount", description = "true/false,设置数字显示为金额，每三位用逗号隔开。默认为false", type = "String")
  public void setAsAamount(String asAamount) {
    this.asAamount = asAamount;
  }

  @StrutsTagAttribute(name = "amountPre", description = "String,当asAamount设置为true的时候可以设置金额前面追加的符号，比如￥或$等", type = "String")
  public void setAmountPre(String amountPre) {
    this.amountPre = amountPre;
  }

  @StrutsTagAttribute(name = "numberRound", description = "true/false,当numberRound设置为true时表示四舍五入,false表示不四舍五入,默认true", type = "String")
  public void setNumberRound(String numberRound) {
    this.numberRound = numberRound;
  }

  @StrutsTagAttribute(name = "alignLeft", description = "true/false,设置数字是否居左显示。默认为false", type = "String")
  public void setAlignLeft(String alignLeft) {
    this.alignLeft = alignLeft;
  }

  @StrutsTagAttribute(name = "cssInput", description = "单独设置input元素的css样式,例如:cssInput=\"font-size:20px;color:red\"", type = "String")
  public void setCssInput(String cssInput) {
    this.cssInput = cssInput;
  }

  /**
   * The popup tip setters assign the inherited fields directly instead of calling the superclass
   * setters.
   */
  @Override
  @StrutsTagAttribute(name = "bpopTipMsg", description = "鼠标移过输入对象pop提示文本", type = "String", rtexprvalue = true)
  public void setBpopTipMsg(String bpopTipMsg) {
    this.bpopTipMsg = bpopTipMsg;
  }

  @Override
  @StrutsTagAttribute(name = "bpopTipWidth", description = "鼠标移过输入对象pop提示文本框的固定宽度，默认自适应大小", type = "String", rtexprvalue = true)
  public void setBpopTipWidth(String bpopTipWidth) {
    this.bpopTipWidth = bpopTipWidth;
  }

  @Override
  @StrutsTagAttribute(name = "bpopTipHeight", description = "鼠标移过输入对象pop提示文本框的固定高度，默认自适应大小", type = "String", rtexprvalue = true)
  public void setBpopTipHeight(String bpopTipHeight) {
    this.bpopTipHeight = bpopTipHeight;
  }

  @Override
  @StrutsTagAttribute(name = "bpopTipPosition", description = "鼠标移过输入对象pop提示文本框的默认位置{top,left,right,bottom}，默认top", type = "String", rtexprvalue = true)
  public void setBpopTipPosition(String bpopTipPosition) {
    this.bpopTipPosition = bpopTipPosition;
  }

  @StrutsTagAttribute(name = "softkeyboard", description = "是否显示软键盘", type = "String", rtexprvalue = true)
  public void setSoftkeyboard(String softkeyboard) {
    this.softkeyboard = softkeyboard;
  }

  public void setFormat(String format) {
    this.format = format;
  }

  /**
   * Getters return the stored strings. After evaluateExtraParams, getLabelStyle returns the
   * combined label style, not the value set by the tag.
   */
  public String getAsAamount() {
    return asAamount;
  }

  public String getAmountPre() {
    return amountPre;
  }

  public String getLabelWidth() {
    return labelWidth;
  }

  public String getLabelStyle() {
    return labelStyle;
  }

  public String getPrecision() {
    return precision;
  }

  public String getMax() {
    return max;
  }

  public String getMin() {
    return min;
  }

  public String getReadOnly() {
    return readOnly;
  }

  public String getFormat() {
    return format;
  }

  public String getNumberRound() {
    return numberRound;
  }

  public String getAlignLeft() {
    return alignLeft;
  }

}
