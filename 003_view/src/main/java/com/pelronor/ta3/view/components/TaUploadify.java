/*
 * A Struts 2 UI component for an uploadify-style file upload tag. The setters store each tag
 * attribute as the raw string written in the page. evaluateExtraParams, which runs after they are
 * set, evaluates each non-null attribute through findString and adds the result as a template
 * parameter under the same name. Several attributes pass only when they match an allowed literal,
 * and height and width lose a trailing "px". The current session id is always added, and the
 * "tauploadify" template renders the widget from the parameters.
 */
package com.pelronor.ta3.view.components;

import com.opensymphony.xwork2.util.ValueStack;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts2.views.annotations.StrutsTag;
import org.apache.struts2.views.annotations.StrutsTagAttribute;

/**
 * Registers the tag as "uploadify" with its JSP tag class; empty body content means the tag takes
 * no nested body.
 */
@StrutsTag(name = "uploadify", tldTagClass = "com.pelronor.ta3.view.tag.TaUploadifyTag", description = "文件上传", tldBodyContent = "empty")
public class TaUploadify extends AbstractInputElement {
	/**
	 * Template name returned by getDefaultTemplate; it must match the template file the renderer
	 * looks up.
	 */
	public static final String TEMPLATE = "tauploadify";
	public static final String COMPONENT_NAME = TaUploadify.class.getName();

	/**
	 * Every attribute field holds the unevaluated tag text; null means the attribute was omitted,
	 * and evaluateExtraParams then adds no parameter for it, leaving the default to the template.
	 */
	protected String formData;
	protected String url;
	protected String auto;
	protected String method;
	protected String multi;
	protected String buttonText;
	protected String fileSizeLimit;
	protected String progressData;
	protected String buttonCursor;
	protected String fileTypeExts;
	protected String uploadLimit;
	protected String height;
	protected String width;
	protected String buttonClass;
	protected String buttonImage;
	protected String removeCompleted;
	protected String removeTimeout;
	protected String uploadClass;
	protected String queueSizeLimit;
	protected String fileQueueClass;
    protected String icon_up;
    protected String icon_cancel;
    protected String upAndcancelButton;
    protected String uploadFilenames;
    protected String onUploadSuccess;
    protected String onUploadError;
    protected String filenameKey;
    protected String inputWidth;

	/**
	 * The request passed to the parent is used later to read the session id.
	 */
	public TaUploadify(ValueStack stack, HttpServletRequest request,
			HttpServletResponse response) {
		super(stack, request, response);
	}
	protected String getDefaultTemplate() {
		return TEMPLATE;
	}

	/**
	 * Calls the parent first so its common input parameters are set, then adds this tag's
	 * parameters; each block skips attributes that are still null.
	 */
	public void evaluateExtraParams() {
		super.evaluateExtraParams();

		if (null != id) {
			this.addParameter("id", findString(id));
		}
		if (null != key) {
			this.addParameter("key", findString(key));
		}
		if (null != url) {
			this.addParameter("url", findString(url));
		}
		if (null != formData) {
			this.addParameter("formData", findString(formData));
		}
		// The check runs on the raw attribute text, not the evaluated value, and is
		// case-sensitive: auto="true" passes, while auto="TRUE" or an expression like "%{flag}" is
		// dropped even if it would evaluate to true.
		if (null != auto && ("true".equals(auto) || "false".equals(auto))) {
			this.addParameter("auto", findString(auto));
		}
		// Only lowercase literals pass, so method="POST" adds nothing and the template's default
		// applies.
		if (null != method && ("post".equals(method) || "get".equals(method))) {
			this.addParameter("method", findString(method));
		}
		// Same literal-only rule as auto: anything other than exactly "true" or "false" is
		// ignored.
		if (null != multi && ("true".equals(multi) || "false".equals(multi))) {
			this.addParameter("multi", findString(multi));
		}
		if (null != buttonText) {
			this.addParameter("buttonText", findString(buttonText));
		}
		if (null != fileSizeLimit) {
			this.addParameter("fileSizeLimit", findString(fileSizeLimit));
		}
        // progressData must be the literal "speed" or "percentage"; other text adds no parameter.
        if(null != progressData&&("speed".equals(progressData)||"percentage".equals(progressData))){
            this.addParameter("progressData", findString(progressData));
        }
        // buttonCursor must be the literal "hand" or "arrow"; other cursor names are silently
        // dropped.
        if(null != buttonCursor&&("hand".equals(buttonCursor)||"arrow".equals(buttonCursor))){
            this.addParameter("buttonCursor", findString(buttonCursor));
        }
        if(null != fileTypeExts){
            this.addParameter("fileTypeExts", findString(fileTypeExts));
        }
        if(null != uploadLimit){
            this.addParameter("uploadLimit", findString(uploadLimit));
        }
        if(null != height){
        	// The evaluated value is cut at the first "px" when it ends with "px": "30px" gives
        	// indexOf 2 and becomes "30", while "30" passes unchanged, so the template always
        	// receives a bare number.
        	String s = findString(height); 
        	if(s.endsWith("px")){
        		s = s.substring(0, s.indexOf("px"));
        	}
            this.addParameter("height", s);
        }
        if(null != width){
        	// Same trimming as height: "130px" becomes "130", and "100" stays "100".
        	String s = findString(width); 
        	if(s.endsWith("px")){
        		s = s.substring(0, s.indexOf("px"));
        	}
            this.addParameter("width", s);
        }
        if(null != buttonClass){
            this.addParameter("buttonClass", findString(buttonClass));
        }
        if(null != buttonImage){
            this.addParameter("buttonImage", findString(buttonImage));
        }
        // removeCompleted passes only as the literal "true" or "false".
        if(null != removeCompleted&&("true".equals(removeCompleted)||"false".equals(removeCompleted))){
            this.addParameter("removeCompleted", findString(removeCompleted));
        }
        if(null != removeTimeout){
            this.addParameter("removeTimeout", findString(removeTimeout));
        }
        if(null != uploadClass){
            this.addParameter("uploadClass", findString(uploadClass));
        }
        if(null != queueSizeLimit){
            this.addParameter("queueSizeLimit", findString(queueSizeLimit));
        }
        if(null != fileQueueClass){
            this.addParameter("fileQueueClass", findString(fileQueueClass));
        }
        if(null != icon_up){
            this.addParameter("icon_up", findString(icon_up));
        }
        if(null != icon_cancel){
            this.addParameter("icon_cancel", findString(icon_cancel));
        }
        // Only the literal "true" passes; "false", any other text and omission all leave the
        // parameter absent, which the template treats the same way.
        if(null != upAndcancelButton&&"true".equals(upAndcancelButton)){
            this.addParameter("upAndcancelButton", findString(upAndcancelButton));
        }
        // Same rule as upAndcancelButton: the parameter exists only for the literal "true".
        if(null != uploadFilenames&&"true".equals(uploadFilenames)){
            this.addParameter("uploadFilenames", findString(uploadFilenames));
        }
        if(null != onUploadSuccess){
            this.addParameter("onUploadSuccess", findString(onUploadSuccess));
        }
        if(null != onUploadError){
            this.addParameter("onUploadError", findString(onUploadError));
        }
        if(null != filenameKey){
            this.addParameter("filenameKey", findString(filenameKey));
        }
        
        // Added unconditionally, without a null check on an attribute. getSession() with no
        // argument creates a session if none exists, so every render of this tag ties the request
        // to a session.
        this.addParameter("sessionId", request.getSession().getId());
        
        // Unlike height and width, inputWidth is passed without trimming, so units such as "50%"
        // or "100px" reach the template intact.
        if(null != inputWidth){
        	this.addParameter("inputWidth", findString(inputWidth));
        }
	}

	/**
	 * Overrides the parent setter only to attach tag metadata marking id as required; the value is
	 * stored raw and evaluated later.
	 */
	@Override
	@StrutsTagAttribute(name = "id", description = "id，必填，唯一", type = "String", required = true,rtexprvalue=true)
	public void setId(String id) {
		this.id = id;
	}
	/**
	 * Overrides the parent setter to describe key as the component's label in the tag metadata.
	 */
	@Override
	@StrutsTagAttribute(name="key",description="组件的label标签",type="String", rtexprvalue = true)
	public void setKey(String key) {
		this.key = key;
	}
	/**
	 * Stored as one string; the comma-separated field list is evaluated but not split here.
	 */
	@StrutsTagAttribute(name = "formData", description = "需要传递到后台的字段id，例如：formData=\"aac001,aac002\",字段之间用半角逗号隔开", type = "String", rtexprvalue = true)
	public void setFormData(String formData) {
		this.formData = formData;
	}

	/**
	 * Marked required in the tag metadata, but evaluateExtraParams only adds it when non-null.
	 */
	@StrutsTagAttribute(name = "url", description = "url地址，必填，namespace+action+method，例如url=\"demo/fileupload/fileuploadAction!upload.do\"", type = "String", required = true, rtexprvalue = true)
	public void setUrl(String url) {
		this.url = url;
	}

	/**
	 * Any string is accepted here; filtering to "true"/"false" happens in evaluateExtraParams.
	 */
	@StrutsTagAttribute(name = "auto", type = "String", description = "true/false,表示选择文件后是否自动提交，默认true，表示自动提交", rtexprvalue = true)
	public void setAuto(String auto) {
		this.auto = auto;
	}

	@StrutsTagAttribute(name = "method", type = "String", description = "post/get,提交方式，默认post", rtexprvalue = true)
	public void setMethod(String method) {
		this.method = method;
	}

	@StrutsTagAttribute(name = "multi", description = "true/false,是否允许多文件上传，默认true,表示可以多文件上传", type = "String", rtexprvalue = true)
	public void setMulti(String multi) {
		this.multi = multi;
	}

    @StrutsTagAttribute(description = "按钮的文本，默认\"选择文件\"", name = "buttonText", type = "String", rtexprvalue = true)
    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }
	/**
	 * Stored as text and passed unparsed, so units like "500KB" are left for the client widget to
	 * interpret.
	 */
	@StrutsTagAttribute(name = "fileSizeLimit", description = "限制文件上传大小，可以设置成\"KB,MB,GB\"，默认\"10MB\",例如：fileSizeLimit=\"500KB\"", type = "String", rtexprvalue = true)
	public void setFileSizeLimit(String fileSizeLimit) {
		this.fileSizeLimit = fileSizeLimit;
	}

    @StrutsTagAttribute(description = "设置文件上传时显示的数据，有两个选择：'上传速度'或者'百分比'，分别对应'speed'和'percentage'", name = "progressData", type = "String", rtexprvalue = true)
    public void setProgressData(String progressData) {
        this.progressData = progressData;
    }

    @StrutsTagAttribute(description = "hand/arrow鼠标移入按钮时的样式，默认hand", name = "buttonCursor", type = "String",rtexprvalue=true)
    public void setButtonCursor(String buttonCursor) {
        this.buttonCursor = buttonCursor;
    }

    @StrutsTagAttribute(description = "限制文件上传类型，例如：fileTypeExts=\"*.jpg;*.png\",表示只允许上传jpg,png为后缀的文件，默认不限制", name = "fileTypeExts", type = "String",rtexprvalue=true)
    public void setFileTypeExts(String fileTypeExts) {
        this.fileTypeExts = fileTypeExts;
    }

    /**
     * Passed as text; no numeric check is made, so a non-numeric value reaches the template
     * unchanged.
     */
    @StrutsTagAttribute(description = "设置一次性最多上传多少个文件,例如：uploadLimit=\"10\"，表示一次性最多上传10个文件，默认999", name = "uploadLimit", type = "String", rtexprvalue = true)
    public void setUploadLimit(String uploadLimit) {
        this.uploadLimit = uploadLimit;
    }

    /**
     * May include a "px" suffix, which evaluateExtraParams strips before passing the value on.
     */
    @StrutsTagAttribute(description = "设置按钮的高度,例如：height=\"30\",默认为20", name = "height", type = "String", rtexprvalue = true)
    public void setHeight(String height) {
        this.height = height;
    }

    /**
     * May include a "px" suffix, which evaluateExtraParams strips before passing the value on.
     */
    @StrutsTagAttribute(description = "设置按钮的宽度,例如：width=\"130\",默认为100", name = "width", type = "String", rtexprvalue = true)
    public void setWidth(String width) {
        this.width = width;
    }

    @StrutsTagAttribute(description = "自定义按钮样式,是一个class，例如:buttonClass=\"bClass\"", name = "buttonClass", type = "String", rtexprvalue = true)
    public void setButtonClass(String buttonClass) {
        this.buttonClass = buttonClass;
    }

    @StrutsTagAttribute(description = "设置按钮背景图片路径,例如:buttonImage=\"../upload/a.png\"", name = "buttonImage", type = "String", rtexprvalue = true)
    public void setButtonImage(String buttonImage) {
        this.buttonImage = buttonImage;
    }

    @StrutsTagAttribute(description = "true/false,表示在上传完成后是否删除队列中的对应元素。默认是True，即上传完成后就看不到上传文件进度条了", name = "removeCompleted", type = "String",rtexprvalue=true)
    public void setRemoveCompleted(String removeCompleted) {
        this.removeCompleted = removeCompleted;
    }

    /**
     * Passed as text without a numeric check.
     */
    @StrutsTagAttribute(description = "表示上传完成后多久删除队列中的进度条，例如：removeTimeout=\"10\",默认为3，即3秒", name = "removeTimeout", type = "String", rtexprvalue = true)
    public void setRemoveTimeout(String removeTimeout) {
        this.removeTimeout = removeTimeout;
    }

    @StrutsTagAttribute(description = "自定义上传和取消上传按钮的样式，是一个class，例如uploadClass=\"upAndcancelClass\"", name = "uploadClass", type = "String", rtexprvalue = true)
    public void setUploadClass(String uploadClass) {
        this.uploadClass = uploadClass;
    }

    @StrutsTagAttribute(description = "设置上传队列中最多所能容纳的文件", name = "queueSizeLimit", type = "String", rtexprvalue = true)
    public void setQueueSizeLimit(String queueSizeLimit) {
        this.queueSizeLimit = queueSizeLimit;
    }

    @StrutsTagAttribute(description = "自定义上传队列的样式，是一个class，例如：fileQueueClass=\"queueClass\"", name = "fileQueueClass", type = "String", rtexprvalue = true)
    public void setFileQueueClass(String fileQueueClass) {
    	this.fileQueueClass = fileQueueClass;
    }
    
    @StrutsTagAttribute(description = "上传按钮的icon，默认为icon-save，例如：icon_up=\"icon-add\"", name = "icon_up", type = "String", rtexprvalue = true)
    public void setIcon_up(String icon_up) {
    	this.icon_up = icon_up;
    }
    
    @StrutsTagAttribute(description = "取消按钮的icon，默认为icon-remove，例如：icon_cancel=\"icon-cancel\"", name = "icon_cancel", type = "String", rtexprvalue = true)
    public void setIcon_cancel(String icon_cancel) {
    	this.icon_cancel = icon_cancel;
    }
    
    /**
     * When this is not "true", the page must supply its own buttons that call the widget's upload
     * and cancel methods, as the description shows.
     */
    @StrutsTagAttribute(description = "true/false,是否需要组件默认的上传和取消上传按钮，当设置成true的时候，表示需要。默认false，不需要，这个时候需要自己创建上传或者取消按钮，例如创建上传ta:button，onClick=\"jQuery('#上传组件的id').uploadify('upload','*')\",取消上传ta:button,onClick=\"jQuery('#上传组件的id').uploadify('cancel','*')\"", name = "upAndcancelButton", type = "String", rtexprvalue = true)
    public void setUpAndcancelButton(String upAndcancelButton) {
    	this.upAndcancelButton = upAndcancelButton;
    }
    
    /**
     * Only the literal "true" enables the read-only filename box; other values are dropped in
     * evaluateExtraParams.
     */
    @StrutsTagAttribute(description = "true/false,是否在上传按钮前面显示上传文件名的只读输入框，默认false,表示不显示,在后台以getDto().getAsString(\"upload_filename\")的形式获取", name = "uploadFilenames", type = "String", rtexprvalue = true)
    public void setUploadFilenames(String uploadFilenames) {
    	this.uploadFilenames = uploadFilenames;
    }
    
    /**
     * Holds a JavaScript function name, not code; the template is left to bind it as the per-file
     * success callback.
     */
    @StrutsTagAttribute(description = "成功上传的回调函数，每上传成功一个，都会回调，例如：onUploadSuccess=\"onUsuccess\",在js里面function onUsuccess(file, data, response){},file,data,response是三个默认参数", name = "onUploadSuccess", type = "String", rtexprvalue = true)
    public void setOnUploadSuccess(String onUploadSuccess) {
    	this.onUploadSuccess = onUploadSuccess;
    }
    
    /**
     * Holds a JavaScript function name for the per-failure callback, passed through unchanged.
     */
    @StrutsTagAttribute(description = "上传失败的回调函数，每上传失败一次，都会回调，例如：onUploadError=\"onUerror\",在js里面function onUerror(file, errorCode, errorMsg, errorString){},file, errorCode, errorMsg, errorString是四个默认参数", name = "onUploadError", type = "String", rtexprvalue = true)
    public void setOnUploadError(String onUploadError) {
    	this.onUploadError = onUploadError;
    }
    
    /**
     * Passed unchanged to the template; any non-null value is accepted.
     */
    @StrutsTagAttribute(description = "上传文件名的key", name = "filenameKey", type = "String", rtexprvalue = true)
    public void setFilenameKey(String filenameKey) {
    	this.filenameKey = filenameKey;
    }

    /**
     * Accepts either a percentage or a pixel width, because evaluateExtraParams does not strip
     * units from this attribute.
     */
    @StrutsTagAttribute(description = "定义只读文件名框的宽度，比如:inputWidth=\"50%\"，默认40%；也可以定义成px,例如：inputWidth=\"100px\"", name = "inputWidth", type = "String", rtexprvalue = true)
    public void setInputWidth(String inputWidth) {
    	this.inputWidth = inputWidth;
    }
    
}
