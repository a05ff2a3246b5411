/*
 * getBean builds a fresh TaHelpElement for each tag use. populateParams lets the container base
 * fill the shared attributes first, then sets tagId, which is null when the page leaves it out.
 */
package com.pelronor.ta3.view.tag;

import com.opensymphony.xwork2.util.ValueStack;
import com.pelronor.ta3.view.components.TaHelpElement;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts2.components.Component;

/**
 * Container tag for TaHelpElement; adds the id of the element the help points at.
 */
public class TaHelpElementTag extends AbstractContainerElementTag {

	private static final long serialVersionUID = 1L;

	/**
	 * Raw text from the page. It is passed on without any check that an element with this id
	 * exists.
	 */
	protected String tagId;

	public Component getBean(ValueStack stack, HttpServletRequest req, HttpServletResponse res) {
		return new TaHelpElement(stack, req, res);
	}

	@Override
	protected void populateParams() {
		super.populateParams();
		TaHelpElement taHelpElement = (TaHelpElement) this.component;
		taHelpElement.setTagId(tagId);
	}

	public void setTagId(String tagId) {
		this.tagId = tagId;
	}
}
