/*
 * Backs the imgview tag as an input element with a single template, so it renders once with no
 * closing part. Setters keep raw strings for id, src, width, height and alt. evaluateExtraParams
 * evaluates each one that was set through findString and passes it to the template under the same
 * name; unset attributes add no parameter. The getters return the raw, unevaluated strings.
 */
package com.pelronor.ta3.view.components;

import com.opensymphony.xwork2.util.ValueStack;

import java.util.Random;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts2.views.annotations.StrutsTag;
import org.apache.struts2.views.annotations.StrutsTagAttribute;

@StrutsTag(name = "imgview", tldTagClass = "com.pelronor.ta3.view.tag.TaImgViewTag", description = "图片展示", tldBodyContent = "JSP")
public class TaImgView extends AbstractInputElement {

	public static final String TEMPLATE = "taimgview";
	public static final String COMPONENT_NAME = TaImgView.class.getName();

	private static final transient Random RANDOM = new Random();

	protected String id;

	protected String src;

	protected String width;

	protected String height;

	protected String alt;

	public TaImgView(ValueStack stack, HttpServletRequest request,
					 HttpServletResponse response) {
		super(stack, request, response);
	}

	/**
	 * Only one template is named here, and no opening template method exists as it does in the
	 * container components.
	 */
	@Override
	protected String getDefaultTemplate() {
		return TEMPLATE;
	}

	@Override
	public void evaluateExtraParams() {
		// The parent's parameters are added first; the image attributes below follow them.
		super.evaluateExtraParams();

		if (null != this.id) {
			this.addParameter("id", this.findString(this.id));
		}

		if (null != this.src) {
			this.addParameter("src", this.findString(this.src));
		}

		// Width and height pass through as evaluated strings, with no unit added and no number
		// check. For example, "100" reaches the template as "100".
		if (this.width != null) {
			this.addParameter("width", this.findString(this.width));
		}

		if (this.height != null) {
			this.addParameter("height", this.findString(this.height));
		}

		if (null != this.alt) {
			this.addParameter("alt", this.findString(this.alt));
		}
	}

	@Override
	@StrutsTagAttribute(name = "id", description = "组件id", type = "String")
	public void setId(String id) {
		super.id = id;
	}

	@StrutsTagAttribute(name = "src", description = "图片路径", type = "String")
	public void setSrc(String src) {
		this.src = src;
	}

	@StrutsTagAttribute(name = "width", description = "图片长度", type = "String")
	public void setWidth(String width) {
		this.width = width;
	}

	@StrutsTagAttribute(name = "height", description = "图片宽度", type = "String")
	public void setHeight(String height) {
		this.height = height;
	}

	@StrutsTagAttribute(name = "alt", description = "图片名称", type = "String")
	public void setAlt(String alt) {
		this.alt = alt;
	}
	
	@Override
	public String getId() {
		return id;
	}

	public String getSrc() {
		return src;
	}

	public String getWidth() {
		return width;
	}

	public String getHeight() {
		return height;
	}

	public String getAlt() {
		return alt;
	}
}
