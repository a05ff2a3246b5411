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
		ScheduleJobInfo jobInfo = (ScheduleJobInfo) context.getMergedJobDataMap().get("job_bean");
		// Both Quartz entry points and this method read the merged map, so trigger data overrides
		// job data; the cast value above is never used here.
		execute(context.getMergedJobDataMap());
	}
	
	/**
	 * 定时任务处理方法
	 * @param parameters
	 */
	public abstract void execute(JobDataMap parameters);
}
