/*
 * Maps field data-type short codes to constants, returning Unknown when no code matches.
 */
package com.welnonor.clipreport.base.enums;

/**
 * 필드에서 데이터의 타입을 정의하고 있는 열거형 개체입니다.
 *
 */
public enum DataType {
	Null((short)0),
	String((short)1),
	Number((short)2),
	DateTime((short)3),
	Currency((short)4),
	Boolean((short)5),
	Memo((short)6),
	Blob((short)7),
	Unknown((short)8);
	
	private short value;
	private DataType(short value)
	{
		this.value = value;
	}
	public short getValue()
	{
		return value;
	}
	public static DataType valueOf(short value)
	{
		for(DataType dt :DataType.values())
		{
			if(dt.value == value)
			{
				return dt;
			}
		}
		// Code 0 maps to Null, not here. Only codes outside 0 to 8, such as 9, reach this Unknown
		// fallback.
		return Unknown;
	}
}
