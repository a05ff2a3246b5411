/*
 * Turns the selectTree tag's attributes into template parameters for a drop-down tree input drawn
 * by the "taselecttree" template. Setters store the raw attribute strings. evaluateExtraParams
 * runs after the superclass version and evaluates each attribute that was set against the value
 * stack with findString, adding it under the same name. The preselected node id and description
 * come from the tagetIdValue and tagetDESCValue attributes. A comma-joined pair in the
 * ResultBean's fieldData, stored under the treeId attribute, takes priority over them.
 */
package com.pelronor.ta3.view.components;

import com.opensymphony.xwork2.util.ValueStack;
import com.pelronor.sysframework.app.domain.jsonmodel.ResultBean;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts2.views.annotations.StrutsTag;
import org.apache.struts2.views.annotations.StrutsTagAttribute;

/**
 * 
 * 自定义树下拉组件
 * ResultBean对象的fieldData必须要存在treeId这个字段，放的值必须是targetId和targetDESC用","拼接，否则页面不会选中
 *
 */
@StrutsTag(name = "selectTree", tldTagClass = "com.pelronor.ta3.view.tag.TaSelectTreeTag", description = "下拉树", tldBodyContent = "empty")
public class TaSelectTree extends AbstractInputElement {

	public static final String TEMPLATE = "taselecttree";
	/**
	 * Fully qualified class name, com.pelronor.ta3.view.components.TaSelectTree, shared as a
	 * public constant.
	 */
	public static final String COMPONENT_NAME = TaSelectTree.class.getName();
	protected String labelWidth;
	protected String treeId;// 树ID
	protected String url;// url地址
	protected String selectTreeCallback;// 自定义节点点击事件
	protected String selectTreeBeforeClick;// 节点点击前最先触发的事件
	protected String data;// 自定义树格式为 data="[{id:21,pId:''},{id:22,pId:'',name:'主页'}]"
	protected String targetDESC;// 显示节点描述的输入框id
	protected String targetId;// 存放节点id的隐藏输入框id
	protected String height;// 树下拉高度
	protected String minLevel;// 选中节点的最小层级
	protected String maxLevel;// 选中节点的最大层级
	/**
	 * This field and the next one start as the tag attribute values, and evaluateExtraParams
	 * overwrites both when the ResultBean holds a two-part value for the tree.
	 */
	protected String tagetIdValue;
	protected String tagetDESCValue;
	protected String nameKey;//树节点名称对应key
	protected String idKey;//节点id对应key
	protected String parentKey;//节点父id对应key

	public TaSelectTree(ValueStack stack, HttpServletRequest request, HttpServletResponse response) {
		super(stack, request, response);
	}

	/**
	 * Names the template used when the tag sets no other one.
	 */
	protected String getDefaultTemplate() {
		return TEMPLATE;
	}

	/**
	 * A parameter is added only for an attribute that was set, so an unset attribute leaves no
	 * entry rather than an empty one. The superclass call comes first, so cssClass, cssStyle and
	 * key added here go into the same parameter map after whatever it added.
	 */
	@Override
	public void evaluateExtraParams() {
		super.evaluateExtraParams();
		if (null != this.treeId){
			addParameter("treeId", findString(treeId));
		}
		if (null != this.labelWidth){
			addParameter("labelWidth", findString(labelWidth));
		}
		if (null != this.url)
			addParameter("url", findString(url));
		if (null != this.selectTreeCallback)
			addParameter("selectTreeCallback", findString(selectTreeCallback));
		if (null != this.selectTreeBeforeClick)
			addParameter("selectTreeBeforeClick", findString(selectTreeBeforeClick));
		if (null != this.data)
			addParameter("data", findString(data));
		if (null != this.targetDESC)
			addParameter("targetDESC", findString(targetDESC));
		if (null != this.key)
			addParameter("key", findString(key));
		if (null != this.targetId)
			addParameter("targetId", findString(targetId));
		if (null != this.cssStyle) {
			addParameter("cssStyle", findString(cssStyle));
		}
		if (null != this.cssClass) {
			addParameter("cssClass", findString(cssClass));
		}
		if (null != this.height)
			addParameter("height", findString(height));
		if (null != this.minLevel)
			addParameter("minLevel", findString(minLevel));
		if (null != this.maxLevel)
			addParameter("maxLevel", findString(maxLevel));
		// The ResultBean is read from the value stack by the expression "resultBean"; when none is
		// found, only the tag attributes can preselect a node.
		ResultBean resultBean = (ResultBean) stack.findValue("resultBean");
		boolean fromData = false;
		if (resultBean != null) {
			// The key is the raw treeId attribute, not its findString result, so it must match the
			// fieldData key literally; a null fieldData counts as no value.
			Object obj = (resultBean.getFieldData() == null) ? null : resultBean.getFieldData().get(treeId);
			if (obj != null && !"".equals(obj)) {
				// String.split drops trailing empty parts, so "12,Dept" gives two parts and is
				// used. "12," gives one part and "1,a,b" gives three, and both fall back to the
				// tag attributes.
				String[] targetValue = obj.toString().split(",");
				if (targetValue.length == 2) {
					this.tagetIdValue = targetValue[0];
					this.tagetDESCValue = targetValue[1];
					// When the ResultBean supplies a pair, it overwrites the fields set from the
					// tag, so the back-end value wins over tagetIdValue and tagetDESCValue written
					// in the page. Values taken from data are used as they are.
					fromData = true;
					addParameter("tagetIdValue", tagetIdValue);
					addParameter("tagetDESCValue", tagetDESCValue);
				}
			}
		}
		// This covers values that came only from the tag attributes, which are evaluated; an
		// empty string is never passed.
		if (!fromData && null != this.tagetIdValue && !"".equals(this.tagetIdValue))
			addParameter("tagetIdValue", findString(tagetIdValue));
		if (!fromData && null != this.tagetDESCValue && !"".equals(this.tagetDESCValue))
			addParameter("tagetDESCValue", findString(tagetDESCValue));
		// These three name the node properties that hold the id, the parent id and the display
		// text; each is evaluated and added only when set.
		if (null != idKey){
			addParameter("idKey",findString(idKey));
		}
		if (null != parentKey){
			addParameter("parentKey",findString(parentKey));
		}
		if (null != nameKey){
			addParameter("nameKey",findString(nameKey));
		}
	}

	@Override
	@StrutsTagAttribute(name = "required", description = "true/false,设置是否必输，默认false，设置后代小红星", type = "String", rtexprvalue = true)
	public void setRequired(String required) {
		super.setRequired(required);
	}

	@StrutsTagAttribute(name = "url", description = "url地址，必填", type = "String", required = true, rtexprvalue = true)
	public void setUrl(String url) {
		this.url = url;
	}

	/**
	 * The same raw string is the fieldData key read in evaluateExtraParams, besides being
	 * evaluated for the treeId parameter.
	 */
	@StrutsTagAttribute(name = "treeId", description = "树id，必填，这个id必须与后台request或者session或者application绑定", type = "String", required = true, rtexprvalue = true)
	public void setTreeId(String treeId) {
		this.treeId = treeId;
	}

	@StrutsTagAttribute(name = "selectTreeCallback", description = "自定义节点点击事件,例如selectTreeCallback=\"fnClickSelectTree\",js中，" + "function fnClickSelectTree(event, treeId, treeNode){alert(treeId)}"
			+ "。如果不写，默认调用框架方法，将值赋值给targetId和targetDESC指定的输入框", type = "String", rtexprvalue = true)
	public void setSelectTreeCallback(String selectTreeCallback) {
		this.selectTreeCallback = selectTreeCallback;
	}

	@StrutsTagAttribute(name = "selectTreeBeforeClick", description = "该事件在节点被点击后最先触发，如果返回 false，则不会触发onClick事件，函数定义示例：" + "fnBeforeClick(treeId, treeNode)", type = "String", rtexprvalue = true)
	public void setSelectTreeBeforeClick(String selectTreeBeforeClick) {
		this.selectTreeBeforeClick = selectTreeBeforeClick;
	}

	/**
	 * The attribute string is evaluated with findString before it reaches the template, so an
	 * expression here is resolved against the value stack.
	 */
	@StrutsTagAttribute(name = "data", description = "设置节点数据，数组格式，" + "例如data=\"[{id:1,pId:0,name:'中国'},{id:11,pId:1,name:'四川'}]\"，但是优先会采用后台传回的数据", type = "String", rtexprvalue = true)
	public void setData(String data) {
		this.data = data;
	}

	@StrutsTagAttribute(name = "targetDESC", description = "目标描述id，用于显示节点数据，必填", type = "String", required = true, rtexprvalue = true)
	public void setTargetDESC(String targetDESC) {
		this.targetDESC = targetDESC;
	}

	@StrutsTagAttribute(name = "targetId", description = "目标id，用于存放节点id，必填", type = "String", required = true, rtexprvalue = true)
	public void setTargetId(String targetId) {
		this.targetId = targetId;
	}

	/**
	 * Writes the inherited key field directly, and evaluateExtraParams then adds it as a
	 * parameter.
	 */
	@Override
	@StrutsTagAttribute(name = "key", description = "下拉树key", type = "String", rtexprvalue = true)
	public void setKey(String key) {
		this.key = key;
	}

	@Override
	@StrutsTagAttribute(name = "cssClass", description = "给该组件添加自定义样式class，如:cssClass=\"no-padding\"", type = "String", rtexprvalue = true)
	public void setCssClass(String cssClass) {
		this.cssClass = cssClass;
	}

	@Override
	@StrutsTagAttribute(name = "cssStyle", description = "给该组件添加自定义样式，如:cssStyle=\"padding-top：10px\"", type = "String", rtexprvalue = true)
	public void setCssStyle(String cssStyle) {
		this.cssStyle = cssStyle;
	}

	@StrutsTagAttribute(name = "height", description = "下拉树高度", type = "String", rtexprvalue = true)
	public void setHeight(String height) {
		this.height = height;
	}

	@StrutsTagAttribute(name = "minLevel", description = "只能选择的最小层级", type = "String", rtexprvalue = true)
	public void setMinLevel(String minLevel) {
		this.minLevel = minLevel;
	}

	@StrutsTagAttribute(name = "maxLevel", description = "只能选择的最大层级", type = "String", rtexprvalue = true)
	public void setMaxLevel(String maxLevel) {
		this.maxLevel = maxLevel;
	}

	@StrutsTagAttribute(name = "labelWidth", description = "label占的宽度，如labelWidth=\"120\"", type = "String", rtexprvalue = true)
	public void setLabelWidth(String labelWidth) {
		this.labelWidth = labelWidth;
	}

	/**
	 * The value is evaluated with findString only when no ResultBean pair replaced it, and an
	 * empty string adds no parameter.
	 */
	@StrutsTagAttribute(name = "tagetIdValue", description = "隐藏输入框的值,例如:tagetIdValue=\"1\"", type = "String", rtexprvalue = true)
	public void setTagetIdValue(String tagetIdValue) {
		this.tagetIdValue = tagetIdValue;
	}

	@StrutsTagAttribute(name = "tagetDESCValue", description = "只读输入框的值,例如:tagetDESCValue=\"男\"", type = "String", rtexprvalue = true)
	public void setTagetDESCValue(String tagetDESCValue) {
		this.tagetDESCValue = tagetDESCValue;
	}

	@StrutsTagAttribute(name = "nameKey", description = "设置显示节点名称的属性名，默认为\"name\"", type = "String")
	public void setNameKey(String nameKey) {
		this.nameKey = nameKey;
	}
	@StrutsTagAttribute(name = "idKey", description = "设置节点父子关系中子节点的标示属性，也是每个节点的唯一标示属性名称，默认为\"id\"", type = "String")
	public void setIdKey(String idKey) {
		this.idKey = idKey;
	}
	@StrutsTagAttribute(name = "parentKey", description = "设置节点父子关系中父节点的标示属性，默认为\"pId\"", type = "String")
	public void setParentKey(String parentKey) {
		this.parentKey = parentKey;
	}
}
