/*
 * Provides the XML for signRecordService: a SignRecordServiceImpl whose signRecordDao property
 * refers to a bean named signRecordDao, so that bean must exist in the container. The XML fixes
 * the id whatever beanName the constructor receives.
 */
package com.pelronor.ta3.sysapp.signrecord.dynamic.bean;

import com.pelronor.core.common.ta3.bean.AbstractDynamicBean;

public class SignRecordServiceDynamicBean extends AbstractDynamicBean {
    
    protected String getBeanXml() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("<bean id=\"signRecordService\"")
                .append(" class=\"com.pelronor.ta3.sysapp.signrecord.service.impl.SignRecordServiceImpl\">")
                .append("<property name=\"signRecordDao\"  ref=\"signRecordDao\" />")
                .append("</bean>");
        return stringBuilder.toString();
    }
    
    public SignRecordServiceDynamicBean(String beanName) {
        super(beanName);
    }
}
