/*
 * Treats null and the zero-length string as empty; whitespace alone is not empty.
 */
package com.pelronor.sysframework.util;

/**
 * 字符串工具
 */
public class StringUtil {

	/** null或空串 */
	public static boolean isEmpty(String str) {
		return str == null || str.length() == 0;
	}
}
