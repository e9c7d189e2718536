/*
 * Builds a DocumentEFormSign from one positional JSON array, ties it to the given sub-section, and
 * appends it to the control list. Indexes 1 to 21 follow the camera layout: rectangle, value, data
 * field, font, colours, text, border, required flag, error message and input order. Indexes 22 and
 * 23 add the pen width and popup expand rate, both read as Long and narrowed to int.
 */
package com.welnonor.clipreport.document.io.json.read.control.eform;

import com.welnonor.clipreport.document.DocumentSubSection;
import com.welnonor.clipreport.document.control.DocumentControlList;
import com.welnonor.clipreport.document.control.eform.DocumentEFormSign;
import com.welnonor.org.json.simple.JSONArray;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class EFormSignReaderToJSON {

	public static void read(JSONArray jsonArray, DocumentControlList documentControlList, DocumentSubSection subSection) throws UnsupportedEncodingException {

		DocumentEFormSign docEFormSign = new DocumentEFormSign();
		docEFormSign.setParentSubSection(subSection);

		String rectStr = (String)jsonArray.get(1);
		String[] astrBuf =  rectStr.split(",");
		// The rectangle string is split on commas without trimming, so "10, 20,30,40" fails in
		// parseInt on " 20".
		docEFormSign.getRect().set(Integer.parseInt(astrBuf[0]), Integer.parseInt(astrBuf[1]), Integer.parseInt(astrBuf[2]), Integer.parseInt(astrBuf[3]));
		
		String value = URLDecoder.decode((String)jsonArray.get(2), "UTF-8");
		String dataField = URLDecoder.decode((String)jsonArray.get(3), "UTF-8");

		String fontName = URLDecoder.decode((String)jsonArray.get(4), "UTF-8");
		// Font size, colours and order values must be Long objects in the array, or the casts
		// throw ClassCastException.
		long fontSize =  (Long)jsonArray.get(5);
		boolean fontBold = (Boolean)jsonArray.get(6);
		boolean fontItalic =  (Boolean)jsonArray.get(7);
		boolean fontUnderline =  (Boolean)jsonArray.get(8);
		boolean fontStrike =  (Boolean)jsonArray.get(9);
		long foreColor =  (Long)jsonArray.get(10);
		String text = URLDecoder.decode((String)jsonArray.get(11), "UTF-8");
		boolean textVisible =  (Boolean)jsonArray.get(12);
		long backgroundColor =  (Long)jsonArray.get(13);
		boolean backgroundColorVisible =  (Boolean)jsonArray.get(14);
		// Border width alone must be a Double, and it is narrowed to float when set.
		double borderWidth = (Double)jsonArray.get(15);
		boolean borderVisible =  (Boolean)jsonArray.get(16);
		long borderColor =  (Long)jsonArray.get(17);
		String borderDashStyle = URLDecoder.decode((String)jsonArray.get(18), "UTF-8");
		boolean requiredInput =  (Boolean)jsonArray.get(19);
		String requiredErrorMessage = URLDecoder.decode((String)jsonArray.get(20), "UTF-8");
		long inputControlOrder =  (Long)jsonArray.get(21);
		long signPenWidth =  (Long)jsonArray.get(22);
		// Both values are narrowed to int, so 3000000000 would become -1294967296.
		long popupExpandRate =  (Long)jsonArray.get(23);

		docEFormSign.setValue(value);
		docEFormSign.setDataField(dataField);
		docEFormSign.setFontName(fontName);
		docEFormSign.setFontSize((int)fontSize);
		docEFormSign.setFontBold(fontBold);
		docEFormSign.setFontItalic(fontItalic);
		docEFormSign.setFontUnderline(fontUnderline);
		docEFormSign.setFontStrike(fontStrike);
		docEFormSign.setForeColor((int)foreColor);
		docEFormSign.setText(text);
		docEFormSign.setTextVisible(textVisible);
		docEFormSign.setBackgroundColor((int)backgroundColor);
		docEFormSign.setBackgroundColorVisible(backgroundColorVisible);
		docEFormSign.setBorderWidth((float)borderWidth);
		docEFormSign.setBorderVisible(borderVisible);
		docEFormSign.setBorderColor((int)borderColor);
		docEFormSign.setBorderDashStyle(borderDashStyle);
		docEFormSign.setRequiredInput(requiredInput);
		docEFormSign.setRequiredErrorMessage(requiredErrorMessage);
		docEFormSign.setInputControlOrder((int)inputControlOrder);
		docEFormSign.setSignPenWidth((int)signPenWidth);
		docEFormSign.setPopupExpandRate((int)popupExpandRate);

		// This line is reached only when every element parsed, so otherwise the list is unchanged.
		documentControlList.addControl(docEFormSign);		

	}
}
