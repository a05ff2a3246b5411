/*
 * Creates a fresh TaHelps for every tag use and defines no attributes of its own. Everything the
 * page sets therefore goes through the container base class's populateParams.
 */
package com.pelronor.ta3.view.tag;

import com.opensymphony.xwork2.util.ValueStack;
import com.pelronor.ta3.view.components.TaHelps;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts2.components.Component;

/**
 * Container tag for TaHelps; title comes from the inherited Struts attribute.
 */
public class TaHelpsTag extends AbstractContainerElementTag {

	private static final long serialVersionUID = 1L;

	public Component getBean(ValueStack stack, HttpServletRequest req, HttpServletResponse res) {
		return new TaHelps(stack, req, res);
	}
}
