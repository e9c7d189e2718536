/*
 * Serializes a hyperlink as a control-data record. writeBody writes a fixed 20-byte prefix and
 * then the text from getHyperLinkData as an HWP string. getSize counts those 20 bytes plus 2 and
 * two per character of the same text.
 */
package com.welnonor.clipreport.export.lib.hwp.records;

import com.welnonor.clipreport.export.lib.Writer;

import java.io.IOException;

public class RecordCtrlDataForHyperLink extends HwpRecord{
	private String hyperLink = "";

	@Override
	public long writeBody(Writer writer) throws IOException {
		long size = 0;
		byte[] unknown=new byte[]{
				0x1B, 0x02, 0x01,0,0,0,
				0x6f,0x02,0,(byte)0x80,
				0x6f,0x02,0x01,0,0,0,
				0x65,0x02,0x01,0,};
		size+=writer.writeBin(unknown);
		size+=writer.writeStringForHWP(getHyperLinkData());
		return size;
	}


	@Override
	public int getSize() {
		int size=0;
		size+=20;
		size+=2;size+=getHyperLinkData().length()*2;
		return size;
	}

	@Override
	public int getTagID() {
		return RecordTag.CTRL_DATA;
	}


	/**
	 * Escapes the colon after http or https, prefixes http\:// when neither is present and appends
	 * ;1;0;0; so "a.com" becomes http\://a.com;1;0;0;.
	 */
	private String getHyperLinkData(){
		String strRet;
		if(hyperLink.startsWith("http://"))
			strRet = "http\\://"+hyperLink.substring(7);
		else if(hyperLink.startsWith("https://"))
			strRet= "https\\://"+hyperLink.substring(8);
		else
			strRet= "http\\://"+hyperLink;
		strRet+=";"+"1"+";"+"0"+";"+"0"+";";
		return strRet;
	}
	//-----------------------------------------------------------------------
	//getter
	public String getHyperLink(){	return hyperLink;}

	//setter
	public void setHyperLink(String s){hyperLink = s;}
	
}
