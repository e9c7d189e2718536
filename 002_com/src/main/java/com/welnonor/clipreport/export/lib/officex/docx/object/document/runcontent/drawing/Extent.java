/*
 * Holds two long values, cx and cy, both 0 until set and stored without any range check.
 */
package com.welnonor.clipreport.export.lib.officex.docx.object.document.runcontent.drawing;

public class Extent {
	
	private long cx = 0;
	private long cy = 0;
	
	
	public long getCx()
	{
		return this.cx;
	}
	
	
	public void setCx(long cx)
	{
		this.cx = cx;
	}
	
	
	public long getCy()
	{
		return this.cy;
	}
	
	
	public void setCy(long cy)
	{
		this.cy = cy;
	}
	
	
	
}
