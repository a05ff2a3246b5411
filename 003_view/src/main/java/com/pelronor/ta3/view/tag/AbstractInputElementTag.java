/*
 * Struts calls each setter as the page sets an attribute, then calls populateParams once getBean
 * has built the component. Every value passes through unchanged as a String, and unset ones pass
 * as null. Parsing and defaults are left to the component and its template. The same
 * field-then-copy pattern repeats in each subclass for its own attributes.
 */
package com.pelronor.ta3.view.tag;

import com.pelronor.ta3.view.components.AbstractInputElement;

import org.apache.struts2.views.jsp.ui.AbstractUITag;

/**
 * Base JSP tag for input elements. It holds the attributes of AbstractInputElement that
 * AbstractUITag lacks and copies them onto the component in populateParams, so subclasses must
 * create an AbstractInputElement from getBean.
 */
public abstract class AbstractInputElementTag extends AbstractUITag {

	private static final long serialVersionUID = 1L;

	/**
	 * Raw attribute text from the page, such as "true" or "20"; null when the page leaves the
	 * attribute out.
	 */
	protected String span;
	protected String columnWidth;
	protected String required;
	protected String display;
	protected String toolTip;
	protected String onClick;
	protected String onDblClick;
	protected String onFocus;
	protected String onBlur;
	protected String onKeydown;
	protected String onSelect;
	protected String onChange;
	protected String bpopTipMsg;
	protected String bpopTipWidth;
	protected String bpopTipHeight;
	protected String bpopTipPosition;

	@Override
	protected void populateParams() {
		// Runs first, so the standard Struts parameters are on the component before the
		// input-specific ones. Subclass overrides call this in turn before adding their own.
		super.populateParams();
		// Throws ClassCastException if a subclass's getBean returns anything other than an
		// AbstractInputElement.
		AbstractInputElement element = (AbstractInputElement) this.component;
		element.setSpan(span);
		element.setColumnWidth(columnWidth);
		element.setRequired(required);
		element.setDisplay(display);
		element.setToolTip(toolTip);
		element.setOnClick(onClick);
		element.setOnDblClick(onDblClick);
		element.setOnFocus(onFocus);
		element.setOnBlur(onBlur);
		element.setOnKeydown(onKeydown);
		element.setOnSelect(onSelect);
		element.setOnChange(onChange);
		element.setBpopTipMsg(bpopTipMsg);
		element.setBpopTipWidth(bpopTipWidth);
		element.setBpopTipHeight(bpopTipHeight);
		element.setBpopTipPosition(bpopTipPosition);
	}

	public void setSpan(String span) {
		this.span = span;
	}

	public void setColumnWidth(String columnWidth) {
		this.columnWidth = columnWidth;
	}

	public void setRequired(String required) {
		this.required = required;
	}

	public void setDisplay(String display) {
		this.display = display;
	}

	public void setToolTip(String toolTip) {
		this.toolTip = toolTip;
	}

	public void setOnClick(String onClick) {
		this.onClick = onClick;
	}

	public void setOnDblClick(String onDblClick) {
		this.onDblClick = onDblClick;
	}

	public void setOnFocus(String onFocus) {
		this.onFocus = onFocus;
	}

	public void setOnBlur(String onBlur) {
		this.onBlur = onBlur;
	}

	public void setOnKeydown(String onKeydown) {
		this.onKeydown = onKeydown;
	}

	public void setOnSelect(String onSelect) {
		this.onSelect = onSelect;
	}

	public void setOnChange(String onChange) {
		this.onChange = onChange;
	}

	public void setBpopTipMsg(String bpopTipMsg) {
		this.bpopTipMsg = bpopTipMsg;
	}

	public void setBpopTipWidth(String bpopTipWidth) {
		this.bpopTipWidth = bpopTipWidth;
	}

	public void setBpopTipHeight(String bpopTipHeight) {
		this.bpopTipHeight = bpopTipHeight;
	}

	public void setBpopTipPosition(String bpopTipPosition) {
		this.bpopTipPosition = bpopTipPosition;
	}

	public String getOnKeydown() {
		return onKeydown;
	}

	/**
	 * Exposes the disabled attribute inherited from AbstractUITag. This class does not copy that
	 * attribute itself; the inherited populateParams handles it.
	 */
	public String getDisabled() {
		return disabled;
	}
}
