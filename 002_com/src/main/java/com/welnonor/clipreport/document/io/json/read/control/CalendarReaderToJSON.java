/*
 * Builds a DocumentCalendar from a JSON array: element 1 is a seven-field comma string with the
 * rect and three style keys parsed as short; elements 2 and 3 are the URL-encoded link name and
 * accessibility text; element 4 is the transparency rate; elements 5 to 8 are further style keys;
 * and element 9 is the detail text info. The calendar is appended to the control list after all of
 * these are read.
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

	public static void read(JSONArray json, DocumentControlList controlList, DocumentSubSection parentSubSection) throws UnsupportedEncodingException
	{
		DocumentCalendar calendar = new DocumentCalendar();
		calendar.setParentSubSection(parentSubSection);
		
		String data = (String)json.get(1);
		String arr[] = data.split(",");//Left, Top, Width, Height, ShapeStyleKey, BackGroundStyleKey, OutterlineStyleKey
		// Rect
		calendar.getRect().set(Integer.parseInt(arr[0]), Integer.parseInt(arr[1]), Integer.parseInt(arr[2]), Integer.parseInt(arr[3]));
		// ShapeStyleKey
		calendar.setShapeStyleKey(Short.parseShort(arr[4]));
		// BackgroundStyleKey
		calendar.setBackgroundStyleKey(Short.parseShort(arr[5]));
		// OutterlineStyleKey		
		calendar.setOutterlineStyleKey(Short.parseShort(arr[6]));
		// Primary Link Object Name
		String strLinkName = (String)json.get(2);
		// Decoded as UTF-8, so percent-escaped commas and spaces are restored.
		calendar.setPrimaryName( URLDecoder.decode(strLinkName,"UTF-8") );
		
		String accessStr = (String)json.get(3);
		calendar.setAccessibilityString(URLDecoder.decode(accessStr,"UTF-8"));
		
		// TransparencyRate
		long transparencyRate = (long)(Long)json.get(4);
		calendar.setTransparencyRate((int)transparencyRate);

		
		// Each value arrives as Long and is unboxed, so a missing element fails with a
		// NullPointerException; the setters receive it narrowed to int.
		long fontStyleKey = (long)(Long)json.get(5);
		long textMarginStyleKey = (long)(Long)json.get(6);
		long textOptionStyleKey = (long)(Long)json.get(7);
		long visibleOptionStyleKey = (long)(Long)json.get(8);
		
		calendar.setFontStyleKey((int)fontStyleKey);
		calendar.setTextMarginStyleKey((int)textMarginStyleKey);
		calendar.setTextOptionStyleKey((int)textOptionStyleKey);
		calendar.setVisibleOptionStyleKey((int)visibleOptionStyleKey);
		
		
		
		// calendar textinfo
		JSONArray detailTextInfo = (JSONArray)json.get(9);
		// Filled into the calendar's own detail text info object.
		TextInfoReaderToJSON.read(detailTextInfo, calendar.getDetailTextInfo());

		
		controlList.addControl(calendar);
	}
	
}
