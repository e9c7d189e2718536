/*
 * Shared digit table for the 2-of-5 painters: each decimal digit maps to five N/W marks, exactly
 * two of them W. Any other character maps to an empty string, which subclasses treat as invalid
 * data.
 */
package com.welnonor.clipreport.paint.barcodes;

import java.awt.Graphics;
import java.awt.Rectangle;

public class Symbology2of5 extends Symbology {
	
	public Symbology2of5(Graphics A_Graphics) {
		this.g = A_Graphics;
	}
	
	/**
	 * Draws nothing and leaves the error state as it is.
	 */
	public void drawBarcode(String value, Rectangle rect) {}
	
	protected String createPattern(String strValue) {
		return "";
	}
	
	protected String retrievePattern(char nChar) {
		String strRet = "";
		switch(nChar) {
		case '0':
			strRet = "NNWWN";
			break;
		case '1':
			strRet = "WNNNW";
			break;
		case '2':
			strRet = "NWNNW";
			break;
		case '3':
			strRet = "WWNNN";
			break;
		case '4':
			strRet = "NNWNW";
			break;
		case '5':
			strRet = "WNWNN";
			break;
		case '6':
			strRet = "NWWNN";
			break;
		case '7':
			strRet = "NNNWW";
			break;
		case '8':
			strRet = "WNNWN";
			break;
		case '9':
			strRet = "NWNWN";
			break;
		}
		
		return strRet;
	}
	
}
