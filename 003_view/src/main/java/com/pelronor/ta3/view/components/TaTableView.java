/*
 * Struts UI component behind the tableView tag. It stores the tag's attributes as raw strings, and
 * when the component is evaluated it resolves each one through findString and publishes it as a
 * template parameter for the tatableview open and close templates. The setters must have run
 * before evaluateExtraParams, because the parameters are built from whatever the fields hold at
 * that point. The getters return the raw, unevaluated strings. When no id is given, a random one
 * is generated and written back into the id field.
 */
package com.pelronor.ta3.view.components;

import com.opensymphony.xwork2.util.ValueStack;

import java.util.Random;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts2.views.annotations.StrutsTag;
import org.apache.struts2.views.annotations.StrutsTagAttribute;

/**
 * 输出table标签
 */
@StrutsTag(name = "tableView", tldBodyContent = "JSP", tldTagClass = "com.pelronor.ta3.view.tag.TaTableViewTag", description = "用于输出table标签")
public class TaTableView extends AbstractContainerElement {

	/**
	 * Template names returned by the two template getters below; the open one wraps the tag body's
	 * start and the close one its end.
	 */
	public static final String TEMPLATE = "tatableview";
	public static final String TEMPLATE_CLOSE = "tatableview-close";
	public static final String COMPONENT_NAME = TaTableView.class.getName();

	/**
	 * A static java.util.Random object used to generate a random number portion of
	 * table id
	 */
	private static final transient Random RANDOM = new Random();

	/** 间距*/
	protected String cellspacing;
	/**
	 * Like cellspacing, passed through as given; only a null value is skipped in
	 * evaluateExtraParams, so an empty string is still published.
	 */
	protected String cellpadding;
	/**边框*/
	protected String border;
	/** 宽度*/
	protected String width;
	/** 是否有外部边框，默认为true*/
	protected String hasOuterBorder;
	/** 外部样式*/
	protected String outerCssClass;
	/**
	 * Outer and table style fields differ from the spacing fields: an empty string is skipped as
	 * well as null.
	 */
	protected String outerCssStyle;
	/** 内部样式*/
	protected String tableCssClass;
	protected String tableCssStyle;

	/**
	 * The stack, request and response are handed unchanged to the container superclass.
	 */
	public TaTableView(ValueStack stack, HttpServletRequest request, HttpServletResponse response) {
		super(stack, request, response);
	}

	public String getDefaultOpenTemplate() {
		return TEMPLATE;
	}

	protected String getDefaultTemplate() {
		return TEMPLATE_CLOSE;
	}

	/**
	 * Adds the table-specific parameters after the superclass has added its own. Values go through
	 * findString, so an attribute may hold an expression resolved against the current value stack.
	 */
	@Override
	public void evaluateExtraParams() {
		super.evaluateExtraParams();

		if (cellspacing != null) {
			addParameter("cellspacing", findString(cellspacing));
		}
		if (cellpadding != null) {
			addParameter("cellpadding", findString(cellpadding));
		}
		if (border != null) {
			addParameter("border", findString(border));
		}
		if (width != null) {
			addParameter("width", findString(width));
		}

		// 如果没有设置id,自动生成
		if (id == null || id.length() == 0) {
			// Math.abs(Integer.MIN_VALUE) stays negative, so that one value is mapped to
			// Integer.MAX_VALUE to keep the suffix non-negative; for example, nextInt returning
			// -42 gives "tatableview_42".
			int i = RANDOM.nextInt();
			int nVal = ((i == Integer.MIN_VALUE) ? Integer.MAX_VALUE : Math.abs(i));

			// The generated id is stored in the field, so getId and any later evaluation of this
			// instance see the same value.
			id = "tatableview_" + String.valueOf(nVal);

			addParameter("id", id);
		}
		// The id is published as given, without findString, so an expression in it is not
		// evaluated.
		if (id != null && !id.equals("")) {
			addParameter("id", id);
		}
		// hasOuterBorder is published only when set; no default value is supplied here.
		if (hasOuterBorder != null && !hasOuterBorder.equals("")) {
			addParameter("hasOuterBorder", findString(hasOuterBorder));
		}
		if (outerCssClass != null && !outerCssClass.equals("")) {
			addParameter("outerCssClass", findString(outerCssClass));
		}
		if (outerCssStyle != null && !outerCssStyle.equals("")) {
			addParameter("outerCssStyle", findString(outerCssStyle));
		}
		if (tableCssClass != null && !tableCssClass.equals("")) {
			addParameter("tableCssClass", findString(tableCssClass));
		}
		if (tableCssStyle != null && !tableCssStyle.equals("")) {
			addParameter("tableCssStyle", findString(tableCssStyle));
		}
	}

	/**
	 * The setter is overridden so that it can carry this tag's attribute metadata; the value is
	 * kept in the inherited id field.
	 */
	@Override
	@StrutsTagAttribute(name = "id",description = "指定table的ID", type = "String" , required = true)
	public void setId(String id) {
		this.id = id;
	}

	@StrutsTagAttribute(name = "hasOuterBorder",description = "指定是否有外部边框，默认为true", type = "String")
	public void setHasOuterBorder(String hasOuterBorder) {
		this.hasOuterBorder = hasOuterBorder;
	}

	@StrutsTagAttribute(name = "outerCssStyle",description = "给该组件外部容器添加自定义样式，如:outerCssStyle=\"padding-top：10px\"", type = "String")
	public void setOuterCssStyle(String outerCssStyle) {
		this.outerCssStyle = outerCssStyle;
	}

	@StrutsTagAttribute(name = "outerCssClass",description = "给该组件外部容器添加自定义样式class，如:outerCssClass=\"no-padding\"", type = "String")
	public void setOuterCssClass(String outerCssClass) {
		this.outerCssClass = outerCssClass;
	}

	@StrutsTagAttribute(name = "tableCssClass",description = "给该table添加自定义样式class，如:tableCssClass=\"no-padding\"", type = "String")
	public void setTableCssClass(String tableCssClass) {
		this.tableCssClass = tableCssClass;
	}

	@StrutsTagAttribute(name = "tableCssStyle",description = "给该table添加自定义样式，如:tableCssStyle=\"padding-top：10px\"", type = "String")
	public void setTableCssStyle(String tableCssStyle) {
		this.tableCssStyle = tableCssStyle;
	}

	/**
	 * The setter is overridden only to document key for this tag; the value goes to the inherited
	 * key field.
	 */
	@Override
	@StrutsTagAttribute(name = "key",description = "指定table的标题值", type = "String")
	public void setKey(String key) {
		this.key = key;
	}

	@StrutsTagAttribute(name = "cellspacing",description = "指定表格单元格之间的空隙，默认值为0", type = "String")
	public void setCellspacing(String cellspacing) {
		this.cellspacing = cellspacing;
	}

	@StrutsTagAttribute(name = "cellpadding",description = "指定单元边沿与单元内容之间的空间，默认值为0", type = "String")
	public void setCellpadding(String cellpadding) {
		this.cellpadding = cellpadding;
	}

	@StrutsTagAttribute(name = "border",description = "定义table边框的宽度", type = "String")
	public void setBorder(String border) {
		this.border = border;
	}

	@StrutsTagAttribute(name = "width",description = "定义table的宽度", type = "String" , required = true)
	public void setWidth(String width) {
		this.width = width;
	}

	/**
	 * Returns the stored id, which is the generated one once evaluateExtraParams has run without a
	 * user id.
	 */
	public String getId() {
		return id;
	}

	public String getCellspacing() {
		return cellspacing;
	}

	public String getCellpadding() {
		return cellpadding;
	}

	public String getBorder() {
		return border;
	}

	public String getWidth() {
		return width;
	}

	public String getOuterCssClass() {
		return outerCssClass;
	}

	public String getOuterCssStyle() {
		return outerCssStyle;
	}

	public String getTableCssClass() {
		return tableCssClass;
	}

	public String getTableCssStyle() {
		return tableCssStyle;
	}

	public String getHasOuterBorder() {
		return hasOuterBorder;
	}
}
