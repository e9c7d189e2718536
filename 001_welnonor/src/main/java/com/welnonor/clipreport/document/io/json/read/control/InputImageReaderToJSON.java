/*
 * Builds a DocumentInputImage from one control entry and appends it to the control list. Element 1
 * is a 13-field comma-separated attribute string, and element 2 is the accessibility text as a
 * separate JSON string. No text info is read for this control.
 */
package com.welnonor.clipreport.document.io.json.read.control;

import com.welnonor.clipreport.document.DocumentSubSection;
import com.welnonor.clipreport.document.control.DocumentControlList;
import com.welnonor.clipreport.document.control.DocumentInputImage;
import com.welnonor.org.json.simple.JSONArray;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class InputImageReaderToJSON {
	
	public static void read(JSONArray arrayControl, 
			DocumentControlList controlList,
			DocumentSubSection subSection) throws UnsupportedEncodingException {
		
		DocumentInputImage inputImage = new DocumentInputImage();
		inputImage.setParentSubSection(subSection);
		
		String[] attr = ((String)arrayControl.get(1)).split(",");
		
		// The layout differs from the checkbox: indexes 4 to 7 are style keys, then visibility is
		// at index 8 and conditional visibility at index 9.
		inputImage.getRect().set(Integer.parseInt(attr[0]), Integer.parseInt(attr[1]), Integer.parseInt(attr[2]), Integer.parseInt(attr[3]));
		inputImage.setShapeStyleKey(Integer.parseInt(attr[4]));
		inputImage.setBackgroundStyleKey(Integer.parseInt(attr[5]));
		inputImage.setOutterlineStyleKey(Integer.parseInt(attr[6]));
		inputImage.setVisibleOptionStyleKey(Integer.parseInt(attr[7]));
		boolean visible				= attr[8].equals("1");
		inputImage.setVisible(visible);

		boolean conditionVisible    = attr[9].equals("1") ? true : false;
		inputImage.setConditionVisible(conditionVisible);
		inputImage.setPageCountConditionType(Integer.parseInt(attr[10]));
		inputImage.setPrimaryName(URLDecoder.decode(attr[11],"UTF-8"));

		// Index 12 must parse as an int, or NumberFormatException stops the read before the image
		// is added.
		int transparencyRate		= Integer.parseInt(attr[12]); 
		inputImage.setTransparencyRate(transparencyRate);

		// a leading "@clipreport@" marker means no accessibility text
		String acc_String = URLDecoder.decode((String) arrayControl.get(2), "UTF-8");
		if(acc_String.indexOf("@clipreport@") == 0)
			acc_String = null;
		
		inputImage.setAccessibilityString(acc_String);
		
		controlList.addControl(inputImage);
		
	}
}
