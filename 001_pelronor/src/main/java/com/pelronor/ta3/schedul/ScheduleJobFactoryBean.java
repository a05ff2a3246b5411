/*
 * Spring-configured description of one scheduled job: its group, name and cron expression, a job
 * class or instance, parameters, and a pause flag.
 */
package com.pelronor.ta3.schedul;

import java.util.Map;

import org.quartz.Job;

/**
 * @description 定时任务定义(在Spring中声明，由ScheduleJobConfig创建)
 */
public class ScheduleJobFactoryBean {

	private String group;
	private String name;
	private String cron;
	private Class<? extends Job> jobClass;
	/**
	 * Optional job instance; when it is set without jobClass, its class stands in for jobClass.
	 */
	private Job jobBean;
	private Map<String, Object> param;
	private boolean pause;

	public String getGroup() {
		return group;
	}

	public void setGroup(String group) {
		this.group = group;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getCron() {
		return cron;
	}

	public void setCron(String cron) {
		this.cron = cron;
	}

	/**
	 * 未设置jobClass时取jobBean的类
	 */
	public Class<? extends Job> getJobClass() {
		// An explicitly set jobClass wins over the instance's class; with neither set, null is
		// returned.
		if (jobClass == null && jobBean != null) {
			return jobBean.getClass();
		}
		return jobClass;
	}

	public void setJobClass(Class<? extends Job> jobClass) {
		this.jobClass = jobClass;
	}

	public Job getJobBean() {
		return jobBean;
	}

	public void setJobBean(Job jobBean) {
		this.jobBean = jobBean;
	}

	public Map<String, Object> getParam() {
		return param;
	}

	public void setParam(Map<String, Object> param) {
		this.param = param;
	}

	public boolean isPause() {
		return pause;
	}

	public void setPause(boolean pause) {
		this.pause = pause;
	}
}
