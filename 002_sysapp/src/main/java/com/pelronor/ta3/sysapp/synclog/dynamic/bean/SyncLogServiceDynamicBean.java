/*
 * Defines the bean named syncLogService as a SyncLogServiceImpl, wired by reference to the
 * taskExecutor thread pool and the syncLogExceptionService bean. It uses the name attribute rather
 * than id, and the XML fixes that name whatever beanName the constructor receives.
 */
package com.pelronor.ta3.sysapp.synclog.dynamic.bean;

import com.pelronor.core.common.ta3.bean.AbstractDynamicBean;

public class SyncLogServiceDynamicBean extends AbstractDynamicBean {
    
    public SyncLogServiceDynamicBean(String beanName) {
		super(beanName);
	}



	protected String getBeanXml() {
        StringBuilder stringBuilder = new StringBuilder();
		stringBuilder.append("<bean name=\"syncLogService\" ")
				.append(" class=\"com.pelronor.ta3.sysapp.synclog.service.impl.SyncLogServiceImpl\"  >")
				.append("<property name=\"taskExecutor\" ref=\"taskExecutor\"/>")
				.append(" <property name=\"syncLogExceptionService\" ref=\"syncLogExceptionService\" />")
				.append("</bean>");
		return stringBuilder.toString();
    }
    
}
