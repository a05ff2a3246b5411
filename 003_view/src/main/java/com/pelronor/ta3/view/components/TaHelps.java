/*
 * Backs the helps tag as a container with opening and closing templates, passing an evaluated
 * title and a fixed fallback id.
 */
package com.pelronor.ta3.view.components;

import com.opensymphony.xwork2.util.ValueStack;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts2.views.annotations.StrutsTag;
import org.apache.struts2.views.annotations.StrutsTagAttribute;

/**
 * 帮助功能
 */

@StrutsTag(name = "helps", tldBodyContent = "JSP", tldTagClass = "com.pelronor.ta3.view.tag.TaHelpsTag", description = "帮助功能")
public class TaHelps extends AbstractContainerElement {

	public static final String TEMPLATE = "tahelps";
	public static final String TEMPLATE_CLOSE = "tahelps-close";
	public static final String COMPONENT_NAME = TaHelps.class.getName();

	public TaHelps(ValueStack stack, HttpServletRequest request,
			HttpServletResponse response) {
		super(stack, request, response);
	}

	public String getDefaultOpenTemplate() {
		return TEMPLATE;
	}

	@Override
	protected String getDefaultTemplate() {
		return TEMPLATE_CLOSE;
	}

	@Override
	public void evaluateExtraParams() {
		super.evaluateExtraParams();

		// The title is evaluated through findString and is passed only when set.
		if (null != this.title) {
			this.addParameter("title", this.findString(this.title));
		}
		// With no id set, the parameter becomes "tlyPageGuide". Unlike the form's fallback,
		// this.id itself stays null or empty.
		if (this.id == null || this.id.length() == 0) {
			this.addParameter("id", "tlyPageGuide");
		}
	}
	
	/**
	 * Writes the inherited title field; evaluateExtraParams evaluates it later.
	 */
	@StrutsTagAttribute(name = "title", description = "提示名称", type = "String")
	public void setTitle(String title) {
		this.title = title;
	}

}
