/*
 * Builds the parameters for one tab page placed inside a tabs container, using separate open and
 * close templates around the tag's JSP body. Setters keep the raw attribute strings.
 * evaluateExtraParams first lets the container superclass add its parameters, then resolves href
 * and splits off any query string. It then adds each optional flag that was set and generates an
 * id when none is given.
 */
package com.pelronor.ta3.view.components;

import com.opensymphony.xwork2.util.ValueStack;

import java.util.Random;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts2.views.annotations.StrutsTag;
import org.apache.struts2.views.annotations.StrutsTagAttribute;

/**
 * @类描述: 标签
 */
@StrutsTag(name = "tab", tldTagClass = "com.pelronor.ta3.view.tag.TaTabTag", description = "tab页，只能放在tabs容器内", tldBodyContent = "JSP")
public class TaTab extends AbstractContainerElement {

    /**
     * Open template name; it is also the prefix of generated ids such as "tatab_42".
     */
    public static final String TEMPLATE = "tatab";

    /**
     * Close template, returned by getDefaultTemplate.
     */
    public static final String TEMPLATE_CLOSE = "tatab-close";

    public static final String COMPONENT_NAME = TaTab.class.getName();

    private static final transient Random RANDOM = new Random();

    protected String closable;
    protected String enable;
    protected String icon;
    protected String selected;
    protected String href;
    protected String cache;
    protected String display;

    public TaTab(ValueStack stack, HttpServletRequest request, HttpServletResponse response) {
        super(stack, request, response);
    }

    /**
     * The open template returned here and the close template from getDefaultTemplate are the pair
     * that surrounds the tab's body content.
     */
    public String getDefaultOpenTemplate() {
        return TEMPLATE;
    }

    protected String getDefaultTemplate() {
        return TEMPLATE_CLOSE;
    }

    @Override
    public void evaluateExtraParams() {
        super.evaluateExtraParams();// 父类

        if (href != null) {
            String hrefValue = findString(href);
            addParameter("href", hrefValue);
            // Only a "?" after position 0 splits the value. For example, "list.jsp?type=1" gives
            // hrefUrl "list.jsp" and hrefParameter "type=1". A value that starts with "?" or
            // contains none goes whole into hrefUrl. Any later "?" characters stay in
            // hrefParameter.
            if (hrefValue.indexOf("?") > 0) {
                addParameter("hrefUrl", hrefValue.substring(0, hrefValue.indexOf("?")));
                addParameter("hrefParameter", hrefValue.substring(hrefValue.indexOf("?") + 1));
            } else {
                addParameter("hrefUrl", hrefValue);
            }
        }

        // Unset flags add no parameter at all, unlike the "null" placeholders the submit button
        // emits.
        if (closable != null) {
            addParameter("closable", findString(closable));
        }

        if (enable != null) {
            addParameter("enable", findString(enable));
        }

        if (icon != null) {
            addParameter("icon", findString(icon));
        }

        if (selected != null) {
            addParameter("selected", findString(selected));
        }

        if (cache != null) {
            addParameter("cache", findString(cache));
        }

        // 给id自动生成
        if (id == null || id.length() == 0) {
            int nextInt = RANDOM.nextInt();
            // Math.abs cannot make Integer.MIN_VALUE positive, so that value becomes MAX_VALUE,
            // keeping the numeric suffix non-negative. The id is kept in the field as well as
            // added as a parameter.
            int randomId = (nextInt == Integer.MIN_VALUE ? Integer.MAX_VALUE : Math.abs(nextInt));
            id = TEMPLATE + "_" + String.valueOf(randomId);
            addParameter("id", id);
        }

    }

    @Override
    @StrutsTagAttribute(name = "cols", description = "当该容器对子组件布局layout=column的时候，可以设置cols参数表面将容器分成多少列，默认不设置为1", type = "String", rtexprvalue = true)
    public void setCols(String cols) {
        super.setCols(cols);
    }

    @Override
    @StrutsTagAttribute(name = "cssClass", description = "给该组件添加自定义样式class，如:cssClass=\"no-padding\"", type = "String")
    public void setCssClass(String cssClass) {
        super.setCssClass(cssClass);
    }

    @Override
    @StrutsTagAttribute(name = "cssStyle", description = "给该组件添加自定义样式，如:cssStyle=\"padding-top：10px\"", type = "String")
    public void setCssStyle(String cssStyle) {
        super.setCssStyle(cssStyle);
    }

    @Override
    @StrutsTagAttribute(name = "id", description = "组件id", type = "String")
    public void setId(String id) {
        super.setId(id);
    }

    @Override
    @StrutsTagAttribute(name = "key", description = "组件的label标签", type = "String", rtexprvalue = true)
    public void setKey(String key) {
        super.setKey(key);
    }

    @Override
    @StrutsTagAttribute(name = "layout", description = "设置该容器对子组件的布局类型，有column/border，默认为column，cols=1", type = "String")
    public void setLayout(String layout) {
        super.setLayout(layout);
    }

    @Override
    @StrutsTagAttribute(name = "layoutCfg", description = "设置layout为border布局的时候布局的参数配置，如:layoutCfg=\"{leftWidth:200,topHeight:90,rightWidth:200,bottomHeight:100}\"", type = "String")
    public void setLayoutCfg(String layoutCfg) {
        super.setLayoutCfg(layoutCfg);
    }

    @StrutsTagAttribute(name = "closable", description = "true/false.该tab页是否有关闭小按钮，默认为false", type = "String", rtexprvalue = true)
    public void setClosable(String closable) {
        this.closable = closable;
    }

    @StrutsTagAttribute(name = "enable", description = "true/false.该tab页是否可用，默认为true", type = "String", rtexprvalue = true)
    public void setEnable(String enable) {
        this.enable = enable;
    }

    @StrutsTagAttribute(name = "icon", description = "tab页标题的图标class，如icon=\"icon-add\"，可以到icon.css查看", type = "String", rtexprvalue = true)
    public void setIcon(String icon) {
        this.icon = icon;
    }

    @StrutsTagAttribute(name = "selected", description = "tab是否被选中", type = "String", rtexprvalue = true)
    public void setSelected(String selected) {
        this.selected = selected;
    }

    /**
     * href and cache carry no tag attribute metadata, yet evaluateExtraParams reads both when they
     * are set.
     */
    public void setHref(String href) {
        this.href = href;
    }

    public void setCache(String cache) {
        this.cache = cache;
    }
}
