/*
 * Builds a drop-down tree page element. getBean records in a request attribute whether this is the
 * first select tree of the request and then creates a TaSelectTree. populateParams then pushes
 * every string field onto that component without parsing, after the parent's own populateParams.
 * The flag is the only state these calls share; it lives in the request, so each new request
 * starts without it.
 */
package com.pelronor.ta3.view.tag;

import com.opensymphony.xwork2.util.ValueStack;
import com.pelronor.ta3.view.components.TaSelectTree;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts2.components.Component;

/**
 * 选择树
 */
public class TaSelectTreeTag extends AbstractInputElementTag {

    protected String labelWidth;

    /**
     * tree id
     */
    protected String treeId;

    /**
     * tree url
     */
    protected String url;

    /**
     * 树选中回掉事件
     */
    protected String selectTreeCallback;

    /**
     * 树节点选中之前事件
     */
    protected String selectTreeBeforeClick;

    /**
     * 下拉树数据集
     **/
    protected String data;
    /**
     * 要显示值绑定的input
     **/
    protected String targetDESC;

    /**
     * 隐藏的id值绑定的input
     **/
    protected String targetId;

    /**
     * 树的高度
     **/
    protected String height;

    /**
     * 可选的最小级次：如果选择了该属性，则只有超过该属性中定义的级数的节点才能被选中。
     */
    protected String minLevel;

    /**
     * 可选的最大级次：如果选择了该属性，则只有低于该属性中定义的级数的节点才能被选中。
     */
    protected String maxLevel;

    /**
     * 与数据集targetId对应的属性回填值
     */

    protected String tagetIdValue;

    /**
     * 与数据集targetName对应的属性回填值
     */
    protected String tagetDESCValue;

    /**
     * 数据集的name属性
     */
    protected String nameKey;

    /**
     * 数据集的id属性
     */
    protected String idKey;

    /**
     * 数据集的parent属性
     **/
    protected String parentKey;

    /**
     * The flag is written before the component is constructed, so anything that reads the request
     * while building or rendering this tree already sees this tag's value.
     */
    public Component getBean(ValueStack stack, HttpServletRequest req,
                             HttpServletResponse res) {
        // 标记本请求中是否为首个选择树
        if (null == req.getAttribute("_selectTreeUI")) {
            // Example: with three trees on one page, the first call finds no attribute and stores
            // "true", and the second and third find one and store "false"; the value is a String,
            // not a Boolean.
            req.setAttribute("_selectTreeUI", "true");
        } else {
            req.setAttribute("_selectTreeUI", "false");
        }

        return new TaSelectTree(stack, req, res);
    }

    @Override
    protected void populateParams() {
        super.populateParams();
        // The cast holds because getBean above returns a TaSelectTree.
        TaSelectTree component = (TaSelectTree) this.component;
        component.setLabelWidth(labelWidth);
        component.setTreeId(treeId);
        component.setUrl(url);
        component.setSelectTreeCallback(selectTreeCallback);
        component.setSelectTreeBeforeClick(selectTreeBeforeClick);
        component.setData(data);
        component.setTargetDESC(targetDESC);
        component.setTargetId(targetId);
        // key, cssClass and cssStyle are inherited fields; each is copied here from what the
        // overriding setter below stored.
        component.setKey(key);
        component.setCssClass(cssClass);
        component.setCssStyle(cssStyle);
        component.setHeight(height);
        // Both bounds pass through as raw strings, so nothing at this layer checks that minLevel
        // is below maxLevel.
        component.setMinLevel(minLevel);
        component.setMaxLevel(maxLevel);

        // The spellings tagetIdValue and tagetDESCValue must match the component's setters and, by
        // JSP setter naming, the attribute names pages use.
        component.setTagetIdValue(tagetIdValue);
        component.setTagetDESCValue(tagetDESCValue);
        component.setIdKey(idKey);
        component.setParentKey(parentKey);
        component.setNameKey(nameKey);

    }


    public void setTreeId(String treeId) {
        this.treeId = treeId;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setSelectTreeCallback(String selectTreeCallback) {
        this.selectTreeCallback = selectTreeCallback;
    }

    public void setData(String data) {
        this.data = data;
    }


    public void setTargetDESC(String targetDESC) {
        this.targetDESC = targetDESC;
    }


    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    @Override
    public void setKey(String key) {
        this.key = key;

    }

    @Override
    public void setCssClass(String cssClass) {
        this.cssClass = cssClass;
    }

    @Override
    public void setCssStyle(String cssStyle) {
        this.cssStyle = cssStyle;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public void setMinLevel(String minLevel) {
        this.minLevel = minLevel;
    }

    public void setMaxLevel(String maxLevel) {
        this.maxLevel = maxLevel;
    }

    public void setLabelWidth(String labelWidth) {
        this.labelWidth = labelWidth;
    }


    public void setTagetIdValue(String tagetIdValue) {
        this.tagetIdValue = tagetIdValue;
    }

    public void setTagetDESCValue(String tagetDESCValue) {
        this.tagetDESCValue = tagetDESCValue;
    }

    public void setNameKey(String nameKey) {
        this.nameKey = nameKey;
    }

    public void setIdKey(String idKey) {
        this.idKey = idKey;
    }

    public void setParentKey(String parentKey) {
        this.parentKey = parentKey;
    }

    public void setSelectTreeBeforeClick(String selectTreeBeforeClick) {
        this.selectTreeBeforeClick = selectTreeBeforeClick;
    }

}
