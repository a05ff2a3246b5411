/*
 * Builds the render parameters for a button on a datagrid's paging bar, rendered with a single
 * template. evaluateExtraParams adds hotKey and icon, turns display="false" into a display:none
 * style, and always prefixes cssClass with "sexybutton". It gives the button a random "tabutton_"
 * id when none was set. The other setters only forward to the inherited setters.
 */
package com.pelronor.ta3.view.components;

import com.opensymphony.xwork2.util.ValueStack;

import java.util.Random;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts2.views.annotations.StrutsTag;
import org.apache.struts2.views.annotations.StrutsTagAttribute;

@StrutsTag(name = "gridToolButton", tldBodyContent = "empty", tldTagClass = "com.pelronor.ta3.view.tag.TaDataGridToolButtonTag", description = "datagrid分页条上的按钮组件")
public class TaDataGridToolButton extends AbstractInputElement {

	public static final String TEMPLATE = "tadatagridtoolbutton";
	public static final String COMPONENT_NAME = TaDataGridToolButton.class.getName();
	private static final transient Random RANDOM = new Random();
	protected String hotKey;
	protected String icon;
	protected String asToolBarItem;

	public TaDataGridToolButton(ValueStack aValueStack, HttpServletRequest req, HttpServletResponse resp) {
		super(aValueStack, req, resp);
	}
	
	protected String getDefaultTemplate() {
		return TEMPLATE;
	}

	public void evaluateExtraParams() {
		super.evaluateExtraParams();
		
		if (null != hotKey) {
			addParameter("hotKey", findString(hotKey));
		}

		if (null != icon) {
			addParameter("icon", findString(icon));
		}
		// Only the exact string "false" hides the button. Example: cssStyle "color:red" becomes
		// "color:red;display:none;", and a null cssStyle becomes "display:none;".
		if ("false".equals(display)) {
			if (cssStyle == null) {
				cssStyle = "display:none;";
			} else {
				cssStyle += ";display:none;";
			}
		}
		if (cssStyle != null)
			addParameter("cssStyle", findString(cssStyle));
		// With no cssClass the result is "sexybutton toolbarbt". A given class "x" becomes
		// "sexybutton x", and "sexybutton x toolbarbt" when asToolBarItem is "true".
		if(cssClass == null){
			cssClass = "sexybutton toolbarbt";
		}else{
			cssClass = "sexybutton " + cssClass;
		}
		if("true".equals(asToolBarItem)){
			cssClass += " toolbarbt";
		}
		addParameter("cssClass", findString(cssClass));
		// 未定义ID时，使用随机数自动生成ID
		if (id == null || id.length() == 0) {
			int nextInt = RANDOM.nextInt();
			if (nextInt == Integer.MIN_VALUE) {
				nextInt = Integer.MAX_VALUE; // Math.abs(Integer.MIN_VALUE) = Integer.MIN_VALUE
			} else {
				nextInt = Math.abs(nextInt);
			}
			id = "tabutton_" + String.valueOf(nextInt);
			addParameter("id", id);
		}
	}
	@StrutsTagAttribute(name = "hotKey", description = "设置快捷键",type = "String")
	public void setHotKey(String hotKey) {
		this.hotKey = hotKey;
	}
	@StrutsTagAttribute(name = "icon", description = "设置按钮图标",type = "String")
	public void setIcon(String icon) {
		this.icon = icon;
	}
	@StrutsTagAttribute(name = "id", description = "设置组件id",type = "String")
	public void setId(String id) {
		super.setId(id);
	}

	@StrutsTagAttribute(name = "key", description = "设置标题，不支持html格式文本",type = "String", rtexprvalue = true)
	public void setKey(String key) {
		super.setKey(key);
	}
	@StrutsTagAttribute(name = "cssClass", description = "给该组件添加自定义样式class，如:cssClass=\"no-padding\"",type="String")
	public void setCssClass(String cssClass) {
		super.setCssClass(cssClass);
	}
	@StrutsTagAttribute(name = "cssStyle", description = "给该组件添加自定义样式，如:cssStyle=\"padding-top：10px\"",type="String")
	public void setCssStyle(String cssStyle) {
		super.setCssStyle(cssStyle);
	}
	@StrutsTagAttribute(name = "disabled", description = "设置页面初始化的时候改组件不可用，同时表单提交时不会传值到后台",type = "String", rtexprvalue = true)
	public void setDisabled(String disabled) {
		super.setDisabled(disabled);
	}

	@StrutsTagAttribute(name = "onClick", description = "单击事件", type = "Function")
	public void setOnclick(String onclick) {
		super.setOnclick(onclick);
	}
}
