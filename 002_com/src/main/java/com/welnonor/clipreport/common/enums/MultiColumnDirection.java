/*
 * Maps the two multi-column fill orders to the short codes 0 and 1, and maps a code back to its
 * order.
 */
package com.welnonor.clipreport.common.enums;

public enum MultiColumnDirection
{
	DownAcross((short) 0), AcrossDown((short) 1);

	private short value;

	private MultiColumnDirection(short value)
	{
		this.value = value;
	}

	public short getValue()
	{
		return value;
	}

	/**
	 * Any code other than 0 or 1 gives DownAcross, the same result as code 0.
	 */
	public static MultiColumnDirection valueOf(short value)
	{
		for (MultiColumnDirection  mcd : values())
		{
			if (mcd.value == value) return mcd;
		}
		return MultiColumnDirection.DownAcross;
	}
}
