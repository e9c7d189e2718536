/*
 * Keeps two paper source values, one for the first page and one for the other pages, both zero by
 * default.
 */
package com.welnonor.clipreport.export.lib.officex.docx.object.commontype.sectpr;

public class PaperSource
{
	private long first = 0l;
	private long other = 0l;
	
	public long getFirst()
	{
		return first;
	}
	public void setFirst(long first)
	{
		this.first = first;
	}
	public long getOther()
	{
		return other;
	}
	public void setOther(long other)
	{
		this.other = other;
	}
}
