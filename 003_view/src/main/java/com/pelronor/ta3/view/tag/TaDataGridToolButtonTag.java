/*
 * JSP tag handler for a grid toolbar button: getBean builds the TaDataGridToolButton component,
 * then populateParams copies the tag's attribute values onto it, so attributes must be set before
 * populateParams runs.
 */
package com.pelronor.ta3.view.tag;

import com.opensymphony.xwork2.util.ValueStack;
import com.pelronor.ta3.view.components.TaDataGridToolButton;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts2.components.Component;

public class TaDataGridToolButtonTag extends AbstractInputElementTag {
    private static final long serialVersionUID = 8332089683341849748L;

    protected String          hotKey;

    protected String          icon;

    protected String          asToolBarItem;

    /**
     * Returns a new component bound to the current value stack, request and response each time it
     * is called.
     */
    public Component getBean(ValueStack stack, HttpServletRequest req, HttpServletResponse res) {

        return new TaDataGridToolButton(stack, req, res);
    }

    @Override
    protected void populateParams() {
        // Inherited parameters are populated first, so any value the lines below also set ends up
        // as set here.
        super.populateParams();
        // The cast assumes this.component is the object getBean made; any other component type
        // throws ClassCastException.
        TaDataGridToolButton aTaDataGridToolButton = (TaDataGridToolButton) this.component;
        aTaDataGridToolButton.setKey(this.key);
        aTaDataGridToolButton.setHotKey(this.hotKey);
        aTaDataGridToolButton.setOnclick(this.onclick);
        aTaDataGridToolButton.setCssClass(this.cssClass);
        aTaDataGridToolButton.setCssStyle(this.cssStyle);
        aTaDataGridToolButton.setIcon(this.icon);

    }

    /**
     * @param hotKey
     *            the hotKey to set
     */
    public void setHotKey(String hotKey) {
        this.hotKey = hotKey;
    }

    /**
     * @param icon
     *            the icon to set
     */
    public void setIcon(String icon) {
        this.icon = icon;
    }

    /**
     * @return the asToolBarItem
     */
    public String getAsToolBarItem() {
        return asToolBarItem;
    }

    /**
     * @param asToolBarItem
     *            the asToolBarItem to set
     */
    public void setAsToolBarItem(String asToolBarItem) {
        this.asToolBarItem = asToolBarItem;
    }

}
