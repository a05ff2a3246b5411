/*
 * Builds a TaPanelToolbar component for a toolbar container tag in a JSP. It passes on the one
 * attribute declared here, align, once the superclass has copied its parameters.
 */
package com.pelronor.ta3.view.tag;

import com.opensymphony.xwork2.util.ValueStack;
import com.pelronor.ta3.view.components.TaPanelToolbar;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts2.components.Component;

public class TaPanelToolbarTag extends AbstractContainerElementTag {

	private static final long serialVersionUID = 2792301046860819658L;
	protected String align;

	public Component getBean(ValueStack stack, HttpServletRequest req,
			HttpServletResponse res) {

		return new TaPanelToolbar(stack, req, res);
	}

	protected void populateParams() {

		super.populateParams();
		TaPanelToolbar component = (TaPanelToolbar) this.component;
		// The cast expects the TaPanelToolbar from getBean; align is not validated here.
		component.setAlign(align);
	}

	public void setAlign(String align) {

		this.align = align;
	}
}
