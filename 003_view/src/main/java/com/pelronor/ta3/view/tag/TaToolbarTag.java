/*
 * Tag handler for a TaToolbar. It extends the container-element base rather than the input one and
 * adds a single attribute, display, which populateParams forwards after the inherited container
 * attributes.
 */
package com.pelronor.ta3.view.tag;

import com.opensymphony.xwork2.util.ValueStack;
import com.pelronor.ta3.view.components.TaToolbar;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts2.components.Component;

public class TaToolbarTag extends AbstractContainerElementTag {

	private static final long serialVersionUID = 8332089683341849748L;
	protected String display;

	public Component getBean(ValueStack stack, HttpServletRequest req, HttpServletResponse res) {
		return new TaToolbar(stack, req, res);
	}

	@Override
	protected void populateParams() {
		super.populateParams();
		TaToolbar component = (TaToolbar) this.component;
		// No default is applied here; an absent display attribute arrives as null.
		component.setDisplay(display);
	}

	public String getDisplay() {
		return display;
	}

	public void setDisplay(String display) {
		this.display = display;
	}
}
