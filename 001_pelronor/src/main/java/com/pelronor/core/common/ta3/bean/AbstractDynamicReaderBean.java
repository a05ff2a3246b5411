/*
 * Registers bean definitions written as XML snippets into the Spring registry before regular beans
 * are instantiated. For each AbstractDynamicBean returned by loadBeans, the snippet is wrapped in
 * a beans root element and parsed into a scratch registry. Each definition found is then copied
 * into the real registry.
 */
package com.pelronor.core.common.ta3.bean;

import java.nio.charset.StandardCharsets;
import java.util.List;

import org.springframework.beans.BeansException;
import org.springframework.beans.factory.config.ConfigurableListableBeanFactory;
import org.springframework.beans.factory.support.BeanDefinitionRegistry;
import org.springframework.beans.factory.support.BeanDefinitionRegistryPostProcessor;
import org.springframework.beans.factory.support.SimpleBeanDefinitionRegistry;
import org.springframework.beans.factory.xml.XmlBeanDefinitionReader;
import org.springframework.core.io.ByteArrayResource;

/**
 * 动态bean读取器：声明在Spring上下文中，将loadBeans()中各动态bean的XML定义以其构造时给定的名称注册到该上下文
 */
public abstract class AbstractDynamicReaderBean implements BeanDefinitionRegistryPostProcessor {

	private static final String BEANS_HEAD = "<beans xmlns=\"http://www.springframework.org/schema/beans\""
			+ " xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xsi:schemaLocation=\"http://www.springframework.org/schema/beans"
			+ " http://www.springframework.org/schema/beans/spring-beans.xsd\">";

	public abstract List<AbstractDynamicBean> loadBeans();

	@Override
	public void postProcessBeanDefinitionRegistry(BeanDefinitionRegistry registry) throws BeansException {
		for (AbstractDynamicBean bean : loadBeans()) {
			// A fresh scratch registry for each snippet keeps the count check below limited to
			// that one snippet.
			SimpleBeanDefinitionRegistry read = new SimpleBeanDefinitionRegistry();
			String xml = BEANS_HEAD + bean.getBeanXml() + "</beans>";
			new XmlBeanDefinitionReader(read).loadBeanDefinitions(new ByteArrayResource(xml.getBytes(StandardCharsets.UTF_8)));
			for (String name : read.getBeanDefinitionNames()) {
				// A snippet yielding exactly one definition is registered under getBeanName(),
				// whatever id the XML gives; with several, each keeps its own XML id.
				registry.registerBeanDefinition(read.getBeanDefinitionCount() == 1 ? bean.getBeanName() : name,
						read.getBeanDefinition(name));
			}
		}
	}

	@Override
	public void postProcessBeanFactory(ConfigurableListableBeanFactory beanFactory) throws BeansException {
	}
}
