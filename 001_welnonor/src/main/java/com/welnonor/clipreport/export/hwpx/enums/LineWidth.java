/*
 * Sixteen fixed line widths, each holding its millimetre label such as "0.12 mm". The label
 * converts to a number or back to its constant.
 */
package com.welnonor.clipreport.export.hwpx.enums;

public enum LineWidth
{
	DOT1("0.1 mm"),
	DOT12("0.12 mm"),
	DOT15("0.15 mm"),
	DOT2("0.2 mm"),
	DOT25("0.25 mm"),
	DOT3("0.3 mm"),
	DOT4("0.4 mm"),
	DOT5("0.5 mm"),
	DOT6("0.6 mm"),
	DOT7("0.7 mm"),
	ONE("1.0 mm"),
	ONE_DOT5("1.5 mm"),
	TWO("2.0 mm"),
    THREE("3.0 mm"),
	FOUR("4.0 mm"),
	FIVE("5.0 mm");
	
	private String width;
	
	private LineWidth(String width) 
	{
		this.width = width;
	}

	public String getValue()
	{
		return width;
	}
	
	public double getDoubleValue()
	{
		// Strips the " mm" suffix before parsing, so "1.5 mm" gives 1.5.
		return Double.parseDouble(this.width.replace(" mm", ""));
	}
	
	/**
	 * The full label must match exactly, so "0.3mm" without the space returns null.
	 */
	public static LineWidth getWidth(String width)
	{
		for(LineWidth tmp : LineWidth.values())
		{
			if (tmp.getValue().equals(width)) 
			{
				return tmp;
			}
		}
		
		return null;
	}
}
