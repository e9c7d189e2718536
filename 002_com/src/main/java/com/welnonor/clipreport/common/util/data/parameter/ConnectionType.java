package com.welnonor.clipreport.common.util.data.parameter;

/**
 * Constant names are used as is. Ordinals follow declaration order.
 */
public enum ConnectionType
{
	/**
	 * 오라클
	 */
	Oracle,
	/**
	 * SQL 서버
	 */
	SQL_Server,
	/**
	 * 시베이스
	 */
	Sybase,
	/**
	 * SAP
	 */
	SAP
}
