/*
 * Reads client details from a servlet request: the caller address (preferring the first forwarded
 * entry), the User-Agent header, and the full URL with its query string.
 */
package com.pelronor.core.app.api.util;

import javax.servlet.http.HttpServletRequest;

/**
 * 请求信息工具
 */
public class WebUtil {

	/** 客户端ip，经代理时取x-forwarded-for中的第一个地址 */
	public static String getClientIp(HttpServletRequest request) {
		String ip = request.getHeader("x-forwarded-for");
		if (ip == null || ip.length() == 0 || "unknown".equalsIgnoreCase(ip)) {
			return request.getRemoteAddr();
		}
		// A header of "x, y" yields "x", with the surrounding spaces trimmed.
		return ip.split(",")[0].trim();
	}

	public static String getUserAgent(HttpServletRequest request) {
		return request.getHeader("User-Agent");
	}

	/** 请求的完整地址(含查询串) */
	public static String getRequestUrl(HttpServletRequest request) {
		String query = request.getQueryString();
		return request.getRequestURL() + (query == null ? "" : "?" + query);
	}
}
