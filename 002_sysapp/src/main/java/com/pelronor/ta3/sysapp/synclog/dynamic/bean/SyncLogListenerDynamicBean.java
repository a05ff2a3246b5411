/*
 * Defines syncLogListener as a SyncLogListener whose syncLogService property refers to the
 * syncLogService bean, which SyncLogServiceDynamicBean supplies in the same reader list.
 */
package com.pelronor.ta3.sysapp.synclog.dynamic.bean;

import com.pelronor.core.common.ta3.bean.AbstractDynamicBean;

public class SyncLogListenerDynamicBean extends AbstractDynamicBean {
    
    public SyncLogListenerDynamicBean(String beanName) {
		super(beanName);
	}



	protected String getBeanXml() {
        StringBuilder stringBuilder = new StringBuilder();
		stringBuilder.append("<bean id=\"syncLogListener\" class=\"com.pelronor.ta3.sysapp.synclog.listener.SyncLogListener\">")
				.append("<property name=\"syncLogService\" ref=\"syncLogService\"></property> ")
				.append("</bean>");
		return stringBuilder.toString();
    }
    
}
