/*
 * Entry point the listener calls in mode 0 to hand off a log payload.
 */
package com.pelronor.ta3.sysapp.synclog.service;

import com.pelronor.core.common.ta3.dto.TaParamDto;

public interface SyncLogService {
     void syncLogData(TaParamDto taDto);
}
