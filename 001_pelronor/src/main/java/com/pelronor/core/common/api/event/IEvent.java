/*
 * Event contract exposing the TaEventResource that carries its data.
 */
package com.pelronor.core.common.api.event;

import com.pelronor.core.common.ta3.event.TaEventResource;

/**
 * 事件
 */
public interface IEvent {

	TaEventResource getResource();
}
