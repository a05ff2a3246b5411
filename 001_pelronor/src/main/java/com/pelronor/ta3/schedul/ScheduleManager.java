package com.pelronor.ta3.schedul;

import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import javax.annotation.Resource;

import org.quartz.CronScheduleBuilder;
import org.quartz.DateBuilder;
import org.quartz.Job;
import org.quartz.JobBuilder;
import org.quartz.JobDetail;
import org.quartz.JobKey;
import org.quartz.Scheduler;
import org.quartz.SchedulerException;
import org.quartz.Trigger;
import org.quartz.TriggerBuilder;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * @description 定时任务管理器(根据任务类型将任务派发给集群调度器或本地调度器，同时支持分别暂停、恢复和删除集群和本地任务。)
 */
public class ScheduleManager {

	private static Logger logger = LoggerFactory.getLogger(ScheduleManager.class);
	/**
	 * Static so the static create can reach them; they stay null until Spring injects a
	 * ScheduleManager instance.
	 */
	private static Scheduler clusterJobScheduler;
	private static Scheduler localJobScheduler;

	

	@Resource(name = "clusterJobScheduler")
	public void setClusterJobScheduler(Scheduler clusterJobScheduler) {
		ScheduleManager.clusterJobScheduler = clusterJobScheduler;
	}

	@Resource(name = "localJobScheduler")
	public void setLocalJobScheduler(Scheduler localJobScheduler) {
		ScheduleManager.localJobScheduler = localJobScheduler;
	}
	/**
	 * 创建定时任务，默认不暂停
	 * @param jobBean 定时任务
	 */
	public static void create(ScheduleJobFactoryBean jobBean) {
		String jobGroup = jobBean.getGroup();
		String jobName = jobBean.getName();
		String cronExp = jobBean.getCron();
		Class<? extends Job> jobClass = jobBean.getJobClass();
		if (jobClass == null) {
			logger.error("Job '{}.{}' Either 'jobClass' or 'jobBean' is required", jobGroup, jobName);
			return;
		}
		logger.info("Job '{}.{}' init.....", jobGroup, jobName);
		ScheduleJobInfo jobInfo = new ScheduleJobInfo();
		jobInfo.setGroup(jobGroup);
		jobInfo.setName(jobName);
		jobInfo.setJobBean(jobBean.getJobBean());
		jobInfo.setJobClass(jobClass);
		// Group and name form the key; a second bean with the same pair replaces the first.
		JobDetail jobDetail = JobBuilder.newJob(jobClass).withIdentity(jobName, jobGroup).build();
		jobDetail.getJobDataMap().put(JobParam.PARAM_JOB_INFO, jobInfo);
		if(jobBean.getParam() != null && !jobBean.getParam().isEmpty()) {
			// Bean params are added after the job info, so a param keyed "job_bean" overwrites it.
			jobDetail.getJobDataMap().putAll(jobBean.getParam());
		}
		Trigger trigger;
		
		// With no cron the job runs once, at the next whole second after now.
		if(cronExp != null && cronExp.length() != 0) {
			CronScheduleBuilder scheduleBuilder = CronScheduleBuilder.cronSchedule(cronExp);
			trigger = TriggerBuilder.newTrigger().withIdentity(jobName, jobGroup)
					.withSchedule(scheduleBuilder).build();
		}else {
			Date runTime = DateBuilder.evenSecondDateAfterNow();
			trigger = TriggerBuilder.newTrigger().withIdentity(jobName, jobGroup)
					.startAt(runTime).build();
		}

		// ClusterJob的子类由集群调度器调度，其余任务由本地调度器调度
		Scheduler scheduler = ClusterJob.class.isAssignableFrom(jobClass) ? clusterJobScheduler
				: localJobScheduler;
		try {
			Set<Trigger> triggersForJob = new HashSet<Trigger>();
            triggersForJob.add(trigger);
            // Passing true replaces an existing job and triggers with the same key, so restarts do
            // not fail on persisted cluster jobs.
            scheduler.scheduleJob(jobDetail, triggersForJob, true);//重新初始化定时任务
			logger.info("Job '{}.{}' inited", jobGroup, jobName);
			// Paused only after scheduling, so a job can fire in the short gap before the pause.
			if(jobBean.isPause()) {
				scheduler.pauseJob(jobDetail.getKey());
				logger.info("Job '{}.{}' paused.....", jobGroup, jobName);
			}
		} catch (SchedulerException e) {
			logger.error("创建定时任务失败[{}.{}]", jobGroup, jobName, e);
		}
	}
	
	/**
	 * The key uses only the name, so only jobs in the default group match; jobs created with a
	 * group are not found.
	 */
	public static void pauseJob(String jobName) {
		// 暂停集群调度器中的任务
		JobKey jobkey = JobKey.jobKey(jobName);
		try {
			clusterJobScheduler.pauseJob(jobkey);
			logger.info("Job '{}' paused.....", jobkey);
		} catch (SchedulerException e) {
			// Failures are only logged at info level, never rethrown.
			logger.info("Job '{}' paused failed.....", jobkey);
		}
	}
	
	public static void pauseJob_local(String jobName) {
		// 暂停本地调度器中的任务
		JobKey jobkey = JobKey.jobKey(jobName);
		try {
			localJobScheduler.pauseJob(jobkey);
			logger.info("Job '{}' paused.....", jobkey);
		} catch (SchedulerException e) {
			logger.info("Job '{}' paused failed.....", jobkey);
		}
	}
	
	/**
	 * 恢复定时任务
	 * 
	 * @param jobName
	 */
	public void resumeJob(String jobName) {
		// 恢复集群调度器中的任务
		JobKey jobkey = JobKey.jobKey(jobName);
		try {
			clusterJobScheduler.resumeJob(jobkey);
			logger.info("Job '{}' resumed.....", jobkey);
		} catch (SchedulerException e) {
			logger.info("Job '{}' resumed failed.....", jobkey);
		}
	}
	
	
	/**
	 * 恢复定时任务
	 * @param jobName
	 */
	public  void resumeJob_local(String jobName) {
		// 恢复本地调度器中的任务
			JobKey jobkey = JobKey.jobKey(jobName);
			try {
				localJobScheduler.resumeJob(jobkey);
				logger.info("Job '{}' resumed.....", jobkey);
			} catch (SchedulerException e) {
				logger.info("Job '{}' resumed failed.....", jobkey);
			}
	}

	/**
	 * Affects every job in the cluster scheduler, not just those created here.
	 */
	public void pauseAll() throws SchedulerException {
		clusterJobScheduler.pauseAll();
	}
	public void pauseAll_local() throws SchedulerException {
		localJobScheduler.pauseAll();
	}

	public void resumeAll() throws SchedulerException {
		clusterJobScheduler.resumeAll();
	}
	public void resumeAll_local() throws SchedulerException {
		localJobScheduler.resumeAll();
	}
	
	/**
	 * 删除定时任务
	 * @param jobName 任务名称
	 */
	public void deleteJob(String jobName) {
		JobKey jobkey = JobKey.jobKey(jobName);
		try {
			clusterJobScheduler.deleteJob(jobkey);
			logger.info("Job '{}' deleted.....", jobkey);
		} catch (SchedulerException e) {
			logger.info("Job '{}' deleted failed.....", jobkey);
		}
	}
	
	
	public void deleteJob_local(String jobName) {
		JobKey jobkey = JobKey.jobKey(jobName);
		try {
			localJobScheduler.deleteJob(jobkey);
			logger.info("Job '{}' deleted.....", jobkey);
		} catch (SchedulerException e) {
			logger.info("Job '{}' deleted failed.....", jobkey);
		}
	}
}
