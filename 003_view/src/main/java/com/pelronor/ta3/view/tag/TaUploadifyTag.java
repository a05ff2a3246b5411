/*
 * Struts JSP tag handler for an upload widget: the container calls the setters with each attribute
 * string from the page, getBean builds a TaUploadify component for the current value stack and
 * request, and populateParams then copies every stored string onto that component unchanged. The
 * tag also keeps a per-request flag so the component can tell the first such widget on a page from
 * later ones. Struts calls getBean before populateParams, which depends on this.component already
 * holding the TaUploadify.
 */
package com.pelronor.ta3.view.tag;

import com.opensymphony.xwork2.util.ValueStack;
import com.pelronor.ta3.view.components.TaUploadify;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts2.components.Component;

public class TaUploadifyTag extends AbstractInputElementTag {
	private static final long serialVersionUID = -477374377295451248L;
	/**
	 * Raw attribute strings exactly as written in the page; none is parsed or checked here, and an
	 * attribute left out of the tag stays null and is passed on as null.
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
	 * Marks in the request whether this is the first upload tag rendered in it. The first call
	 * finds no "_uploadifyUI" attribute and stores "true", and every later call in the same
	 * request overwrites it with "false", so three tags on one page see "true", "false", "false".
	 * Each call returns a fresh component bound to the given stack, request and response.
	 */
	public Component getBean(ValueStack stack, HttpServletRequest req, HttpServletResponse res) {
		Object attr=req.getAttribute("_uploadifyUI");
		if(null==attr){
			req.setAttribute("_uploadifyUI", "true");
		}else{
			req.setAttribute("_uploadifyUI", "false");
		}
		return new TaUploadify(stack, req, res);
	}

	/**
	 * Runs super.populateParams first so the inherited input-element settings are applied; the
	 * cast then relies on getBean having created a TaUploadify, and any other component type would
	 * make it throw ClassCastException.
	 */
	protected void populateParams() {
		super.populateParams();
		TaUploadify uploadify = (TaUploadify) this.component;
		// id and key are inherited fields, set again here on the component alongside the
		// upload-specific values.
		uploadify.setId(id);
		uploadify.setKey(key);
		uploadify.setFormData(formData);
		uploadify.setUrl(url);
		uploadify.setAuto(auto);
		uploadify.setMethod(method);
		uploadify.setMulti(multi);
		uploadify.setButtonText(buttonText);
		uploadify.setFileSizeLimit(fileSizeLimit);
		uploadify.setProgressData(progressData);
		uploadify.setButtonCursor(buttonCursor);
		uploadify.setFileTypeExts(fileTypeExts);
		uploadify.setUploadLimit(uploadLimit);
		uploadify.setHeight(height);
		uploadify.setWidth(width);
		uploadify.setButtonClass(buttonClass);
		uploadify.setButtonImage(buttonImage);
		uploadify.setRemoveCompleted(removeCompleted);
		uploadify.setRemoveTimeout(removeTimeout);
		uploadify.setUploadClass(uploadClass);
		uploadify.setQueueSizeLimit(queueSizeLimit);
		uploadify.setFileQueueClass(fileQueueClass);
		uploadify.setIcon_up(icon_up);
		uploadify.setIcon_cancel(icon_cancel);
		uploadify.setUpAndcancelButton(upAndcancelButton);
		uploadify.setUploadFilenames(uploadFilenames);
		uploadify.setOnUploadSuccess(onUploadSuccess);
		uploadify.setOnUploadError(onUploadError);
		uploadify.setFilenameKey(filenameKey);
		uploadify.setInputWidth(inputWidth);
	}

	/**
	 * Each setter only stores its value for populateParams; the tag container calls them by
	 * attribute name before rendering.
	 */
	public void setId(String id) {
		this.id = id;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public void setFormData(String formData) {
		this.formData = formData;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public void setAuto(String auto) {
		this.auto = auto;
	}

	public void setMethod(String method) {
		this.method = method;
	}

	public void setMulti(String multi) {
		this.multi = multi;
	}

	public void setButtonText(String buttonText) {
		this.buttonText = buttonText;
	}

	public void setFileSizeLimit(String fileSizeLimit) {
		this.fileSizeLimit = fileSizeLimit;
	}

	public void setProgressData(String progressData) {
		this.progressData = progressData;
	}

	public void setButtonCursor(String buttonCursor) {
		this.buttonCursor = buttonCursor;
	}

	public void setFileTypeExts(String fileTypeExts) {
		this.fileTypeExts = fileTypeExts;
	}

	public void setUploadLimit(String uploadLimit) {
		this.uploadLimit = uploadLimit;
	}

	public void setHeight(String height) {
		this.height = height;
	}

	public void setWidth(String width) {
		this.width = width;
	}

	public void setButtonClass(String buttonClass) {
		this.buttonClass = buttonClass;
	}

	public void setButtonImage(String buttonImage) {
		this.buttonImage = buttonImage;
	}

	public void setRemoveCompleted(String removeCompleted) {
		this.removeCompleted = removeCompleted;
	}

	public void setRemoveTimeout(String removeTimeout) {
		this.removeTimeout = removeTimeout;
	}

	public void setUploadClass(String uploadClass) {
		this.uploadClass = uploadClass;
	}

	public void setQueueSizeLimit(String queueSizeLimit) {
		this.queueSizeLimit = queueSizeLimit;
	}

	public void setFileQueueClass(String fileQueueClass) {
		this.fileQueueClass = fileQueueClass;
	}

	public void setIcon_up(String icon_up) {
		this.icon_up = icon_up;
	}

	public void setIcon_cancel(String icon_cancel) {
		this.icon_cancel = icon_cancel;
	}

	public void setUpAndcancelButton(String upAndcancelButton) {
		this.upAndcancelButton = upAndcancelButton;
	}

	public void setUploadFilenames(String uploadFilenames) {
		this.uploadFilenames = uploadFilenames;
	}

	public void setOnUploadSuccess(String onUploadSuccess) {
		this.onUploadSuccess = onUploadSuccess;
	}

	public void setOnUploadError(String onUploadError) {
		this.onUploadError = onUploadError;
	}

	public void setFilenameKey(String filenameKey) {
		this.filenameKey = filenameKey;
	}

	public void setInputWidth(String inputWidth) {
		this.inputWidth = inputWidth;
	}
}
