/*
 * Reads a DocumentExtVoicEye2DBarcode control from a positional JSON array. It sets the parent
 * subsection and rectangle, decodes four string fields and appends the control to the control
 * list.
 */
package com.welnonor.clipreport.document.io.json.read.control.expand;

import com.welnonor.clipreport.document.DocumentSubSection;
import com.welnonor.clipreport.document.control.DocumentControlList;
import com.welnonor.clipreport.document.control.expand.DocumentExtVoicEye2DBarcode;
import com.welnonor.org.json.simple.JSONArray;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class VoiceEye2DBarcodeReaderToJSON {
	/**
	 * 음성눈 2D 바코드 읽기
	 * @param json
	 * @param controlList
	 * @param subSection
	 */
	public static void read(JSONArray json,DocumentControlList controlList, DocumentSubSection subSection) throws UnsupportedEncodingException {
		DocumentExtVoicEye2DBarcode control = new DocumentExtVoicEye2DBarcode();
		
		control.setParentSubSection(subSection);
		
		
		// Only the first four comma-separated numbers are used, as the rectangle. Unlike the
		// sibling readers, no visible option style key is read, so any further entries are
		// ignored.
		String propStr = (String)json.get(1);
		String [] propArray = propStr.split(",");
		
		control.getRect().set(
				Integer.parseInt(propArray[0]), 
				Integer.parseInt(propArray[1]), 
				Integer.parseInt(propArray[2]), 
				Integer.parseInt(propArray[3]));
		

		// Slots 2 to 5 are URL-encoded UTF-8 strings holding the issue number, document name, site
		// id and site key, in that order.
		control.setDocIssueNo(URLDecoder.decode((String)json.get(2),"UTF-8"));
		control.setDocName(URLDecoder.decode((String)json.get(3),"UTF-8"));
		control.setSiteId(URLDecoder.decode((String)json.get(4),"UTF-8"));		
		control.setSiteKey(URLDecoder.decode((String)json.get(5),"UTF-8"));
		
		
		controlList.addControl(control);
		
	}
}
