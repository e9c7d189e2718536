/*
 * Reads one check box from a JSONObject whose keys are numeric strings, builds a
 * DocumentEFormCheck from it, and appends that check to the given list. Unlike the group readers,
 * it takes an object rather than an array, and its first key is "2". All keys are read into locals
 * first and then applied with setters, so the list only grows once every key has been read and
 * converted.
 */
package com.welnonor.clipreport.document.io.json.read.control.eform;

import com.welnonor.clipreport.document.control.eform.DocumentEFormCheck;
import com.welnonor.org.json.simple.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;

public class EFormCheckReaderToJSON {

	public static void read(JSONObject jsonObject, ArrayList<DocumentEFormCheck> checks) throws UnsupportedEncodingException {

		DocumentEFormCheck docEFormCheck = new DocumentEFormCheck();

		// Keys are strings, so get("2") finds the entry written as "2" in the JSON. A missing key
		// returns null, and split then throws NullPointerException. The value holds four
		// comma-separated integers, as in "0,0,120,24".
		String rectStr = (String)jsonObject.get("2");
		String[] astrBuf =  rectStr.split(",");
		docEFormCheck.getRect().set(Integer.parseInt(astrBuf[0]), Integer.parseInt(astrBuf[1]), Integer.parseInt(astrBuf[2]), Integer.parseInt(astrBuf[3]));

		String value = URLDecoder.decode((String)jsonObject.get("3"), "UTF-8");
		String fontName = URLDecoder.decode((String)jsonObject.get("4"), "UTF-8");
		long fontSize = (Long)jsonObject.get("5");
		boolean fontBold = (Boolean)jsonObject.get("6");
		boolean fontItalic = (Boolean)jsonObject.get("7");
		boolean fontUnderline = (Boolean)jsonObject.get("8");
		boolean fontStrike = (Boolean)jsonObject.get("9");
		long foreColor = (Long)jsonObject.get("10");
		String text = URLDecoder.decode((String)jsonObject.get("11"), "UTF-8");
		boolean textVisible = (Boolean)jsonObject.get("12");
		long backgroundColor = (Long)jsonObject.get("13");
		boolean backgroundColorVisible = (Boolean)jsonObject.get("14");
		double borderWidth = (Double)jsonObject.get("15");
		boolean borderVisible = (Boolean)jsonObject.get("16");
		long borderColor = (Long)jsonObject.get("17");
		String borderDashStyle = URLDecoder.decode((String)jsonObject.get("18"), "UTF-8");

		String horizontalAlign = URLDecoder.decode((String)jsonObject.get("19"), "UTF-8");
		String verticalAlign = URLDecoder.decode((String)jsonObject.get("20"), "UTF-8");
		boolean selected = (Boolean)jsonObject.get("21");
		boolean isChkEventReceiveControlArea = (Boolean)jsonObject.get("22");
		
		// The icon size is split across keys "23a" and "23b", width then height. Both are unboxed
		// from Long and narrowed to int.
		long checkBoxIconSizeWidth = (Long)jsonObject.get("23a");
		long checkBoxIconSizeHeight = (Long)jsonObject.get("23b");
		
		// Key "24" holds a Boolean here, but the radio reader reads a string from the same key, so
		// check and radio objects are not interchangeable.
		boolean excludeBackgroundColor = (Boolean)jsonObject.get("24");
		
		String checkShapeWidthType = URLDecoder.decode((String)jsonObject.get("25"), "UTF-8");
		boolean excludeBackgroundColorOnChecked = (Boolean)jsonObject.get("26");
		
		docEFormCheck.setValue(value);
		docEFormCheck.setFontName(fontName);
		docEFormCheck.setFontSize((int)fontSize);
		docEFormCheck.setFontBold(fontBold);
		docEFormCheck.setFontItalic(fontItalic);
		docEFormCheck.setFontUnderline(fontUnderline);
		docEFormCheck.setFontStrike(fontStrike);
		docEFormCheck.setForeColor((int)foreColor);
		docEFormCheck.setText(text);
		docEFormCheck.setTextVisible(textVisible);
		docEFormCheck.setBackgroundColor((int)backgroundColor);
		docEFormCheck.setBackgroundColorVisible(backgroundColorVisible);
		docEFormCheck.setBorderWidth((float)borderWidth);
		docEFormCheck.setBorderVisible(borderVisible);
		docEFormCheck.setBorderColor((int)borderColor);
		docEFormCheck.setBorderDashStyle(borderDashStyle);
		docEFormCheck.setHorizontalAlign(horizontalAlign);
		docEFormCheck.setVerticalAlign(verticalAlign);
		docEFormCheck.setSelected(selected);
		docEFormCheck.setChkEventReceiveControlArea(isChkEventReceiveControlArea);
		// The (int) cast on a long keeps the low 32 bits, so a stored 4294967296 would become 0.
		docEFormCheck.setCheckBoxIconSizeWidth((int)checkBoxIconSizeWidth);
		docEFormCheck.setCheckBoxIconSizeHeight((int)checkBoxIconSizeHeight);
		docEFormCheck.setExcludeBackgroundColor(excludeBackgroundColor);
		docEFormCheck.setCheckShapeWidthType(checkShapeWidthType);
		docEFormCheck.setExcludeBackgroundColorOnChecked(excludeBackgroundColorOnChecked);

		checks.add(docEFormCheck);		
	}	
}
