/*
 * Registers the "pageloading" tag as an input-element component with no body. It renders the
 * "tapageloading" template and adds no parameters of its own beyond what the superclass evaluates.
 */
package com.pelronor.ta3.view.components;

import com.opensymphony.xwork2.util.ValueStack;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts2.views.annotations.StrutsTag;

@StrutsTag(name = "pageloading", tldTagClass = "com.pelronor.ta3.view.tag.TaPageLoadingTag", description = "页面加载显示", tldBodyContent = "empty")
public class TaPageLoading extends AbstractInputElement {
  public static final String TEMPLATE = "tapageloading";
  public static final String COMPONENT_NAME = TaPageLoading.class.getName();

  public TaPageLoading(ValueStack stack, HttpServletRequest request, HttpServletResponse response) {
    super(stack, request, response);
  }

  protected String getDefaultTemplate() {
    return TEMPLATE;
  }

  /**
   * The override only delegates, so this component gets exactly the parameters the superclass
   * computes.
   */
  public void evaluateExtraParams() {
    super.evaluateExtraParams();
  }

}
