/*
 * Builds the render parameters for a container that wraps checkboxes, drawn with an opening
 * template and a closing template. evaluateExtraParams turns either inline JSON data or a
 * code-table name into a JSONArray of options. It also converts minSelect and maxSelect into a
 * validType rule, merges labelWidth into labelStyle and makes sure an id exists. The final id is
 * stored as a request attribute under CHECKGROUPID. TaCheckbox children find this group by
 * ancestry and use its id as the key for checked values and as their shared field name.
 */
package com.pelronor.ta3.view.components;

import com.alibaba.fastjson.JSONArray;
import com.opensymphony.xwork2.util.ValueStack;
import com.pelronor.sysframework.codetable.service.CodeTableLocator;
import com.pelronor.sysframework.util.json.JSonFactory;
import com.pelronor.webframework.session.UserSession;

import java.util.Random;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts2.views.annotations.StrutsTag;
import org.apache.struts2.views.annotations.StrutsTagAttribute;

@StrutsTag(
        name = "checkboxgroup",
        tldBodyContent = "JSP",
        tldTagClass = "com.pelronor.ta3.view.tag.TaCheckboxgroupTag",
        description = "用于包围checkbox的容器"
)
public class TaCheckboxGroup extends AbstractContainerElement {
    public static final String COMPONENT_NAME = TaCheckboxGroup.class.getName();
    public static final String TEMPLATE = "tacheckboxgroup";
    public static final String TEMPLATE_CLOSE = "tacheckboxgroup-close";
    /**
     * Request attribute key under which evaluateExtraParams stores this group's final id.
     */
    public static final String CHECKGROUPID = "___checkboxgroup_id";
    /**
     * Shared by every instance and used only to generate fallback ids.
     */
    private static final transient Random RANDOM = new Random();
    protected String required;
    protected String maxSelect;
    protected String minSelect;
    protected String labelWidth;
    protected String labelStyle;
    protected String display;
    /**
     * Code-table name; it is used only when data is null or empty.
     */
    protected String collection;
    /**
     * Inline JSON array of options, which takes precedence over collection.
     */
    protected String data;

    public TaCheckboxGroup(ValueStack stack, HttpServletRequest request, HttpServletResponse response) {
        super(stack, request, response);
    }

    public String getDefaultOpenTemplate() {
        return TEMPLATE;
    }

    protected String getDefaultTemplate() {
        return TEMPLATE_CLOSE;
    }

    public void evaluateExtraParams() {
        super.evaluateExtraParams();
        String orgId;
        // When data is present, collection is ignored completely, including its code-table lookup.
        if (null != this.data && !"".equals(this.data)) {
            JSONArray dataArr = JSonFactory.json2bean(this.data, JSONArray.class);
            this.addParameter("data", dataArr);
        } else if (null != this.collection && !"".equals(this.collection)) {
            // The emitted parameter is the evaluated expression, while the code-table lookup below
            // uses the raw attribute text.
            this.addParameter("collection", this.findString(this.collection));
            orgId = null;
            // Without a user session, orgId stays null and null is passed to the code-table
            // lookup.
            if (UserSession.getUserSession(this.request) != null) {
                orgId = UserSession.getUserSession(this.request).getUser().getOrgId();
            }

            String codelistString = CodeTableLocator.getInstance().getCodeListJson(this.collection, orgId);
            // A null or empty lookup result leaves the data parameter unset.
            if (!"".equals(codelistString) && null != codelistString) {
                JSONArray dataArr = JSonFactory.json2bean(codelistString, JSONArray.class);
                this.addParameter("data", dataArr);
            }
        }

        if (this.key != null) {
            this.addParameter("key", this.findString(this.key));
        }

        if (this.required != null) {
            this.addParameter("required", this.findString(this.required));
        }

        String vm;
        String vx;
        // A missing bound falls back to 0 or 999. For example, maxSelect="2" alone gives
        // "checkboxgroup[0,2]", and minSelect="1" alone gives "checkboxgroup[1,999]".
        if (this.maxSelect != null || this.minSelect != null) {
            vm = "0";
            vx = "999";
            if (this.maxSelect != null) {
                vx = this.maxSelect;
            }

            if (this.minSelect != null) {
                vm = this.minSelect;
            }

            this.addParameter("validType", "checkboxgroup[" + vm + "," + vx + "]");
        }

        if (this.labelWidth != null) {
            this.addParameter("labelWidth", this.findString(this.labelWidth));
        }

        if (this.labelStyle != null) {
            // vx is reused here to hold the width suffix.
            vx = "";
            if (this.labelWidth != null) {
                vx = "width:" + this.findString(this.labelWidth) + "px";
            }

            // For example, labelStyle "color:red" with labelWidth "80" becomes
            // "color:red;width:80px". Without a width, a trailing semicolon remains: "color:red;".
            this.labelStyle = this.findString(this.labelStyle) + ";" + vx;
            this.addParameter("labelStyle", this.findString(this.labelStyle));
        } else if (this.labelWidth != null) {
            // With a width but no style, the width alone becomes the label style, e.g.
            // "width:80px".
            this.addParameter("labelStyle", "width:" + this.findString(this.labelWidth) + "px");
        }

        if (this.cssClass != null) {
            // The two base classes are always present, and a user class is appended after them.
            this.addParameter("cssClass", "fieldgroupdiv checkboxgroup " + this.findString(this.cssClass));
        } else {
            this.addParameter("cssClass", "fieldgroupdiv checkboxgroup");
        }

        // Only the exact strings "false" and "none" hide the group, which is done by appending
        // display:none to any existing style.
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

        if (this.id == null || this.id.length() == 0) {
            int number = RANDOM.nextInt();
            // Math.abs(Integer.MIN_VALUE) is still negative, so that value is mapped to MAX_VALUE
            // to keep the suffix non-negative.
            number = number == Integer.MIN_VALUE ? Integer.MAX_VALUE : Math.abs(number);
            this.id = "tacheckboxgroup_" + String.valueOf(number);
            this.addParameter("id", this.id);
        }

        // This runs last, so a generated id is the one published.
        this.request.setAttribute(CHECKGROUPID, this.id);
    }

    @StrutsTagAttribute(
            name = "id",
            description = "设置组件id,页面唯一",
            type = "String"
    )
    public void setId(String id) {
        this.id = id;
    }

    @StrutsTagAttribute(
            name = "key",
            description = "对checkboxGroup设置标题,不支持html格式",
            type = "String",
            rtexprvalue = true
    )
    public void setKey(String key) {
        this.key = key;
    }

    @StrutsTagAttribute(
            name = "cols",
            description = "当该容器对子组件布局layout=column的时候，可以设置cols参数表面将容器分成多少列，默认不设置为1",
            type = "String",
            rtexprvalue = true
    )
    public void setCols(String cols) {
        this.cols = cols;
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

    @StrutsTagAttribute(
            name = "required",
            description = "true/false,设置是否必选,默认为：false",
            type = "String",
            rtexprvalue = true
    )
    public void setRequired(String required) {
        this.required = required;
    }

    @StrutsTagAttribute(
            name = "maxSelect",
            description = "设置最大选择数,例如：maxSelect=\"2\",表示最多只能选择两个checkbox",
            type = "String"
    )
    public void setMaxSelect(String maxSelect) {
        this.maxSelect = maxSelect;
    }

    @StrutsTagAttribute(
            name = "minSelect",
            description = "设置最小选择数,例如：minSelect=\"2\",表示最少要选择两个checkbox",
            type = "String"
    )
    public void setMinSelect(String minSelect) {
        this.minSelect = minSelect;
    }

    @StrutsTagAttribute(
            name = "labelWidth",
            description = "设置label的宽度",
            type = "String"
    )
    public void setLabelWidth(String labelWidth) {
        this.labelWidth = labelWidth;
    }

    @StrutsTagAttribute(
            name = "labelStyle",
            description = "设置label的样式",
            type = "String"
    )
    public void setLabelStyle(String labelStyle) {
        this.labelStyle = labelStyle;
    }

    @StrutsTagAttribute(
            name = "display",
            description = "true/false,是否可以见,默认:true",
            type = "Boolean"
    )
    public void setDisplay(String display) {
        this.display = display;
    }

    @StrutsTagAttribute(
            name = "cssClass",
            description = "给该组件添加自定义样式class，如:cssClass=\"no-padding\"",
            type = "String"
    )
    public void setCssClass(String cssClass) {
        // Delegates to the superclass; the value is read in evaluateExtraParams and prefixed there
        // with the base classes.
        super.setCssClass(cssClass);
    }

    @StrutsTagAttribute(
            name = "cssStyle",
            description = "给该组件添加自定义样式，如:cssStyle=\"padding-top：10px\"",
            type = "String"
    )
    public void setCssStyle(String cssStyle) {
        super.setCssStyle(cssStyle);
    }

    public String getDisplay() {
        return this.display;
    }

    @StrutsTagAttribute(
            name = "collection",
            description = "根据码表自动生成checkbox，例如:collection=\"aac004\"",
            type = "String"
    )
    public void setCollection(String collection) {
        this.collection = collection;
    }

    @StrutsTagAttribute(
            name = "data",
            description = "在页面构建checkbox,例如:data=\"[{\'id\':\'1\',\'name\':\'成都\'},{\'id\':\'2\',\'name\':\'重庆\'}]\"",
            type = "String"
    )
    public void setData(String data) {
        this.data = data;
    }
}
