/*
 * Maps a query container tag in a JSP onto a TaQuery component. Its twelve attributes are plain
 * strings, from queryMethod and url through the callbacks, validator settings and grid ids to the
 * two hot keys. getBean creates the component, and populateParams copies every field onto it after
 * the superclass has applied the shared container parameters.
 */
package com.pelronor.ta3.view.tag;

import com.opensymphony.xwork2.util.ValueStack;
import com.pelronor.ta3.view.components.TaQuery;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts2.components.Component;

public class TaQueryTag extends AbstractContainerElementTag {
    
    private static final long serialVersionUID = 8332089683341849748L;
    /**
     * All fields keep the attribute text as given; for example, autoValidate="true" stays the
     * string "true", and queryHotKey is passed on exactly as written.
     */
    protected String          queryMethod;
    protected String          url;
    protected String          otherParam;
    protected String          successCallback;
    protected String          failureCallback;
    protected String          validator;
    protected String          autoValidate;
    protected String          targetGrid;
    /**
     * resetGridIds is one string; this class does not split it into separate ids.
     */
    protected String          resetGridIds;
    protected String          resetCallback;
    protected String          queryHotKey;
    protected String          resetHotKey;
    
    public Component getBean(ValueStack stack, HttpServletRequest req,
            HttpServletResponse res) {
    
        return new TaQuery(stack, req, res);
    }
    
    protected void populateParams() {
    
        super.populateParams();
        // The cast works because this.component is the TaQuery built by getBean, and the
        // superclass call before it has already copied the inherited parameters.
        TaQuery component = (TaQuery) this.component;
        // autoValidate is passed first, the only call out of field order; the other eleven follow
        // the order of the declarations.
        component.setAutoValidate(autoValidate);
        component.setQueryMethod(queryMethod);
        component.setUrl(url);
        component.setOtherParam(otherParam);
        component.setSuccessCallback(successCallback);
        component.setFailureCallback(failureCallback);
        component.setValidator(validator);
        component.setTargetGrid(targetGrid);
        component.setResetGridIds(resetGridIds);
        component.setResetCallback(resetCallback);
        // A field never set on this instance reaches its setter as null, and that includes either
        // hot key.
        component.setQueryHotKey(queryHotKey);
        component.setResetHotKey(resetHotKey);
    }
    
    public String getQueryMethod() {
    
        return queryMethod;
    }
    
    public void setQueryMethod(String queryMethod) {
    
        this.queryMethod = queryMethod;
    }
    
    public String getUrl() {
    
        return url;
    }
    
    public void setUrl(String url) {
    
        this.url = url;
    }
    
    public String getOtherParam() {
    
        return otherParam;
    }
    
    public void setOtherParam(String otherParam) {
    
        this.otherParam = otherParam;
    }
    
    public String getSuccessCallback() {
    
        return successCallback;
    }
    
    public void setSuccessCallback(String successCallback) {
    
        this.successCallback = successCallback;
    }
    
    public String getFailureCallback() {
    
        return failureCallback;
    }
    
    public void setFailureCallback(String failureCallback) {
    
        this.failureCallback = failureCallback;
    }
    
    public String getValidator() {
    
        return validator;
    }
    
    public void setValidator(String validator) {
    
        this.validator = validator;
    }
    
    public String getAutoValidate() {
    
        return autoValidate;
    }
    
    public void setAutoValidate(String autoValidate) {
    
        this.autoValidate = autoValidate;
    }
    
    public String getTargetGrid() {
    
        return targetGrid;
    }
    
    public void setTargetGrid(String targetGrid) {
    
        this.targetGrid = targetGrid;
    }
    
    public String getResetGridIds() {
    
        return resetGridIds;
    }
    
    public void setResetGridIds(String resetGridIds) {
    
        this.resetGridIds = resetGridIds;
    }
    
    public String getResetCallback() {
    
        return resetCallback;
    }
    
    public void setResetCallback(String resetCallback) {
    
        this.resetCallback = resetCallback;
    }
    
    public String getQueryHotKey() {
    
        return queryHotKey;
    }
    
    public void setQueryHotKey(String queryHotKey) {
    
        this.queryHotKey = queryHotKey;
    }
    
    public String getResetHotKey() {
    
        return resetHotKey;
    }
    
    public void setResetHotKey(String resetHotKey) {
    
        this.resetHotKey = resetHotKey;
    }
    
}
