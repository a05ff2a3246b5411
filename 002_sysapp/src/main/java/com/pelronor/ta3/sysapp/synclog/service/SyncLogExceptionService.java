/*
 * Contract for turning a raw exception payload into a stored server-exception log record.
 */
package com.pelronor.ta3.sysapp.synclog.service;

import com.pelronor.core.common.ta3.dto.TaParamDto;

public interface SyncLogExceptionService {
    void saveSyncLogServiceException(TaParamDto taDto);
}
