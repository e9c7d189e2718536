package com.welnonor.clipreport.base.enums;

/**
 * 링크 유형
 * 
 */
public enum LinkType
{
	/**
	 * 설정 없음
	 */
	None((short)-1),

	/**
	 * 웹 페이지 열기
	 */
	Web((short)0),

	/**
	 * Report 열기
	 */
	Report((short)1),

	/**
	 * Drilling Report 열기
	 */
	Drilling((short)2);

	private short value;

	LinkType(short value)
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
	public static LinkType valueOf(short value)
	{
		for (LinkType lt : values())
			if (lt.value == value)
				return lt;
		// Any value not listed maps to None instead of failing. None is -1, so a stored 0 means
		// Web.
		return None;
	}
}
