/*
 * Turns one barcode control's JSON array into a DocumentBarcode and adds it to the given control
 * list. Element 1 is a comma string whose first 22 fields hold geometry, style keys, text, display
 * options, symbology and accessibility data. Later elements are optional and are recognised only
 * by the array's length. Element 0 is not read here.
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

	public static void read(JSONArray json, DocumentControlList controlList, DocumentSubSection documentSubSection) throws UnsupportedEncodingException {

		DocumentBarcode barcode = new DocumentBarcode();
		barcode.setParentSubSection(documentSubSection);

		// Text fields such as attr[9], attr[19] and attr[20] are URL-decoded after the split, so a
		// comma encoded as %2C inside them does not break the field positions.
		String[] attr = ((String) json.get(1)).split(",");
		barcode.getRect().set(Integer.parseInt(attr[0]), Integer.parseInt(attr[1]), Integer.parseInt(attr[2]), Integer.parseInt(attr[3]));
		barcode.setShapeStyleKey(Integer.parseInt(attr[4]));
		barcode.setBackgroundStyleKey(Integer.parseInt(attr[5]));
		barcode.setOutterlineStyleKey(Integer.parseInt(attr[6]));
		barcode.setVisibleOptionStyleKey(Integer.parseInt(attr[7]));
		barcode.setImageFilePath(attr[8]);
		barcode.setText(URLDecoder.decode(attr[9], "UTF-8"));
		// Only the exact string "1" gives true; "0", "true" or anything else gives false.
		barcode.setShowText(attr[10].equals("1") ? true : false);
		barcode.setOptResolution(attr[11].equals("1") ? true : false);
		barcode.setFontBold(attr[12].equals("1") ? true : false);
		barcode.setWideRatio(Float.parseFloat(attr[13]));
		barcode.setFontSize(Integer.parseInt(attr[14]));
		barcode.setFontName(attr[15]);
		barcode.setBarcodeColor(Integer.parseInt(attr[16]));
		// The angle and symbology are stored as short codes and are mapped to enum constants
		// through valueOf.
		barcode.setBarcodeAngle(BarcodeAngle.valueOf(Short.parseShort(attr[17])));
		barcode.setBarcodeSymbology(BarcodeSymbology.valueOf(Short.parseShort(attr[18])));
		
		String acc_String = URLDecoder.decode(attr[19], "UTF-8");
		// A decoded string that starts with "@clipreport@" is stored as null; for example
		// "@clipreport@abc" becomes null, while "x@clipreport@" is kept because the marker is not
		// at index 0.
		if(acc_String.indexOf("@clipreport@") == 0) acc_String = null;
		barcode.setAccessibilityString(acc_String);

		barcode.getBrailleControl().setBrailleAlternativeText(URLDecoder.decode(attr[20], "UTF-8"));
		barcode.getBrailleControl().setBrailleType(Integer.parseInt(attr[21]));
		
		// Arrays longer than two elements are read as carrying both the encoding at index 2 and
		// the QR error correction level, as a Long, at index 3.
		if(json.size() > 2){
			String encoding = (String) json.get(2);
			barcode.setEncoding(encoding);
			
			long qrLevel = (long) json.get(3);
			barcode.setQRCodeErrorCorrectionLevel((int)qrLevel);
		}
		
		// With at least seven elements, indexes 4 to 6 are flags; only the number 1 turns a flag
		// on, and any other number turns it off.
		if(json.size() > 6) {
			long opt = 0;
			opt = (long) (json.get(4));
			barcode.setPageCount(opt == 1);
			opt = (long) (json.get(5));
			barcode.setTotalPageCount(opt == 1);
			opt = (long) (json.get(6));
			barcode.setPageFormula(opt == 1);
		}
		
		controlList.addControl(barcode);
	}
}
