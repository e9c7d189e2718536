/*
 * Maps Auto, FixCol and FixRow to the codes 0 to 2 and back.
 */
package com.welnonor.clipreport.base.controls.charts.prop.enums;

public enum DivisionDirect
{
	Auto((short) 0), FixCol((short) 1), FixRow((short) 2);
	private short value;

	DivisionDirect(short value)
	{
		this.value = value;
	}

	public short getValue()
	{
		return value;
	}

	/**
	 * Returns the first constant whose code matches, otherwise Auto, so the result is never null.
	 */
	public static DivisionDirect valueOf(short value)
	{
		for (DivisionDirect dd : values())
		{
			if (dd.value == value)
				return dd;
		}
		return Auto;
	}
};
