/*
 * Unchecked exception with a message; the base of AppFieldException and IllegalInputAppException.
 */
package com.pelronor.core.common.api.exception;

/**
 * 应用异常
 */
public class AppException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public AppException(String message) {
		super(message);
	}
}
