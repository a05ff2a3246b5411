/*
 * Thin fastjson wrappers; getJson and bean2json produce identical output.
 */
package com.pelronor.sysframework.util.json;

import com.alibaba.fastjson.JSON;

/**
 * JSON转换工具(基于fastjson)
 */
public class JSonFactory {

	public static String getJson(Object obj) {
		return JSON.toJSONString(obj);
	}

	public static String bean2json(Object obj) {
		return JSON.toJSONString(obj);
	}

	public static <T> T json2bean(String json, Class<T> clazz) {
		// Malformed text makes fastjson throw its JSONException.
		return JSON.parseObject(json, clazz);
	}
}
