/*
 * Defines syncLogExceptionService as a bean that inherits from the transactionProxy parent
 * definition. Its target is an inner SyncLogExceptionServiceImpl with no id of its own, whose
 * taserverexceptionlogDao property refers to a bean of that name. The XML fixes the id regardless
 * of beanName.
 */
package com.pelronor.ta3.sysapp.synclog.dynamic.bean;

import com.pelronor.core.common.ta3.bean.AbstractDynamicBean;

public class SyncLogExceptionServiceDynamicBean extends AbstractDynamicBean {
    
    public SyncLogExceptionServiceDynamicBean(String beanName) {
		super(beanName);
	}



	protected String getBeanXml() {
        StringBuilder stringBuilder = new StringBuilder();
		stringBuilder.append("<bean id=\"syncLogExceptionService\" parent=\"transactionProxy\">")
				.append("<property name=\"target\">")
				.append("<bean class=\"com.pelronor.ta3.sysapp.synclog.service.impl.SyncLogExceptionServiceImpl\">")
				.append("<property name=\"taserverexceptionlogDao\" ref=\"taserverexceptionlogDao\"></property>")
				.append("</bean>")
				.append("</property>")
				.append("</bean>");
		return stringBuilder.toString();
    }
    
}
