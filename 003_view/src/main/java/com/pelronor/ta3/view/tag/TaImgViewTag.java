/*
 * Builds a TaImgView for each tag use. After the input base class has copied the shared
 * attributes, this class adds src, width, height and alt, unchanged as Strings.
 */
package com.pelronor.ta3.view.tag;

import com.opensymphony.xwork2.util.ValueStack;
import com.pelronor.ta3.view.components.TaImgView;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts2.components.Component;

/**
 * JSP tag for a TaImgView: image path, size and alternative text.
 */
public class TaImgViewTag extends AbstractInputElementTag {

	private static final long serialVersionUID = 1L;

	protected String src;
	/**
	 * Kept as the page's text, with no number or unit check here. Unset values reach the component
	 * as null.
	 */
	protected String width;
	protected String height;
	protected String alt;

	public Component getBean(ValueStack stack, HttpServletRequest req, HttpServletResponse res) {
		return new TaImgView(stack, req, res);
	}

	@Override
	protected void populateParams() {
		// Must run first: it copies the shared input attributes and fails if the component is not
		// an AbstractInputElement.
		super.populateParams();
		TaImgView taImgView = (TaImgView) this.component;
		taImgView.setSrc(src);
		taImgView.setWidth(width);
		taImgView.setHeight(height);
		taImgView.setAlt(alt);
	}

	public void setSrc(String src) {
		this.src = src;
	}

	public void setWidth(String width) {
		this.width = width;
	}

	public void setHeight(String height) {
		this.height = height;
	}

	public void setAlt(String alt) {
		this.alt = alt;
	}
}
