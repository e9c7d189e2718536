/*
 * Gives each of the six draw methods a short code from 0 to 5 and decodes codes back.
 */
package com.welnonor.clipreport.base.controls.charts.prop.enums;

public enum ImageDrawMethod
{
	None((short) 0),
	OriginalSize((short) 1),
	Stretch((short) 2),
	Title((short) 3),
	Zoom((short) 4),
	ZoomOnlyShrink((short) 5);
	private short value;

	ImageDrawMethod(short value)
	{
		this.value = value;
	}

	public short getValue()
	{
		return value;
	}

	/**
	 * A code outside 0 to 5, such as 6, returns None.
	 */
	public static ImageDrawMethod valueOf(short value)
	{
		for (ImageDrawMethod ls : values())
		{
			if (ls.value == value)
				return ls;
		}
		return None;
	}
};
