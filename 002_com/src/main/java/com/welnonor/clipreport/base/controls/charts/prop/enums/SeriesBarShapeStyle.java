/*
 * Gives the five bar shapes the codes 0 to 4 and converts stored codes back to a shape.
 */
package com.welnonor.clipreport.base.controls.charts.prop.enums;

public enum SeriesBarShapeStyle
{
	Rectangle((short) 0), Pyramid((short) 1), InvertedPyramid((short) 2), ShapeArrow((short) 3), Cylinder((short) 4);
	private short value;

	SeriesBarShapeStyle(short value)
	{
		this.value = value;
	}

	public short getValue()
	{
		return value;
	}

	/**
	 * A code outside 0 to 4, for example 5, falls back to Rectangle.
	 */
	public static SeriesBarShapeStyle valueOf(short value)
	{
		for (SeriesBarShapeStyle ls : values())
		{
			if (ls.value == value)
				return ls;
		}
		return Rectangle;
	}
};
