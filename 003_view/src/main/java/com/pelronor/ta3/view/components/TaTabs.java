/*
 * Struts UI component behind the tabs tag. It gathers tab-container attributes and turns them into
 * template parameters for the tatabs open and close templates. During evaluateExtraParams, the
 * values are resolved through findString, and several of them are merged. A hasBorder of "false"
 * adds a class to cssClass. Width and height become a pixel style that is placed in front of
 * cssStyle. A missing id is replaced by a random one. Several setters just pass through to the
 * superclass, so that this tag can declare its own attribute metadata.
 */
package com.pelronor.ta3.view.components;

import com.opensymphony.xwork2.util.ValueStack;

import java.util.Random;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts2.views.annotations.StrutsTag;
import org.apache.struts2.views.annotations.StrutsTagAttribute;

/**
 * Tabs标签
 */
@StrutsTag(name = "tabs", tldTagClass = "com.pelronor.ta3.view.tag.TaTabsTag", description = "tab页的容器", tldBodyContent = "JSP")
public class TaTabs extends AbstractContainerElement {

	public static final String TEMPLATE = "tatabs";
	public static final String TEMPLATE_CLOSE = "tatabs-close";
	public static final String COMPONENT_NAME = TaTabs.class.getName();

	/**
	 * A static java.util.Random object used to generate a random number portion of
	 * tabsid
	 */
	private static final transient Random RANDOM = new Random();

	/**
	 * Both headPlain and fit are published only when non-null, after being evaluated with
	 * findString.
	 */
	protected String headPlain;
	protected String fit;
	protected String hasBorder;
	/**
	 * Evaluated and published as is; the description says it is given without a px unit.
	 */
	protected String heightDiff;

	/** 指定选中某个tab的方法*/
	protected String onSelect;
	/** 指定关闭某个tab的方法*/
	protected String onClose;
	/** 指定宽度*/
	protected String width;
	/** 指定高度*/
	protected String height;

	public TaTabs(ValueStack stack, HttpServletRequest request, HttpServletResponse response) {
		super(stack, request, response);
	}

	public String getDefaultOpenTemplate() {
		return TEMPLATE;
	}

	protected String getDefaultTemplate() {
		return TEMPLATE_CLOSE;
	}

	/**
	 * The order matters here. cssClass is changed before it is published, and the style string is
	 * built up step by step before a single cssStyle parameter is added.
	 */
	@Override
	public void evaluateExtraParams() {
		super.evaluateExtraParams();

		if (headPlain != null) {
			addParameter("headPlain", findString(headPlain));
		}

		if (fit != null) {
			addParameter("fit", findString(fit));
		}

		// Only the exact string "false" counts; "False" or an expression that evaluates to false
		// does not trigger this branch. The extra class is appended to cssClass itself, so the
		// field keeps it after this call.
		if ("false".equals(hasBorder)) {
			addParameter("hasBorder", findString(hasBorder));
			if(cssClass!=null){
				cssClass = cssClass+" tabsnomargin";
			}else{
				cssClass = "tabsnomargin";
			}
		}
		// The cssClass value, possibly with the suffix added above, goes through findString before
		// it is published.
		if(cssClass!=null){
			addParameter("cssClass", findString(cssClass));
		}
		
		if (heightDiff != null) {
			addParameter("heightDiff", findString(heightDiff));
		}

		if (onSelect != null) {
			addParameter("onSelect", findString(onSelect));
		}
		if (onClose != null) {
			addParameter("onClose", findString(onClose));
		}

		// Starts empty so that the trim check below can tell whether any style was produced.
		String style = "";
		if (cssStyle != null) {
			style = findString(cssStyle);
		}
		
		if (width != null) {
			String w = findString(width);
			addParameter("width", w);
			// Each dimension is placed in front of the existing style. With width="300",
			// height="200" and cssStyle "color:red", the result is
			// "height:200px;width:300px;color:red".
			style = "width:"+w+"px;"+style;
		}
		if (height != null) {
			String h = findString(height);
			addParameter("height", h);
			style="height:"+h+"px;"+style;
		}
		
		// The combined style replaces any separate cssStyle parameter, and it is skipped when the
		// result is blank.
		if(style.trim().length()>0){
			addParameter("cssStyle", style);
		}
		
		// 如果没有设置id,自动生成
		if (id == null || id.length() == 0) {
			// Same id scheme as the table view. Integer.MIN_VALUE has no positive absolute value,
			// so it becomes Integer.MAX_VALUE; for example, nextInt returning -7 gives "tatabs_7".
			int i = RANDOM.nextInt();
			int nVal = ((i == Integer.MIN_VALUE) ? Integer.MAX_VALUE : Math.abs(i));

			id = "tatabs_" + String.valueOf(nVal);

			addParameter("id", id);
		}
	}
	
	/**
	 * This setter and the other inherited ones down to setSpan only forward to the superclass, and
	 * exist so that the tabs tag declares these attributes.
	 */
	@StrutsTagAttribute(name = "cols", description = "当该容器对子组件布局layout=column的时候，可以设置cols参数表面将容器分成多少列，默认不设置为1", type = "String" , rtexprvalue = true)
	public void setCols(String cols) {
		super.setCols(cols);
	}
	
	@StrutsTagAttribute(name = "columnWidth", description = "设置layout为column布局的时候自定义占用宽度百分比，可设置值为0-1之间的小数，如:0.1", type = "String" , rtexprvalue = true)
	public void setColumnWidth(String columnWidth) {
		super.setColumnWidth(columnWidth);
	}

	@StrutsTagAttribute(name = "cssClass", description = "给该组件添加自定义样式class，如:cssClass=\"no-padding\"", type = "String")
	public void setCssClass(String cssClass) {
		super.setCssClass(cssClass);
	}
	
	@StrutsTagAttribute(name = "cssStyle", description = "给该组件添加自定义样式，如:cssStyle=\"padding-top：10px\"", type = "String")
	public void setCssStyle(String cssStyle) {
		super.setCssStyle(cssStyle);
	}


	@StrutsTagAttribute(name = "id", description = "组件id", type = "String")
	public void setId(String id) {
		super.setId(id);
	}

	@StrutsTagAttribute(name = "position", description = "top/left/center/right/bottom，设置父亲容器layout为border布局的时候该组件所在位置", type = "String")
	public void setPosition(String position) {
		super.setPosition(position);
	}
	
	@StrutsTagAttribute(name = "span", description = "当该容器被父容器作为column方式布局的时候，设置span表明当前组件需要占用多少列", type = "String" , rtexprvalue = true)
	public void setSpan(String span) {
		super.setSpan(span);
	}

	@StrutsTagAttribute(name = "headPlain",description = "true/false，设置tabs的头部是否无背景，默认false", type = "String")
	public void setHeadPlain(String headPlain) {
		this.headPlain = headPlain;
	}

	@StrutsTagAttribute(name = "fit",description = "是否自动适应剩余高度,如果设置为true，那么该组件的所有父辈组件都要设置fit为true或height为固定值。</br>该组件兄弟组件间只能有一个设置fit=true。</br>如果兄弟组件在后面且可见，那么需要设置heightDiff高度补差", type = "String")
	public void setFit(String fit) {
		this.fit = fit;
	}

	@StrutsTagAttribute(name = "hasBorder",description = "true/false ,是否有外边框，默认false", type = "String")
	public void setHasBorder(String hasBorder) {
		this.hasBorder = hasBorder;
	}

	@StrutsTagAttribute(name = "heightDiff",description = "true/false ,当fit设置为true的时候组件底部高度补差，后同级后面的组件留下一定高度，如:heightDiff=\"100\",不需要加px", type = "String")
	public void setHeightDiff(String heightDiff) {
		this.heightDiff = heightDiff;
	}

	@StrutsTagAttribute(name = "onSelect", description = "Function，当tab被选择的时候触发的事件,传入方法定义（不加括号）,默认传参选中的那个tab的id，如:onSelect='fnSelect'，在javascript中定义函数function fnSelect(tabid){}", type = "String")
	public void setOnSelect(String onSelect) {
		this.onSelect = onSelect;
	}

	@StrutsTagAttribute(name = "onClose", description = "Function，当tab被关闭的时候触发的事件,传入方法定义（不加括号）,默认传参选中的那个tab的id，如:onClose='fnSelect'，在javascript中定义函数function fnClose(tabid){}", type = "String")
	public void setOnClose(String onClose) {
		this.onClose = onClose;
	}
	
	/**
	 * The value should be a number without units, because evaluateExtraParams adds "px" when it
	 * builds the style.
	 */
	@StrutsTagAttribute(name = "width",description = "指定tabs的宽度，如width=\"300\"", type = "String")
	public void setWidth(String width) {
		this.width = width;
	}

	@StrutsTagAttribute(name = "height",description = "指定tabs的高度,如height=\"300\"", type = "String")
	public void setHeight(String height) {
		this.height = height;
	}
	
	public String getHeadPlain() {
		return headPlain;
	}

	public String getFit() {
		return fit;
	}

	public String getHasBorder() {
		return hasBorder;
	}

	public String getHeightDiff() {
		return heightDiff;
	}

	public String getOnSelect() {
		return onSelect;
	}

	public String getOnClose() {
		return onClose;
	}
	
	public String getWidth() {
		return width;
	}

	public String getHeight() {
		return height;
	}
	
}
