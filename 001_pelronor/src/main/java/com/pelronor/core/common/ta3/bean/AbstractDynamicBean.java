/*
 * Names one bean and supplies its Spring XML bean element, which AbstractDynamicReaderBean parses
 * and registers.
 */
package com.pelronor.core.common.ta3.bean;

/**
 * 动态bean：以Spring XML(一个bean元素)给出的bean定义，由AbstractDynamicReaderBean注册
 */
public abstract class AbstractDynamicBean {

	private String beanName;

	public AbstractDynamicBean(String beanName) {
		this.beanName = beanName;
	}

	public String getBeanName() {
		return beanName;
	}

	protected abstract String getBeanXml();
}
