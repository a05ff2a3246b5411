package com.pelronor.ta3.schedul;

/**
 * @description 任务参数
 */
public interface JobParam {
    /**
     * 任务信息参数,参考ScheduleJobInfo
     */
    String PARAM_JOB_INFO = "job_bean";
}
