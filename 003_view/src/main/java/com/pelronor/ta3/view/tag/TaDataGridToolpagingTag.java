package com.pelronor.ta3.view.tag;

import com.opensymphony.xwork2.util.ValueStack;
import com.pelronor.ta3.view.components.TaDataGridToolpaging;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts2.components.Component;

/**
 * Tag for the grid's paging toolbar. Its type attribute is stored but never passed on in
 * populateParams.
 */
public class TaDataGridToolpagingTag extends AbstractContainerElementTag {

    private static final long serialVersionUID = 2792301046860819658L;

    protected String type;

    protected String pageSize;

    protected String showCount;

    protected String url;
    
    protected String submitIds;
    
    protected String parameter;
    
    protected String showButton;
    
    protected String showExcel;
    
    protected String successCallBack;
    
    protected String showDetails;
    
    protected String validateForm;
    
    protected String sqlStatementName;
    
    protected String resultType;
    
    protected String expKeyOrName;
    
    protected String selectExpButtons;

    /**
     * Builds a new TaDataGridToolpaging each time the tag is used.
     */
    public Component getBean(ValueStack stack, HttpServletRequest req, HttpServletResponse res) {

        return new TaDataGridToolpaging(stack, req, res);
    }

    @Override
    protected void populateParams() {
        // The superclass copies the shared attributes first. The paging values below are all
        // passed as raw strings, so pageSize is not parsed or range-checked here.
        super.populateParams();
        // The cast depends on getBean returning a TaDataGridToolpaging.
        TaDataGridToolpaging aTaDataGridToolpaging = (TaDataGridToolpaging) this.component;
        aTaDataGridToolpaging.setPageSize(this.pageSize);
        aTaDataGridToolpaging.setShowCount(this.showCount);
        aTaDataGridToolpaging.setUrl(this.url);
        aTaDataGridToolpaging.setParameter(this.parameter);
        aTaDataGridToolpaging.setSubmitIds(this.submitIds);
        aTaDataGridToolpaging.setShowButton(this.showButton);
        aTaDataGridToolpaging.setShowExcel(this.showExcel);
        aTaDataGridToolpaging.setSuccessCallBack(this.successCallBack);
        aTaDataGridToolpaging.setShowDetails(this.showDetails);
        aTaDataGridToolpaging.setValidateForm(this.validateForm);
        aTaDataGridToolpaging.setSqlStatementName(this.sqlStatementName);
        aTaDataGridToolpaging.setResultType(this.resultType);
        aTaDataGridToolpaging.setExpKeyOrName(this.expKeyOrName);
        aTaDataGridToolpaging.setSelectExpButtons(this.selectExpButtons);

    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * @param pageSize
     *            the pageSize to set
     */
    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }
    
    /**
     * @return the validateForm
     */
    public String getValidateForm() {
        return validateForm;
    }

    /**
     * @param validateForm the validateForm to set
     */
    public void setValidateForm(String validateForm) {
        this.validateForm = validateForm;
    }

    /**
     * @param showCount
     *            the showCount to set
     */
    public void setShowCount(String showCount) {
        this.showCount = showCount;
    }

    /**
     * @param url
     *            the url to set
     */
    public void setUrl(String url) {
        this.url = url;
    }
    
    
    /**
     * @param successCallBack the successCallBack to set
     */
    public void setSuccessCallBack(String successCallBack) {
        this.successCallBack = successCallBack;
    }

    /**
     * @param parameter the parameter to set
     */
    public void setParameter(String parameter) {
        this.parameter = parameter;
    }

    /**
     * @param submitIds
     *            the submitIds to set
     */
    public void setSubmitIds(String submitIds) {
        this.submitIds = submitIds;
    }

    /**
     * @param showButton the showButton to set
     */
    public void setShowButton(String showButton) {
        this.showButton = showButton;
    }

    /**
     * @param showExcel the showExcel to set
     */
    public void setShowExcel(String showExcel) {
        this.showExcel = showExcel;
    }

    /**
     * @param showDetails the showDetails to set
     */
    public void setShowDetails(String showDetails) {
        this.showDetails = showDetails;
    }

    /**
     * @param sqlStatementName the sqlStatementName to set
     */
    public void setSqlStatementName(String sqlStatementName) {
        this.sqlStatementName = sqlStatementName;
    }

    /**
     * @param resultType the resultType to set
     */
    public void setResultType(String resultType) {
        this.resultType = resultType;
    }

    /**
     * @param expKeyOrName the expKeyOrName to set
     */
    public void setExpKeyOrName(String expKeyOrName) {
        this.expKeyOrName = expKeyOrName;
    }

    /**
     * @param selectExpButtons the selectExpButtons to set
     */
    public void setSelectExpButtons(String selectExpButtons) {
        this.selectExpButtons = selectExpButtons;
    }

}
