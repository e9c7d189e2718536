/*
 * Holds a row height as a number that starts at 0 and a rule string that starts empty.
 */
package com.welnonor.clipreport.export.lib.officex.docx.object.commontype.trpr;

public class Height
{
	//속성
	private String hRule = "";
	public String gethRule() {return hRule;}
	public void sethRule(String hRule) {this.hRule = hRule;}

	private long val = 0;
	public long getVal() {return val;}
	public void setVal(long val) {this.val = val;}
	
}
