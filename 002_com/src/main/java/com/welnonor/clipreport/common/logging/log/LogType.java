package com.welnonor.clipreport.common.logging.log;

/**
 * 로그의 위치를 정의하는 enum으로서, 해당 클래스가 서버의 로그인지 클라이언트의 로그인지를 구분함.
 * @see com.welnonor.clipreport.common.logging.Log
 */
public enum LogType {
	/**
	 * 서버에서 사용하는 로그.
	 */
	Server,
	
	/**
	 * 클라이언트에서 사용하는 로그.
	 */
	Client,
	
	/**
	 * 아무런 행동도 하지 않는 로그.
	 */
	Empty;
}
