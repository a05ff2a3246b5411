/*
 * Declares a hidden token input component rendered through the "tatoken" template.
 * evaluateExtraParams only delegates to the superclass, so it adds no token-specific parameters.
 * submitKey is stored and returned by its accessors but is never added as a template parameter
 * here.
 */
package com.pelronor.ta3.view.components;

import com.opensymphony.xwork2.util.ValueStack;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts2.views.annotations.StrutsTag;

/**
 * token隐藏域
 */

@StrutsTag(name = "token",
        tldTagClass = "com.pelronor.ta3.view.tag.TaTokenTag",
        description = "",
        tldBodyContent = "empty")
public class TaToken extends AbstractInputElement{
    public static final String TEMPLATE = "tatoken";
    public static final String COMPONENT_NAME = TaToken.class.getName();
    private String submitKey;
    public TaToken(ValueStack stack, HttpServletRequest request, HttpServletResponse response) {
        super(stack,request,response);
    }

    @Override
    protected String getDefaultTemplate() {
        return TEMPLATE;
    }

    @Override
    public void evaluateExtraParams() {
        super.evaluateExtraParams();
    }

    // token检查所用的key
    public String getSubmitKey()
    {
        return submitKey;
    }

    public void setSubmitKey(String submitKey)
    {
        this.submitKey = submitKey;
    }
}
