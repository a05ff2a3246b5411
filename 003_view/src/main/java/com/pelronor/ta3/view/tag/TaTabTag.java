/*
 * Builds one tab page element: the setters store the tab attributes, getBean creates a TaTab, and
 * populateParams copies the six tab fields onto it after the parent's own populateParams.
 */
package com.pelronor.ta3.view.tag;

import com.opensymphony.xwork2.util.ValueStack;
import com.pelronor.ta3.view.components.TaTab;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts2.components.Component;

/**
 * 标签页(包容&lt;DIV&gt;)
 */
public class TaTabTag extends AbstractContainerElementTag{

    private static final long serialVersionUID = 8332089683341849748L;

    protected String closable;            //频道可关闭

    protected String enable;              //显示频道

    protected String icon;                //图标

    protected String selected;            //设置此频道为选中状态

    /**
     * href and cache are forwarded independently as strings; this class does not tie cache to
     * whether href is set.
     */
    protected String href;                //动态加载内容

    protected String cache;               //缓存

    public Component getBean(ValueStack stack, HttpServletRequest req,
                             HttpServletResponse res) {
        // Creates a fresh TaTab on each call; no request state is read or written.
        return new TaTab(stack,req,res);
    }

    /**
     * @see org.apache.struts2.views.jsp.ui.AbstractUITag#populateParams()
     */
    @Override
    protected void populateParams() {
        super.populateParams();
        // Valid only because getBean returns a TaTab; inherited attributes such as key or id are
        // not set in this method.
        TaTab component = (TaTab)this.component;
        component.setClosable(closable);
        component.setEnable(enable);
        component.setIcon(icon);
        component.setSelected(selected);
        component.setHref(href);
        component.setCache(cache);

    }

    public void setClosable(String closable) {
        this.closable = closable;
    }

    public void setEnable(String enable) {
        this.enable = enable;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setSelected(String selected) {
        this.selected = selected;
    }

    public void setHref(String href) {
        this.href = href;
    }

    public void setCache(String cache) {
        this.cache = cache;
    }
}
