/*
 * Draws a barcode whose data may hold only digits and '-', as bars on the shared Graphics.
 * drawBarcode first builds a pattern string with one letter per module, 'b' for bar and 's' for
 * space: a start code, one code per data character, C and K check characters and a stop code. If
 * building it recorded an error, only the error message is drawn. Otherwise a module width is
 * derived from the barcode width and the pattern is drawn in one of four orientations.
 */
package com.welnonor.clipreport.paint.barcodes;

import com.welnonor.clipreport.paint.util.ColorCreater;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;

public class SymbologyCode11 extends Symbology {

	/**
	 * Start and stop codes sit past the data codes 0 to 10, so no check digit, which is a value
	 * mod 11, can collide with them.
	 */
	protected static final int _START = 11;
	protected static final int _STOP = 12;

	public SymbologyCode11(Graphics g) {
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

		int checkSum_C = 0;
		int checkSum_K = 0;

		
		pattern += retrievePattern(_START);

		int valueCount = value.length();
		for (int valueIndex = 0; valueIndex < valueCount; valueIndex++) {

			char c = value.charAt(valueIndex);

			int nCharacterCode = getCharacterCode(c);
			// The loop stops with errorCode 2, yet check and stop characters are still appended;
			// drawBarcode then draws only the error message.
			if (nCharacterCode == -1) {

				errorCode = 2;
				errorMsg = "Unvalid data";
				break;
			}

			pattern += retrievePattern(nCharacterCode);

			// The C weight is the position counted from the right starting at 1 and cycling through
			// 1..10, and the K weight starts at 2 and cycles through 1..9. For "12": C = 1*2 + 2*1 = 4
			// and K = 1*3 + 2*2 = 7.
			checkSum_C += nCharacterCode * (((valueCount - valueIndex - 1) % 10) + 1);
			checkSum_K += nCharacterCode * (((valueCount - valueIndex) % 9) + 1);
		}

		// the K check digit also weighs in the C check digit
		int checkDigit_C = checkSum_C % 11;
		checkSum_K += checkDigit_C;
		// For "12", checkSum_K becomes 7 + 4 = 11, so the K digit is 0; a digit of 10 uses the '-'
		// pattern.
		int nCheckDigit_K = checkSum_K % 11;

		pattern += retrievePattern(checkDigit_C);
		pattern += retrievePattern(nCheckDigit_K);

		pattern += retrievePattern(_STOP);

		return pattern;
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
		drawBSPattern(pattern, xDimension);
		g2.scale(scaleRate, scaleRate);
	}

	protected double getDimension(String pattern) {
		// One letter is one module: 200 wide over 70 letters gives about 2.86, or 2 with optimized
		// resolution, which also keeps it at least 1.
		double moduleSize = pattern.length();
		double width = getBarcodeWidth();

		double xDimension = 0;

		if (getOption().getOptimizeResolution() == false) {
			xDimension = width / moduleSize;
		} else {
			xDimension = Math.floor(width / moduleSize);

			if (xDimension < 1)
				xDimension = 1;
		}
		return xDimension;
	}

	protected void drawBSPattern(String pattern, double xDimension) {

		switch (getOption().getAngle()) {
		case Angle0:
			drawBSPatternAngle0(pattern, xDimension);
			break;
		case Angle90:
			drawBSPatternAngle90(pattern, xDimension);
			break;
		case Angle180:
			drawBSPatternAngle180(pattern, xDimension);
			break;
		case Angle270:
			drawBSPatternAngle270(pattern, xDimension);
			break;
		}
	}

	protected void drawBSPatternAngle0(String pattern, double xDimension) {
		// Runs of 'b' merge into one bar, drawn when an 's' ends the run; with a 2-wide module,
		// "bbsb" draws bars 4 wide at x and 2 wide at x + 6.
		double x = rect.x;
		double width = 0;

		for (int index = 0; index < pattern.length(); index++) {
			if (pattern.charAt(index) == 'b') {
				width += xDimension;
			} else {
				if (width != 0) {
					drawBarAngle0(x, width);
					x += width;
				}
				width = 0;
				x += xDimension;
			}
		}
		if (width != 0) {
			drawBarAngle0(x, width);
		}
	}

	protected void drawBSPatternAngle90(String pattern, double xDimension) {
		// Same merging, starting at the bottom edge and moving up.
		double x = rect.y + rect.height;
		double width = 0;

		for (int index = 0; index < pattern.length(); index++) {
			if (pattern.charAt(index) == 'b') {
				width += xDimension;
			} else {
				if (width != 0) {
					drawBarAngle90(x, width);
					x -= width;
				}
				width = 0;
				x -= xDimension;
			}
		}
		if (width != 0) {
			drawBarAngle90(x, width);
		}
	}

	protected void drawBSPatternAngle180(String pattern, double xDimension) {
		// Starts at the right edge and moves left.
		double x = rect.x + rect.width;
		double width = 0;

		for (int index = 0; index < pattern.length(); index++) {
			if (pattern.charAt(index) == 'b') {
				width += xDimension;
			} else {
				if (width != 0) {
					drawBarAngle180(x, width);
					x -= width;
				}
				width = 0;
				x -= xDimension;
			}
		}
		if (width != 0) {
			drawBarAngle180(x, width);
		}
	}

	protected void drawBSPatternAngle270(String pattern, double xDimension) {
		// Starts at the top edge and moves down.
		double x = rect.y;
		double width = 0;

		for (int index = 0; index < pattern.length(); index++) {
			if (pattern.charAt(index) == 'b') {
				width += xDimension;
			} else {
				if (width != 0) {
					drawBarAngle270(x, width);
					x += width;
				}
				width = 0;
				x += xDimension;
			}
		}
		if (width != 0) {
			drawBarAngle270(x, width);
		}
	}

	protected int getCharacterCode(char c) {
		// Anything but a digit or '-' returns -1, which createPattern reports as invalid data.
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
		case '-':
			code = 10;
			break;
		}
		return code;
	}

	protected String retrievePattern(int code) {

		// A code outside 0 to 12 returns an empty pattern.
		String pattern = "";

		switch (code) {
		case 0:
			pattern = "bsbsbbs";
			break;

		case 1:
			pattern = "bbsbsbbs";
			break;

		case 2:
			pattern = "bssbsbbs";
			break;

		case 3:
			pattern = "bbssbsbs";
			break;

		case 4:
			pattern = "bsbbsbbs";
			break;

		case 5:
			pattern = "bbsbbsbs";
			break;

		case 6:
			pattern = "bssbbsbs";
			break;

		case 7:
			pattern = "bsbssbbs";
			break;

		case 8:
			pattern = "bbsbssbs";
			break;

		case 9:
			pattern = "bbsbsbs";
			break;

		case 10:
			pattern = "bsbbsbs";
			break;

		case _START:
			pattern = "bsbbssbs";
			break;
		case _STOP:
			pattern = "bsbbssb";
			break;

		}
		return pattern;
	}

}
