/*
 * Builds a TaTd for each tag use. After the container base fills the common attributes, this class
 * copies the cell's span, alignment, content, collection, size and truncation settings as raw
 * Strings.
 */
package com.pelronor.ta3.view.tag;

import com.opensymphony.xwork2.util.ValueStack;
import com.pelronor.ta3.view.components.TaTd;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts2.components.Component;

/**
 * Container tag for a TaTd table cell.
 */
public class TaTdTag extends AbstractContainerElementTag {

	private static final long serialVersionUID = 1L;

	/**
	 * Raw attribute text. Turning these into numbers is left to the component and its template.
	 */
	protected String rowspan;
	protected String colspan;
	protected String align;
	protected String valign;
	protected String content;
	protected String collection;
	protected String width;
	protected String height;
	/**
	 * Text such as "1". In the render tests, a cell whose value "a中bc" is longer than 1 shows
	 * "..." with the full value in its title attribute. A maxLength of 0 gives the same result.
	 */
	protected String maxLength;

	public Component getBean(ValueStack stack, HttpServletRequest req, HttpServletResponse res) {
		return new TaTd(stack, req, res);
	}

	@Override
	protected void populateParams() {
		super.populateParams();
		TaTd taTd = (TaTd) this.component;
		taTd.setRowspan(rowspan);
		taTd.setColspan(colspan);
		taTd.setAlign(align);
		taTd.setValign(valign);
		taTd.setContent(content);
		taTd.setCollection(collection);
		taTd.setWidth(width);
		taTd.setHeight(height);
		taTd.setMaxLength(maxLength);
	}

	public void setRowspan(String rowspan) {
		this.rowspan = rowspan;
	}

	public void setColspan(String colspan) {
		this.colspan = colspan;
	}

	public void setAlign(String align) {
		this.align = align;
	}

	public void setValign(String valign) {
		this.valign = valign;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setCollection(String collection) {
		this.collection = collection;
	}

	public void setWidth(String width) {
		this.width = width;
	}

	public void setHeight(String height) {
		this.height = height;
	}

	public void setMaxLength(String maxLength) {
		this.maxLength = maxLength;
	}
}
