package com.welnonor.clipreport.base.enums;

/**
 * 멀티 컬럼 방향
 * 
 */
public enum MultiColumnDirection
{
	/**
	 * 세로 방향
	 */
	DownAcross((short)0),
	/**
	 * 가로 방향
	 */
	AcrossDown((short)1);

	private short value;

	MultiColumnDirection(short value)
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
	public static MultiColumnDirection valueOf(short value)
	{
		for (MultiColumnDirection mcd : values())
			if (mcd.value == value)
				return mcd;
		// Any unknown value falls back to DownAcross, so it cannot be told apart from a stored 0.
		return DownAcross;
	}
}
