/*
 * Feeds a numeric input tag in a JSP into a TaNumberfield component. The thirteen attributes
 * declared here, among them label settings, precision, bounds, format and read-only state, are
 * captured as strings by setters. populateParams passes them across once the superclass has copied
 * the shared input parameters. getBean supplies the component beforehand, so populateParams can
 * cast this.component to TaNumberfield.
 */
package com.pelronor.ta3.view.tag;

import com.opensymphony.xwork2.util.ValueStack;
import com.pelronor.ta3.view.components.TaNumberfield;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts2.components.Component;

public class TaNumberfieldTag extends AbstractInputElementTag {
    
    private static final long serialVersionUID = 8332089683341849748L;
    protected String          labelWidth;
    protected String          labelStyle;
    /**
     * precision, max and min are kept as text: max="999.99" reaches setMax as "999.99", and
     * nothing here checks that the values are numeric or that min is below max.
     */
    protected String          precision;
    protected String          max;
    protected String          min;
    protected String          readOnly;
    protected String          format;
    /**
     * asAamount is used with this exact spelling by its getter, its setter and the component's
     * setter.
     */
    protected String          asAamount;
    protected String          amountPre;
    protected String          alignLeft;
    protected String          cssInput;
    protected String          softkeyboard;
    protected String          numberRound;
    
    public Component getBean(ValueStack stack, HttpServletRequest req,
            HttpServletResponse res) {
    
        return new TaNumberfield(stack, req, res);
    }
    
    protected void populateParams() {
    
        super.populateParams();
        // Every field is passed on as is, including null when its setter was never called on this
        // instance. The superclass call comes first, so its parameters are set before these.
        TaNumberfield component = (TaNumberfield) this.component;
        component.setLabelWidth(labelWidth);
        component.setLabelStyle(labelStyle);
        component.setPrecision(precision);
        component.setMax(max);
        component.setMin(min);
        component.setReadOnly(readOnly);
        component.setFormat(format);
        component.setAsAamount(asAamount);
        component.setAmountPre(amountPre);
        component.setAlignLeft(alignLeft);
        component.setNumberRound(numberRound);
        component.setCssInput(cssInput);
        component.setSoftkeyboard(softkeyboard);
    }
    
    public void setLabelWidth(String labelWidth) {
    
        this.labelWidth = labelWidth;
    }
    
    public void setLabelStyle(String labelStyle) {
    
        this.labelStyle = labelStyle;
    }
    
    public void setPrecision(String precision) {
    
        this.precision = precision;
    }
    
    public void setMax(String max) {
    
        this.max = max;
    }
    
    public void setMin(String min) {
    
        this.min = min;
    }
    
    public void setReadOnly(String readOnly) {
    
        this.readOnly = readOnly;
    }
    
    public void setFormat(String format) {
    
        this.format = format;
    }

    
    /**
     * Only alignLeft, numberRound, asAamount and amountPre have getters; the other fields are read
     * only in populateParams.
     */
    public String getAlignLeft() {
    
        return alignLeft;
    }

    
    public void setAlignLeft(String alignLeft) {
    
        this.alignLeft = alignLeft;
    }
    public String getNumberRound() {
    
        return numberRound;
    }

    
    public void setNumberRound(String numberRound) {
    
        this.numberRound = numberRound;
    }

    
    public String getAsAamount() {
        return asAamount;
    }

    
    public void setAsAamount(String asAamount) {
        this.asAamount = asAamount;
    }

    
    public String getAmountPre() {
        return amountPre;
    }

    
    public void setAmountPre(String amountPre) {
        this.amountPre = amountPre;
    }

    public void setCssInput(String cssInput) {
    
        this.cssInput = cssInput;
    }

    public void setSoftkeyboard(String softkeyboard) {
    
        this.softkeyboard = softkeyboard;
    }
    
}
