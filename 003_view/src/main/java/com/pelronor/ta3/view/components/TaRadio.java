/*
 * Builds the template parameters for one radio input rendered by the taradio template.
 * evaluateExtraParams decides the checked state from several sources. First comes the value of an
 * enclosing TaRadioGroup, read from a ResultBean on the value stack and then from request and
 * session attributes. Next comes data keyed by the radio's own id, and last an explicit checked
 * attribute, so later sources replace earlier ones. It also generates an id when none is given,
 * hides the radio through cssStyle when display is false or none, and defaults the form name to
 * dto['...'] keyed by the group id or its own id. The setters only store attribute values for
 * evaluateExtraParams to read.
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

@StrutsTag(name = "radio", tldTagClass = "com.pelronor.ta3.view.tag.TaRadioTag", description = "Radio", tldBodyContent = "empty")
public class TaRadio extends AbstractInputElement {

    public static final String TEMPLATE = "taradio";
    public static final String COMPONENT_NAME = TaRadio.class.getName();
    /**
     * One generator shared by every instance, used only to make ids for radios that have none.
     */
    private final static transient Random RANDOM = new Random();

    /**
     * Raw attribute strings: checked and labelStyle are resolved with findString at evaluation,
     * while readonly is first compared literally against "true".
     */
    protected String checked;
    protected String labelStyle;
    protected String readonly;

    public TaRadio(ValueStack stack, HttpServletRequest request, HttpServletResponse response) {
        super(stack, request, response);
    }

    protected String getDefaultTemplate() {
        return TEMPLATE;
    }

    public void evaluateExtraParams() {
        super.evaluateExtraParams();
        // The ResultBean may be null, and so may its field-data map; each lookup below guards
        // against both.
        ResultBean resultBean = TagUtil.getResultBean(stack);
        // groupId stays null for a radio outside any TaRadioGroup, and that later decides the
        // default name.
        TaRadioGroup radioGroup = (TaRadioGroup) findAncestor(TaRadioGroup.class);
        String groupId = null;
        if (radioGroup != null) {
            groupId = radioGroup.getId();
            String groupValue = null;
            if (resultBean != null) {
                Object v = resultBean.getFieldData() == null ? null : resultBean.getFieldData().get(groupId);
                // Empty strings count as no value, so an empty stored group value never checks a
                // radio.
                if (v != null && !"".equals(v)) {
                    groupValue = v + "";
                }
            }
            // Request and then session attributes under the group id replace the field data,
            // session last, but only when this radio has a non-empty value; they are cast to
            // String, so they must hold Strings.
            if (value != null && !"".equals(value) && request.getAttribute(groupId) != null) {
                groupValue = (String) request.getAttribute(groupId);
            }
            if (value != null && !"".equals(value) && request.getSession().getAttribute(groupId) != null) {
                groupValue = (String) request.getSession().getAttribute(groupId);
            }
            // Exact string match: with group value "2", only the radio whose value is "2" gets
            // checked="checked".
            if (groupValue != null && groupValue.equals(value)) {
                addParameter("checked", "checked");
            }
        }
        // A second check keyed by the radio's own id: any non-empty field-data entry checks it,
        // and so does any request or session attribute under that id whatever its content, the
        // latter only when value is non-empty.
        Boolean isChecked = false;
        if (id != null) {
            if (resultBean != null) {
                Object v = resultBean.getFieldData() == null ? null : resultBean.getFieldData().get(id);
                if (v != null && !"".equals(v)) {
                    isChecked = true;
                }
            }
            if (value != null && !"".equals(value) && request.getAttribute(id) != null) {
                isChecked = request.getAttribute(id) != null ? true : false;
            }
            if (value != null && !"".equals(value) && request.getSession().getAttribute(id) != null) {
                isChecked = request.getSession().getAttribute(id) != null ? true : false;
            }
        }
        if (isChecked) {
            // Stores the findString result for "true", replacing any "checked" set from the group,
            // since parameters are kept by key.
            addParameter("checked", findString(isChecked.toString()));
        }

        // Applied last, so an explicit checked attribute wins over both derived states.
        if (null != checked) {
            addParameter("checked", findString(checked));
        }
        if (null != labelStyle) {
            addParameter("labelStyle", findString(labelStyle));
        }
        if (null != onClick) {
            addParameter("onclick", findString(onClick));
        }
        // Runs after the id-based check above, so a generated id never finds stored data.
        if (id == null || id.length() == 0) {
            int nextRandom = RANDOM.nextInt();
            // Math.abs(Integer.MIN_VALUE) is still negative, so that one value maps to MAX_VALUE;
            // for example, -42 gives "taradio_42".
            int j = nextRandom == Integer.MIN_VALUE ? Integer.MAX_VALUE : Math.abs(nextRandom);
            this.id = "taradio_" + String.valueOf(j);
            addParameter("id", this.id);
        }
        // A display of "false" or "none" appends display:none; for example, cssStyle "color:red"
        // becomes "color:red;display:none;".
        if ("false".equals(this.display) || "none".equals(this.display)) {
            if (cssStyle == null) {
                cssStyle = "display:none;";
            } else {
                cssStyle = cssStyle + ";display:none;";
            }
        }
        if (cssStyle != null) {
            addParameter("cssStyle", cssStyle);
        }
        // Only when no name is given: radios in one group all get dto['groupId'], so the browser
        // treats them as one exclusive set. A lone radio uses dto['its id'], which may be a
        // generated id.
        if (null == name) {
            if (groupId == null) {
                this.addParameter("name", "dto['" + this.id + "']");
            } else {
                this.addParameter("name", "dto['" + groupId + "']");
            }
        }
        // Any value other than exactly "true" leaves readonly unset.
        if (this.readonly != null && "true".equals(this.readonly)) {
            addParameter("readonly", findString(readonly));
        }
    }

    @StrutsTagAttribute(description = "给该组件添加自定义样式class，如:cssClass=\"no-padding\"")
    public void setCssClass(String cssClass) {
        super.setCssClass(cssClass);
    }

    @StrutsTagAttribute(description = "给该组件添加自定义样式，如:cssStyle=\"padding-top：10px\"")
    public void setCssStyle(String cssStyle) {
        super.setCssStyle(cssStyle);
    }

    @StrutsTagAttribute(rtexprvalue = true, description = "设置组件id")
    public void setId(String id) {
        super.setId(id);
    }

    @StrutsTagAttribute(rtexprvalue = true, description = "组件的label标签")
    public void setKey(String key) {
        super.setKey(key);
    }

    @StrutsTagAttribute(rtexprvalue = true, description = "组件的name属性，一般可以不设置，系统会根据id自动生成类似dto['id']这样的名称，如果你自己设置的了name属性，那么将以您设置的为准如果你没有以dto方式设置，后台将不能通过dto来获取数据")
    public void setName(String name) {
        super.setName(name);
    }

    @StrutsTagAttribute(rtexprvalue = true, description = "是否被选中")
    public void setChecked(String checked) {
        this.checked = checked;
    }

    @StrutsTagAttribute(description = "label自定义样式")
    public void setLabelStyle(String labelStyle) {
        this.labelStyle = labelStyle;
    }

    @StrutsTagAttribute(rtexprvalue = true, description = "设置是否显示，默认为显示：true", type = "Boolean")
    public void setDisplay(String display) {
        super.setDisplay(display);
    }

    @StrutsTagAttribute(description = "onClick")
    public void setOnClick(String onClick) {
        super.setOnClick(onClick);
    }

    @StrutsTagAttribute(rtexprvalue = true, description = "设置是否必输")
    public void setRequired(String required) {
        super.setRequired(required);
    }

    @StrutsTagAttribute(rtexprvalue = true, description = "当该容器被父容器作为column方式布局的时候，设置span表明当前组件需要占用多少列")
    public void setSpan(String span) {
        super.setSpan(span);
    }

    @StrutsTagAttribute(rtexprvalue = true, description = "true/false,设置radio只读")
    public void setReadonly(String readonly) {
        this.readonly = readonly;
    }

    /**
     * 鼠标移过提示文本
     */
    @StrutsTagAttribute(rtexprvalue = true, description = "鼠标移过提示文本", type = "Boolean")
    public void setToolTip(String toolTip) {
        super.setToolTip(toolTip);
    }

    @StrutsTagAttribute(rtexprvalue = true, description = "组件页面初始化的时候的默认值")
    public void setValue(String value) {
        super.setValue(value);
    }

    @StrutsTagAttribute(rtexprvalue = true, description = "鼠标移过输入对象pop提示文本")
    @Override
    public void setBpopTipMsg(String bpopTipMsg) {
        this.bpopTipMsg = bpopTipMsg;
    }

    @StrutsTagAttribute(rtexprvalue = true, description = "鼠标移过输入对象pop提示文本框的固定宽度，默认自适应大小")
    @Override
    public void setBpopTipWidth(String bpopTipWidth) {
        this.bpopTipWidth = bpopTipWidth;
    }

    @StrutsTagAttribute(rtexprvalue = true, description = "鼠标移过输入对象pop提示文本框的固定高度，默认自适应大小")
    @Override
    public void setBpopTipHeight(String bpopTipHeight) {
        this.bpopTipHeight = bpopTipHeight;
    }

    @StrutsTagAttribute(rtexprvalue = true, description = "鼠标移过输入对象pop提示文本框的默认位置{top,left,right,bottom}，默认top")
    @Override
    public void setBpopTipPosition(String bpopTipPosition) {
        this.bpopTipPosition = bpopTipPosition;
    }
}
