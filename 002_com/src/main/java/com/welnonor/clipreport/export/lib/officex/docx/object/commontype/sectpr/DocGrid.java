/*
 * Carries document grid settings: character spacing and line pitch as longs, and a grid type
 * string. They default to 0, 0 and the empty string.
 */
package com.welnonor.clipreport.export.lib.officex.docx.object.commontype.sectpr;

public class DocGrid
{
	private long    charSpace = 0;
	private long    linePitch = 0;
	private String  type = ""; // ST_DocGrid
	
	public long getCharSpace()
	{
		return charSpace;
	}
	public void setCharSpace(long charSpace)
	{
		this.charSpace = charSpace;
	}
	public long getLinePitch()
	{
		return linePitch;
	}
	public void setLinePitch(long linePitch)
	{
		this.linePitch = linePitch;
	}
	public String getType()
	{
		return type;
	}
	public void setType(String type)
	{
		this.type = type;
	}
}
