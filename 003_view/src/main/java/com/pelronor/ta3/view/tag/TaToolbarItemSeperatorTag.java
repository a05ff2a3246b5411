/*
 * Tag handler that creates a TaToolbarItemSeperator component. It declares no attributes of its
 * own, so only the inherited input-element attributes are copied onto it.
 */
package com.pelronor.ta3.view.tag;

import com.opensymphony.xwork2.util.ValueStack;
import com.pelronor.ta3.view.components.TaToolbarItemSeperator;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts2.components.Component;

public class TaToolbarItemSeperatorTag extends AbstractInputElementTag {

	private static final long serialVersionUID = 8332089683341849748L;

	public Component getBean(ValueStack stack, HttpServletRequest req, HttpServletResponse res) {
		return new TaToolbarItemSeperator(stack, req, res);
	}

	@Override
	protected void populateParams() {
		super.populateParams();
	}

}
