/*
 * Builds the toolbar under a data grid that holds the paging and export controls, as a Struts
 * container component whose open and close templates wrap the tag body. The tag setters only store
 * raw attribute strings. evaluateExtraParams then resolves each set attribute against the value
 * stack and hands it to the templates as a parameter. It also gives the toolbar a random id when
 * the page sets none, and passes the id of the enclosing TaDataGrid as gridid so the toolbar can
 * target that grid.
 */
package com.pelronor.ta3.view.components;

import com.opensymphony.xwork2.util.ValueStack;

import java.util.Random;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts2.views.annotations.StrutsTag;
import org.apache.struts2.views.annotations.StrutsTagAttribute;

@StrutsTag(name = "dataGridToolPaging", tldBodyContent = "JSP", tldTagClass = "com.pelronor.ta3.view.tag.TaDataGridToolpagingTag", description = "datagrid工具条，包含有分页与导出按钮等")
public class TaDataGridToolpaging extends AbstractContainerElement {
    public static final String TEMPLATE = "tadatagridtoolpaging";
    public static final String TEMPLATE_CLOSE = "tadatagridtoolpaging-close";
    public static final String COMPONENT_NAME = TaDataGridToolpaging.class.getName();
    /**
     * One generator is shared by all instances and is used only to make fallback ids.
     */
    private static final transient Random RANDOM = new Random();
    /**
     * These fields hold the attribute text exactly as written in the tag; null means the attribute
     * was not given, and then no template parameter is added for it.
     */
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
    //导出全部数据时需要的参数.
    protected String sqlStatementName;
    protected String resultType;
    protected String expKeyOrName;
    protected String selectExpButtons;

    public TaDataGridToolpaging(ValueStack stack, HttpServletRequest request, HttpServletResponse response) {
        super(stack, request, response);
    }

    /**
     * The open template renders before the tag body and the close template after it, so child
     * elements end up inside the toolbar markup.
     */
    public String getDefaultOpenTemplate() {
        return TEMPLATE;
    }

    protected String getDefaultTemplate() {
        return TEMPLATE_CLOSE;
    }

    @Override
    public void evaluateExtraParams() {
        // The superclass parameters are added first, so the id it sees is still the one given in
        // the tag, possibly empty.
        super.evaluateExtraParams();
        if (pageSize != null) {
            // findString evaluates the text against the value stack, so an attribute may be an
            // expression; attributes left unset add no parameter, which leaves their defaults to
            // the template.
            addParameter("pageSize", findString(pageSize));
        }
        if (showCount != null) {
            addParameter("showCount", findString(showCount));
        }
        if (showDetails != null) {
            addParameter("showDetails", findString(showDetails));
        }
        if (url != null) {
            addParameter("url", findString(url));
        }
        if (successCallBack != null) {
            addParameter("successCallBack", findString(successCallBack));
        }
        if (validateForm != null) {
            addParameter("validateForm", findString(validateForm));
        }
        if (showExcel != null) {
            addParameter("showExcel", findString(showExcel));
        }
        if (sqlStatementName != null) {
            addParameter("sqlStatementName", findString(sqlStatementName));
        }
        if (resultType != null) {
            addParameter("resultType", findString(resultType));
        }
        if (expKeyOrName != null) {
            addParameter("expKeyOrName", findString(expKeyOrName));
        }
        if (selectExpButtons != null) {
            addParameter("selectExpButtons", findString(selectExpButtons));
        }
        if (parameter != null) {
            addParameter("parameter", findString(parameter));
        }
        if (showButton != null) {
            addParameter("showButton", findString(showButton));
        }
        if (submitIds != null) {
            addParameter("submitIds", findString(submitIds));
        }
        // The generated id is assigned to the field as well as added as a parameter, so a later
        // evaluation on this instance reuses it rather than drawing a new one.
        if (id == null || id.length() == 0) {
            int randomInt = RANDOM.nextInt();
            // Math.abs(Integer.MIN_VALUE) is still negative, so that single value is mapped to
            // MAX_VALUE; any other draw, for example -42, becomes 42 and gives the id
            // "tadatagrid_42", never one with a minus sign.
            randomInt = randomInt == Integer.MIN_VALUE ? Integer.MAX_VALUE : Math.abs(randomInt);
            id = "tadatagrid_" + String.valueOf(randomInt);
            // The id is set after super.evaluateExtraParams has already run, so it has to be added
            // here explicitly.
            addParameter("id", id);
        }
        // findAncestor looks through the enclosing components; if the toolbar is not nested in a
        // TaDataGrid it returns null and no gridid parameter is added.
        TaDataGrid taDataGrid = (TaDataGrid) findAncestor(TaDataGrid.class);
        if (taDataGrid != null) {
            addParameter("gridid", findString(taDataGrid.getId()));
        }
    }

    /**
     * The value is stored as text; the cap described in the annotation is not applied in this
     * class.
     */
    @StrutsTagAttribute(name = "pageSize", description = "设置默认分页大小，默认400,每页最大设置条数为99999,超过99999将自动转换成99999", type = "String")
    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    @StrutsTagAttribute(name = "showDetails", description = "设置是否显示分页文字描述，默认显示", type = "String")
    public void setShowDetails(String showDetails) {
        this.showDetails = showDetails;
    }

    @StrutsTagAttribute(name = "showCount", description = "设置是否显示总条数，默认显示", type = "String")
    public void setShowCount(String showCount) {
        this.showCount = showCount;
    }

    @StrutsTagAttribute(name = "url", description = "数据获取地址", type = "String", required = true)
    public void setUrl(String url) {
        this.url = url;
    }

    @StrutsTagAttribute(name = "parameter", description = "参数，json格式", type = "String")
    public void setParameter(String parameter) {
        this.parameter = parameter;
    }

    @StrutsTagAttribute(name = "submitIds", description = "提交数据ids，包括查询条件的所有id", type = "String")
    public void setSubmitIds(String submitIds) {
        this.submitIds = submitIds;
    }

    @StrutsTagAttribute(name = "showButton", description = "是否显示分页按钮", type = "String")
    public void setShowButton(String showButton) {
        this.showButton = showButton;
    }

    @StrutsTagAttribute(name = "showExcel", description = "是否显示导出excel按钮", type = "String")
    public void setShowExcel(String showExcel) {
        this.showExcel = showExcel;
    }

    @StrutsTagAttribute(name = "successCallBack", description = "分页每次请求获取数据成功时的回调函数，默认传入参数（data）为当前请求返还的表格数据，例如successCallBack=‘success’,在javascript中定义 function success(data) {" +
            "var gridData = data.lists.grid2.list;//data.lists.grid2.list 为一个表格数据数组,其中grid2是你jsp中的datagrid的id " +
            "alert(gridData[0].aac001) } ", type = "String")
    public void setSuccessCallBack(String successCallBack) {
        this.successCallBack = successCallBack;
    }

    @StrutsTagAttribute(name = "validateForm", description = "分页查询中的校验函数，如果校验不通过，不查询返回数据，该属性为一个function。返回true为通过，false为不通过 ", type = "String")
    public void setValidateForm(String validateForm) {
        this.validateForm = validateForm;
    }

    /**
     * sqlStatementName and resultType are each forwarded only if set; nothing here checks that
     * both are present together.
     */
    @StrutsTagAttribute(name = "sqlStatementName", description = "导出全部数据时的必填项，sql查询，例如：sqlStatementName=\"ac01.getList\"", type = "String")
    public void setSqlStatementName(String sqlStatementName) {
        this.sqlStatementName = sqlStatementName;
    }

    @StrutsTagAttribute(name = "resultType", description = "导出全部数据时的必填项，sql查询时的返回类型，例如：resultType=\"com.pelronor.demo.domain.Ac01Domain\"或者resultType=\"java.util.HashMap\"", type = "String")
    public void setResultType(String resultType) {
        this.resultType = resultType;
    }

    @StrutsTagAttribute(name = "expKeyOrName", description = "true/false,导出时是导出码值还是描述值,默认true,表示导出码值,false表示导出描述值", type = "String")
    public void setExpKeyOrName(String expKeyOrName) {
        this.expKeyOrName = expKeyOrName;
    }

    /**
     * The comma list is forwarded unchanged as a single string; this class does not split or
     * validate it.
     */
    @StrutsTagAttribute(name = "selectExpButtons", description = "导出按钮控制,1导出当前页,2导出选择行,3导出全部.例如selectExpButtons=\"1,2\"表示只显示当前和选择按钮", type = "String")
    public void setSelectExpButtons(String selectExpButtons) {
        this.selectExpButtons = selectExpButtons;
    }
}
