/*
 * AppException with an extra detail string, set at construction and read through getDetail.
 */
package com.pelronor.core.common.api.exception;

/**
 * 带明细信息的应用异常
 */
public class AppFieldException extends AppException {

	private static final long serialVersionUID = 1L;

	private String detail;

	public AppFieldException(String message, String detail) {
		super(message);
		this.detail = detail;
	}

	public String getDetail() {
		return detail;
	}
}
