package com.pelronor.ta3.view.tag;

import com.opensymphony.xwork2.util.ValueStack;
import com.pelronor.ta3.view.components.TaDataGridItem;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts2.components.Component;

/**
 * Tag for one column of a data grid. Several fields have setters but are never copied in
 * populateParams, so their values never reach the component: cannotTriggerInsert, resizable,
 * selectable, minWidth and maxWidth.
 */
public class TaDataGridItemTag extends AbstractContainerElementTag {

    private static final long serialVersionUID = 8332089683341849748L;
    protected String          field;
    protected String          width;
    protected String          cannotTriggerInsert;
    protected String          resizable;
    protected String          selectable;
    protected String          sortable;
    protected String          minWidth;
    protected String          maxWidth;
    protected String          icon;
    protected String          formatter;
    protected String          click;
    protected String          editor;
    protected String          collection;
    protected String          validator;
    protected String          dataType;
    protected String          serverCvtCode;
    protected String          align;
    
    protected String          dataAlign;  
    
    protected String          totals;
    protected String          tatalsTextShow;
    protected String          showDetailed;
    
    protected String          hiddenColumn;
    
    protected String          collectionData;
    protected String          asKey;
    protected String           headerBackgroundColor;
    protected String           totalsFormatter;
    protected String           maxChart;
    protected String           totalsAlign;


    
    /**
     * Builds a fresh TaDataGridItem for every column tag.
     */
    public Component getBean(ValueStack stack, HttpServletRequest req, HttpServletResponse res) {
        
        return new TaDataGridItem(stack, req, res);
    }

    @Override
    protected void populateParams() {
        // The superclass copies the shared attributes first. Id, key and cssClass are then set
        // again from this tag's own fields.
        super.populateParams();
        // The cast depends on getBean returning a TaDataGridItem.
        TaDataGridItem taDataGridItem = (TaDataGridItem) this.component;
        taDataGridItem.setId(this.id);
        taDataGridItem.setKey(this.key);
        taDataGridItem.setField(this.field);
        taDataGridItem.setCssClass(this.cssClass);
        taDataGridItem.setWidth(this.width);
        // The setter name matches the field spelling exactly. Keep both unchanged if pages or the
        // component use that spelling.
        taDataGridItem.setTatalsTextShow(this.tatalsTextShow);
        taDataGridItem.setSortable(this.sortable);
        taDataGridItem.setIcon(this.icon);
        taDataGridItem.setClick(this.click);
        taDataGridItem.setFormatter(this.formatter);
        taDataGridItem.setEditor(this.editor);
        taDataGridItem.setCollection(this.collection);
        taDataGridItem.setValidator(this.validator);
        taDataGridItem.setDataType(this.dataType);
        taDataGridItem.setAlign(this.align);
        taDataGridItem.setServerCvtCode(this.serverCvtCode);
        taDataGridItem.setDataAlign(this.dataAlign);
        taDataGridItem.setTotals(totals);
        taDataGridItem.setShowDetailed(showDetailed);
        taDataGridItem.setHiddenColumn(hiddenColumn);
        taDataGridItem.setCollectionData(collectionData);
        taDataGridItem.setAsKey(asKey);
        taDataGridItem.setHeaderBackgroundColor(headerBackgroundColor);
        taDataGridItem.setTotalsFormatter(totalsFormatter);
        taDataGridItem.setMaxChart(maxChart);
        taDataGridItem.setTotalsAlign(totalsAlign);
        
        
    }


    /**
     * @param key the key to set
     */
    @Override
    public void setKey(String key) {
        this.key = key;
    }

    /**
     * @param id the id to set
     */
    public void setId(String id) {
        this.id = id;
    }

    /**
     * @param field the field to set
     */
    public void setField(String field) {
        this.field = field;
    }


    /**
     * @param hiddenColumn the hiddenColumn to set
     */
    public void setHiddenColumn(String hiddenColumn) {
        this.hiddenColumn = hiddenColumn;
    }

    /**
     * @param showDetailed the showDetailed to set
     */
    public void setShowDetailed(String showDetailed) {
        this.showDetailed = showDetailed;
    }

    /**
     * @param cssClass the cssClass to set
     */
    public void setCssClass(String cssClass) {
        this.cssClass = cssClass;
    }

    /**
     * @param width the width to set
     */
    public void setWidth(String width) {
        this.width = width;
    }

    /**
     * @param cannotTriggerInsert the cannotTriggerInsert to set
     */
    public void setCannotTriggerInsert(String cannotTriggerInsert) {
        this.cannotTriggerInsert = cannotTriggerInsert;
    }

    /**
     * @param resizable the resizable to set
     */
    public void setResizable(String resizable) {
        this.resizable = resizable;
    }

    /**
     * @param selectable the selectable to set
     */
    public void setSelectable(String selectable) {
        this.selectable = selectable;
    }

    /**
     * @param sortable the sortable to set
     */
    public void setSortable(String sortable) {
        this.sortable = sortable;
    }

    /**
     * @param minWidth the minWidth to set
     */
    public void setMinWidth(String minWidth) {
        this.minWidth = minWidth;
    }

    /**
     * @param maxWidth the maxWidth to set
     */
    public void setMaxWidth(String maxWidth) {
        this.maxWidth = maxWidth;
    }

    /**
     * @return the totals
     */
    public String getTotals() {
        return totals;
    }

    /**
     * @param totals the totals to set
     */
    public void setTotals(String totals) {
        this.totals = totals;
    }

    /**
     * @return the tatalsTextShow
     */
    public String getTatalsTextShow() {
        return tatalsTextShow;
    }

    /**
     * @param tatalsTextShow the tatalsTextShow to set
     */
    public void setTatalsTextShow(String tatalsTextShow) {
        this.tatalsTextShow = tatalsTextShow;
    }

    /**
     * @param formatter the formatter to set
     */
    public void setFormatter(String formatter){
        this.formatter = formatter;
    }
    
    /**
     * @param editor the editor to set
     */
    public void setEditor(String editor) {
        this.editor = editor;
    }

    /**
     * @param collection the collection to set
     */
    public void setCollection(String collection) {
        this.collection = collection;
    }

    /**
     * @param validator the validator to set
     */
    public void setValidator(String validator) {
        this.validator = validator;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setClick(String click) {
        this.click = click;
    }

    /**
     * @param dataType the dataType to set
     */
    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    /**
     * @return the serverCvtCode
     */
    public String getServerCvtCode() {
        return serverCvtCode;
    }

    /**
     * @param serverCvtCode the serverCvtCode to set
     */
    public void setServerCvtCode(String serverCvtCode) {
        this.serverCvtCode = serverCvtCode;
    }


    /**
     * @param align the align to set
     */
    public void setAlign(String align) {
        this.align = align;
    }
    
    public void setDataAlign(String dataAlign) {
        this.dataAlign = dataAlign;
    }

    /**
     * @return the collectionData
     */
    public String getCollectionData() {
        return collectionData;
    }

    /**
     * @param collectionData the collectionData to set
     */
    public void setCollectionData(String collectionData) {
        this.collectionData = collectionData;
    }

    /**
     * @return the asKey
     */
    public String getAsKey() {
        return asKey;
    }

    /**
     * @param asKey the asKey to set
     */
    public void setAsKey(String asKey) {
        this.asKey = asKey;
    }


    /**
     * @param headerBackgroundColor the headerBackgroundColor to set
     */
    public void setHeaderBackgroundColor(String headerBackgroundColor) {
        this.headerBackgroundColor = headerBackgroundColor;
    }

    /**
     * @param totalsFormatter the totalsFormatter to set
     */
    public void setTotalsFormatter(String totalsFormatter) {
        this.totalsFormatter = totalsFormatter;
    }

    /**
     * @param maxChart the maxChart to set
     */
    public void setMaxChart(String maxChart) {
        this.maxChart = maxChart;
    }

    /**
     * @param totalsAlign the totalsAlign to set
     */
    public void setTotalsAlign(String totalsAlign) {
        this.totalsAlign = totalsAlign;
    }



}
