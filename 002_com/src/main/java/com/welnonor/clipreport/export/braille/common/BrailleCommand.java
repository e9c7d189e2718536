/*
 * Wraps a raw binary command under its tag string; setCmd and buildBrailleTagObject both store the
 * given array as the payload, and buildByteArray returns null until one is set.
 */
package com.welnonor.clipreport.export.braille.common;

import com.welnonor.clipreport.export.braille.BrailleTagObject;
import com.welnonor.clipreport.export.braille.BrailleUtils;

public class BrailleCommand implements BrailleTagObject {
	private String tag;
	
	private byte[] command;
	
	public void setCmd(byte[] command){
		this.command = command;
	}
	
	public byte[] buildByteArray() throws Exception {
		if(command != null){
			return BrailleUtils.buildTagData(tag, command);
		}
		
		return null;
	}
	public void setTagString(String tag){
		this.tag = tag;
	}

	/**
	 * Reports only the payload length, so a command must be set before this is called.
	 */
	public String toVerifyString() throws Exception {
		return "(BC: " + this.command.length + "){ 바이너리 데이터 }";
	}
	
	public void buildBrailleTagObject(byte[] value) throws Exception {
		this.command = value;
	}
}
