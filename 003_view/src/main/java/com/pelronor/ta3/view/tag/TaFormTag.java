/*
 * Maps a form tag in a JSP onto a TaForm component. Each attribute string, such as action, enctype
 * or methord, is kept in a field by its setter. populateParams hands all six to the component
 * after the superclass has copied the shared container parameters, and getBean supplies the
 * component for the current request and stack.
 */
package com.pelronor.ta3.view.tag;

import com.opensymphony.xwork2.util.ValueStack;
import com.pelronor.ta3.view.components.TaForm;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts2.components.Component;

public class TaFormTag extends AbstractContainerElementTag {
    
    private static final long serialVersionUID = 8332089683341849748L;
    protected String action;
    protected String enctype;
    protected String onsubmit;
    protected String fit;
    protected String heightDiff;
    protected String methord;
    
    public Component getBean(ValueStack stack, HttpServletRequest req,
            HttpServletResponse res) {
    
        return new TaForm(stack, req, res);
    }
    
    protected void populateParams() {
    
        super.populateParams();
        // The cast relies on this.component being the TaForm that getBean created. Values go
        // across as raw strings, so heightDiff="20" arrives as "20" with no parsing here.
        TaForm component = (TaForm) this.component;
        component.setAction(action);
        component.setEnctype(enctype);
        component.setOnsubmit(onsubmit);
        component.setFit(fit);
        component.setHeightDiff(heightDiff);
        component.setMethord(methord);
    }
    
    public void setAction(String action) {
    
        this.action = action;
    }
    
    public void setEnctype(String enctype) {
    
        this.enctype = enctype;
    }
    
    public void setOnsubmit(String onsubmit) {
    
        this.onsubmit = onsubmit;
    }

    public String getFit() {
    
        return fit;
    }

    
    public void setFit(String fit) {
    
        this.fit = fit;
    }

    
    public String getHeightDiff() {
    
        return heightDiff;
    }

    public void setHeightDiff(String heightDiff) {
    
        this.heightDiff = heightDiff;
    }

    public String getMethord() {
    
        return methord;
    }

    public void setMethord(String methord) {
    
        this.methord = methord;
    }
    
}
