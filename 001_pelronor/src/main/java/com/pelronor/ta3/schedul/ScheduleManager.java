/*
 * Registers Quartz jobs described by ScheduleJobFactoryBean objects and controls them afterwards.
 * create builds a JobDetail that carries a ScheduleJobInfo plus any extra parameters, adds a cron
 * or one-shot trigger, and sends both to the cluster scheduler when the job class extends
 * ClusterJob, otherwise to the local one. The two schedulers are static fields filled through
 * instance setters, so the static methods work only after the container has injected a
 * ScheduleManager bean. Pause, resume and delete come in pairs: the plain name acts on the cluster
 * scheduler, the _local name on the local one, and each finds the job by name alone.
 */
package com.pelronor.ta3.schedul;

import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import javax.annotation.Resource;

import org.quartz.CronExpression;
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
import org.quartz.impl.matchers.GroupMatcher;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * @description 定时任务管理器(根据任务类型将任务派发给集群调度器或本地调度器，同时支持分别暂停、恢复和删除集群和本地任务。)
 */
public class ScheduleManager {

	private static Logger logger = LoggerFactory.getLogger(ScheduleManager.class);
	private static Scheduler clusterJobScheduler;
	private static Scheduler localJobScheduler;

	

	/**
	 * Container injection writes the static field, so one injected instance makes this scheduler
	 * visible to the static create and pauseJob methods.
	 */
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
		// Without a job class the job is only logged and skipped; nothing is scheduled.
		if (jobClass == null) {
			logger.error("Job '{}.{}' Either 'jobClass' or 'jobBean' is required", jobGroup, jobName);
			return;
		}
		logger.info("Job '{}.{}' init.....", jobGroup, jobName);
		// Stored under PARAM_JOB_INFO so that ScheduleBeanFactory can give Quartz the prepared
		// jobBean instead of building a new instance.
		ScheduleJobInfo jobInfo = new ScheduleJobInfo();
		jobInfo.setGroup(jobGroup);
		jobInfo.setName(jobName);
		jobInfo.setJobBean(jobBean.getJobBean());
		jobInfo.setJobClass(jobClass);
		JobDetail jobDetail = JobBuilder.newJob(jobClass).withIdentity(jobName, jobGroup).build();
		jobDetail.getJobDataMap().put(JobParam.PARAM_JOB_INFO, jobInfo);
		if(jobBean.getParam() != null && !jobBean.getParam().isEmpty()) {
			// Added after the job info, so a parameter keyed "job_bean" would replace it.
			jobDetail.getJobDataMap().putAll(jobBean.getParam());
		}
		Trigger trigger;
		
		// A null or empty cron gives a single-run trigger instead.
		if(cronExp != null && cronExp.length() != 0) {
			// An invalid expression is logged and the job is not registered.
			if (!CronExpression.isValidExpression(cronExp)) {
				logger.error("Job '{}.{}' invalid cron expression '{}'", jobGroup, jobName, cronExp);
				return;
			}
			CronScheduleBuilder scheduleBuilder = CronScheduleBuilder.cronSchedule(cronExp);
			trigger = TriggerBuilder.newTrigger().withIdentity(jobName, jobGroup)
					.withSchedule(scheduleBuilder).build();
		}else {
			// Rounds up to the next whole second, e.g. 12.300 s past the minute becomes 13.000 s;
			// with no schedule set, the trigger fires once at that time.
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
            // The true flag replaces any job and triggers already under the same key, so calling
            // create again for a name and group updates it instead of failing.
            scheduler.scheduleJob(jobDetail, triggersForJob, true);//重新初始化定时任务
			logger.info("Job '{}.{}' inited", jobGroup, jobName);
			// Pausing comes after scheduling because the job must exist in the scheduler before
			// its triggers can be paused.
			if(jobBean.isPause()) {
				scheduler.pauseJob(jobDetail.getKey());
				logger.info("Job '{}.{}' paused.....", jobGroup, jobName);
			}
		} catch (SchedulerException e) {
			// Errors are logged and swallowed here, so callers of create see no failure, unlike
			// the pause, resume and delete methods.
			logger.error("创建定时任务失败[{}.{}]", jobGroup, jobName, e);
		}
	}
	
	/**
	 * 按任务名称在调度器的所有分组中查找任务(创建时可带分组)，找不到时取默认分组
	 */
	private static JobKey jobKey(Scheduler scheduler, String jobName) throws SchedulerException {
		// Returns the first key with a matching name in any group, whichever the scheduler lists
		// first; with no match the key falls in Quartz's default group.
		for (JobKey key : scheduler.getJobKeys(GroupMatcher.<JobKey>anyGroup())) {
			if (key.getName().equals(jobName)) {
				return key;
			}
		}
		return JobKey.jobKey(jobName);
	}

	/**
	 * 暂停定时任务(按名称查找，任意分组)，失败时抛出
	 */
	public static void pauseJob(String jobName) throws SchedulerException {
		// 暂停集群调度器中的任务
		JobKey jobkey = JobKey.jobKey(jobName);
		try {
			// The key is set before the try so that the catch block can still log a name when the
			// lookup itself throws.
			jobkey = jobKey(clusterJobScheduler, jobName);
			clusterJobScheduler.pauseJob(jobkey);
			logger.info("Job '{}' paused.....", jobkey);
		} catch (SchedulerException e) {
			logger.info("Job '{}' paused failed.....", jobkey);
			throw e;
		}
	}
	
	public static void pauseJob_local(String jobName) throws SchedulerException {
		// 暂停本地调度器中的任务
		JobKey jobkey = JobKey.jobKey(jobName);
		try {
			jobkey = jobKey(localJobScheduler, jobName);
			localJobScheduler.pauseJob(jobkey);
			logger.info("Job '{}' paused.....", jobkey);
		} catch (SchedulerException e) {
			logger.info("Job '{}' paused failed.....", jobkey);
			throw e;
		}
	}
	
	/**
	 * 恢复定时任务
	 * 
	 * @param jobName
	 */
	public void resumeJob(String jobName) throws SchedulerException {
		// 恢复集群调度器中的任务
		JobKey jobkey = JobKey.jobKey(jobName);
		// Unlike pauseJob this is an instance method, so it needs a ScheduleManager reference even
		// though its state is static.
		try {
			jobkey = jobKey(clusterJobScheduler, jobName);
			clusterJobScheduler.resumeJob(jobkey);
			logger.info("Job '{}' resumed.....", jobkey);
		} catch (SchedulerException e) {
			logger.info("Job '{}' resumed failed.....", jobkey);
			throw e;
		}
	}
	
	
	/**
	 * 恢复定时任务
	 * @param jobName
	 */
	public  void resumeJob_local(String jobName) throws SchedulerException {
		// 恢复本地调度器中的任务
			JobKey jobkey = JobKey.jobKey(jobName);
			try {
				jobkey = jobKey(localJobScheduler, jobName);
				localJobScheduler.resumeJob(jobkey);
				logger.info("Job '{}' resumed.....", jobkey);
			} catch (SchedulerException e) {
				logger.info("Job '{}' resumed failed.....", jobkey);
				throw e;
			}
	}

	/**
	 * Pauses every job group, but on the cluster scheduler only; the _local variants act on the
	 * local scheduler.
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
	public void deleteJob(String jobName) throws SchedulerException {
		JobKey jobkey = JobKey.jobKey(jobName);
		try {
			jobkey = jobKey(clusterJobScheduler, jobName);
			// Quartz's deleteJob also removes the job's triggers.
			clusterJobScheduler.deleteJob(jobkey);
			logger.info("Job '{}' deleted.....", jobkey);
		} catch (SchedulerException e) {
			logger.info("Job '{}' deleted failed.....", jobkey);
			throw e;
		}
	}
	
	
	public void deleteJob_local(String jobName) throws SchedulerException {
		JobKey jobkey = JobKey.jobKey(jobName);
		try {
			jobkey = jobKey(localJobScheduler, jobName);
			localJobScheduler.deleteJob(jobkey);
			logger.info("Job '{}' deleted.....", jobkey);
		} catch (SchedulerException e) {
			logger.info("Job '{}' deleted failed.....", jobkey);
			throw e;
		}
	}
}
