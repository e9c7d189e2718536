/*
 * Rebuilds a text input control from its array. Element 1 is the comma-separated attributes ending
 * in PrimaryName. Element 2 is the text-info array. Element 3 is the transparency as a JSON
 * integer. Element 4 is the URL-encoded accessibility string.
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
	public static void read(JSONArray jsonControlList, DocumentControlList documentControlList, DocumentSubSection documentSubSection) throws UnsupportedEncodingException {
		//1. Attr : Rect(left, top, right, bottom), ShapeStyleKey, BackgroundStyleKey, OutterlineStyleKey, VisibleOptionStyleKey, Visible, ConditionVisible, PageCountConditionType, PrimaryName
		//2. DetailTextInfo
		//3. TransparencyRate : 투명도
		//4. AccessibilityString : Text

	    DocumentInput input = new DocumentInput();
		input.setParentSubSection(documentSubSection);

		String strAttr = (String)jsonControlList.get(1);
		// 1. Rect(left, top, right, bottom), ShapeStyleKey, BackgroundStyleKey, OutterlineStyleKey, VisibleOptionStyleKey, Visible, ConditionVisible, PageCountConditionType
		String[] strArr = strAttr.split(",");
		int nIndex = 0;
		input.getRect().set(Integer.parseInt(strArr[nIndex++]),Integer.parseInt(strArr[nIndex++]),Integer.parseInt(strArr[nIndex++]),Integer.parseInt(strArr[nIndex++]));
		// Short.parseShort accepts only values from -32768 to 32767. A larger key such as 40000
		// throws NumberFormatException.
		input.setShapeStyleKey(Short.parseShort(strArr[nIndex++]));
		input.setBackgroundStyleKey(Short.parseShort(strArr[nIndex++]));
		input.setOutterlineStyleKey(Short.parseShort(strArr[nIndex++]));
		input.setVisibleOptionStyleKey(Short.parseShort(strArr[nIndex++]));
		// Only the exact string "1" means visible, and any other value gives false.
		boolean visible = strArr[nIndex++].equals("1");
		input.setVisible(visible);
		boolean conditionVisible = strArr[nIndex++].equals("1");
		input.setConditionVisible(conditionVisible);
		// After this read nIndex points at PrimaryName, the final attribute field, which is read
		// below without incrementing.
		input.setPageCountConditionType(Integer.parseInt(strArr[nIndex++]));
		// PrimaryName : 구분자
		input.setPrimaryName(URLDecoder.decode(strArr[nIndex],"UTF-8"));
		// 2. DetailTextInfo
		TextInfoReaderToJSON.read((JSONArray)jsonControlList.get(2), input.getDetailTextInfo());
		// 3
		int transparencyRate = (int)(long)(Long)jsonControlList.get(3) ;
		input.setTransparencyRate(transparencyRate);
		// 4
		String accessibilityString = URLDecoder.decode((String)jsonControlList.get(4),"UTF-8");
		input.setAccessibilityString(accessibilityString);

		// The control is appended only after all four elements parsed successfully.
		documentControlList.addControl(input);
	}
}
