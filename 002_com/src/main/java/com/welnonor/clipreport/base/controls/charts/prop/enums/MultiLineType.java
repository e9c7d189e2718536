/*
 * Encodes Overlap, Stack and Stack100 as the codes 0 to 2 and decodes them.
 */
package com.welnonor.clipreport.base.controls.charts.prop.enums;

public enum MultiLineType
{
	Overlap((short) 0),
	Stack((short) 1),
	Stack100((short) 2);
	private short value;

	MultiLineType(short value)
	{
		this.value = value;
	}

	public short getValue()
	{
		return value;
	}

	/**
	 * An unmatched code falls back to Overlap.
	 */
	public static MultiLineType valueOf(short value)
	{
		for (MultiLineType ml : values())
		{
			if (ml.value == value)
				return ml;
		}
		return Overlap;
	}
};
