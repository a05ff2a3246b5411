/*
 * Identifies a job by group and name, and carries either its class or an instance to run.
 */
package com.pelronor.ta3.schedul;

import java.io.Serializable;

import org.quartz.Job;

/**
 * @description 任务信息，放入任务数据中(集群调度器会将其持久化)
 */
public class ScheduleJobInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	private String group;
	private String name;
	/**
	 * Serializing this object also serializes the Job instance, so a non-serializable instance
	 * here makes serialization fail with NotSerializableException.
	 */
	private Job jobBean;
	private Class<? extends Job> jobClass;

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

	public Job getJobBean() {
		return jobBean;
	}

	public void setJobBean(Job jobBean) {
		this.jobBean = jobBean;
	}

	public Class<? extends Job> getJobClass() {
		return jobClass;
	}

	public void setJobClass(Class<? extends Job> jobClass) {
		this.jobClass = jobClass;
	}
}
