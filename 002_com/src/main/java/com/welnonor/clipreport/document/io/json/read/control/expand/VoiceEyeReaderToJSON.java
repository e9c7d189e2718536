/*
 * Reads a DocumentVoiceEye control from a positional JSON array. It fills the rectangle, the
 * visibility key and five decoded string properties, then appends the control to the given control
 * list under the given subsection.
 */
package com.welnonor.clipreport.document.io.json.read.control.expand;

import com.welnonor.clipreport.document.DocumentSubSection;
import com.welnonor.clipreport.document.control.DocumentControlList;
import com.welnonor.clipreport.document.control.expand.DocumentVoiceEye;
import com.welnonor.org.json.simple.JSONArray;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class VoiceEyeReaderToJSON {

	/**
	 * 음성눈 읽기
	 * @param json
	 * @param controlList
	 * @param subSection
	 */
	public static void read(JSONArray json,DocumentControlList controlList, DocumentSubSection subSection) throws UnsupportedEncodingException {
		DocumentVoiceEye control = new DocumentVoiceEye();	
		control.setParentSubSection(subSection);		
		
		// Slot 1 must hold at least five comma-separated integers. The first four form the
		// rectangle and the fifth is the visible option style key.
		String propStr = (String)json.get(1);
		String [] propArray = propStr.split(",");
		
		control.getRect().set(
				Integer.parseInt(propArray[0]), 
				Integer.parseInt(propArray[1]), 
				Integer.parseInt(propArray[2]), 
				Integer.parseInt(propArray[3]));		

		control.setVisibleOptionStyleKey(Integer.parseInt(propArray[4]));	
		
		// Slots 2 to 6 are URL-encoded UTF-8 strings read strictly by position: document name,
		// license file, data, image file path and language.
		control.setDocumentName(URLDecoder.decode((String)json.get(2),"UTF-8"));
		control.setLicenseFile(URLDecoder.decode((String)json.get(3),"UTF-8"));
		control.setData(URLDecoder.decode((String)json.get(4),"UTF-8"));
		control.setImageFilePath(URLDecoder.decode((String)json.get(5),"UTF-8"));		
		control.setLanguage(URLDecoder.decode((String)json.get(6),"UTF-8"));

		controlList.addControl(control);
	}
}
