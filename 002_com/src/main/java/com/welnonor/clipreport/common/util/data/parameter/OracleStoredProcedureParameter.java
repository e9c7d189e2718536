package com.welnonor.clipreport.common.util.data.parameter;

import com.welnonor.clipreport.common.server.enums.JDBCType;

/**
 * Oracle 에서 하나의 파라미터 정보를 가지는 클래스
 */
public class OracleStoredProcedureParameter extends StoredProcedureParameter
{
	/**
	 * Defaults to false. It is set only through setUseCursor and is never passed by a constructor.
	 */
	private boolean useCursor;
	
	/**
	 * 생성자.
	 */
	public OracleStoredProcedureParameter()
	{
		
	}

	/**
	 * 생성자
	 * @param value 값
	 */
	public OracleStoredProcedureParameter(String value)
	{
		super(value);
	}

	/**
	 * 생성자
	 * @param name 이름
	 * @param value 값
	 */
	public OracleStoredProcedureParameter(String name, String value)
	{
		super(name, value);
	}

	/**
	 * JDBC 타입 리턴
	 */
	@Override
	public JDBCType getJDBCType()
	{
		// Fixed for this subclass: Oracle parameters always report JDBCType.Oracle.
		return JDBCType.Oracle;
	}

	/**
	 * cursor 타입 여부를 체크한다.
	 * @return true이면 cursor 타입이다.
	 */
	public boolean isUseCursor() { return useCursor; }

	/**
	 * cursor 타입 여부를 설정
	 * @param useCursor true이면 cursor 타입
	 */
	public void setUseCursor(boolean useCursor) { this.useCursor = useCursor; }
}
