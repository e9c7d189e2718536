/*
 * Draws a barcode from digits, capital letters and the symbols - . space $ / + %, using narrow and
 * wide elements. createPattern builds a string of 'n' and 'w' letters, ten per character, framed
 * by the '*' start and stop code, with an optional mod 43 check character just before the stop.
 * Drawing treats even positions as bars and odd ones as spaces, and sizes wide elements by the
 * configured bar rate. When createPattern sets an error, drawBarcode draws the error message
 * instead.
 */
package com.welnonor.clipreport.paint.barcodes;

import com.welnonor.clipreport.paint.util.ColorCreater;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;

public class SymbologyCode39 extends Symbology {

	/**
	 * Both are the code of '*', which frames the data and is refused inside it.
	 */
	private final int START_CHAR = 43;
	private final int END_CHAR = 43;

	public SymbologyCode39(Graphics g) {
		super();
		this.g = g;
	}

	public void drawBarcode(String value, java.awt.Rectangle rect) {
		// Reset on each call, since createPattern only ever sets the error fields and drawBarcode
		// reads errorCode afterwards.
		errorCode = 0;
		errorMsg = "";

		this.rect = rect;

		String pattern = createPattern(value);

		if (errorCode == 0) {
			drawPattern(pattern);
		} else {
			drawErrorMsg();
		}
	}

	protected String createPattern(String value) {

		String pattern = "";
		// Values are taken as given, with no case folding, so a lowercase letter has no code and
		// is rejected.
		int count = value.length();
		// strip surrounding '*' delimiters if the caller supplied them
		if (count > 2) {
			if (value.charAt(0) == '*' && value.charAt(count - 1) == '*') {
				value = value.substring(1, count - 1);
				count = value.length();
			}

		}

		// Only an empty value reaches here with 0, since stripping needs more than two characters;
		// "**" stays as it is and fails below as invalid data.
		if (count == 0) {
			errorCode = 1;
			errorMsg = "value size error";
			return pattern;
		}

		int checkSum = 0;
		pattern = getStartPattern();
		
		for (int index = 0; index < count; index++) {

			char c = value.charAt(index);

			int code = getCharacterCode(c);

			// Unknown characters and a '*' inside the data both give errorCode 2 and clear the
			// pattern, so nothing partial is returned.
			if (code == -1 || code == START_CHAR) {
				errorCode = 2;
				errorMsg = "Unvalid data";
				pattern = "";
				break;
			}

			pattern += retrievePattern(code);

			// The check sum is the plain sum of codes; for "AB" it is 10 + 11 = 21, so the check
			// character, when enabled, is code 21, which is 'L'.
			checkSum += code;
		}

		if (errorCode == 0) {

			// Every mod 43 result, 0 to 42, has a table entry, so the check character always gets
			// a pattern.
			if (getOption().getOptionCode39().getCheckMethod()) {
				int checkDigit = checkSum % 43;
				pattern += retrievePattern(checkDigit);
			}
			pattern += getStopPattern();
		}

		return pattern;
	}

	/**
	 * Start and stop use the same '*' pattern, so each also ends in a narrow space at an odd
	 * position.
	 */
	protected String getStartPattern() {
		return retrievePattern(START_CHAR);
	}

	protected String getStopPattern() {
		return retrievePattern(END_CHAR);
	}

	protected void drawPattern(String pattern) {
		// The caller's Rectangle is rewritten in place with fx, and the Graphics2D scale set here
		// is undone after drawing.
		rect.x = fx(rect.x);
		rect.y = fx(rect.y);
		rect.width = fx(rect.width);
		rect.height = fx(rect.height);
		Graphics2D g2 = (Graphics2D) g;
		g2.scale(1.0 / scaleRate, 1.0 / scaleRate);
		g2.setColor(ColorCreater.toRGB(getOption().getColor()));

		double xDimension = getDimension(pattern);

		drawNWPattern(pattern, xDimension);

		g2.scale(scaleRate, scaleRate);
	}

	protected double getBarModuleSize(String pattern) {
		// Counts width in narrow modules, where a narrow element is 1 and a wide one is the bar
		// rate. The final -1 drops the stop pattern's closing 'n', an odd-position space that is
		// never drawn. For the value "0" (30 letters, 9 'w') at rate 2.5: 30 + 9 * 1.5 - 1 = 42.5.
		int patternSize = pattern.length();
		int wideSize = 0;

		for (int index = 0; index < patternSize; index++) {
			if (pattern.charAt(index) == 'w') {
				wideSize++;
			}
		}

		double wideRatio = option.getOptionCode39().getBarRate();

		return patternSize + wideSize * (wideRatio - 1) - 1;
	}

	protected double getDimension(String pattern) {
		double barModuleSize = getBarModuleSize(pattern);
		double width = getBarcodeWidth();

		double xDimension = 0;

		if (getOption().getOptimizeResolution() == false) {
			// A width of 170 over 42.5 modules gives 4.0; with optimized resolution the value is
			// floored and kept at least 1.
			xDimension = width / barModuleSize;
		} else {
			xDimension = Math.floor(width / barModuleSize);

			if (xDimension < 1)
				xDimension = 1;
		}
		return xDimension;
	}

	protected double getBarWidth(char c, double xDimension) {
		double barWidth, wideRatio;
		wideRatio = option.getOptionCode39().getBarRate();

		// Any letter other than 'n' is drawn wide.
		if (c == 'n') {
			barWidth = xDimension;
		} else {
			barWidth = xDimension * wideRatio;
		}
		return barWidth;
	}

	protected void drawNWPattern(String pattern, double xDimension) {

		switch (getOption().getAngle()) {
		case Angle0:
			drawNWPatternAngle0(pattern, xDimension);
			break;
		case Angle90:
			drawNWPatternAngle90(pattern, xDimension);
			break;
		case Angle180:
			drawNWPatternAngle180(pattern, xDimension);
			break;
		case Angle270:
			drawNWPatternAngle270(pattern, xDimension);
			break;
		}
	}

	protected void drawNWPatternAngle0(String pattern, double xDimension) {
		// Every element moves x by its own width, but only even positions are drawn as bars;
		// because each character adds ten letters, that parity stays aligned across characters.
		double x = rect.x, barWidth;
		int count = pattern.length();

		for (int index = 0; index < count; index++) {
			barWidth = getBarWidth(pattern.charAt(index), xDimension);

			if (index % 2 == 0) {
				drawBarAngle0(x, barWidth);
			}

			x += barWidth;
		}
	}

	protected void drawNWPatternAngle90(String pattern, double xDimension) {
		// Same stepping, starting at the bottom edge and moving up.
		double x = rect.y + rect.height, barWidth;
		int count = pattern.length();

		for (int index = 0; index < count; index++) {
			barWidth = getBarWidth(pattern.charAt(index), xDimension);

			if (index % 2 == 0) {
				drawBarAngle90(x, barWidth);
			}

			x -= barWidth;
		}
	}

	protected void drawNWPatternAngle180(String pattern, double xDimension) {
		// Starts at the right edge and moves left.
		double x = rect.x + rect.width, barWidth;
		int count = pattern.length();

		for (int index = 0; index < count; index++) {
			barWidth = getBarWidth(pattern.charAt(index), xDimension);

			if (index % 2 == 0) {
				drawBarAngle180(x, barWidth);
			}

			x -= barWidth;
		}
	}

	protected void drawNWPatternAngle270(String pattern, double xDimension) {
		// Starts at the top edge and moves down.
		double x = rect.y, barWidth;
		int count = pattern.length();

		for (int index = 0; index < count; index++) {
			barWidth = getBarWidth(pattern.charAt(index), xDimension);

			if (index % 2 == 0) {
				drawBarAngle270(x, barWidth);
			}

			x += barWidth;
		}
	}

	/**
	 * '*' maps to 43, which createPattern does not accept inside data. Any unlisted character
	 * returns -1.
	 */
	protected int getCharacterCode(char c) {
		int code = -1;

		switch (c) {
		case '0':
			code = 0;
			break;
		case '1':
			code = 1;
			break;
		case '2':
			code = 2;
			break;
		case '3':
			code = 3;
			break;
		case '4':
			code = 4;
			break;
		case '5':
			code = 5;
			break;
		case '6':
			code = 6;
			break;
		case '7':
			code = 7;
			break;
		case '8':
			code = 8;
			break;
		case '9':
			code = 9;
			break;
		case 'A':
			code = 10;
			break;
		case 'B':
			code = 11;
			break;
		case 'C':
			code = 12;
			break;
		case 'D':
			code = 13;
			break;
		case 'E':
			code = 14;
			break;
		case 'F':
			code = 15;
			break;
		case 'G':
			code = 16;
			break;
		case 'H':
			code = 17;
			break;
		case 'I':
			code = 18;
			break;
		case 'J':
			code = 19;
			break;
		case 'K':
			code = 20;
			break;
		case 'L':
			code = 21;
			break;
		case 'M':
			code = 22;
			break;
		case 'N':
			code = 23;
			break;
		case 'O':
			code = 24;
			break;
		case 'P':
			code = 25;
			break;
		case 'Q':
			code = 26;
			break;
		case 'R':
			code = 27;
			break;
		case 'S':
			code = 28;
			break;
		case 'T':
			code = 29;
			break;
		case 'U':
			code = 30;
			break;
		case 'V':
			code = 31;
			break;
		case 'W':
			code = 32;
			break;
		case 'X':
			code = 33;
			break;
		case 'Y':
			code = 34;
			break;
		case 'Z':
			code = 35;
			break;
		case '-':
			code = 36;
			break;
		case '.':
			code = 37;
			break;
		case ' ':
			code = 38;
			break;
		case '$':
			code = 39;
			break;
		case '/':
			code = 40;
			break;
		case '+':
			code = 41;
			break;
		case '%':
			code = 42;
			break;
		case '*':
			code = 43;
			break;

		}
		return code;
	}

	protected String retrievePattern(int code) {

		// Codes outside 0 to 43 return an empty pattern.
		String pattern = "";

		switch (code) {
		case 0:
			pattern = "nnnwwnwnnn";
			break;

		case 1:
			pattern = "wnnwnnnnwn";
			break;

		case 2:
			pattern = "nnwwnnnnwn";
			break;

		case 3:
			pattern = "wnwwnnnnnn";
			break;

		case 4:
			pattern = "nnnwwnnnwn";
			break;

		case 5:
			pattern = "wnnwwnnnnn";
			break;

		case 6:
			pattern = "nnwwwnnnnn";
			break;

		case 7:
			pattern = "nnnwnnwnwn";
			break;

		case 8:
			pattern = "wnnwnnwnnn";
			break;

		case 9:
			pattern = "nnwwnnwnnn";
			break;

		case 10:
			pattern = "wnnnnwnnwn";
			break;

		case 11:
			pattern = "nnwnnwnnwn";
			break;

		case 12:
			pattern = "wnwnnwnnnn";
			break;

		case 13:
			pattern = "nnnnwwnnwn";
			break;

		case 14:
			pattern = "wnnnwwnnnn";
			break;

		case 15:
			pattern = "nnwnwwnnnn";
			break;

		case 16:
			pattern = "nnnnnwwnwn";
			break;

		case 17:
			pattern = "wnnnnwwnnn";
			break;

		case 18:
			pattern = "nnwnnwwnnn";
			break;

		case 19:
			pattern = "nnnnwwwnnn";
			break;

		case 20:
			pattern = "wnnnnnnwwn";
			break;

		case 21:
			pattern = "nnwnnnnwwn";
			break;

		case 22:
			pattern = "wnwnnnnwnn";
			break;

		case 23:
			pattern = "nnnnwnnwwn";
			break;

		case 24:
			pattern = "wnnnwnnwnn";
			break;

		case 25:
			pattern = "nnwnwnnwnn";
			break;

		case 26:
			pattern = "nnnnnnwwwn";
			break;

		case 27:
			pattern = "wnnnnnwwnn";
			break;

		case 28:
			pattern = "nnwnnnwwnn";
			break;

		case 29:
			pattern = "nnnnwnwwnn";
			break;

		case 30:
			pattern = "wwnnnnnnwn";
			break;

		case 31:
			pattern = "nwwnnnnnwn";
			break;

		case 32:
			pattern = "wwwnnnnnnn";
			break;

		case 33:
			pattern = "nwnnwnnnwn";
			break;

		case 34:
			pattern = "wwnnwnnnnn";
			break;

		case 35:
			pattern = "nwwnwnnnnn";
			break;

		case 36:
			pattern = "nwnnnnwnwn";
			break;

		case 37:
			pattern = "wwnnnnwnnn";
			break;

		case 38:
			pattern = "nwwnnnwnnn";
			break;

		case 39:
			pattern = "nwnwnwnnnn";
			break;

		case 40:
			pattern = "nwnwnnnwnn";
			break;

		case 41:
			pattern = "nwnnnwnwnn";
			break;

		case 42:
			pattern = "nnnwnwnwnn";
			break;

		case 43:
			pattern = "nwnnwnwnnn";
			break;
		}
		
		return pattern;
	}

}
