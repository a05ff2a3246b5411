/*
 * Backs JSP container tags: each container attribute arrives through a setter and is kept as a raw
 * string. When the tag starts, Struts first calls the subclass's getBean to create the component
 * and then populateParams, which copies these strings onto that AbstractContainerElement.
 * Subclasses add their own fields and extend populateParams in the same way.
 */
package com.pelronor.ta3.view.tag;

import com.pelronor.ta3.view.components.AbstractContainerElement;

import org.apache.struts2.views.jsp.ui.AbstractClosingTag;

public abstract class  AbstractContainerElementTag extends AbstractClosingTag {

	private static final long serialVersionUID = 3370394928132899529L;

	protected String span;

	protected String layout;

	protected String cols;

	protected String layoutCfg;

	protected String position;

	protected String columnWidth;

	@Override
	protected void populateParams() {
		// Runs first so the standard UI attributes are on the component before the container
		// values are added.
		super.populateParams();
		// The cast requires every subclass's getBean to return an AbstractContainerElement;
		// anything else raises ClassCastException when the tag starts.
		AbstractContainerElement abstractContainerElement = (AbstractContainerElement) this.component;
		abstractContainerElement.setSpan(span);
		// key and name are inherited tag fields, forwarded here together with the container
		// values.
		abstractContainerElement.setKey(this.key);
		abstractContainerElement.setCols(cols);
		abstractContainerElement.setLayout(layout);
		abstractContainerElement.setLayoutCfg(layoutCfg);
		abstractContainerElement.setName(name);
		abstractContainerElement.setPosition(position);
		abstractContainerElement.setColumnWidth(columnWidth);
	}

	public void setSpan(String span) {
		this.span = span;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setCols(String cols) {
		this.cols = cols;
	}

	public void setLayout(String layout) {
		this.layout = layout;
	}

	public void setLayoutCfg(String layoutCfg) {
		this.layoutCfg = layoutCfg;
	}

	public String getPosition() {
		return position;
	}

	public void setPosition(String position) {
		this.position = position;
	}
	

	public String getColumnWidth() {
		return columnWidth;
	}

	public void setColumnWidth(String columnWidth) {
		this.columnWidth = columnWidth;
	}

	public String getKey() {
		return key;
	}

	public String getSpan() {
		return span;
	}

	public String getLayout() {
		return layout;
	}

	public String getCols() {
		return cols;
	}

	public String getLayoutCfg() {
		return layoutCfg;
	}


}
