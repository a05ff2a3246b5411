/*
 * Runs once Spring has set its injected fields, collects every ScheduleJobFactoryBean in the
 * application context and passes each to ScheduleManager.create, which builds and registers its
 * job. It relies on ScheduleManager's static schedulers having been injected first.
 */
package com.pelronor.ta3.schedul;

import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.InitializingBean;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.config.AutowireCapableBeanFactory;
import org.springframework.context.ApplicationContext;

/**
 * @description 定时任务配置
 */
public class ScheduleJobConfig implements InitializingBean {

	private static Logger logger = LoggerFactory.getLogger(ScheduleJobConfig.class);
    
    @Autowired
	private ApplicationContext applicationContext;
    @Autowired
	private AutowireCapableBeanFactory beanFactory;

    @Override
    public void afterPropertiesSet() throws Exception {
        // 初始化任务调度配置
        Map<String, ScheduleJobFactoryBean> jobbeans = applicationContext.getBeansOfType(ScheduleJobFactoryBean.class);
        // An empty map means no job beans are defined, so nothing gets scheduled.
        if (jobbeans != null && !jobbeans.isEmpty()) {
            for (ScheduleJobFactoryBean job : jobbeans.values()) {
            	ScheduleManager.create(job);
            }
        }
    }
}
