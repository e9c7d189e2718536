/*
 * Fills an existing normal crosstab cell from a positional JSON array. The array holds a
 * nine-field attribute string of style keys and spans, optional image info, text info, a name,
 * accessibility text, and an optional web link and braille type. Raw elements 1 to 5 are all
 * fetched first and applied afterwards. The cell is not added to any row here; the caller does
 * that.
 */
package com.welnonor.clipreport.document.io.json.read.control.crosstab;

import com.welnonor.clipreport.document.control.DocumentImageInfo;
import com.welnonor.clipreport.document.control.crosstab.DocumentCrosstabCellNormal;
import com.welnonor.clipreport.document.io.json.read.control.ImageInfoReaderToJSON;
import com.welnonor.clipreport.document.io.json.read.control.WebLinkInfoReaderToJSON;
import com.welnonor.clipreport.document.io.json.read.text.TextInfoReaderToJSON;
import com.welnonor.org.json.simple.JSONArray;
import com.welnonor.org.json.simple.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class CrosstabCellReaderToJSON {
	
	public static void read(JSONArray json, DocumentCrosstabCellNormal crosstabCell) throws UnsupportedEncodingException {
		String[] attrList = ((String)json.get(1)).split(",");
		JSONObject imageInfo = (JSONObject)json.get(2);
		JSONArray textInfo = (JSONArray)json.get(3);
		String name = (String)json.get(4);
		String accessibilityString = (String)json.get(5);
		// The fields are in this order: background, row span, column span, then six line style
		// keys for left, top, right, bottom and the two diagonals.
		crosstabCell.setBackgroundStyleKey(Integer.parseInt(attrList[0]));
		crosstabCell.setRowSpan(Integer.parseInt(attrList[1]));
		crosstabCell.setColSpan(Integer.parseInt(attrList[2]));
		crosstabCell.setLeftLineStyleKey(Integer.parseInt(attrList[3]));
		crosstabCell.setTopLineStyleKey(Integer.parseInt(attrList[4]));
		crosstabCell.setRightLineStyleKey(Integer.parseInt(attrList[5]));
		crosstabCell.setBottomLineStyleKey(Integer.parseInt(attrList[6]));
		crosstabCell.setFrontDiagonalLineStyleKey(Integer.parseInt(attrList[7]));
		crosstabCell.setBackDiagonalLineStyleKey(Integer.parseInt(attrList[8]));
		
		if(imageInfo != null)
		{
			DocumentImageInfo _imageInfo = new DocumentImageInfo(crosstabCell);
			ImageInfoReaderToJSON.read(imageInfo, _imageInfo);
			crosstabCell.setImageInfo(_imageInfo);
		}

		TextInfoReaderToJSON.read(textInfo, crosstabCell.getDetailTextInfo());
		
		// The name is stored as given, without URL decoding, unlike the accessibility text below.
		crosstabCell.setName(name);

		accessibilityString = URLDecoder.decode(accessibilityString, "UTF-8");
		if( accessibilityString.indexOf("@clipreport@") == 0 )
			accessibilityString = null;
		crosstabCell.setAccessibilityString(accessibilityString);
		
		// Elements 6 and 7 may be null. In that case the web link info and braille type keep
		// whatever the cell already holds.
		if(json.get(6) != null){
			WebLinkInfoReaderToJSON.read((JSONObject)json.get(6), crosstabCell.getWebLinkInfo());
		}

		if(json.get(7)!= null){
			long brailleType = (Long)json.get(7);
			crosstabCell.getBrailleControl().setBrailleType((int)brailleType);
		}

	}

}
