/*
 * Encodes Overlap, Stack and Stack100 as the short codes 0 to 2 and decodes them.
 */
package com.welnonor.clipreport.base.controls.charts.prop.enums;

public enum MultiAreaType
{
	Overlap((short) 0), Stack((short) 1), Stack100((short) 2);
	private short value;

	MultiAreaType(short value)
	{
		this.value = value;
	}

	public short getValue()
	{
		return value;
	}

	/**
	 * An unknown code decodes to Overlap.
	 */
	public static MultiAreaType valueOf(short value)
	{
		for (MultiAreaType ma : values())
		{
			if (ma.value == value)
				return ma;
		}
		return Overlap;
	}
};
