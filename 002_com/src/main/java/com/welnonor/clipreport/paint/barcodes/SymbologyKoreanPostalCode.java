/*
 * Draws a Korean postal barcode. createPattern turns a 5- or 6-digit value into a bar/space
 * string, and drawPattern sizes one module from that string's length. The drawBSPattern methods
 * then place thin bars along the axis chosen by the rotation. Errors found while the pattern is
 * built are left in errorCode and errorMsg, and drawBarcode then draws the error message instead
 * of bars.
 */
package com.welnonor.clipreport.paint.barcodes;

import com.welnonor.clipreport.paint.util.ColorCreater;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;

public class SymbologyKoreanPostalCode extends Symbology {

	public SymbologyKoreanPostalCode(Graphics g) {
		this.g = g;
	}

	@Override
	public void drawBarcode(String value, Rectangle rect) {
		String pattern;

		// The error state is cleared on each call because createPattern only ever sets it, and its
		// own final check reads it.
		errorCode = 0;
		errorMsg = "";

		this.rect = rect;

		pattern = createPattern(value);

		if (errorCode == 0) {
			drawPattern(pattern);
		} else {
			drawErrorMsg();
		}
	}

	protected int getCharacterCode(char cCharacter) {
		// Any non-digit maps to -1, for which retrievePattern returns an empty string.
		int nCharacterCode = -1 ;
		if (cCharacter >= '0' && cCharacter <= '9') nCharacterCode = cCharacter - '0';
		return nCharacterCode;
	}

	protected String retrievePattern(int nCharacterCode) {
		String pattern = "";
		// Each digit pattern is six modules long and holds four bars and two spaces.
		switch (nCharacterCode) {
		case 0:
			pattern = "bbbssb";
			break;
		case 1:
			pattern = "ssbbbb";
			break;
		case 2:
			pattern = "sbsbbb";
			break;
		case 3:
			pattern = "bssbbb";
			break;
		case 4:
			pattern = "sbbsbb";
			break;
		case 5:
			pattern = "bsbsbb";
			break;
		case 6:
			pattern = "bbssbb";
			break;
		case 7:
			pattern = "sbbbsb";
			break;
		case 8:
			pattern = "bsbbsb";
			break;
		case 9:
			pattern = "bbsbsb";
			break;
		}
		return pattern;
	}

	protected String createPattern(String value) {

		String pattern;
		char cCharacter;
		String sCharacter;
		int nCharacterCode;
		int nIndex;
		int nCheckSum ;
		int nCheckDigit;

		pattern = "";
		int count = value.length();

		// 자리수체크
		if ( count == 6 || count == 5 ) {

		} else {
			errorCode = 1;
			errorMsg = "value size error";
			return pattern;
		}

		//체크섬과 생성패턴 생성
		nCheckSum = 0;
		// Digits are encoded from last to first, and the check digit goes at the end: 12345 yields
		// the patterns for 5, 4, 3, 2, 1 and then the check digit.
		for (nIndex = count-1; nIndex >= 0; nIndex--) {
			cCharacter = value.charAt(nIndex);
			nCharacterCode = getCharacterCode(cCharacter);
			sCharacter = retrievePattern(nCharacterCode);
			// A non-digit empties the whole pattern and ends the loop with errorCode 2.
			if (sCharacter.equals("")) {
				errorCode = 2;
				errorMsg = "Unvalid data";
				pattern = "";
				break;
			}
			pattern += sCharacter;
			nCheckSum += nCharacterCode;
		}
		if ( errorCode == 0 ) {
			//체크디지트를 포함시킴
			nCheckDigit = 10 - (nCheckSum % 10);
			if (nCheckDigit == 10) nCheckDigit = 0;
			sCharacter = retrievePattern(nCheckDigit);
			pattern += sCharacter;
		}

		return pattern;
	}

	protected void drawPattern(String pattern) {

		// rect is the caller's rectangle, rewritten in place through fx.
		rect.x = fx(rect.x);
		rect.y = fx(rect.y);
		rect.width = fx(rect.width);
		rect.height = fx(rect.height);

		Graphics2D g2 = (Graphics2D) g;
		// g is scaled by 1/scaleRate while the bars are drawn and multiplied back afterwards, so
		// later drawing on the same Graphics uses its earlier scale.
		g2.scale(1.0 / scaleRate, 1.0 / scaleRate);

		g2.setColor(ColorCreater.toRGB(this.getOption().getColor()));
		double xDimension = getDimension(pattern);
		drawBSPattern(pattern, xDimension);

		g2.scale(scaleRate, scaleRate);

	}

	protected double getDimension(String pattern) {
		// Every pattern character is one module, so 5 digits plus the check digit give 36 modules,
		// and 6 digits give 42.
		double moduleSize = pattern.length();
		double width = getBarcodeWidth();

		double xDimension = 0;

		xDimension = width / moduleSize;

		return xDimension;

	}

	protected void drawBSPattern(String pattern, double xDimension) {

		switch (this.getOption().getAngle()) {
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

		double x = rect.x;
		double dX = xDimension;
		// A bar is a quarter module wide and follows 1.5 quarters of space, with 2.5 quarters
		// after it, so each bar still takes one full module.
		double width = dX / 4;

		for (int i = 0; i < pattern.length(); i++) {
			char patternChar = pattern.charAt(i);

			switch (patternChar) {
			case 's':
				x += xDimension;
				break;
			case 'b':
				x = x + (dX / 4) * 1.5;
				drawBarAngle0(x, width);
				x += (dX / 4) * 2.5;
				break;
			}
		}

	}

	protected void drawBSPatternAngle90(String pattern, double xDimension) {

		// At 90° the pattern runs from the bottom of the rectangle upward.
		double x = rect.y + rect.height;
		double dX = xDimension;
		double width = dX / 4;

		for (int i = 0; i < pattern.length(); i++) {
			char patternChar = pattern.charAt(i);

			switch (patternChar) {
			case 's':
				x = x - xDimension;
				break;
			case 'b':
				x = x - (dX / 4) * 1.5;
				drawBarAngle90(x, width);
				x -= (dX / 4) * 2.5;
				break;
			}
		}

	}

	protected void drawBSPatternAngle180(String pattern, double xDimension) {

		// At 180° the pattern starts at the right edge and runs left.
		double x = rect.x + rect.width;
		double dX = xDimension;
		double width = dX / 4;

		for (int i = 0; i < pattern.length(); i++) {
			char patternChar = pattern.charAt(i);

			switch (patternChar) {
			case 's':
				x = x - xDimension;
				break;
			case 'b':
				x = x -(dX / 4) * 1.5;
				drawBarAngle180(x, width);
				x = x -(dX / 4) * 2.5;
				break;
			}
		}

	}

	protected void drawBSPatternAngle270(String pattern, double xDimension) {

		// At 270° the pattern starts at the top edge and runs down.
		double x = rect.y;
		double dX = xDimension;
		double width = dX / 4;

		for (int i = 0; i < pattern.length(); i++) {
			char patternChar = pattern.charAt(i);

			switch (patternChar) {
			case 's':
				x = x + xDimension;
				break;
			case 'b':
				x = x + (dX / 4) * 1.5;
				drawBarAngle270(x, width);
				x = x + (dX / 4) * 2.5;
				break;
			}
		}

	}



}
