package com.pelronor.ta3.view.tag;

import com.opensymphony.xwork2.util.ValueStack;
import com.pelronor.ta3.view.components.TaSpinner;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts2.components.Component;

/**
 * Number spinner tag. max, min, defValue and addValue stay strings and are handed to TaSpinner
 * unparsed, so null or non-numeric input is passed on as given.
 */
public class TaSpinnerTag extends AbstractInputElementTag{

    private static final long serialVersionUID = 1L;
    //数字选择属性begin-----------------------------------------------
    /**
     * 最大值
     */
    protected String max;

    /**
     * 最小值
     */
    protected String min;

    /**
     * 是否只读
     */
    protected String readOnly;

    /**
     * 默认值
     */
    protected String defValue;

    /**
     * 增量
     */
    protected String addValue;

    //数字选择属性  end-------------------------------------------------

    /**
     * 标签label宽度
     */
    protected String labelWidth;

    /**
     * 是否非法格式
     */
    protected String notUse;

    /**
     *  标签label自定义式样
     */
    protected String labelStyle;

    /**
     * A new TaSpinner is created for each tag use. The cast in populateParams depends on that
     * type.
     */
    public Component getBean(ValueStack stack, HttpServletRequest req,
                             HttpServletResponse res) {
        return new TaSpinner(stack,req,res);
    }

    /**
     * @see org.apache.struts2.views.jsp.ui.AbstractUITag#populateParams()
     */
    @Override
    protected void populateParams() {
        // The superclass runs first, then the spinner fields are copied. cssClass, key and the
        // other inherited values are not set again here, so they keep whatever the superclass gave
        // them.
        super.populateParams();
        TaSpinner component = (TaSpinner)this.component;
        component.setMax(max);
        component.setMin(min);
        component.setReadOnly(readOnly);
        component.setDefValue(defValue);
        component.setAddValue(addValue);
        component.setLabelWidth(labelWidth);
        component.setNotUse(notUse);
        component.setLabelStyle(labelStyle);
    }
    /**
     * @return labelStyle
     */
    public String getLabelStyle() {
        return labelStyle;
    }

    /**
     * @param labelStyle the labelStyle to set
     */
    public void setLabelStyle(String labelStyle) {
        this.labelStyle = labelStyle;
    }


    /**
     * @return max
     */
    public String getMax() {
        return max;
    }

    /**
     * @param max the max to set
     */
    public void setMax(String max) {
        this.max = max;
    }

    /**
     * @return min
     */
    public String getMin() {
        return min;
    }

    /**
     * @param min the min to set
     */
    public void setMin(String min) {
        this.min = min;
    }

    /**
     * @return readOnly
     */
    public String getReadOnly() {
        return readOnly;
    }

    /**
     * @param readOnly the readOnly to set
     */
    public void setReadOnly(String readOnly) {
        this.readOnly = readOnly;
    }

    /**
     * @return defValue
     */
    public String getDefValue() {
        return defValue;
    }

    /**
     * @param defValue the defValue to set
     */
    public void setDefValue(String defValue) {
        this.defValue = defValue;
    }

    /**
     * @return addValue
     */
    public String getAddValue() {
        return addValue;
    }

    /**
     * @param addValue the addValue to set
     */
    public void setAddValue(String addValue) {
        this.addValue = addValue;
    }

    /**
     * @return notUse
     */
    public String getNotUse() {
        return notUse;
    }

    /**
     * @param notUse the notUse to set
     */
    public void setNotUse(String notUse) {
        this.notUse = notUse;
    }

    /**
     * @return labelWidth
     */
    public String getLabelWidth() {
        return labelWidth;
    }

    /**
     * @param labelWidth the labelWidth to set
     */
    public void setLabelWidth(String labelWidth) {
        this.labelWidth = labelWidth;
    }
}
