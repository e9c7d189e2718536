/*
 * Maps ten point shapes to the codes 1 through 10, and decodes a stored code by scanning values()
 * in declaration order.
 */
package com.welnonor.clipreport.base.controls.charts.prop.enums;

public enum SeriesPointShapeStyle
{
	Square((short)1),
	Circle((short)2),
	Triangle((short)3),
	DownTriangle((short)4),
	LeftTriangle((short)5),
	RightTriangle((short)6),
	Cross((short)7),
	DiagonalCross((short)8),
	Star((short)9),
	Diamond((short)10);
	
	/**
	 * The constructor overwrites the 0 initializer for every constant, so no shape holds code 0.
	 */
	private short value = 0;
	
	private SeriesPointShapeStyle(short value)
	{
		this.value = value;
	}
	
	public short getValue()
	{
		return value;
	}
	
	public static SeriesPointShapeStyle valueOf(short value)
	{
		for (SeriesPointShapeStyle ls : SeriesPointShapeStyle.values())
		{
			if(ls.value == value)
				return ls;
		}		
		// Code 0, or anything above 10, decodes to Square, the same result as code 1.
		return SeriesPointShapeStyle.Square;
	}
}
