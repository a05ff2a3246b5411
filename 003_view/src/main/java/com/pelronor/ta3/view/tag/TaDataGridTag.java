package com.pelronor.ta3.view.tag;

import com.opensymphony.xwork2.util.ValueStack;
import com.pelronor.ta3.view.components.TaDataGrid;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts2.components.Component;

/**
 * Tag for the data grid container. It also records in the request whether the grid UI resources
 * have already been set up.
 */
public class TaDataGridTag extends AbstractContainerElementTag {

    private static final long serialVersionUID = 2792301046860819658L;

    protected String          rowHeight;
    protected String          defaultColumnWidth;
    protected String          dblClickEdit;
    protected String          enableColumnMove;
    protected String          height;
    protected String          width;
    protected String          columnFilter;
    protected String          fit;

    protected String          onRowClick;
    protected String          onRowDBClick;
    protected String          data;
    protected String          forceFitColumns;
    protected String          selectType;
    protected String          onSelectChange;
    protected String          haveSn;
    protected String          heightDiff;
    protected String          serverCvtCode;
    protected String          htmlHeadId;
    
    protected String          groupingBy;
    
    protected String          rowColorfn;
    
    protected String          onChecked;
    
    protected String          snWidth;
    
    protected String          defaultRows;
    
    protected String          border;
    
    protected String          onRowSelect;
    
    protected String clickActiveStyle;
    
    protected String mediaColumn;
    
    protected String headerColumnsRows;
    
    protected String onMediaColumnExpand;
   

    /**
     * @param data
     *            the data to set
     */
    public void setData(String data) {
        this.data = data;
    }

    /**
     * @return the data
     */
    public String getData() {
        return data;
    }

    /**
     * The request attribute "_gridUI" is shared by every grid on one request. The first grid sets
     * it to true. A later grid with a mediaColumn resets it to false. A later grid without
     * mediaColumn leaves it unchanged.
     */
    public Component getBean(ValueStack stack, HttpServletRequest req, HttpServletResponse res) {
        // Getting a null value here means no grid has run yet in this request.
        if(null == req.getAttribute("_gridUI")){
            req.setAttribute("_gridUI", Boolean.valueOf(true));
        }else{
            // getBean reads mediaColumn, so the attribute setters must have run before it.
            // Otherwise this check always sees null.
            if(null != getMediaColumn()){
                req.setAttribute("_gridUI", Boolean.valueOf(false));
            }
        }
        return new TaDataGrid(stack, req, res);
    }

    @Override
    protected void populateParams() {
        // The superclass copies the shared attributes first. The grid-specific values are then set
        // on top of them.
        super.populateParams();
        // The cast holds only while getBean returns a TaDataGrid.
        TaDataGrid aTaDataGrid = (TaDataGrid) this.component;
        aTaDataGrid.setId(this.id);
        aTaDataGrid.setSpan(this.span);
        aTaDataGrid.setRowHeight(this.rowHeight);
        aTaDataGrid.setDefaultColumnWidth(this.defaultColumnWidth);
        aTaDataGrid.setEnableColumnMove(this.enableColumnMove);
        aTaDataGrid.setHeight(this.height);
        aTaDataGrid.setWidth(this.width);
        aTaDataGrid.setColumnFilter(this.columnFilter);
        aTaDataGrid.setFit(this.fit);
        aTaDataGrid.setOnRowClick(this.onRowClick);
        aTaDataGrid.setOnRowDBClick(this.onRowDBClick);
        aTaDataGrid.setData(this.data);
        aTaDataGrid.setForceFitColumns(this.forceFitColumns);
        aTaDataGrid.setSelectType(this.selectType);
        aTaDataGrid.setOnSelectChange(this.onSelectChange);
        aTaDataGrid.setDblClickEdit(this.dblClickEdit);
        aTaDataGrid.setHaveSn(this.haveSn);
        aTaDataGrid.setHeightDiff(this.heightDiff);
        aTaDataGrid.setServerCvtCode(this.serverCvtCode);
        aTaDataGrid.setGroupingBy(this.groupingBy);
        aTaDataGrid.setOnChecked(this.onChecked);
        aTaDataGrid.setHtmlHeadId(this.htmlHeadId);
        aTaDataGrid.setRowColorfn(this.rowColorfn);
        aTaDataGrid.setSnWidth(this.snWidth);
        aTaDataGrid.setDefaultRows(this.defaultRows);
        aTaDataGrid.setBorder(this.border);
        // onRowClick is set a second time here with the same value. The repeat has no effect on
        // the result.
        aTaDataGrid.setOnRowClick(this.onRowClick);
        aTaDataGrid.setOnRowSelect(this.onRowSelect);
        aTaDataGrid.setClickActiveStyle(this.clickActiveStyle);
        // mediaColumn is also used by getBean to decide the "_gridUI" flag.
        aTaDataGrid.setMediaColumn(mediaColumn);
        aTaDataGrid.setHeaderColumnsRows(headerColumnsRows);
        aTaDataGrid.setOnMediaColumnExpand(this.onMediaColumnExpand);

    }

    /**
     * @param id
     *            the id to set
     */
    public void setId(String id) {
        this.id = id;
    }

    /**
     * @return the id
     */
    public String getId() {
        return id;
    }

    /**
     * @param span
     *            the span to set
     */
    @Override
    public void setSpan(String span) {
        this.span = span;
    }

    /**
     * @return the span
     */
    @Override
    public String getSpan() {
        return span;
    }

    
    
    /**
     * @return the mediaColumn
     */
    public String getMediaColumn() {
        return mediaColumn;
    }

    /**
     * @param mediaColumn the mediaColumn to set
     */
    public void setMediaColumn(String mediaColumn) {
        this.mediaColumn = mediaColumn;
    }

    /**
     * @return the onRowSelect
     */
    public String getOnRowSelect() {
        return onRowSelect;
    }

    /**
     * @param onRowSelect the onRowSelect to set
     */
    public void setOnRowSelect(String onRowSelect) {
        this.onRowSelect = onRowSelect;
    }

    /**
     * @return the rowHeight
     */
    public String getRowHeight() {
        return rowHeight;
    }

    /**
     * @param rowHeight
     *            the rowHeight to set
     */
    public void setRowHeight(String rowHeight) {
        this.rowHeight = rowHeight;
    }

    /**
     * @return the defaultColumnWidth
     */
    public String getDefaultColumnWidth() {
        return defaultColumnWidth;
    }

    /**
     * @param defaultColumnWidth
     *            the defaultColumnWidth to set
     */
    public void setDefaultColumnWidth(String defaultColumnWidth) {
        this.defaultColumnWidth = defaultColumnWidth;
    }

    /**
     * @return the dblClickEdit
     */
    public String getDblClickEdit() {
        return dblClickEdit;
    }

    /**
     * @param dblClickEdit
     *            the dblClickEdit to set
     */
    public void setDblClickEdit(String dblClickEdit) {
        this.dblClickEdit = dblClickEdit;
    }

    /**
     * @return the enableColumnMove
     */
    public String getEnableColumnMove() {
        return enableColumnMove;
    }

    /**
     * @param enableColumnMove
     *            the enableColumnMove to set
     */
    public void setEnableColumnMove(String enableColumnMove) {
        this.enableColumnMove = enableColumnMove;
    }

    /**
     * @return the height
     */
    public String getHeight() {
        return height;
    }

    /**
     * @param height
     *            the height to set
     */
    public void setHeight(String height) {
        this.height = height;
    }

    public String getWidth() {
        return width;
    }

    public void setWidth(String width) {
        this.width = width;
    }

    /**
     * @return the columnFilter
     */
    public String getColumnFilter() {
        return columnFilter;
    }
    /**
     * @return the border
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
     * @param columnFilter
     *            the columnFilter to set
     */
    public void setColumnFilter(String columnFilter) {
        this.columnFilter = columnFilter;
    }

    /**
     * @return the fit
     */
    public String getFit() {
        return fit;
    }

    /**
     * @param fit
     *            the fit to set
     */
    public void setFit(String fit) {
        this.fit = fit;
    }

    /**
     * @return the onRowClick
     */
    public String getOnRowClick() {
        return onRowClick;
    }

    /**
     * @param onRowClick
     *            the onRowClick to set
     */
    public void setOnRowClick(String onRowClick) {
        this.onRowClick = onRowClick;
    }

    /**
     * @return the onRowDBClick
     */
    public String getOnRowDBClick() {
        return onRowDBClick;
    }

    /**
     * @param onRowDBClick
     *            the onRowDBClick to set
     */
    public void setOnRowDBClick(String onRowDBClick) {
        this.onRowDBClick = onRowDBClick;
    }

    public String getForceFitColumns() {
        return forceFitColumns;
    }

    public void setForceFitColumns(String forceFitColumns) {
        this.forceFitColumns = forceFitColumns;
    }

    /**
     * @param selectType
     *            the selectType to set
     */
    public void setSelectType(String selectType) {
        this.selectType = selectType;
    }

    /**
     * @return the selectType
     */
    public String getSelectType() {
        return selectType;
    }

    /**
     * @param onSelectChange
     *            the onSelectChange to set
     */
    public void setOnSelectChange(String onSelectChange) {
        this.onSelectChange = onSelectChange;
    }

    /**
     * @return the onSelectChange
     */
    public String getOnSelectChange() {
        return onSelectChange;
    }

    /**
     * @return the haveSn
     */
    public String getHaveSn() {
        return haveSn;
    }

    /**
     * @param haveSn
     *            the haveSn to set
     */
    public void setHaveSn(String haveSn) {
        this.haveSn = haveSn;
    }

    /**
     * @return the heightDiff
     */
    public String getHeightDiff() {
        return heightDiff;
    }

    /**
     * @param heightDiff
     *            the heightDiff to set
     */
    public void setHeightDiff(String heightDiff) {
        this.heightDiff = heightDiff;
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
    
    public String getGroupingBy() {
        return groupingBy;
    }
    
    public void setGroupingBy(String groupingBy) {
        this.groupingBy = groupingBy;
    }
    
    public void setOnChecked(String onChecked) {
        this.onChecked = onChecked;
    }
    
    /**
     * @return the htmlHeadId
     */
    public String getHtmlHeadId() {
        return htmlHeadId;
    }

    /**
     * @param htmlHeadId the htmlHeadId to set
     */
    public void setHtmlHeadId(String htmlHeadId) {
        this.htmlHeadId = htmlHeadId;
    }

    /**
     * @return the rowColorfn
     */
    public String getRowColorfn() {
        return rowColorfn;
    }

    /**
     * @param rowColorfn the rowColorfn to set
     */
    public void setRowColorfn(String rowColorfn) {
        this.rowColorfn = rowColorfn;
    }

    /**
     * @param snWidth the snWidth to set
     */
    public void setSnWidth(String snWidth) {
        this.snWidth = snWidth;
    }

    /**
     * @param defaultRows the defaultRows to set
     */
    public void setDefaultRows(String defaultRows) {
        this.defaultRows = defaultRows;
    }

    /**
     * @param clickActiveStyle the clickActiveStyle to set
     */
    public void setClickActiveStyle(String clickActiveStyle) {
        this.clickActiveStyle = clickActiveStyle;
    }

    /**
     * @param headerColumnsRows the headerColumnsRows to set
     */
    public void setHeaderColumnsRows(String headerColumnsRows) {
        this.headerColumnsRows = headerColumnsRows;
    }

    /**
     * @return the onMediaColumnExpand
     */
    public String getOnMediaColumnExpand() {
        return onMediaColumnExpand;
    }

    /**
     * @param onMediaColumnExpand the onMediaColumnExpand to set
     */
    public void setOnMediaColumnExpand(String onMediaColumnExpand) {
        this.onMediaColumnExpand = onMediaColumnExpand;
    }

}
