/*
 * Mutable holder of three values about a string: a size, a rich-text flag and a string length.
 * They start as zero or false and stay so until set, and the class computes nothing itself.
 */
package com.welnonor.clipreport.export.lib.xls.record;

public class XLUnicodeRichExtendedStringInfo {

	private long size;
	private boolean richText;
	private long stringLength;

	public XLUnicodeRichExtendedStringInfo(){
		size = 0;
		richText = false;
		stringLength = 0;
	}

	public long getSize(){
		return size;
	}
	public void setSize(long size){
		this.size = size;
	}
	
	public boolean isRichText(){
		return richText;
	}
	public void setRichText(boolean richText){
		this.richText = richText;
	}
	
	public long getStringLength(){
		return stringLength;
	}
	public void setStringLength(long stringLength){
		this.stringLength = stringLength;
	}
}
