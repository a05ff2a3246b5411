/*
 * Builds a combo-style select input. Page attributes land in string fields through the setters,
 * getBean marks in a request attribute whether this is the first such input of the request and
 * creates a TaSelectinput, and populateParams copies the fields onto it. Inherited attributes such
 * as key, id, name, value, span, required, disabled and the event handlers are forwarded too,
 * alongside the filter, display, level and paging settings declared here. No value is parsed or
 * defaulted in this class; a missing attribute reaches the component as null.
 */
package com.pelronor.ta3.view.tag;

import com.opensymphony.xwork2.util.ValueStack;
import com.pelronor.ta3.view.components.TaSelectinput;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts2.components.Component;

public class TaSelectinputTag extends AbstractInputElementTag {

    /**
     * Several tag classes use this same constant; serialization checks it per class, so sharing it
     * has no effect between them.
     */
    private static final long serialVersionUID = 8332089683341849748L;

    protected String collection;          //值集合

    protected String collectionTree;          //值集合(树形)

    protected String allowInputOtherText; //可输入其它内容

    protected String serverCvtCode;       //如果不为空，将自动覆盖displayValue,hiddenValue, displayValue这个是来多写映射值

    /**
     * 数据集的过滤，当数据集为一个数组时，该过滤可以为boolean型（true）。
     * 也可以是一个表达式，表达式格式为：col=$'A',
     * 当表达式引用一个字段的值时作为字符串处理，需要加',col为字段名；
     */
    protected String filter;

    /**
     * 反向过滤
     */
    protected String reverseFilter;

    /**
     * 最大可视行数
     */
    protected String maxVisibleRows;

    /**
     * 可选项超过1页则显示分页控件
     */
    protected String paging;

    /**
     * 只读，只可选择不可输入
     */
    protected String readOnly;

    /**
     * 最小可过滤字符长度
     */
    protected String minInputChars;

    /**
     * labelWidth and labelStyle reach the component through populateParams, next to the event
     * handlers.
     */
    protected String labelWidth;

    protected String labelStyle;

    protected String inputStyle;

    protected String fielddivStyle;

    protected String fielddiv2Style;

    /**
     * data and collection are separate fields and both are forwarded; neither replaces the other
     * at this layer.
     */
    protected String data;

    protected String showKey;

    /**
     * 默认选中第一项
     */
    protected String selectFirstValue;

    /**
     * 显示的列，多个字段用逗号隔开
     */
    protected String displayValue;

    /**
     * 隐藏的列
     */
    protected String hiddenValue;

    /**
     * 过滤拼音（对汉字有效）
     */
    protected String pyFilter;

    /**
     * 是否根据当前录入内容与选项根据拼音过滤展开
     */
    protected String isAutoExtend;

    /**
     * 选择获得焦点时就展开
     **/
    protected String isFocusShowPanel;

    /**
     * 过滤的起始字符位置
     **/
    protected String filterStartChar;


    /**
     * 录入字符超过此值时才进行过滤显示
     **/
    protected String fiterValueLengthMin;

    /**
     * 过滤显示的录入字符数上限
     **/
    protected String fiterValueLengthMax;


    /**
     * 宽度百分比
     **/
    protected String widthPercentage;

    /**
     * 是否显示级四级联下任何一层选择
     **/
    protected String islevel;

    /**
     * 是否必须选最后一级
     **/
    protected String isMustLeaf;

    /**
     * 最小级次
     **/
    protected String minLevel;

    /**
     * 最大级次
     **/
    protected String maxLevel;

    protected String filterOrg;

    /**
     * The flag is set before the component is built, so the TaSelectinput constructor and later
     * rendering can already see it in the request.
     */
    public Component getBean(ValueStack stack, HttpServletRequest req,
                             HttpServletResponse res) {
        // 标记本请求中是否为首个下拉输入框
        if (null == req.getAttribute("_selectInputUI")) {
            // With two select inputs on one page, the first call finds no attribute and stores
            // "true", and the second finds it and overwrites it with "false"; it stays "false" for
            // any later input in the same request.
            req.setAttribute("_selectInputUI", "true");
        } else {
            req.setAttribute("_selectInputUI", "false");
        }
        return new TaSelectinput(stack, req, res);
    }

    /**
     * @see org.apache.struts2.views.jsp.ui.AbstractUITag#populateParams()
     */
    @Override
    protected void populateParams() {
        super.populateParams();
        // The cast is valid only because getBean returns a TaSelectinput.
        TaSelectinput component = (TaSelectinput) this.component;

        // These five identity attributes are inherited, and each is copied from the field its
        // overriding setter below wrote.
        component.setKey(key);
        component.setSpan(span);
        component.setId(id);
        component.setName(name);
        component.setValue(value);

        // collection and collectionTree are both forwarded as given; this class does not choose
        // between them when both are set.
        component.setCollection(collection);
        component.setCollectionTree(collectionTree);
        component.setAllowInputOtherText(allowInputOtherText);
        component.setReadOnly(readOnly);
        component.setFilter(filter);
        // serverCvtCode is copied before displayValue and hiddenValue, and those two are still
        // forwarded whether or not it is set, since no branch here depends on it.
        component.setServerCvtCode(serverCvtCode);
        component.setReverseFilter(reverseFilter);
        component.setDisabled(disabled);
        component.setMaxVisibleRows(maxVisibleRows);
        component.setMinInputChars(minInputChars);

        component.setLabelWidth(labelWidth);
        component.setLabelStyle(labelStyle);
        // Handler strings are forwarded verbatim.
        component.setOnclick(onclick);
        component.setOnFocus(onFocus);
        component.setOnkeyup(onkeyup);
        component.setOnmouseover(onmouseover);
        component.setOnmouseout(onmouseout);
        component.setOnkeydown(onkeydown);
        // onchange here and onChange further down are two distinct inherited fields with their own
        // setters, so a page that sets one leaves the other as it was.
        component.setOnchange(onchange);
        component.setData(data);
        component.setRequired(required);

        component.setDisplayValue(displayValue);
        component.setHiddenValue(hiddenValue);
        component.setPyFilter(pyFilter);
        component.setShowKey(showKey);
        // This is the camel-case onChange field, set through the overriding setOnChange.
        component.setOnChange(onChange);
        component.setSelectFirstValue(selectFirstValue);
        component.setIsAutoExtend(isAutoExtend);
        component.setIsFocusShowPanel(isFocusShowPanel);
        component.setFilterStartChar(filterStartChar);

        // The minimum and maximum are passed separately, with no check that the minimum does not
        // exceed the maximum.
        component.setFiterValueLengthMin(fiterValueLengthMin);
        component.setFiterValueLengthMax(fiterValueLengthMax);

        component.setWidthPercentage(widthPercentage);
        // islevel, isMustLeaf, minLevel and maxLevel are forwarded together and never compared
        // against each other in this class.
        component.setIslevel(islevel);

        component.setIsMustLeaf(isMustLeaf);
        component.setMinLevel(minLevel);
        component.setMaxLevel(maxLevel);

        // inputStyle, fielddivStyle and fielddiv2Style have setters, but they are not
        // copied here, so setting them does not reach the component.
        component.setFilterOrg(filterOrg);
        component.setPaging(paging);


    }

    public void setCollectionTree(String collectionTree) {
        this.collectionTree = collectionTree;
    }

    @Override
    public void setKey(String key) {
        // Plain assignment to the inherited key field; populateParams reads it back.
        this.key = key;

    }

    @Override
    public void setSpan(String span) {
        this.span = span;
    }

    @Override
    public void setId(String id) {
        this.id = id;
    }

    @Override
    public void setName(String name) {
        this.name = name;
    }

    @Override
    public void setValue(String value) {
        this.value = value;
    }

    public void setCollection(String collection) {
        this.collection = collection;
    }

    public void setAllowInputOtherText(String allowInputOtherText) {
        this.allowInputOtherText = allowInputOtherText;
    }

    @Override
    public void setRequired(String required) {
        // The required field is inherited, not declared in this class; this override only assigns
        // it.
        this.required = required;
    }

    public void setFilter(String filter) {
        this.filter = filter;
    }

    public void setReverseFilter(String reverseFilter) {
        this.reverseFilter = reverseFilter;
    }

    public void setMaxVisibleRows(String maxVisibleRows) {
        this.maxVisibleRows = maxVisibleRows;
    }

    public void setPaging(String paging) {
        this.paging = paging;
    }

    public void setReadOnly(String readOnly) {
        this.readOnly = readOnly;
    }

    @Override
    public void setDisabled(String disabled) {
        // Stores into the inherited disabled field, which populateParams forwards through
        // component.setDisabled.
        this.disabled = disabled;
    }

    public void setMinInputChars(String minInputChars) {
        this.minInputChars = minInputChars;
    }

    public void setLabelWidth(String labelWidth) {
        this.labelWidth = labelWidth;
    }

    public void setLabelStyle(String labelStyle) {
        this.labelStyle = labelStyle;
    }

    public void setInputStyle(String inputStyle) {
        this.inputStyle = inputStyle;
    }

    public void setFielddivStyle(String fielddivStyle) {
        this.fielddivStyle = fielddivStyle;
    }

    public void setFielddiv2Style(String fielddiv2Style) {
        this.fielddiv2Style = fielddiv2Style;
    }

    public void setOnclick(String onclick) {
        // This and the other lowercase handler setters below write inherited fields without
        // @Override, and populateParams forwards each one.
        this.onclick = onclick;
    }

    public void setOnchange(String onchange) {
        this.onchange = onchange;
    }

    public void setOnkeydown(String onkeydown) {
        this.onkeydown = onkeydown;
    }

    public void setOnkeyup(String onkeyup) {
        this.onkeyup = onkeyup;
    }

    @Override
    public void setOnFocus(String onFocus) {
        // onFocus is inherited; this override only assigns it, and populateParams passes it on
        // through setOnFocus.
        this.onFocus = onFocus;
    }

    public void setOnmouseover(String onmouseover) {
        this.onmouseover = onmouseover;
    }

    public void setOnmouseout(String onmouseout) {
        this.onmouseout = onmouseout;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setShowKey(String showKey) {
        this.showKey = showKey;
    }




    public void setDisplayValue(String displayValue) {
        this.displayValue = displayValue;
    }

    public void setHiddenValue(String hiddenValue) {
        this.hiddenValue = hiddenValue;
    }

    public void setPyFilter(String pyFilter) {
        this.pyFilter = pyFilter;
    }

    @Override
    public void setOnChange(String onChange) {
        this.onChange = onChange;
    }

    public void setSelectFirstValue(String selectFirstValue) {
        this.selectFirstValue = selectFirstValue;
    }

    public void setIsAutoExtend(String isAutoExtend) {
        this.isAutoExtend = isAutoExtend;
    }

    public void setIsFocusShowPanel(String isFocusShowPanel) {
        this.isFocusShowPanel = isFocusShowPanel;
    }

    public void setServerCvtCode(String serverCvtCode) {
        this.serverCvtCode = serverCvtCode;
    }


    public void setFilterStartChar(String filterStartChar) {
        this.filterStartChar = filterStartChar;
    }


    public void setFiterValueLengthMin(String fiterValueLengthMin) {
        // Stored as given; a value that is not a number is not rejected at this point.
        this.fiterValueLengthMin = fiterValueLengthMin;
    }


    public void setFiterValueLengthMax(String fiterValueLengthMax) {
        this.fiterValueLengthMax = fiterValueLengthMax;
    }


    public void setWidthPercentage(String widthPercentage) {
        this.widthPercentage = widthPercentage;
    }


    public void setIslevel(String islevel) {
        this.islevel = islevel;
    }

    public void setIsMustLeaf(String isMustLeaf) {
        this.isMustLeaf = isMustLeaf;
    }

    public void setMinLevel(String minLevel) {
        this.minLevel = minLevel;
    }

    public void setMaxLevel(String maxLevel) {
        this.maxLevel = maxLevel;
    }

    public void setFilterOrg(String filterOrg) {
        this.filterOrg = filterOrg;
    }


}
