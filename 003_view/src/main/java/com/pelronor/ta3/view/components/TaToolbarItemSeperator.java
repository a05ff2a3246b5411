/*
 * Backs the toolbarItemSeperator tag, an empty-bodied input component that adds no parameters of
 * its own and only names the tatoolbaritemseperator template that renders the divider between
 * toolbar buttons.
 */
package com.pelronor.ta3.view.components;

import com.opensymphony.xwork2.util.ValueStack;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts2.views.annotations.StrutsTag;

@StrutsTag(
	name = "toolbarItemSeperator",
	tldTagClass = "com.pelronor.ta3.view.tag.TaToolbarItemSeperatorTag",
	description = "toobar按钮间的竖线间隔符",
	tldBodyContent = "empty")
public class TaToolbarItemSeperator extends AbstractInputElement {

	public static final String TEMPLATE = "tatoolbaritemseperator";
	public static final String COMPONENT_NAME = TaToolbarItemSeperator.class.getName();
	
	public TaToolbarItemSeperator(ValueStack stack, HttpServletRequest request,HttpServletResponse response) {
		super(stack, request, response);
	}
	
	protected String getDefaultTemplate() {
		return TEMPLATE;
	}
	
	/**
	 * Overrides without change, so every parameter comes from the inherited evaluation.
	 */
	@Override
	public void evaluateExtraParams() {
		super.evaluateExtraParams();
	}
}
