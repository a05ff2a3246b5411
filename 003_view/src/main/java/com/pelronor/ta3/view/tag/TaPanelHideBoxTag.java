/*
 * Connects a hide-box container tag in a JSP to a TaPanelHideBox component. Setters capture fit,
 * heightDiff, minWidth and height as strings, and getBean creates the component. populateParams
 * then passes the four values to it after the superclass call.
 */
package com.pelronor.ta3.view.tag;

import com.opensymphony.xwork2.util.ValueStack;
import com.pelronor.ta3.view.components.TaPanelHideBox;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts2.components.Component;

public class TaPanelHideBoxTag extends AbstractContainerElementTag {
	
	private static final long serialVersionUID = 8332089683341849748L;
	protected String          fit;
	protected String          heightDiff;
	protected String          minWidth;
	protected String          height;

	public Component getBean(ValueStack stack, HttpServletRequest req,
			HttpServletResponse res) {

		return new TaPanelHideBox(stack, req, res);
	}

	protected void populateParams() {

		super.populateParams();
		TaPanelHideBox component = (TaPanelHideBox) this.component;

		// Sizes stay text, so height="200" or minWidth="50%" reach the component unchanged; no
		// parsing, defaulting or range check happens in this class.
		component.setFit(fit);
		component.setHeightDiff(heightDiff);
		component.setMinWidth(minWidth);
		component.setHeight(height);

	}

	public String getFit() {

		return fit;
	}

	public void setFit(String fit) {

		this.fit = fit;
	}

	public String getHeightDiff() {

		return heightDiff;
	}

	public void setHeightDiff(String heightDiff) {

		this.heightDiff = heightDiff;
	}

	public String getMinWidth() {

		return minWidth;
	}

	public void setMinWidth(String minWidth) {

		this.minWidth = minWidth;
	}

	public String getHeight() {

		return height;
	}

	public void setHeight(String height) {

		this.height = height;
	}
}
