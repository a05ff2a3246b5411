/*
 * Backs the toolbarItem tag, a single toolbar button rendered with the tatoolbaritem template.
 * After the inherited parameters are evaluated, it expands a one-letter hot key, passes the icon
 * through and hides the button when display is false or none. It then puts the button style
 * classes in front of any given classes and falls back to a random tatoolbarItem_ id. cssStyle and
 * cssClass are rewritten in the fields themselves before they are added as parameters.
 */
package com.pelronor.ta3.view.components;

import com.opensymphony.xwork2.util.ValueStack;

import java.util.Random;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts2.views.annotations.StrutsTag;
import org.apache.struts2.views.annotations.StrutsTagAttribute;

@StrutsTag(
		name = "toolbarItem",
		tldBodyContent = "empty",
		tldTagClass = "com.pelronor.ta3.view.tag.TaToolbarItemTag",
		description = "工具栏元素")

public class TaToolbarItem extends AbstractInputElement {
	
	public static final String TEMPLATE = "tatoolbaritem";
	public static final String COMPONENT_NAME = TaToolbarItem.class.getName();
	private static final transient Random RANDOM = new Random();
	/**
	 * Raw attribute values; each is evaluated with findString only when it is set.
	 */
	protected String hotKey;
	protected String icon;

	public TaToolbarItem(ValueStack stack, HttpServletRequest request, HttpServletResponse response) {
        super(stack, request, response);
    }
	
	protected String getDefaultTemplate() {
		return TEMPLATE;
	}
	
	@Override
	public void evaluateExtraParams() {
		super.evaluateExtraParams();
		if (null != hotKey) {
			// A single character is taken as a letter for the Alt modifier, so hotKey="s" becomes
			// Alt+s, while longer values such as ctrl+s pass through unchanged.
			if (hotKey.length()==1)
				hotKey = "Alt+"+hotKey;
            addParameter("hotKey", this.findString(hotKey));
		}
		if (null != icon) {
            addParameter("icon", this.findString(icon));
		}
		// Hiding is done by appending to any existing style: cssStyle color:red turns into
		// color:red;display:none;, and with no style the value is just display:none;.
		if ("false".equals(display) || "none".equals(display)) {
			if (cssStyle == null) {
				cssStyle = "display:none;";
			}
			else {
				cssStyle += ";display:none;";
			}
		}
		if (cssStyle != null) {
	            addParameter("cssStyle", this.findString(cssStyle));	
		}
		// The two base classes always come first, so cssClass="primary" yields sexybutton
		// toolbarbt primary.
		if (cssClass == null) {
			cssClass = "sexybutton toolbarbt";
		}
		else {
			cssClass = "sexybutton toolbarbt "+cssClass;
		}
		addParameter("cssClass", this.findString(cssClass));
		if (id == null || id.length()==0) {
            int nextInt = TaToolbarItem.RANDOM.nextInt();
            // Guards the one value Math.abs cannot make positive, which keeps the generated id
            // suffix non-negative.
            if (nextInt == Integer.MIN_VALUE) {
                nextInt = Integer.MAX_VALUE;
            } else {
                nextInt = Math.abs(nextInt);
            }
            id = "tatoolbarItem_" + String.valueOf(nextInt);
            addParameter("id", id);
        }
		
	}
	
	@StrutsTagAttribute(name = "hotKey", description = "热键，如果只输入一个英文字母默认是atl+字母的组合，还可以输入ctrl+s这样的值", type = "Boolean")
    public void setHotKey(String hotKey) {
        this.hotKey = hotKey;
    }
    
    @Override
    @StrutsTagAttribute(name = "key", description = "设置按钮文本", type = "String", rtexprvalue = true)
    public void setKey(String key) {
    	super.setKey(key);
    }
    
    @StrutsTagAttribute(name = "icon", description = "设置按钮图标:例如icon=\"icon-edit\"", type = "String")
    public void setIcon(String icon) {
        this.icon = icon;
    }

    @Override
    @StrutsTagAttribute(name = "toolTip", description = "鼠标移过提示文本", type = "Boolean", rtexprvalue = true)
    public void setToolTip(final String toolTip) {
        this.toolTip = toolTip;
    }
    
    @Override
    @StrutsTagAttribute(name = "id", description = "设置组件id", type = "String")
    public void setId(String id) {
    	super.setId(id);
    }
    
    @Override
    @StrutsTagAttribute(name = "disabled", description = "设置页面初始化的时候改组件不可用，同时表单提交时不会传值到后台", type = "String", rtexprvalue = true)
	public void setDisabled(String disabled) {
		super.setDisabled(disabled);
	}
    
    @Override
    @StrutsTagAttribute(name = "onClick", description = "单击事件", type = "Function", rtexprvalue = true)
	public void setOnclick(String onclick) {
		super.setOnclick(onclick);
	}
	
}
