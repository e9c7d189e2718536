/*
 * Turns one camera control record, held as a positional JSON array, into a DocumentEFormCamera
 * tied to the given sub-section, and appends it to the control list. The read method takes the
 * rectangle from index 1, URL-decodes each string element as UTF-8, and unboxes the numbers and
 * flags. It then copies every value into the control with setters. Index 0 is not read, and since
 * each element is fetched by a fixed index, the array must follow exactly this order.
 */
package com.welnonor.clipreport.document.io.json.read.control.eform;

import com.welnonor.clipreport.document.DocumentSubSection;
import com.welnonor.clipreport.document.control.DocumentControlList;
import com.welnonor.clipreport.document.control.eform.DocumentEFormCamera;
import com.welnonor.org.json.simple.JSONArray;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class EFormCameraReaderToJSON {

	public static void read(JSONArray jsonArray, DocumentControlList documentControlList, DocumentSubSection subSection) throws UnsupportedEncodingException {

		DocumentEFormCamera docEFormCamera = new DocumentEFormCamera();
		docEFormCamera.setParentSubSection(subSection);

		String rectStr = (String)jsonArray.get(1);
		// The rectangle is four comma-separated integers passed to set in order, so "10,20,300,40"
		// gives 10, 20, 300 and 40. Fewer than four parts throws ArrayIndexOutOfBoundsException,
		// and extra parts are ignored. A part with a space, such as " 20", makes parseInt throw
		// NumberFormatException.
		String[] astrBuf =  rectStr.split(",");
		docEFormCamera.getRect().set(Integer.parseInt(astrBuf[0]), Integer.parseInt(astrBuf[1]), Integer.parseInt(astrBuf[2]), Integer.parseInt(astrBuf[3]));

		// URLDecoder turns "+" into a space and %XX escapes into UTF-8 bytes, so "a+b%2Cc" becomes
		// "a b,c". A broken escape such as "%G1" throws IllegalArgumentException.
		String value = URLDecoder.decode((String)jsonArray.get(2), "UTF-8");
		String dataField = URLDecoder.decode((String)jsonArray.get(3), "UTF-8");

		String fontName = URLDecoder.decode((String)jsonArray.get(4), "UTF-8");
		// Numeric elements must be Long objects and flags must be Boolean objects, or the cast
		// throws ClassCastException. A null element throws NullPointerException when it is
		// unboxed.
		long fontSize = (Long)jsonArray.get(5);
		boolean fontBold = (Boolean)jsonArray.get(6);
		boolean fontItalic = (Boolean)jsonArray.get(7);
		boolean fontUnderline = (Boolean)jsonArray.get(8);
		boolean fontStrike = (Boolean)jsonArray.get(9);
		long foreColor = (Long)jsonArray.get(10);
		String text = URLDecoder.decode((String)jsonArray.get(11), "UTF-8");
		boolean textVisible = (Boolean)jsonArray.get(12);
		long backgroundColor = (Long)jsonArray.get(13);
		boolean backgroundColorVisible = (Boolean)jsonArray.get(14);
		// Border width is the one element that must be a Double, and it is later narrowed to
		// float.
		double borderWidth = (Double)jsonArray.get(15);
		boolean borderVisible = (Boolean)jsonArray.get(16);
		long borderColor = (Long)jsonArray.get(17);
		String borderDashStyle = URLDecoder.decode((String)jsonArray.get(18), "UTF-8");

		boolean requiredInput = (Boolean)jsonArray.get(19);
		String requiredErrorMessage = URLDecoder.decode((String)jsonArray.get(20), "UTF-8");
		long inputControlOrder = (Long)jsonArray.get(21);
		boolean galleryEnable = (Boolean)jsonArray.get(22);
		boolean saveOriginalCameraImage = (Boolean)jsonArray.get(23);
		String displayMode = URLDecoder.decode((String)jsonArray.get(24), "UTF-8");
		String imageFileNameWhenSaving = URLDecoder.decode((String)jsonArray.get(25), "UTF-8");
		String imageFileFormatWhenSaving = URLDecoder.decode((String)jsonArray.get(26), "UTF-8");
		String imageSource = URLDecoder.decode((String)jsonArray.get(27), "UTF-8");
		boolean showControlIconOnPringSaveImage = (Boolean)jsonArray.get(28);

		docEFormCamera.setValue(value);
		docEFormCamera.setDataField(dataField);
		docEFormCamera.setFontName(fontName);
		docEFormCamera.setFontSize((int)fontSize);
		docEFormCamera.setFontBold(fontBold);
		docEFormCamera.setFontItalic(fontItalic);
		docEFormCamera.setFontUnderline(fontUnderline);
		docEFormCamera.setFontStrike(fontStrike);
		// Narrowing long to int keeps only the low 32 bits, so a colour above Integer.MAX_VALUE
		// wraps: 4294967295 becomes -1.
		docEFormCamera.setForeColor((int)foreColor);
		docEFormCamera.setText(text);
		docEFormCamera.setTextVisible(textVisible);
		docEFormCamera.setBackgroundColor((int)backgroundColor);
		docEFormCamera.setBackgroundColorVisible(backgroundColorVisible);
		docEFormCamera.setBorderWidth((float)borderWidth);
		docEFormCamera.setBorderVisible(borderVisible);
		docEFormCamera.setBorderColor((int)borderColor);
		docEFormCamera.setBorderDashStyle(borderDashStyle);

		docEFormCamera.setRequiredInput(requiredInput);
		docEFormCamera.setRequiredErrorMessage(requiredErrorMessage);
		docEFormCamera.setInputControlOrder((int)inputControlOrder);
		docEFormCamera.setGalleryEnable(galleryEnable);
		docEFormCamera.setSaveOriginalCameraImage(saveOriginalCameraImage);
		docEFormCamera.setDisplayMode(displayMode);
		docEFormCamera.setImageFileNameWhenSaving(imageFileNameWhenSaving);
		docEFormCamera.setImageFileFormatWhenSaving(imageFileFormatWhenSaving);
		docEFormCamera.setImageSource(imageSource);
		docEFormCamera.setShowControlIconOnPrintSaveImage(showControlIconOnPringSaveImage);

		documentControlList.addControl(docEFormCamera);		
	}
	
}
