/*
 * Builds a DocumentButton from a JSON array: element 1 is a 12-field comma string with geometry,
 * style keys, visibility flags, page-count condition and link name; element 2 is the detail text
 * info passed to TextInfoReaderToJSON; element 3 is the transparency rate; and element 4 is
 * URL-encoded accessibility text. The button is appended to the control list last.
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

	public static void read(JSONArray json, DocumentControlList controlList, DocumentSubSection parentSubSection) throws UnsupportedEncodingException
	{
		DocumentButton button = new DocumentButton();
		button.setParentSubSection(parentSubSection);

		String data = (String)json.get(1);
		// Style keys are parsed as short, so values above 32767 throw NumberFormatException, and
		// both visibility flags are true only for the exact text "1".
		String arr[] = data.split(",");//Left, Top, Width, Height, ShapeStyleKey, BackGroundStyleKey, OutterlineStyleKey, VisibleOptions, Visible, ConditionVisible, PageCountConditionType, PrimaryLinkObjectName

		// Rect
		button.getRect().set(Integer.parseInt(arr[0]), Integer.parseInt(arr[1]), Integer.parseInt(arr[2]), Integer.parseInt(arr[3]));
		// ShapeStyleKey
		button.setShapeStyleKey(Short.parseShort(arr[4]));
		// BackgroundStyleKey
		button.setBackgroundStyleKey(Short.parseShort(arr[5]));
		// OutterlineStyleKey
		button.setOutterlineStyleKey(Short.parseShort(arr[6]));
		// VisibleOptionsStyleKey
		button.setVisibleOptionStyleKey(Short.parseShort(arr[7]));
		// Visible
		boolean isVisible = arr[8].equals("1");
		button.setVisible(isVisible);
		// ConditionVisible
		boolean isConditionVisible = arr[9].equals("1");
		button.setConditionVisible(isConditionVisible);

		// PageCountConditionType
		button.setPageCountConditionType(Integer.parseInt(arr[10]));

		// PrimaryLinkObjectName
		String linkObjName = arr[11];
		// The link name is URL-decoded, so "Btn%2C1" becomes "Btn,1", which lets commas appear
		// inside a field of the split string.
		button.setPrimaryName( URLDecoder.decode(linkObjName,"UTF-8") );

		// DetailTextInfo
		JSONArray detailTextInfo = (JSONArray)json.get(2);
		// The text info is filled into the button's own detail object rather than a new one.
		TextInfoReaderToJSON.read(detailTextInfo, button.getDetailTextInfo());

		// TransparencyRate
		long transparencyRate = (long)(Long)json.get(3);
		button.setTransparencyRate((int)transparencyRate);

		// Elements 2 to 4 are all read without checks, so every button array must carry them.
		String accessStr = (String)json.get(4);
		button.setAccessibilityString(URLDecoder.decode(accessStr,"UTF-8"));


		controlList.addControl(button);

	}
}
