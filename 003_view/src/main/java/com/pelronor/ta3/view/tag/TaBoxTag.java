/*
 * Container tag for a TaBox component: the sizing attributes fit, heightDiff, minWidth and height
 * are stored as strings and forwarded after the shared container attributes in populateParams.
 */
package com.pelronor.ta3.view.tag;

import com.opensymphony.xwork2.util.ValueStack;
import com.pelronor.ta3.view.components.TaBox;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts2.components.Component;

public class TaBoxTag extends AbstractContainerElementTag {
	private static final long serialVersionUID = 8332089683341849748L;
	/**
	 * These four stay uninterpreted strings; any attribute left off remains null and reaches TaBox
	 * as null.
	 */
	protected String fit;
	protected String heightDiff;
	protected String minWidth;
	protected String height;

	public Component getBean(ValueStack valueStack, HttpServletRequest request,
			HttpServletResponse response) {
		return new TaBox(valueStack, request, response);
	}

	@Override
	protected void populateParams() {
		// The parent call puts the common container values on first; the cast below relies on
		// getBean in this class returning a TaBox.
		super.populateParams();
		TaBox taBox = (TaBox) this.component;
		taBox.setFit(fit);
		taBox.setHeightDiff(heightDiff);
		taBox.setMinWidth(minWidth);
		taBox.setHeight(height);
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
