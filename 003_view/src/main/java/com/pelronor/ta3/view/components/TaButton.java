/*
 * Renders a button tag: Struts builds the component from the value stack, request and response,
 * the setters store the raw tag attributes, and evaluateExtraParams turns them into parameters for
 * the "tabutton" template. When the id contains a dot, the "outputting" parameter is set only if
 * an action URL derived from the id is in a set held in the session, or if the authenticated user
 * name is "developer" or "super"; otherwise the parameter is left unset. The same method also
 * builds the CSS class and style, prefixes one-letter hot keys, and assigns a random id when none
 * is given.
 */
package com.pelronor.ta3.view.components;

import com.opensymphony.xwork2.util.ValueStack;

import java.util.Random;
import java.util.Set;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts2.views.annotations.StrutsTag;
import org.apache.struts2.views.annotations.StrutsTagAttribute;
import org.springframework.security.core.Authentication;
import org.springframework.security.core.context.SecurityContextHolder;

/**
 * button按钮组件
 *
 */
@StrutsTag(name = "button", tldBodyContent = "empty", tldTagClass = "com.pelronor.ta3.view.tag.TaButtonTag", description = "button按钮")
public class TaButton extends AbstractInputElement {

    /**
     * button模板名称
     */
    public static final String TEMPLATE = "tabutton";
    /**
     * button组件名称
     */
    public static final String COMPONENT_NAME = TaButton.class.getName();
    /**
     * 随机数生成器
     */
    private static final transient Random RANDOM = new Random();
    /**
     * 热键
     */
    protected String hotKey;
    /**
     * 按钮图标
     */
    protected String icon;
    /*
     * button 出现在toolbar中的形式
     */
    protected String asToolBarItem;
    /**
     * 按钮类型
     */
    protected String type;

    /**
     * button组件构造函数
     *
     * @param stack    值栈
     * @param request  请求对象
     * @param response 响应对象
     */
    public TaButton(ValueStack stack, HttpServletRequest request, HttpServletResponse response) {
        super(stack, request, response);
    }

    /**
     * 返回button默认模板名称
     *
     * @return button默认模板
     */
    protected String getDefaultTemplate() {
        return TEMPLATE;
    }


    /**
     * 解析ftl模板get方法,设置组件值.
     */
    @Override
    public void evaluateExtraParams() {
        // A dotted id is read as a module path ending in a method name. For example, the id
        // "sys.user.save" becomes the path "sys/user/save" and then the URL "/sys/user!save.do".
        if(id!=null && id.indexOf(".")> -1) {
            String path = id.replace(".", "/");
            //模块名 ，类名，方法名
            String url = "/" + path.substring(0, path.lastIndexOf("/")) + "!" + path.substring(path.lastIndexOf("/") + 1) + ".do";
            // 获取 sesssion对象中缓存的按钮模块  用户可查看权限集合
            Set userFun = (Set)request.getSession().getAttribute("user_perview_flag");

            // 用户有权限时输出按钮
            if (userFun.contains(url)) {
                addParameter("outputting", "true");
            } else {
                // The user name from the current Spring Security authentication is checked only
                // when the URL is not in the session set.
                Authentication authentication = SecurityContextHolder.getContext().getAuthentication();
                // 指定账户不用做权限的验证
                if(authentication.getName().equals("developer") || authentication.getName().equals("super")) {
                    addParameter("outputting", "true");
                }
            }
        } else {
            // Buttons with no id, or with an id that has no dot, are always marked for output.
            addParameter("outputting", "true");
        }
        // The parent's evaluation runs after the outputting decision and before the
        // button-specific parameters below are added.
        super.evaluateExtraParams();

        // findString evaluates the attribute against the value stack, so the type may be given as
        // an expression. The annotation documents "resetPage" as one value.
        if (null != type) {
            addParameter("type", findString(this.type));
        }
        // 设置热键
        if (null != hotKey) {
            // A single-character key is prefixed, so "s" becomes "Alt+s", while a longer value
            // such as "ctrl+s" passes through unchanged. The field itself is rewritten, so a later
            // evaluation sees the longer value and does not prefix it again.
            if (hotKey.length() == 1)
                hotKey = "Alt+" + hotKey;
            addParameter("hotKey", findString(this.hotKey));
        }
        // 设置图标
        if (null != icon) {
            addParameter("icon", findString(this.icon));
        }

        //button 置为不可见
        if ("false".equals(display) || "none".equals(display)) {
            // Hiding is done by appending to the style field itself. For example, "color:red"
            // becomes "color:red;display:none;", and a null style becomes "display:none;".
            if (this.cssStyle == null)
                this.cssStyle = "display:none;";
            else
                this.cssStyle += ";display:none;";
        }
        if (cssStyle != null) {
            addParameter("cssStyle", findString(this.cssStyle));
        }

        // "sexybutton" always comes first and any custom class follows it. For example, cssClass
        // "big" with asToolBarItem "true" ends as "sexybutton big toolbarbt".
        if (this.cssClass == null) {
            this.cssClass = "sexybutton";
        } else {
            this.cssClass = "sexybutton " + this.cssClass;
        }
        // Only the exact string "true" adds the toolbar class.
        if("true".equals(asToolBarItem))
            this.cssClass +=" toolbarbt";
        addParameter("cssClass", findString(this.cssClass));

        // 如果没有设置id,则系统随机创建一个id
        if (null == this.id || this.id.length() == 0) {
            // Math.abs(Integer.MIN_VALUE) is still negative, so that single value is mapped to
            // MAX_VALUE. This keeps the numeric suffix from ever starting with a minus sign.
            int i = RANDOM.nextInt();

            if (i == Integer.MIN_VALUE) {
                i = Integer.MAX_VALUE;
            } else {
                i = Math.abs(i);
            }

            this.id = "tabutton_" + String.valueOf(i);
            // The id parameter is added here only for a generated id; a supplied id is not added
            // again by this method.
            addParameter("id", this.id);
        }


    }


    /**
     * 设置热键
     *
     * @param hotKey
     */
    @StrutsTagAttribute(name = "hotKey", description = "热键，如果只输入一个英文字母默认是alt+字母的组合，还可以输入ctrl+s这样的值", type = "Boolean")
    public void setHotKey(String hotKey) {
        this.hotKey = hotKey;
    }

    /**
     * 设置图标：icon="icon-edit"
     *
     * @param icon
     */
    @StrutsTagAttribute(name = "icon", description = "设置按钮图标:例如icon=\"icon-edit\"", type = "String")
    public void setIcon(String icon) {
        this.icon = icon;
    }

    /**
     * 设置button是否为toolbar按钮样式
     *
     * @param asToolBarItem
     */
    @StrutsTagAttribute(name = "asToolBarItem", description = "true/false,设置button为toolbar按钮样式，默认为false", type = "Boolean")
    public void setAsToolBarItem(String asToolBarItem) {
        this.asToolBarItem = asToolBarItem;
    }

    /**
     * 设置鼠标移过提示文本
     *
     * @param toolTip
     */
    @Override
    @StrutsTagAttribute(name = "toolTip", description = "鼠标移过提示文本", type = "Boolean", rtexprvalue = true)
    public void setToolTip(String toolTip) {
        this.toolTip = toolTip;
    }

    /**
     * 设置按钮是否可见
     *
     * @param display
     */
    @Override
    @StrutsTagAttribute(name = "display", description = "设置是否显示，默认为显示：true", type = "Boolean", rtexprvalue = true)
    public void setDisplay(String display) {
        this.display = display;
    }

    /**
     * 设置组件ID
     *
     * @param id
     */
    @Override
    @StrutsTagAttribute(name = "id", description = "设置组件id，页面唯一", type = "String")
    public void setId(String id) {
        // This override only attaches this tag's attribute metadata and passes the value on to the
        // inherited setter, as the other overriding setters below do.
        super.setId(id);
    }

    /**
     * 设置key，i18n
     *
     * @param key
     */
    @Override
    @StrutsTagAttribute(name = "key", description = "设置标题，不支持html格式文本", type = "String", rtexprvalue = true)
    public void setKey(String key) {
        super.setKey(key);
    }

    /**
     * 设置cssClass
     *
     * @param cssClass
     */
    @Override
    @StrutsTagAttribute(name = "cssClass", description = "给该组件添加自定义样式class，如:cssClass=\"no-padding\"", type = "String")
    public void setCssClass(String cssClass) {
        super.setCssClass(cssClass);
    }


    /**
     * 设置css样式
     *
     * @param cssStyle
     */
    @Override
    @StrutsTagAttribute(name = "cssStyle", description = "给该组件添加自定义样式，如:cssStyle=\"padding-top：10px\"", type = "String")
    public void setCssStyle(String cssStyle) {
        super.setCssStyle(cssStyle);
    }

    /**
     * 设置不可用属性
     *
     * @param disabled
     */
    @Override
    @StrutsTagAttribute(name = "disabled", description = "设置页面初始化的时候改组件不可用，同时表单提交时不会传值到后台", type = "String", rtexprvalue = true)
    public void setDisabled(String disabled) {
        super.setDisabled(disabled);
    }

    /**
     * 设置按钮点击事件
     * 例如：onClick="fnOnClick()",在javascript中，function fnOnClick(){alert(111)}
     *
     * @param onclick
     */
    @Override
    @StrutsTagAttribute(name = "onClick", description = "单击事件，例如：onClick=\"fnOnClick()\",在javascript中，function fnOnClick(){alert(111)}", type = "Function", rtexprvalue = true)
    public void setOnclick(String onclick) {
        super.setOnclick(onclick);
    }

    /**
     * 设置columnWidth，仅用于columnLayoutPanel
     *
     * @param columnWidth
     */
    @Override
    @StrutsTagAttribute(name = "columnWidth", description = "设置layout为column布局的时候自定义占用宽度百分比，可设置值为0-1之间的小数，如:0.1", type = "String", rtexprvalue = true)
    public void setColumnWidth(String columnWidth) {
        super.setColumnWidth(columnWidth);
    }

    /**
     * 设置bpopTipMsg
     *
     * @param bpopTipMsg
     */
    @Override
    @StrutsTagAttribute(name = "bpopTipMsg", description = "鼠标移过输入对象pop提示文本", type = "String", rtexprvalue = true)
    public void setBpopTipMsg(String bpopTipMsg) {
        // The bpopTip values are assigned straight to the inherited fields rather than through the
        // parent setters.
        this.bpopTipMsg = bpopTipMsg;
    }

    /**
     * 设置bpopTipWidth
     *
     * @param bpopTipWidth
     */
    @Override
    @StrutsTagAttribute(name = "bpopTipWidth", description = "鼠标移过输入对象pop提示文本框的固定宽度，默认自适应大小", type = "String", rtexprvalue = true)
    public void setBpopTipWidth(String bpopTipWidth) {
        this.bpopTipWidth = bpopTipWidth;
    }

    /**
     * 设置bpopTipHeight
     *
     * @param bpopTipHeight
     */
    @Override
    @StrutsTagAttribute(name = "bpopTipHeight", description = "鼠标移过输入对象pop提示文本框的固定高度，默认自适应大小", type = "String", rtexprvalue = true)
    public void setBpopTipHeight(String bpopTipHeight) {
        this.bpopTipHeight = bpopTipHeight;
    }

    /**
     * 设置bpopTipPosition
     *
     * @param bpopTipPosition
     */
    @Override
    @StrutsTagAttribute(name = "bpopTipPosition", description = "鼠标移过输入对象pop提示文本框的默认位置{top,left,right,bottom}，默认top", type = "String", rtexprvalue = true)
    public void setBpopTipPosition(String bpopTipPosition) {
        this.bpopTipPosition = bpopTipPosition;
    }

    /**
     * @return the asToolBarItem
     */
    public String getAsToolBarItem() {
        return asToolBarItem;
    }

    /**
     *
     * 设置为resetPage后，点击按钮，将当前页面刷新
     *
     * @param type
     */
    @StrutsTagAttribute(name = "type", description = "设置为resetPage后，点击按钮，将当前页面刷新", type = "String", rtexprvalue = true)
    public void setType(String type) {
        // The stored value is read in evaluateExtraParams and passed to the template as "type".
        this.type = type;
    }
}
