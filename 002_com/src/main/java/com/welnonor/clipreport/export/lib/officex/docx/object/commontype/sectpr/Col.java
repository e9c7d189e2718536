/*
 * Holds one column's width and its trailing space as long values, both zero until set.
 */
package com.welnonor.clipreport.export.lib.officex.docx.object.commontype.sectpr;

public class Col
{
	private long  space = 0;
	private long  w = 0;
	
	public long getSpace()
	{
		return space;
	}
	public void setSpace(long space)
	{
		this.space = space;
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
