/*
 * Checkbox tag on AbstractInputElementTag: getBean creates a TaCheckbox, and populateParams, after
 * the parent's copy, forwards checked, labelStyle, readOnly and the inherited disabled value.
 */
package com.pelronor.ta3.view.tag;

import com.opensymphony.xwork2.util.ValueStack;
import com.pelronor.ta3.view.components.TaCheckbox;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts2.components.Component;

public class TaCheckboxTag extends AbstractInputElementTag {

    private static final long serialVersionUID = 8332089683341849748L;

    /**
     * checked stays a string; nothing here turns it into a boolean.
     */
    protected String checked;
    protected String labelStyle;
    /**
     * readOnly and disabled are separate attributes, and both reach the component unchanged.
     */
    protected String readOnly;  

    public String getReadOnly() {
		return readOnly;
	}

	public void setReadOnly(String readOnly) {
		this.readOnly = readOnly;
	}

	public String getLabelStyle() {
        return labelStyle;
    }

    public Component getBean(ValueStack valueStack, HttpServletRequest request,
                             HttpServletResponse response) {
        return new TaCheckbox(valueStack, request, response);
    }

    @Override
    protected void populateParams() {
        super.populateParams();
        TaCheckbox taCheckbox = (TaCheckbox) this.component;
        taCheckbox.setChecked(checked);
        taCheckbox.setLabelStyle(labelStyle);
        taCheckbox.setReadOnly(readOnly);
        // disabled is an inherited field; writing it after super.populateParams() makes the tag's
        // value the last one set on the checkbox.
        taCheckbox.setDisabled(disabled);
    }

    public void setChecked(String checked) {
        this.checked = checked;
    }

    public void setLabelStyle(String labelStyle) {
        this.labelStyle = labelStyle;
    }

    /**
     * This getter and setter only read and write the same inherited field.
     */
    @Override
    public String getDisabled() {
        return disabled;
    }

    @Override
    public void setDisabled(String disabled) {
        this.disabled = disabled;
    }
}
