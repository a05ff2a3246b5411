/*
 * Adapts Spring's listener callback to handleEvent, so subclasses registered as beans receive each
 * published TaEvent as an IEvent.
 */
package com.pelronor.core.common.ta3.event;

import org.springframework.context.ApplicationListener;

import com.pelronor.core.common.api.event.IEvent;

/**
 * 事件监听器：声明为Spring bean后接收发布的TaEvent
 */
public abstract class TaEventListener implements ApplicationListener<TaEvent> {

	public abstract void handleEvent(IEvent event);

	@Override
	public void onApplicationEvent(TaEvent event) {
		handleEvent(event);
	}
}
