/*
 * Container tag for a checkbox group: getBean creates a TaCheckboxGroup, and populateParams adds
 * selection limits, label styling, display and data-source attributes to the shared container
 * ones.
 */
package com.pelronor.ta3.view.tag;

import com.opensymphony.xwork2.util.ValueStack;
import com.pelronor.ta3.view.components.TaCheckboxGroup;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts2.components.Component;

public class TaCheckboxgroupTag extends AbstractContainerElementTag {
	private static final long serialVersionUID = 8332089683341849748L;
	
	protected String required;
	/**
	 * maxSelect and minSelect are raw strings; nothing here parses them or checks that the minimum
	 * is not above the maximum.
	 */
	protected String maxSelect;
	protected String minSelect;
	protected String labelWidth;
	protected String labelStyle;
	protected String display;
	/**
	 * collection and data are separate attributes, both forwarded unchanged.
	 */
	protected String collection;
	protected String data;
	public Component getBean(ValueStack valueStack, HttpServletRequest request,
			HttpServletResponse response) {
		return new TaCheckboxGroup(valueStack, request, response);
	}

	@Override
	protected void populateParams() {
		super.populateParams();
		TaCheckboxGroup taCheckboxGroup = (TaCheckboxGroup) this.component;
		// The parent's populateParams has already forwarded this same field, so setting it again
		// leaves the key unchanged.
		taCheckboxGroup.setKey(key);
		// required is copied as a string with no check on its value.
		taCheckboxGroup.setRequired(required);
		
		taCheckboxGroup.setMaxSelect(maxSelect);
		taCheckboxGroup.setMinSelect(minSelect);
		taCheckboxGroup.setLabelWidth(labelWidth);
		taCheckboxGroup.setLabelStyle(labelStyle);
		taCheckboxGroup.setDisplay(display);
		taCheckboxGroup.setCollection(collection);
		taCheckboxGroup.setData(data);
	}
	
	/**
	 * Only assigns the same inherited field as the parent setter, so behaviour is unchanged.
	 */
	@Override
	public void setKey(String key) {
		this.key = key;
	}
	public void setRequired(String required) {
		this.required = required;
	}

	public void setMaxSelect(String maxSelect) {
		this.maxSelect = maxSelect;
	}

	public void setMinSelect(String minSelect) {
		this.minSelect = minSelect;
	}

	public void setLabelWidth(String labelWidth) {
		this.labelWidth = labelWidth;
	}

	public void setLabelStyle(String labelStyle) {
		this.labelStyle = labelStyle;
	}

	/**
	 * display is the only option in this class with a getter; the others are read only through
	 * populateParams.
	 */
	public String getDisplay() {
		return display;
	}

	public void setDisplay(String display) {
		this.display = display;
	}

	public void setCollection(String collection) {
		this.collection = collection;
	}

	/**
	 * data is stored as given and reaches the component as null when the attribute is left off.
	 */
	public void setData(String data) {
		this.data = data;
	}
	
	
}
