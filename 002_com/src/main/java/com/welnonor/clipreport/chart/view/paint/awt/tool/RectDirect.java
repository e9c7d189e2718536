/*
 * Four rectangle directions, each carrying a short code from 0 to 3; valueOf(short) maps a code
 * back by indexing an array in declaration order.
 */
package com.welnonor.clipreport.chart.view.paint.awt.tool;

public enum RectDirect
{
	LeftToRight((short) 0), TopToBottom((short) 1), RightToLeft((short) 2), BottomToTop((short) 3);
	
	private short value;

	private RectDirect(short value) {
		this.value = value;
	}
	
	public static RectDirect valueOf(short value) {
		RectDirect[] enumArray = new RectDirect[] { LeftToRight, TopToBottom, RightToLeft, BottomToTop };
		return enumArray[value];
	}
	
	public short getValue()
	{
		return value;
	}
}
