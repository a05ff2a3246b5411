/*
 * Base service offering the current wall-clock time as a SQL Timestamp.
 */
package com.pelronor.core.service.ta3.domain.service;

import java.sql.Timestamp;

/**
 * 业务服务基类
 */
public class TaBaseService {

	/** 取系统当前时间 */
	public Timestamp getSysTimestamp() {
		return new Timestamp(System.currentTimeMillis());
	}
}
