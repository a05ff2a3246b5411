/*
 * Builds a bordered list-table page element: the setters store the attributes, getBean creates a
 * TaTableView, and populateParams copies them to it after the parent's own populateParams. Two
 * groups of settings are kept apart and both are sent: the outer fields (outerCssClass,
 * outerCssStyle, hasOuterBorder) and the table fields (tableCssClass, tableCssStyle, cellspacing,
 * cellpadding, border, width). Every getter returns exactly the string its setter stored.
 */
package com.pelronor.ta3.view.tag;

import com.opensymphony.xwork2.util.ValueStack;
import com.pelronor.ta3.view.components.TaTableView;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts2.components.Component;

/**
 * 查询列表带边框标签
 */
public class TaTableViewTag extends AbstractContainerElementTag {

    private static final long serialVersionUID = 8332089683341849748L;

    /**
     * cellspacing, cellpadding, border and width stay raw strings, so a value such as "100%" for
     * width or "0" for border goes through without parsing.
     */
    protected String cellspacing;

    protected String cellpadding;

    protected String border;

    protected String width;

    protected String outerCssClass;

    protected String outerCssStyle;

    /**
     * A string, not a boolean: "true" and "TRUE" remain different values at this layer.
     */
    protected String hasOuterBorder;

    protected String tableCssClass;

    protected String tableCssStyle;

    /**
     * @see org.apache.struts2.views.jsp.ui.AbstractUITag#populateParams()
     */
    @Override
    protected void populateParams() {
        super.populateParams();
        // Valid only because getBean, declared below, returns a TaTableView.
        TaTableView component = (TaTableView) this.component;
        // id is inherited and is forwarded explicitly from the value that setId below stored.
        component.setId(id);
        component.setHasOuterBorder(hasOuterBorder);
        component.setOuterCssClass(outerCssClass);
        component.setOuterCssStyle(outerCssStyle);
        component.setTableCssClass(tableCssClass);
        component.setTableCssStyle(tableCssStyle);
        component.setCellspacing(cellspacing);
        component.setCellpadding(cellpadding);
        // border and hasOuterBorder are separate fields and both are sent, so setting one does not
        // change the other.
        component.setBorder(border);
        component.setWidth(width);
    }

    public Component getBean(ValueStack stack, HttpServletRequest req,
                             HttpServletResponse res) {
        // Creates a fresh TaTableView on each call; no request attribute is touched.
        return new TaTableView(stack, req, res);
    }

    public String getId() {
        // getId and setId read and write the inherited id field directly, so populateParams sees
        // whatever setId stored last.
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * @return cellspacing
     */
    public String getCellspacing() {
        return cellspacing;
    }

    /**
     * @param cellspacing the cellspacing to set
     */
    public void setCellspacing(String cellspacing) {
        this.cellspacing = cellspacing;
    }

    /**
     * @return cellpadding
     */
    public String getCellpadding() {
        return cellpadding;
    }

    /**
     * @param cellpadding the cellpadding to set
     */
    public void setCellpadding(String cellpadding) {
        this.cellpadding = cellpadding;
    }

    /**
     * @return border
     */
    public String getBorder() {
        return border;
    }

    /**
     * @param border the border to set
     */
    public void setBorder(String border) {
        this.border = border;
    }

    /**
     * @return width
     */
    public String getWidth() {
        return width;
    }

    /**
     * @param width the width to set
     */
    public void setWidth(String width) {
        this.width = width;
    }

    /**
     * @return outerCssClass
     */
    public String getOuterCssClass() {
        return outerCssClass;
    }

    /**
     * @param outerCssClass the outerCssClass to set
     */
    public void setOuterCssClass(String outerCssClass) {
        this.outerCssClass = outerCssClass;
    }

    /**
     * @return outerCssStyle
     */
    public String getOuterCssStyle() {
        return outerCssStyle;
    }

    /**
     * @param outerCssStyle the outerCssStyle to set
     */
    public void setOuterCssStyle(String outerCssStyle) {
        this.outerCssStyle = outerCssStyle;
    }

    /**
     * @return tableCssClass
     */
    public String getTableCssClass() {
        return tableCssClass;
    }

    /**
     * @param tableCssClass the tableCssClass to set
     */
    public void setTableCssClass(String tableCssClass) {
        this.tableCssClass = tableCssClass;
    }

    /**
     * @return tableCssStyle
     */
    public String getTableCssStyle() {
        return tableCssStyle;
    }

    /**
     * @param tableCssStyle the tableCssStyle to set
     */
    public void setTableCssStyle(String tableCssStyle) {
        this.tableCssStyle = tableCssStyle;
    }

    /**
     * @return hasOuterBorder
     */
    public String getHasOuterBorder() {
        return hasOuterBorder;
    }

    /**
     * @param hasOuterBorder the hasOuterBorder to set
     */
    public void setHasOuterBorder(String hasOuterBorder) {
        this.hasOuterBorder = hasOuterBorder;
    }

}
