/*
 * Backs the datagrid JSP tag. Its setters store each attribute as a raw string, and
 * evaluateExtraParams turns the given ones into template parameters, most of them through
 * findString. That method also builds a single cssStyle string from width, height and fit, and
 * chooses between two open/close template pairs according to mediaColumn. It resolves the grid
 * data from the tag attribute, then the ResultBean lists, then the request attribute, then the
 * session attribute stored under the grid id, and gives a grid without an id a random one.
 * getDefaultOpenTemplate and getDefaultTemplate read instance fields that evaluateExtraParams
 * rewrites, so their result depends on that method having run.
 */
package com.pelronor.ta3.view.components;

import com.opensymphony.xwork2.util.ValueStack;
import com.pelronor.sysframework.app.domain.jsonmodel.ResultBean;
import com.pelronor.sysframework.persistence.PageBean;
import com.pelronor.sysframework.util.json.JSonFactory;
import com.pelronor.ta3.view.util.TagUtil;

import java.util.Map;
import java.util.Random;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts2.views.annotations.StrutsTag;
import org.apache.struts2.views.annotations.StrutsTagAttribute;

/**
 * 表格组件
 * 
 */

@StrutsTag(name = "datagrid", tldBodyContent = "JSP", tldTagClass = "com.pelronor.ta3.view.tag.TaDataGridTag", description = "datagrid组件")
public class TaDataGrid extends AbstractContainerElement {
	/**
	 * Raw attribute strings as the tag sets them; null means the attribute was absent, and for
	 * most of them evaluateExtraParams then adds no parameter at all.
	 */
	protected String rowHeight, defaultColumnWidth, dblClickEdit, enableColumnMove, height, width, columnFilter, fit,
	        onRowClick, onRowDBClick, data, forceFitColumns, selectType, onSelectChange, heightDiff, serverCvtCode,
	        haveSn, groupingBy, onChecked, htmlHeadId, rowColorfn, snWidth, defaultRows, clickActiveStyle, border,
	        onRowSelect, mediaColumn,headerColumnsRows,onMediaColumnExpand;
	
	/**
	 * Open and close template names are per instance and are overwritten in evaluateExtraParams;
	 * the values here are the plain, non-media pair.
	 */
	public String TEMPLATE = "tadatagrid";
	public String TEMPLATE_CLOSE = "tadatagrid-close";
	
	/**
	 * The fully qualified class name, com.pelronor.ta3.view.components.TaDataGrid.
	 */
	public static final String COMPONENT_NAME = TaDataGrid.class.getName();
	
	/**
	 * Shared by all instances and used only to build ids for grids that were given none.
	 */
	private final static transient Random RANDOM = new Random();
	
	public TaDataGrid(ValueStack stack,HttpServletRequest request,HttpServletResponse response){
		super(stack,request,response);
	}
	
	@Override
    public String getDefaultOpenTemplate() {
		return TEMPLATE;
	}

	@Override
    protected String getDefaultTemplate() {
		return TEMPLATE_CLOSE;
	}

	@Override
    public void evaluateExtraParams() {
		super.evaluateExtraParams();
		// Only the exact string "true" selects the media templates; "TRUE", "yes" or an
		// unevaluated expression fall back to the plain pair.
		if("true".equals(mediaColumn)){
			TEMPLATE = "tadatagridmedia";
			TEMPLATE_CLOSE = "tadatagridmedia-close";
		}else{
			TEMPLATE = "tadatagrid";
			TEMPLATE_CLOSE = "tadatagrid-close";
		}
		if(defaultRows!=null){
			addParameter("defaultRows", findString(defaultRows));
		}
		// Values other than the literal "true" or "false" are dropped, so the template gets no
		// clickActiveStyle parameter for them.
		if(clickActiveStyle!=null&&("true".equals(clickActiveStyle)||"false".equals(clickActiveStyle))){
			addParameter("clickActiveStyle", findString(clickActiveStyle));
		}
		
		// A width ending in px or % is kept as written, and anything else gets px appended: "200"
		// becomes width:200px, while "50%" stays width:50%. The result is joined to any existing
		// cssStyle with a semicolon.
		if(width!=null){
			if(cssStyle!=null){
				cssStyle = cssStyle+";"+ (width.endsWith("px") ? "width:"+width : (width.endsWith("%") ? "width:"+width : "width:"+width+"px"));
			}else{
				cssStyle = (width.endsWith("px") ? "width:"+width : (width.endsWith("%") ? "width:"+width : "width:"+width+"px")) ; 
			}
		}
		
		if(snWidth!=null){
			addParameter("snWidth", findString(snWidth));
		}
		
		// Same unit rule as width. When neither height nor fit is given the grid gets
		// height:150px, so cssStyle "color:red" with width "200" ends as
		// "color:red;width:200px;height:150px".
		if(height!=null){
			if(cssStyle!=null){
				cssStyle = cssStyle+";"+ (height.endsWith("px") ? "height:"+height : (height.endsWith("%") ? "height:"+height : "height:"+height+"px"));
			}else{
				cssStyle = (height.endsWith("px") ? "height:"+height : (height.endsWith("%") ? "height:"+height : "height:"+height+"px")) ; 
			}
		}else if(height==null&&fit==null){
			if(cssStyle!=null){
				cssStyle = cssStyle+";height:150px";
			}else{
				cssStyle = "height:150px" ; 
			}
		}
		
		// fit appends height:100% after any height added above. With height "300" and fit set, the
		// string holds height:300px followed by height:100%, and in CSS the later declaration
		// wins.
		if(fit!=null){
			if(cssStyle!=null){
				cssStyle = cssStyle + ";height:100%;"; 
			}else{
				cssStyle = "height:100%;" ;
			}
			// fit is passed on as its own parameter as well as shaping the style string.
			addParameter("fit", findString(fit));
		}
		
		if(border!=null){
			addParameter("border", findString(border));
		}
		
		// Reached only after all width, height and fit pieces were appended, so the template
		// receives the style in that order.
		if(cssStyle!=null){
			addParameter("cssStyle", findString(cssStyle));
		}
		
		if(onRowSelect!=null){
			addParameter("onRowSelect", findString(onRowSelect));
		}
		
		if(rowColorfn!=null){
			addParameter("rowColorfn", findString(rowColorfn));
		}
		if(rowHeight!=null){
			addParameter("rowHeight", findString(rowHeight));
		}
		if(haveSn!=null){
			addParameter("haveSn", findString(haveSn));
		}
		if(defaultColumnWidth!=null){
			addParameter("defaultColumnWidth", findString(defaultColumnWidth));
		}
		if(heightDiff!=null){
			addParameter("heightDiff", findString(heightDiff));
		}
		
		if(groupingBy!=null){
			addParameter("groupingBy", findString(groupingBy));
		}
		
		if(onChecked!=null){
			addParameter("onChecked", findString(onChecked));
		}
		
		if(htmlHeadId!=null){
			addParameter("htmlHeadId", findString(htmlHeadId));
		}
		
		// The one enableColumnMove value is sent twice, as enableColumnReorder here and as
		// enableColumnMove below.
		if(enableColumnMove!=null){
			addParameter("enableColumnReorder", findString(enableColumnMove));
		}
		if(dblClickEdit!=null){
			addParameter("dblClickEdit", findString(dblClickEdit));
		}
		if(enableColumnMove!=null){
			addParameter("enableColumnMove", findString(enableColumnMove));
		}
		if(columnFilter!=null){
			addParameter("columnFilter", findString(columnFilter));
		}
		
		if(onRowClick!=null){
			addParameter("onRowClick", findString(onRowClick));
		}
		
		if(onRowDBClick!=null){
			addParameter("onRowDBClick", findString(onRowDBClick));
		}
		
		if(forceFitColumns!=null){
			addParameter("forceFitColumns", findString(forceFitColumns));
		}
		
		if(selectType!=null){
			addParameter("selectType", findString(selectType));
		}
		if(onSelectChange!=null){
			addParameter("onSelectChange", findString(onSelectChange));
		}
		if(serverCvtCode!=null){
			addParameter("serverCvtCode", findString(serverCvtCode));
		}
		
		if(headerColumnsRows!=null){
			addParameter("headerColumnsRows", findString(headerColumnsRows));
		}
		
		//TagUtil获取数据
		ResultBean rst = TagUtil.getResultBean(stack);
		boolean fromData = false;
		if(rst!=null){
			Map lists = rst.getLists();
			// Only used when the tag gives no data and the lists hold an entry for this id.
			if(lists!=null&&lists.get(id)!=null&&(data==null||"".equals(data))){
			// The list entry is cast to PageBean, so any other type stored under this id throws
			// ClassCastException.
			data = JSonFactory.bean2json((PageBean) lists.get(id));
			fromData = true;
			}
		}
		// Strings, StringBuffers and StringBuilders are taken as ready JSON text; any other object
		// is serialised with JSonFactory.bean2json.
		if(data==null||("".equals(data))){	
			if (request.getAttribute(id)!=null) {
				Object obj =request.getAttribute(id);
				if(obj instanceof String || obj instanceof StringBuffer || obj instanceof StringBuilder){
					data = obj.toString();
				}else{
					data = JSonFactory.bean2json(obj);
				}
				fromData = true;
			}
		}
		if(data==null||("".equals(data))){
			// getSession() with no argument creates a session when none exists, so this lookup can
			// start one.
			if (request.getSession().getAttribute(id) != null) {
				Object obj =request.getSession().getAttribute(id);
				if(obj instanceof String || obj instanceof StringBuffer || obj instanceof StringBuilder){
					data = obj.toString();
				}else{
					data = JSonFactory.bean2json(obj);
				}
				fromData = true;
			} 
		}
		// Empty or null data still renders as "{}" so the template always gets a JSON value. Data
		// found at run time is used as it is; only the tag's data attribute is evaluated.
		if(data!=null&&!"".equals(data)){
			addParameter("data", fromData ? data : findString(data));
		}else{
			addParameter("data", "{}");
		}
		
		// A grid without an id gets tadatagrid_ followed by a non-negative random int, and that id
		// is also passed to the template.
		if (id == null || id.length() == 0) {
	         int random = RANDOM.nextInt();

	         // Math.abs(Integer.MIN_VALUE) is still negative, so that one value is mapped to
	         // Integer.MAX_VALUE to keep the suffix non-negative.
	         if (random == Integer.MIN_VALUE) {
	            random = Integer.MAX_VALUE;
	         } else {
	            random = Math.abs(random);
	         }

	         id = "tadatagrid_" + String.valueOf(random);
	         addParameter("id", id);
	      }
		
		// This is the last parameter evaluateExtraParams adds, and it is skipped when null, like
		// the other callbacks.
		if (null != onMediaColumnExpand){
			addParameter("onMediaColumnExpand",findString(onMediaColumnExpand));
		}
			
	}
	
	/**
	 * Overridden only to attach the tag attribute metadata; the value is stored by the superclass.
	 */
	@StrutsTagAttribute(name = "id", description = "表格id，页面唯一", type = "String", rtexprvalue = true)
	@Override
    public void setId(String id) {
		super.setId(id);
	}
	
	@StrutsTagAttribute(name = "rowHeight", description = "行高,设置每条datagridItem的高度，例如:rowHeight=\"30\"", type = "String")
	public void setRowHeight(String rowHeight) {
		this.rowHeight = rowHeight;
	}

	@StrutsTagAttribute(name = "defaultColumnWidth", description = "默认列宽度,默认80", type = "String")
	public void setDefaultColumnWidth(String defaultColumnWidth) {
		this.defaultColumnWidth = defaultColumnWidth;
	}

	@StrutsTagAttribute(name = "columnFilter", description = "true/false,设置是否显示列过滤条，默认false，不显示", type = "String")
	public void setColumnFilter(String columnFilter) {
		this.columnFilter = columnFilter;
	}

	@StrutsTagAttribute(name = "fit", description = "true/false：设置表格自动充满父容器，一般来说都设置true", type = "String")
	public void setFit(String fit) {
		this.fit = fit;
	}
	
	@StrutsTagAttribute(name = "onRowClick", description = "表格行单击事件，填写函数定义不加括号，默认传参event,data, 分别是事件，整行数据(data)，数据包含行号row，列号cell，以及当前表格对象grid，及当前行数据。如onRowClick='clickfn' 然后在javascript代码中写function clickfn(e,rowdata){var row = rowdata.row,cell = rowdata.cell,aac003 = rowdata.aac003,grid = rowdata.grid}", type = "String")
	public void setOnRowClick(String onRowClick) {
		this.onRowClick = onRowClick;
	}

	@StrutsTagAttribute(name = "onRowDBClick", description = "表格行双击事件，填写函数定义不加括号,默认传参event,data, 分别是事件，整行数据(data)，数据包含行号row，列号cell，以及当前表格对象grid，及当前行数据。如onRowDBClick='clickfn' 然后在javascript代码中写function clickfn(e,rowdata){var row = rowdata.row,cell = rowdata.cell,aac003 = rowdata.aac003,grid = rowdata.grid}", type = "String")
	public void setOnRowDBClick(String onRowDBClick) {
		this.onRowDBClick = onRowDBClick;
	}

	@StrutsTagAttribute(name = "data", description = "直接指定表格数据格式为json格式对象组，例如data=\"[{'a':'1111','b':'32'},{'a':'3234','b':'311'}]\"", type = "String")
	public void setData(String data) {
		this.data = data;
	}

	@StrutsTagAttribute(name = "heightDiff", description = "布局底部补足,例如：heightDiff=\"100\"", type = "String")
	public void setHeightDiff(String heightDiff) {
		this.heightDiff = heightDiff;
	}

	@StrutsTagAttribute(name = "forceFitColumns", description = "true/false，设置表格列宽是否等长且占据整个表宽度", type = "String")
	public void setForceFitColumns(String forceFitColumns) {
		this.forceFitColumns = forceFitColumns;
	}
	
	@StrutsTagAttribute(name = "selectType", description = "checkbox/radio，设置表格的选择方式", type = "String")
	public void setSelectType(String selectType) {
		this.selectType = selectType;
	}

	@StrutsTagAttribute(name = "onSelectChange", description = "设置表格的选中改变事件，默认传参rowsData，n 分别是所有选择数据(数组)，选择的行数.此事件在你点击选择行的时候发生。例如：onSelectChange=\"fnSelectChange\",然后在javascript中，function fnSelectChange(rowsData,n){alert(n)}", type = "String")
	public void setOnSelectChange(String onSelectChange) {
		this.onSelectChange = onSelectChange;
	}

	/**
	 * After evaluateExtraParams this can return JSON built from a run-time source rather than the
	 * attribute value.
	 */
	public String getData() {
		return data;
	}
	
	@StrutsTagAttribute(name = "haveSn", description = "是否显示行序列号，默认false不显示", type = "String")
	public void setHaveSn(String haveSn) {
		this.haveSn = haveSn;
	}
	
	@StrutsTagAttribute(name = "dblClickEdit", description = "true/false，是否双击修改，默认false双击不修改", type = "String")
	public void setDblClickEdit(String dblClickEdit) {
		this.dblClickEdit = dblClickEdit;
	}
	
	@StrutsTagAttribute(name = "enableColumnMove", description = "true/false，是否允许列拖动,默认为false，不允许拖动", type = "String")
	public void setEnableColumnMove(String enableColumnMove) {
		this.enableColumnMove = enableColumnMove;
	}
	
	public String getHeight() {
		return height;
	}

	@StrutsTagAttribute(name = "height", description = "高度", type = "String")
	public void setHeight(String height) {
		this.height = height;
	}
	
	@StrutsTagAttribute(name = "width", description = "宽度", type = "String")
	public String getWidth() {
		return width;
	}

	public void setWidth(String width) {
		this.width = width;
	}	
	public String getGroupingBy() {
		return groupingBy;
	}

	@StrutsTagAttribute(name = "groupingBy", description = "通过id进行分组,此时该datagrid不能设置haveSn属性，否则groupingBy无效", type = "String")
	public void setGroupingBy(String groupingBy) {
		this.groupingBy = groupingBy;
	}

	@StrutsTagAttribute(name = "serverCvtCode", description = "true/false，是否后台转码，默认false。当设置为true且在列上定义了collection时，传送过来的数据就已经是通过转码后的值，不再是码值。例如：当有性别字段时，此属性设置为true且collection也进行了相应的设置，那么在获取性别字段时就已经是男或者女，而不再是0或者1", type = "String")
	public void setServerCvtCode(String serverCvtCode) {
		this.serverCvtCode = serverCvtCode;
	}

	@StrutsTagAttribute(name = "onRowSelect", description = "点击行选择时回调函数，参数为整行数据,及事件", type = "String")
	public void setOnRowSelect(String onRowSelect) {
		this.onRowSelect = onRowSelect;
	}
	
	public String getRowHeight() {
		return rowHeight;
	}

	public String getDefaultColumnWidth() {
		return defaultColumnWidth;
	}

	public String getDblClickEdit() {
		return dblClickEdit;
	}

	public String getEnableColumnMove() {
		return enableColumnMove;
	}

	public String getColumnFilter() {
		return columnFilter;
	}

	public String getFit() {
		return fit;
	}

	public String getOnRowClick() {
		return onRowClick;
	}

	public String getOnRowDBClick() {
		return onRowDBClick;
	}

	public String getForceFitColumns() {
		return forceFitColumns;
	}

	public String getSelectType() {
		return selectType;
	}

	public String getOnSelectChange() {
		return onSelectChange;
	}

	public String getHeightDiff() {
		return heightDiff;
	}
	
	public String getServerCutCode() {
		return serverCvtCode;
	}
	
	public String getHaveSn() {
		return haveSn;
	}
	
	@StrutsTagAttribute(name = "rowColorfn", description = "行渲染的回调函数填写函数定义（不加括号），参数为整行数据，返回值为color值如#FFFFFF或者red，如果返回值为false不处理，例如rowColorfn=\"fnColor\"在javascript中定义函数function fnColor(data){if (data.id == 1) return '#ffffff';}", type = "String")
	public void setRowColorfn(String rowColorfn) {
		this.rowColorfn = rowColorfn;
	}
	
	@StrutsTagAttribute(name = "onChecked", description = "点击表格checkbox调用事件传入rowdata,表示整行数据", type = "String")
	public void setOnChecked(String onChecked) {
		this.onChecked = onChecked;
	}
	
	@StrutsTagAttribute(name = "snWidth", description = "设置序号宽度", type = "String",rtexprvalue=true)
	public void setSnWidth(String snWidth) {
		this.snWidth = snWidth;
	}
	
    @StrutsTagAttribute(name="htmlHeadId",description="复杂表头，传入Table的 id",type="String")
	public void setHtmlHeadId(String htmlHeadId) {
		this.htmlHeadId = htmlHeadId;
	}

    @StrutsTagAttribute(name="defaultRows",description="默认选择行,传入一个json对象或者function,例如:defaultRows=\"[{'aac004':'1','aac005':'2'}]\"或者defaultRows=\"getDefaultRows\",然后在js里,function getDefaultRows(){return [{'aac001':'1'}]}",type="String")
	public void setDefaultRows(String defaultRows) {
		this.defaultRows = defaultRows;
	}
   
    @StrutsTagAttribute(name="clickActiveStyle",description="true/false,默认true，单双击后是否添加单元格样式，false表示不添加",type="String")
	public void setClickActiveStyle(String clickActiveStyle) {
		this.clickActiveStyle = clickActiveStyle;
	}
    
    @StrutsTagAttribute(name="border",description="是否显示边框，默认false",type="String")
	public void setBorder(String border) {
		this.border = border;
	}
    
    @StrutsTagAttribute(name="mediaColumn",description="mediaColumn",type="String")
	public void setMediaColumn(String mediaColumn) {
		this.mediaColumn = mediaColumn;
	}
   /**
    * 设置加号字段回掉函数
    */	
    @StrutsTagAttribute(name="onMediaColumnExpand",description="点击加号时回掉函数，传入整合数据",type="String")
	public void setOnMediaColumnExpand(String onMediaColumnExpand) {
		this.onMediaColumnExpand = onMediaColumnExpand;
	}
    
    public String getMediaColumn() {
		return mediaColumn;
	}

   @StrutsTagAttribute(name="headerColumnsRows",description="表头所占行数,例如headerColumnsRows=\"2\"",type="String")
	public void setHeaderColumnsRows(String headerColumnsRows) {
		this.headerColumnsRows = headerColumnsRows;
	}
}
