package com.welnonor.clipreport.common.util.data.parameter;

import com.welnonor.clipreport.common.server.enums.JDBCType;

/**
 * StoredProcedure 에서 하나의 파라미터 정보를 가지는 추상 클래스
 * 내부적으로 사용하게 된다.
 */
public abstract class StoredProcedureParameter extends RecordSetParameter
{
	private String dataType;
	private String procedureParameterType;

	/**
	 * 생성자 
	 */	
	public StoredProcedureParameter()
	{
		// Delegates with an empty value, so dataType and procedureParameterType start as empty
		// strings.
		this("");
	}
	
	/**
	 * 생성자
	 * @param value 값
	 */
	public StoredProcedureParameter(String value)
	{
		super(value);		
		dataType = "";
		procedureParameterType = "";
	}	
	
	/**
	 * 생성자
	 * @param name 이름
	 * @param value 값
	 */	
	public StoredProcedureParameter(String name, String value)
	{
		super(name, value);		
		dataType = "";
		procedureParameterType = "";
	}
	
	/**
	 * 생성자
	 * @param dataType 데이터 타입
	 * @param value 값
	 * @param procedureParameterType 파라미터 구분
	 */
	public StoredProcedureParameter(String dataType, String value, String procedureParameterType)
	{
		// Only value goes to the base class. dataType and procedureParameterType are stored
		// exactly as given, including null.
		super(value);
		this.dataType = dataType;
		this.procedureParameterType = procedureParameterType;		
	}
	
	/**
	 * JDBC 타입 리턴
	 */
	public abstract JDBCType getJDBCType();

	/**
	 * 파라미터 구분 리턴
	 * JDBC 파라미터 이면 JDBC 리턴
	 */	
	@Override
	public ParameterType getParameterType()
	{
		// Shared by all stored procedure subclasses. Only the JDBC type differs between them.
		return ParameterType.JDBC;
	}
	
	/**
	 * 데이터 타입 리턴
	 */
	public String getDataType() { return dataType; }
	
	/**
	 * 데이터 타입 설정
	 * @param dataType 데이터 타입
	 */
	public void setDataType(String dataType) { this.dataType = dataType; }

	/**
	 * 인자값으로 입출력 값을 넣어준다.
	 * @param procedureParameterType 입출력 값
	 */
	public void setProcedureParameterType(String procedureParameterType){
		this.procedureParameterType = procedureParameterType;
	}

	/**
	 * 현재 저장된 입출력 값을 리턴한다.
	 */
	public String getProcedureParameterType(){
		return procedureParameterType;
	}
}
