/*
 * Static lookup of beans by name, from the context Spring hands to the instance declared in it.
 */
package com.pelronor.sysframework.service;

import org.springframework.beans.BeansException;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;

/**
 * 按名称获取Spring上下文中的服务(需在Spring中声明本类)
 */
public class ServiceLocator implements ApplicationContextAware {

	private static ApplicationContext applicationContext;

	@Override
	public void setApplicationContext(ApplicationContext context) throws BeansException {
		// The field is static, so the last context set wins; getService throws
		// NullPointerException until this has run.
		ServiceLocator.applicationContext = context;
	}

	public static Object getService(String name) {
		return applicationContext.getBean(name);
	}
}
