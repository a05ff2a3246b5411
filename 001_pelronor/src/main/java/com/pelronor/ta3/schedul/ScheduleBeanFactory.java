/*
 * Hands Quartz its job instances: when the job's data map holds a ScheduleJobInfo with a job bean
 * set, that object is returned as is; otherwise the parent factory builds the job class, which is
 * then autowired.
 */
package com.pelronor.ta3.schedul;

import org.quartz.spi.TriggerFiredBundle;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.config.AutowireCapableBeanFactory;
import org.springframework.scheduling.quartz.SpringBeanJobFactory;

public class ScheduleBeanFactory extends SpringBeanJobFactory {
	
	@Autowired
	private AutowireCapableBeanFactory beanFactory;
	
	@Override
    protected Object  createJobInstance(TriggerFiredBundle bundle) throws Exception {
    	Object jobInstance;
    	if (bundle.getJobDetail().getJobDataMap().containsKey(JobParam.PARAM_JOB_INFO)) {
			ScheduleJobInfo jobInfo = (ScheduleJobInfo) bundle.getJobDetail().getJobDataMap()
					.get(JobParam.PARAM_JOB_INFO);
			if (jobInfo != null && jobInfo.getJobBean() != null) {
				// This path skips autowireBean, so the supplied object keeps only the wiring it
				// already had.
				return jobInfo.getJobBean();
			}
		}
    	jobInstance = super.createJobInstance(bundle);
        beanFactory.autowireBean(jobInstance);  
        return jobInstance;  
    }
}
