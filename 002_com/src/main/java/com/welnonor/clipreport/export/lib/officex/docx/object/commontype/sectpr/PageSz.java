/*
 * Records page width, height, orientation and a paper code. The sizes are longs that start at
 * zero, and the orientation starts as an empty string.
 */
package com.welnonor.clipreport.export.lib.officex.docx.object.commontype.sectpr;

public class PageSz
{
	private long  code = 0;
	private long  h = 0;
	/**
	 * Orientation is stored separately, so nothing forces w and h to agree with it.
	 */
	private String orient = ""; // ST_PageOrientation
	private long  w = 0;
	
	
	public long getCode()
	{
		return code;
	}
	public void setCode(long code)
	{
		this.code = code;
	}
	public long getH()
	{
		return h;
	}
	public void setH(long h)
	{
		this.h = h;
	}
	public String getOrient()
	{
		return orient;
	}
	public void setOrient(String orient)
	{
		this.orient = orient;
	}
	public long getW()
	{
		return w;
	}
	public void setW(long w)
	{
		this.w = w;
	}	
}
