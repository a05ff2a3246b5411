/*
 * Builds a TaPanelButtonbar component for a button bar container tag and copies its single align
 * attribute to it after the superclass parameters.
 */
package com.pelronor.ta3.view.tag;

import com.opensymphony.xwork2.util.ValueStack;
import com.pelronor.ta3.view.components.TaPanelButtonbar;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts2.components.Component;

public class TaPanelButtonbarTag extends AbstractContainerElementTag {

	private static final long serialVersionUID = 2792301046860819658L;
	protected String align;

	public Component getBean(ValueStack stack, HttpServletRequest req,
			HttpServletResponse res) {

		return new TaPanelButtonbar(stack, req, res);
	}

	protected void populateParams() {

		super.populateParams();
		TaPanelButtonbar component = (TaPanelButtonbar) this.component;
		// align goes across as the raw string, or as null if setAlign was never called.
		component.setAlign(align);
	}

	public void setAlign(String align) {

		this.align = align;
	}
}
