/*
 * Button tag built on AbstractInputElementTag: getBean creates a TaButton, and populateParams,
 * after the parent's copy, forwards the button's own attributes together with the inherited key,
 * onclick, cssClass and cssStyle fields.
 */
package com.pelronor.ta3.view.tag;

import com.opensymphony.xwork2.util.ValueStack;
import com.pelronor.ta3.view.components.TaButton;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts2.components.Component;

public class TaButtonTag extends AbstractInputElementTag {
    private static final long serialVersionUID = 8332089683341849748L;
    protected String icon;

    /**
     * asToolBarItem, hotKey and type are kept as raw strings; nothing here checks their values.
     */
    protected String asToolBarItem;
    protected String hotKey;
    protected String type;


    public Component getBean(ValueStack valueStack, HttpServletRequest request,
                             HttpServletResponse response) {
        return new TaButton(valueStack, request, response);
    }

    @Override
    protected void populateParams() {
        super.populateParams();
        // Because these calls come after super.populateParams(), the tag's own field values are
        // the last ones written to the button.
        TaButton button = (TaButton) this.component;
        // type is set first, but each setter writes a separate property, so the order among these
        // calls is not relied on here.
        button.setType(type);
        button.setKey(key);
        button.setHotKey(hotKey);
        button.setOnclick(onclick);
        button.setCssClass(cssClass);
        button.setCssStyle(cssStyle);
        button.setIcon(icon);
        button.setAsToolBarItem(asToolBarItem);
    }

    public void setHotKey(String hotKey) {
        this.hotKey = hotKey;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getAsToolBarItem() {
        return asToolBarItem;
    }

    public void setAsToolBarItem(String asToolBarItem) {
        this.asToolBarItem = asToolBarItem;
    }

    public void setType(String type) {
        this.type = type;
    }
}
