/*
 * Tag whose getBean supplies a TaAddtionFileld component; it adds no attributes, so only the
 * inherited container ones are copied.
 */
package com.pelronor.ta3.view.tag;

import com.opensymphony.xwork2.util.ValueStack;
import com.pelronor.ta3.view.components.TaAddtionFileld;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts2.components.Component;

public class TaAddtionFileldTag extends AbstractContainerElementTag {
    private static final long serialVersionUID = 8332089683341849748L;

    public Component getBean(ValueStack valueStack, HttpServletRequest request,
                             HttpServletResponse response) {
        return new TaAddtionFileld(valueStack, request, response);
    }

    @Override
    protected void populateParams() {
        super.populateParams();
    }
}
