/*
 * Supplies a TaPageLoading component for a page loading tag in a JSP. It declares no attributes of
 * its own, so populateParams only applies what the superclass sets.
 */
package com.pelronor.ta3.view.tag;

import com.opensymphony.xwork2.util.ValueStack;
import com.pelronor.ta3.view.components.TaPageLoading;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts2.components.Component;

public class TaPageLoadingTag extends AbstractInputElementTag {
    
    private static final long serialVersionUID = 8332089683341849748L;
    
    public Component getBean(ValueStack stack, HttpServletRequest req, HttpServletResponse res) {
    
        return new TaPageLoading(stack, req, res);
    }
    
    protected void populateParams() {
    
        super.populateParams();
    }
    
}
