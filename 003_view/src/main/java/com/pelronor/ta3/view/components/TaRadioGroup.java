/*
 * Renders a container for radio inputs, opened with the taradiogroup template and closed with
 * taradiogroup-close. evaluateExtraParams turns tag attributes into template parameters. The
 * option list comes either from an inline JSON data attribute or from a code table looked up by
 * collection name and the session user's org id. Label width and style are merged, the CSS classes
 * get a fixed prefix, and an id is generated when missing. That id is then stored as a request
 * attribute. Nested TaRadio components find this group with findAncestor and read its id to share
 * one name and one checked value.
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

@StrutsTag(name = "radiogroup", tldTagClass = "com.pelronor.ta3.view.tag.TaRadiogroupTag", description = "多个radio的容器", tldBodyContent = "JSP")
public class TaRadioGroup extends AbstractContainerElement {
    public static final String TEMPLATE = "taradiogroup";
    public static final String TEMPLATE_CLOSE = "taradiogroup-close";
    /**
     * Request attribute key under which evaluateExtraParams publishes the group's final id.
     */
    public static final String RADIOROUPID = "___radiogroup_id";
    public static final String COMPONENT_NAME = TaRadioGroup.class
            .getName();
    /**
     * Shared generator used only for ids of groups that have none.
     */
    private static final transient Random RANDOM = new Random();

    protected String labelWidth;
    protected String labelStyle;
    protected String display;
    protected String toolTip;
    protected String required;
    protected String collection;
    protected String data;

    public TaRadioGroup(ValueStack stack, HttpServletRequest request,
                        HttpServletResponse response) {
        super(stack, request, response);
    }

    /**
     * Opening template, paired with the closing one returned by getDefaultTemplate.
     */
    public String getDefaultOpenTemplate() {
        return TEMPLATE;
    }

    protected String getDefaultTemplate() {
        return TEMPLATE_CLOSE;
    }

    public void evaluateExtraParams() {
        super.evaluateExtraParams();

        // Inline data takes precedence; collection is consulted only when data is null or empty,
        // and either source is parsed into a JSONArray.
        if (null != data && !"".equals(data )) {
            addParameter("data", JSonFactory.json2bean(data, JSONArray.class));
        } else if (null != collection && !"".equals( collection )) {
            addParameter("collection", findString(collection));
            //编码表，根据编码表获取json数据
            String orgId = null;
            // orgId stays null without a user session, and the code table is then queried with a
            // null org id.
            if(UserSession.getUserSession(this.request) != null ){
                orgId = UserSession.getUserSession(this.request).getUser().getOrgId();
            }
            String json = CodeTableLocator.getInstance().getCodeListJson( collection, orgId);
            // If the lookup yields null or an empty string, no data parameter is added and only
            // the collection name reaches the template.
            if(!"".equals( json ) && null != json ) {
                addParameter("data", JSonFactory.json2bean(json, JSONArray.class));
            }
        }
        if (key != null) {
            addParameter("key", findString(key));
        }

        if (required != null) {
            addParameter("required", findString(required));
        }
        if (labelWidth != null) {
            addParameter("labelWidth", findString(labelWidth));
        }
        // labelWidth is folded into labelStyle: "color:red" with labelWidth "120" gives
        // "color:red;width:120px", and without labelWidth it becomes "color:red;". The field
        // itself is overwritten, so getLabelStyle returns the merged form afterwards.
        if (labelStyle != null) {
            String width = "";
            if (labelWidth != null) {
                width = "width:" + findString(labelWidth) + "px";
            }
            labelStyle = findString(labelStyle) + ";" + width;
            addParameter("labelStyle", labelStyle);
        } else if (labelWidth != null) {
            addParameter("labelStyle", "width:" + findString(labelWidth) + "px");
        }
        // The base classes are always present; cssClass "no-padding" yields "fieldgroupdiv
        // radiogroup no-padding".
        if (cssClass != null) {
            addParameter("cssClass", "fieldgroupdiv radiogroup "
                    + findString(cssClass));
        } else {
            addParameter("cssClass", "fieldgroupdiv radiogroup");
        }
        // Same hiding rule as TaRadio, but here the whole cssStyle, appended part included, goes
        // through findString.
        if ("false".equals(this.display) || "none".equals(this.display)) {
            if (cssStyle == null) {
                cssStyle = "display:none;";
            } else {
                cssStyle = cssStyle + ";display:none;";
            }
        }

        if (cssStyle != null) {
            addParameter("cssStyle", findString(cssStyle));
        }
        if (toolTip != null) {
            addParameter("toolTip", findString(toolTip));
        }
        if (id == null || id.length() == 0) {
            int nextRandom = RANDOM.nextInt();
            // Math.abs(Integer.MIN_VALUE) stays negative, hence the special case; for example, -7
            // gives "taradiogroup_7".
            int j = nextRandom == Integer.MIN_VALUE ? Integer.MAX_VALUE : Math
                    .abs(nextRandom);
            this.id = "taradiogroup_" + String.valueOf(j);
            addParameter("id", this.id);
        }
        // Set after id generation, so the attribute holds the final id, generated or not.
        request.setAttribute(RADIOROUPID, id);
    }

    @StrutsTagAttribute(rtexprvalue = true, description = "当该容器对子组件布局layout=column的时候，可以设置cols参数表面将容器分成多少列，默认不设置为1,表示分为一列")
    public void setCols(String cols) {
        super.setCols(cols);
    }

    @StrutsTagAttribute(description = "组件id页面唯一")
    public void setId(String id) {
        super.setId(id);
    }

    @StrutsTagAttribute(rtexprvalue = true, description = "当该容器被父容器作为column方式布局的时候，设置span表明当前组件需要占用多少列，如span=‘2’表示跨两列")
    public void setSpan(String span) {
        super.setSpan(span);
    }

    @StrutsTagAttribute(rtexprvalue = true, description = "组件的label标签,不支持html标签")
    public void setKey(String key) {
        super.setKey(key);
    }

    @StrutsTagAttribute(rtexprvalue = true, description = "true/false,设置是否必输，默认false，设置后代小红星")
    public void setRequired(String required) {
        this.required = required;
    }

    @StrutsTagAttribute(description = "label占的宽度，如labelWidth=\"120\"")
    public void setLabelWidth(String labelWidth) {
        this.labelWidth = labelWidth;
    }

    @StrutsTagAttribute(description = "label自定义样式")
    public void setLabelStyle(String labelStyle) {
        this.labelStyle = labelStyle;
    }

    @StrutsTagAttribute(rtexprvalue = true, description = "设置是否显示，默认为显示：true", type = "Boolean")
    public void setDisplay(String display) {
        this.display = display;
    }

    @StrutsTagAttribute(rtexprvalue = true, description = "鼠标移过提示文本", type = "Boolean")
    public void setToolTip(String toolTip) {
        this.toolTip = toolTip;
    }

    /**
     * Getters return the stored attribute strings unresolved, except labelStyle once
     * evaluateExtraParams has merged it.
     */
    public String getKey() {
        return this.key;
    }

    public String getRequired() {
        return this.required;
    }

    public String getLabelWidth() {
        return this.labelWidth;
    }

    public String getLabelStyle() {
        return this.labelStyle;
    }

    public String getDisplay() {
        return this.display;
    }

    public String getToolTip() {
        return this.toolTip;
    }

    @StrutsTagAttribute(description = "根据码表自动生成radio，例如:radio=\"aac004\"")
    public void setCollection(String collection) {
        this.collection = collection;
    }

    @StrutsTagAttribute(description = "在页面构建radio,例如:data=\"[{'id':'1','name':'男'},{'id':'2','name':'女'}]\"")
    public void setData(String data) {
        this.data = data;
    }
}
