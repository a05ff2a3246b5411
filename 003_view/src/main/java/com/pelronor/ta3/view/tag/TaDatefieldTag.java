package com.pelronor.ta3.view.tag;

import com.opensymphony.xwork2.util.ValueStack;
import com.pelronor.ta3.view.components.TaDatefield;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts2.components.Component;

/**
 * Date input tag. It keeps readonly and readOnly as two separate attributes, and each is copied to
 * its own setter on the component.
 */
public class TaDatefieldTag extends AbstractInputElementTag {
    private static final long serialVersionUID = 8332089683341849748L;

    protected String          labelStyle;

    protected String          labelWidth;

    protected String          datetime;

    protected String          max;

    protected String          min;

    protected String          readonly;
    
    protected String          readOnly;

    protected String          showSelectPanel;
    
    protected String          isFocusShowPanel;
    
    protected String          dateMonth;
    
    protected String          dateYear;
    
    protected String          issue;
    
    protected String          cssInput;
    
    protected String          validNowTime;

    /**
     * Builds a new TaDatefield for every date field tag.
     */
    public Component getBean(ValueStack stack, HttpServletRequest req, HttpServletResponse res) {

        return new TaDatefield(stack, req, res);
    }

    @Override
    protected void populateParams() {
        // Shared input attributes are copied first. The date-specific values are passed through
        // afterwards.
        super.populateParams();
        // The cast depends on getBean returning a TaDatefield.
        TaDatefield aTaDatefield = (TaDatefield) this.component;
        aTaDatefield.setLabelStyle(this.labelStyle);
        aTaDatefield.setLabelWidth(this.labelWidth);

        aTaDatefield.setDatetime(this.datetime);
        aTaDatefield.setMax(this.max);
        aTaDatefield.setMin(this.min);
        // Both readonly spellings are forwarded. Merging them would lose whichever one a page
        // actually sets.
        aTaDatefield.setReadonly(this.readonly);
        aTaDatefield.setShowSelectPanel(this.showSelectPanel);
        aTaDatefield.setDateMonth(this.dateMonth);
        aTaDatefield.setDateYear(this.dateYear);
        aTaDatefield.setReadOnly(this.readOnly);
        aTaDatefield.setIssue(this.issue);
        aTaDatefield.setCssInput(this.cssInput);
        aTaDatefield.setIsFocusShowPanel(this.isFocusShowPanel);
        aTaDatefield.setValidNowTime(this.validNowTime);
    }

    /**
     * @param labelStyle
     *            the labelStyle to set
     */
    public void setLabelStyle(String labelStyle) {
        this.labelStyle = labelStyle;
    }

    /**
     * @param datetime
     *            the datetime to set
     */
    public void setDatetime(String datetime) {
        this.datetime = datetime;
    }

    /**
     * @param labelWidth
     *            the labelWidth to set
     */
    public void setLabelWidth(String labelWidth) {
        this.labelWidth = labelWidth;
    }

    /**
     * @param max
     *            the max to set
     */
    public void setMax(String max) {
        this.max = max;
    }

    /**
     * @param min
     *            the min to set
     */
    public void setMin(String min) {
        this.min = min;
    }

    /**
     * 是否可以填写 .
     * @param readonly
     */
    public void setReadonly(String readonly) {
        this.readonly = readonly;
    }

    /**
     * @return the showSelectPanel
     */
    public String getShowSelectPanel() {
        return showSelectPanel;
    }

    /**
     * @param showSelectPanel
     *            the showSelectPanel to set
     */
    public void setShowSelectPanel(String showSelectPanel) {
        this.showSelectPanel = showSelectPanel;
    }


    /**
     * @return the dateMonth
     */
    public String getDateMonth() {
        return dateMonth;
    }

    /**
     * @param dateMonth the dateMonth to set
     */
    public void setDateMonth(String dateMonth) {
        this.dateMonth = dateMonth;
    }

    /**
     * @return the dateYear
     */
    public String getDateYear() {
        return dateYear;
    }

    /**
     * @param dateYear the dateYear to set
     */
    public void setDateYear(String dateYear) {
        this.dateYear = dateYear;
    }

    /**
     * @return the readOnly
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
     * @return the issue
     */
    public String getIssue() {
        return issue;
    }

    /**
     * @param issue the issue to set
     */
    public void setIssue(String issue) {
        this.issue = issue;
    }

    /**
     * @param cssInput the cssInput to set
     */
    public void setCssInput(String cssInput) {
        this.cssInput = cssInput;
    }

    /**
     * @param isFocusShowPanel the isFocusShowPanel to set
     */
    public void setIsFocusShowPanel(String isFocusShowPanel) {
        this.isFocusShowPanel = isFocusShowPanel;
    }

    /**
     * @param validNowTime the validNowTime to set
     */
    public void setValidNowTime(String validNowTime) {
        this.validNowTime = validNowTime;
    }

   

}
