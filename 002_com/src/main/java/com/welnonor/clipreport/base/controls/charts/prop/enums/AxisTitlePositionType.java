/*
 * Maps Min, Center and Max to the codes 0, 1 and 2 and back.
 */
package com.welnonor.clipreport.base.controls.charts.prop.enums;

public enum AxisTitlePositionType
{
	Min((short) 0), Center((short) 1), Max((short) 2);
	private short value;

	AxisTitlePositionType(short value)
	{
		this.value = value;
	}

	public short getValue()
	{
		return value;
	}

	/**
	 * A code with no match, for example 4, falls back to Min.
	 */
	public static AxisTitlePositionType valueOf(short value)
	{
		for (AxisTitlePositionType ls : values())
		{
			if (ls.value == value)
				return ls;
		}
		return Min;
	}
};
