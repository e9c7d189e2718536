package com.welnonor.clipreport.base.enums;

/**
 * SAP Parameter 에서 Dataset의 SAPParameter 의 SAPResultParameterType을 정의하고 있는 열거형 개체입니다.
 * 
 */
public enum DataSetSAPResultParameterType 
{
	/**
	 * Import Parameter
	 */
	Import((short)0),
	
	/**
	 * Export Parameter
	 */
	Export((short)1),
	
	/**
	 * Changing Parameter
	 */
	Changing((short)2),
	
	/**
	 * Table Parameter
	 */
	Table((short)3);
	
	private short value;
	private DataSetSAPResultParameterType(short value)
	{
		this.value = value;
	}
	public short getValue() 
	{
		return value;
	}
	/**
	 * Unmatched codes give Table, the last constant, not Import at code 0. SAPParameter stores
	 * this code as an int.
	 */
	public static DataSetSAPResultParameterType valueOf(short value)
	{
		for(DataSetSAPResultParameterType dst : DataSetSAPResultParameterType.values())
		{
			if(dst.value == value)
			{
				return dst;
			}
		}
		return Table;
	}
}
