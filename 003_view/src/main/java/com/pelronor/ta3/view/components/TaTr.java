/*
 * Backs the tr tag, a container that renders a table row through an opening template and a closing
 * template. Parameter evaluation adds align and valign when they are set and then guarantees an
 * id: a blank id is replaced by a random tr_ value, and the resulting id is added as a parameter.
 * The setters for id, cssClass and cssStyle write the fields directly instead of calling the
 * parent setters.
 */
package com.pelronor.ta3.view.components;

import com.opensymphony.xwork2.util.ValueStack;

import java.util.Random;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts2.views.annotations.StrutsTag;
import org.apache.struts2.views.annotations.StrutsTagAttribute;

@StrutsTag(name = "tr",
    		tldBodyContent = "JSP",
    		tldTagClass = "com.pelronor.ta3.view.tag.TaTrTag",
    		description = "用于输出tr标签")
/*
 * | 参数| 描述|
 *	|-|-|
 *	|id| tr元素的id|
 *	|cssClass| 在页面上每个tr会显示这个自定义的样式|
 *	|cssStyle| 在页面上每个tr会显示这个样式|
 *	|align| 指定表格行的内容对齐方式（left, center,right）|
 *	|valign| 指定表格行中内容的垂直对齐方式（top,middle,bottom,baseline）|
 */
public class TaTr extends AbstractContainerElement {
	
	public static final String TEMPLATE = "tatr";
	
	public static final String TEMPLATE_CLOSE = "tatr-close";
    public static final String COMPONENT_NAME = TaTr.class.getName();
    private static final transient Random RANDOM = new Random();
    /**
     * Alignment attributes are kept as raw strings and evaluated with findString only when
     * non-null.
     */
    protected String align;
    protected String valign;

	public TaTr(ValueStack stack, HttpServletRequest request, HttpServletResponse response) {
        super(stack, request, response);
    }
	
	public String getDefaultOpenTemplate() {
        return TEMPLATE;
    }
	
	protected String getDefaultTemplate() {
        return TEMPLATE_CLOSE;
    }
	
	@Override
	public void evaluateExtraParams() {
		super.evaluateExtraParams();
		if (this.align != null) {
        	addParameter("align", findString(this.align));
        }
        if (this.valign != null) {
        	addParameter("valign", findString(this.valign));
        }
        if (id == null || id.length()==0) {
            int nextInt = TaTr.RANDOM.nextInt();
            // Integer.MIN_VALUE has no positive absolute value in int, so it is swapped for
            // Integer.MAX_VALUE; for example, -7 becomes tr_7.
            if (nextInt == Integer.MIN_VALUE) {
                nextInt = Integer.MAX_VALUE;
            } else {
                nextInt = Math.abs(nextInt);
            }
            id = "tr_" + String.valueOf(nextInt);
            addParameter("id", id);
        }
        // This is always true after the fallback above. For a generated id it replaces the
        // parameter just added with findString of the same value, and a user-supplied id is added
        // only through this line.
        if (id!=null&&!id.equals("")) {
        	addParameter("id", findString(this.id));
        }
	}
	
	@Override
	@StrutsTagAttribute(
			name = "id",
			description = "指定tr元素的id", 
			type = "String")
	public void setId(String id) {
        this.id = id;
	}
	
	@Override
	@StrutsTagAttribute(
			name = "cssClass",
			description = "给该组件添加自定义样式class，如:cssClass=\"no-padding\"", 
			type = "String")
	public void setCssClass(String cssClass) {
		this.cssClass = cssClass;
	}
	
	@Override
	@StrutsTagAttribute(
			name = "cssStyle",
			description = "给该组件添加自定义样式，如:cssStyle=\"padding-top：10px\"", 
			type = "String")
	public void setCssStyle(String cssStyle) {
		this.cssStyle = cssStyle;
	}
	
	@StrutsTagAttribute(
			name = "align",
			description = "指定表格行的内容对齐方式", 
			type = "String")
    public void setAlign(String align) {
        this.align = align;
    }
	
	@StrutsTagAttribute(
			name = "valign",
			description = "指定表格行中内容的垂直对齐方式", 
			type = "String")
    public void setValign(String valign) {
        this.valign = valign;
    }
	/**
	 * Returns the raw field, not an evaluated expression.
	 */
	@Override
	public String getId() {
		return id;
	}

	public String getAlign() {
		return align;
	}

	public String getValign() {
		return valign;
	}
}
