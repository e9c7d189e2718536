package com.welnonor.clipreport.common.util.data.parameter;

/**
 * SAP Import 파라미터 기본 클래스
 * 내부적으로 사용하게 된다.
 */
public class SAPImportParameter extends RecordSetParameter
{
	/**
	 * Starts empty. Only the three-argument constructor or setType change it.
	 */
	private String type = "";
	
	/**
	 * 생성자.
	 */
	public SAPImportParameter(String name)
	{
		super(name);
	}
	
	/**
	 * 생성자.
	 */	
	public SAPImportParameter(String name, String value)
	{
		super(name, value);
	}
	
	/**
	 * 생성자
	 * @param name 이름
	 * @param value 값
	 * @param type 타입
	 */
	public SAPImportParameter(String name, String value, String type)
	{
		// Delegates to the two-argument constructor first, so type is assigned after name and
		// value.
		this(name, value);
		this.type = type;
	}
	
	/**
	 * 파라미터 구분 리턴
	 * SAP 파라미터 이면 SAP 리턴
	 */	
	@Override
	public ParameterType getParameterType()
	{
		return ParameterType.SAP;
	}
	
	/**
	 * 데이터 타입 리턴
	 */
	public String getType() { return type; }
	
	/**
	 * 데이터 타입 설정
	 * @param type 데이터 타입
	 */
	public void setType(String type) { this.type = type; }
}
