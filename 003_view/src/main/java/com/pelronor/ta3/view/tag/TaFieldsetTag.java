/*
 * Connects a fieldset-style container tag in a JSP to its Struts 2 component. The page's attribute
 * strings land in fields through the setters, and getBean builds a TaFieldset for the request.
 * populateParams then pushes those strings onto the component after the superclass has copied its
 * own.
 */
package com.pelronor.ta3.view.tag;

import com.opensymphony.xwork2.util.ValueStack;
import com.pelronor.ta3.view.components.TaFieldset;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts2.components.Component;

public class TaFieldsetTag extends AbstractContainerElementTag {
    
    private static final long serialVersionUID = 2792301046860819658L;
    protected String align;
    
    public Component getBean(ValueStack stack, HttpServletRequest req,
            HttpServletResponse res) {
    
        return new TaFieldset(stack, req, res);
    }
    
    protected void populateParams() {
    
        super.populateParams();
        TaFieldset component = (TaFieldset) this.component;
        component.setKey(key);
        component.setLayout(layout);
        component.setCols(cols);
        component.setAlign(align);
    }
    
    /**
     * key, cols and layout are declared further up the hierarchy; these overrides store into those
     * inherited fields, which populateParams reads back.
     */
    @Override
    public void setKey(String key) {
    
        this.key = key;
    }
    
    @Override
    public void setCols(String cols) {
    
        this.cols = cols;
    }
    
    @Override
    public void setLayout(String layout) {
    
        this.layout = layout;
    }
    
    public void setAlign(String align) {
    
        this.align = align;
    }
    
}
