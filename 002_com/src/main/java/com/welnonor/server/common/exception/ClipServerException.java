/*
 * Carries a ClipServerResult code next to an ordinary exception message or cause, so a caller can
 * report a classified failure.
 */
package com.welnonor.server.common.exception;

/**
 * DataServer에서 제공되는 예외입니다.
 *
 *
 */
public class ClipServerException extends Exception {

	private static final long serialVersionUID = 6834754351891868810L;
	private ClipServerResult dataServerResult;

	public ClipServerException(String message) {
		super(message);
	}

	public ClipServerException(String message, Throwable cause) {
		super(message, cause);
	}

	public ClipServerException(Throwable cause) {
		super(cause);
	}

	/**
	 * Sets no message, so getMessage returns null and the result code alone describes the failure.
	 */
	public ClipServerException(ClipServerResult dataServerResult) {
		this.dataServerResult = dataServerResult;
	}

	public ClipServerException(String message, ClipServerResult dataServerResult) {
		super(message);
		this.dataServerResult = dataServerResult;
	}

	/**
	 * Result Code를 반환합니다.
	 * @return
	 */
	public ClipServerResult getError() {
		// Null when built through the message-only or cause-only constructors.
		return dataServerResult;
	}



}
