package com.welnonor.clipreport.base.enums;

/**
 * SAP Parameter 에서 Dataset의 SAPParameter 객체가 Multi 인지 Single인지를 정의하고 있는 열거형 개체입니다.
 * 
 */
public enum DataSetSAPParameterType 
{
	/**
	 * SAP Parameter 인 DataSetSAPParameter 객체가 SAPParameter 하위로 Single 인 경우
	 */
	Single((short)0),
	
	/**
	 * SAP Parameter 인  DataSetSAPParameter 객체가 SAPParameter 하위로 Multi 인 경우
	 */
	Multi((short)1);
	
	private short value;
	private DataSetSAPParameterType(short value)
	{
		this.value = value;
	}
	public short getValue() 
	{
		return value;
	}
	/**
	 * Unmatched codes give Single, so an unrecognised code is treated as one parameter object
	 * rather than many.
	 */
	public static DataSetSAPParameterType valueOf(short value)
	{
		for(DataSetSAPParameterType dst : DataSetSAPParameterType.values())
		{
			if(dst.value == value)
			{
				return dst;
			}
		}
		return Single;
	}
}
