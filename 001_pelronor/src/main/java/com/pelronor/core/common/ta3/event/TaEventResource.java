/*
 * Event payload: subclasses supply the data object and a target string.
 */
package com.pelronor.core.common.ta3.event;

/**
 * 事件资源：事件携带的数据及其目标
 */
public abstract class TaEventResource {

	public abstract Object getResource();

	public abstract String getTarget();
}
