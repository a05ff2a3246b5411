/*
 * Creates a TaRadio component for a radio input tag in a JSP and passes it the checked, labelStyle
 * and readonly strings after the superclass input parameters. The three fields have setters only,
 * so populateParams is their single reader here.
 */
package com.pelronor.ta3.view.tag;

import com.opensymphony.xwork2.util.ValueStack;
import com.pelronor.ta3.view.components.TaRadio;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts2.components.Component;

public class TaRadioTag extends AbstractInputElementTag {

	private static final long serialVersionUID = 8332089683341849748L;
	protected String checked;
	protected String labelStyle;
	protected String readonly;

	public Component getBean(ValueStack stack, HttpServletRequest req,
			HttpServletResponse res) {

		return new TaRadio(stack, req, res);
	}

	protected void populateParams() {

		super.populateParams();
		TaRadio component = (TaRadio) this.component;
		// checked="true" is passed as the string "true"; no boolean conversion happens in this
		// class.
		component.setChecked(checked);
		component.setLabelStyle(labelStyle);
		component.setReadonly(readonly);
	}

	public void setChecked(String checked) {

		this.checked = checked;
	}



	public void setLabelStyle(String labelStyle) {

		this.labelStyle = labelStyle;
	}

	public void setReadonly(String readonly) {

		this.readonly = readonly;
	}

}
