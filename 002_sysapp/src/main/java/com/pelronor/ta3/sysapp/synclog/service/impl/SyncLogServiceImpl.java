/*
 * Moves log saving onto a TaskExecutor. syncLogData wraps the payload in a Runnable and submits
 * it, and run hands the payload to SyncLogExceptionService. Both collaborators must be set through
 * their setters first.
 */
package com.pelronor.ta3.sysapp.synclog.service.impl;

import com.pelronor.core.common.ta3.dto.TaParamDto;
import com.pelronor.ta3.sysapp.synclog.service.SyncLogExceptionService;
import com.pelronor.ta3.sysapp.synclog.service.SyncLogService;

import org.springframework.core.task.TaskExecutor;

public class SyncLogServiceImpl implements SyncLogService{

    private SyncLogExceptionService syncLogExceptionService;
    private TaskExecutor taskExecutor;

    @Override
    public void syncLogData(TaParamDto taDto) {
        // The payload, including the request and exception objects inside it, is read only when
        // the task runs.
        taskExecutor.execute(new SyncLog(taDto));
    }

    /**
     * A non-static inner class, so run reads the outer syncLogExceptionService field at the time
     * the task executes.
     */
    private class SyncLog implements Runnable{
        private TaParamDto dto;

        public SyncLog(TaParamDto taDto){
            this.dto = taDto;
        }
        @Override
        public void run() {
            syncLogExceptionService.saveSyncLogServiceException(dto);

        }
    }

    public SyncLogExceptionService getSyncLogExceptionService() {
        return syncLogExceptionService;
    }

    public void setSyncLogExceptionService(SyncLogExceptionService syncLogExceptionService) {
        this.syncLogExceptionService = syncLogExceptionService;
    }

    public TaskExecutor getTaskExecutor() {
        return taskExecutor;
    }

    public void setTaskExecutor(TaskExecutor taskExecutor) {
        this.taskExecutor = taskExecutor;
    }
}
