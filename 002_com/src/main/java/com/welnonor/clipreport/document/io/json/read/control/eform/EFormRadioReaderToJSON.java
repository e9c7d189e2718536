/*
 * Reads one radio button from a JSONObject keyed by numeric strings and appends the resulting
 * DocumentEFormRadio to the given list. The keys match the check reader up to "23b". After that,
 * key "24" carries the check-shape width type as a decoded string. All values are read first and
 * then applied with setters, and the add comes last.
 */
package com.welnonor.clipreport.document.io.json.read.control.eform;

import com.welnonor.clipreport.document.control.eform.DocumentEFormRadio;
import com.welnonor.org.json.simple.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;

public class EFormRadioReaderToJSON {

	public static void read(JSONObject jsonObject, ArrayList<DocumentEFormRadio> radios) throws UnsupportedEncodingException {

		DocumentEFormRadio docEFormRadio = new DocumentEFormRadio();

		// Key "2" holds the rectangle as four comma-separated integers, so "5,5,80,20" sets 5, 5,
		// 80 and 20.
		String rectStr = (String)jsonObject.get("2");
		String[] astrBuf =  rectStr.split(",");
		docEFormRadio.getRect().set(Integer.parseInt(astrBuf[0]), Integer.parseInt(astrBuf[1]), Integer.parseInt(astrBuf[2]), Integer.parseInt(astrBuf[3]));

		// Each string is URL-decoded as UTF-8. Every Java platform supports UTF-8, so these calls
		// do not raise the declared UnsupportedEncodingException.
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
		// Boolean keys must hold Boolean objects. A missing key yields null, and unboxing it
		// throws NullPointerException.
		boolean isChkEventReceiveControlArea = (Boolean)jsonObject.get("22");
		
		// The icon width and height come from keys "23a" and "23b". A value past Integer.MAX_VALUE
		// wraps when narrowed, so 2147483648 becomes -2147483648.
		long checkBoxIconSizeWidth = (Long)jsonObject.get("23a");
		long checkBoxIconSizeHeight = (Long)jsonObject.get("23b");
		
		String checkShapeWidthType = URLDecoder.decode((String)jsonObject.get("24"), "UTF-8");
		
		docEFormRadio.setValue(value);
		docEFormRadio.setFontName(fontName);
		docEFormRadio.setFontSize((int)fontSize);
		docEFormRadio.setFontBold(fontBold);
		docEFormRadio.setFontItalic(fontItalic);
		docEFormRadio.setFontUnderline(fontUnderline);
		docEFormRadio.setFontStrike(fontStrike);
		docEFormRadio.setForeColor((int)foreColor);
		docEFormRadio.setText(text);
		docEFormRadio.setTextVisible(textVisible);
		docEFormRadio.setBackgroundColor((int)backgroundColor);
		docEFormRadio.setBackgroundColorVisible(backgroundColorVisible);
		docEFormRadio.setBorderWidth((float)borderWidth);
		docEFormRadio.setBorderVisible(borderVisible);
		docEFormRadio.setBorderColor((int)borderColor);
		docEFormRadio.setBorderDashStyle(borderDashStyle);

		docEFormRadio.setHorizontalAlign(horizontalAlign);
		docEFormRadio.setVerticalAlign(verticalAlign);
		docEFormRadio.setSelected(selected);
		docEFormRadio.setChkEventReceiveControlArea(isChkEventReceiveControlArea);
		docEFormRadio.setCheckBoxIconSizeWidth((int)checkBoxIconSizeWidth);
		docEFormRadio.setCheckBoxIconSizeHeight((int)checkBoxIconSizeHeight);
		docEFormRadio.setCheckShapeWidthType(checkShapeWidthType);
		
		// If any read above throws, the list keeps its earlier contents and this radio is dropped.
		radios.add(docEFormRadio);		
	}	
}
