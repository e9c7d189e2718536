/*
 * Gives each chart type a short code and decodes stored codes back to a ChartType.
 */
package com.welnonor.clipreport.base.controls.charts.prop.enums;

public enum ChartType
{
	HorizontalBarLineArea((short) 0), VerticalBarLineArea((short) 1), Circle((short) 2);
	private short value;

	ChartType(short value)
	{
		this.value = value;
	}

	public short getValue()
	{
		return value;
	}

	/**
	 * An unmatched code defaults to HorizontalBarLineArea, the constant with code 0.
	 */
	public static ChartType valueOf(short value)
	{
		for (ChartType ct : values())
		{
			if (ct.value == value)
				return ct;
		}
		return HorizontalBarLineArea;
	}
};
