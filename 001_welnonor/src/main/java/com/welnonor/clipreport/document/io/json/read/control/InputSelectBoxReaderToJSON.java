/*
 * Builds a DocumentInputSelectBox from one control entry and appends it to the control list. The
 * attribute string at element 1 holds only rectangle and style keys, seven fields in all. The
 * name, accessibility text, transparency and text info come from elements 2 to 5. No visibility
 * flags are read for this control.
 */
package com.welnonor.clipreport.document.io.json.read.control;

import com.welnonor.clipreport.document.DocumentSubSection;
import com.welnonor.clipreport.document.control.DocumentControlList;
import com.welnonor.clipreport.document.control.DocumentInputSelectBox;
import com.welnonor.clipreport.document.io.json.read.text.TextInfoReaderToJSON;
import com.welnonor.org.json.simple.JSONArray;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class InputSelectBoxReaderToJSON {
	
	public static void read(JSONArray arrayControl, 
			DocumentControlList controlList,
			DocumentSubSection subSection) throws UnsupportedEncodingException {
		
		DocumentInputSelectBox inputSelectBox = new DocumentInputSelectBox();
		inputSelectBox.setParentSubSection(subSection);
		
		String[] attr = ((String)arrayControl.get(1)).split(",");
		
		inputSelectBox.getRect().set(Integer.parseInt(attr[0]), Integer.parseInt(attr[1]), Integer.parseInt(attr[2]), Integer.parseInt(attr[3]));
		inputSelectBox.setShapeStyleKey(Short.parseShort(attr[4]));
		inputSelectBox.setBackgroundStyleKey(Short.parseShort(attr[5]));
		inputSelectBox.setOutterlineStyleKey(Short.parseShort(attr[6]));
		// The primary name is element 2, decoded whole, so unlike the other inputs it is not taken
		// from the split attribute string.
		inputSelectBox.setPrimaryName(URLDecoder.decode((String) arrayControl.get(2),"UTF-8"));


		String acc_String = URLDecoder.decode((String) arrayControl.get(3),"UTF-8");
		
		// a leading "@clipreport@" marker means no accessibility text
		if(acc_String.indexOf("@clipreport@") == 0)
			acc_String = null;
		
		inputSelectBox.setAccessibilityString(acc_String); 
		// Element 4 must be a Long; the int cast keeps only its low 32 bits.
		int transparencyRate = (int)(long)(Long) arrayControl.get(4);
		inputSelectBox.setTransparencyRate(transparencyRate);
		
		// The text info comes last here, at element 5, while the other input readers read it
		// earlier.
		JSONArray textInfoAttr = (JSONArray) arrayControl.get(5);
		TextInfoReaderToJSON.read(textInfoAttr,inputSelectBox.getDetailTextInfo());
		
		controlList.addControl(inputSelectBox);
		
	}
}
