/*
 * Gives each adjust mode a fixed short code and converts codes back to constants.
 */
package com.welnonor.clipreport.base.controls.charts.prop.enums;

public enum AutoAdjust
{
	None((short) 0),
	Cut((short) 1),
	Arrange((short) 2);
	private short value;

	AutoAdjust(short value)
	{
		this.value = value;
	}

	public short getValue()
	{
		return value;
	}

	/**
	 * An unmatched code, such as 3, falls back to None rather than null.
	 */
	public static AutoAdjust valueOf(short value)
	{
		for (AutoAdjust aa : values())
		{
			if (aa.value == value)
				return aa;
		}
		return None;
	}
};
