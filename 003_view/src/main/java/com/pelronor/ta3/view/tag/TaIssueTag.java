/*
 * Binds an input-style JSP tag to a TaIssue component. getBean creates the component, and
 * populateParams sets the four attributes declared here after the superclass has copied the common
 * input parameters. Each attribute is a String held in a field and exposed through a getter and
 * setter.
 */
package com.pelronor.ta3.view.tag;

import com.opensymphony.xwork2.util.ValueStack;
import com.pelronor.ta3.view.components.TaIssue;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts2.components.Component;

public class TaIssueTag extends AbstractInputElementTag {
    
    private static final long serialVersionUID = 1L;
    protected String readOnly;
    protected String labelWidth;
    protected String          labelStyle;
    protected String          cssInput;
    
    @Override
    public Component getBean(ValueStack stack, HttpServletRequest req,
            HttpServletResponse res) {
    
        return new TaIssue(stack, req, res);
    }
    
    @Override
    protected void populateParams() {
    
        super.populateParams();
        TaIssue component = (TaIssue) this.component;
        // No conversion happens here: readOnly="true" or labelWidth="80" reach the component as
        // the strings "true" and "80", and a field whose setter was never called is passed on as
        // null.
        component.setReadOnly(readOnly);
        component.setLabelWidth(labelWidth);
        component.setLabelStyle(labelStyle);
        component.setCssInput(cssInput);
    }
    
    public String getLabelStyle() {
    
        return labelStyle;
    }
    
    public void setLabelStyle(String labelStyle) {
    
        this.labelStyle = labelStyle;
    }
    
    public String getReadOnly() {
    
        return readOnly;
    }
    
    public void setReadOnly(String readOnly) {
    
        this.readOnly = readOnly;
    }
    
    public String getLabelWidth() {
    
        return labelWidth;
    }
    
    public void setLabelWidth(String labelWidth) {
    
        this.labelWidth = labelWidth;
    }
    
    public String getCssInput() {
    
        return cssInput;
    }
    
    public void setCssInput(String cssInput) {
    
        this.cssInput = cssInput;
    }
    
}
