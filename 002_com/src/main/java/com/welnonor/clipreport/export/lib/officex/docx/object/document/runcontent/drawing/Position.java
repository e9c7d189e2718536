/*
 * Holds one axis of a position as a relativeFrom string, an align string and a posOffset long,
 * which default to empty, empty and 0. Setters store their values unchecked, and nothing prevents
 * align and posOffset from both being set at once.
 */
package com.welnonor.clipreport.export.lib.officex.docx.object.document.runcontent.drawing;

public class Position {
	
	private String relativeFrom = "";
	private String align = "";
	private long posOffset = 0;
	
	
	public String getRelativeFrom()
	{
		return this.relativeFrom;
	}
	
	
	public void setRelativeFrom(String relativeFrom)
	{
		this.relativeFrom = relativeFrom;
	}
	
	
	public String getAlign()
	{
		return this.align;
	}
	
	
	public void setAlign(String align)
	{
		this.align = align;
	}
	
	
	public long getPosOffset()
	{
		return this.posOffset;
	}
	
	
	public void setPosOffset(long posOffset)
	{
		this.posOffset = posOffset;
	}

	
	 
}
