/*
 * Collects a tree component's tag attributes as raw strings through setters, then turns them into
 * parameters for the "tatree" template when the tag is evaluated. The setters only store values.
 * evaluateExtraParams first lets the parent class add its own parameters, then passes each
 * non-null stored string through findString and adds it under the same key. Several attributes are
 * emitted only under a switch: async options need async to equal "true" and a non-null asyncUrl,
 * check options need checkable to equal "true", and edit, drag, add and accept options need a
 * non-null editable. An attribute left unset adds no parameter at all, so the template never sees
 * that key.
 */
package com.pelronor.ta3.view.components;

import com.opensymphony.xwork2.util.ValueStack;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts2.views.annotations.StrutsTag;
import org.apache.struts2.views.annotations.StrutsTagAttribute;

/**
 * TaTree 树形结构
 */
@StrutsTag(name = "tree", tldTagClass = "com.pelronor.ta3.view.tag.TaTreeTag", description = "树", tldBodyContent = "empty")
public class TaTree extends AbstractInputElement {

	/**
	 * Name of the template that getDefaultTemplate returns for rendering this component.
	 */
	public static final String TEMPLATE = "tatree";
	/**
	 * Holds the fully qualified name of this class, read once when the class is initialised.
	 */
	public static final String COMPONENT_NAME = TaTree.class.getName();
	/**
	 * Each field below holds the attribute string exactly as the tag set it. It is resolved only
	 * later, in evaluateExtraParams. A field that no setter touched stays null, and null means no
	 * template parameter for that key.
	 */
	protected String data;
	/**
	 * Only the exact lowercase string "false" switches off the simple-data branch. Any other
	 * value, such as "False" or "true", and an absent attribute all take the
	 * childKey/parentKey/rootPId branch.
	 */
	protected String isSimpleData;
	protected String childKey;
	protected String parentKey;
	protected String nameKey;
	protected String checkedKey;
	/**
	 * Compared to the literal "true" case-sensitively, so "TRUE" or "yes" leaves every async
	 * option unemitted.
	 */
	protected String async;
	protected String asyncUrl;
	protected String asyncParam;
	protected String asyncParamOther;
	protected String asyncDataFilter;
	protected String checkable;
	protected String checkStyle;
	protected String checkRadioType;
	protected String beforeCheck;
	protected String onCheck;
	protected String showIcon;
	protected String showLine;
	protected String expandSpeed;
	protected String fontCss;
	/**
	 * Any non-null value, including "false", opens the editing block in evaluateExtraParams,
	 * because only null is tested there.
	 */
	protected String editable;
	protected String showEditBtn;
	protected String showRemoveBtn;
	protected String dragMove;
	protected String dragCopy;
	protected String keepParent;
	protected String keepLeaf;
	protected String beforeEdit;
	protected String beforeRemove;
	protected String beforeDrag;
	protected String beforeDrop;
	protected String onEdit;
	protected String onRemove;
	protected String onDrag;
	protected String onDrop;
	protected String beforeClick;
	protected String beforeDblclick;
	protected String beforeRightClick;
	protected String onRightClick;
    protected String beforeExpand;
    protected String onExpand;
    protected String beforeCollapse;
    protected String onCollapse;
    protected String beforeMouseUp;
    protected String onMouseUp;
    protected String beforeMouseDown;
    protected String onMouseDown;
    protected String onNodeCreated;
    protected String confirmRename;
    protected String confirmDragOpen;
    protected String beforeAsync;
    protected String asyncSuccess;
    protected String asyncError;
    protected String showAddBtn;
    protected String beforeAdd;
    protected String onAdd;
    protected String showAcceptBtn;
    protected String beforeAccept;
    protected String onAccept;
    protected String editTitle;
    protected String removeTitle;
    protected String addTitle;
    protected String acceptTitle;
    protected String chkboxType;
    /**
     * Emitted only in the simple-data branch, next to childKey and parentKey.
     */
    protected String rootPId;
	
	/**
	 * Keeps no state of its own. The value stack, request and response go straight to the parent
	 * class.
	 */
	public TaTree(ValueStack stack, HttpServletRequest request,HttpServletResponse response) {
	
		super(stack, request, response);
	}
	
	@Override
	public void evaluateExtraParams() {

		// Parent parameters are added first. The tree-specific keys below are then added on top of
		// them.
		super.evaluateExtraParams();

		// findString evaluates the attribute against the value stack, so the template receives the
		// resolved string and not the raw attribute text.
		if (null != data) {
			addParameter("data", findString(data));
		}
		// Example: with isSimpleData="false", only isSimpleData is added, and childKey, parentKey
		// and rootPId are dropped even if they are set. With isSimpleData="true" or unset,
		// isSimpleData itself is not added and each of the three keys that is non-null is added.
		if (null != isSimpleData && isSimpleData.equals("false")) {
			addParameter("isSimpleData", findString(isSimpleData));
		} else {
		    if (null != childKey) {
	            addParameter("childKey", findString(childKey));
	        }
	        if (null != parentKey) {
	            addParameter("parentKey", findString(parentKey));
	        }
	        if (null!=rootPId) {
	            addParameter("rootPId", findString(rootPId));
	        }		    
		}
        // nameKey sits outside the simple-data switch, so it is emitted in both data modes.
        if (null != nameKey) {
            addParameter("nameKey", findString(nameKey));
        }      
		// Example: async="true" with asyncUrl set and asyncError set adds async, asyncUrl and
		// asyncError. async="false" adds none of the seven async keys, whatever else is set.
		if (null != async && "true".equals(async)) {
			addParameter("async", findString(async));
			// Without a URL, only async itself is added. asyncParam, asyncParamOther,
			// asyncDataFilter and the three async callbacks are then skipped even if they are set.
			if (null != asyncUrl) {
				addParameter("asyncUrl", findString(asyncUrl));
				if (null != asyncParam) {
					addParameter("asyncParam",findString(asyncParam));
				}
				if (null != asyncParamOther) {
					addParameter("asyncParamOther",findString(asyncParamOther));
				}
				if (null != asyncDataFilter) {
					addParameter("asyncDataFilter",findString(asyncDataFilter));
				}
				if (null != beforeAsync) {
					addParameter("beforeAsync",findString(beforeAsync));
				}
				if (null != asyncSuccess) {
					addParameter("asyncSuccess",findString(asyncSuccess));
				}
				if (null != asyncError) {
					addParameter("asyncError",findString(asyncError));
				}
			}
		}
		// Checkbox-related keys are gated together. If checkable is unset or not exactly "true",
		// none of them is added, including onCheck.
		if (null != checkable && "true".equals(checkable)) {
			addParameter("checkable", findString(checkable));
            if (null != checkedKey) {
                addParameter("checkedKey", findString(checkedKey));
            }
            if (null != chkboxType) {
                addParameter("chkboxType", findString(chkboxType));
            }
			if (null != checkStyle && "radio".equals(checkStyle)) {
				addParameter("checkStyle",findString(checkStyle));
                if (null!=checkRadioType) {
                    // Example: checkRadioType="all" is added, while checkRadioType="level" or any
                    // other value adds nothing for this key.
                    if ("all".equals(checkRadioType)) {
                        addParameter("checkRadioType",findString(checkRadioType));
                    }
                }
			}			
			if (null != beforeCheck) {
				addParameter("beforeCheck", findString(beforeCheck));
			}
			if (null != onCheck) {
				addParameter("onCheck", findString(onCheck));
			}
		}
        // The display options below depend on no switch and are added whenever they are non-null.
        if (null!=showIcon) {
            addParameter("showIcon", findString(showIcon));
        }
        if (null!=showLine) {
            addParameter("showLine", findString(showLine));
        }
        if (null!=expandSpeed) {
            addParameter("expandSpeed", findString(expandSpeed));
        }
        if (null!=fontCss) {
            addParameter("fontCss", findString(fontCss));
        }
        
		// The editing block covers the button, title, drag, add and accept keys. None of them is
		// added while editable is null.
		if (null != editable) {
			addParameter("editable", findString(editable));
            if (null != showEditBtn) {
                addParameter("showEditBtn", findString(showEditBtn));
            }
            if (null != showRemoveBtn) {
                addParameter("showRemoveBtn", findString(showRemoveBtn));
            }
            if (null != editTitle) {
                addParameter("editTitle", findString(editTitle));
            }
            if (null != removeTitle) {
                addParameter("removeTitle", findString(removeTitle));
            }
            // showAddBtn itself is added for any non-null value. addTitle follows only when
            // showAddBtn is exactly "true".
            if (null!=showAddBtn) {
                addParameter("showAddBtn", findString(showAddBtn));
                // The enclosing null check makes sure showAddBtn is non-null here. Example:
                // showAddBtn="false" with addTitle set adds showAddBtn but drops addTitle.
                if (showAddBtn.equals("true")) {
                    if(addTitle!=null){
                        addParameter("addTitle", findString(addTitle));
                    }
                }
            }
            // Follows the same pattern as showAddBtn: showAcceptBtn is added for any non-null
            // value, while acceptTitle needs showAcceptBtn to be exactly "true".
            if (null!=showAcceptBtn) {
                addParameter("showAcceptBtn", findString(showAcceptBtn));
                if (showAcceptBtn.equals("true")) {
                    if(acceptTitle!=null){
                        addParameter("acceptTitle", findString(acceptTitle));
                    }
                }
            }
            // The drag flags and drag callbacks are added only inside the editing block, each one
            // independently when non-null.
            if (null != dragMove) {
                addParameter("dragMove", findString(dragMove));
            }
            if (null != dragCopy) {
                addParameter("dragCopy", findString(dragCopy));
            }
            if (null != keepParent) {
                addParameter("keepParent", findString(keepParent));
            }
            if (null != keepLeaf) {
                addParameter("keepLeaf", findString(keepLeaf));
            }

            if (null != beforeDrag) {
                addParameter("beforeDrag", findString(beforeDrag));
            }
            if (null != beforeDrop) {
                addParameter("beforeDrop", findString(beforeDrop));
            }
            if (null != onDrag) {
                addParameter("onDrag", findString(onDrag));
            }
            if (null != onDrop) {
                addParameter("onDrop", findString(onDrop));
            }
            // beforeAdd, onAdd, beforeAccept and onAccept need only a non-null editable. They are
            // added even when showAddBtn or showAcceptBtn is unset or "false".
            if (null != beforeAdd) {
                addParameter("beforeAdd", findString(beforeAdd));
            }
            if (null != onAdd) {
                addParameter("onAdd", findString(onAdd));
            }
            if (null != beforeAccept) {
                addParameter("beforeAccept", findString(beforeAccept));
            }
            if (null != onAccept) {
                addParameter("onAccept", findString(onAccept));
            }
		}

        // The edit and remove callbacks sit outside the editable check, so they are added even
        // when editable is unset.
        if (null != beforeEdit) {
            addParameter("beforeEdit", findString(beforeEdit));
        }
        if (null != beforeRemove) {
            addParameter("beforeRemove", findString(beforeRemove));
        }
        if (null != onEdit) {
            addParameter("onEdit", findString(onEdit));
        }
        if (null != onRemove) {
            addParameter("onRemove", findString(onRemove));
        }    
        
        // The click-related callbacks are added whenever they are set. onClick and onDblClick go
        // through the parent's setters instead.
        if (null != beforeClick) {
            addParameter("beforeClick", findString(beforeClick));
        }
        if (null != beforeDblclick) {
            addParameter("beforeDblclick", findString(beforeDblclick));
        }
        if (null != beforeRightClick) {
            addParameter("beforeRightClick", findString(beforeRightClick));
        }
        if (null != onRightClick) {
            addParameter("onRightClick", findString(onRightClick));
        }
        
        // The expand and collapse callbacks are each added independently when non-null.
        if (null != beforeExpand) {
            addParameter("beforeExpand", findString(beforeExpand));
        }
        if (null != onExpand) {
            addParameter("onExpand", findString(onExpand));
        }
        if (null != beforeCollapse) {
            addParameter("beforeCollapse", findString(beforeCollapse));
        }
        if (null != onCollapse) {
            addParameter("onCollapse", findString(onCollapse));
        }
        
        // The mouse-up and mouse-down callbacks are likewise unconditional apart from their own
        // null checks.
        if (null != beforeMouseUp) {
            addParameter("beforeMouseUp", findString(beforeMouseUp));
        }
        if (null != onMouseUp) {
            addParameter("onMouseUp", findString(onMouseUp));
        }        
        
        if (null != beforeMouseDown) {
            addParameter("beforeMouseDown", findString(beforeMouseDown));
        }
        if (null != onMouseDown) {
            addParameter("onMouseDown", findString(onMouseDown));
        } 
        
        // Added whenever it is set, with no switch controlling it.
        if (null != onNodeCreated) {
            addParameter("onNodeCreated", findString(onNodeCreated));
        }
        
        // confirmRename and confirmDragOpen are added outside the editing block, so they reach the
        // template even when editable is null.
        if (null != confirmRename) {
            addParameter("confirmRename", findString(confirmRename));
        }
        if (null != confirmDragOpen) {
            addParameter("confirmDragOpen", findString(confirmDragOpen));
        }        
	}

	/**
	 * Returns the "tatree" template for rendering this component.
	 */
	protected String getDefaultTemplate() {
	
		return TEMPLATE;
	}
	
	/**
	 * Overrides only to attach the required tag-attribute metadata. Storage is handled by the
	 * parent setter.
	 */
	@Override
	@StrutsTagAttribute(name="id",description="设置组件id",type="String",required=true)
	public void setId(String id) {
	
		super.setId(id);
	}
	
	/**
	 * Adds tag metadata only. The value is stored by the parent class.
	 */
	@Override
	@StrutsTagAttribute(name="cssClass",description="给该组件添加自定义样式class，如:cssClass=\"no-padding\"",type="String")
    public void setCssClass(String cssClass) {
    
        super.setCssClass(cssClass);
    }

    /**
     * Adds tag metadata only. The value is stored by the parent class.
     */
    @Override
    @StrutsTagAttribute(name="cssStyle",description="给该组件添加自定义样式，如:cssStyle=\"padding-top：10px\"",type="String")
    public void setCssStyle(String cssStyle) {
    
        super.setCssStyle(cssStyle);
    }    
    
    /**
     * Adds tag metadata only. The stored value is handled by the parent, not by
     * evaluateExtraParams here.
     */
    @Override
    @StrutsTagAttribute(name="onClick",description="节点被点击触发事件",type="String")
    public void setOnClick(String onClick) {
    
        super.setOnClick(onClick);
    }
    /**
     * Adds tag metadata only. The stored value is handled by the parent class.
     */
    @Override
    @StrutsTagAttribute(name="onDblClick",description="节点双击触发事件",type="String")
    public void setOnDblClick(String onDblClick) {
    
        super.setOnDblClick(onDblClick);
    }

    /**
     * Stores the raw attribute. It is resolved through findString at evaluation time, not here.
     */
    @StrutsTagAttribute(description="设置节点数据，数组格式，例如data=\"[{id:1,pId:0,name:'中国'},{id:11,pId:1,name:'四川'}]\"，但是优先会采用后台传回的数据",type="String")
    public void setData(String data) {
    
        this.data = data;
    }

    /**
     * Stores the value unchecked. Only the exact string "false" changes which keys
     * evaluateExtraParams emits.
     */
    @StrutsTagAttribute(description="设置节点数据是否采用简单 Array 格式，true或false，默认true",type="String")
    public void setIsSimpleData(String isSimpleData) {
    
        this.isSimpleData = isSimpleData;
    }

    /**
     * The stored value is ignored at evaluation time when isSimpleData is exactly "false".
     */
    @StrutsTagAttribute(description="设置节点父子关系中子节点的标示属性，也是每个节点的唯一标示属性名称，默认为\"id\"，当 isSimpleData 为true时有效",type="String")
    public void setChildKey(String childKey) {
    
        this.childKey = childKey;
    }

    /**
     * Like childKey, this is dropped when isSimpleData is exactly "false".
     */
    @StrutsTagAttribute(description="设置节点父子关系中父节点的标示属性，默认为\"pId\"，当 isSimpleData 为true时有效",type="String")
    public void setParentKey(String parentKey) {
    
        this.parentKey = parentKey;
    }

    @StrutsTagAttribute(description="设置显示节点名称的属性名，默认为\"name\"",type="String")
    public void setNameKey(String nameKey) {
    
        this.nameKey = nameKey;
    }
    
    /**
     * Reaches the template only when checkable is exactly "true".
     */
    @StrutsTagAttribute(description="设置节点中保存勾选状态的属性名，默认为\"checked\"",type="String")
    public void setCheckedKey(String checkedKey) {
    
        this.checkedKey = checkedKey;
    }

    /**
     * Must be the lowercase string "true" for any async key to be emitted.
     */
    @StrutsTagAttribute(description="设置是否异步获取子节点数据，true或false，默认false",type="String")
    public void setAsync(String async) {
    
        this.async = async;
    }

    /**
     * Besides setting the URL, a non-null value here is the gate for the async parameter and
     * callback keys.
     */
    @StrutsTagAttribute(description="设置异步获取子节点数据的 URL 地址",type="String")
    public void setAsyncUrl(String asyncUrl) {
    
        this.asyncUrl = asyncUrl;
    }

    /**
     * Emitted only when async is "true" and asyncUrl is set.
     */
    @StrutsTagAttribute(description="设置异步时提交的与节点数据相关的必需属性，数组格式，例如asyncParam=\"['id','checked']\"",type="String")
    public void setAsyncParam(String asyncParam) {
    
        this.asyncParam = asyncParam;
    }

    @StrutsTagAttribute(description="设置异步时提交的节点属性值之外的其他固定键值对数据，数组或json格式，例如asyncParamOther=\"[key,vlaue]\"，asyncParamOther=\"{key1:value1, key2:value2}\"",type="String")
    public void setAsyncParamOther(String asyncParamOther) {
    
        this.asyncParamOther = asyncParamOther;
    }

    @StrutsTagAttribute(description="指定对异步返回数据进行预处理的函数，函数定义示例：fnAjaxDataFilter(treeId, parentNode, childNodes)",type="String")
    public void setAsyncDataFilter(String asyncDataFilter) {
    
        this.asyncDataFilter = asyncDataFilter;
    }
  
    /**
     * Must be exactly "true" to enable the check-related keys during evaluation.
     */
    @StrutsTagAttribute(description="设置节点上是否显示选择框，true或false，默认false",type="String")
    public void setCheckable(String checkable) {
    
        this.checkable = checkable;
    }
    
    /**
     * Only "radio" is ever passed on. Other values are stored but produce no parameter.
     */
    @StrutsTagAttribute(description="设置节点选择框的类型是复选框还是单选框，checkbox或radio，默认checkbox，checkable为true时有效",type="String")
    public void setCheckStyle(String checkStyle) {
    
        this.checkStyle = checkStyle;
    }

    /**
     * "level" is stored but never emitted. Only "all" reaches the template.
     */
    @StrutsTagAttribute(description="配置 radio 的分组范围是每一级还是整棵树，level或all，默认为level，当checkable为true且checkStyle=\"radio\"时有效",type="String")
    public void setCheckRadioType(String checkRadioType) {
    
        this.checkRadioType = checkRadioType;
    }
    
    @StrutsTagAttribute(description="指定一个函数，当节点选择框被点击后最先触发，函数定义示例：fnBeforeCheck(treeId, treeNode)",type="String")
    public void setBeforeCheck(String beforeCheck) {
    
        this.beforeCheck = beforeCheck;
    }

    @StrutsTagAttribute(description="指定节点的onCheck事件函数，在节点选择框被点击时触发，函数定义示例：fnOnCheck(event, treeId, treeNode)",type="String")
    public void setOnCheck(String onCheck) {
    
        this.onCheck = onCheck;
    }
    
    /**
     * Added whenever it is set, independent of every switch.
     */
    @StrutsTagAttribute(description="设置是否显示节点图标，默认值true，也可以是一个返回boolean值的函数的名称，函数定义示例：fnShowIcon(treeId, treeNode)",type="String")
    public void setShowIcon(String showIcon) {
    
        this.showIcon = showIcon;
    }
    
    @StrutsTagAttribute(description="设置是否显示节点之间的连线，默认为true",type="String")
    public void setShowLine(String showLine) {
    
        this.showLine = showLine;
    }
    
    @StrutsTagAttribute(description="设置节点展开、折叠时的动画速度，或取消动画，可选的值有（\"slow\", \"normal\", \"fast\", \"\", 数字毫秒值），默认为\"fast\"",type="String")
    public void setExpandSpeed(String expandSpeed) {
    
        this.expandSpeed = expandSpeed;
    }

    @StrutsTagAttribute(description="设置个性化文字样式，只针对显示的节点名称，json格式，如：{color:\"#ff0011\", background:\"blue\"}，也可设置为一个函数名称，该函数返回json格式的样式，函数定义示例：fnSetFont(treeId, treeNode)",type="String")    
    public void setFontCss(String fontCss) {
    
        this.fontCss = fontCss;
    }
    
    /**
     * Any non-null string enables the editing block, because evaluation tests only for null.
     */
    @StrutsTagAttribute(description="设置tree是否处于编辑状态，默认false，当设置为true即可编辑时将不会对节点url地址进行响应。",type="String")
    public void setEditable(String editable) {
    
        this.editable = editable;
    }
    
    @StrutsTagAttribute(description="当 editable = true 时，设置是否显示节点编辑按钮，默认true。",type="String")
    public void setShowEditBtn(String showEditBtn) {
    
        this.showEditBtn = showEditBtn;
    }

    @StrutsTagAttribute(description="当 editable = true 时，设置是否显示节点删除按钮，默认true。",type="String")
    public void setShowRemoveBtn(String showRemoveBtn) {
    
        this.showRemoveBtn = showRemoveBtn;
    }
    
    /**
     * Emitted only when editable is non-null.
     */
    @StrutsTagAttribute(description="当 editable = true 时，确定拖拽操作是否允许移动节点，默认true。<br/>规则说明：<br/>1、dragCopy = true; dragMove = true 时，拖拽节点按下 Ctrl 键表明 copy 否则为 move<br/>2、dragCopy = true; dragMove = false 时，所有拖拽操作都是 copy<br/>3、dragCopy = false; dragMove = true 时，所有拖拽操作都是 move<br/>4、dragCopy = false; dragMove = false 时，禁止拖拽操作",type="String")
    public void setDragMove(String dragMove) {
    
        this.dragMove = dragMove;
    }

    /**
     * Emitted only when editable is non-null.
     */
    @StrutsTagAttribute(description="当 editable = true 时，确定拖拽操作是否允许复制节点，默认false。<br/>规则说明：<br/>1、dragCopy = true; dragMove = true 时，拖拽节点按下 Ctrl 键表明 copy 否则为 move<br/>2、dragCopy = true; dragMove = false 时，所有拖拽操作都是 copy<br/>3、dragCopy = false; dragMove = true 时，所有拖拽操作都是 move<br/>4、dragCopy = false; dragMove = false 时，禁止拖拽操作",type="String")
    public void setDragCopy(String dragCopy) {
    
        this.dragCopy = dragCopy;
    }
    
    @StrutsTagAttribute(description="设置在拖拽节点时是否锁定节点父节点属性，即保持isParent=true，默认false",type="String")
    public void setKeepParent(String keepParent) {
    
        this.keepParent = keepParent;
    }
    
    @StrutsTagAttribute(description="设置在拖拽节点时是否锁定节点叶子节点属性，即保持isParent=false，默认false",type="String")
    public void setKeepLeaf(String keepLeaf) {
    
        this.keepLeaf = keepLeaf;
    }
    
    /**
     * Emitted regardless of editable, because its check sits outside the editing block.
     */
    @StrutsTagAttribute(description="该事件在节点的编辑按钮被点击后最先触发，如果返回 false，则不会进入节点名称编辑状态和触发onEdit事件。函数定义示例：fnBeforeEdit(treeId, treeNode)",type="String")
    public void setBeforeEdit(String beforeEdit) {
    
        this.beforeEdit = beforeEdit;
    }
    
    @StrutsTagAttribute(description="该事件在节点的删除按钮被点击后最先触发，如果返回 false，则不会触发onRemove事件。函数定义示例：fnBeforeRemove(treeId, treeNode)",type="String")
    public void setBeforeRemove(String beforeRemove) {
    
        this.beforeRemove = beforeRemove;
    }
    
    @StrutsTagAttribute(description="该事件在节点开始被拖拽时最先触发，如果返回 false，则不会触发onDrag事件。函数定义示例：fnBeforeDrag(treeId, treeNode)",type="String")
    public void setBeforeDrag(String beforeDrag) {
    
        this.beforeDrag = beforeDrag;
    }
    
    @StrutsTagAttribute(description="该事件在节点拖拽操作结束时最先触发，如果返回 false，则不会触发onDrop事件。函数定义示例：fnBeforeDrop(treeId, treeNode, targetNode, moveType, isCopy)",type="String")
    public void setBeforeDrop(String beforeDrop) {
    
        this.beforeDrop = beforeDrop;
    }
    
    @StrutsTagAttribute(description="该事件在编辑节点名称完毕并生效后触发，即 编辑输入框 onblur 事件后触发。函数定义示例：fnOnEdit(event, treeId, treeNode)",type="String")
    public void setOnEdit(String onEdit) {
    
        this.onEdit = onEdit;
    }
    
    @StrutsTagAttribute(description="该事件在点击节点的删除按钮后触发。函数定义示例：fnOnRemove(event, treeId, treeNode)",type="String")
    public void setOnRemove(String onRemove) {
    
        this.onRemove = onRemove;
    }
    
    @StrutsTagAttribute(description="该事件在节点开始被拖拽时触发。函数定义示例：fnOnDrag(event, treeId, treeNode)",type="String")
    public void setOnDrag(String onDrag) {
    
        this.onDrag = onDrag;
    }
    
    @StrutsTagAttribute(description="该事件在节点拖拽操作结束时触发。函数定义示例：fnOnDrop(event, treeId, treeNode, targetNode, moveType)",type="String")
    public void setOnDrop(String onDrop) {
    
        this.onDrop = onDrop;
    }
    
    /**
     * Emitted whenever it is set.
     */
    @StrutsTagAttribute(description="该事件在节点被点击后最先触发，如果返回 false，则不会触发onClick事件，函数定义示例：fnBeforeClick(treeId, treeNode)",type="String")
    public void setBeforeClick(String beforeClick) {
    
        this.beforeClick = beforeClick;
    }
    
    @StrutsTagAttribute(description="该事件在节点被双击后最先触发，如果返回 false，则不会触发onDblclick事件，函数定义示例：fnBeforeDblclick(treeId, treeNode)",type="String")
    public void setBeforeDblclick(String beforeDblclick) {
    
        this.beforeDblclick = beforeDblclick;
    }
    
    @StrutsTagAttribute(description="该事件在节点被鼠标右键单击后最先触发，如果返回 false，则不会触发onRightClick事件，函数定义示例：fnBeforeRightClick(treeId, treeNode)",type="String")
    public void setBeforeRightClick(String beforeRightClick) {
    
        this.beforeRightClick = beforeRightClick;
    }
    
    @StrutsTagAttribute(description="该事件在节点被鼠标右键点击后触发，函数定义示例：fnOnRightClick(event, treeId, treeNode)",type="String")
    public void setOnRightClick(String onRightClick) {
    
        this.onRightClick = onRightClick;
    }
    
    @StrutsTagAttribute(description="该事件在点击处于折叠状态父节点的(+)图标或双击该节点后触发，如果返回 false，则不会触发onExpand事件，函数定义示例：fnBeforeExpand(treeId, treeNode)",type="String")
    public void setBeforeExpand(String beforeExpand) {
    
        this.beforeExpand = beforeExpand;
    }

    @StrutsTagAttribute(description="该事件在节点被鼠标点击导致展开后触发，函数定义示例：fnOnExpand(event, treeId, treeNode)",type="String")
    public void setOnExpand(String onExpand) {
    
        this.onExpand = onExpand;
    }

    @StrutsTagAttribute(description="该事件在点击处于展开状态父节点的(-)图标或双击该节点后触发，如果返回 false，则不会触发onCollapse事件，函数定义示例：fnBeforeCollapse(treeId, treeNode)",type="String")
    public void setBeforeCollapse(String beforeCollapse) {
    
        this.beforeCollapse = beforeCollapse;
    }

    @StrutsTagAttribute(description="该事件在节点被鼠标点击导致折叠后触发，函数定义示例：fnOnCollapse(event, treeId, treeNode)",type="String")
    public void setOnCollapse(String onCollapse) {
    
        this.onCollapse = onCollapse;
    }
    
    @StrutsTagAttribute(description="该事件在节点被鼠标按键按下后最先触发，如果返回 false，则不会触发onMouseDown事件，函数定义示例：fnBeforeMouseDown(treeId, treeNode)",type="String")
    public void setBeforeMouseDown(String beforeMouseDown) {
    
        this.beforeMouseDown = beforeMouseDown;
    }
    
    @StrutsTagAttribute(description="该事件在节点被鼠标按键按下后触发，函数定义示例：fnOnMouseDown(event, treeId, treeNode)",type="String")
    public void setOnMouseDown(String onMouseDown) {
    
        this.onMouseDown = onMouseDown;
    }
    
    @StrutsTagAttribute(description="该事件在节点被鼠标按键抬起后最先触发，如果返回 false，则不会触发onMouseUp事件，函数定义示例：fnBeforeMouseUp(treeId, treeNode)",type="String")
    public void setBeforeMouseUp(String beforeMouseUp) {
    
        this.beforeMouseUp = beforeMouseUp;
    }
    
    @StrutsTagAttribute(description="该事件在节点被鼠标按键抬起后触发，函数定义示例：fnOnMouseUp(event, treeId, treeNode)",type="String")
    public void setOnMouseUp(String onMouseUp) {
    
        this.onMouseUp = onMouseUp;
    }
    
    @StrutsTagAttribute(description="该事件在节点被加入到树组件内渲染完毕后触发，函数定义示例：fnOnNodeCreated(event, treeId, treeNode)",type="String")
    public void setOnNodeCreated(String onNodeCreated) {
    
        this.onNodeCreated = onNodeCreated;
    }    
    
    
    @StrutsTagAttribute(description="该事件在节点编辑名称完毕后立刻触发，如果返回false，则保持编辑状态，不触发onEdit事件，按Esc键可恢复原名称，函数定义示例：fnConfirmRename(treeId, treeNode, newName)",type="String")
    public void setConfirmRename(String confirmRename) {
    
        this.confirmRename = confirmRename;
    }
    
    @StrutsTagAttribute(description="该事件在节点移动到某父节点中时触发，如果返回false，则不进行自动展开操作，否则会自动展开，默认自动展开，函数定义示例：fnConfirmDragOpen(treeId, treeNode)",type="String")
    public void setConfirmDragOpen(String confirmDragOpen) {
    
        this.confirmDragOpen = confirmDragOpen;
    }
    
    /**
     * Needs async to be "true" and asyncUrl to be set before it is emitted.
     */
    @StrutsTagAttribute(description="该事件在节点需要异步加载时最先触发，如果返回false，则中断异步加载事件，也不会触发asyncSuccess和asyncError回调函数，函数定义示例：fnBeforeAsync(treeId, treeNode)",type="String")
    public void setBeforeAsync(String beforeAsync) {
    
        this.beforeAsync = beforeAsync;
    }
    
    /**
     * Needs async to be "true" and asyncUrl to be set before it is emitted.
     */
    @StrutsTagAttribute(description="该事件在异步操作结束并成功时触发，函数定义示例：fnAsyncSuccess(event, treeId, treeNode, msg), msg参数是异步获取的节点数据字符串，便于调试使用",type="String")
    public void setAsyncSuccess(String asyncSuccess) {
    
        this.asyncSuccess = asyncSuccess;
    }
    
    /**
     * Needs async to be "true" and asyncUrl to be set before it is emitted.
     */
    @StrutsTagAttribute(description="该事件在异步操作结束并失败时触发，函数定义示例：fnAsyncError(event, treeId, treeNode, XMLHttpRequest, textStatus, errorThrown), 后面3个参数参考jQuery API",type="String")
    public void setAsyncError(String asyncError) {
    
        this.asyncError = asyncError;
    }

    /**
     * Emitted for any value when editable is non-null. Only "true" also lets addTitle through.
     */
    @StrutsTagAttribute(name="showAddBtn",description="指定在编辑状态时鼠标移到节点上是否显示add按钮，默认false",type="String")
    public void setShowAddBtn(String showAddBtn) {
    
        this.showAddBtn = showAddBtn;
    }

    /**
     * Needs only a non-null editable, not showAddBtn.
     */
    @StrutsTagAttribute(name="beforeAdd",description="该事件在节点add按钮被点击后立刻触发，如果返回false，则不会触发onAdd事件，函数定义示例：fnBeforeAdd(treeId, treeNode)",type="String")
    public void setBeforeAdd(String beforeAdd) {
    
        this.beforeAdd = beforeAdd;
    }

    @StrutsTagAttribute(name="onAdd",description="节点add按钮点击事件，函数定义示例：fnAdd(event, treeId, treeNode)",type="String")
    public void setOnAdd(String onAdd) {
    
        this.onAdd = onAdd;
    }
    
    
    /**
     * Emitted for any value when editable is non-null. Only "true" also lets acceptTitle through.
     */
    @StrutsTagAttribute(name="showAcceptBtn",description="指定在编辑状态时鼠标移到节点上是否显示accept按钮，默认false",type="String")
    public void setShowAcceptBtn(String showAcceptBtn) {
    
        this.showAcceptBtn = showAcceptBtn;
    }
    
    @StrutsTagAttribute(name="beforeAccept",description="该事件在节点accept按钮被点击后立刻触发，如果返回false，则不会触发onAccept事件，函数定义示例：fnBeforeAccept(treeId, treeNode)",type="String")
    public void setBeforeAccept(String beforeAccept) {
    
        this.beforeAccept = beforeAccept;
    }
    
    @StrutsTagAttribute(name="onAccept",description="节点accept按钮点击事件，函数定义示例：fnAccept(event, treeId, treeNode)",type="String")
    public void setOnAccept(String onAccept) {
    
        this.onAccept = onAccept;
    }

    
    /**
     * Emitted only when editable is non-null.
     */
    @StrutsTagAttribute(name="editTitle",description="设置鼠标移到edit按钮上时要显示的提示信息",type="String")
    public void setEditTitle(String editTitle) {
    
        this.editTitle = editTitle;
    }
    @StrutsTagAttribute(name="removeTitle",description="设置鼠标移到remove按钮上时要显示的提示信息",type="String")
    public void setRemoveTitle(String removeTitle) {
    
        this.removeTitle = removeTitle;
    }

    
    /**
     * Dropped unless editable is non-null and showAddBtn is exactly "true".
     */
    @StrutsTagAttribute(name="addTitle",description="设置鼠标移到add按钮上时要显示的提示信息",type="String")
    public void setAddTitle(String addTitle) {
    
        this.addTitle = addTitle;
    }

    
    /**
     * Dropped unless editable is non-null and showAcceptBtn is exactly "true".
     */
    @StrutsTagAttribute(name="acceptTitle",description="设置鼠标移到accept按钮上时要显示的提示信息",type="String")
    public void setAcceptTitle(String acceptTitle) {
    
        this.acceptTitle = acceptTitle;
    }
    
    
    /**
     * Passed to the template only when checkable is exactly "true". The JSON string is not parsed
     * here.
     */
    @StrutsTagAttribute(name="chkboxType",description="设置 checkbox 的勾选操作对于父子节点的关联关系，默认值：{\"Y\":\"ps\", \"N\":\"ps\"}<br/>JSON格式说明：<br/>Y 属性定义 checkbox 被勾选后的情况；<br/>N 属性定义 checkbox 取消勾选后的情况；<br/>p 表示操作会影响父级节点；<br/>s 表示操作会影响子级节点。<br/>请注意大小写，不要改变",type="String")
    public void setChkboxType(String chkboxType) {
    
        this.chkboxType = chkboxType;
    }

    /**
     * Emitted only in the simple-data branch, meaning isSimpleData is unset or anything other than
     * "false".
     */
    @StrutsTagAttribute(description="用于修正根节点父节点数据，即 parentKey 指定的属性值，默认为空",type="String")
    public void setRootPId(String rootPId) {
    
        this.rootPId = rootPId;
    }   
}
