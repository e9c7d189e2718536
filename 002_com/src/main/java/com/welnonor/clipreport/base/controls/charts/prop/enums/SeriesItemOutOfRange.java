/*
 * Maps Normal, Skip and Arrange to the codes 0 to 2 and decodes them back.
 */
package com.welnonor.clipreport.base.controls.charts.prop.enums;

public enum SeriesItemOutOfRange
{
	Normal((short) 0), Skip((short) 1), Arrange((short) 2);
	private short value;

	SeriesItemOutOfRange(short value)
	{
		this.value = value;
	};

	public short getValue()
	{
		return value;
	}

	/**
	 * Any unmatched code, such as 7, decodes to Normal.
	 */
	public static SeriesItemOutOfRange valueOf(short value)
	{
		for (SeriesItemOutOfRange ls : values())
		{
			if (ls.value == value)
				return ls;
		}
		return Normal;
	}

};
