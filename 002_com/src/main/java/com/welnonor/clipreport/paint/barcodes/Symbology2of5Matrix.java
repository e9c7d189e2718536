/*
 * Draws Matrix 2-of-5 and is the drawing base for the other 2-of-5 painters. drawBarcode resets
 * the error state, builds a pattern of N and W marks (n is a narrow separator), then either draws
 * it or prints the error. Drawing enlarges the rectangle by the scale rate and shrinks the
 * graphics by the same factor to gain precision. It then fits a narrow module to the bar axis and
 * walks the pattern from the starting edge for the angle, filling even-indexed marks as bars and
 * skipping odd ones as spaces.
 */
package com.welnonor.clipreport.paint.barcodes;

import com.welnonor.clipreport.paint.util.ColorCreater;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;

public class Symbology2of5Matrix extends Symbology2of5 {
	
    public Symbology2of5Matrix(Graphics A_Graphics) {
        super(A_Graphics);
    }

    public void drawBarcode(String value, Rectangle rect)
    {
        this.errorCode = 0;
        this.errorMsg = "";
        // The caller's Rectangle is kept by reference, and drawPattern later rewrites its fields.
        this.rect = rect;

        String strPattern = createPattern(value);
        // createPattern sets errorCode 2 when it meets a non-digit.
        if (this.errorCode == 0) {
            drawPattern(strPattern);
        }
        else {
            drawErrorMsg();
        }
    }

    protected String startCode() {
    	// The trailing n is the space after the start code, so the first digit begins on an even
    	// index, as a bar.
    	return "WNNNNn";
    }

    
    protected String endCode() {
    	return "WNNNN";
    }

	protected String createPattern(String value) {
		String strRet = "";
		String strPart;
		int i, j;
		char cChar;
		
		strRet += startCode();
		j = value.length();
		for ( i = 0 ; i < j ; i++ ) {
			cChar = value.charAt(i);
			strPart = retrievePattern(cChar);
			if ( strPart.length() == 0 ) {
				errorCode = 2;
				errorMsg = "Unvalid data";
				break;
			}
			strRet += strPart;
			// Each digit group is six marks long, so every digit and the stop code start on an
			// even index with a bar.
			strRet += "n";
		}
		strRet += endCode();
		
		return strRet;
	}
	
	protected void drawPattern(String A_Pattern) 
	{
		// The rectangle is scaled in place, so the caller's Rectangle stays enlarged afterwards;
		// for example, width 100 at rate 4 becomes 400.
		rect.x = fx(rect.x);
		rect.y = fx(rect.y);
		rect.width = fx(rect.width);
		rect.height = fx(rect.height);
		
		Graphics2D g2 = (Graphics2D) g;
		// Shrinking by the same rate maps the enlarged rectangle back to its on-screen size, and
		// the matching scale at the end restores the context, so the two calls must stay paired.
		g2.scale(1 / scaleRate, 1 / scaleRate);
		g2.setColor(ColorCreater.toRGB(getOption().getColor()));
		double xDimension = getDimension(A_Pattern);
		drawNWPattern(A_Pattern, xDimension);
		g2.scale(scaleRate, scaleRate);
	}
	
	/**
	 * Counts narrow modules: each mark counts as one and each W adds the rate minus one; for
	 * example, WNNNNn at rate 3 is 6 + 1×2 = 8.
	 */
	protected double getBarModuleSize(String A_Pattern) 
	{
		int nPatternSize = A_Pattern.length();
		int nWideSize = 0;
		for( int i = 0 ; i < nPatternSize ; i++ ) {
			if( A_Pattern.charAt(i) == 'W' )
				nWideSize++;
		}
		
		double wideRatio = (double)option.getOption2of5Matrix().getBarRate();
		return nPatternSize + nWideSize * (wideRatio - 1);
	}

	protected double getDimension(String A_Pattern) {
		double barModuleSize = getBarModuleSize(A_Pattern);
		double width = getBarcodeWidth();
		double xDimension = 0;

		// Without optimization the module is an exact fraction of the axis; with it, width 400
		// over 150 modules gives 2 instead of 2.67, so the bars may fall short of the rectangle,
		// or overrun it when the floor of 1 applies.
		if(!getOption().getOptimizeResolution())
			xDimension = width / barModuleSize;
		else {
			xDimension = Math.floor(width / barModuleSize);
			if(xDimension < 1)
				xDimension = 1;
		}
		
		return xDimension;
	}
	
	protected void drawNWPattern(String A_Pattern, double A_Dimension) {
		switch(getOption().getAngle()) {
		case Angle0:
			drawNWPatternAngle0(A_Pattern, A_Dimension);
			break;
		case Angle90:
			drawNWPatternAngle90(A_Pattern, A_Dimension);
			break;
		case Angle180:
			drawNWPatternAngle180(A_Pattern, A_Dimension);
			break;
		case Angle270:
			drawNWPatternAngle270(A_Pattern, A_Dimension);
			break;
		}
	}
	
	protected void drawNWPatternAngle0(String A_Pattern, double A_Dimension) {
		double x = rect.x;
		double barWidth = 0;
		char patternChar;
		
		int count = A_Pattern.length();
		for(int i = 0 ; i < count ; i++) {
			patternChar = A_Pattern.charAt(i);
			barWidth = getBarWidth(patternChar, A_Dimension);
			// Even indexes are bars and odd ones are spaces, but x advances for both.
			if(i % 2 == 0)
				drawBarAngle0(x, barWidth);
			x += barWidth;
		}
	}

	protected double getBarWidth(char nchar, double A_Dimension) 
	{
		double wideRatio = (double)option.getOption2of5Matrix().getBarRate();
		
		double barWidth;
		
		// Lowercase n is the narrow separator; any other character besides N or n counts as wide.
		if( nchar == 'N' || nchar == 'n' )
			barWidth = A_Dimension;
		else
			barWidth = A_Dimension * wideRatio;
		
		return barWidth;
	}
	
	protected void drawNWPatternAngle90(String A_Pattern, double A_Dimension) {
		// At 90 degrees, bars start at the bottom edge and move up.
		double x = rect.y + rect.height;
		double barWidth = 0;
		char patternChar;
		
		int count = A_Pattern.length();
		for(int i = 0 ; i < count ; i++) {
			patternChar = A_Pattern.charAt(i);
			barWidth = getBarWidth(patternChar, A_Dimension);
			if(i % 2 == 0)
				drawBarAngle90(x, barWidth);
			x -= barWidth;
		}
	}
	
	protected void drawNWPatternAngle180(String A_Pattern, double A_Dimension) {
		// At 180 degrees, the pattern starts at the right edge and moves left.
		double x = rect.x + rect.width;
		double barWidth = 0;
		char patternChar;
		
		int count = A_Pattern.length();
		for(int i = 0 ; i < count ; i++) {
			patternChar = A_Pattern.charAt(i);
			barWidth = getBarWidth(patternChar, A_Dimension);
			if(i % 2 == 0)
				drawBarAngle180(x, barWidth);
			x -= barWidth;
		}
	}
	
	protected void drawNWPatternAngle270(String A_Pattern, double A_Dimension) {
		// At 270 degrees, the pattern starts at the top edge and moves down.
		double x = rect.y;
		double barWidth = 0;
		char patternChar;
		
		int count = A_Pattern.length();
		for(int i = 0 ; i < count ; i++) {
			patternChar = A_Pattern.charAt(i);
			barWidth = getBarWidth(patternChar, A_Dimension);
			if(i % 2 == 0)
				drawBarAngle270(x, barWidth);
			x += barWidth;
		}
	}
	
}
