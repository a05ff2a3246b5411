/*
 * Renders a table cell: evaluateExtraParams turns the tag's raw attribute strings into template
 * parameters. When an id is given, it fills the cell text either from the content attribute or
 * from the field data of the ResultBean found on the value stack, keyed by that id. A field value
 * can be translated through a code table named by collection, using the session user's
 * organisation when a session exists. Shown text passes through getFinalString, which shortens it
 * with textCut when maxLength is numeric, while fullContent keeps the whole text.
 */
package com.pelronor.ta3.view.components;

import com.opensymphony.xwork2.util.ValueStack;
import com.pelronor.sysframework.app.domain.jsonmodel.ResultBean;
import com.pelronor.sysframework.codetable.domain.AppCode;
import com.pelronor.sysframework.service.BaseService;
import com.pelronor.sysframework.service.ServiceLocator;
import com.pelronor.ta3.view.util.TagUtil;
import com.pelronor.webframework.session.UserSession;

import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang.StringUtils;
import org.apache.struts2.views.annotations.StrutsTag;
import org.apache.struts2.views.annotations.StrutsTagAttribute;

/**
 * 表格中td标签，如果标签指定了id属性，那么td中显示content属性指定的内容或该id对应字段的内容
 */

@StrutsTag(name = "td", tldBodyContent = "JSP", tldTagClass = "com.pelronor.ta3.view.tag.TaTdTag", description = "用于输出td标签")
public class TaTd extends AbstractContainerElement {

    public static final String TEMPLATE = "tatd";

    /**
     * Closing template; getDefaultTemplate returns this one, while the opening TEMPLATE is reached
     * through getDefaultOpenTemplate, as the tag takes a JSP body between them.
     */
    public static final String TEMPLATE_CLOSE = "tatd-close";

    public static final String COMPONENT_NAME = TaTd.class.getName();

    /**
     * Layout attributes are kept as raw tag strings and only evaluated with findString in
     * evaluateExtraParams; a null value means that parameter is not passed to the template at all.
     */
    protected String rowspan;

    protected String colspan;

    protected String align;

    protected String valign;

    /**
     * Explicit cell text; with a non-empty id it takes precedence over the field-data lookup and
     * is never shortened by maxLength.
     */
    protected String content;

    /**
     * Code-table name; when non-empty, a field value is replaced by the description of the code
     * whose value equals it.
     */
    protected String collection;

    protected String width;

    protected String height;

    /**
     * Kept as a string; only a non-empty, all-digit value turns on truncation in getFinalString.
     */
    protected String maxLength;

    public TaTd(ValueStack stack, HttpServletRequest request, HttpServletResponse response) {
        super(stack, request, response);
    }

    public String getDefaultOpenTemplate() {
        return TEMPLATE;
    }

    protected String getDefaultTemplate() {
        return TEMPLATE_CLOSE;
    }

    public void evaluateExtraParams() {
        super.evaluateExtraParams();

        if (rowspan != null) {
            addParameter("rowspan", findString(rowspan));
        }

        if (colspan != null) {
            addParameter("colspan", findString(colspan));
        }

        if (align != null) {
            addParameter("align", findString(align));
        }

        if (valign != null) {
            addParameter("valign", findString(valign));
        }

        // With no id, id and content are set to empty strings so the template gets defined values;
        // the field-lookup branch below is skipped in that case.
        if (id == null || id.length() == 0) {
            addParameter("id", "");
            addParameter("content", "");
        }
        
        if(collection != null){
        	addParameter("collection", findString(collection));
        }
        
        if(width != null){
        	addParameter("width",findString(width));
        }
        
        if(height != null){
        	addParameter("height", findString(height));       	
        }

        // 处理fieldData中的数据 ，如id不为空，说明td中显示的内容为字段
        if (id != null && !id.equals("")) {
            addParameter("id", id);
            // A non-empty content attribute wins over field data and is evaluated twice, once for
            // the shown text and once for fullContent, with no truncation.
            if (content != null && !content.equals("")) {
                addParameter("content", findString(content));
                addParameter("fullContent", findString(content));
            } else {
                // If the ResultBean or its field map is missing, no content parameter is added at
                // all, unlike a missing field value, which yields empty content.
                ResultBean bean = TagUtil.getResultBean(stack);
                if (bean != null) {
                    Map map = bean.getFieldData();
                    if (map != null) {
                        Object value = map.get(id);
                        if (value != null) {
                            // The raw collection string, not its evaluated form, decides whether a
                            // code table is used and is what getCodeList receives.
                            if (collection == null || "".equals(collection)) {
                                String finalString = value.toString();
                                addParameter("content", getFinalString(finalString));
                                addParameter("fullContent", finalString);
                            } else {
                                // 转码表
                                String orgId = null;
                                // orgId stays null when there is no user session, so the code list
                                // is then requested without an organisation.
                                if (UserSession.getUserSession(request) != null) {
                                    orgId = UserSession.getUserSession(request).getUser().getOrgId();
                                }
                                BaseService baseService = (BaseService) ServiceLocator.getService("baseService");
                                List list = baseService.getCodeList(collection, orgId);
                                boolean matched = false;
                                String shownContent = "";
                                // The loop does not stop at the first match, so if several codes
                                // share the value, the last one's description is what remains in
                                // the parameters.
                                for (AppCode appCode : (List<AppCode>) list) {
                                    if (appCode.getCodeValue().equals(value.toString())) {
                                        shownContent = appCode.getCodeDESC();
                                        addParameter("content", getFinalString(shownContent));
                                        addParameter("fullContent", shownContent);
                                        matched = true;
                                    }
                                }
                                // An unmatched value is shown as it is; for example, field value 9
                                // with no code 9 displays "9".
                                if (!matched) {
                                    shownContent = value.toString();
                                    addParameter("content", getFinalString(shownContent));
                                    addParameter("fullContent", shownContent);
                                }
                            }
                        } else {
                            addParameter("content", "");
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns the value unchanged unless maxLength is non-empty and all digits; in that case it
     * also adds the evaluated maxLength as a template parameter, a side effect of every such call.
     */
    public String getFinalString(String value) {
        if(maxLength != null){
        	if(!maxLength.equals("") && StringUtils.isNumeric(maxLength)){
        		value = textCut(value, Integer.parseInt(maxLength), "...");
        		addParameter("maxLength", findString(this.maxLength));
        	}
        }
        return value;
    }

    /**
     * Cuts by display width: characters below code point 256 count as one unit, others as two, and
     * the budget is maxLength times two. With a non-blank tail, room is made by stepping back two
     * characters after a narrow last character or one after a wide one. Example: maxLength 3 on
     * "abcdefgh" stops the loop at 6 characters, steps back to 4 and returns "abcd..."; maxLength
     * 2 on four wide characters keeps one wide character plus the tail.
     */
    public String textCut(String text, int maxLength, String forwardTail) {
        if (text == null) {
            return null;
        }

        int textLength = text.length();
        // Text of at most maxLength characters is returned untouched, even if its wide characters
        // would exceed the width budget.
        if (textLength <= maxLength) {
            return text;
        }

        int maxVisual = maxLength * 2;
        int textVisual = 0;
        int textMidLength;
        for (textMidLength = 0; textVisual < maxVisual && textMidLength < textLength; textMidLength++) {
            // ascii code 0x00~0xff ascii字符占1位，非ascii字符占2位
            if (text.codePointAt(textMidLength) < 256) textVisual++;
            else textVisual += 2;
        }

        if (textMidLength < textLength) {
            // A wide character that pushed the count past the budget is dropped; e.g. with budget
            // 4, "a" followed by wide characters reaches 5 at the third character, so only two
            // characters are kept before the tail step.
            if (textVisual > maxVisual) textMidLength--;

            if (!StringUtils.isBlank(forwardTail)) {
                if (textMidLength > 0 && text.codePointAt(textMidLength - 1) < 256) textMidLength -= 2;
                else textMidLength--;

                // Math.max keeps the end index from going negative when the step-back passes the
                // start.
                return text.substring(0, Math.max(textMidLength, 0)) + forwardTail;
            } else {
                return text.substring(0, textMidLength);
            }
        } else {
            // The loop reached the end of the text within budget, so the whole text fits.
            return text;
        }
    }

	/**
	 * @return the id
	 */
	@Override
	public String getId() {
		return id;
	}

	/**
	 * @return the rowspan
	 */
	public String getRowspan() {
		return rowspan;
	}

	/**
	 * @return the colspan
	 */
	public String getColspan() {
		return colspan;
	}

	/**
	 * @return the align
	 */
	public String getAlign() {
		return align;
	}

	/**
	 * @return the valign
	 */
	public String getValign() {
		return valign;
	}
	
	/**
	 * @return the content
	 */
	public String getContent() {
		return content;
	}

	public String getCollection() {
		return collection;
	}
	
	public String getHeight() {
		return height;
	}

	public String getWidth() {
		return width;
	}
	
	public String getMaxLength() {
		return maxLength;
	}

	/**
	 * @param id the id to set
	 */
	@StrutsTagAttribute(
			name = "id",
			description = "组件id匹配field",
			type = "String")
	@Override
	public void setId(String id) {
		this.id = id;
	}
	
	@StrutsTagAttribute(
			name = "cssClass",
			description = "给该组件添加自定义样式class，如:cssClass=\"no-padding\"",
			type = "String")
	@Override
	public void setCssClass(String cssClass) {
		this.cssClass = cssClass;
	}

	@StrutsTagAttribute(
			name = "cssStyle",
			description = "给该组件添加自定义样式，如:cssStyle=\"padding-top：10px\"",
			type = "String")
	@Override
	public void setCssStyle(String cssStyle) {
		this.cssStyle = cssStyle;
	}

	@StrutsTagAttribute(
			name = "key",
			description = "指定组件标签",
			type = "String")
	public void setKey(String key) {
		this.key = key;
	}

	@StrutsTagAttribute(
			name = "rowspan",
			description = "定义单元格跨行数",
			type = "String")
	public void setRowspan(String rowspan) {
		this.rowspan = rowspan;
	}

	@StrutsTagAttribute(
			name = "colspan",
			description = "定义单元格跨列数",
			type = "String")
	public void setColspan(String colspan) {
		this.colspan = colspan;
	}

	@StrutsTagAttribute(
			name = "valign",
			description = "指定内容的垂直对齐方式",
			type = "String")
	public void setValign(String valign) {
		this.valign = valign;
	}

	@StrutsTagAttribute(
			name = "align",
			description = "指定内容对齐方式",
			type = "String")
	public void setAlign(String align) {
		this.align = align;
	}

	@StrutsTagAttribute(
			name = "content",
			description = "指定td中显示的内容",
			type = "String")
	public void setContent(String content) {
		this.content = content;
	}


	@StrutsTagAttribute(
			name = "collection",
			description = "指定码表转换",
			type = "String")
	public void setCollection(String collection) {
		this.collection = collection;
	}


	@StrutsTagAttribute(
			name = "width",
			description = "指定td的宽度",
			type = "String")
	public void setWidth(String width) {
		this.width = width;
	}


	@StrutsTagAttribute(
			name = "height",
			description = "指定td的高度",
			type = "String")
	public void setHeight(String height) {
		this.height = height;
	}


	@StrutsTagAttribute(
			name = "maxLength",
			description = "指定td显示的最大字符长度",
			type = "String")
	public void setMaxLength(String maxLength) {
		this.maxLength = maxLength;
	}
	
}
