/*
 * Turns one code type's entries from BaseService into a JSON array string, in codevalue order. The
 * level variant adds each entry's parent value. Each call looks up the service again.
 */
package com.pelronor.sysframework.codetable.service;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.pelronor.sysframework.codetable.domain.AppCode;
import com.pelronor.sysframework.service.BaseService;
import com.pelronor.sysframework.service.ServiceLocator;

/**
 * 码表转JSON：[{"id":码值,"name":描述,"py":拼音}]，层级列表另带上级码值"pId"
 */
public class CodeTableLocator {

	private static final CodeTableLocator INSTANCE = new CodeTableLocator();

	public static CodeTableLocator getInstance() {
		return INSTANCE;
	}

	public String getCodeListJson(String type, String org) {
		return toJson(type, org, false);
	}

	public String getCodeLevelListJson(String type, String org) {
		return toJson(type, org, true);
	}

	private String toJson(String type, String org, boolean level) {
		// Needs ServiceLocator to hold a context with a bean named baseService.
		BaseService baseService = (BaseService) ServiceLocator.getService("baseService");
		JSONArray array = new JSONArray();
		for (AppCode code : baseService.getCodeList(type, org)) {
			// An ordered object, so keys come out as id, name, py, pId.
			JSONObject obj = new JSONObject(true);
			obj.put("id", code.getCodeValue());
			obj.put("name", code.getCodeDESC());
			obj.put("py", code.getPy());
			if (level) {
				// fastjson drops null values by default, so an entry with no parent has no pId
				// key.
				obj.put("pId", code.getParentValue());
			}
			array.add(obj);
		}
		return array.toJSONString();
	}
}
