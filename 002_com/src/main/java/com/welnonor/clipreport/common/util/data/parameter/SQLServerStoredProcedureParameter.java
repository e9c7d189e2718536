package com.welnonor.clipreport.common.util.data.parameter;

import com.welnonor.clipreport.common.server.enums.JDBCType;

/**
 * SQL Server 에서 하나의 파라미터 정보를 가지는 클래스
 */
public class SQLServerStoredProcedureParameter extends StoredProcedureParameter
{
	/**
	 * 생성자.
	 */
	public SQLServerStoredProcedureParameter()
	{
		
	}

	/**
	 * 생성자
	 * @param value 값
	 */
	public SQLServerStoredProcedureParameter(String value)
	{
		super(value);
	}

	/**
	 * 생성자
	 * @param name 이름
	 * @param value 값
	 */
	public SQLServerStoredProcedureParameter(String name, String value)
	{
		super(name, value);
	}

	/**
	 * JDBC 타입 리턴
	 */
	@Override
	public JDBCType getJDBCType()
	{
		// Always reports JDBCType.SQL_Server. This subclass adds no fields of its own.
		return JDBCType.SQL_Server;
	}
}
