/*
 * Builds an Industrial 2-of-5 pattern in which every mark from the start code, the digits and the
 * stop code becomes a bar, with narrow gaps between them; drawing comes from the Matrix parent.
 */
package com.welnonor.clipreport.paint.barcodes;

import java.awt.Graphics;

public class Symbology2of5Industrial extends Symbology2of5Matrix {
	public Symbology2of5Industrial(Graphics A_Graphics) {
		super(A_Graphics);
	}
	
	protected String startCode() {
		return "WWN";
	}

	protected String endCode() {
		return "WNW";
	}
	
	protected String createPattern(String A_Value) {
		String strRet = "";
		String strPart;
		int i, j;
		char cChar;
		
		strRet += startCode();
		j = A_Value.length();
		for ( i = 0 ; i < j ; i++ ) {
			cChar = A_Value.charAt(i);
			strPart = retrievePattern(cChar);
			if ( strPart.length() == 0 ) {
				errorCode = 2;
				errorMsg = "Unvalid data";
				// The stop code is still appended after an invalid character, but drawBarcode
				// ignores the pattern once errorCode is set.
				break;
			}
			strRet += strPart;
		}
		strRet += endCode();
		
		String strTemp = "";
		// Putting an n between marks places every mark on an even index as a bar; for example, WWN
		// becomes WnWnN.
		j = strRet.length();
		for ( i = 0 ; i < j ; i++ ) {
			strTemp += strRet.charAt(i);
			if ( i < j-1 ) 
				strTemp += "n";
		}
		
		return strTemp;
	}
}
