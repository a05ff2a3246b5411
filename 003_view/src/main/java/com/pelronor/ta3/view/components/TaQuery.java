/*
 * Renders a query form container, opening with the "taquery" template and closing with
 * "taquery-close". Each attribute the page sets is stored by its setter. In evaluateExtraParams it
 * is resolved with findString on the value stack and added as a template parameter under the same
 * name; unset attributes add nothing. The two hotkeys are first normalized so that a single
 * character becomes an Alt combination, and a random id is built when none was given. The getters
 * return the stored strings, with the hotkeys in their normalized form once evaluation has run.
 */
package com.pelronor.ta3.view.components;

import com.opensymphony.xwork2.util.ValueStack;

import java.util.Random;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts2.views.annotations.StrutsTag;
import org.apache.struts2.views.annotations.StrutsTagAttribute;

/**
 * query标签，必须包含basicfild子标签，可以包含addtionfield以及其他容器标签
 *
 */
@StrutsTag(name = "query", tldTagClass = "com.pelronor.ta3.view.tag.TaQueryTag", description = "query标签，必须包含basicfild子标签，可以包含addtionfield以及其他容器标签", tldBodyContent = "JSP")
public class TaQuery extends AbstractContainerElement {

    public static final String TEMPLATE = "taquery";
    public static final String TEMPLATE_CLOSE = "taquery-close";
    public static final String COMPONENT_NAME = TaQuery.class.getName();
    /**
     * Shared by all instances and used only to build an id when the tag has none.
     */
    private final static transient Random RANDOM = new Random();
    /**
     * Raw attribute strings as the page set them. A null value means the attribute was absent.
     */
    protected String queryMethod;
    protected String url;
    protected String otherParam;
    protected String successCallback;
    protected String failureCallback;
    protected String validator;
    protected String autoValidate;
    protected String targetGrid;
    protected String resetGridIds;
    protected String resetCallback;
    protected String queryHotKey;
    protected String resetHotKey;

    public TaQuery(ValueStack stack, HttpServletRequest request, HttpServletResponse response) {
        super(stack, request, response);
    }

    @Override
    public String getDefaultOpenTemplate() {
        return TEMPLATE;
    }

    @Override
    protected String getDefaultTemplate() {
        return TEMPLATE_CLOSE;
    }

    @Override
    public void evaluateExtraParams() {
        super.evaluateExtraParams();
        // The callback and validator attributes hold function names. Like every other attribute
        // here, they go through findString and are passed on without further checks.
        if (queryMethod != null) {
            addParameter("queryMethod", findString(queryMethod));
        }
        if (url != null) {
            addParameter("url", findString(url));
        }
        if (otherParam != null) {
            addParameter("otherParam", findString(otherParam));
        }
        if (successCallback != null) {
            addParameter("successCallback", findString(successCallback));
        }
        if (failureCallback != null) {
            addParameter("failureCallback", findString(failureCallback));
        }
        if (validator != null) {
            addParameter("validator", findString(validator));
        }
        if (autoValidate != null) {
            addParameter("autoValidate", findString(autoValidate));
        }
        if (targetGrid != null) {
            addParameter("targetGrid", findString(targetGrid));
        }
        if (resetGridIds != null) {
            addParameter("resetGridIds", findString(resetGridIds));
        }
        if (resetCallback != null) {
            addParameter("resetCallback", findString(resetCallback));
        }
        // The prefix is added before findString runs, and the field itself is rewritten. So "q"
        // becomes "Alt+q" both in the parameter and in getQueryHotKey. A longer value such as
        // "ctrl+q" is kept as written, and so is an empty string. A second evaluation does not
        // prefix again, because the result is already longer than one character.
        if (queryHotKey != null) {
            //如果是一个字母自动加Alt+组合
            if (queryHotKey.length() == 1) {
                queryHotKey = "Alt+" + queryHotKey;
            }
            addParameter("queryHotKey", findString(queryHotKey));
        }
        // The reset key follows the same rule: "r" gives "Alt+r".
        if (resetHotKey != null) {
            //如果是一个字母自动加Alt+组合
            if (resetHotKey.length() == 1) {
                resetHotKey = "Alt+" + resetHotKey;
            }
            addParameter("resetHotKey", findString(resetHotKey));
        }
        // This runs only when no id was given. For example, -7 gives "taquery_7".
        // Integer.MIN_VALUE, whose absolute value stays negative, gets the Integer.MAX_VALUE
        // suffix instead. The id is kept in the field as well as added as a parameter.
        if (id == null || id.length() == 0) {
            int randomInt = RANDOM.nextInt();
            int absInt = randomInt == Integer.MIN_VALUE ? Integer.MAX_VALUE : Math.abs(randomInt);
            id = "taquery_" + String.valueOf(absInt);
            addParameter("id", id);
        }
    }

    @Override
    @StrutsTagAttribute(name = "id", description = "query组件id", type = "String", rtexprvalue = true, required = true)
    public void setId(String id) {
        super.setId(id);
    }

    @Override
    @StrutsTagAttribute(name = "cssClass", description = "设置该容器的CSS中class样式，例如 cssClass=\"edit-icon\"", type = "String", required = false)
    public void setCssClass(String cssClass) {
        super.setCssClass(cssClass);
    }

    @Override
    @StrutsTagAttribute(name = "cssStyle", description = "设置该容器的CSS中style样式，例如 cssStyle=\"font-size:12px\"", type = "String", required = false)
    public void setCssStyle(String cssStyle) {
        super.setCssStyle(cssStyle);
    }

    /**
     * rtexprvalue is false here, so the tag description allows no runtime expression for this
     * attribute. The value is still passed through findString when the parameters are built.
     */
    @StrutsTagAttribute(name = "queryMethod", description = "手动设置查询的function，设置该属性后，提交前将不再进行自动校验，只写方法名，不加括号，例如queryMethod=\"query\"", type = "String", rtexprvalue = false)
    public void setQueryMethod(String queryMethod) {
        this.queryMethod = queryMethod;
    }

    @StrutsTagAttribute(name = "url", description = "提交的url", type = "String", rtexprvalue = true)
    public void setUrl(String url) {
        this.url = url;
    }

    @StrutsTagAttribute(name = "otherParam", description = "提交的其他参数，必须为json格式，例如otherParam=\"{\\\"dto['pid']\\\":'123'}\"", type = "String", rtexprvalue = true)
    public void setOtherParam(String otherParam) {
        this.otherParam = otherParam;
    }

    @StrutsTagAttribute(name = "successCallback", description = "提交的执行成功的回调function，只写方法名，不加括号，例如successCallback=\"doSucc\"，回调函数的格式function doSucc(data){.....}", type = "String", rtexprvalue = true)
    public void setSuccessCallback(String successCallback) {
        this.successCallback = successCallback;
    }

    @StrutsTagAttribute(name = "failureCallback", description = "提交的执行失败的回调function，只写方法名，不加括号，例如failureCallback=\"failureCallback\"，回调函数的格式function doFail(data){.....}", type = "String", rtexprvalue = true)
    public void setFailureCallback(String failureCallback) {
        this.failureCallback = failureCallback;
    }

    @StrutsTagAttribute(name = "validator", description = "提交前手动检查function，如果返回false将不再提交,必须返回true或false，只写方法名，不加括号，例如validator=\"test\"  function  test(){ ...;return true;}", type = "String", rtexprvalue = true)
    public void setValidator(String validator) {
        this.validator = validator;
    }

    @StrutsTagAttribute(name = "autoValidate", description = "默认false ，是否进行自动校验，如果校验失败将不再提交", type = "String", rtexprvalue = true)
    public void setAutoValidate(String autoValidate) {
        this.autoValidate = autoValidate;
    }

    /**
     * A comma-separated list of grid ids is forwarded as one string and is not split here.
     */
    @StrutsTagAttribute(name = "targetGrid", description = "渲染的DataGrid ID，多个DataGrid ID使用逗号分隔", type = "String", rtexprvalue = true)
    public void setTargetGrid(String targetGrid) {
        this.targetGrid = targetGrid;
    }

    /**
     * Like targetGrid, the comma-separated ids are forwarded as one string and not split here.
     */
    @StrutsTagAttribute(name = "resetGridIds", description = "点击重置按钮时需要重置的dataGrid Ids ,以逗号分隔", type = "String", rtexprvalue = true)
    public void setResetGridIds(String resetGridIds) {
        this.resetGridIds = resetGridIds;
    }

    @Override
    @StrutsTagAttribute(name = "cols", description = "指定全局划分的列数，默认为4", type = "String", rtexprvalue = true)
    public void setCols(String cols) {
        super.setCols(cols);
    }

    @StrutsTagAttribute(name = "resetCallback", description = "重置完成后的回调函数，只写方法名，不加括号,例如resetCallback=\"fnResetCallback\"", type = "String", rtexprvalue = true)
    public void setResetCallback(String resetCallback) {
        this.resetCallback = resetCallback;
    }

    /**
     * evaluateExtraParams expands a single character to Alt plus that character. A longer value is
     * used as written.
     */
    @StrutsTagAttribute(name = "queryHotKey", description = "查询的热键，如果只输入一个英文字母默认是atl+字母的组合，还可以输入ctrl+q这样的值", type = "String")
    public void setQueryHotKey(String queryHotKey) {
        this.queryHotKey = queryHotKey;
    }

    @StrutsTagAttribute(name = "resetHotKey", description = "重置的热键，如果只输入一个英文字母默认是atl+字母的组合，还可以输入ctrl+r这样的值", type = "String")
    public void setResetHotKey(String resetHotKey) {
        this.resetHotKey = resetHotKey;
    }

    public String getQueryMethod() {
        return queryMethod;
    }

    public String getUrl() {
        return url;
    }

    public String getOtherParam() {
        return otherParam;
    }

    public String getSuccessCallback() {
        return successCallback;
    }

    public String getFailureCallback() {
        return failureCallback;
    }

    public String getValidator() {
        return validator;
    }

    public String getAutoValidate() {
        return autoValidate;
    }

    public String getTargetGrid() {
        return targetGrid;
    }

    public String getResetGridIds() {
        return resetGridIds;
    }

    public String getResetCallback() {
        return resetCallback;
    }

    /**
     * Returns "Alt+q" rather than "q" once evaluateExtraParams has normalized a one-character key.
     */
    public String getQueryHotKey() {
        return queryHotKey;
    }

    public String getResetHotKey() {
        return resetHotKey;
    }
}
