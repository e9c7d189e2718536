/*
 * Builds a DocumentBarcode from a JSON array whose element 1 is a 22-field comma-separated string,
 * links it to its parent subsection and appends it to the control list. Element 0 is not read
 * here. Optional elements 2 and 3 carry the text encoding and the QR error-correction level.
 */
package com.welnonor.clipreport.document.io.json.read.control;

import com.welnonor.clipreport.common.enums.BarcodeAngle;
import com.welnonor.clipreport.common.enums.BarcodeSymbology;
import com.welnonor.clipreport.document.DocumentSubSection;
import com.welnonor.clipreport.document.control.DocumentBarcode;
import com.welnonor.clipreport.document.control.DocumentControlList;
import com.welnonor.org.json.simple.JSONArray;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class BarcodeReaderToJSON {

	public static void read(JSONArray json, DocumentControlList controlList, DocumentSubSection parentSubSection) throws UnsupportedEncodingException
	{
		DocumentBarcode barcode = new DocumentBarcode();
		barcode.setParentSubSection(parentSubSection); 
		
		String data = (String)json.get(1);
		// Fields 10 to 12 are true only for the exact text "1". Text fields 9, 19 and 20 are
		// URL-decoded, so a comma inside them travels as %2C and survives the split, while the
		// image path at 8 and the font name at 15 are used as-is. String.split drops trailing
		// empty fields, so empty trailing values shorten the array and the later indexing throws.
		String arr[] = data.split(",");//Left , Top, Width, Height, ShapeStyleKey, BackGroundStyleKey, OutterlineStyleKey, VisibleOptionsStyleKey, ImageData, Text, ShowText, OptResolution, FontBold, WideRatio, fontSize, fontName, barcolor , barcodeangle , barcodeSymbology ,accessString,Braille->Text, Braille->type
		// Rect
		barcode.getRect().set(Integer.parseInt(arr[0]), Integer.parseInt(arr[1]), Integer.parseInt(arr[2]), Integer.parseInt(arr[3]));
		// ShapeStyleKey
		barcode.setShapeStyleKey(Integer.parseInt(arr[4]));
		// BackgroundStyleKey
		barcode.setBackgroundStyleKey(Integer.parseInt(arr[5]));
		// OutterlineStyleKey
		barcode.setOutterlineStyleKey(Integer.parseInt(arr[6]));
		// VisibleOptionsStyleKey
		barcode.setVisibleOptionStyleKey(Integer.parseInt(arr[7]));
		// ImageData
		barcode.setImageFilePath(arr[8]);
		// Text
		barcode.setText(URLDecoder.decode(arr[9],"UTF-8"));
		// ShowText
		barcode.setShowText(arr[10].equals("1"));
		// OptResolution
		barcode.setOptResolution(arr[11].equals("1"));
		// FontBold
		barcode.setFontBold(arr[12].equals("1"));
		// WideRatio
		barcode.setWideRatio(Float.parseFloat(arr[13]));
		// fontSize
		barcode.setFontSize(Integer.parseInt(arr[14]));
		// fontName
		barcode.setFontName(arr[15]);
		// Barcode Color
		barcode.setBarcodeColor(Integer.parseInt(arr[16]));
		// Barcode Angle
		barcode.setBarcodeAngle(BarcodeAngle.valueOf(Short.parseShort(arr[17])));
		// Barcode Symbology
		barcode.setBarcodeSymbology(BarcodeSymbology.valueOf(Short.parseShort(arr[18])));
		// Accessibility String
		barcode.setAccessibilityString(URLDecoder.decode(arr[19],"UTF-8"));
		// Braille Text
		barcode.getBrailleControl().setBrailleAlternativeText(URLDecoder.decode(arr[20],"UTF-8"));
		barcode.getBrailleControl().setBrailleType(Integer.parseInt(arr[21]));

		// Encoding and error level are read only when the array has more than two elements, and
		// both are read together, so in that case the array must hold at least four elements.
		if(json.size()>2){
			String encoding  = (String)json.get(2);
			barcode.setEncoding(encoding);
			
			// The Long is unboxed and then narrowed to int for the setter.
			long qrcodeerrorlevel  = (long)(Long)json.get(3);
			barcode.setQRCodeErrorCorrectionLevel((int)qrcodeerrorlevel);
		}
		
		// The barcode is appended only after every field has been parsed.
		controlList.addControl(barcode);
	}
	
}
