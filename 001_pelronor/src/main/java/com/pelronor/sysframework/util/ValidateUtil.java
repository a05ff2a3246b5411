/*
 * Validation helper that delegates emptiness checks to StringUtil, with the same rules.
 */
package com.pelronor.sysframework.util;

/**
 * 校验工具
 */
public class ValidateUtil {

	/** null或空串 */
	public static boolean isEmpty(String str) {
		return StringUtil.isEmpty(str);
	}
}
