/*
 * Models page border settings as three string attributes typed by the ST_PageBorder simple types,
 * plus four optional Border objects, one for each edge.
 */
package com.welnonor.clipreport.export.lib.officex.docx.object.commontype.sectpr;

import com.welnonor.clipreport.export.lib.officex.docx.object.commontype.Border;

public class PageBorders
{
	private String display = ""; // ST_PageBorderDisplay
	private String offsetFrom = ""; // ST_PageBorderOffset
	private String zOrder = ""; // ST_PageBorderZOrder
	
	/**
	 * Each edge stays null until its create_ method runs, so a missing edge can be told apart from
	 * one with default settings.
	 */
	private Border bottom = null;
	private Border left = null;
	private Border right = null;
	private Border top = null;

	public String getDisplay()
	{
		return display;
	}
	public void setDisplay(String display)
	{
		this.display = display;
	}
	public String getOffsetFrom()
	{
		return offsetFrom;
	}
	public void setOffsetFrom(String offsetFrom)
	{
		this.offsetFrom = offsetFrom;
	}
	/**
	 * The accessors spell the name with a lower-case z after get and set, so callers must use
	 * getzOrder and setzOrder.
	 */
	public String getzOrder()
	{
		return zOrder;
	}
	public void setzOrder(String zOrder)
	{
		this.zOrder = zOrder;
	}

	/**
	 * Returns nothing, and a second call discards the existing Border together with its settings.
	 */
	public void create_bottom(){bottom = new Border();}
	public Border get_bottom(){return bottom;}

	public void create_left(){left = new Border();}
	public Border get_left(){return left;}

	public void create_right(){right = new Border();}
	public Border get_right(){return right;}

	public void create_top(){top = new Border();}
	public Border get_top(){return top;}
}
