/*
 * Turns the attributes of a Struts "date" tag into template parameters for a date, year-month,
 * year, period or date-time input. Setters store each attribute as a raw string, where null means
 * absent. evaluateExtraParams then runs after the superclass's own parameters and resolves those
 * strings against the value stack. It derives css classes, a validType rule with optional bounds,
 * and an id and name when they are missing. The mode is chosen in one fixed priority order:
 * datetime, dateMonth, dateYear, issue, else plain date. The same order picks the bound format,
 * the validType prefix and the input css class. The initial value is looked up by id in the page
 * ResultBean, then the request, then the session. evaluateExtraParams rewrites several fields in
 * place, including labelStyle, cssClass, cssStyle, max, min, id and name.
 */
package com.pelronor.ta3.view.components;

import com.opensymphony.xwork2.util.ValueStack;
import com.pelronor.sysframework.app.domain.jsonmodel.ResultBean;
import com.pelronor.ta3.view.util.TagUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Random;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts2.views.annotations.StrutsTag;
import org.apache.struts2.views.annotations.StrutsTagAttribute;

/**
 * The annotation declares the JSP tag "date" with an empty body, backed by the tag class named
 * there. That tag class hands its attributes to this component through the setters below.
 */
@StrutsTag(name = "date", tldBodyContent = "empty", tldTagClass = "com.pelronor.ta3.view.tag.TaDatefieldTag", description = "日期或日期时间框")
public class TaDatefield extends AbstractInputElement {
    /**
     * Returned by getDefaultTemplate as the template name used to render this component.
     */
    public static final String TEMPLATE = "tadatefield";
    public static final String COMPONENT_NAME = TaDatefield.class.getName();
    /**
     * Shared by every instance and used only to build an id when the tag gives none.
     */
    private static final transient Random RANDOM = new Random();
    protected String labelWidth;
    protected String labelStyle;

    /**
     * Each mode flag counts only when it equals "true" exactly. A value such as "TRUE" leaves the
     * field in plain date mode.
     */
    protected String datetime;
    protected String max;
    protected String min;
    /**
     * Both spellings are kept. Each is forwarded under its own key, and each adds " readonly" to
     * the input style, so setting both gives "textinput readonly readonly".
     */
    protected String readonly;
    protected String readOnly;
    protected String showSelectPanel;
    protected String isFocusShowPanel;
    protected String issue;
    protected String dateMonth;
    protected String dateYear;
    protected String cssInput;
    /**
     * Only "left" and "right" change a bound. Any non-null value is still forwarded as nowTime.
     */
    protected String validNowTime;

    public TaDatefield(ValueStack stack, HttpServletRequest request, HttpServletResponse response) {
        super(stack, request, response);
    }

    @Override
    protected String getDefaultTemplate() {
        return TEMPLATE;
    }

    @Override
    public void evaluateExtraParams() {
        super.evaluateExtraParams();
        // These attributes may hold expressions, so findString resolves them before they are
        // passed on.
        if (null != cssInput) {
            addParameter("cssInput", findString(cssInput));
        }
        if (null != datetime) {
            addParameter("datetime", findString(datetime));
        }
        if (null != issue) {
            addParameter("issue", findString(issue));
        }
        if (labelWidth != null) {
            addParameter("labelWidth", findString(labelWidth));
        }
        // A label style absorbs the label width. For example, labelStyle "color:red" with
        // labelWidth "80" becomes "color:red;width:80px". Without a width it becomes "color:red;"
        // with a trailing separator.
        if (labelStyle != null) {
            String lwidth = "";
            if (labelWidth != null)
                lwidth = "width:" + findString(labelWidth) + "px";
            labelStyle = findString(labelStyle) + ";" + lwidth;
            addParameter("labelStyle", findString(labelStyle));
        } else if (labelWidth != null) {
            addParameter("labelStyle", "width:" + findString(labelWidth) + "px");
        }
        // dateMonth and dateYear are forwarded as written, without evaluation, unlike datetime and
        // issue above.
        if (dateMonth != null) {
            addParameter("dateMonth", dateMonth);
        }
        if (dateYear != null) {
            addParameter("dateYear", dateYear);
        }

        //处理cssClass,这里默认加上fielddiv的容器样式
        if (null != cssClass) {
            // The container class "fielddiv" always comes first. For example, cssClass
            // "no-padding" is emitted as "fielddiv no-padding", and an absent cssClass gives
            // "fielddiv" alone.
            cssClass = "fielddiv " + findString(cssClass);
            addParameter("cssClass", findString(cssClass));
        } else {
            addParameter("cssClass", "fielddiv");
        }
        //关于display属性，就是对于cssStyle的设置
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
        // validNowTime "left" replaces any max attribute with the current moment, so the field
        // cannot exceed now; the format follows the same mode priority as validType. Example: a
        // plain date field on the first of March yields max "yyyy-MM-dd" text for that day.
        if (null != validNowTime && "left".equals(validNowTime)) {
            // The current moment comes from the default time zone, and each format pattern follows
            // the mode order used everywhere else.
            Date cldate = Calendar.getInstance().getTime();
            if ("true".equals(datetime)) {
                max = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(cldate);

            } else if ("true".equals(dateMonth)) {
                max = new SimpleDateFormat("yyyy-MM").format(cldate);
            } else if ("true".equals(dateYear)) {
                max = new SimpleDateFormat("yyyy").format(cldate);
            } else if ("true".equals(issue)) {
                max = new SimpleDateFormat("yyyyMM").format(cldate);
            } else {
                max = new SimpleDateFormat("yyyy-MM-dd").format(cldate);
            }
        }
        // validNowTime "right" replaces any min attribute with the current moment, so the field
        // cannot precede now, with the same mode priority as the "left" branch.
        if (null != validNowTime && "right".equals(validNowTime)) {
            // Overwriting min here happens before validType is built below, so the tag's own min
            // never reaches the template when "right" is set.
            Date cldate = Calendar.getInstance().getTime();
            if ("true".equals(datetime)) {
                min = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(cldate);
            } else if ("true".equals(dateMonth)) {
                min = new SimpleDateFormat("yyyy-MM").format(cldate);
            } else if ("true".equals(dateYear)) {
                min = new SimpleDateFormat("yyyy").format(cldate);
            } else if ("true".equals(issue)) {
                min = new SimpleDateFormat("yyyyMM").format(cldate);
            } else {
                min = new SimpleDateFormat("yyyy-MM-dd").format(cldate);
            }
        }
        // Forwarded unevaluated by value; findString resolves it, so an expression here yields its
        // result.
        if (validNowTime != null) {
            addParameter("nowTime", findString(validNowTime));
        }
        // validType is the mode name followed by a bracketed, quoted min and max. A missing bound
        // is written as an empty string. For example, a date field with min "2020-01-01" and no
        // max gives date['2020-01-01',''].
        if (null != max && null != min) {
            if ("true".equals(datetime)) {
                addParameter("validType", "datetime['" + findString(min) + "','" + findString(max) + "']");
            } else if ("true".equals(dateMonth)) {
                addParameter("validType", "dateMonth['" + findString(min) + "','" + findString(max) + "']");
            } else if ("true".equals(dateYear)) {
                addParameter("validType", "dateYear['" + findString(min) + "','" + findString(max) + "']");
            } else if ("true".equals(issue)) {
                addParameter("validType", "issue['" + findString(min) + "','" + findString(max) + "']");
            } else {
                addParameter("validType", "date['" + findString(min) + "','" + findString(max) + "']");
            }
        } else if (null == max && null != min) {
            if ("true".equals(datetime)) {
                addParameter("validType", "datetime['" + findString(min) + "','']");
            } else if ("true".equals(dateMonth)) {
                addParameter("validType", "dateMonth['" + findString(min) + "','']");
            } else if ("true".equals(dateYear)) {
                addParameter("validType", "dateYear['" + findString(min) + "','']");
            } else if ("true".equals(issue)) {
                addParameter("validType", "issue['" + findString(min) + "','']");
            } else {
                addParameter("validType", "date['" + findString(min) + "','']");
            }
        } else if (null != max && null == min) {
            if ("true".equals(datetime)) {
                addParameter("validType", "datetime['','" + findString(max) + "']");
            } else if ("true".equals(dateMonth)) {
                addParameter("validType", "dateMonth['','" + findString(max) + "']");
            } else if ("true".equals(dateYear)) {
                addParameter("validType", "dateYear['','" + findString(max) + "']");
            } else if ("true".equals(issue)) {
                addParameter("validType", "issue['','" + findString(max) + "']");
            } else {
                addParameter("validType", "date['','" + findString(max) + "']");
            }
        } else {
            // With neither bound, only the bare mode name is emitted, so validation checks the
            // format alone.
            if ("true".equals(datetime)) {
                addParameter("validType", "datetime");
            } else if ("true".equals(dateMonth)) {
                addParameter("validType", "dateMonth");
            } else if ("true".equals(dateYear)) {
                addParameter("validType", "dateYear");
            } else if ("true".equals(issue)) {
                addParameter("validType", "issue");
            } else {
                addParameter("validType", "date");
            }
        }
        // The bounds are also emitted on their own, after any replacement by validNowTime.
        if (max != null) {
            addParameter("max", findString(max));
        }
        if (min != null) {
            addParameter("min", findString(min));
        }
        if (null != readonly) {
            addParameter("readonly", findString(readonly));
        }
        if (null != readOnly) {
            addParameter("readOnly", findString(readOnly));
        }
        // Panel flags are forwarded as written, without evaluation.
        if (null != showSelectPanel) {
            addParameter("showSelectPanel", showSelectPanel);
        }
        if (null != isFocusShowPanel) {
            addParameter("isFocusShowPanel", isFocusShowPanel);
        }
        //id、name、value的手动定义
        if (id == null || id.length() == 0) {
            // Math.abs cannot negate Integer.MIN_VALUE, so that one value is mapped to MAX_VALUE
            // instead. The suffix is then always non-negative, giving ids such as "tadate_12345".
            int random = RANDOM.nextInt();
            if (random == Integer.MIN_VALUE) {
                random = Integer.MAX_VALUE;
            } else {
                random = Math.abs(random);
            }
            this.id = "tadate_" + String.valueOf(random);
            addParameter("id", id);
        }
        if (name == null || "".equals(name)) {
            // The default name wraps the id in dto form. For example, id "birthDate" gives
            // dto['birthDate'].
            name = "dto['" + findString(id) + "']";
            addParameter("name", name);
        }
        //获取pageResultBean
        ResultBean pageResultBean = TagUtil.getResultBean(stack);
        boolean fromData = false;
        if (pageResultBean != null) {
            Object initValue = (pageResultBean.getFieldData() == null) ? null : pageResultBean.getFieldData().get(id);
            //判断pageResultBean里面是否有设置的值,如果有，那么value=传递过来的值
            if (initValue != null) {
                // A non-empty entry overrides even a value set on the tag. An empty string is
                // skipped, so the tag value survives.
                if (!"".equals(initValue)) {
                    value = initValue.toString();
                    fromData = true;
                }
            }
        }
        /*
        * 处理value: value仍为空时取request中同名属性，
        * 仍为空时再取session中同名属性
        * */
        if (value == null || "".equals(value)) {
            // The request is consulted only when no value has been found yet. The session comes
            // after it, and each attribute is converted with toString.
            if (request.getAttribute(id) != null) {
                value = request.getAttribute(id).toString();
                fromData = true;
            }
        }
        if (value == null || "".equals(value)) {
            if (request.getSession().getAttribute(id) != null) {
                value = request.getSession().getAttribute(id).toString();
                fromData = true;
            }
        }
        // An empty value is never emitted, so the template sees no value parameter at all. Values
        // taken from data are used as they are; only a tag value is evaluated.
        if (value != null && !"".equals(value)) {
            // fromData stops request, session or bean content from being evaluated as an
            // expression.
            addParameter("value", fromData ? value : findString(value));
        }
        // Any non-null flag other than "false" counts as set, including an empty string. For
        // example, readonly "true" with dateMonth "true" gives "textinput readonly
        // dateMonthfield".
        String inputStyle = "textinput";
        if (null != readonly && !"false".equals(readonly)) {
            inputStyle = inputStyle + " readonly";
        }
        if (null != readOnly && !"false".equals(readOnly)) {
            inputStyle = inputStyle + " readonly";
        }
        if (null != disabled && !"false".equals(disabled)) {
            inputStyle = inputStyle + " disabled";
        }
        // The suffix follows the same mode priority, so datetime wins when several flags are
        // "true".
        if ("true".equals(datetime)) {
            inputStyle = inputStyle + " datetimefield";
        } else if ("true".equals(dateMonth)) {
            inputStyle = inputStyle + " dateMonthfield";
        } else if ("true".equals(dateYear)) {
            inputStyle = inputStyle + " dateYearfield";
        } else if ("true".equals(issue)) {
            inputStyle = inputStyle + " issuefield";
        } else {
            inputStyle = inputStyle + " datefield";
        }
        addParameter("inputStyle", findString(inputStyle));
    }

    @Override
    @StrutsTagAttribute(name = "id", description = "组件id，页面唯一", type = "String", required = true, rtexprvalue = true)
    public void setId(String id) {
        this.id = id;
    }

    @Override
    @StrutsTagAttribute(name = "columnWidth", description = "设置layout为column布局的时候自定义占用宽度百分比，可设置值为0-1之间的小数，如:0.1", type = "String", rtexprvalue = true)
    public void setColumnWidth(String columnWidth) {
        super.setColumnWidth(columnWidth);
    }

    @Override
    @StrutsTagAttribute(name = "cssClass", description = "给该组件添加自定义样式class，如:cssClass=\"no-padding\"", type = "String")
    public void setCssClass(String cssClass) {
        super.setCssClass(cssClass);
    }

    @Override
    @StrutsTagAttribute(name = "cssStyle", description = "给该组件添加自定义样式，如:cssStyle=\"padding-top：10px\"", type = "String")
    public void setCssStyle(String cssStyle) {
        super.setCssStyle(cssStyle);
    }

    @Override
    @StrutsTagAttribute(name = "key", description = "组件的label标签", type = "String", rtexprvalue = true)
    public void setKey(String key) {
        super.setKey(key);
    }

    @Override
    @StrutsTagAttribute(name = "span", description = "当该组件被父容器作为column方式布局的时候，设置span表明当前组件需要占用多少列", type = "String", rtexprvalue = true)
    public void setSpan(String span) {
        // Stored directly in the inherited field rather than through the superclass setter.
        this.span = span;
    }

    @StrutsTagAttribute(name = "labelWidth", description = "设置label的宽度", type = "String")
    public void setLabelWidth(String labelWidth) {
        // Read twice in evaluateExtraParams: once as its own parameter and once when building the
        // label style.
        this.labelWidth = labelWidth;
    }

    @Override
    @StrutsTagAttribute(name = "toolTip", description = "鼠标移过提示文本", type = "Boolean", rtexprvalue = true)
    public void setToolTip(String toolTip) {
        // The annotation's Boolean type is tag metadata only; the text is stored unchanged.
        this.toolTip = toolTip;
    }

    @Override
    @StrutsTagAttribute(name = "name", description = "组件的name属性，一般可以不设置，系统会根据id自动生成类似dto['id']这样的名称，如果你自己设置的了name属性，那么将以您设置的为准如果你没有以dto方式设置，后台将不能通过dto来获取数据", type = "String", rtexprvalue = true)
    public void setName(String name) {
        this.name = name;
    }

    @Override
    @StrutsTagAttribute(name = "value", description = "组件页面初始化的时候的默认值", type = "String", rtexprvalue = true)
    public void setValue(String value) {
        this.value = value;
    }

    @Override
    @StrutsTagAttribute(name = "required", description = "设置是否必输", type = "String", rtexprvalue = true)
    public void setRequired(String required) {
        // Stored only; this class emits nothing for it, leaving any use to the superclass.
        this.required = required;
    }

    @Override
    @StrutsTagAttribute(name = "display", description = "设置是否显示，默认为显示：true", type = "Boolean", rtexprvalue = true)
    public void setDisplay(String display) {
        // Only "false" and "none" hide the field; see the cssStyle handling.
        this.display = display;
    }

    @StrutsTagAttribute(name = "datetime", description = "是否显示时分秒", type = "Boolean")
    public void setDatetime(String datetime) {
        // Takes priority over dateMonth, dateYear and issue whenever it equals "true".
        this.datetime = datetime;
    }

    @StrutsTagAttribute(name = "readonly", description = "设置是否只读", type = "Boolean")
    public void setReadonly(String readonly) {
        this.readonly = readonly;
    }

    @StrutsTagAttribute(name = "readOnly", description = "设置是否只读", type = "Boolean")
    public void setReadOnly(String readOnly) {
        this.readOnly = readOnly;
    }

    @StrutsTagAttribute(name = "max", description = "设置日期最大值", type = "String")
    public void setMax(String max) {
        // Replaced by the current moment when validNowTime is "left".
        this.max = max;
    }

    @StrutsTagAttribute(name = "min", description = "设置日期最小值", type = "String")
    public void setMin(String min) {
        // Replaced by the current moment when validNowTime is "right".
        this.min = min;
    }

    @Override
    @StrutsTagAttribute(name = "disabled", description = "设置页面初始化的时候改组件不可用，同时表单提交时不会传值到后台", type = "String", rtexprvalue = true)
    public void setDisabled(String disabled) {
        // Any non-null value other than "false" adds the " disabled" input class.
        this.disabled = disabled;
    }

    @Override
    @StrutsTagAttribute(name = "onClick", description = "日期框点击事件，例如:onClick=\"fnClick()\"", type = "String")
    public void setOnClick(String onClick) {
        this.onClick = onClick;
    }

    @Override
    @StrutsTagAttribute(name = "onChange", description = "日期框change事件", type = "String")
    public void setOnChange(String onChange) {
        this.onChange = onChange;
    }

    @Override
    @StrutsTagAttribute(name = "onFocus", description = "onFocus", type = "String")
    public void setOnFocus(String onFocus) {
        this.onFocus = onFocus;
    }

    @Override
    public void setOnKeydown(String onKeydown) {
        this.onKeydown = onKeydown;
    }

    @Override
    @StrutsTagAttribute(name = "onBlur", description = "onBlur", type = "String")
    public void setOnBlur(String onBlur) {
        this.onBlur = onBlur;
    }

    @StrutsTagAttribute(name = "showSelectPanel", description = "true/false。默认false,设置是否显示选择面板", type = "String")
    public void setShowSelectPanel(String showSelectPanel) {
        this.showSelectPanel = showSelectPanel;
    }

    public void setLabelStyle(String labelStyle) {
        // Has no tag-attribute annotation here; it is combined with labelWidth at evaluation time.
        this.labelStyle = labelStyle;
    }

    public String getDateMonth() {
        // Returns the attribute exactly as set, not evaluated.
        return dateMonth;
    }

    @StrutsTagAttribute(name = "dateMonth", description = "年月日期格式，true/false。YYYY-MM", type = "String")
    public void setDateMonth(String dateMonth) {
        this.dateMonth = dateMonth;
    }

    public String getDateYear() {
        // Returns the attribute exactly as set, not evaluated.
        return dateYear;
    }

    @StrutsTagAttribute(name = "dateYear", description = "年日期格式，true/false。YYYY", type = "String")
    public void setDateYear(String dateYear) {
        this.dateYear = dateYear;
    }

    @StrutsTagAttribute(name = "issue", description = "期号格式,true/false。YYYYMM", type = "String")
    public void setIssue(String issue) {
        // Issue mode formats bounds as "yyyyMM", with no separator, when validNowTime supplies
        // them.
        this.issue = issue;
    }

    @StrutsTagAttribute(name = "cssInput", description = "单独设置input元素的css样式,例如:cssInput=\"font-size:20px;color:red\"", type = "String")
    public void setCssInput(String cssInput) {
        // Emitted as its own parameter, separate from the container's cssStyle.
        this.cssInput = cssInput;
    }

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

    @StrutsTagAttribute(name = "isFocusShowPanel", description = "是否聚焦时显示选择面板，默认为true", type = "Boolean", rtexprvalue = true)
    public void setIsFocusShowPanel(String isFocusShowPanel) {
        // Forwarded as written; this class supplies no default.
        this.isFocusShowPanel = isFocusShowPanel;
    }

    @StrutsTagAttribute(name = "validNowTime", description = "left/right,验证时间,left表示不能大于当前时间，right表示不能小于当前时间", type = "String", rtexprvalue = true)
    public void setValidNowTime(String validNowTime) {
        // "left" caps the field at now and "right" floors it at now, each overriding the tag's own
        // bound.
        this.validNowTime = validNowTime;
    }
}
