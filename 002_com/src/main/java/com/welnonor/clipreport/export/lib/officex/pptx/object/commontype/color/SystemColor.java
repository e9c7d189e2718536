/*
 * Holds a system color's val and lastClr strings plus the inherited ColorTransform children;
 * Color.createSysClr creates one on first call and reuses it after.
 */
package com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.color;

public class SystemColor extends ColorTransform
{
	private String lastClr = null; 
	private String val = null; 
	public SystemColor()
	{
		
	}
	
	 public String getLastClr() 
	 {
	 	return lastClr;
	 }
	
	 public void setLastClr(String lastClr) 
	 {
		this.lastClr = lastClr;
	 }
	 
	 public String getVal() 
	 {
	 	return val;
	 }
	
	 public void setVal(String val) 
	 {
		this.val = val;
	 }


}
