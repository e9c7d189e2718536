package com.welnonor.server.common.exception;

/**
 * Exception, Result의 분류 타입입니다.
 * @see ClipServerResult
 * @see ClipServerException
 *
 *
 */
public enum ClipServerExceptionType {
	/**
	 * Common : 서버 제한이 없이 보유한 자원에 대해서만 처리된 결과
	 */
	COMMON,
	/**
	 * Server : 서버에서 제한된 자원으로 처리된 결과
	 */
	SERVER,
	/**
	 * Braille : 점자전자책 Component로부터 처리된 결과
	 */
	BRAILLE,
}
