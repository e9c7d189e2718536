/*
 * Holds square-wrap settings: four long distances that default to 0 and a wrapText string that
 * defaults to empty, all stored unchecked. An optional EffectExtent child starts as null.
 * create_effectExtent stores and returns a fresh one, replacing any earlier instance, and
 * get_effectExtent returns it or null.
 */
package com.welnonor.clipreport.export.lib.officex.docx.object.document.runcontent.drawing;

public class WrapSquare {

	/**
	 * These distances are separate from the fields of the same names on Anchor, so setting one
	 * never changes the other.
	 */
	private long distB = 0;
	private long distL = 0;
	private long distR = 0;
	private long distT = 0;
	
	private String wrapText = "";
	
	
	public long getDistB()
	{
		return this.distB;
	}
	
	
	public void setDistB(long distB)
	{
		this.distB = distB;
	}
	
	
	public long getDistL()
	{
		return this.distL;
	}
	
	
	public void setDistL(long distL)
	{
		this.distL = distL;
	}
	
	
	public long getDistR()
	{
		return this.distR;
	}
	
	
	public void setDistR(long distR)
	{
		this.distR = distR;
	}
	
	
	public long getDistT()
	{
		return this.distT;
	}
	
	
	public void setDistT(long distT)
	{
		this.distT = distT;
	}
	
	
	public String getWrapText()
	{
		return this.wrapText;
	}
	
	
	public void setWrapText(String wrapText)
	{
		this.wrapText = wrapText;
	}
	
	private EffectExtent effectExtent = null;
	
	
	public EffectExtent create_effectExtent() {
		return this.effectExtent = new EffectExtent();
	}
	
	
	public EffectExtent get_effectExtent()
	{
		return this.effectExtent; 
	}



	
	
}
