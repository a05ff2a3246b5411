/*
 * Tag handler for a TaTextarea input. Setters store each attribute as text, and getBean creates
 * the component for the current request. populateParams then forwards the label, length, read-only
 * and height values once the inherited input-element attributes are set.
 */
package com.pelronor.ta3.view.tag;

import com.opensymphony.xwork2.util.ValueStack;
import com.pelronor.ta3.view.components.TaTextarea;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts2.components.Component;

public class TaTextareaTag extends AbstractInputElementTag {

	private static final long serialVersionUID = 8332089683341849748L;
	protected String labelWidth;
	protected String labelStyle;
	protected String maxLength;
	protected String minLength;
	protected String readOnly;
	protected String height;

	public Component getBean(ValueStack stack, HttpServletRequest req, HttpServletResponse res) {
		return new TaTextarea(stack, req, res);
	}

	@Override
	protected void populateParams() {
		super.populateParams();
		// The cast holds because getBean returns a new TaTextarea unconditionally.
		TaTextarea component = (TaTextarea) this.component;
		component.setLabelWidth(labelWidth);
		component.setLabelStyle(labelStyle);
		// maxLength and minLength stay strings: the tag neither parses them nor checks that the
		// minimum is below the maximum, and an absent attribute arrives as null.
		component.setMaxLength(maxLength);
		component.setMinLength(minLength);
		component.setReadOnly(readOnly);
		component.setHeight(height);
	}

	public void setLabelWidth(String labelWidth) {
		this.labelWidth = labelWidth;
	}

	public void setLabelStyle(String labelStyle) {
		this.labelStyle = labelStyle;
	}

	public void setMaxLength(String maxLength) {
		this.maxLength = maxLength;
	}

	public void setMinLength(String minLength) {
		this.minLength = minLength;
	}

	public void setReadOnly(String readOnly) {
		this.readOnly = readOnly;
	}

	public String getLabelWidth() {
		return labelWidth;
	}

	public String getLabelStyle() {
		return labelStyle;
	}

	public String getMaxLength() {
		return maxLength;
	}

	public String getMinLength() {
		return minLength;
	}

	public void setHeight(String height) {
		this.height = height;
	}
}
