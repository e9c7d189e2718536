/*
 * Maps four animation directions for SVG rectangle shapes to short codes 0 to 3, with a lookup
 * from code back to constant.
 */
package com.welnonor.clipreport.export.engine.image.chart.clip.svg;

public enum RectDirect
{
	LeftToRight((short)0),
	TopToBottom((short)1),
	RightToLeft((short)2),
	BottomToTop((short)3);
	
	private short value;
	RectDirect(short value)
	{
		this.value=value;
	}
	public short getValue()
	{
		return value;
	}
	/**
	 * The code is used as an index into values(), so it works only because codes follow
	 * declaration order; codes outside 0 to 3 throw ArrayIndexOutOfBoundsException.
	 */
	public static RectDirect valueOf(short value)
	{
		RectDirect[] enumArray=RectDirect.values();
		return enumArray[value];
	}
}
