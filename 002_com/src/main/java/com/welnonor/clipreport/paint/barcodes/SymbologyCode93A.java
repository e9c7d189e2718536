package com.welnonor.clipreport.paint.barcodes;

import java.awt.Graphics;
import java.awt.Rectangle;

public class SymbologyCode93A extends SymbologyCode93{

	public SymbologyCode93A(Graphics g) {
		super(g);
	}

	public void drawBarcode(String value, Rectangle rect) {
		String encoded = "";
		for(int nIndex = 0; nIndex < value.length(); nIndex++){
			encoded = encoded + encoding(value.charAt(nIndex)); 
		}
		super.drawBarcode(encoded, rect);
	}
	
	protected String encoding(char c){
		String encode = "";
		switch(c)
		{
		case '\u0000':
			encode = "%U";
			break;
		case '\u0001':
			encode = "$A";
			break;
		case '\u0002':
			encode = "$B";
			break;
		case '\u0003':
			encode = "$C";
			break;
		case '\u0004':
			encode = "$D";
			break;
		case '\u0005':
			encode = "$E";
			break;
		case '\u0006':
			encode = "$F";
			break;
		case '\u0007':
			encode = "$G";
			break;
		case '\u0008':
			encode = "$H";
			break;
		case '\u0009':
			encode = "$I";
			break;
		case '\n':
			encode = "$J";
			break;
		case 11: // '\013'
			encode = "$K";
			break;
		case 12: // '\f'
			encode = "$L";
			break;
		case 13: // '\r'
			encode = "$M";
			break;
		case 14: // '\016'
			encode = "$N";
			break;
		case 15: // '\017'
			encode = "$O";
			break;
		case 16: // '\020'
			encode = "$P";
			break;
		case 17: // '\021'
			encode = "$Q";
			break;
		case 18: // '\022'
			encode = "$R";
			break;
		case 19: // '\023'
			encode = "$S";
			break;
		case 20: // '\024'
			encode = "$T";
			break;
		case 21: // '\025'
			encode = "$U";
			break;
		case 22: // '\026'
			encode = "$V";
			break;
		case 23: // '\027'
			encode = "$W";
			break;
		case 24: // '\030'
			encode = "$X";
			break;
		case 25: // '\031'
			encode = "$Y";
			break;
		case 26: // '\032'
			encode = "$Z";
			break;
		case 27: // '\033'
			encode = "%A";
			break;
		case 28: // '\034'
			encode = "%B";
			break;
		case 29: // '\035'
			encode = "%C";
			break;
		case 30: // '\036'
			encode = "%D";
			break;
		case 31: // '\037'
			encode = "%E";
			break;
		case 32: // ' '
			encode = " ";
			break;
		case 33: // '!'
			encode = "/A";
			break;
		case 34: // '"'
			encode = "/B";
			break;
		case 35: // '#'
			encode = "/C";
			break;
		case 36: // '$'
			encode = "/D";
			break;
		case 37: // '%'
			encode = "/E";
			break;
		case 38: // '&'
			encode = "/F";
			break;
		case 39: // '\''
			encode = "/G";
			break;
		case 40: // '('
			encode = "/H";
			break;
		case 41: // ')'
			encode = "/I";
			break;
		case 42: // '*'
			encode = "/J";
			break;
		case 43: // '+'
			encode = "/K";
			break;
		case 44: // ','
			encode = "/L";
			break;
		case 45: // '-'
			encode = "-";
			break;
		case 46: // '.'
			encode = ".";
			break;
		case 47: // '/'
			encode = "/O";
			break;
		case 48: // '0'
			encode = "0";
			break;
		case 49: // '1'
			encode = "1";
			break;
		case 50: // '2'
			encode = "2";
			break;
		case 51: // '3'
			encode = "3";
			break;
		case 52: // '4'
			encode = "4";
			break;
		case 53: // '5'
			encode = "5";
			break;
		case 54: // '6'
			encode = "6";
			break;
		case 55: // '7'
			encode = "7";
			break;
		case 56: // '8'
			encode = "8";
			break;
		case 57: // '9'
			encode = "9";
			break;
		case 58: // ':'
			encode = "/Z";
			break;
		case 59: // ';'
			encode = "%F";
			break;
		case 60: // '<'
			encode = "%G";
			break;
		case 61: // '='
			encode = "%H";
			break;
		case 62: // '>'
			encode = "%I";
			break;
		case 63: // '?'
			encode = "%J";
			break;
		case 64: // '@'
			encode = "%V";
			break;
		case 65: // 'A'
			encode = "A";
			break;
		case 66: // 'B'
			encode = "B";
			break;
		case 67: // 'C'
			encode = "C";
			break;
		case 68: // 'D'
			encode = "D";
			break;
		case 69: // 'E'
			encode = "E";
			break;
		case 70: // 'F'
			encode = "F";
			break;
		case 71: // 'G'
			encode = "G";
			break;
		case 72: // 'H'
			encode = "H";
			break;
		case 73: // 'I'
			encode = "I";
			break;
		case 74: // 'J'
			encode = "J";
			break;
		case 75: // 'K'
			encode = "K";
			break;
		case 76: // 'L'
			encode = "L";
			break;
		case 77: // 'M'
			encode = "M";
			break;
		case 78: // 'N'
			encode = "N";
			break;
		case 79: // 'O'
			encode = "O";
			break;
		case 80: // 'P'
			encode = "P";
			break;
		case 81: // 'Q'
			encode = "Q";
			break;
		case 82: // 'R'
			encode = "R";
			break;
		case 83: // 'S'
			encode = "S";
			break;
		case 84: // 'T'
			encode = "T";
			break;
		case 85: // 'U'
			encode = "U";
			break;
		case 86: // 'V'
			encode = "V";
			break;
		case 87: // 'W'
			encode = "W";
			break;
		case 88: // 'X'
			encode = "X";
			break;
		case 89: // 'Y'
			encode = "Y";
			break;
		case 90: // 'Z'
			encode = "Z";
			break;
		case 91: // '['
			encode = "%K";
			break;
		case 92: // '\\'
			encode = "%L";
			break;
		case 93: // ']'
			encode = "%M";
			break;
		case 94: // '^'
			encode = "%N";
			break;
		case 95: // '_'
			encode = "%O";
			break;
		case 96: // '`'
			encode = "%W";
			break;
		case 97: // 'a'
			encode = "+A";
			break;
		case 98: // 'b'
			encode = "+B";
			break;
		case 99: // 'c'
			encode = "+C";
			break;
		case 100: // 'd'
			encode = "+D";
			break;
		case 101: // 'e'
			encode = "+E";
			break;
		case 102: // 'f'
			encode = "+F";
			break;
		case 103: // 'g'
			encode = "+G";
			break;
		case 104: // 'h'
			encode = "+H";
			break;
		case 105: // 'i'
			encode = "+I";
			break;
		case 106: // 'j'
			encode = "+J";
			break;
		case 107: // 'k'
			encode = "+K";
			break;
		case 108: // 'l'
			encode = "+L";
			break;
		case 109: // 'm'
			encode = "+M";
			break;
		case 110: // 'n'
			encode = "+N";
			break;
		case 111: // 'o'
			encode = "+O";
			break;
		case 112: // 'p'
			encode = "+P";
			break;
		case 113: // 'q'
			encode = "+Q";
			break;
		case 114: // 'r'
			encode = "+R";
			break;
		case 115: // 's'
			encode = "+S";
			break;
		case 116: // 't'
			encode = "+T";
			break;
		case 117: // 'u'
			encode = "+U";
			break;
		case 118: // 'v'
			encode = "+V";
			break;
		case 119: // 'w'
			encode = "+W";
			break;
		case 120: // 'x'
			encode = "+X";
			break;
		case 121: // 'y'
			encode = "+Y";
			break;
		case 122: // 'z'
			encode = "+Z";
			break;
		case 123: // '{'
			encode = "%P";
			break;
		case 124: // '|'
			encode = "%Q";
			break;
		case 125: // '}'
			encode = "%R";
			break;
		case 126: // '~'
			encode = "%S";
			break;
		case 127: // '\177'
			encode = "%T";
			break;
		}
		return encode;
	}
}
