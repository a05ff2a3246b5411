/*
 * Turns a file upload tag in a JSP into a TaFileUpload component. getBean first records in a
 * request attribute whether this is the first upload tag of the request, then builds the
 * component. populateParams later copies the upload settings onto that component after the
 * superclass parameters, including the inherited onChange handler. The getters and setters expose
 * each attribute string.
 */
package com.pelronor.ta3.view.tag;

import com.opensymphony.xwork2.util.ValueStack;
import com.pelronor.ta3.view.components.TaFileUpload;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts2.components.Component;

public class TaFileUploadTag extends AbstractInputElementTag {
    
    private static final long serialVersionUID = 8332089683341849748L;
    protected String          url;
    protected String          param;
    protected String          submitIds;
    protected String          multiple;
    protected String          autoSubmit;
    protected String          asToolBarItem;
    protected String          hotKey;
    protected String          icon;
    
    @Override
    public Component getBean(ValueStack stack, HttpServletRequest req,
            HttpServletResponse res) {
    
        // only the first upload tag on a request is flagged "true"
        if (null == req.getAttribute("_fileUploadUI")) {
            // The attribute is absent only until the first upload tag of this request reaches
            // getBean; nothing in this class removes it afterwards.
            req.setAttribute("_fileUploadUI", "true");
        } else {
            // Traced for three upload tags on one request: the first stores "true", and the second
            // and third each overwrite it with "false".
            req.setAttribute("_fileUploadUI", "false");
        }
        // The flag is already in the request when the TaFileUpload constructor runs.
        return new TaFileUpload(stack, req, res);
    }
    
    @Override
    protected void populateParams() {
    
        super.populateParams();
        // The cast holds because this.component is the object getBean returned, and the superclass
        // call above has already applied its own parameters.
        TaFileUpload component = (TaFileUpload) this.component;
        
        component.setUrl(url);
        component.setMultiple(multiple);
        component.setParam(param);
        component.setAutoSubmit(autoSubmit);
        // onChange is not declared in this class; it is an inherited field, exposed here by its
        // own getter and setter.
        component.setOnChange(onChange);
        component.setAsToolBarItem(asToolBarItem);
        component.setHotKey(hotKey);
        component.setIcon(icon);
        component.setSubmitIds(submitIds);
    }
    
    public String getUrl() {
    
        return url;
    }
    
    public void setUrl(String url) {
    
        this.url = url;
    }
    
    public String getMultiple() {
    
        return multiple;
    }
    
    public void setMultiple(String multiple) {
    
        this.multiple = multiple;
    }
    
    public String getAutoSubmit() {
    
        return autoSubmit;
    }
    
    public void setAutoSubmit(String autoSubmit) {
    
        this.autoSubmit = autoSubmit;
    }
    
    public String getOnChange() {
    
        return onChange;
    }
    
    public void setOnChange(String onChange) {
    
        this.onChange = onChange;
    }
    
    public String getAsToolBarItem() {
    
        return asToolBarItem;
    }
    
    public void setAsToolBarItem(String asToolBarItem) {
    
        this.asToolBarItem = asToolBarItem;
    }
    
    public String getHotKey() {
    
        return hotKey;
    }
    
    public void setHotKey(String hotKey) {
    
        this.hotKey = hotKey;
    }
    
    public String getIcon() {
    
        return icon;
    }
    
    public void setIcon(String icon) {
    
        this.icon = icon;
    }
    
    @Override
    public String getId() {
    
        return id;
    }
    
    @Override
    public void setId(String id) {
    
        this.id = id;
    }
    
    public String getParam() {
    
        return param;
    }
    
    public void setParam(String param) {
    
        this.param = param;
    }
    
    public String getSubmitIds() {
    
        return submitIds;
    }
    
    public void setSubmitIds(String submitIds) {
    
        this.submitIds = submitIds;
    }
}
