package com.welnonor.clipreport.common.util.data.parameter;

import com.welnonor.clipreport.common.server.enums.JDBCType;

/**
 * StoredProcedure 에서 하나의 파라미터 정보를 가지는 클래스
 * StoredProcedure 에서 사용
 */
public class RemainderStoredProcedureParameter extends StoredProcedureParameter {

	/**
	 * 생성자.
	 */
	public RemainderStoredProcedureParameter() {

	}

	/**
	 * 생성자
	 * @param value 값
	 */
	public RemainderStoredProcedureParameter(String value) {
		super(value);
	}

	/**
	 * 생성자
	 * @param name 이름
	 * @param value 값
	 */
	public RemainderStoredProcedureParameter(String name, String value) {
		super(name, value);
	}

	/**
	 * 생성자
	 * @param dataType 데이터 타입
	 * @param value 값
	 * @param procedureParameterType 파라미터 구분
	 */
	public RemainderStoredProcedureParameter(String dataType, String value, String procedureParameterType) {
		// Argument order is dataType, value, procedureParameterType. Only value is handed to the
		// base constructor chain.
		super(dataType, value, procedureParameterType);
	}

	/**
	 * JDBC 타입 리턴
	 */
	@Override
	public JDBCType getJDBCType() {
		// Always reports JDBCType.UserCustom, unlike the Oracle and SQL Server subclasses.
		return JDBCType.UserCustom;
	}
}
