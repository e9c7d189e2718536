/*
 * Serializes a hyperlink control header: a fixed 9-byte prefix, the link text as rewritten by
 * getHyperLinkData, then a 4-byte hyperLinkID, with getSize computing the same length from the
 * rewritten text.
 */
package com.welnonor.clipreport.export.lib.hwp.records;

import com.welnonor.clipreport.export.lib.Writer;

import java.io.IOException;

public class RecordCtrlHeaderHyperlink extends HwpRecord {
	
	private String hyperLink;
	private long hyperLinkID;
	
	public RecordCtrlHeaderHyperlink(){
		// The empty default keeps getHyperLinkData from calling startsWith on null before
		// setHyperLink runs.
		this.hyperLink = "";
	}
	
	@Override
	public long writeBody(Writer writer) throws IOException {
		long size = 0;
		
		// Elements not assigned below stay zero by Java array defaults.
		byte[] unknown = new byte[9];
		unknown[0] = 0x6b;
		unknown[1] = 0x6c;
		unknown[2] = 0x68;
		unknown[3] = 0x25;
		unknown[5] = (byte)168;
		
		//미상값
		size += writer.writeBin(unknown);
		
		//하이퍼링크
		size += writer.writeStringForHWP(getHyperLinkData());
		
		size += writer.writeUnsignedByte4(hyperLinkID);
		
		return size;
	}
	
	@Override
	public int getSize() {
		int size = 0;
		
		size += 9;
		size += 2;
		
		size += getHyperLinkData().length()*2;
		
		size += 4;
		
		return size;
	}

	@Override
	public int getTagID() {
		return RecordTag.CTRL_HEADER;
	}
	
	private String getHyperLinkData(){
		
		String strRet = "";
		
		if(hyperLink.startsWith("http://")){
			strRet = "http\\://" + hyperLink.substring(7);
		} else if (hyperLink.startsWith("https://")){
			strRet = "https\\://" + hyperLink.substring(8);
		} else {
			strRet = "http\\://" + hyperLink;
		}
		
		strRet += ";1;0;0;";
		
		return strRet;
	}

	public String getHyperLink() {
		return hyperLink;
	}

	public void setHyperLink(String hyperLink) {
		this.hyperLink = hyperLink;
	}

	public long getHyperLinkID() {
		return hyperLinkID;
	}

	public void setHyperLinkID(long hyperLinkID) {
		this.hyperLinkID = hyperLinkID;
	}
}
