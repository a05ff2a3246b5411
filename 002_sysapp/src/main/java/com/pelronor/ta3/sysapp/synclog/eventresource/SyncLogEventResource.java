/*
 * Wraps a target code and a TaParamDto as an event resource, so a listener can read the payload
 * back through getResource.
 */
package com.pelronor.ta3.sysapp.synclog.eventresource;

import com.pelronor.core.common.ta3.dto.TaParamDto;
import com.pelronor.core.common.ta3.event.TaEventResource;

public class SyncLogEventResource extends TaEventResource {

    private String target;
    private TaParamDto taDto;

    public SyncLogEventResource(String targetCode, TaParamDto taDto){
        this.target = targetCode;
        this.taDto = taDto;
    }

    public String getTarget() {
        return this.target;
    }

    /**
     * Returns the dto as Object; SyncLogListener casts it back to TaParamDto.
     */
    public Object getResource() {
        return this.taDto;
    }
}
