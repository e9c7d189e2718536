/*
 * Encodes 7-bit text as Code 39 by expanding each character into one or two characters of the
 * basic Code 39 set, then handing the expanded string to the inherited Code 39 drawing.
 * drawBarcode walks the input once and calls encoding for each character. It joins the results and
 * only then calls super.drawBarcode, so lowercase letters and control characters are never passed
 * to the parent as they are. Rendering of the expanded string happens in the parent's drawBarcode.
 */
package com.welnonor.clipreport.paint.barcodes;

import java.awt.Graphics;
import java.awt.Rectangle;

public class SymbologyCode39A extends SymbologyCode39
{
	/**
	 * Passes the graphics context straight to the Code 39 parent, which does the drawing for this
	 * subclass.
	 */
	public SymbologyCode39A(Graphics graphic) {
		super(graphic);
	}
	
	/**
	 * Builds the whole expanded string before drawing. For example "a1" becomes "+A" followed by
	 * "1", so super.drawBarcode receives "+A1". A null encData throws NullPointerException at
	 * encData.length(), and an empty one passes "" to the parent.
	 */
	public void drawBarcode(String encData, Rectangle rectangle) 
    {
		String Data = "";
		// Characters above 127 map to "" in encoding and are dropped without notice, so the drawn
		// barcode can hold fewer characters than the input.
		for(int nIndex = 0; nIndex < encData.length(); nIndex++)
			Data += encoding(encData.charAt(nIndex));
		
		super.drawBarcode(Data, rectangle);
	}
	
	// Maps an ASCII character to its Code 39 Full ASCII representation; other characters yield ""
	protected String encoding(char chardata)
	{
		// Stays "" when no case matches, which is how characters outside 0..127 are removed.
		String retSTR = "";
		// The switch uses the char's numeric code. 1..26 become '$' plus a letter, and 97..122
		// become '+' plus the uppercase letter. Digits, uppercase letters, space, '-' and '.' map
		// to themselves, and the remaining codes take a '%' or '/' prefix.
		switch(chardata)
		{
		case 0: 	retSTR = "%U";		break;
		case 1: 	retSTR = "$A";		break;
		case 2: 	retSTR = "$B";		break;
		case 3: 	retSTR = "$C";		break;
		case 4: 	retSTR = "$D";		break;
		case 5: 	retSTR = "$E";		break;
		case 6: 	retSTR = "$F";		break;
		case 7: 	retSTR = "$G";		break;
		case 8: 	retSTR = "$H";		break;
		case 9: 	retSTR = "$I";		break;
		case 10:	retSTR = "$J";		break;
		case 11:	retSTR = "$K";		break;
		case 12:	retSTR = "$L";		break;
		case 13:	retSTR = "$M";		break;
		case 14:	retSTR = "$N";		break;
		case 15:	retSTR = "$O";		break;
		case 16:	retSTR = "$P";		break;
		case 17:	retSTR = "$Q";		break;
		case 18:	retSTR = "$R";		break;
		case 19:	retSTR = "$S";		break;
		case 20:	retSTR = "$T";		break;
		case 21:	retSTR = "$U";		break;
		case 22:	retSTR = "$V";		break;
		case 23:	retSTR = "$W";		break;
		case 24:	retSTR = "$X";		break;
		case 25:	retSTR = "$Y";		break;
		case 26:	retSTR = "$Z";		break;
		case 27:	retSTR = "%A";		break;
		case 28:	retSTR = "%B";		break;
		case 29:	retSTR = "%C";		break;
		case 30:	retSTR = "%D";		break;
		case 31:	retSTR = "%E";		break;
		case 32:	retSTR = " ";		break;
		case 33:	retSTR = "/A";		break;
		case 34:	retSTR = "/B";		break;
		case 35:	retSTR = "/C";		break;
		case 36:	retSTR = "/D";		break;
		case 37:	retSTR = "/E";		break;
		case 38:	retSTR = "/F";		break;
		case 39:	retSTR = "/G";		break;
		case 40:	retSTR = "/H";		break;
		case 41:	retSTR = "/I";		break;
		case 42:	retSTR = "/J";		break;
		case 43:	retSTR = "/K";		break;
		case 44:	retSTR = "/L";		break;
		case 45:	retSTR = "-";		break;
		case 46:	retSTR = ".";		break;
		case 47:	retSTR = "/O";		break;
		case 48:	retSTR = "0";		break;
		case 49:	retSTR = "1";		break;
		case 50:	retSTR = "2";		break;
		case 51:	retSTR = "3";		break;
		case 52:	retSTR = "4";		break;
		case 53:	retSTR = "5";		break;
		case 54:	retSTR = "6";		break;
		case 55:	retSTR = "7";		break;
		case 56:	retSTR = "8";		break;
		case 57:	retSTR = "9";		break;
		case 58:	retSTR = "/Z";		break;
		case 59:	retSTR = "%F";		break;
		case 60:	retSTR = "%G";		break;
		case 61:	retSTR = "%H";		break;
		case 62:	retSTR = "%I";		break;
		case 63:	retSTR = "%J";		break;
		case 64:	retSTR = "%V";		break;
		case 65:	retSTR = "A";		break;
		case 66:	retSTR = "B";		break;
		case 67:	retSTR = "C";		break;
		case 68:	retSTR = "D";		break;
		case 69:	retSTR = "E";		break;
		case 70:	retSTR = "F";		break;
		case 71:	retSTR = "G";		break;
		case 72:	retSTR = "H";		break;
		case 73:	retSTR = "I";		break;
		case 74:	retSTR = "J";		break;
		case 75:	retSTR = "K";		break;
		case 76:	retSTR = "L";		break;
		case 77:	retSTR = "M";		break;
		case 78:	retSTR = "N";		break;
		case 79:	retSTR = "O";		break;
		case 80:	retSTR = "P";		break;
		case 81:	retSTR = "Q";		break;
		case 82:	retSTR = "R";		break;
		case 83:	retSTR = "S";		break;
		case 84:	retSTR = "T";		break;
		case 85:	retSTR = "U";		break;
		case 86:	retSTR = "V";		break;
		case 87:	retSTR = "W";		break;
		case 88:	retSTR = "X";		break;
		case 89:	retSTR = "Y";		break;
		case 90:	retSTR = "Z";		break;
		case 91:	retSTR = "%K";		break;
		case 92:	retSTR = "%L";		break;
		case 93:	retSTR = "%M";		break;
		case 94:	retSTR = "%N";		break;
		case 95:	retSTR = "%O";		break;
		case 96:	retSTR = "%W";		break;
		case 97:	retSTR = "+A";		break;
		case 98:	retSTR = "+B";		break;
		case 99:	retSTR = "+C";		break;
		case 100: 	retSTR = "+D";		break;
		case 101: 	retSTR = "+E";		break;
		case 102: 	retSTR = "+F";		break;
		case 103: 	retSTR = "+G";		break;
		case 104: 	retSTR = "+H";		break;
		case 105: 	retSTR = "+I";		break;
		case 106: 	retSTR = "+J";		break;
		case 107: 	retSTR = "+K";		break;
		case 108: 	retSTR = "+L";		break;
		case 109: 	retSTR = "+M";		break;
		case 110: 	retSTR = "+N";		break;
		case 111: 	retSTR = "+O";		break;
		case 112: 	retSTR = "+P";		break;
		case 113: 	retSTR = "+Q";		break;
		case 114: 	retSTR = "+R";		break;
		case 115: 	retSTR = "+S";		break;
		case 116: 	retSTR = "+T";		break;
		case 117: 	retSTR = "+U";		break;
		case 118: 	retSTR = "+V";		break;
		case 119: 	retSTR = "+W";		break;
		case 120: 	retSTR = "+X";		break;
		case 121: 	retSTR = "+Y";		break;
		case 122: 	retSTR = "+Z";		break;
		case 123: 	retSTR = "%P";		break;
		case 124: 	retSTR = "%Q";		break;
		case 125: 	retSTR = "%R";		break;
		case 126: 	retSTR = "%S";		break;
		case 127: 	retSTR = "%T";		break;
		}
		
		return retSTR;
	}

}
