/*
 * Holds a page's seven margin distances, namely top, bottom, left, right, header, footer and
 * gutter, as long values that start at zero.
 */
package com.welnonor.clipreport.export.lib.officex.docx.object.commontype.sectpr;

public class PageMar
{
	/**
	 * Margins are plain longs with no range check, so negative values pass through unchanged.
	 * Nothing here relates the header or footer distance to the top or bottom margin.
	 */
	private long bottom = 0;
	private long footer = 0;
	private long gutter = 0;
	private long header = 0;
	private long left = 0;
	private long right = 0;
	private long top = 0;
	
	public long getBottom()
	{
		return bottom;
	}
	public void setBottom(long bottom)
	{
		this.bottom = bottom;
	}
	public long getFooter()
	{
		return footer;
	}
	public void setFooter(long footer)
	{
		this.footer = footer;
	}
	public long getGutter()
	{
		return gutter;
	}
	public void setGutter(long gutter)
	{
		this.gutter = gutter;
	}
	public long getHeader()
	{
		return header;
	}
	public void setHeader(long header)
	{
		this.header = header;
	}
	public long getLeft()
	{
		return left;
	}
	public void setLeft(long left)
	{
		this.left = left;
	}
	public long getRight()
	{
		return right;
	}
	public void setRight(long right)
	{
		this.right = right;
	}
	public long getTop()
	{
		return top;
	}
	public void setTop(long top)
	{
		this.top = top;
	}
	
	
}
