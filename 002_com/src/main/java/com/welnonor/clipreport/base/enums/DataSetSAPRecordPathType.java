package com.welnonor.clipreport.base.enums;

/**
 * SAPResultParameterType 이 Table 타입일때, RecordPath가 Structure인지 Table 인지 여부에 따라 정의하고 있는 열거형 개체입니다.
 * 
 */
public enum DataSetSAPRecordPathType 
{
	/**
	 * Structure Type
	 */
	Structure((short)17),
	
	/**
	 * Table Type
	 */
	Table((short)99); 
	
	/**
	 * Codes 17 and 99 are not ordinals and must keep their explicit values.
	 */
	private short value;
	private DataSetSAPRecordPathType(short value)
	{
		this.value = value;
	}
	public short getValue() 
	{
		return value;
	}
	/**
	 * Unmatched codes give Structure.
	 */
	public static DataSetSAPRecordPathType valueOf(short value)
	{
		for(DataSetSAPRecordPathType dst : DataSetSAPRecordPathType.values())
		{
			if(dst.value == value)
			{
				return dst;
			}
		}
		return Structure;
	}
}
