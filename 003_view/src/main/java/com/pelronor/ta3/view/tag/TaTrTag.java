/*
 * Builds a TaTr for each tag use. After the container base copies the shared attributes, the row's
 * align and valign pass to the component as raw text, null when unset.
 */
package com.pelronor.ta3.view.tag;

import com.opensymphony.xwork2.util.ValueStack;
import com.pelronor.ta3.view.components.TaTr;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts2.components.Component;

/**
 * Container tag for a TaTr table row.
 */
public class TaTrTag extends AbstractContainerElementTag {

	private static final long serialVersionUID = 1L;

	protected String align;
	protected String valign;

	public Component getBean(ValueStack stack, HttpServletRequest req, HttpServletResponse res) {
		return new TaTr(stack, req, res);
	}

	@Override
	protected void populateParams() {
		// Fills the shared container attributes first; the row's own two attributes follow.
		super.populateParams();
		TaTr taTr = (TaTr) this.component;
		taTr.setAlign(align);
		taTr.setValign(valign);
	}

	public void setAlign(String align) {
		this.align = align;
	}

	public void setValign(String valign) {
		this.valign = valign;
	}
}
