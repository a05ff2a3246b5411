/*
 * AppException subtype for rejected input; it adds nothing beyond its type.
 */
package com.pelronor.core.common.api.exception;

/**
 * 非法输入异常
 */
public class IllegalInputAppException extends AppException {

	private static final long serialVersionUID = 1L;

	public IllegalInputAppException(String message) {
		super(message);
	}
}
