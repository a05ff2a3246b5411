/*
 * Tag handler for a TaTextfield input. Besides label, length and read-only settings it carries a
 * type, a cssInput value, eight popWin-prefixed attributes and a softkeyboard value. Setters
 * record each attribute as text, getBean creates the component for the current request, and
 * populateParams copies all seventeen fields onto it once the inherited input attributes are in
 * place. The getters exist for only some fields, and this class itself never calls them.
 */
package com.pelronor.ta3.view.tag;

import com.opensymphony.xwork2.util.ValueStack;
import com.pelronor.ta3.view.components.TaTextfield;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts2.components.Component;

public class TaTextfieldTag extends AbstractInputElementTag {

	private static final long serialVersionUID = 8332089683341849748L;
	protected String validType;
	protected String labelWidth;
	protected String labelStyle;
	protected String maxLength;
	protected String minLength;
	protected String readOnly;
	protected String type;
	protected String cssInput;
	/**
	 * The eight pop-window values are independent strings: the tag does not require them to come
	 * together, so popWinUrl given without popWin still reaches the component unchanged.
	 */
	protected String popWin;
	protected String popWinUrl;
	protected String popParam;
	protected String popSubmitIds;
	protected String popWinWidth;
	protected String popWinHeight;
	protected String popWinType;
	protected String popWinBeforeClick;
	/**
	 * The setter is setSoftkeyboard with a lower-case k, so bean-style attribute matching only
	 * reaches this field under the spelling softkeyboard.
	 */
	protected String softkeyboard;

	public Component getBean(ValueStack stack, HttpServletRequest req, HttpServletResponse res) {
		return new TaTextfield(stack, req, res);
	}

	@Override
	protected void populateParams() {
		super.populateParams();
		// Fields are read directly rather than through the getters, so a subclass that overrides a
		// getter does not change what reaches the component.
		TaTextfield component = (TaTextfield) this.component;
		component.setValidType(this.validType);
		component.setLabelWidth(this.labelWidth);
		component.setLabelStyle(this.labelStyle);
		component.setMaxLength(this.maxLength);
		component.setMinLength(this.minLength);
		component.setReadOnly(this.readOnly);
		// type is passed exactly as given; the tag neither defaults nor validates it, so an absent
		// attribute sends null to setType.
		component.setType(this.type);
		component.setPopWin(this.popWin);
		component.setPopWinUrl(this.popWinUrl);
		component.setPopParam(this.popParam);
		component.setPopSubmitIds(this.popSubmitIds);
		component.setCssInput(this.cssInput);
		component.setPopWinWidth(this.popWinWidth);
		component.setPopWinHeight(this.popWinHeight);
		component.setPopWinType(this.popWinType);
		component.setSoftkeyboard(this.softkeyboard);
		component.setPopWinBeforeClick(this.popWinBeforeClick);
	}

	public void setValidType(String validType) {
		this.validType = validType;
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

	public String getValidType() {
		return validType;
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

	public String getReadOnly() {
		return readOnly;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setPopWin(String popWin) {
		this.popWin = popWin;
	}

	public void setPopWinUrl(String popWinUrl) {
		this.popWinUrl = popWinUrl;
	}

	public String getPopParam() {
		return popParam;
	}

	public void setPopParam(String popParam) {
		this.popParam = popParam;
	}

	public String getPopSubmitIds() {
		return popSubmitIds;
	}

	public void setPopSubmitIds(String popSubmitIds) {
		this.popSubmitIds = popSubmitIds;
	}

	public String getPopWin() {
		return popWin;
	}

	public String getPopWinUrl() {
		return popWinUrl;
	}

	public void setCssInput(String cssInput) {
		this.cssInput = cssInput;
	}

	public String getPopWinWidth() {
		return popWinWidth;
	}

	public void setPopWinWidth(String popWinWidth) {
		this.popWinWidth = popWinWidth;
	}

	public String getPopWinHeight() {
		return popWinHeight;
	}

	public void setPopWinHeight(String popWinHeight) {
		this.popWinHeight = popWinHeight;
	}

	public String getCssInput() {
		return cssInput;
	}

	public void setPopWinType(String popWinType) {
		this.popWinType = popWinType;
	}

	public void setSoftkeyboard(String softkeyboard) {
		this.softkeyboard = softkeyboard;
	}

	public void setPopWinBeforeClick(String popWinBeforeClick) {
		this.popWinBeforeClick = popWinBeforeClick;
	}

}
