/*
 * Spring application event whose source is a TaEventResource, returned typed by getResource.
 */
package com.pelronor.core.common.ta3.event;

import org.springframework.context.ApplicationEvent;

import com.pelronor.core.common.api.event.IEvent;

/**
 * 框架事件：通过Spring上下文的publishEvent发布，派发给上下文中全部TaEventListener
 */
public class TaEvent extends ApplicationEvent implements IEvent {

	private static final long serialVersionUID = 1L;

	public TaEvent(TaEventResource resource) {
		super(resource);
	}

	@Override
	public TaEventResource getResource() {
		// The cast holds because the only constructor takes a TaEventResource.
		return (TaEventResource) getSource();
	}
}
