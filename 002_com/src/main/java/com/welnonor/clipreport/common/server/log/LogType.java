package com.welnonor.clipreport.common.server.log;

/**
 * 로그 발생 위치 구분
 * 서버 로그 : 서버에서 발생한 로그
 * 클라이언트 로그 : 클라이언트에서 발생한 로그
 */

public enum LogType {
	/**
	 * Constant order fixes ordinal(), so reordering changes any stored ordinals.
	 */
	Server,
	Client,
	Empty
}
