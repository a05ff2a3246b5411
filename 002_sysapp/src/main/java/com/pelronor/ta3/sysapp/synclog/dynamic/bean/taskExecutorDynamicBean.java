/*
 * Defines taskExecutor as a Spring ThreadPoolTaskExecutor with 5 core threads, at most 10 threads
 * and a queue of 25 tasks.
 */
package com.pelronor.ta3.sysapp.synclog.dynamic.bean;

import com.pelronor.core.common.ta3.bean.AbstractDynamicBean;

public class taskExecutorDynamicBean extends AbstractDynamicBean {
    
    public taskExecutorDynamicBean(String beanName) {
		super(beanName);
	}

	protected String getBeanXml() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("<bean id=\"taskExecutor\"")
                .append(" class=\"org.springframework.scheduling.concurrent.ThreadPoolTaskExecutor\">")
                .append("<property name=\"corePoolSize\" value=\"5\" />")
                .append("<property name=\"maxPoolSize\" value=\"10\" />")
                .append("<property name=\"queueCapacity\" value=\"25\" />")
                .append("</bean>");
        return stringBuilder.toString();
    }
    
}
