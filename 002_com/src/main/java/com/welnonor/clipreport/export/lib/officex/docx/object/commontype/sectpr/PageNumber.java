/*
 * Stores page numbering settings: the chapter separator and format as strings, and the chapter
 * style and start number as ints.
 */
package com.welnonor.clipreport.export.lib.officex.docx.object.commontype.sectpr;

public class PageNumber
{
	private String chapSep = ""; // ST_ChapterSep
	private int chapStyle = 0;
	private String fmt = ""; // ST_NumberFormat
	/**
	 * start defaults to 0 and is an int, unlike the long fields the other section classes use.
	 */
	private int start = 0;
	
	public String getChapSep()
	{
		return chapSep;
	}
	public void setChapSep(String chapSep)
	{
		this.chapSep = chapSep;
	}
	public int getChapStyle()
	{
		return chapStyle;
	}
	public void setChapStyle(int chapStyle)
	{
		this.chapStyle = chapStyle;
	}
	public String getFmt()
	{
		return fmt;
	}
	public void setFmt(String fmt)
	{
		this.fmt = fmt;
	}
	public int getStart()
	{
		return start;
	}
	public void setStart(int start)
	{
		this.start = start;
	}
	

}
