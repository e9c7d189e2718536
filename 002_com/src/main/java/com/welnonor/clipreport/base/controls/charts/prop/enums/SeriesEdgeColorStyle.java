/*
 * Encodes the edge color style with Custom as code 0 and Auto as code 1.
 */
package com.welnonor.clipreport.base.controls.charts.prop.enums;

public enum SeriesEdgeColorStyle
{
	Custom((short) 0), Auto((short) 1);
	private short value;

	SeriesEdgeColorStyle(short value)
	{
		this.value = value;
	};

	public short getValue()
	{
		return value;
	}

	/**
	 * An unmatched code returns Custom, the code-0 constant, not Auto.
	 */
	public static SeriesEdgeColorStyle valueOf(short value)
	{
		for (SeriesEdgeColorStyle ls : values())
		{
			if (ls.value == value)
				return ls;
		}
		return Custom;
	}

};
