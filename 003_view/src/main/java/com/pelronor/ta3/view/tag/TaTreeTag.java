/*
 * Tag handler for a TaTree component with a large attribute set. It covers data and key names,
 * async loading, checking, display, editing and dragging, before- and on-prefixed values, titles
 * and a root parent id. The container stores each attribute through its setter. getBean first
 * records in the request whether this is the first tree of that request and then creates the
 * component. populateParams copies every field the class declares onto the component after the
 * inherited input-element attributes. Nothing is parsed or defaulted here, so absent attributes
 * reach the component as null.
 */
package com.pelronor.ta3.view.tag;

import com.opensymphony.xwork2.util.ValueStack;
import com.pelronor.ta3.view.components.TaTree;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts2.components.Component;

public class TaTreeTag extends AbstractInputElementTag {

	private static final long serialVersionUID = 8332089683341849748L;
	/**
	 * data and the key-name attributes are plain text in the tag; how data is interpreted, and
	 * whether isSimpleData changes that, is decided by the component and not here.
	 */
	protected String data;
	protected String isSimpleData;
	protected String childKey;
	protected String parentKey;
	protected String nameKey;
	protected String checkedKey;
	/**
	 * The five async values are independent strings; nothing here requires asyncUrl or asyncParam
	 * to be set when async is.
	 */
	protected String async;
	protected String asyncUrl;
	protected String asyncParam;
	protected String asyncParamOther;
	protected String asyncDataFilter;

	protected String checkable;
	protected String checkStyle;
	protected String checkRadioType;

	/**
	 * Each before- and on-prefixed field is stored and forwarded on its own; the tag keeps no link
	 * between a before value and its on counterpart.
	 */
	protected String beforeCheck;
	protected String onCheck;

	protected String showIcon;
	protected String showLine;
	protected String expandSpeed;
	protected String fontCss;

	/**
	 * keepParent and keepLeaf are copied like the rest, with no check against editable or the drag
	 * settings.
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
	protected String beforeMouseDown;
	protected String onMouseDown;
	protected String beforeMouseUp;
	protected String onMouseUp;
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

	/**
	 * The four title strings are forwarded as given; the tag supplies no fallback text.
	 */
	protected String editTitle;
	protected String removeTitle;
	protected String addTitle;
	protected String acceptTitle;
	protected String chkboxType;

	protected String rootPId;

	public Component getBean(ValueStack stack, HttpServletRequest req, HttpServletResponse res) {
		// _treeUI is "true" only for the first tree of the request
		if (null == req.getAttribute("_treeUI")) {
			req.setAttribute("_treeUI", "true");
		} else {
			req.setAttribute("_treeUI", "false");
		}
		// The flag is written before the TaTree is constructed with this request, so anything
		// reading it from construction onward sees this tree's value; constructing first would
		// expose the previous tree's value instead.
		return new TaTree(stack, req, res);
	}

	@Override
	protected void populateParams() {
		// The superclass call comes first so inherited input-element attributes are on the
		// component before these; the cast depends on getBean, which always returns a TaTree.
		super.populateParams();
		TaTree component = (TaTree) this.component;
		// Each setter receives the stored string or null. The class has no getters, so within it
		// this method is the only place the attributes leave the tag.
		component.setData(data);
		component.setIsSimpleData(isSimpleData);
		component.setChildKey(childKey);
		component.setParentKey(parentKey);
		component.setNameKey(nameKey);
		component.setCheckedKey(checkedKey);
		component.setAsync(async);
		component.setAsyncUrl(asyncUrl);
		component.setAsyncParam(asyncParam);
		component.setAsyncParamOther(asyncParamOther);
		component.setAsyncDataFilter(asyncDataFilter);
		component.setCheckable(checkable);
		component.setCheckStyle(checkStyle);
		component.setCheckRadioType(checkRadioType);
		component.setBeforeCheck(beforeCheck);
		component.setOnCheck(onCheck);
		component.setShowIcon(showIcon);
		component.setShowLine(showLine);
		component.setExpandSpeed(expandSpeed);
		component.setFontCss(fontCss);
		component.setEditable(editable);
		component.setShowEditBtn(showEditBtn);
		component.setShowRemoveBtn(showRemoveBtn);
		component.setDragMove(dragMove);
		component.setDragCopy(dragCopy);
		component.setKeepParent(keepParent);
		component.setKeepLeaf(keepLeaf);
		component.setBeforeEdit(beforeEdit);
		component.setBeforeRemove(beforeRemove);
		component.setBeforeDrag(beforeDrag);
		component.setBeforeDrop(beforeDrop);
		component.setOnEdit(onEdit);
		component.setOnRemove(onRemove);
		component.setOnDrag(onDrag);
		component.setOnDrop(onDrop);
		component.setBeforeClick(beforeClick);

		// The groups below follow their own order rather than the declaration order. A new
		// attribute needs both a field with a setter and a line in this method, or its value is
		// silently dropped.
		component.setBeforeDblclick(beforeDblclick);
		component.setBeforeRightClick(beforeRightClick);
		component.setOnRightClick(onRightClick);
		component.setBeforeExpand(beforeExpand);
		component.setOnExpand(onExpand);
		component.setBeforeCollapse(beforeCollapse);
		component.setOnCollapse(onCollapse);
		component.setBeforeMouseDown(beforeMouseDown);
		component.setOnMouseDown(onMouseDown);
		component.setBeforeMouseUp(beforeMouseUp);
		component.setOnMouseUp(onMouseUp);
		component.setOnNodeCreated(onNodeCreated);

		component.setBeforeAsync(beforeAsync);
		component.setAsyncSuccess(asyncSuccess);
		component.setAsyncError(asyncError);
		component.setConfirmRename(confirmRename);
		component.setConfirmDragOpen(confirmDragOpen);

		component.setShowAddBtn(showAddBtn);
		component.setBeforeAdd(beforeAdd);
		component.setOnAdd(onAdd);
		component.setShowAcceptBtn(showAcceptBtn);
		component.setBeforeAccept(beforeAccept);
		component.setOnAccept(onAccept);

		component.setEditTitle(editTitle);
		component.setRemoveTitle(removeTitle);
		component.setAddTitle(addTitle);
		component.setAcceptTitle(acceptTitle);
		component.setChkboxType(chkboxType);
		component.setRootPId(rootPId);
	}

	/**
	 * The JSP container calls these setters only for attributes present on the tag; an attribute
	 * left off is never set, so its field keeps its prior value, which is null on a fresh
	 * instance.
	 */
	public void setData(String data) {
		this.data = data;
	}

	public void setIsSimpleData(String isSimpleData) {
		this.isSimpleData = isSimpleData;
	}

	public void setChildKey(String childKey) {
		this.childKey = childKey;
	}

	public void setParentKey(String parentKey) {
		this.parentKey = parentKey;
	}

	public void setNameKey(String nameKey) {
		this.nameKey = nameKey;
	}

	public void setCheckedKey(String checkedKey) {
		this.checkedKey = checkedKey;
	}

	public void setAsync(String async) {
		this.async = async;
	}

	public void setAsyncUrl(String asyncUrl) {
		this.asyncUrl = asyncUrl;
	}

	public void setAsyncParam(String asyncParam) {
		this.asyncParam = asyncParam;
	}

	public void setAsyncParamOther(String asyncParamOther) {
		this.asyncParamOther = asyncParamOther;
	}

	public void setAsyncDataFilter(String asyncDataFilter) {
		this.asyncDataFilter = asyncDataFilter;
	}

	public void setCheckable(String checkable) {
		this.checkable = checkable;
	}

	public void setCheckStyle(String checkStyle) {
		this.checkStyle = checkStyle;
	}

	public void setCheckRadioType(String checkRadioType) {
		this.checkRadioType = checkRadioType;
	}

	public void setBeforeCheck(String beforeCheck) {
		this.beforeCheck = beforeCheck;
	}

	public void setOnCheck(String onCheck) {
		this.onCheck = onCheck;
	}

	public void setShowIcon(String showIcon) {
		this.showIcon = showIcon;
	}

	public void setShowLine(String showLine) {
		this.showLine = showLine;
	}

	public void setExpandSpeed(String expandSpeed) {
		this.expandSpeed = expandSpeed;
	}

	public void setFontCss(String fontCss) {
		this.fontCss = fontCss;
	}

	public void setEditable(String editable) {
		this.editable = editable;
	}

	public void setShowEditBtn(String showEditBtn) {
		this.showEditBtn = showEditBtn;
	}

	public void setShowRemoveBtn(String showRemoveBtn) {
		this.showRemoveBtn = showRemoveBtn;
	}

	public void setDragMove(String dragMove) {
		this.dragMove = dragMove;
	}

	public void setDragCopy(String dragCopy) {
		this.dragCopy = dragCopy;
	}

	public void setKeepParent(String keepParent) {
		this.keepParent = keepParent;
	}

	public void setKeepLeaf(String keepLeaf) {
		this.keepLeaf = keepLeaf;
	}

	public void setBeforeEdit(String beforeEdit) {
		this.beforeEdit = beforeEdit;
	}

	public void setBeforeRemove(String beforeRemove) {
		this.beforeRemove = beforeRemove;
	}

	public void setBeforeDrag(String beforeDrag) {
		this.beforeDrag = beforeDrag;
	}

	public void setBeforeDrop(String beforeDrop) {
		this.beforeDrop = beforeDrop;
	}

	public void setOnEdit(String onEdit) {
		this.onEdit = onEdit;
	}

	public void setOnRemove(String onRemove) {
		this.onRemove = onRemove;
	}

	public void setOnDrag(String onDrag) {
		this.onDrag = onDrag;
	}

	public void setOnDrop(String onDrop) {
		this.onDrop = onDrop;
	}

	public void setBeforeClick(String beforeClick) {
		this.beforeClick = beforeClick;
	}

	public void setBeforeDblclick(String beforeDblclick) {
		this.beforeDblclick = beforeDblclick;
	}

	public void setBeforeRightClick(String beforeRightClick) {
		this.beforeRightClick = beforeRightClick;
	}

	public void setOnRightClick(String onRightClick) {
		this.onRightClick = onRightClick;
	}

	public void setBeforeExpand(String beforeExpand) {
		this.beforeExpand = beforeExpand;
	}

	public void setOnExpand(String onExpand) {
		this.onExpand = onExpand;
	}

	public void setBeforeCollapse(String beforeCollapse) {
		this.beforeCollapse = beforeCollapse;
	}

	public void setOnCollapse(String onCollapse) {
		this.onCollapse = onCollapse;
	}

	public void setBeforeMouseDown(String beforeMouseDown) {
		this.beforeMouseDown = beforeMouseDown;
	}

	public void setOnMouseDown(String onMouseDown) {
		this.onMouseDown = onMouseDown;
	}

	public void setBeforeMouseUp(String beforeMouseUp) {
		this.beforeMouseUp = beforeMouseUp;
	}

	public void setOnMouseUp(String onMouseUp) {
		this.onMouseUp = onMouseUp;
	}

	public void setOnNodeCreated(String onNodeCreated) {
		this.onNodeCreated = onNodeCreated;
	}

	public void setConfirmRename(String confirmRename) {
		this.confirmRename = confirmRename;
	}

	public void setConfirmDragOpen(String confirmDragOpen) {
		this.confirmDragOpen = confirmDragOpen;
	}

	public void setBeforeAsync(String beforeAsync) {
		this.beforeAsync = beforeAsync;
	}

	public void setAsyncSuccess(String asyncSuccess) {
		this.asyncSuccess = asyncSuccess;
	}

	public void setAsyncError(String asyncError) {
		this.asyncError = asyncError;
	}

	public void setShowAddBtn(String showAddBtn) {
		this.showAddBtn = showAddBtn;
	}

	public void setBeforeAdd(String beforeAdd) {
		this.beforeAdd = beforeAdd;
	}

	public void setOnAdd(String onAdd) {
		this.onAdd = onAdd;
	}

	public void setShowAcceptBtn(String showAcceptBtn) {
		this.showAcceptBtn = showAcceptBtn;
	}

	public void setBeforeAccept(String beforeAccept) {
		this.beforeAccept = beforeAccept;
	}

	public void setOnAccept(String onAccept) {
		this.onAccept = onAccept;
	}

	public void setEditTitle(String editTitle) {
		this.editTitle = editTitle;
	}

	public void setRemoveTitle(String removeTitle) {
		this.removeTitle = removeTitle;
	}

	public void setAddTitle(String addTitle) {
		this.addTitle = addTitle;
	}

	public void setAcceptTitle(String acceptTitle) {
		this.acceptTitle = acceptTitle;
	}

	public void setChkboxType(String chkboxType) {
		this.chkboxType = chkboxType;
	}

	public void setRootPId(String rootPId) {
		this.rootPId = rootPId;
	}

}
