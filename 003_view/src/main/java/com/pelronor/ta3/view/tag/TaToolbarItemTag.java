/*
 * Tag handler for a TaToolbarItem. The hotKey and icon attributes are stored by their setters and
 * then copied onto the component that getBean creates for the current request, together with the
 * inherited input-element attributes.
 */
package com.pelronor.ta3.view.tag;

import com.opensymphony.xwork2.util.ValueStack;
import com.pelronor.ta3.view.components.TaToolbarItem;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts2.components.Component;

public class TaToolbarItemTag extends AbstractInputElementTag {

	private static final long serialVersionUID = 8332089683341849748L;
	protected String hotKey;
	protected String icon;

	public Component getBean(ValueStack stack, HttpServletRequest req, HttpServletResponse res) {
		return new TaToolbarItem(stack, req, res);
	}

	@Override
	protected void populateParams() {
		super.populateParams();
		TaToolbarItem component = (TaToolbarItem) this.component;
		// Both values go over as raw text, or as null when the attribute is absent.
		component.setHotKey(hotKey);
		component.setIcon(icon);
	}

	public String getHotKey() {
		return hotKey;
	}

	public void setHotKey(String hotKey) {
		this.hotKey = hotKey;
	}

	public String getIcon() {
		return icon;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}
}
