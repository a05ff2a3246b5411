/*
 * Turns the attributes of a submit-button tag into the parameter map that its "tasubmit" template
 * renders. Setters store the raw attribute strings. evaluateExtraParams then decides whether the
 * button may be output by checking a dotted id against the session's permitted action URLs. After
 * that it resolves each attribute through findString and adds it as a parameter. Script-facing
 * values fall back to the text null when unset, and an empty id is replaced by a random one, so
 * the template always receives an id.
 */
package com.pelronor.ta3.view.components;

import com.opensymphony.xwork2.util.ValueStack;

import java.util.Random;
import java.util.Set;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts2.views.annotations.StrutsTag;
import org.apache.struts2.views.annotations.StrutsTagAttribute;
import org.springframework.security.core.Authentication;
import org.springframework.security.core.context.SecurityContextHolder;

/**
 * @类描述: 标签
 */
@StrutsTag(name = "submit", tldTagClass = "com.pelronor.ta3.view.tag.TaSubmitTag", description = "提交交互", tldBodyContent = "empty")
public class TaSubmit extends AbstractInputElement {
    /**
     * Name of the template this component renders; it is also the prefix of ids generated when
     * none is given.
     */
    public static final String TEMPLATE = "tasubmit";

    public static final String COMPONENT_NAME = TaSubmit.class.getName();

    /**
     * Shared by every instance and used only to build ids when the tag has none.
     */
    private static final transient Random RANDOM = new Random();

    // Alt+快捷键|Ctrl+快捷键
    protected String hotKey;
    protected String icon;
    /**
     * Only the exact text "false" turns validation off; null or any other value keeps it on.
     */
    protected String isValidate;
    protected String submitIds;
    protected String url;
    protected String onSubmit;
    protected String successCallBack;
    protected String failureCallBack;
    protected String parameter;
    /**
     * Stored and exposed through its getter, but not read when parameters are built.
     */
    protected String isUploadFile;
    protected String asToolBarItem;
    protected String showMask;
    protected String isSyncSubmit;

    public TaSubmit(ValueStack stack, HttpServletRequest request, HttpServletResponse response) {
        super(stack, request, response);
    }

    protected String getDefaultTemplate() {
        return TEMPLATE;
    }

    @Override
    public void evaluateExtraParams() {

        // A dotted id names an action. For id "sys.user.save" the path becomes "sys/user/save" and
        // actionUrl becomes "/sys/user!save.do", with the last segment used as the method after
        // "!". The button gets "outputting" only if that URL is in the session set
        // "user_perview_flag" or the authenticated name is "developer" or "super"; otherwise the
        // parameter is never added. An id without a dot, or a null id, is always marked for
        // output.
        if (id != null && id.indexOf(".") > -1) {
            String path = id.replace(".", "/");
            String actionUrl = "/"+path.substring(0, path.lastIndexOf("/")) + "!" + path.substring(path.lastIndexOf("/")+1) + ".do";
            Set<String> authList = (Set<String>) request.getSession().getAttribute("user_perview_flag");

            if(authList.contains(actionUrl)){
                addParameter("outputting", "true");
            }else{
                Authentication authentication = SecurityContextHolder.getContext().getAuthentication();
                if(authentication.getName().equals("developer") || authentication.getName().equals("super")){
                    addParameter("outputting", "true");
                }
            }
        }else{
            addParameter("outputting", "true");
        }

        // The superclass parameters are added after the output decision and before the
        // button-specific values below.
        super.evaluateExtraParams();

        if (null != hotKey) {
            // A single character means an Alt combination, so "s" becomes "Alt+s". Longer values
            // such as "ctrl+s" pass through unchanged. The prefixed value is written back to the
            // field.
            if (hotKey.length() == 1) {
                hotKey = "Alt+" + hotKey;
            }
            addParameter("hotKey", findString(hotKey));
        }

        if (null != icon) {
            addParameter("icon", findString(icon));
        }

        // Any value other than exactly "false", including null, emits "true".
        if("false".equals(isValidate)){
            addParameter("isValidate", "false");
        }else{
            addParameter("isValidate", "true");
        }

        // onSubmit, both callbacks and parameter are emitted unquoted, so the template receives
        // them as script names or expressions. When unset, the text "null" is emitted in their
        // place.
        if (null != onSubmit) {
            addParameter("onSubmit", findString(onSubmit));
        }else{
            addParameter("onSubmit", "null");
        }

        // submitIds and url are wrapped in single quotes so they reach the script as string
        // literals; for example, url "a!b.do" becomes 'a!b.do'. When absent, the bare text null is
        // emitted instead.
        if (null != submitIds) {
            addParameter("submitids", "'" + findString(submitIds) + "'");
        }else{
            addParameter("submitids", "null");
        }

        if (null != url) {
            addParameter("url", "'" + findString(url) + "'");
        }else{
            addParameter("url", "null");
        }

        if (null != successCallBack) {
            // The parameter keys here are "succCallBack" and "failCallBack", not the attribute
            // names, so the template must use these keys.
            addParameter("succCallBack", findString(successCallBack));
        }else{
            addParameter("succCallBack", "null");
        }

        if (null != failureCallBack) {
            addParameter("failCallBack", findString(failureCallBack));
        }else{
            addParameter("failCallBack", "null");
        }

        if (null != parameter) {
            addParameter("parameter", findString(parameter));
        }else{
            addParameter("parameter", "null");
        }

        // Hiding is expressed through style. With no cssStyle the style becomes "display:none;";
        // otherwise ";display:none;" is appended to the existing style. This runs before cssStyle
        // is emitted so the addition is included.
        if("false".equals(display) || "none".equals(display)){
            if(cssStyle == null){
                cssStyle = "display:none;";
            }else{
                cssStyle += ";display:none;";
            }
        }
        if(cssStyle != null){
            addParameter("cssStyle", findString(cssStyle));
        }

        if("true".equals(isSyncSubmit)){
            addParameter("isSyncSubmit", "true");
        }

        // "sexybutton" always leads the class list, any user class follows it, and " toolbarbt" is
        // appended for toolbar buttons. For example, cssClass "x" with asToolBarItem "true" gives
        // "sexybutton x toolbarbt". Unlike most values, cssClass is added without going through
        // findString.
        if(cssClass == null){
            cssClass = "sexybutton";
        }else{
            cssClass = "sexybutton " + cssClass;
        }

        if("true".equals(asToolBarItem)){
            cssClass += " toolbarbt";
        }
        if(showMask != null){
            addParameter("showMask", findString(showMask));
        }

        addParameter("cssClass", cssClass);


        // 给id自动生成
        if (id == null || id.length() == 0) {
            // Math.abs(Integer.MIN_VALUE) is still negative, so that single value is mapped to
            // MAX_VALUE, which keeps the suffix non-negative, as in "tasubmit_123456789". The id
            // is stored back in the field as well as added as a parameter.
            int nextInt = RANDOM.nextInt();
            int randomId = (nextInt == Integer.MIN_VALUE ? Integer.MAX_VALUE : Math.abs(nextInt));
            id = TEMPLATE + "_" + String.valueOf(randomId);
            addParameter("id", id);
        }

    }

    /**
     * This setter and the other overridden setters delegate unchanged to the superclass; they only
     * add this tag's attribute metadata.
     */
    @Override
    @StrutsTagAttribute(name = "cssClass", description = "给该组件添加自定义样式class，如:cssClass=\"no-padding\"", type = "String", rtexprvalue = true)
    public void setCssClass(String cssClass) {
        super.setCssClass(cssClass);
    }

    @Override
    @StrutsTagAttribute(name = "cssStyle", description = "给该组件添加自定义样式，如:cssStyle=\"padding-top：10px\"", type = "String")
    public void setCssStyle(String cssStyle) {
        super.setCssStyle(cssStyle);
    }

    @Override
    @StrutsTagAttribute(name = "disabled", description = "true/false,设置页面初始化的时候改组件不可用，同时表单提交时不会传值到后台", type = "String", rtexprvalue = true)
    public void setDisabled(String disabled) {
        super.setDisabled(disabled);
    }

    @Override
    @StrutsTagAttribute(name = "display", description = "true/false,设置是否显示，默认为显示：true", type = "Boolean", rtexprvalue = true)
    public void setDisplay(String display) {
        super.setDisplay(display);
    }

    @Override
    @StrutsTagAttribute(name = "id", description = "组件id", type = "String")
    public void setId(String id) {
        super.setId(id);
    }

    @Override
    @StrutsTagAttribute(name = "key", description = "组件的label标签", type = "String", rtexprvalue = true)
    public void setKey(String key) {
        super.setKey(key);
    }

    @Override
    @StrutsTagAttribute(name = "toolTip", description = "鼠标移过提示文本", type = "Boolean", rtexprvalue = true)
    public void setToolTip(String toolTip) {
        super.setToolTip(toolTip);
    }

    @StrutsTagAttribute(name = "hotKey", description = "热键，如果只输入一个英文字母默认是atl+字母的组合，还可以输入ctrl+s这样的值", type = "Boolean")
    public void setHotKey(String hotKey) {
        this.hotKey = hotKey;
    }

    @StrutsTagAttribute(name = "icon", description = "图标样式class名称,如：icon-add,可以到icon.css查询", type = "String")
    public void setIcon(String icon) {
        this.icon = icon;
    }

    @StrutsTagAttribute(name = "isValidate", description = "true/false,是否自动校验，默认true", type = "String")
    public void setIsValidate(String isValidate) {
        this.isValidate = isValidate;
    }

    @StrutsTagAttribute(name = "submitIds", description = "需要提交的组件id，可以是panel,fieldset,div,box,tabs,tab,form,datagrid以及输入元素的id。多个可以用逗号隔开。但是多个id里面不能有包含与被包含的关系", type = "String")
    public void setSubmitIds(String submitIds) {
        this.submitIds = submitIds;
    }

    @StrutsTagAttribute(name = "url", description = "action的地址", type = "String", rtexprvalue = true, required = false)
    public void setUrl(String url) {
        this.url = url;
    }

    @StrutsTagAttribute(name = "onSubmit", description = "提交前的调用方法，必须返回true或false，如果返回false就不在继续调用", type = "String", rtexprvalue = true)
    public void setOnSubmit(String onSubmit) {
        this.onSubmit = onSubmit;
    }

    @StrutsTagAttribute(name = "successCallBack", description = "Function,业务成功（返回数据有success=true的数据的时候调用该方法),传入的是方法的定义，比如:successCallBack=\"fnMyCallBack\"。注意不能写成:successCallBack=\"fnMyCallBack()\"", type = "String", rtexprvalue = true)
    public void setSuccessCallBack(String successCallBack) {
        this.successCallBack = successCallBack;
    }

    @StrutsTagAttribute(name = "failureCallBack", description = "Function,业务成功（返回数据有success=false的数据的时候调用该方法),传入的是方法的定义，比如:failureCallBack=\"fnMyCallBack\"。注意不能写成:failureCallBack=\"fnMyCallBack()\"", type = "String", rtexprvalue = true)
    public void setFailureCallBack(String failureCallBack) {
        this.failureCallBack = failureCallBack;
    }

    @StrutsTagAttribute(name = "parameter", description = "手动传入js变量参数", type = "String", rtexprvalue = true)
    public void setParameter(String parameter) {
        this.parameter = parameter;
    }

    /**
     * Has no tag attribute metadata, unlike the neighbouring setters.
     */
    public void setIsUploadFile(String isUploadFile) {
        this.isUploadFile = isUploadFile;
    }

    @StrutsTagAttribute(name = "asToolBarItem", description = "设置是否为paneltoolbar中使用的按钮", type = "String", rtexprvalue = true)
    public void setAsToolBarItem(String asToolBarItem) {
        this.asToolBarItem = asToolBarItem;
    }

    @StrutsTagAttribute(name = "showMask", description = "设置提交时显示蒙层的对象id。可以panel，fieldset等。如果设置为'body'，就整个页面显示蒙层。", type = "String", rtexprvalue = true)
    public void setShowMask(String showMask) {
        this.showMask = showMask;
    }

    @Override
    @StrutsTagAttribute(name = "columnWidth", description = "设置layout为column布局的时候自定义占用宽度百分比，可设置值为0-1之间的小数，如:0.1", type = "String", rtexprvalue = true)
    public void setColumnWidth(String columnWidth) {
        super.setColumnWidth(columnWidth);
    }

    @StrutsTagAttribute(name = "isSyncSubmit", description = "true/false,默认为false，设置是否同步提交。主要用途，表单提交后要刷新整个页面或跳转到其他页面的时候以及需要使用文件上传功能的时候使用。如果设置为true相当于调用Base.submitForm", type = "String", rtexprvalue = true)
    public void setIsSyncSubmit(String isSyncSubmit) {
        this.isSyncSubmit = isSyncSubmit;
    }

    /**
     * Unlike the other overrides, the pop-tip setters assign the inherited fields directly instead
     * of calling the superclass setter.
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

    public String getHotKey() {
        return hotKey;
    }

    public String getIcon() {
        return icon;
    }

    public String getIsValidate() {
        return isValidate;
    }

    public String getSubmitIds() {
        return submitIds;
    }

    public String getUrl() {
        return url;
    }

    public String getOnSubmit() {
        return onSubmit;
    }

    public String getSuccessCallBack() {
        return successCallBack;
    }

    public String getFailureCallBack() {
        return failureCallBack;
    }

    public String getParameter() {
        return parameter;
    }

    public String getIsUploadFile() {
        return isUploadFile;
    }

    public String getAsToolBarItem() {
        return asToolBarItem;
    }

    public String getShowMask() {
        return showMask;
    }

    public String getIsSyncSubmit() {
        return isSyncSubmit;
    }
}
