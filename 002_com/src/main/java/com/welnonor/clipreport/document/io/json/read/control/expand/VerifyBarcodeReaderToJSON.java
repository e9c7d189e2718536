/*
 * Reads a verify barcode control from a positional JSON array and appends it to the supplied
 * control list, with its parent subsection set.
 */
package com.welnonor.clipreport.document.io.json.read.control.expand;

import com.welnonor.clipreport.document.DocumentSubSection;
import com.welnonor.clipreport.document.control.DocumentControlList;
import com.welnonor.clipreport.document.control.expand.DocumentVerifyBarcode;
import com.welnonor.org.json.simple.JSONArray;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class VerifyBarcodeReaderToJSON {

	/**
	 * 위조방지 바코드 읽기
	 * @param json
	 * @param controlList
	 * @param subSection
	 */
	public static void read(JSONArray json,DocumentControlList controlList, DocumentSubSection subSection) throws UnsupportedEncodingException {
		DocumentVerifyBarcode control = new DocumentVerifyBarcode();	
		control.setParentSubSection(subSection);		
		
		// Slot 1 is a comma-separated list such as '10,20,110,60,3'. The first four values set the
		// rectangle and the fifth sets the visible option style key.
		String propStr = (String)json.get(1);
		String [] propArray = propStr.split(",");
		
		control.getRect().set(
				Integer.parseInt(propArray[0]), 
				Integer.parseInt(propArray[1]), 
				Integer.parseInt(propArray[2]), 
				Integer.parseInt(propArray[3]));		

		control.setVisibleOptionStyleKey(Integer.parseInt(propArray[4]));	
		
		// Slots 2 and 3 carry the URL and the text, both URL-encoded in UTF-8 and read strictly by
		// position.
		control.setUrl(URLDecoder.decode((String)json.get(2),"UTF-8"));
		control.setText(URLDecoder.decode((String)json.get(3),"UTF-8"));

		controlList.addControl(control);
	}
}
