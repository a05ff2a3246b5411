/*
 * Backs the helpElement tag as a container with opening and closing templates. It turns a position
 * keyword into a CSS class parameter and passes the tagId attribute after evaluating it through
 * findString.
 */
package com.pelronor.ta3.view.components;

import com.opensymphony.xwork2.util.ValueStack;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts2.views.annotations.StrutsTag;
import org.apache.struts2.views.annotations.StrutsTagAttribute;

@StrutsTag(name = "helpElement", tldBodyContent = "JSP", tldTagClass = "com.pelronor.ta3.view.tag.TaHelpElementTag", description = "帮助功能")
public class TaHelpElement extends AbstractContainerElement {

	public static final String TEMPLATE = "tahelpelement";
	public static final String TEMPLATE_CLOSE = "tahelpelement-close";
	public static final String COMPONENT_NAME = TaHelpElement.class.getName();
	protected String tagId;

	public TaHelpElement(ValueStack stack, HttpServletRequest request,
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

		// Only the exact lowercase values "left", "bottom", "right" or "top" add a class; any
		// other value adds none. Position is compared raw, without findString, so an expression
		// here is not evaluated.
		if (null != this.position) {
			if ("left".equals(this.position)) {
				this.addParameter("class", "tlypageguide_left");
			} else if ("bottom".equals(this.position)) {
				this.addParameter("class", "tlypageguide_bottom");
			} else if ("right".equals(this.position)) {
				this.addParameter("class", "tlypageguide_right");
			} else if ("top".equals(this.position)) {
				this.addParameter("class", "tlypageguide_top");
			}
		}

		if (null != this.tagId) {
			this.addParameter("tagId", this.findString(this.tagId));
		}
	}

	/**
	 * Writes the inherited position field; the override adds the tag attribute description.
	 */
	@Override
	@StrutsTagAttribute(name = "position", description = "位置top,left,right,bottom", type = "String")
	public void setPosition(String position) {
		this.position = position;
	}

	@StrutsTagAttribute(name = "tagId", description = "被提示的框的id", type = "String")
	public void setTagId(String tagId) {
		this.tagId = tagId;
	}

}
