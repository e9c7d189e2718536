/*
 * Holds twelve string slots (two background, two text, six accent and two hyperlink entries), each
 * read and written through its own getter and setter pair with no checks. Every slot starts null,
 * and a setter stores whatever it is given, null included, replacing the earlier value.
 * ColorMappingOverride creates one lazily and counts its mere presence as a child.
 */
package com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.colormapping;

public class ColorMapping
{
	/**
	 * This class has no hasChild, so a caller that must know whether any slot was filled has to
	 * test each getter for null itself.
	 */
	private String bg1 = null; 
	private String tx1 = null; 
	private String bg2 = null; 
	private String tx2 = null; 
	private String accent1 = null; 
	private String accent2 = null; 
	private String accent3 = null; 
	private String accent4 = null; 
	private String accent5 = null; 
	private String accent6 = null; 
	private String hlink = null; 
	private String folHlink = null; 
	public ColorMapping()
	{
		
	}
	
	 public String getBg1() 
	 {
	 	return bg1;
	 }
	
	 public void setBg1(String bg1) 
	 {
		this.bg1 = bg1;
	 }
	 
	 public String getTx1() 
	 {
	 	return tx1;
	 }
	
	 public void setTx1(String tx1) 
	 {
		this.tx1 = tx1;
	 }
	 
	 public String getBg2() 
	 {
	 	return bg2;
	 }
	
	 public void setBg2(String bg2) 
	 {
		this.bg2 = bg2;
	 }
	 
	 public String getTx2() 
	 {
	 	return tx2;
	 }
	
	 public void setTx2(String tx2) 
	 {
		this.tx2 = tx2;
	 }
	 
	 public String getAccent1() 
	 {
	 	return accent1;
	 }
	
	 public void setAccent1(String accent1) 
	 {
		this.accent1 = accent1;
	 }
	 
	 public String getAccent2() 
	 {
	 	return accent2;
	 }
	
	 public void setAccent2(String accent2) 
	 {
		this.accent2 = accent2;
	 }
	 
	 public String getAccent3() 
	 {
	 	return accent3;
	 }
	
	 public void setAccent3(String accent3) 
	 {
		this.accent3 = accent3;
	 }
	 
	 public String getAccent4() 
	 {
	 	return accent4;
	 }
	
	 public void setAccent4(String accent4) 
	 {
		this.accent4 = accent4;
	 }
	 
	 public String getAccent5() 
	 {
	 	return accent5;
	 }
	
	 public void setAccent5(String accent5) 
	 {
		this.accent5 = accent5;
	 }
	 
	 public String getAccent6() 
	 {
	 	return accent6;
	 }
	
	 public void setAccent6(String accent6) 
	 {
		this.accent6 = accent6;
	 }
	 
	 public String getHlink() 
	 {
	 	return hlink;
	 }
	
	 public void setHlink(String hlink) 
	 {
		this.hlink = hlink;
	 }
	 
	 public String getFolHlink() 
	 {
	 	return folHlink;
	 }
	
	 public void setFolHlink(String folHlink) 
	 {
		this.folHlink = folHlink;
	 }


}
