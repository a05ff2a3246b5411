/*
 * Struts UI component behind the fieldset tag: a container whose body is rendered between an
 * opening template and a closing template. The setters store raw tag text, and evaluateExtraParams
 * later resolves align, cols and layout against the value stack into template parameters. It fills
 * in defaults and a random id when none is given.
 */
package com.pelronor.ta3.view.components;

import com.opensymphony.xwork2.util.ValueStack;

import java.util.Random;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts2.views.annotations.StrutsTag;
import org.apache.struts2.views.annotations.StrutsTagAttribute;

/**
 * The JSP body content lets nested input components render inside the fieldset.
 */
@StrutsTag(name = "fieldset", 
				tldBodyContent = "JSP", 
				tldTagClass = "com.pelronor.ta3.view.tag.TaFieldsetTag",
				description = "fieldset框，适用于存放输入组件")
public class TaFieldset extends AbstractContainerElement {

	/**
	 * Used when the tag opens; the close template, returned as the default template, ends the
	 * fieldset after the body.
	 */
	public static final String TEMPLATE = "tafieldset";
	public static final String TEMPLATE_CLOSE = "tafieldset-close";
	public static final String COMPONENT_NAME = TaFieldset.class.getName();

	/** 产生随机数 */
	private static final transient Random RANDOM = new Random();

	/**
	 * Raw align attribute, which is published to the template under the name keyAlign.
	 */
	protected String align;

	public TaFieldset(ValueStack stack, HttpServletRequest request, HttpServletResponse response) {
		super(stack, request, response);
	}

	public String getDefaultOpenTemplate() {
		return TEMPLATE;
	}

	protected String getDefaultTemplate() {
		return TEMPLATE_CLOSE;
	}

	public void evaluateExtraParams() {
		super.evaluateExtraParams();

		if (align != null) {
			addParameter("keyAlign", findString(align));
		}

		// Without a cols attribute the container gets one column, and without a layout attribute
		// it uses column layout.
		if (cols != null) {
			addParameter("cols", findString(cols));
		} else {
			addParameter("cols", "1");
		}

		if (layout != null) {
			addParameter("layout", findString(layout));
		} else {
			addParameter("layout", "column");
		}

		// A null or empty id gets a generated one, which is stored in the field so later calls on
		// this instance keep it.
		if (id == null || id.length() == 0) {
			int randomInt = RANDOM.nextInt();
			// Math.abs(Integer.MIN_VALUE) stays negative, so that one value is mapped to
			// MAX_VALUE; for example, -42 becomes 42 and gives the id tafieldset_42.
			if (randomInt == Integer.MIN_VALUE) {
				randomInt = Integer.MAX_VALUE;
			} else {
				randomInt = Math.abs(randomInt);
			}
			id = TEMPLATE + "_" + String.valueOf(randomInt);
			addParameter("id", id);
		}
	}

	/**
	 * The setters only store raw attribute text; expressions are resolved in evaluateExtraParams.
	 */
	@StrutsTagAttribute(name = "key", description = "对tab、panel、fieldset设置标题，支持html格式文本", type = "String", rtexprvalue = true)
	public void setKey(String key) {
		this.key = key;
	}

	@StrutsTagAttribute(name = "id", description = "设置组件id", type = "String")
	public void setId(String id) {
		this.id = id;
	}

	@StrutsTagAttribute(name = "layout", description = "设置该容器对子组件的布局类型，有column/border，默认为column，cols=1", type = "String")
	public void setLayout(String layout) {
		this.layout = layout;
	}

	@StrutsTagAttribute(name = "cols", description = "当该容器对子组件布局layout=column的时候，可以设置cols参数表面将容器分成多少列，默认不设置为1", type = "String", rtexprvalue = true)
	public void setCols(String cols) {
		this.cols = cols;
	}

	@StrutsTagAttribute(name = "cssClass", description = "给该组件添加自定义样式class，如:cssClass=\"no-padding\"", type = "String")
	public void setCssClass(String cssClass) {
		this.cssClass = cssClass;
	}

	@StrutsTagAttribute(name = "cssStyle", description = "给该组件添加自定义样式，如:cssStyle=\"padding-top：10px\"", type = "String")
	public void setCssStyle(String cssStyle) {
		this.cssStyle = cssStyle;
	}

	@StrutsTagAttribute(name = "align", description = "keyAlgin", type = "String")
	public void setAlign(String align) {
		this.align = align;
	}

	/**
	 * Span and columnWidth are held by the superclass; these overrides only delegate to it and add
	 * the tag attribute annotations.
	 */
	@StrutsTagAttribute(name = "span", description = "数字，当该容器被父容器作为column方式布局的时候，设置span表明当前组件需要占用多少列", type = "String", rtexprvalue = true)
	public void setSpan(String span) {
		super.setSpan(span);
	}

	@StrutsTagAttribute(name = "columnWidth", description = "设置layout为column布局的时候自定义占用宽度百分比，可设置值为0-1之间的小数，如:0.1", type = "String", rtexprvalue = true)
	public void setColumnWidth(String columnWidth) {
		super.setColumnWidth(columnWidth);
	}

}
