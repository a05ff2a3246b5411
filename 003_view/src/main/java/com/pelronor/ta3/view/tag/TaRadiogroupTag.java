/*
 * Builds a radio-group page element: tag attributes arrive through the setters into plain string
 * fields, getBean creates a TaRadioGroup for the current value stack, request and response, and
 * populateParams copies every field onto it after calling the parent's populateParams.
 */
package com.pelronor.ta3.view.tag;

import com.opensymphony.xwork2.util.ValueStack;
import com.pelronor.ta3.view.components.TaRadioGroup;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts2.components.Component;

public class TaRadiogroupTag extends AbstractContainerElementTag {

    private static final long serialVersionUID = 8332089683341849748L;

    /**
     * Held as a string, and nothing here turns it into a boolean, so whatever text the page gives
     * reaches the component as is.
     */
    protected String required;            //是否必填

    protected String labelWidth;         //修饰标签的宽度

    protected String labelStyle;         //标签样式

    protected String display;

    protected String toolTip;

    protected String collection;          //值集合

    protected String data;

    public Component getBean(ValueStack stack, HttpServletRequest req, HttpServletResponse res) {
        return new TaRadioGroup(stack, req, res);
    }

    @Override
    protected void populateParams() {
        super.populateParams();
        // The cast works only because getBean returns a TaRadioGroup; if getBean built another
        // type, this line would throw ClassCastException.
        TaRadioGroup component = (TaRadioGroup) this.component;
        // Any attribute the page left out is still null and goes to the component as null, since
        // no defaults are applied here.
        component.setKey(key);
        component.setRequired(required);
        component.setLabelWidth(labelWidth);
        component.setLabelStyle(labelStyle);
        component.setDisplay(display);
        component.setToolTip(toolTip);
        component.setCollection(collection);
        component.setData(data);
    }

    @Override
    public void setKey(String key) {
        // Plain assignment to the inherited key field, which populateParams then forwards.
        this.key = key;
    }

    public void setRequired(String required) {
        this.required = required;
    }

    public void setLabelWidth(String labelWidth) {
        this.labelWidth = labelWidth;
    }

    public void setLabelStyle(String labelStyle) {
        this.labelStyle = labelStyle;
    }

    public String getDisplay() {
        return display;
    }

    public void setDisplay(String display) {
        this.display = display;
    }

    public String getToolTip() {
        return toolTip;
    }

    public void setToolTip(String toolTip) {
        this.toolTip = toolTip;
    }

    public void setCollection(String collection) {
        this.collection = collection;
    }

    public void setData(String data) {
        this.data = data;
    }

}
