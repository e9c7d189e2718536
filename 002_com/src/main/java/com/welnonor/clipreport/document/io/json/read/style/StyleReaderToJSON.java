/*
 * Loads a whole style table from one JSON object by passing each single-letter key's array to the
 * reader for the matching style list of the style manager. Keys "a" to "k" map, in order, to the
 * page, shape, background, line, font, text option, text tag, text margin, output option,
 * background image and font name lists. Finally the report key is set from "l". A missing array
 * key yields null, and that sub-reader then fails when it calls size() on it.
 */
package com.welnonor.clipreport.document.io.json.read.style;

import com.welnonor.clipreport.document.style.StyleManager;
import com.welnonor.org.json.simple.JSONArray;
import com.welnonor.org.json.simple.JSONObject;

import java.io.UnsupportedEncodingException;

public class StyleReaderToJSON {
	
	public static void read(JSONObject jsonStyle, StyleManager styleManager) throws UnsupportedEncodingException {
		
		StylePageReaderToJSON.pageListRead((JSONArray)jsonStyle.get("a"), styleManager.forPage());
		StyleShapeReaderToJSON.shapeListRead((JSONArray)jsonStyle.get("b"), styleManager.forShape());
		StyleBackgroundReaderToJSON.backgroundListRead((JSONArray)jsonStyle.get("c"), styleManager.forBackground());
		StyleLineReaderToJSON.lineListRead((JSONArray)jsonStyle.get("d"), styleManager.forLine());
		StyleFontReaderToJSON.fontListRead((JSONArray)jsonStyle.get("e"), styleManager.forFont());
		StyleTextOptionReaderToJSON.textOptionListRead((JSONArray)jsonStyle.get("f"), styleManager.forTextOption());
		StyleTextTagReaderToJSON.textTegListRead((JSONArray)jsonStyle.get("g"), styleManager.forTextTag());
		StyleTextMarginReaderToJSON.textMarginListRead((JSONArray)jsonStyle.get("h"), styleManager.forTextMargin());
		StyleVisibletOptionReaderToJSON.visibleOptionListRead((JSONArray)jsonStyle.get("i"), styleManager.forOuputOption());
		StyleBackgroundImageReaderToJSON.backgroundImageListRead((JSONArray)jsonStyle.get("j"), styleManager.forBackgroundImage());
		StyleFontNameReaderToJSON.fontNameListRead((JSONArray)jsonStyle.get("k"), styleManager.forFontName());
		// Key "l" holds a string rather than an array; if it is absent, null is passed to
		// setReportKey.
		styleManager.setReportKey((String)jsonStyle.get("l"));
	}

}
