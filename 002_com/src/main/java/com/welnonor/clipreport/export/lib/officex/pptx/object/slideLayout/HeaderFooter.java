/*
 * Plain holder for four string settings of a slide layout, named sldNum, hdr, ftr and dt; each
 * starts null and changes only through its setter.
 */
package com.welnonor.clipreport.export.lib.officex.pptx.object.slideLayout;

public class HeaderFooter {
	private String sldNum = null;
	private String hdr = null;
	private String ftr = null;
	private String dt = null;
	
	public String getSldNum() {
		return sldNum;
	}
	public void setSldNum(String sldNum) {
		this.sldNum = sldNum;
	}
	public String getHdr() {
		return hdr;
	}
	public void setHdr(String hdr) {
		this.hdr = hdr;
	}
	public String getFtr() {
		return ftr;
	}
	public void setFtr(String ftr) {
		this.ftr = ftr;
	}
	public String getDt() {
		return dt;
	}
	public void setDt(String dt) {
		this.dt = dt;
	}
	
	
}
