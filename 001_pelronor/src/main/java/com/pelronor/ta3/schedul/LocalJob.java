package com.pelronor.ta3.schedul;

import org.quartz.Job;
import org.quartz.JobDataMap;
import org.quartz.JobExecutionContext;
import org.quartz.JobExecutionException;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class LocalJob implements Job {
	
	private Logger logger = LoggerFactory.getLogger(Job.class);

	/**
	 * 执行定时任务
	 */
	@Override
	public void execute(JobExecutionContext context) throws JobExecutionException {
		// The merged map is passed on, so trigger data overrides job data.
		execute(context.getMergedJobDataMap());
	}
	
	/**
	 * 定时任务处理方法
	 * @param parameters
	 */
	public abstract void execute(JobDataMap parameters);
}
