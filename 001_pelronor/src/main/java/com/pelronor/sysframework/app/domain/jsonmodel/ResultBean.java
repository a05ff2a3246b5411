/*
 * Per-request result that AjaxView serializes: a success flag, a message, and two mutable maps
 * that callers fill through their getters.
 */
package com.pelronor.sysframework.app.domain.jsonmodel;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * 一次请求的返回结果：字段数据、列表数据和提示信息
 */
public class ResultBean implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Starts as true; a failure must be set explicitly.
	 */
	private boolean success = true;
	private String msg;
	/**
	 * Created eagerly and has no setter, so entries are added through getFieldData and getLists.
	 */
	private Map<String, Object> fieldData = new HashMap<String, Object>();
	private Map<String, Object> lists = new HashMap<String, Object>();

	public boolean isSuccess() {
		return success;
	}

	public void setSuccess(boolean success) {
		this.success = success;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public Map<String, Object> getFieldData() {
		return fieldData;
	}

	public Map<String, Object> getLists() {
		return lists;
	}
}
