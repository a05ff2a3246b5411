/*
 * Backs the toolbar tag as a container component that names an opening template and a closing
 * template. During parameter evaluation it passes the display attribute through findString when it
 * is set. It also makes sure an id exists, generating a random one with the prefix tatoolbar_ when
 * none was given.
 */
package com.pelronor.ta3.view.components;

import com.opensymphony.xwork2.util.ValueStack;

import java.util.Random;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts2.views.annotations.StrutsTag;
import org.apache.struts2.views.annotations.StrutsTagAttribute;

@StrutsTag(
		name = "toolbar", 
		tldBodyContent = "JSP", 
		tldTagClass = "com.pelronor.ta3.view.tag.TaToolbarTag", 
		description = "工具栏")

public class TaToolbar extends AbstractContainerElement {

	public static final String TEMPLATE = "tatoolbar";
    public static final String TEMPLATE_CLOSE = "tatoolbar-close";
    public static final String COMPONENT_NAME = TaToolbar.class.getName();
    /**
     * Shared by every instance and used only to build fallback ids when no id attribute was set.
     */
    private static final transient Random RANDOM = new Random();
    protected String display;

	public TaToolbar(ValueStack stack, HttpServletRequest request, HttpServletResponse response) {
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
		if (display !=null)
			addParameter("display",this.findString(display));
		// An empty string counts the same as no id, so id="" also gets a generated value.
		if (id == null || id.length()==0) {
            int nextInt = TaToolbar.RANDOM.nextInt();
            // Math.abs(Integer.MIN_VALUE) is still negative, so that one value is mapped to
            // Integer.MAX_VALUE and every other value becomes its absolute value; for example, -42
            // gives tatoolbar_42.
            if (nextInt == Integer.MIN_VALUE) {
                nextInt = Integer.MAX_VALUE;
            } else {
                nextInt = Math.abs(nextInt);
            }
            id = "tatoolbar_" + String.valueOf(nextInt);
            addParameter("id", id);
        }
	}
	
	@StrutsTagAttribute(
			name = "id",
			description = "容器组件在页面上的唯一id" ,
			type = "String", 
			required= false)
	@Override
	public void setId(String id) {
		super.setId(id);
	}
	
	@StrutsTagAttribute(
    		name = "display", 
    		description = "是否显示toolbar",
    		type = "String", 
    		required= false)
    public void setDisplay(String display) {
        this.display = display;
    }
	public String getDisplay() {
		return display;
	}
}
