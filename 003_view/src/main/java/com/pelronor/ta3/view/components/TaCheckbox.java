/*
 * Builds the render parameters for one checkbox, which the "tacheckbox" template then draws. Tag
 * attributes arrive as strings through the annotated setters, so they must all be set before
 * evaluateExtraParams runs. That method decides whether the box is checked by looking in three
 * sources: field data in the ResultBean from the value stack, then a request attribute, then a
 * session attribute. It looks first under the id of an enclosing TaCheckboxGroup and then under
 * the box's own id. If none was given, it also supplies an id and a dto-style name.
 */
package com.pelronor.ta3.view.components;

import com.opensymphony.xwork2.util.ValueStack;
import com.pelronor.sysframework.app.domain.jsonmodel.ResultBean;
import com.pelronor.ta3.view.util.TagUtil;

import java.util.Objects;
import java.util.Random;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts2.views.annotations.StrutsTag;
import org.apache.struts2.views.annotations.StrutsTagAttribute;

@StrutsTag(
        name = "checkbox",
        tldBodyContent = "empty",
        tldTagClass = "com.pelronor.ta3.view.tag.TaCheckboxTag",
        description = "checkbox组件"
)
public class TaCheckbox extends AbstractInputElement {
    public static final String COMPONENT_NAME = TaCheckbox.class.getName();
    public static final String TEMPLATE = "tacheckbox";
    /**
     * Raw attribute text; only the exact string "true" marks the box checked in
     * evaluateExtraParams.
     */
    protected String checked;
    protected String labelStyle;
    /**
     * Shared by every instance and used only to build fallback ids when no id was given.
     */
    private static final transient Random RANDOM = new Random();
    /**
     * Only the exact string "true" emits the readOnly parameter; "TRUE", "1" or null leave it out.
     */
    protected String readOnly;

    public String getDisabled() {
        return this.disabled;
    }

    @StrutsTagAttribute(
            name = "disabled",
            description = "true/false,默认false，设置是否不可用",
            type = "String"
    )
    public void setDisabled(String disabled) {
        this.disabled = disabled;
    }

    public String getReadOnly() {
        return this.readOnly;
    }

    @StrutsTagAttribute(
            name = "readOnly",
            description = "true/false,默认false，设置是否为只读",
            type = "String"
    )
    public void setReadOnly(String readOnly) {
        this.readOnly = readOnly;
    }

    public TaCheckbox(ValueStack stack, HttpServletRequest request, HttpServletResponse response) {
        super(stack, request, response);
    }

    protected String getDefaultTemplate() {
        return TEMPLATE;
    }

    public void evaluateExtraParams() {
        super.evaluateExtraParams();
        // The bean may be null; each lookup below guards against that and against null field data.
        ResultBean rb = TagUtil.getResultBean(this.stack);
        // With no enclosing group, groupName stays null and only the box's own id is consulted
        // below.
        TaCheckboxGroup checkGroup = (TaCheckboxGroup) this.findAncestor(TaCheckboxGroup.class);
        String groupName = null;
        if (checkGroup != null) {
            groupName = checkGroup.getId();
            Object groupValue = null;
            if (rb != null) {
                Object fieldValue = rb.getFieldData() == null ? null : rb.getFieldData().get(groupName);
                if (fieldValue != null && !"".equals(fieldValue)) {
                    groupValue = fieldValue;
                }
            }

            // Request and session values are read only when this box has a non-empty value. Each
            // later source replaces the earlier one, so the order of precedence is session, then
            // request, then field data.
            if (this.value != null && !"".equals(this.value) && this.request.getAttribute(groupName) != null) {
                groupValue = this.request.getAttribute(groupName);
            }

            if (this.value != null && !"".equals(this.value) && this.request.getSession().getAttribute(groupName) != null) {
                groupValue = this.request.getSession().getAttribute(groupName);
            }

            // The group value may be a single String of comma-separated values, such as "1,3", or a
            // String[], for example from a multi-valued submission. Any other type leaves the box
            // unchecked.
            if (groupValue != null) {
                if (groupValue instanceof String) {
                    // Both sides are wrapped in commas so that only whole entries match. For
                    // example, a group value of "1,3" becomes ",1,3,", which contains ",3," for
                    // value "3" but not ",13," for value "13". A null value is replaced by a run
                    // of spaces before the search.
                    if (("," + groupValue + ",").indexOf("," + (this.value == null ? "      " : this.value) + ",") >= 0) {
                        this.addParameter("checked", "checked");
                    }
                } else if (groupValue instanceof String[]) {
                    String[] valArr = (String[]) groupValue;

                    for (int i = 0; i < valArr.length; ++i) {
                        // Objects.equals compares without throwing when an array entry or this
                        // value is null, and the loop stops at the first match.
                        if (Objects.equals(valArr[i], this.value)) {
                            this.addParameter("checked", "checked");
                            break;
                        }
                    }
                }
            }
        }

        // Any non-empty field value under the box's own id checks it, whatever that value is. For
        // example, field data of "0" still checks the box.
        Boolean isChecked = false;
        if (this.id != null) {
            if (rb != null) {
                Object fieldValue = rb.getFieldData() == null ? null : rb.getFieldData().get(this.id);
                if (fieldValue != null && !"".equals(fieldValue)) {
                    isChecked = true;
                }
            }

            if (this.value != null && !"".equals(this.value) && this.request.getAttribute(this.id) != null) {
                isChecked = this.request.getAttribute(this.id) != null;
            }

            if (this.value != null && !"".equals(this.value) && this.request.getSession().getAttribute(this.id) != null) {
                isChecked = this.request.getSession().getAttribute(this.id) != null;
            }

            if (isChecked) {
                this.addParameter("checked", "checked");
            }
        }

        // An explicit checked="true" adds the parameter regardless of the data lookups above.
        if (null != this.checked && "true".equals(this.checked)) {
            this.addParameter("checked", this.findString(this.checked));
        }

        if (null != this.labelStyle) {
            this.addParameter("labelStyle", this.findString(this.labelStyle));
        }

        if (null != this.onClick) {
            this.addParameter("onclick", this.findString(this.onClick));
        }

        // This runs after the id-based lookup, so a generated id is never looked up in field data,
        // the request or the session.
        if (this.id == null || this.id.length() == 0) {
            int number = RANDOM.nextInt();
            // Math.abs(Integer.MIN_VALUE) stays negative, so that one value is mapped to MAX_VALUE
            // to keep the suffix non-negative. For example, -42 yields "tacheckbox_42".
            number = number == Integer.MIN_VALUE ? Integer.MAX_VALUE : Math.abs(number);
            this.id = "tacheckbox_" + String.valueOf(number);
            this.addParameter("id", this.id);
        }

        // Hides the box by appending to any existing style. For example, "color:red" becomes
        // "color:red;;display:none;".
        if ("false".equals(this.display) || "none".equals(this.display)) {
            if (this.cssStyle == null) {
                this.cssStyle = "display:none;";
            } else {
                this.cssStyle += ";display:none;";
            }
        }

        if (this.cssStyle != null) {
            this.addParameter("cssStyle", this.findString(this.cssStyle));
        }

        if ("true".equals(this.readOnly)) {
            this.addParameter("readOnly", "true");
        }

        if ("true".equals(this.disabled)) {
            this.addParameter("disabled", "true");
        }

        // A name given through the tag is left as is. Inside group "hobby", every box gets
        // dto['hobby'] and so they share one field name. Outside a group, the box's own id is
        // used, which the fallback above has already filled, e.g. dto['tacheckbox_42'].
        if (null == this.name) {
            if (groupName == null) {
                this.addParameter("name", "dto['" + this.id + "']");
            } else {
                this.addParameter("name", "dto['" + groupName + "']");
            }
        }

    }

    @StrutsTagAttribute(
            name = "id",
            description = "设置组件id，页面唯一",
            type = "String",
            rtexprvalue = true
    )
    public void setId(String id) {
        super.setId(id);
    }

    @StrutsTagAttribute(
            name = "key",
            description = "设置标题，不支持html格式文本",
            type = "String",
            rtexprvalue = true,
            required = true
    )
    public void setKey(String key) {
        super.setKey(key);
    }

    @StrutsTagAttribute(
            name = "onClick",
            description = "单击事件,比如onClick=\"fnOnClick()\",在javascript中，function fnOnClick(){alert(111)}",
            type = "Function"
    )
    public void setOnclick(String onClick) {
        this.onClick = onClick;
    }

    @StrutsTagAttribute(
            name = "span",
            description = "当该容器被父容器作为column方式布局的时候，设置span表明当前组件需要占用多少列",
            type = "String",
            rtexprvalue = true
    )
    public void setSpan(String span) {
        this.span = span;
    }

    /**
     * Declared as Boolean for the tag library but stored as text; see the "true" comparison in
     * evaluateExtraParams.
     */
    @StrutsTagAttribute(
            name = "checked",
            description = "true/false,设置是否被选中，默认为false",
            type = "Boolean"
    )
    public void setChecked(String checked) {
        this.checked = checked;
    }

    @StrutsTagAttribute(
            name = "labelStyle",
            description = "设置label的样式，例如：labelStyle=\"font-size:16px\"",
            type = "String"
    )
    public void setLabelStyle(String labelStyle) {
        this.labelStyle = labelStyle;
    }

    @StrutsTagAttribute(
            name = "name",
            description = "组件的name属性，一般可以不设置，系统会根据id自动生成类似dto['id']这样的名称，如果你自己设置的了name属性，那么将以您设置的为准如果你没有以dto方式设置，后台将不能通过dto来获取数据",
            type = "String",
            rtexprvalue = true
    )
    public void setName(String name) {
        this.name = name;
    }

    /**
     * Besides being the initial value, it is matched against group values and, when non-empty,
     * enables the request and session lookups.
     */
    @StrutsTagAttribute(
            name = "value",
            description = "组件页面初始化的时候的默认值",
            type = "String",
            rtexprvalue = true
    )
    public void setValue(String value) {
        this.value = value;
    }

    @StrutsTagAttribute(
            name = "required",
            description = "设置是否必选",
            type = "String",
            rtexprvalue = true
    )
    public void setRequired(String required) {
        this.required = required;
    }

    @StrutsTagAttribute(
            name = "bpopTipMsg",
            description = "鼠标移过输入对象pop提示文本",
            type = "String",
            rtexprvalue = true
    )
    public void setBpopTipMsg(String bpopTipMsg) {
        this.bpopTipMsg = bpopTipMsg;
    }

    @StrutsTagAttribute(
            name = "bpopTipWidth",
            description = "鼠标移过输入对象pop提示文本框的固定宽度，默认自适应大小",
            type = "String",
            rtexprvalue = true
    )
    public void setBpopTipWidth(String bpopTipWidth) {
        this.bpopTipWidth = bpopTipWidth;
    }

    @StrutsTagAttribute(
            name = "bpopTipHeight",
            description = "鼠标移过输入对象pop提示文本框的固定高度，默认自适应大小",
            type = "String",
            rtexprvalue = true
    )
    public void setBpopTipHeight(String bpopTipHeight) {
        this.bpopTipHeight = bpopTipHeight;
    }

    @StrutsTagAttribute(
            name = "bpopTipPosition",
            description = "鼠标移过输入对象pop提示文本框的默认位置{top,left,right,bottom}，默认top",
            type = "String",
            rtexprvalue = true
    )
    public void setBpopTipPosition(String bpopTipPosition) {
        this.bpopTipPosition = bpopTipPosition;
    }
}
