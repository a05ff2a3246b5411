/*
 * Builds the render parameters for one column of a datagrid tag. evaluateExtraParams copies each
 * attribute that was set into the parameter map, mostly evaluated through findString. It picks the
 * open and close template names from the enclosing TaDataGrid's mediaColumn flag, and it generates
 * an id when none was given. When a collection is named, neither the column nor the grid turns on
 * server conversion, and no collectionData was supplied, it loads that code list through the
 * "baseService" service and writes it as a JSON array into collectionData. The setters only store
 * raw attribute strings, so evaluateExtraParams must run after all of them.
 */
package com.pelronor.ta3.view.components;

import com.opensymphony.xwork2.util.ValueStack;
import com.pelronor.sysframework.codetable.domain.AppCode;
import com.pelronor.sysframework.service.BaseService;
import com.pelronor.sysframework.service.ServiceLocator;
import com.pelronor.sysframework.util.json.JSonFactory;
import com.pelronor.webframework.session.UserSession;

import java.util.Iterator;
import java.util.List;
import java.util.Random;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts2.views.annotations.StrutsTag;
import org.apache.struts2.views.annotations.StrutsTagAttribute;

@StrutsTag(name = "datagridItem", tldBodyContent = "JSP", tldTagClass = "com.pelronor.ta3.view.tag.TaDataGridItemTag", description = "datagrid列信息")
public class TaDataGridItem extends AbstractContainerElement {

	/**
	 * These are instance fields, not constants, because evaluateExtraParams reassigns them for
	 * each grid. getDefaultOpenTemplate and getDefaultTemplate return whatever was set there last.
	 */
	public String TEMPLATE = "tagriditem";
	public String TEMPLATE_CLOSE = "tagriditem-close";
	public static final String COMPONENT_NAME = TaDataGridItem.class.getName();
	/**
	 * Shared by all instances and used only to build ids for columns that were given none.
	 */
	private static final transient Random RANDOM = new Random();
	protected String field;
	protected String width;
	protected String sortable;
	protected String minWidth;
	protected String headerCssClass;
	protected String icon;
	protected String formatter;
	protected String click;
	protected String editor;
	protected String collection;
	protected String validator;
	protected String dataType;
	protected String serverCvtCode;
	protected String collectionData;
	protected String align;
	protected String dataAlign;
	protected String totals;
	protected String tatalsTextShow;//是否显示文字
	protected String showDetailed;
	protected String hiddenColumn;
	protected String asKey;
	protected String headerBackgroundColor;
	protected String totalsFormatter;
	protected String maxChart;//最大显示字符数
	protected String totalsAlign;//统计列对齐方式
	

	public TaDataGridItem(ValueStack stack, HttpServletRequest request, HttpServletResponse response) {
		super(stack, request, response);
	}

	protected String getDefaultTemplate() {
		return TEMPLATE_CLOSE;
	}

	@Override
	public String getDefaultOpenTemplate() {
		return TEMPLATE;
	}

	@Override
	public void evaluateExtraParams() {
		super.evaluateExtraParams();
		// findAncestor gives null when the column is not nested in a TaDataGrid. Every later step
		// that uses the grid checks for that.
		TaDataGrid grid = (TaDataGrid) findAncestor(TaDataGrid.class);  //所属的表格
		// Only the exact string "true" selects the media templates. Any other value, null
		// included, writes the default names back, so the instance never keeps the media names
		// from an earlier evaluation.
		if(grid != null && "true".equals(grid.getMediaColumn())){
			TEMPLATE="tagriditemmedia";
			TEMPLATE_CLOSE="tagriditemmedia-close";
		}else{
			TEMPLATE = "tagriditem";
			TEMPLATE_CLOSE = "tagriditem-close";
		}
		if (collection != null) 
			addParameter("collection", findString(collection));
		if (asKey != null) 
			addParameter("asKey", findString(asKey));
		if (cssClass != null) 
			addParameter("cssClass", findString(cssClass));
		if (hiddenColumn != null) 
			addParameter("hiddenColumn", hiddenColumn);
		if (width != null) 
			addParameter("width", findString(width));
		if (maxChart != null) 
			addParameter("maxChart", findString(maxChart));
		if (tatalsTextShow != null) 
			addParameter("tatalsTextShow", findString(tatalsTextShow));
		if (sortable != null) 
			addParameter("sortable", findString(sortable));
		if (minWidth != null) 
			addParameter("minWidth", findString(minWidth));
		if (align != null) 
			addParameter("align", findString(align));
		if(headerBackgroundColor != null) 
			addParameter("headerBackgroundColor", findString(headerBackgroundColor));
		if (id != null) 
			addParameter("id", findString(id));
		if (showDetailed != null) 
			addParameter("showDetailed", findString(showDetailed));
		if (validator != null)
			addParameter("validator", findString(validator));
		if (icon != null && click != null) 
			addParameter("click", findString(click));
		if (formatter != null) 
			addParameter("formatter", findString(formatter));
		if (icon != null) 
			addParameter("icon", findString(icon));
		if (click != null)
			addParameter("click", findString(click));
		if (editor != null)
			addParameter("editor", findString(editor));
		if (id != null) 
			addParameter("id", findString(id));
		
		// Field falls back to id, so a column given only id="aac003" binds to field "aac003". With
		// neither set, no field parameter is added.
		if (field != null) {
			addParameter("field", findString(field));
		} else {
			if (id != null) {
				addParameter("field", findString(id));
			}
		}

		if (dataType != null) 
			addParameter("dataType", findString(dataType));
		
		if (dataAlign != null) 
			addParameter("dataAlign", findString(dataAlign));

		// 未定义ID时，使用随机数自动生成ID
		if (id == null || id.length() == 0) {
			// This runs after the field fallback, so a generated id never becomes the field.
			// Example: nextInt -42 gives "tadatagriditem_42". The id is stored back into the
			// field, so getId returns it afterwards.
			int nextInt = RANDOM.nextInt();
			if (nextInt == Integer.MIN_VALUE) {
				nextInt = Integer.MAX_VALUE; // Math.abs(Integer.MIN_VALUE) = Integer.MIN_VALUE
			} else {
				nextInt = Math.abs(nextInt);
			}
			id = "tadatagriditem_" + String.valueOf(nextInt);
			addParameter("id", id);
		}
		if (grid != null)
			addParameter("grid", findString(grid.getId()));

		// The check reads the evaluated collection parameter, not the raw attribute, so an
		// expression that evaluates to an empty string counts as no collection.
		if (getParameters().get("collection") != null && !"".equals(getParameters().get("collection"))) {
			if (grid != null) {
				// The code list is built here only when both the column's serverCvtCode and the
				// grid's getServerCutCode are null or exactly "false". A grid without
				// serverCutCode therefore leaves the choice to the column.
				if ((serverCvtCode == null || "false".equals(serverCvtCode)) && (grid.getServerCutCode() == null || grid.getServerCutCode().equals("false"))) {
					// A collectionData attribute takes priority over the lookup, so no service
					// call is made when it is present.
					if (collectionData == null) {
						// 取当前用户的机构ID传入码表查询
						String unitorgId = null;
						// With no user session, unitorgId stays null and the code list is
						// requested without an org id.
						if (UserSession.getUserSession(request) != null) {
							unitorgId = ((UserSession.getUserSession(request)).getUser()).getOrgId();
						}
						BaseService baseService = (BaseService) ServiceLocator.getService("baseService");
						// The list is raw and each element is cast to AppCode. An empty list
						// produces "[]".
						List codes = baseService.getCodeList(getParameters().get("collection").toString(), unitorgId);
						StringBuilder sb = new StringBuilder();
						sb.append("[");
						Iterator it = codes.iterator();
						while (it.hasNext()) {
							AppCode appCode = (AppCode) it.next();
							// Values are written as JSON strings, so quotes and backslashes are
							// escaped. Example: one code gives [{"id":"1","name":"A","py":"a"}],
							// with a comma only between entries.
							sb.append("{\"id\":" + JSonFactory.bean2json(appCode.getCodeValue()) + ",");
							sb.append("\"name\":" + JSonFactory.bean2json(appCode.getCodeDESC()) + ",");
							sb.append("\"py\":" + JSonFactory.bean2json(appCode.getPy()));
							if (it.hasNext()) {
								sb.append("},");
							} else
								sb.append("}");
						}
						sb.append("]");
						// The built JSON array is still passed through findString, the same as the
						// values taken from attributes.
						addParameter("collectionData", findString(sb.toString()));
					} else {
						addParameter("collectionData", findString(collectionData));
					}
				} else {
					if (collectionData != null) {
						// When server conversion is on, only a supplied collectionData is sent,
						// and the collection parameter is overwritten with the literal name
						// "collectionData".
						addParameter("collection", "collectionData");
						addParameter("collectionData", findString(collectionData));
					}
				}
			} else {
				// Without an enclosing grid, no lookup is possible, so only an explicit
				// collectionData is used, handled the same way as the server-conversion case.
				if (collectionData != null) {
					addParameter("collection", "collectionData");
					addParameter("collectionData", findString(collectionData));
				}
			}
		} else {
			// With no collection, a collectionData attribute alone still sets collection to the
			// literal "collectionData", so the column gets its code data from the inline value.
			if (collectionData != null) {
				addParameter("collection", "collectionData");
				addParameter("collectionData", findString(collectionData));
			}
		}

		if (serverCvtCode != null) 
			addParameter("serverCvtCode", findString(serverCvtCode));
		if (totals != null) {
			addParameter("totals", findString(totals));
			// totalsAlign is emitted only together with totals. On its own it is ignored.
			if (totalsAlign != null) 
				addParameter("totalsAlign", findString(totalsAlign));
		}
		if (totalsFormatter != null) 
			addParameter("totalsFormatter", findString(totalsFormatter));
	}

	@StrutsTagAttribute(name = "id", description = "组件id匹配field",type = "String",rtexprvalue = true)
	public void setId(String id) {
		this.id = id;
	}

	@StrutsTagAttribute(name = "field", description = "数据绑定field,默认与id相同",type = "String")
	public void setField(String field) {
		this.field = field;
	}

	@StrutsTagAttribute(name = "width", description = "列宽度",type = "String",rtexprvalue = true)
	public void setWidth(String width) {
		this.width = width;
	}

	@StrutsTagAttribute(name = "sortable", description = "是否支持排序",type = "Boolean")
	public void setSortable(String sortable) {
		this.sortable = sortable;
	}

	@StrutsTagAttribute(name = "align", description = "left/center/right,列标题对齐方式，默认left",type = "String")
	public void setAlign(String align) {
		this.align = align;
	}

	@StrutsTagAttribute(name = "formatter", description = "列渲染回调函数,回掉函数默认传参function(row, cell, value, columnDef, dataContext),参数的意思分别是行号，列号，值，该列属性信息，当前行数据，自定义函数不要写括号，例如：formatter=\"fnFormatter\",在javascript中，function fnFormatter(row, cell, value, columnDef, dataContext){var columnName = columnDef.name,aac003 = dataContext.aac003;return value;}",type = "Function")
	public void setFormatter(String formatter) {
		this.formatter = formatter;
	}

	@StrutsTagAttribute(name = "icon", description = "设置当前列为显示图标",type = "String")
	public void setIcon(String icon) {
		this.icon = icon;
	}
	
	@StrutsTagAttribute(name = "tatalsTextShow", description = "设置是否显示合计列的文字，设置为false时，全部不显示",type = "String")
	public void setTatalsTextShow(String tatalsTextShow) {
		this.tatalsTextShow = tatalsTextShow;
	}

	@StrutsTagAttribute(name = "serverCvtCode", description = "设置本列是否为后台转码",type = "String")
	public void setServerCvtCode(String serverCvtCode){
		this.serverCvtCode = serverCvtCode;
	}
	@StrutsTagAttribute(name = "click", description = "列点击事件,当单击此列时发生，默认传入参数data,e,分别为点击该单元格所在的行数据及事件，例如:click=\"fnClick\",然后在javascript中，function fnClick(data,e){var row = data.row,cell = data.cell,aac003 = data.aac003}",type = "String")
	public void setClick(String click) {
		this.click = click;
	}
	
	public void setEditor(String editor) {
		this.editor = editor;
	}

	public String getId() {
		// Returns the raw attribute value until evaluateExtraParams has run, and the generated id
		// after that if none was given.
		return this.id;
	}

	@StrutsTagAttribute(name = "collection", description = "设置列的码表转换",type = "String",rtexprvalue = true)
	public void setCollection(String collection) {
		this.collection = collection;
	}
	@StrutsTagAttribute(name = "hiddenColumn", description = "设置列是否显示，默认为显示",type="boolean",rtexprvalue = true)
	public void setHiddenColumn(String hiddenColumn) {
		this.hiddenColumn = hiddenColumn;
	}

	public void setValidator(String validator) {
		this.validator = validator;
	}

	@StrutsTagAttribute(name = "dataType", description = "设置列的数据类型：string,number,date,dateTime，默认String",type = "String",rtexprvalue = true)
	public void setDataType(String dataType) {
		this.dataType = dataType;
	}
	@StrutsTagAttribute(name = "key", description = "列标题",type = "String", rtexprvalue = true)
	public void setKey(String key) {
		super.setKey(key);
	}
	@StrutsTagAttribute(name = "dataAlign", description = "left/center/right，数据对齐方式，默认left",type = "String",rtexprvalue = true)
	public void setDataAlign(String dataAlign) {
		this.dataAlign = dataAlign;
	}
	@StrutsTagAttribute(name = "totals", description = "设置统计方式，有avg(平均值)，sum(总和)，max(最大值)，min(最小值)",type = "String",rtexprvalue = true)
	public void setTotals(String totals) {
		this.totals = totals;
	}
	@StrutsTagAttribute(name = "showDetailed", description = "是否当鼠标指上单元格时，在指针右下角显示此单元格的全部内容。常用于单元格内容过多，导致单元格无法完全显示全部信息的情况",type = "boolean",rtexprvalue = true)
	public void setShowDetailed(String showDetailed) {
		this.showDetailed = showDetailed;
	}
	@StrutsTagAttribute(name = "collectionData", description = "手动设置Collection的值，当存在collection及collectionData时，优先选择collectionData",type = "string",rtexprvalue = true)
	public void setCollectionData(String collectionData) {
		this.collectionData = collectionData;
	}
	@StrutsTagAttribute(name = "asKey", description = "true/false,默认false，获取选中行时，是否获取该列数据",type = "String")
	public void setAsKey(String asKey) {
		this.asKey = asKey;
	}
	@StrutsTagAttribute(name = "headerBackgroundColor", description = "表头背景颜色,例如headerBackgroundColor=\"#123456\"",type="String")
	public void setHeaderBackgroundColor(String headerBackgroundColor) {
		this.headerBackgroundColor = headerBackgroundColor;
	}
	@StrutsTagAttribute(name = "totalsFormatter", description = "格式化统计信息,必须返回一个值,默认有个value参数,表示统计值.例如:totalsFormatter=\"fnTotalsFormatter\",在js中,function fnTotalsFormatter(value){return value};",type="String")
	public void setTotalsFormatter(String totalsFormatter) {
		this.totalsFormatter = totalsFormatter;
	}
	@StrutsTagAttribute(name = "maxChart", description = "列宽,以最大显示字数显示,以中文为准.例如:maxChart=\"10\",表示最多显示10个中文的宽度",type="String")
	public void setMaxChart(String maxChart) {
		this.maxChart = maxChart;
	}
	@StrutsTagAttribute(name = "totalsAlign", description = "统计行数据对齐方式,left/center/right.例如:totalsAlign=\"left\",默认left",type="String")
	public void setTotalsAlign(String totalsAlign){
		this.totalsAlign = totalsAlign;
	}
	
}
