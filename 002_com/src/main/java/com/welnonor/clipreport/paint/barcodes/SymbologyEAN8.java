/*
 * Draws an EAN-8 barcode by reusing the EAN-13 drawing machinery. drawBarcode checks a 7- or
 * 8-digit value and reserves a text band in the target rectangle on the side set by the rotation.
 * It then builds a list of bar/space patterns with their digit labels and hands that list to
 * drawPattern. getDimension derives one module's width from the 67-module layout. Each
 * drawFontAngle method places the digit labels under their slots using that same module width, and
 * reads rectFont and font, so drawBarcode must have set both first.
 */
package com.welnonor.clipreport.paint.barcodes;

import com.welnonor.clipreport.common.enums.BarcodeAngle;
import com.welnonor.clipreport.common.server.EngineConfig;

import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.font.FontRenderContext;
import java.awt.font.TextLayout;
import java.awt.geom.AffineTransform;
import java.util.ArrayList;

public class SymbologyEAN8 extends SymbologyEAN13 {

	public SymbologyEAN8(Graphics g, EngineConfig config) {
		super(g, config);
	}

	@Override
	public void drawBarcode(String value, Rectangle rect) {
		// Per-call state is reset first, so an earlier value's error or font does not carry into
		// this drawing.
		font = null;
		errorCode = 0;
		errorMsg = "";

		this.rect = rect;

		// A data error from checkValue stays in place unless the length check below replaces it
		// with code 1; either way no pattern is built and the error message is drawn.
		if (checkValue(value) == false) {
			errorCode = 2;
			errorMsg = "Unvalid data";
		}
		
		// 7 digits: check digit is computed, 8 digits: the given check digit is used
		if(value.length() == 7){
			// The check-method flag is written into the shared option, and the check-digit branch
			// later in this method reads it back from there.
			option.getBarcodeOptionEAN8().setCheckMethod(true);
		}else if(value.length() == 8){
			option.getBarcodeOptionEAN8().setCheckMethod(false);
		}else{
			errorCode = 1;
			errorMsg = "value size error";
		}

		if (errorCode == 0) {
			char cCharacter;
			int nCharacterCode;
			int nWeight;
			int nCheckSum = 0;
			String sPattern = "";
			String sFont = "";
			ArrayList<BarcodeEAN_Pattern> arrayPatternList = new ArrayList<BarcodeEAN_Pattern>();

			BarcodeOptionFontToCode odtFont = option.getBarcodeOptionEAN8();

			// Height of the reserved text band when the font is hidden; when it is shown, this
			// becomes the font's line height.
			int fontH = 41;

			if (odtFont.getFontVisible()) {
				int fontSize = odtFont.getFontSize();
				String fontFamily = odtFont.getFontFamily();
				int fontStyle = 0;

				if (odtFont.getFontBold()) fontStyle = Font.BOLD;

				if (config != null) {
					// A font registered in the font manager is preferred; otherwise a platform
					// font of that family is created.
					font = config.getFontManager().getFont(fontFamily);
					if (font == null) {
						// The point size is multiplied by 254/72, which expresses it in tenths of
						// a millimetre: 10 pt becomes round(35.28) = 35.
						font = new Font(fontFamily, fontStyle, Math.round(fontSize * 254.0f / 72));
					} else {
						font = font.deriveFont(fontStyle, Math.round(fontSize * 254.0f / 72));
					}
				} else {
					font = new Font(fontFamily, fontStyle, Math.round(fontSize * 254.0f / 72));
				}
				
				if(option.isWebBarcode()){
					// Web output uses the plain point size instead of the scaled one.
					font = font.deriveFont(fontStyle, fontSize);
				}				
				
				// The font is set on g before the metrics are read, so fontH is the height of this
				// font's text line.
				g.setFont(font);
				FontMetrics fm = g.getFontMetrics();
				fontH = fm.getHeight();
			}

			// rectFont keeps the full, unshrunk rectangle, and the label methods position their
			// text from it.
			rectFont.x = rect.x;
			rectFont.y = rect.y;
			rectFont.width = rect.width;
			rectFont.height = rect.height;
			
			// rectHalf loses only half of the text band, on the same side as rect.
			rectHalf.x=rectFont.x;
			rectHalf.y=rectFont.y;
			rectHalf.width=rectFont.width;
			rectHalf.height=rectFont.height;
			switch (this.getOption().getAngle()) {
			case Angle0:
			case Angle180:
				// rect is the caller's rectangle and shrinks in place: the band sits below the
				// bars at 0°, and at 180° it is at the top, so the bars shift down by fontH.
				rect.height -= fontH;
				rectHalf.height -=fontH/2;
				if ( this.getOption().getAngle() == BarcodeAngle.Angle180) {
					rect.y += fontH;
					rectHalf.y+=fontH/2;
				}

				break;
			case Angle90:
			case Angle270:
				// At 90° the band is taken from the right side; at 270° it is on the left, so the
				// bars shift right.
				rect.width -= fontH;
				rectHalf.width -=fontH/2;
				if ( this.getOption().getAngle() == BarcodeAngle.Angle270) {
					rect.x += fontH;
					rectHalf.x+=fontH/2;
				}

				break;
			}


			// Start Pattern
			sPattern = "bsb";
			sFont = "";
			// Each list entry pairs a bar/space string with the text shown under it; guard
			// patterns carry an empty label.
			arrayPatternList.add(new BarcodeEAN_Pattern(sPattern, sFont));

			// Left 4 Value
			for (int i = 0; i < 4; i++) {
				cCharacter = value.charAt(i);
				nCharacterCode = getCharacterCode(cCharacter);
				// Left-hand digits use pattern set 0 of retrievePattern, and right-hand digits use
				// set 2.
				sPattern = retrievePattern(nCharacterCode, 0);
				sFont = "";
				sFont += cCharacter;
				arrayPatternList.add(new BarcodeEAN_Pattern(sPattern, sFont));
				// The weights alternate 3,1,3,1 from the first digit and continue in the
				// right-hand loop, giving 3,1,3,1,3,1,3 over the seven data digits.
				nWeight = (i % 2 == 1 ? 1 : 3);
				nCheckSum += (nCharacterCode * nWeight);
			}

			// Center Pattern
			sPattern = "s";
			// The centre guard is split in two: its first space carries a blank label and the
			// remaining four modules carry none.
			sFont = " ";
			arrayPatternList.add(new BarcodeEAN_Pattern(sPattern, sFont));

			// Center Pattern (rest)
			sPattern = "bsbs";
			sFont = "";
			arrayPatternList.add(new BarcodeEAN_Pattern(sPattern, sFont));

			// Right 3 Value
			for (int i = 4; i < 7; i++) {
				// Only digits one to seven feed the checksum; with eight digits, the eighth is
				// drawn as given by the branch below.
				cCharacter = value.charAt(i);
				nCharacterCode = getCharacterCode(cCharacter);
				sPattern = retrievePattern(nCharacterCode, 2);
				sFont = "";
				sFont += cCharacter;
				arrayPatternList.add(new BarcodeEAN_Pattern(sPattern, sFont));
				nWeight = (i % 2 == 1 ? 1 : 3);
				nCheckSum += (nCharacterCode * nWeight);
			}

			// Check Digit
			if(option.getBarcodeOptionEAN8().getCheckMethod()){
				int nCheckDigit;
				// The check digit brings the weighted sum up to a multiple of 10. If the codes
				// equal the digit values, 1234567 gives 3+2+9+4+15+6+21 = 60, and 10 - 0 = 10,
				// which becomes 0.
				nCheckDigit = 10 - (nCheckSum % 10);
				if (nCheckDigit == 10) nCheckDigit = 0;
				sPattern = retrievePattern(nCheckDigit, 2);
				sFont = Integer.toString(nCheckDigit);
				arrayPatternList.add(new BarcodeEAN_Pattern(sPattern, sFont));
			}else{
				cCharacter = value.charAt(7);
				nCharacterCode = getCharacterCode(cCharacter);
				sPattern = retrievePattern(nCharacterCode, 2);
				sFont = "";
				sFont += cCharacter;
				arrayPatternList.add(new BarcodeEAN_Pattern(sPattern, sFont));
			}

			// End Pattern
			sPattern = "bsb";
			sFont = "";
			arrayPatternList.add(new BarcodeEAN_Pattern(sPattern, sFont));

			// The guards and digits total 3 + 4×7 + 5 + 4×7 + 3 = 67 modules, the count that
			// getDimension divides the width by.
			drawPattern(arrayPatternList);
		} else {
			drawErrorMsg();
		}
	}
	
	@Override
	protected double getDimension(Rectangle rect) {
		double pattern_cnt = 67;
		double width = getBarcodeWidth(rect);
		double xDimension = 0;
		// Without optimisation the module width may be fractional. With it, the width is floored
		// to whole units with a minimum of 1: 300 / 67 = 4.48 becomes 4, and 50 / 67 = 0.75
		// becomes 1.
		if(getOption().getOptimizeResolution() == false){
			xDimension = width / pattern_cnt;
		}else{
			xDimension = width / pattern_cnt;
			xDimension = Math.floor(xDimension);
			if(xDimension < 1){
				xDimension = 1;
			}
		}
		

		return xDimension;
	}

	@Override
	protected void drawFontAngle0(String value) {

		BarcodeOptionFontToCode odtFont = option.getBarcodeOptionEAN8();
		if (odtFont.getFontVisible()) {

			// nCharWidth / 2 is integer division; x_center puts the middle of the glyph at 3.5
			// modules, the centre of a 7-module digit slot.
			int nCharWidth = g.getFontMetrics().stringWidth("0");			
			double xDimension = getDimension(rectFont);
			float x_center = (float) (xDimension * 3.5 - nCharWidth / 2);

			float x = rectFont.x;
			// The baseline is the bottom of the full rectangle, which lies inside the band that
			// was cut from rect.
			float y = rectFont.y + rectFont.height;

			// Drawing goes to a copy of g, so the colour, scale and rotation end at dispose and
			// the shared Graphics is left as it was.
			Graphics2D g2d = (Graphics2D) g.create();
			g2d.setColor(option.getBarcodeOptionEAN8().getFontColor());
			g2d.scale(scaleRate, scaleRate);

			FontRenderContext frc = g2d.getFontRenderContext();
			TextLayout tl = null;

			// This skips the 3-module start guard before the first digit.
			x += (xDimension * 3);

			for (int i = 0; i < value.length(); i++) {

				tl = new TextLayout(value.substring(i, i + 1), font, frc);
				tl.draw(g2d, (x + x_center), y);

				x += xDimension * 7;

				// After the fourth digit the 5-module centre guard is also skipped, so the slots
				// start at modules 3, 10, 17, 24, 36, 43, 50 and 57.
				switch (i) {
				case 3:
					x += xDimension * 5;
					break;
				}
			}

			g2d.dispose();
		}
	}

	@Override
	protected void drawFontAngle90(String value) {

		BarcodeOptionFontToCode odtFont = option.getBarcodeOptionEAN8();
		if (odtFont.getFontVisible()) {

			int nCharWidth = g.getFontMetrics().stringWidth("0");			
			double xDimension = getDimension(rectFont);
			float x_center = (float) (xDimension * 3.5 - nCharWidth / 2);

			float x = (float) rectFont.y + rectFont.height;
			float y = rectFont.x + rectFont.width;

			Graphics2D g2d = (Graphics2D) g.create();
			g2d.setColor(option.getBarcodeOptionEAN8().getFontColor());
			g2d.scale(scaleRate, scaleRate);

			FontRenderContext frc = g2d.getFontRenderContext();

			// A 270° rotation maps a drawn point (u, v) to (v, -u). Drawing at (-x + x_center, y)
			// therefore puts the text on the right edge, reading upward from the bottom as x
			// counts down.
			AffineTransform af = new AffineTransform();
			double angle = Math.toRadians(270);
			af.rotate(angle);

			g2d.transform(af);
			TextLayout tl = null;

			x -= (xDimension * 3);

			for (int i = 0; i < value.length(); i++) {

				tl = new TextLayout(value.substring(i, i + 1), font, frc);
				tl.draw(g2d, (-x + x_center), y);

				x -= xDimension * 7;

				switch (i) {
				case 3:
					x -= xDimension * 5;
					break;
				}
			}

			g2d.dispose();
		}
	}

	@Override
	protected void drawFontAngle180(String value) {

		BarcodeOptionFontToCode odtFont = option.getBarcodeOptionEAN8();
		if (odtFont.getFontVisible()) {

			int nCharWidth = g.getFontMetrics().stringWidth("0");
                                        
			double xDimension = getDimension(rectFont);
			float x_center = (float) (xDimension * 3.5 - nCharWidth / 2);

			float x = (float) rectFont.x + (rectFont.width);
			float y = rectFont.y;

			Graphics2D g2d = (Graphics2D) g.create();
			g2d.setColor(option.getBarcodeOptionEAN8().getFontColor());
			g2d.scale(scaleRate, scaleRate);

			FontRenderContext frc = g2d.getFontRenderContext();
			AffineTransform af = new AffineTransform();
			// A 180° rotation negates both coordinates, so the digits come out upside down, run
			// leftward from the right edge, and have their baseline on the top edge.
			double angle = Math.toRadians(180);
			af.rotate(angle);

			g2d.transform(af);
			TextLayout tl = null;

			x -= (xDimension * 3);

			for (int i = 0; i < value.length(); i++) {

				tl = new TextLayout(value.substring(i, i + 1), font, frc);
				tl.draw(g2d, (-x + x_center), -y);

				x -= xDimension * 7;

				switch (i) {
				case 3:
					x -= xDimension * 5;
					break;
				}
			}

			g2d.dispose();
		}
	}

	@Override
	protected void drawFontAngle270(String value) {


		BarcodeOptionFontToCode odtFont = option.getBarcodeOptionEAN8();
		if (odtFont.getFontVisible()) {

			int nCharWidth = g.getFontMetrics().stringWidth("0");			
			double xDimension = getDimension(rectFont);
			float x_center = (float) (xDimension * 3.5 - nCharWidth / 2);

			float x = rectFont.y;
			float y = rectFont.x;

			Graphics2D g2d = (Graphics2D) g.create();
			g2d.setColor(option.getBarcodeOptionEAN8().getFontColor());
			g2d.scale(scaleRate, scaleRate);

			FontRenderContext frc = g2d.getFontRenderContext();
			AffineTransform af = new AffineTransform();
			// A 90° rotation maps (u, v) to (-v, u), so the text runs down the left edge, starting
			// at its top.
			double angle = Math.toRadians(90);
			af.rotate(angle);

			g2d.transform(af);
			TextLayout tl = null;

			x += (xDimension * 3);

			for (int i = 0; i < value.length(); i++) {

				tl = new TextLayout(value.substring(i, i + 1), font, frc);
				tl.draw(g2d, x + x_center , -y);

				x += xDimension * 7;

				switch (i) {
				case 3:
					x += xDimension * 5;
					break;
				}

			}

			g2d.dispose();
		}
	}
}
