package com.welnonor.clipreport.common.server.enums;

/**
 * <p>title: JDBCType.java</p>
 *
 * <p>Description: 데이터베이스 방식</p>
 *
 */
public enum JDBCType {
	
	/**
	 * Microsoft MSSQL
	 */
	SQL_Server,
	
	/**
	 * Oracle MySQL
	 */
	MySQL,
	
	/**
	 * Oracle Database
	 */
	Oracle,
	
	/**
	 * Tmax Tibero Database
	 */
	Tibero,
	
	/**
	 * DB2 Database
	 */
	DB2,
	
	/**
	 * Sybase Database
	 */
	Sybase,
	
	/**
	 * 사용자 설정 타입
	 */
	UserCustom,
}
