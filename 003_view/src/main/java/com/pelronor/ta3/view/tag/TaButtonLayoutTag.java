/*
 * Container tag that creates a TaButtonLayout and forwards one extra attribute, align, after the
 * shared container attributes.
 */
package com.pelronor.ta3.view.tag;

import com.opensymphony.xwork2.util.ValueStack;
import com.pelronor.ta3.view.components.TaButtonLayout;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts2.components.Component;

public class TaButtonLayoutTag extends AbstractContainerElementTag {
	private static final long serialVersionUID = 2792301046860819658L;
	/**
	 * Has a setter but no getter, so the only reader is populateParams.
	 */
	protected String align;
	public Component getBean(ValueStack valueStack, HttpServletRequest request,
			HttpServletResponse response) {
		return new TaButtonLayout(valueStack, request, response);
	}
	
	@Override
	protected void populateParams() {
		super.populateParams();
		TaButtonLayout taButtonLayout = (TaButtonLayout) this.component;
		taButtonLayout.setAlign(align);
	}

	public void setAlign(String align) {
		this.align = align;
	}
}
