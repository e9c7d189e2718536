/*
 * Stores the axis label kind as a short code and decodes it again.
 */
package com.welnonor.clipreport.base.controls.charts.prop.enums;

public enum AxisLabelType
{
	Value((short) 0), Text((short) 1), Auto((short) 2);
	private short value;

	AxisLabelType(short value)
	{
		this.value = value;
	}

	public short getValue()
	{
		return value;
	}

	/**
	 * Overloads the built-in valueOf(String); an unknown code such as 9 returns Value.
	 */
	public static AxisLabelType valueOf(short value)
	{
		for (AxisLabelType ls : values())
		{
			if (ls.value == value)
				return ls;
		}
		return Value;
	}

};
