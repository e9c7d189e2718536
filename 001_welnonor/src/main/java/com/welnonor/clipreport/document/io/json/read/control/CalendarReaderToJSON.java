/*
 * Builds a DocumentCalendar from one control's JSON array and adds it to the control list. Element
 * 1 is a short comma string with the rectangle and three style keys. Elements 2 to 8 are separate
 * JSON values: the URL-encoded name, the accessibility string, the transparency and four more
 * style keys. An optional element 9 fills the calendar's text info.
 */
package com.welnonor.clipreport.document.io.json.read.control;

import com.welnonor.clipreport.document.DocumentSubSection;
import com.welnonor.clipreport.document.control.DocumentCalendar;
import com.welnonor.clipreport.document.control.DocumentControlList;
import com.welnonor.clipreport.document.io.json.read.text.TextInfoReaderToJSON;
import com.welnonor.org.json.simple.JSONArray;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class CalendarReaderToJSON {

	public static void read(JSONArray json, DocumentControlList controlList, DocumentSubSection documentSubSection) throws UnsupportedEncodingException {

		DocumentCalendar calendar = new DocumentCalendar();
		calendar.setParentSubSection(documentSubSection);

		// Only the first seven fields, the rectangle and three style keys, are read from this
		// string.
		String attrMain = (String) (json.get(1));
		String[] attr = attrMain.split(",");
		calendar.getRect().set(Integer.parseInt(attr[0]), Integer.parseInt(attr[1]), Integer.parseInt(attr[2]), Integer.parseInt(attr[3]));
		calendar.setShapeStyleKey(Short.parseShort(attr[4]));
		calendar.setBackgroundStyleKey(Short.parseShort(attr[5]));
		calendar.setOutterlineStyleKey(Short.parseShort(attr[6]));

		// Unlike the button, the name is its own JSON string at element 2 rather than a field
		// inside the comma string.
		calendar.setPrimaryName(URLDecoder.decode((String) json.get(2), "UTF-8"));
		
		String acc_String = URLDecoder.decode((String)json.get(3), "UTF-8");
		// A decoded string that starts with "@clipreport@" is stored as null instead of as
		// accessibility text.
		if(acc_String.indexOf("@clipreport@") == 0) acc_String = null;
		calendar.setAccessibilityString(acc_String);

		// Numbers from json-simple arrive as Long, so each one is unboxed and then narrowed to
		// int.
		long transparencyRate = (long) json.get(4);
		calendar.setTransparencyRate((int) transparencyRate);
		
		// All four style keys at indexes 5 to 8 must be present as numbers; a missing or
		// non-numeric element makes the read fail.
		long fontStyleKey = (long) json.get(5);
		long textMarginStyleKey = (long) json.get(6);
		long textOptionStyleKey = (long) json.get(7);
		long visibleOptionStyleKey = (long) json.get(8);
		
		calendar.setFontStyleKey((int) fontStyleKey);
		calendar.setTextMarginStyleKey((int) textMarginStyleKey);
		calendar.setTextOptionStyleKey((int) textOptionStyleKey);
		calendar.setVisibleOptionStyleKey((int) visibleOptionStyleKey);
		
		// Text info is read only when the array has a tenth element; otherwise the calendar keeps
		// its existing text info.
		if(json.size() > 9) {
			TextInfoReaderToJSON.read((JSONArray)json.get(9), calendar.getDetailTextInfo());
		}
				
		controlList.addControl(calendar);
	}
}
