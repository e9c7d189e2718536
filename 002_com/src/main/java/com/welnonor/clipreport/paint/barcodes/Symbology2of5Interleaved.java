/*
 * Builds an Interleaved 2-of-5 pattern by taking digits in pairs. The first digit's five marks
 * become bars, and the second digit's become the spaces between them. The result already
 * alternates bar and space, so no narrow separators are added.
 */
package com.welnonor.clipreport.paint.barcodes;

import java.awt.Graphics;

public class Symbology2of5Interleaved extends Symbology2of5Matrix {
	public Symbology2of5Interleaved(Graphics A_Graphics) {
		super(A_Graphics);
	}

	protected String startCode() {
		return "NNNN";
	}

	protected String endCode() {
		return "WNN";
	}
	
	protected String createPattern(String A_Value) {
    	String strRet = "";
    	String strPartTemp1, strPartTemp2;
    	char cChar, cNextChar;
    	int i, j, k;
    	
    	strRet += startCode();
    	
    	j = A_Value.length();
    	// An odd-length value gets a leading 0 so the digits pair up; for example, 123 becomes
    	// 0123.
    	if ( ( j % 2 ) == 1 ) {
    		A_Value = "0" + A_Value;
    		j++;
    	}
    	for ( i = 0 ; i < j ; i+=2 ) {
    		cChar = A_Value.charAt(i);
    		cNextChar = A_Value.charAt(i+1);
    		strPartTemp1 = retrievePattern(cChar);
    		strPartTemp2 = retrievePattern(cNextChar);
    		if ( strPartTemp1.length() == 0 || strPartTemp2.length() == 0 ) {
    			errorCode = 2;
    			errorMsg = "Unvalid data";
    			break;
    		}
    		// Zips the two patterns: digits 1 and 2 (WNNNW, NWNNW) give WNNWNNNNWW.
    		for ( k = 0 ; k < 5 ; k++ ) {
    			strRet += strPartTemp1.charAt(k);
    			strRet += strPartTemp2.charAt(k);
    		}
    	}
    	
    	strRet += endCode();

    	return strRet;
	}
}
