/*
 * JSP tag handler that builds a TaTabs container component from the tag's attributes. The JSP
 * container calls a setter for each attribute present on the tag and the setter stores its text.
 * getBean then creates the component for the current request, and populateParams copies the eight
 * stored values onto it after the inherited container attributes. Attributes left off the tag are
 * passed on as null.
 */
package com.pelronor.ta3.view.tag;

import com.opensymphony.xwork2.util.ValueStack;
import com.pelronor.ta3.view.components.TaTabs;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts2.components.Component;

public class TaTabsTag extends AbstractContainerElementTag {

	private static final long serialVersionUID = 8332089683341849748L;

	protected String headPlain;
	protected String fit;
	protected String hasBorder;
	protected String heightDiff;
	protected String onSelect;
	protected String onClose;
	protected String width;
	protected String height;

	public Component getBean(ValueStack stack, HttpServletRequest req, HttpServletResponse res) {
		return new TaTabs(stack, req, res);
	}

	@Override
	protected void populateParams() {
		super.populateParams();
		// The cast relies on getBean, which returns a TaTabs unconditionally; width, height and
		// heightDiff go over as unparsed text.
		TaTabs component = (TaTabs) this.component;
		component.setHeadPlain(headPlain);
		component.setFit(fit);
		component.setHasBorder(hasBorder);
		component.setHeightDiff(heightDiff);
		component.setOnSelect(onSelect);
		component.setOnClose(onClose);
		component.setWidth(width);
		component.setHeight(height);
	}

	public void setHeadPlain(String headPlain) {
		this.headPlain = headPlain;
	}

	public void setFit(String fit) {
		this.fit = fit;
	}

	public void setHasBorder(String hasBorder) {
		this.hasBorder = hasBorder;
	}

	public void setHeightDiff(String heightDiff) {
		this.heightDiff = heightDiff;
	}

	public void setOnSelect(String onSelect) {
		this.onSelect = onSelect;
	}

	public void setOnClose(String onClose) {
		this.onClose = onClose;
	}

	public void setWidth(String width) {
		this.width = width;
	}

	public void setHeight(String height) {
		this.height = height;
	}

}
