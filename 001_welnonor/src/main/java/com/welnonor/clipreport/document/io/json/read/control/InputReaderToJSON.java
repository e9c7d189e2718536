/*
 * Builds a DocumentInput from one control entry: element 1 holds 12 comma-separated attributes,
 * element 2 the text info, element 3 the transparency and element 4 the accessibility text. The
 * control is added only after every element has been read.
 */
package com.welnonor.clipreport.document.io.json.read.control;

import com.welnonor.clipreport.document.DocumentSubSection;
import com.welnonor.clipreport.document.control.DocumentControlList;
import com.welnonor.clipreport.document.control.DocumentInput;
import com.welnonor.clipreport.document.io.json.read.text.TextInfoReaderToJSON;
import com.welnonor.org.json.simple.JSONArray;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class InputReaderToJSON {

	public static void read(JSONArray arrayControl, 
			DocumentControlList controlList,
			DocumentSubSection subSection) throws UnsupportedEncodingException {
		
		DocumentInput input = new DocumentInput();
		input.setParentSubSection(subSection);
		
		String[] attr = ((String)arrayControl.get(1)).split(",");
		
		input.getRect().set(Integer.parseInt(attr[0]), Integer.parseInt(attr[1]), Integer.parseInt(attr[2]), Integer.parseInt(attr[3]));
		// Short.parseShort throws NumberFormatException for style keys outside -32768 to 32767, so
		// larger keys fail here, unlike the Integer.parseInt used by the image and sign readers.
		input.setShapeStyleKey(Short.parseShort(attr[4]));   
		input.setBackgroundStyleKey(Short.parseShort(attr[5]));   
		input.setOutterlineStyleKey(Short.parseShort(attr[6]));   
		input.setVisibleOptionStyleKey(Short.parseShort(attr[7]));
		boolean visible				= attr[8].equals("1");
		input.setVisible(visible);

		boolean conditionVisible    = attr[9].equals("1") ? true : false;
		input.setConditionVisible(conditionVisible);
		input.setPageCountConditionType(Integer.parseInt(attr[10]));
		input.setPrimaryName(URLDecoder.decode(attr[11],"UTF-8"));
		
		// Element 2 must be a JSONArray; it fills the input's own detail text info in place.
		JSONArray textInfoAttr = (JSONArray) arrayControl.get(2);
		TextInfoReaderToJSON.read(textInfoAttr,input.getDetailTextInfo());
		
		// Element 3 must be a Long. The value is unboxed and then narrowed to int, so 4294967297
		// becomes 1.
		int transparencyRate = (int)(long)(Long) arrayControl.get(3);
		input.setTransparencyRate(transparencyRate);

		String acc_String = URLDecoder.decode((String) arrayControl.get(4), "UTF-8");
		
		// a leading "@clipreport@" marker means no accessibility text
		if(acc_String.indexOf("@clipreport@") == 0)
			acc_String = null;
		
		input.setAccessibilityString(acc_String);
		controlList.addControl(input);
		
	}
}
