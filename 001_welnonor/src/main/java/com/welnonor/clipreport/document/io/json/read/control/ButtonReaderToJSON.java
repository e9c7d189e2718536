/*
 * Builds a DocumentButton from one control's JSON array and adds it to the control list. Element 1
 * is a comma string with the rectangle, four style keys, two visibility flags, a page-count
 * condition type and a URL-encoded name. Element 2 is passed to TextInfoReaderToJSON to fill the
 * button's text info, element 3 is the transparency and element 4 is the accessibility string.
 */
package com.welnonor.clipreport.document.io.json.read.control;

import com.welnonor.clipreport.document.DocumentSubSection;
import com.welnonor.clipreport.document.control.DocumentButton;
import com.welnonor.clipreport.document.control.DocumentControlList;
import com.welnonor.clipreport.document.io.json.read.text.TextInfoReaderToJSON;
import com.welnonor.org.json.simple.JSONArray;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class ButtonReaderToJSON {

	public static void read(JSONArray json, DocumentControlList controlList, DocumentSubSection documentSubSection) throws UnsupportedEncodingException {

		DocumentButton button = new DocumentButton();
		button.setParentSubSection(documentSubSection);

		String[] attr = ((String) json.get(1)).split(",");

		button.getRect().set(Integer.parseInt(attr[0]), Integer.parseInt(attr[1]), Integer.parseInt(attr[2]), Integer.parseInt(attr[3]));
		// The style keys are parsed as short, so a value outside -32768 to 32767 throws
		// NumberFormatException.
		button.setShapeStyleKey(Short.parseShort(attr[4]));
		button.setBackgroundStyleKey(Short.parseShort(attr[5]));
		button.setOutterlineStyleKey(Short.parseShort(attr[6]));
		button.setVisibleOptionStyleKey(Short.parseShort(attr[7]));
		
		// Only the exact string "1" makes the button visible; the same rule applies to
		// conditionVisible.
		boolean visible = attr[8].equals("1");
		button.setVisible(visible);

		boolean conditionVisible = attr[9].equals("1");
		button.setConditionVisible(conditionVisible);

		button.setPageCountConditionType(Integer.parseInt(attr[10]));

		button.setPrimaryName(java.net.URLDecoder.decode(attr[11], "UTF-8"));

		// Element 2 must be a JSONArray, and it fills the text info object the button already
		// holds rather than a new one.
		TextInfoReaderToJSON.read(((JSONArray)json.get(2)), button.getDetailTextInfo());

		// json-simple gives a Long here, which is unboxed and then narrowed to int.
		long transparencyRate = (long) json.get(3);
		button.setTransparencyRate((int) transparencyRate);
		
		// A decoded string that starts with "@clipreport@" is stored as null instead of as
		// accessibility text.
		String acc_String = URLDecoder.decode((String)json.get(4), "UTF-8");
		if(acc_String.indexOf("@clipreport@") == 0) acc_String = null;
		button.setAccessibilityString(acc_String);
		
		controlList.addControl(button);
	}
}
