/*
 * Builds a DocumentEFormInputLabel from one positional JSON array, ties it to the given
 * sub-section, and appends it to the control list. Strings are URL-decoded as UTF-8, numbers are
 * unboxed from Long and narrowed to int, and the border width is read as a Double and narrowed to
 * float. This layout has no text element: index 11 is the text-visible flag. As a result, each
 * later field sits one index below its place in the camera and sign arrays.
 */
package com.welnonor.clipreport.document.io.json.read.control.eform;

import com.welnonor.clipreport.document.DocumentSubSection;
import com.welnonor.clipreport.document.control.DocumentControlList;
import com.welnonor.clipreport.document.control.eform.DocumentEFormInputLabel;
import com.welnonor.org.json.simple.JSONArray;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class EFormInputLabelReaderToJSON {

	public static void read(JSONArray jsonArray, DocumentControlList documentControlList, DocumentSubSection subSection) throws UnsupportedEncodingException {

		DocumentEFormInputLabel docEFormInputLabel = new DocumentEFormInputLabel();
		docEFormInputLabel.setParentSubSection(subSection);

		String rectStr = (String)jsonArray.get(1);
		String[] astrBuf =  rectStr.split(",");
		// Rectangle parsing throws NumberFormatException on any non-integer part, such as
		// "10,20,1.5,40". It throws ArrayIndexOutOfBoundsException when there are fewer than four
		// parts.
		docEFormInputLabel.getRect().set(Integer.parseInt(astrBuf[0]), Integer.parseInt(astrBuf[1]), Integer.parseInt(astrBuf[2]), Integer.parseInt(astrBuf[3]));

		String value = URLDecoder.decode((String)jsonArray.get(2), "UTF-8");
		String dataField = URLDecoder.decode((String)jsonArray.get(3), "UTF-8");

		String fontName = URLDecoder.decode((String)jsonArray.get(4), "UTF-8");
		long fontSize = (Long)jsonArray.get(5);
		boolean fontBold = (Boolean)jsonArray.get(6);
		boolean fontItalic = (Boolean)jsonArray.get(7);
		boolean fontUnderline = (Boolean)jsonArray.get(8);
		boolean fontStrike = (Boolean)jsonArray.get(9);
		long foreColor =  (Long)jsonArray.get(10);
		boolean textVisible = (Boolean)jsonArray.get(11);
		long backgroundColor =  (Long)jsonArray.get(12);
		boolean backgroundColorVisible =  (Boolean)jsonArray.get(13);
		// The later cast of this Double to float can lose precision; 0.1 is stored as the nearest
		// float, about 0.100000001.
		double borderWidth = (Double)jsonArray.get(14);
		boolean borderVisible = (Boolean)jsonArray.get(15);
		long borderColor =  (Long)jsonArray.get(16);
		String borderDashStyle = URLDecoder.decode((String)jsonArray.get(17), "UTF-8");

		boolean requiredInput = (Boolean)jsonArray.get(18);
		String requiredErrorMessage = URLDecoder.decode((String)jsonArray.get(19), "UTF-8");
		long inputControlOrder =  (Long)jsonArray.get(20);
		boolean autoFont = (Boolean)jsonArray.get(21);
		// Line spacing, letter spacing and maximum length must be Long objects. Any other type,
		// such as a Double, throws ClassCastException here.
		long linesSpace =  (Long)jsonArray.get(22);
		boolean wordBreak = (Boolean)jsonArray.get(23);
		long lettersSpace =  (Long)jsonArray.get(24);
		long maxLength =  (Long)jsonArray.get(25);
		// Alignments are kept as decoded strings, and nothing here limits them to known values.
		String horizontalAlign = URLDecoder.decode((String)jsonArray.get(26), "UTF-8");
		String verticalAlign = URLDecoder.decode((String)jsonArray.get(27), "UTF-8");

		docEFormInputLabel.setValue(value);
		docEFormInputLabel.setDataField(dataField);
		docEFormInputLabel.setFontName(fontName);
		docEFormInputLabel.setFontSize((int)fontSize);
		docEFormInputLabel.setFontBold(fontBold);
		docEFormInputLabel.setFontItalic(fontItalic);
		docEFormInputLabel.setFontUnderline(fontUnderline);
		docEFormInputLabel.setFontStrike(fontStrike);
		docEFormInputLabel.setForeColor((int)foreColor);
		docEFormInputLabel.setTextVisible(textVisible);
		docEFormInputLabel.setBackgroundColor((int)backgroundColor);
		docEFormInputLabel.setBackgroundColorVisible(backgroundColorVisible);
		docEFormInputLabel.setBorderWidth((float)borderWidth);
		docEFormInputLabel.setBorderVisible(borderVisible);
		docEFormInputLabel.setBorderColor((int)borderColor);
		docEFormInputLabel.setBorderDashStyle(borderDashStyle);

		docEFormInputLabel.setRequiredInput(requiredInput);
		docEFormInputLabel.setRequiredErrorMessage(requiredErrorMessage);
		docEFormInputLabel.setInputControlOrder((int)inputControlOrder);
		docEFormInputLabel.setAutoFont(autoFont);
		docEFormInputLabel.setLinesSpace((int)linesSpace);
		docEFormInputLabel.setWordBreak(wordBreak);
		docEFormInputLabel.setLettersSpace((int)lettersSpace);
		docEFormInputLabel.setMaxLength((int)maxLength);
		docEFormInputLabel.setHorizontalAlign(horizontalAlign);
		docEFormInputLabel.setVerticalAlign(verticalAlign);

		// This line is reached only if every earlier step succeeded, so a bad record leaves the
		// list as it was.
		documentControlList.addControl(docEFormInputLabel);		

	}

}
