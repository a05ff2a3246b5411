/*
 * Struts UI component behind the selectInput tag. Its setters store raw attribute strings, and
 * evaluateExtraParams turns them into parameters for the taselectinput template, most of them
 * evaluated on the value stack with findString and passed only when set. The option list and
 * initial value come from the data attribute when it is given. Otherwise they come from ResultBean
 * field data, request or session attributes, and code-table lookups keyed by collection or
 * collectionTree, tried in that order. For read-only or disabled fields with server-side code
 * conversion, the component also records its id and code type in the current business session.
 */
package com.pelronor.ta3.view.components;

import com.alibaba.fastjson.JSONArray;
import com.opensymphony.xwork2.util.ValueStack;
import com.pelronor.sysframework.app.domain.jsonmodel.ResultBean;
import com.pelronor.sysframework.codetable.service.CodeTableLocator;
import com.pelronor.sysframework.service.BaseService;
import com.pelronor.sysframework.service.ServiceLocator;
import com.pelronor.sysframework.util.ValidateUtil;
import com.pelronor.sysframework.util.json.JSonFactory;
import com.pelronor.ta3.view.util.TagUtil;
import com.pelronor.webframework.session.UserSession;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts2.views.annotations.StrutsTag;
import org.apache.struts2.views.annotations.StrutsTagAttribute;

@StrutsTag(name = "selectInput", tldTagClass="com.pelronor.ta3.view.tag.TaSelectinputTag", description = "下拉框", tldBodyContent = "empty")
public class TaSelectinput  extends AbstractInputElement{
	public final static String TEMPLATE = "taselectinput";
	public static final String COMPONENT_NAME = TaSelectinput.class.getName();
	/**
	 * One generator shared by every instance, used only to build a fallback id when the tag has no
	 * id.
	 */
	private static final transient Random RANDOM = new Random();
	protected String collection;
	protected String collectionTree;
	protected String allowInputOtherText;
	protected String filter;
	protected String reverseFilter;
	protected String maxVisibleRows;
	protected String paging;
	protected String readOnly;
	protected String minInputChars;
	protected String labelWidth;
	protected String labelStyle;
	protected String filterOrg;
	/**
	 * Option list as JSON array text; when the tag sets it, every field-data, request, session and
	 * code-table lookup in evaluateExtraParams is skipped.
	 */
	protected String data;
	/**
	 * Only "true" has an effect, and only together with readOnly or disabled "true" and a
	 * non-empty collection parameter; then the list shrinks to the current value's description and
	 * the id is recorded in the session map.
	 */
	protected String serverCvtCode;
	protected String showKey;
	/**
	 * Only "true" makes evaluateExtraParams pick the first option, and only when data is set and
	 * the value is empty.
	 */
	protected String selectFirstValue;
	protected String displayValue;
	protected String hiddenValue;
	protected String pyFilter;
	protected String isAutoExtend;
	protected String isFocusShowPanel;
	protected String filterStartChar;
	protected String fiterValueLengthMin;
	protected String fiterValueLengthMax;
	protected String widthPercentage;
	
	// 层级关系
	protected String islevel;
	/**
	 * These three are passed to the template only when islevel is "true"; isMustLeaf is also
	 * passed only when it is "true" itself.
	 */
	protected String isMustLeaf;
	protected String minLevel;
	protected String maxLevel;

	public TaSelectinput(ValueStack stack,
                         HttpServletRequest request, HttpServletResponse response) {
		super(stack, request, response);
	}

	@Override
	protected String getDefaultTemplate() {
		return TEMPLATE;
	}

	@SuppressWarnings("rawtypes")
	@Override
	public void evaluateExtraParams() {
		super.evaluateExtraParams();
		if (null != id) {
			addParameter("id", findString(id));
		}
		if (null != key) {
			addParameter("key", findString(key));
		}
		if (null != onChange) {
			addParameter("onChange", findString(onChange));
		}
		// Without a name the field is named dto['<id>'], e.g. id "sex" gives dto['sex']; a name
		// that is set is not added again here.
		if (null==this.name||"".equals(this.name)) {
			this.name = "dto['" + findString(id) + "']";
			addParameter("name", this.name);
		}
		if (null != displayValue) {
			addParameter("displayValue", findString(displayValue));
		}
		if (null != hiddenValue) {
			addParameter("hiddenValue", findString(hiddenValue));
		}
		if (null != pyFilter) {
			addParameter("pyFilter", findString(pyFilter));
		}
		// A collection parameter already in the parameter map overrides the collection attribute,
		// and that value is then passed through findString again.
		if (getParameters().get("collection")!=null) {
			collection = (String) getParameters().get("collection");
		}
		if (null != collection) {
			addParameter("collection", findString(collection));
		}
		if (null != collectionTree) {
			addParameter("collectionTree", findString(collectionTree));
		}
		if (null != allowInputOtherText) {
			addParameter("allowInputOtherText", findString(allowInputOtherText));
		}
		// Only the literal "true" passes required on; any other text, including an expression, is
		// dropped.
		if ("true".equals(required)) {
			addParameter("required", findString(required));
		}
		if (null != filter) {
			addParameter("filter", findString(filter));
		}
		if (null != reverseFilter) {
			addParameter("reverseFilter", findString(reverseFilter));
		}
		if (null != maxVisibleRows) {
			addParameter("maxVisibleRows", findString(maxVisibleRows));
		}
		if (null != paging) {
			addParameter("paging", findString(paging));
		}
		if (null != readOnly) {
			addParameter("readOnly", findString(readOnly));
		}
		if (null != disabled) {
			addParameter("disabled", findString(disabled));
		}

		if (null != minInputChars) {
			addParameter("minInputChars", findString(minInputChars));
		}
		if (null != labelWidth) {
			addParameter("labelWidth", findString(labelWidth));
		}
		// The width is folded into the label style, e.g. labelStyle "color:red" and labelWidth
		// "120" give "color:red;width:120px"; without a width the result keeps a trailing ";". The
		// field itself is rewritten with the combined text.
		if (null != labelStyle) {
			
			String labelStyleWidth ="";
			if (null != labelWidth) {
				labelStyleWidth="width:"+findString(labelWidth)+"px";
			}
			labelStyle=findString(labelStyle)+";"+labelStyleWidth;
			addParameter("labelStyle", labelStyle);
		}else{
			if (null != labelWidth) {
				addParameter("labelStyle", "width:"+findString(labelWidth)+"px");
			}
		}
		// Hiding is done through the style, e.g. cssStyle "color:red" with display "none" becomes
		// "color:red;display:none;".
		if ("false".equals(this.display)||"none".equals(this.display)) {
			if (null!=this.cssStyle) {
				this.cssStyle+=";display:none;";
			}else{
				this.cssStyle="display:none;";
			}
		}
		if (null != cssStyle) {
			addParameter("cssStyle", findString(cssStyle));
		}
		if (null != showKey) {
			addParameter("showKey", findString(showKey));
		}
		if (null != isAutoExtend) {
			addParameter("isAutoExtend", findString(isAutoExtend));
		}
		if(selectFirstValue !=null && !"".equals(selectFirstValue)){
			addParameter("selectFirstValue", findString(selectFirstValue));
		}
		if(isFocusShowPanel !=null && !"".equals(isFocusShowPanel)){
			addParameter("isFocusShowPanel", findString(isFocusShowPanel));
		}
		/** 层级关系 islevel 不为null 并且为 true 的情况下 **/
		if (null != islevel && "true".equals(islevel)) {
			addParameter("islevel", findString(islevel));
			if (null != isMustLeaf && "true".equals(isMustLeaf)) {
				addParameter("isMustLeaf", findString(isMustLeaf));
			}
			if (null != minLevel) {
				addParameter("minLevel", findString(minLevel));
			}
			if (null != maxLevel) {
				addParameter("maxLevel", findString(maxLevel));
			}
		}
		
		// Without explicit data, the sources are tried in order: ResultBean field data, then
		// request attributes, then session attributes. The request and session are consulted only
		// while value is still empty. Values found this way are used as they are; only the tag
		// value is evaluated.
		boolean fromData = false;
		if (data == null ) {
			ResultBean res=TagUtil.getResultBean(this.stack);
			if (res!=null) {
				Object obj=res.getFieldData()==null?null:res.getFieldData().get(this.id);
				Object selData = res.getFieldData()==null?null:res.getFieldData().get("_sel_"+ this.id);
				// The _sel_<id> entry supplies the option list when its text contains "[" and its
				// first "]" sits after the first character, as in "[{...}]".
				if (selData != null && !"".equals(selData)  &&  selData.toString().indexOf("[")>=0 && selData.toString().indexOf("]")>0) {
					this.data = selData.toString();
					if (obj != null && !"".equals(obj)  && obj.toString().indexOf("[")<0) {
						this.value = obj.toString();
						fromData = true;
					}
				}
				// Field data for the id becomes the value whenever it is non-empty and contains no
				// "[", whether or not a _sel_ list was found; text with "[" is ignored here.
				if (obj != null && !"".equals(obj)  && obj.toString().indexOf("[")<0) {
					this.value = obj.toString();
					fromData = true;
				}
				
			}
			
			// A List attribute becomes the option list but leaves the value empty, so the session
			// is still checked next, and a List there replaces this data.
			if ((this.value == null || "".equals(this.value)) && request.getAttribute(this.id)!=null) {
				Object attrValue= request.getAttribute(this.id);
				if (attrValue instanceof List) {
					this.data = JSonFactory.bean2json(attrValue);
				}else{
					this.value = request.getAttribute(this.id).toString();
					fromData = true;
				}
			}
			if ((this.value == null || "".equals(this.value)) && request.getSession().getAttribute(this.id) !=null) {
				Object attrValue = request.getSession().getAttribute(this.id);
				if (attrValue instanceof List) {
					this.data = JSonFactory.bean2json(attrValue);
				}else{
					this.value = request.getSession().getAttribute(this.id).toString();
					fromData = true;
				}
			}
			if (this.value!=null&&!"".equals(this.value)) {
				addParameter("value", fromData ? value : findString(value));
			}
			// The code table is queried only when no earlier step produced a list and a non-empty
			// collection or collectionTree parameter exists.
			if(this.data==null&&( (getParameters().get("collection")!=null&&!"".equals(getParameters().get("collection")))||getParameters().get("collectionTree")!=null&&!"".equals(getParameters().get("collectionTree")))){
				String org=null;
				// By default the options are limited to the current user's org. filterOrg "false"
				// drops that limit, and a request with no user session also queries with a null org.
				if(UserSession.getUserSession(request)!=null){
					org=UserSession.getUserSession(request).getUser().getOrgId();
				}
				if ("false".equals(filterOrg)) {
					org=null;
				}
				
				BaseService baseService=(BaseService) ServiceLocator.getService("baseService");
				StringBuilder valueCvt=new StringBuilder();
				
				// For read-only or disabled display only the current value's description is
				// fetched, e.g. value "1" with description "Male" yields
				// [{"id":"1","name":"Male"}]; with an empty value nothing is appended.
				if (("true".equals(readOnly)||"true".equals(disabled))&&"true".equals(serverCvtCode)&&getParameters().get("collection")!=null&&!"".equals(getParameters().get("collection"))) {
					if (this.value!=null&&!"".equals(this.value)) {
						String valueName= baseService.getCodeDesc(findString(collection), this.value, org);
						valueCvt.append("[");
						valueCvt.append("{\"id\":").append(JSonFactory.bean2json(this.value)).append(",");
						valueCvt.append("\"name\":").append(JSonFactory.bean2json(valueName)).append("}");
						valueCvt.append("]");
					}
				}else{
					// A non-empty collectionTree takes precedence over collection and yields the
					// level list instead of the flat list.
					if (collectionTree!=null&&!"".equals(collectionTree)) {
						valueCvt.append(CodeTableLocator.getInstance().getCodeLevelListJson(findString(collectionTree),org));
					}else{
						valueCvt.append(CodeTableLocator.getInstance().getCodeListJson(findString(collection),org));
					}
				}
				// When the read-only branch had no value, valueCvt is empty and the data parameter
				// is an empty string.
				addParameter("data", valueCvt.toString());
			}
			
			// With no list and no collection parameter, the value alone becomes the only option,
			// e.g. "abc" gives [{"id":"abc","name":"abc"}]; an empty-string value still produces
			// one item with empty id and name.
			if(this.data==null&&getParameters().get("collection")==null&&this.value!=null){
				StringBuilder valueCvt=new StringBuilder();
				valueCvt.append("[");
				valueCvt.append("{\"id\":"+JSonFactory.bean2json(this.value)+",");
				valueCvt.append("\"name\":"+JSonFactory.bean2json(this.value)+"}");
				valueCvt.append("]");
				addParameter("data", valueCvt.toString());
			}
		}
		// 根据selectFirstValue设置value为下拉框第一项
		if (data != null) {
			if(ValidateUtil.isEmpty(this.value)) {
				if(selectFirstValue != null &&"true".equals(selectFirstValue)){
					// The first element must be a JSON object with an id, e.g.
					// [{"id":"01","name":"A"},{"id":"02"}] sets the value to "01"; an empty array
					// leaves the value empty.
					JSONArray array = JSonFactory.json2bean(this.data.toString(), JSONArray.class);
					if (array.size() > 0) {
						Map<String, Object> obj = (Map<String, Object>) array
								.get(0);
						this.value = obj.get("id").toString();
						addParameter("value", this.value);
					}
				}
				// A non-empty field-data value replaces the first-item choice unless its text starts
				// with "[". Note that this test differs from the "contains [" test used above.
				ResultBean res = TagUtil.getResultBean(this.stack);
				if (res != null) {
					Object obj = res.getFieldData() == null ? null : res
							.getFieldData().get(this.id);
					// The field-data object is passed as it is, not converted to text, and
					// replaces any first-item value set just above.
					if (obj != null && !"".equals(obj) && obj.toString().indexOf("[") != 0) {
						addParameter("value", obj);
					}
				}
			}
			// The list text is evaluated through findString even when it came from field data or a
			// session attribute.
			addParameter("data", findString(data));
		}
		// The random number is made non-negative: negating Integer.MIN_VALUE overflows back to
		// itself, so it is mapped to Integer.MAX_VALUE instead, and e.g. -42 becomes 42, giving id
		// "tatab_42".
		if (this.id == null || this.id.length() == 0) {
			int i = RANDOM.nextInt();
            if (i == Integer.MIN_VALUE) {
                i = Integer.MAX_VALUE;
            } else if (i < 0) {
                i = -i ;
            }
			this.id = "tatab_" + String.valueOf(i);
			addParameter("id", this.id);
		}
		// 只读或禁用且服务端转码时，记录组件id对应的码表类型
		if (("true".equals(readOnly)||"true".equals(disabled))&&"true".equals(serverCvtCode)&&getParameters().get("collection")!=null&&!"".equals(getParameters().get("collection"))) {
			Map<String, String> entityMap=(HashMap<String, String>)UserSession.getUserSession(request).getCurrentBusiness().getSessionResource("__selectinput_flag_map_");
			if (entityMap==null) {
				entityMap=new HashMap<String, String>();
			}
			entityMap.put(this.id, getParameters().get("collection").toString());
			//将当前selectInput的码表类型放入session中
			UserSession.getUserSession(request).getCurrentBusiness().putSessionResource("__selectinput_flag_map_", entityMap);
		}
		
		// These four are passed only when non-empty, unlike most attributes above, which pass on
		// whenever they are non-null.
		if(null != filterStartChar && !"".equals(filterStartChar)){
			addParameter("filterStartChar", findString(filterStartChar));
		}
		
		if(null != fiterValueLengthMin&&!"".equals(fiterValueLengthMin)){
			addParameter("fiterValueLengthMin", findString(fiterValueLengthMin));
		}
		
		if(null != fiterValueLengthMax&&!"".equals(fiterValueLengthMax)){
			addParameter("fiterValueLengthMax", findString(fiterValueLengthMax));
		}
		
		if(null != widthPercentage && !"".equals(widthPercentage)){
			addParameter("widthPercentage", findString(widthPercentage));
		}
	}

	@Override
	@StrutsTagAttribute(name = "columnWidth", description = "设置父容器layout为column布局的时候自定义占用容器行宽度百分比，可设置值为0-1之间的小数，如:0.1则表示占该行的1/10", type = "String", rtexprvalue = true)
	public void setColumnWidth(String columnWidth) {
		super.setColumnWidth(columnWidth);
	}

	@Override
	@StrutsTagAttribute(name = "cssClass", description = "给该组件添加自定义样式class，如:cssClass=\"no-padding\"", type = "String", rtexprvalue = true)
	public void setCssClass(String cssClass) {
		super.setCssClass(cssClass);
	}

	@Override
	@StrutsTagAttribute(name = "cssStyle", description = "给该组件添加自定义样式，如:cssStyle=\"padding-top：10px\"", type = "String")
	public void setCssStyle(String cssStyle) {
		super.setCssStyle(cssStyle);
	}

	@Override
	@StrutsTagAttribute(name = "disabled", description = "true/false,设置页面初始化的时候改组件不可用，同时表单提交时不会传值到后台。默认false", type = "String", rtexprvalue = true)
	public void setDisabled(String disabled) {
		super.setDisabled(disabled);
	}

	/**
	 * evaluateExtraParams hides the component when this is "false" or "none" by appending
	 * display:none to cssStyle.
	 */
	@Override
	@StrutsTagAttribute(name = "display", description = "true/false,设置是否显示，默认为显示：true", type = "Boolean", rtexprvalue = true)
	public void setDisplay(String display) {
		super.setDisplay(display);
	}

	@Override
	@StrutsTagAttribute(name = "id", description = "组件id页面唯一", type = "String", required = true, rtexprvalue = true)
	public void setId(String id) {
		super.setId(id);
	}

	@Override
	@StrutsTagAttribute(name = "key", description = "组件的label标签,不支持html标签", type = "String", rtexprvalue = true)
	public void setKey(String key) {
		super.setKey(key);
	}

	@Override
	@StrutsTagAttribute(name = "name", description = "组件的name属性，一般可以不设置，系统会根据id自动生成类似dto['id']这样的名称，如果你自己设置的了name属性，那么将以您设置的为准，如果你没有以dto方式设置，后台将不能通过dto来获取数据", type = "String", rtexprvalue = true)
	public void setName(String name) {
		super.setName(name);
	}

	@Override
	@StrutsTagAttribute(name = "onBlur", description = "onBlur事件，当失去焦点时调用，此处填写函数调用如onBlur=‘fnBlur(this)'", type = "String")
	public void setOnBlur(String onBlur) {
		super.setOnBlur(onBlur);
	}

	@Override
	@StrutsTagAttribute(name = "onSelect", description = "选择选项时触发，传函数定义，默认传入参数’描述‘数据，和’真实‘数据，如onSelect='fnSelect',再在javascript中定义函数function fnSelect(key, value)", type = "String")
	public void setOnSelect(String onSelect) {
		super.setOnSelect(onSelect);
	}

	@Override
	@StrutsTagAttribute(name = "required", description = "true/false,设置是否必输，默认false，设置后代小红星", type = "String", rtexprvalue = true)
	public void setRequired(String required) {
		super.setRequired(required);
	}

	@Override
	@StrutsTagAttribute(name = "span", description = "当该容器被父容器作为column方式布局的时候，设置span表明当前组件需要占用多少列，如span=‘2’表示跨两列", type = "String", rtexprvalue = true)
	public void setSpan(String span) {
		super.setSpan(span);
	}

	@Override
	@StrutsTagAttribute(name = "toolTip", description = "鼠标移过提示文本", type = "Boolean", rtexprvalue = true)
	public void setToolTip(String toolTip) {
		super.setToolTip(toolTip);
	}

	@Override
	@StrutsTagAttribute(name = "value", description = "组件页面初始化的时候的默认值", type = "String", rtexprvalue = true)
	public void setValue(String value) {
		super.setValue(value);
	}
	
	/**
	 * The stored value can be replaced in evaluateExtraParams by a collection entry already
	 * present in the parameter map.
	 */
	@StrutsTagAttribute(name = "collection", description = "设置码表的类型，如AAE140", type = "String")
	public void setCollection(String collection) {
		this.collection = collection;
	}
	
	@StrutsTagAttribute(name = "collectionTree", description = "设置层级下拉框码表的类型，如AAE140", type = "String")
	public void setCollectionTree(String collectionTree) {
		this.collectionTree = collectionTree;
	}
	
	@StrutsTagAttribute(name = "allowInputOtherText", description = "true/false,设置是否允许输入列表以外的数据，输入后key及value均为输入值，默认false", type = "String")
	public void setAllowInputOtherText(String allowInputOtherText) {
		this.allowInputOtherText = allowInputOtherText;
	}

	@StrutsTagAttribute(name = "filter", description = "设置过滤这些数据不显示，例如:filter=\"1,2,3\"表示key为1,2,3的数据项不显示", type = "String")
	public void setFilter(String filter) {
		this.filter = filter;
	}

	@StrutsTagAttribute(name = "reverseFilter", description = "true/false,对设置的filter数据是否进行反向过滤，默认false", type = "String")
	public void setReverseFilter(String reverseFilter) {
		this.reverseFilter = reverseFilter;
	}

	@StrutsTagAttribute(name = "maxVisibleRows", description = "数值，设置最大可见下拉列表条数，大于此条数则显示滚动条", type = "String")
	public void setMaxVisibleRows(String maxVisibleRows) {
		this.maxVisibleRows = maxVisibleRows;
	}

	@StrutsTagAttribute(name = "paging", description = "true/false,是否自动分页,当下拉项大于200的时候，默认true", type = "String")
	public void setPaging(String paging) {
		this.paging = paging;
	}

	@StrutsTagAttribute(name = "readOnly", description = "true/false,设置只读,默认false", type = "String")
	public void setReadOnly(String readOnly) {
		this.readOnly = readOnly;
	}

	/**
	 * Unlike the other tag setters here, this one carries no tag-attribute annotation.
	 */
	public void setMinInputChars(String minInputChars) {
		this.minInputChars = minInputChars;
	}

	@StrutsTagAttribute(name = "labelWidth", description = "数值，label占的宽度，如labelWidth=\"120\"", type = "String")
	public void setLabelWidth(String labelWidth) {
		this.labelWidth = labelWidth;
	}

	@StrutsTagAttribute(name = "labelStyle", description = "label自定义样式，如labelStyle=\"font-size:12px\"", type = "String")
	public void setLabelStyle(String labelStyle) {
		this.labelStyle = labelStyle;
	}
	/**
	 * Only the literal "false" drops the organisation limit on code-table queries; any other
	 * value, or none, queries with the current user's org when a session exists.
	 */
	@StrutsTagAttribute(name = "filterOrg", description = "true/false,是否过滤org（分中心），默认true", type = "String",rtexprvalue = true)
	public void setFilterOrg(String filterOrg) {
		this.filterOrg = filterOrg;
	}
	/**
	 * Setting this skips all lookups in evaluateExtraParams; the text is still evaluated with
	 * findString before it reaches the template.
	 */
	@StrutsTagAttribute(name = "data", description = "json,手工传入下拉数据，例如:[{'id':'xxx','name':'xxx','py':'xx'},{},{}]", type = "String", rtexprvalue = true)
	public void setData(String data) {
		this.data = data;
	}

	@StrutsTagAttribute(name = "serverCvtCode", description = "true/false,是否服务端转码，默认false，一般不设置", type = "String")
	public void setServerCvtCode(String serverCvtCode) {
		this.serverCvtCode = serverCvtCode;
	}

	@StrutsTagAttribute(name = "showKey", description = "true/false,是否显示Key值，默认false，设置为true时，下拉列中将显示为key:value的样式", type = "String")
	public void setShowKey(String showKey) {
		this.showKey = showKey;
	}
	@StrutsTagAttribute(name = "displayValue", description = "设置’描述‘来自于数据中的哪个字段，默认为name", type = "String")
	public void setDisplayValue(String displayValue) {
		this.displayValue = displayValue;
	}
	@StrutsTagAttribute(name = "hiddenValue", description = "设置’key‘来自于数据中的哪个字段，默认为id", type = "String")
	public void setHiddenValue(String hiddenValue) {
		this.hiddenValue = hiddenValue;
	}
	@StrutsTagAttribute(name = "pyFilter", description = "设置’拼音过滤‘来自于数据中的哪个字段，默认为py", type = "String")
	public void setPyFilter(String pyFilter) {
		this.pyFilter = pyFilter;
	}
	/**
	 * Stores straight into the inherited field rather than calling the parent setter;
	 * evaluateExtraParams evaluates and passes it when non-null.
	 */
	@Override
	@StrutsTagAttribute(name = "onChange", description = "值改变事件，传函数定义(不加括号)，默认传入参数’描述‘数据，和’真实‘数据，如onChange='fnChange',再在javascript中定义函数function fnChange(value, key)", type = "String")
	public void setOnChange(String onChange) {
		this.onChange = onChange;
	}
	
	@Override
	@StrutsTagAttribute(name = "onFocus", description = "获取焦点事件", type = "String")
	public void setOnFocus(String onFocus) {
		this.onFocus = onFocus;
	}
	
	/**
	 * Takes effect only when a data list is present and no value was resolved, and a non-empty
	 * field-data value for the id still overrides the chosen first item.
	 */
	@StrutsTagAttribute(name = "selectFirstValue", description = "true/false,当为true时,表示默认选择第一项,显示在文本框中;默认false,表示不选择.当有value属性时,以value属性为准.此属性必须设置collection或者data属性", type = "String")
	public void setSelectFirstValue(String selectFirstValue) {
		this.selectFirstValue = selectFirstValue;
	}
	
	@Override
	@StrutsTagAttribute(name = "bpopTipMsg", description = "鼠标移过输入对象pop提示文本", type = "String", rtexprvalue = true)
	public void setBpopTipMsg(String bpopTipMsg) {
		this.bpopTipMsg = bpopTipMsg;
	}

	@Override
	@StrutsTagAttribute(name = "bpopTipWidth", description = "鼠标移过输入对象pop提示文本框的固定宽度，默认自适应大小", type = "String", rtexprvalue = true)
	public void setBpopTipWidth(String bpopTipWidth) {
		this.bpopTipWidth = bpopTipWidth;
	}

	@Override
	@StrutsTagAttribute(name = "bpopTipHeight", description = "鼠标移过输入对象pop提示文本框的固定高度，默认自适应大小", type = "String", rtexprvalue = true)
	public void setBpopTipHeight(String bpopTipHeight) {
		this.bpopTipHeight = bpopTipHeight;
	}

	@Override
	@StrutsTagAttribute(name = "bpopTipPosition", description = "鼠标移过输入对象pop提示文本框的默认位置{top,left,right,bottom}，默认top", type = "String", rtexprvalue = true)
	public void setBpopTipPosition(String bpopTipPosition) {
		this.bpopTipPosition = bpopTipPosition;
	}
	@StrutsTagAttribute(name = "isAutoExtend", description = "是否自动计算下拉选项扩展方向，默认为true", type = "Boolean", rtexprvalue = true)
	public void setIsAutoExtend(String isAutoExtend) {
		 this.isAutoExtend = isAutoExtend;
	}
	@StrutsTagAttribute(name = "isFocusShowPanel", description = "是否聚焦时显示选择面板，默认为true", type = "Boolean", rtexprvalue = true)
	public void setIsFocusShowPanel(String isFocusShowPanel) {
		this.isFocusShowPanel = isFocusShowPanel;
	}
	@StrutsTagAttribute(name = "filterStartChar", description = "过滤，以某些字符串开头的字段，不显示，比如:filterStartChar=\"a,b\",表示以a或者b开始的字符串不显示", type = "String", rtexprvalue = true)
	public void setFilterStartChar(String filterStartChar) {
		this.filterStartChar = filterStartChar;
	}
	@StrutsTagAttribute(name = "fiterValueLengthMin", description = "过滤，低于几个字符串的不显示，比如:fiterValueLengthMin=\"3\",表示低于3个字符串不显示", type = "String", rtexprvalue = true)
	public void setFiterValueLengthMin(String fiterValueLengthMin) {
		this.fiterValueLengthMin = fiterValueLengthMin;
	}
	@StrutsTagAttribute(name = "fiterValueLengthMax", description = "过滤，高于几个字符串的不显示，比如:fiterValueLengthMax=\"5\",表示高于5个字符串不显示", type = "String", rtexprvalue = true)
	public void setFiterValueLengthMax(String fiterValueLengthMax) {
		this.fiterValueLengthMax = fiterValueLengthMax;
	}
	@StrutsTagAttribute(name = "widthPercentage", description = "下拉框所占宽度百分比，例如:widthPercentage=\"150%\",默认100%", type = "String", rtexprvalue = true)
	public void setWidthPercentage(String widthPercentage) {
		this.widthPercentage = widthPercentage;
	}
	/**
	 * Only the literal "true" enables level display; otherwise isMustLeaf, minLevel and maxLevel
	 * are never passed to the template.
	 */
	@StrutsTagAttribute(name = "islevel", description = "true/false,是否显示层级关系，默认false不显示，设置成ture表示显示，只有true的时候isMustLeaf,minLevel,maxLevel才生效", type = "String", rtexprvalue = true)
	public void setIslevel(String islevel) {
		this.islevel = islevel;
	}
	@StrutsTagAttribute(name = "isMustLeaf", description = "true/false,是否必须选择子节点，默认false，设置成true表示必须选择，必须设置islevel=\"true\"", type = "String", rtexprvalue = true)
	public void setIsMustLeaf(String isMustLeaf) {
		this.isMustLeaf = isMustLeaf;
	}
	@StrutsTagAttribute(name = "minLevel", description = "number，选择数据的最低层次，必须设置islevel=\"true\"", type = "String", rtexprvalue = true)
	public void setMinLevel(String minLevel) {
		this.minLevel = minLevel;
	}
	@StrutsTagAttribute(name = "maxLevel", description = "number，选择数据的最高层次，必须设置islevel=\"true\"", type = "String", rtexprvalue = true)
	public void setMaxLevel(String maxLevel) {
		this.maxLevel = maxLevel;
	}
}
