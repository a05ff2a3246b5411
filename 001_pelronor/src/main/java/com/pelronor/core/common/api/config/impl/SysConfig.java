/*
 * Looks up string and integer settings. A JVM system property wins over the classpath
 * sysconfig.properties, and the caller's default applies when neither has the key.
 */
package com.pelronor.core.common.api.config.impl;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * 系统配置：读取类路径下的sysconfig.properties，同名系统属性优先；没有该项时返回调用方给的默认值
 */
public class SysConfig {

	private static final Properties PROPS = new Properties();

	static {
		InputStream in = SysConfig.class.getClassLoader().getResourceAsStream("sysconfig.properties");
		// A missing file is not an error; only system properties and defaults then apply.
		if (in != null) {
			try {
				PROPS.load(in);
				in.close();
			} catch (IOException e) {
				throw new IllegalStateException("读取sysconfig.properties失败", e);
			}
		}
	}

	public static String getSysConfig(String key, String defaultValue) {
		return System.getProperty(key, PROPS.getProperty(key, defaultValue));
	}

	public static int getSysConfigToInteger(String key, int defaultValue) {
		String value = getSysConfig(key, null);
		// " 30 " gives 30; null or blank gives the default; non-numeric text throws
		// NumberFormatException.
		return value == null || value.trim().length() == 0 ? defaultValue : Integer.parseInt(value.trim());
	}
}
