/*
 * Struts UI component behind the fileupload tag, rendered through the tafileupload template as a
 * button-styled input. The setters store raw attribute text, and evaluateExtraParams resolves each
 * attribute that is set against the value stack into a template parameter. Along the way it
 * rewrites several fields in place: cssStyle gains display:none when the control is hidden, a
 * one-letter hotKey gets an Alt+ prefix, cssClass is prefixed with sexybutton, and a blank id or
 * name is generated. These steps must keep their order, because cssStyle is published after the
 * display check and the name is derived from the id.
 */
package com.pelronor.ta3.view.components;

import com.opensymphony.xwork2.util.ValueStack;

import java.util.Random;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts2.views.annotations.StrutsTag;
import org.apache.struts2.views.annotations.StrutsTagAttribute;

/**
 * <p>
 * Title：上传组件
 * </p>
 */

@StrutsTag(name = "fileupload", 
			tldBodyContent = "empty", 
			tldTagClass = "com.pelronor.ta3.view.tag.TaFileUploadTag",
			description = "上传组件")
public class TaFileUpload extends AbstractInputElement {
	/** 组件模版 */
	public static final String TEMPLATE = "tafileupload";
	/** 组件名称 */
	public static final String COMPONENT_NAME = TaFileUpload.class.getName();
	/** 产生随机数 */
	private static final transient Random RANDOM = new Random();

	/**
	 * Raw tag attribute values; each is resolved with findString only when evaluateExtraParams
	 * runs, and only if it is non-null.
	 */
	protected String url;
	protected String multiple;
	protected String param;
	protected String submitIds;
	protected String autoSubmit;
	protected String asToolBarItem;
	protected String hotKey;
	protected String icon;

	public TaFileUpload(ValueStack stack, HttpServletRequest request,
			HttpServletResponse response) {
		super(stack, request, response);
	}

	@Override
	protected String getDefaultTemplate() {
		return TEMPLATE;
	}

	@Override
	public void evaluateExtraParams() {
		super.evaluateExtraParams();

		// An unset attribute adds no parameter at all, rather than an empty one.
		if (url != null) {
			addParameter("url", findString(url));
		}
		if (multiple != null) {
			addParameter("multiple", findString(multiple));
		}
		if (param != null) {
			addParameter("param", findString(param));
		}
		if (autoSubmit != null) {
			addParameter("autoSubmit", findString(autoSubmit));
		}
		// onChange is an inherited field, set through setOnChange below.
		if (onChange != null) {
			addParameter("onChange", findString(onChange));
		}
		if (asToolBarItem != null) {
			addParameter("asToolBarItem", findString(asToolBarItem));
		}
		if (submitIds != null) {
			addParameter("submitIds", findString(submitIds));
		}
		// Either false or none hides the control by appending to cssStyle; for example, color:red
		// becomes color:red;display:none; and null becomes display:none;.
		if ("false".equals(display) || "none".equals(display)){
			if (cssStyle == null) {
				cssStyle = "display:none;";
			} else {
				cssStyle = cssStyle + ";display:none;";
			}
		}
		
		if (null != hotKey) {
			// A single character is treated as a key to combine with Alt, so S becomes Alt+S,
			// while Ctrl+S passes through unchanged.
			if (hotKey.length() == 1) {
				hotKey = "Alt+" + hotKey;
			}
			addParameter("hotKey", findString(hotKey));
		}

		if (null != icon) {
			addParameter("icon", findString(icon));
		}

		// Published only after the display check, so the hiding rule is included.
		if (cssStyle != null) {
			addParameter("cssStyle", findString(cssStyle));
		}

		// The sexybutton class is always present: null gives sexybutton and big gives sexybutton
		// big, and the field keeps the prefixed value.
		if (cssClass == null) {
			cssClass = "sexybutton";
		} else {
			cssClass = "sexybutton " + cssClass;
		}
		addParameter("cssClass", findString(cssClass));

		// A blank id gets the prefix tabutton_ and a random number; MIN_VALUE maps to MAX_VALUE
		// because its absolute value stays negative.
		if (id == null || id.length() == 0) {
			int randomInt = RANDOM.nextInt();
			if (randomInt == Integer.MIN_VALUE) {
				randomInt = Integer.MAX_VALUE;
			} else {
				randomInt = Math.abs(randomInt);
			}
			id = "tabutton_" + String.valueOf(randomInt);
			addParameter("id", id);
		}

		// This must follow id generation: a blank name falls back to the id passed through
		// findString, for example tabutton_7 for a generated id.
		if (name == null || "".equals(name)) {
			name = findString(id);
			addParameter("name", name);
		}

	}

	/**
	 * The setters below only store raw attribute text for evaluateExtraParams.
	 */
	@StrutsTagAttribute(name = "url", description = "上传地址，action中需定义File成员变量及getset方法（File数组-多文件）", type = "String")
	public void setUrl(String url) {
		this.url = url;
	}

	@StrutsTagAttribute(name = "name", description = "设置文件name", type = "String")
	public void setName(String name) {
		this.name = name;
	}
	
	@StrutsTagAttribute(name = "multiple", description = "true/false,设置是否为多文件上传，默认为false", type = "Boolean")
	public void setMultiple(String multiple) {
		this.multiple = multiple;
	}
	
	@StrutsTagAttribute(name = "param", description = "设置传入参数，例如{dto[\"userId\"] : \"2323\", dto[\"userName\"] : \"tester\"}", type = "String")
	public void setParam(String param) {
		this.param = param;
	}

	@StrutsTagAttribute(name = "autoSubmit", description = "true/false,设置button是否为自动上传，默认为true，false则需手动调用方法上传", type = "Boolean")
	public void setAutoSubmit(String autoSubmit) {
		this.autoSubmit = autoSubmit;
	}
	
	@StrutsTagAttribute(name="onChange", description="true/false,设置button为toolbar按钮样式，默认为false", type="String")
	public void setOnChange(String onChange) {
		this.onChange = onChange;
	}
	
	@StrutsTagAttribute(name="hotKey", description="true/false,设置button为toolbar按钮样式，默认为false", type="String")
	public void setHotKey(String hotKey) {
		this.hotKey = hotKey;
	}
	
	@StrutsTagAttribute(name="icon", description="按钮图标，默认为icon-save", type="String")
	public void setIcon(String icon) {
		this.icon = icon;
	}
	
	@StrutsTagAttribute(name = "asToolBarItem", description = "true/false,设置button为toolbar按钮样式，默认为false", type = "Boolean")
	public void setAsToolBarItem(String asToolBarItem) {
		this.asToolBarItem = asToolBarItem;
	}
	
	@StrutsTagAttribute(name = "toolTip", description = "鼠标移过提示文本", type = "Boolean", rtexprvalue = true)
	public void setToolTip(String toolTip) {
		this.toolTip = toolTip;
	}

	/**
	 * id, key and disabled are held by the superclass; these overrides delegate to it and add the
	 * tag attribute annotations.
	 */
	@StrutsTagAttribute(name = "id", description = "设置组件id", type = "String")
	public void setId(String id) {
		super.setId(id);
	}
	
	@StrutsTagAttribute(name = "key", description = "设置标题，支持html格式文本", type = "String", rtexprvalue = true)
	public void setKey(String key) {
		super.setKey(key);
	}
	
	@StrutsTagAttribute(name="disabled", description="设置页面初始化的时候改组件不可用，同时表单提交时不会传值到后台", type="String", rtexprvalue=true)
	public void setDisabled(String disabled) {
		super.setDisabled(disabled);
	}

	@StrutsTagAttribute(name = "submitIds", description = "设置需要提交的表单元素id，以逗号分开，暂不支持datagrid及容器id", type = "String", rtexprvalue = true)
	public void setSubmitIds(String submitIds) {
		this.submitIds = submitIds;
	}


	/**
	 * The bpopTip values are stored in inherited fields, and this class's evaluateExtraParams does
	 * not read them.
	 */
	@StrutsTagAttribute(name = "bpopTipMsg", description = "鼠标移过输入对象pop提示文本", type = "String", rtexprvalue = true)
	public void setBpopTipMsg(String bpopTipMsg) {
		this.bpopTipMsg = bpopTipMsg;
	}

	@StrutsTagAttribute(name = "bpopTipWidth", description = "鼠标移过输入对象pop提示文本框的固定宽度，默认自适应大小", type = "String", rtexprvalue = true)
	public void setBpopTipWidth(String bpopTipWidth) {
		this.bpopTipWidth = bpopTipWidth;
	}

	@StrutsTagAttribute(name = "bpopTipHeight", description = "鼠标移过输入对象pop提示文本框的固定高度，默认自适应大小", type = "String", rtexprvalue = true)
	public void setBpopTipHeight(String bpopTipHeight) {
		this.bpopTipHeight = bpopTipHeight;
	}

	@StrutsTagAttribute(name = "bpopTipPosition", description = "鼠标移过输入对象pop提示文本框的默认位置{top,left,right,bottom}，默认top", type = "String", rtexprvalue = true)
	public void setBpopTipPosition(String bpopTipPosition) {
		this.bpopTipPosition = bpopTipPosition;
	}
}
