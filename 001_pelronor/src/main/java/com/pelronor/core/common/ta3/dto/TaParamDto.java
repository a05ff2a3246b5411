/*
 * Map of named values, filled by BaseController from request parameters, plus the current user,
 * which is held outside the map entries.
 */
package com.pelronor.core.common.ta3.dto;

import java.util.HashMap;

import com.pelronor.core.common.api.dto.UserAccountInfo;

/**
 * 参数传递对象：按名称存放的值及当前登录用户
 */
public class TaParamDto extends HashMap<String, Object> {

	private static final long serialVersionUID = 1L;

	private UserAccountInfo user;

	/** 取字符串值，不存在时为null */
	public String getAsString(String key) {
		Object value = get(key);
		// Uses toString, so an Integer 5 comes back as "5".
		return value == null ? null : value.toString();
	}

	public UserAccountInfo getUser() {
		return user;
	}

	public void setUser(UserAccountInfo user) {
		this.user = user;
	}
}
