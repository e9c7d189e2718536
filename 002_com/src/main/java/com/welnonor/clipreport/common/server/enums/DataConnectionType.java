package com.welnonor.clipreport.common.server.enums;

/**
 * <p>title: DataConnectionType.java</p>
 *
 * <p>Description: 데이터 연결 방식</p>
 *
 */
public enum DataConnectionType {
	
	/**
	 * JDBC 방식 
	 */
	JDBC,
	
	/**
	 * JNDI 방식
	 */
	JNDI,
	
	/**
	 * SAP 방식
	 */
	SAP
}
