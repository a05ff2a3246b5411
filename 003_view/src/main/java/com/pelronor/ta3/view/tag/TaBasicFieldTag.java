/*
 * Container tag that creates a TaBasicField and, after the shared container attributes are copied,
 * also forwards toolButtonsColumnWidth.
 */
package com.pelronor.ta3.view.tag;

import com.opensymphony.xwork2.util.ValueStack;
import com.pelronor.ta3.view.components.TaBasicField;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts2.components.Component;

public class TaBasicFieldTag extends AbstractContainerElementTag {
    private static final long serialVersionUID = 8332089683341849748L;
    /**
     * Kept as the raw attribute string with no parsing or default, so it is passed on as null when
     * the attribute is left off.
     */
    protected String toolButtonsColumnWidth;

    public Component getBean(ValueStack valueStack, HttpServletRequest request,
                             HttpServletResponse response) {
        return new TaBasicField(valueStack, request, response);
    }

    @Override
    protected void populateParams() {
        super.populateParams();
        // The cast holds because this class's getBean returns a TaBasicField, and Struts sets
        // this.component from getBean.
        TaBasicField taBasicField = (TaBasicField) this.component;
        taBasicField.setToolButtonsColumnWidth(toolButtonsColumnWidth);
    }

    public String getToolButtonsColumnWidth() {
        return toolButtonsColumnWidth;
    }

    public void setToolButtonsColumnWidth(String toolButtonsColumnWidth) {
        this.toolButtonsColumnWidth = toolButtonsColumnWidth;
    }


}
