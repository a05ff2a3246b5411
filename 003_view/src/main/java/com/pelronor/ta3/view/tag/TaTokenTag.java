/*
 * Tag handler for a TaToken input that adds one attribute, submitKey, to the inherited
 * input-element attributes. getBean creates the component, and populateParams copies submitKey
 * onto it after the base attributes.
 */
package com.pelronor.ta3.view.tag;

import com.opensymphony.xwork2.util.ValueStack;
import com.pelronor.ta3.view.components.TaToken;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts2.components.Component;

public class TaTokenTag extends AbstractInputElementTag {

	private static final long serialVersionUID = 8332089683341849748L;
	private String submitKey;

	public Component getBean(ValueStack stack, HttpServletRequest req, HttpServletResponse res) {
		return new TaToken(stack, req, res);
	}

	@Override
	protected void populateParams() {
		super.populateParams();
		TaToken component = (TaToken) this.component;
		// This is called even when the attribute is unset, so the component then receives null.
		component.setSubmitKey(submitKey);
	}

	public String getSubmitKey() {
		return submitKey;
	}

	public void setSubmitKey(String submitKey) {
		this.submitKey = submitKey;
	}
}
