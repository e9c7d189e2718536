package com.welnonor.clipreport.base.enums;

/***
 * 표 연속 출력 타입
 * 
 */
public enum TableKeepTogetherType
{
	/**
	 * 연속 출력되지 않음
	 */
	None((short)0),

	/**
	 * Row 단위 연속 출력
	 */
	Row((short)1),
	
	/**
	 * 표 단위 연속 출력
	 */
	Table((short)2);

	private short value;

	TableKeepTogetherType(short value)
	{
		this.value = value;
	}

	/**
	 * 값을 조회한다.
	 * 
	 * @return short 값
	 */
	public short getValue()
	{
		return value;
	}

	/**
	 * 값에 대한 열거형 값을 조회한다.
	 * 
	 * @param value 열거형에 대한 값
	 * @return 열거형 값
	 */
	public static TableKeepTogetherType valueOf(short value)
	{
		for (TableKeepTogetherType ls : values())
			if (ls.value == value)
				return ls;
		// Any unknown value falls back to None, which gives the same result as a stored 0.
		return None;
	}
}
