/*
 * Builds a submit-button page element: the setters store page attributes, getBean creates a
 * TaSubmit for the current stack, request and response, and populateParams copies each field to it
 * after the parent's own populateParams. The fields carry the request setup a page gives the
 * button: the target url, which forms to send, callbacks, extra parameters, validation, upload and
 * synchronous modes. Nothing here sends anything; it only hands these strings on.
 */
package com.pelronor.ta3.view.tag;

import com.opensymphony.xwork2.util.ValueStack;
import com.pelronor.ta3.view.components.TaSubmit;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts2.components.Component;

public class TaSubmitTag extends AbstractInputElementTag {

    private static final long serialVersionUID = 8332089683341849748L;

    /**
     * 提交键 快捷键
     */
    protected String hotKey;

    protected String icon;

    /**
     * 是否需要数据校验
     */
    protected String isValidate;

    /**
     * 提交哪个部分form或者多个form
     */
    protected String submitIds;

    /**
     * 后台的url
     */
    protected String url;

    /**
     * 成功回调函数
     */
    protected String successCallBack;

    /**
     * 失败回调函数
     */
    protected String failureCallBack;
    /**
     * 其值就是赋值给$.ajax()的'data'参数
     * 例如'parameter:'{'prop1':'val1','prop2':'val2'}
     * 则到达action的url生成形如"action.action?prop1=val1&prop2=val2"
     * */
    protected String parameter;

    /**
     * 提交前执行的函数，自定义编码，如参数检查失败
     */
    protected String onSubmit;

    /**
     * 是否上传文件提交
     */
    protected String isUploadFile;

    /**
     * 这是个Toolbar中的一个按钮
     */
    protected String asToolBarItem;

    /**
     * 是否显示加载提示信息(在页面右下角)
     */
    protected String showMask;

    /**
     * 同步提交,即关闭异步提交
     */
    protected String isSyncSubmit;

    public Component getBean(ValueStack stack, HttpServletRequest req,
                             HttpServletResponse res) {
        // A new component is created on each call, and no request attribute is set.
        return new TaSubmit(stack, req, res);
    }

    /**
     * @see org.apache.struts2.views.jsp.ui.AbstractUITag#populateParams()
     */
    @Override
    protected void populateParams() {
        super.populateParams();

        // Valid only because getBean returns a TaSubmit.
        TaSubmit component = (TaSubmit)this.component;

        // key, cssClass and cssStyle are inherited fields that this class forwards explicitly; the
        // rest are its own.
        component.setKey(key);
        component.setHotKey(hotKey);
        component.setCssClass(cssClass);
        component.setCssStyle(cssStyle);
        component.setIcon(icon);
        component.setIsValidate(isValidate);
        // submitIds is forwarded as one string and is not split here.
        component.setSubmitIds(submitIds);
        component.setUrl(url);
        component.setSuccessCallBack(successCallBack);
        component.setFailureCallBack(failureCallBack);
        component.setParameter(parameter);
        // onSubmit, isUploadFile and isSyncSubmit are independent strings; nothing here prevents a
        // page from setting them in combination.
        component.setOnSubmit(onSubmit);
        component.setIsUploadFile(isUploadFile);
        component.setAsToolBarItem(asToolBarItem);
        component.setShowMask(showMask);
        component.setIsSyncSubmit(isSyncSubmit);
    }

    public void setHotKey(String hotKey) {
        this.hotKey = hotKey;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    /**
     * Like the other getters, this returns the raw attribute string, or null when the page omitted
     * it; no boolean conversion happens.
     */
    public String getIsValidate() {
        return isValidate;
    }

    public void setIsValidate(String isValidate) {
        this.isValidate = isValidate;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getSubmitIds() {
        return submitIds;
    }

    public void setSubmitIds(String submitIds) {
        this.submitIds = submitIds;
    }

    public String getSuccessCallBack() {
        return successCallBack;
    }

    public void setSuccessCallBack(String successCallBack) {
        this.successCallBack = successCallBack;
    }

    public String getFailureCallBack() {
        return failureCallBack;
    }

    public void setFailureCallBack(String failureCallBack) {
        this.failureCallBack = failureCallBack;
    }

    public String getIsUploadFile() {
        return isUploadFile;
    }

    public void setIsUploadFile(String isUploadFile) {
        this.isUploadFile = isUploadFile;
    }

    /**
     * getHotKey and getIcon sit apart from their setters but read the same fields.
     */
    public String getHotKey() {
        return hotKey;
    }

    public String getIcon() {
        return icon;
    }

    public String getOnSubmit() {
        return onSubmit;
    }

    public void setOnSubmit(String onSubmit) {
        this.onSubmit = onSubmit;
    }

    public String getAsToolBarItem() {
        return asToolBarItem;
    }

    public void setAsToolBarItem(String asToolBarItem) {
        this.asToolBarItem = asToolBarItem;
    }

    public String getShowMask() {
        return showMask;
    }

    public void setShowMask(String showMask) {
        this.showMask = showMask;
    }

    public String getParameter() {
        return parameter;
    }

    public void setParameter(String parameter) {
        this.parameter = parameter;
    }

    public String getIsSyncSubmit() {
        // Returns the stored string unchanged; a value such as "true" is not interpreted here.
        return isSyncSubmit;
    }

    public void setIsSyncSubmit(String isSyncSubmit) {
        this.isSyncSubmit = isSyncSubmit;
    }
}
