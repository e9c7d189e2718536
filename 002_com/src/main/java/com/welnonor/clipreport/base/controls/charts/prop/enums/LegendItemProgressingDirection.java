/*
 * Maps Auto, DownAcross and AcrossDown to the codes 0 to 2 and back.
 */
package com.welnonor.clipreport.base.controls.charts.prop.enums;

public enum LegendItemProgressingDirection
{
	Auto((short) 0), DownAcross((short) 1), AcrossDown((short) 2);
	private short value;

	LegendItemProgressingDirection(short value)
	{
		this.value = value;
	};

	public short getValue()
	{
		return value;
	}

	/**
	 * A code with no matching constant, for example 3, decodes to Auto.
	 */
	public static LegendItemProgressingDirection valueOf(short value)
	{
		for (LegendItemProgressingDirection ls : values())
		{
			if (ls.value == value)
				return ls;
		}
		return Auto;
	}

};
