package com.welnonor.clipreport.oof.connection;

/**
 * Each constant is the value the matching OOFConnection subclass returns from getType.
 */
public enum OOFConnectionType {
	/**
	 * ADO 연결 타입
	 */
	ADO, 
	/**
	 * File 연결 타입
	 */
	File, 
	/**
	 * HTTP 연결 타입
	 */
	HTTP, 
	/**
	 * Memo 연결 타입
	 */
	Memo, 
	/**
	 * JDBC 연결 타입
	 */
	JDBC, 
	/**
	 * Data 연결 타입
	 */
	Data,
	/**
	 * SAP 연결 타입
	 */
	SAP,
	/**
	 * Server 연결 타입
	 */
	Server;
}
