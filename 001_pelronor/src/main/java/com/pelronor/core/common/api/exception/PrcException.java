/*
 * Unchecked exception for stored-procedure failures; unlike the exceptions above, it does not
 * extend AppException.
 */
package com.pelronor.core.common.api.exception;

/**
 * 存储过程执行异常
 */
public class PrcException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public PrcException(String message) {
		super(message);
	}
}
