package com.welnonor.clipreport.common.server.log;

/**
 * LogWriteType - 로그 기록 수준
 */

public enum LogWriteType {
	/* 상세 진행 로그 */
	Trace,
	/* 상세 기록 로그 */
	Debug,
	/* 진행 로그 */
	Info,
	/* 처리 중 오류 가능성 발생 */
	Warning,
	/* 처리 오류 발생 */
	Error
}
