/*
 * Draws a Code 93 barcode by turning text into a module string, where 'b' is a bar and any other
 * character a space, and then rendering it or reporting an error. createPattern looks up each
 * character's value with getCharacterCode, appends its pattern from retrievePattern and adds two
 * check characters, framing patterns and a final bar. drawPattern sizes one module from the
 * barcode width, then dispatches on the option's angle to one of four loops that merge adjacent
 * bars into single rectangles. errorCode, errorMsg and rect are shared fields that drawBarcode
 * resets, because createPattern reports failure only through errorCode.
 */
package com.welnonor.clipreport.paint.barcodes;

import com.welnonor.clipreport.common.enums.BarcodeAngle;
import com.welnonor.clipreport.paint.util.ColorCreater;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;

public class SymbologyCode93 extends Symbology
{
	/**
	 * Only the graphics context is set here; getOption() and scaleRate, used while drawing, are
	 * not set by this class.
	 */
	public SymbologyCode93(Graphics graphic) {
		g = graphic;
	}
	
	public void drawBarcode(String Data, Rectangle rectangle) 
    {
        // Clears the error from any earlier call, since createPattern sets errorCode only on
        // failure and the check below would otherwise see an old error.
        errorCode = 0;
        errorMsg = "";
        // rect is the caller's Rectangle itself, not a copy, so the fx conversion in drawPattern
        // changes the caller's object too.
        rect = rectangle;
        String st = createPattern(Data);
        if (errorCode == 0)
        {
        	drawPattern(st);
        }
        else
        {
        	drawErrorMsg();
        }
    }
    
    /**
     * Worked example for "AB" (values 10 and 11, length 2): C = 2*10 + 1*11 = 31 and K = 3*10 +
     * 2*11 = 52, then K = (52 + 31) % 47 = 36. The output is the value 47 pattern, A, B, the
     * patterns for 31 and 36, the value 47 pattern again and "b", which is 6*9+1 = 55 modules.
     */
    protected String createPattern(String Data) {
    	
    	int nIndex, value, C = 0, C1 = 0, K = 0;
    	String patterns = "";
    	int length_Data = Data.length();
    	if(length_Data > 0) {
    		// Value 47 frames the symbol and is appended again after the check characters.
    		patterns += retrievePattern(47);
	    	for(nIndex = 0; nIndex < length_Data; nIndex++) {
	    		value = getCharacterCode(Data.charAt(nIndex));
	    		if(value == -1) {
	    			errorCode = 2;
	            	errorMsg = "Unvalid data";
	    			// Discards the partial pattern so nothing half-built is returned; errorCode 2
	    			// then sends drawBarcode to drawErrorMsg.
	    			patterns = "";
	    			break;
	    		}
	    		patterns += retrievePattern(value);
	    		// check digit weights count from the right, cycling 1..20 for C and 1..15 for K
	    		C1 = length_Data - nIndex;
	    		C1 = C1 % 20;
	    		if(C1 == 0)
	    			C1 = 20;
	    		C += C1 * value;
	    		// K weights are shifted by one so the rightmost data character gets weight 2,
	    		// because weight 1 goes to C, which is added to K after the loop.
	    		C1 = length_Data - nIndex + 1;
	    		C1 = C1 % 15;
	    		if(C1 == 0)
	    			C1 = 15;
	    		K += C1 * value;
	    	}
	    	if(errorCode == 0) {
	    		// C must be in 0..46 before retrievePattern, which returns "" for values outside
	    		// 0..47.
	    		C = C % 47;
	    		K += C;
	    		K = K % 47;
		    	patterns += retrievePattern(C);
		    	patterns += retrievePattern(K);
		    	patterns += retrievePattern(47);
		    	// Appends a single closing bar after the frame; the drawing loops draw it through
		    	// their check after the loop.
		    	patterns = patterns + "b";
	    	}
	    	return patterns;
    	}
    	// Empty Data reaches here with errorCode still 0, so drawBarcode goes on to drawPattern
    	// with "" and draws no bar.
    	return patterns;
    }
    
    protected void drawPattern(String Data) {
        rect.x = fx(rect.x);
        rect.y = fx(rect.y);
        rect.width = fx(rect.width);
        rect.height = fx(rect.height);
    	Graphics2D g2 = (Graphics2D)g;
        // Scales the drawing down by scaleRate, and the scale call at the end undoes it so later
        // painting on g is not left scaled.
        g2.scale(1.0 / scaleRate, 1.0 / scaleRate);    
    	g2.setColor(ColorCreater.toRGB(getOption().getColor()));
    	double dimension = getDimension(Data);    	
    	drawBSPattern(Data, dimension);
    	g2.scale(scaleRate, scaleRate);
    }
    
    /**
     * Module width is the barcode width divided by the module count. With width 200 and the
     * 55-module "AB" pattern it is about 3.64. With optimize resolution on it is floored to 3,
     * leaving 35 units unused, and it never goes below 1, so very long data can draw wider than
     * getBarcodeWidth().
     */
    protected double getDimension(String patterns) {
    	double dimension = 0;
        double length_patterns = patterns.length();
        double barcodeWidth = getBarcodeWidth();
        if(!getOption().getOptimizeResolution())
        	dimension = barcodeWidth / length_patterns;
        else {
        	dimension = Math.floor(barcodeWidth / length_patterns);
            if(dimension < 1.0)
            	dimension = 1.0;
        }
    	return dimension;
    }
    
    protected void drawBSPattern(String patterns, double dimension) {
    	// A null angle makes the switch below throw NullPointerException.
    	BarcodeAngle angle = getOption().getAngle();
    	switch(angle) {
    	case Angle0:
    		drawBSPatternAngle0(patterns, dimension);
    		break;
    	case Angle90:
    		drawBSPatternAngle90(patterns, dimension);
    		break;
    	case Angle180:
    		drawBSPatternAngle180(patterns, dimension);
    		break;
    	case Angle270:
    		drawBSPatternAngle270(patterns, dimension);
    		break;
    	}
    	
    }
    // 'b' modules are bars, anything else is a space; consecutive bars are drawn as one
    protected void drawBSPatternAngle0(String patterns, double dimension) {
        // x is the left edge of the next module, and runs grow to the right. With dimension 2 and
        // "bbsb" from x=0, a bar of width 4 is drawn at 0, x becomes 6, and the final bar of width
        // 2 is drawn at 6.
        double x = rect.x;
        double width = 0;
        char module;
        for(int count = 0; count < patterns.length(); count++) {
        	module = patterns.charAt(count);
	    	if(module == 'b')
	    		width += dimension;
	    	else {
	    		// A space ends a run: the run is drawn at its start, then x moves past the run and
	    		// past this space module.
	    		if(width != 0) {
	    			drawBarAngle0(x, width);
	                x += width;
	    		}
	    		width = 0;
	    		x += dimension;
	    	}
        }
        // Draws a run still open at the end; each non-empty pattern from createPattern ends with
        // 'b', so this draws the final bar.
        if(width != 0)
        	drawBarAngle0(x, width);
    }
    
    protected void drawBSPatternAngle90(String patterns, double dimension) {
        // Starts at the bottom edge and decreases, so the bars run upward.
        double x = rect.y + rect.height;
        double width = 0;
        char module;
        for(int count = 0; count < patterns.length(); count++) {
        	module = patterns.charAt(count);
	    	if(module == 'b') {
	    		width += dimension;
	    	}
	    	else {
	    		if(width != 0) {
	    			drawBarAngle90(x, width);
	                x -= width;
	    		}
	    		width = 0;
	    		x -= dimension;
	    	}
        }
        if(width != 0)
        	drawBarAngle90(x, width);
    }
    
    protected void drawBSPatternAngle180(String patterns, double dimension) {
        // Starts at the right edge and moves left, reversing the module order.
        double x = rect.x + rect.width;
        double width = 0;
        char module;
        for(int count = 0; count < patterns.length(); count++) {
        	module = patterns.charAt(count);
	    	if(module == 'b')
	    		width += dimension;
	    	else {
	    		if(width != 0) {
	    			drawBarAngle180(x, width);
	                x -= width;
	    		}
	    		width = 0;
	    		x -= dimension;
	    	}
        }
        if(width != 0)
        	drawBarAngle180(x, width);
    }
    
    protected void drawBSPatternAngle270(String patterns, double dimension) {
        // Starts at the top edge and moves down.
        double x = rect.y;
        double width = 0;
        char module;
        for(int count = 0; count < patterns.length(); count++) {
        	module = patterns.charAt(count);
	    	if(module == 'b')
	    		width += dimension;
	    	else {
	    		if(width != 0) {
	    			drawBarAngle270(x, width);
	                x += width;
	    		}
	    		width = 0;
	    		x += dimension;
	    	}
        }
        if(width != 0)
        	drawBarAngle270(x, width);
    }
    
    protected int getCharacterCode(char Dat) {
    	// Stays -1 for any character outside the table, including lowercase letters, which
    	// createPattern treats as invalid data.
    	int value = -1;
    	switch(Dat) {
    	case '0':
    		value = 0;
    		break;
    	case '1':
    		value = 1;
    		break;
    	case '2':
    		value = 2;
    		break;
    	case '3':
    		value = 3;
    		break;
    	case '4':
    		value = 4;
    		break;
    	case '5':
    		value = 5;
    		break;
    	case '6':
    		value = 6;
    		break;
    	case '7':
    		value = 7;
    		break;
    	case '8':
    		value = 8;
    		break;
    	case '9':
    		value = 9;
    		break;
    	case 'A':
    		value = 10;
    		break;
    	case 'B':
    		value = 11;
    		break;
    	case 'C':
    		value = 12;
    		break;
    	case 'D':
    		value = 13;
    		break;
    	case 'E':
    		value = 14;
    		break;
    	case 'F':
    		value = 15;
    		break;
    	case 'G':
    		value = 16;
    		break;
    	case 'H':
    		value = 17;
    		break;
    	case 'I':
    		value = 18;
    		break;
    	case 'J':
    		value = 19;
    		break;
    	case 'K':
    		value = 20;
    		break;
    	case 'L':
    		value = 21;
    		break;
    	case 'M':
    		value = 22;
    		break;
    	case 'N':
    		value = 23;
    		break;
    	case 'O':
    		value = 24;
    		break;
    	case 'P':
    		value = 25;
    		break;
    	case 'Q':
    		value = 26;
    		break;
    	case 'R':
    		value = 27;
    		break;
    	case 'S':
    		value = 28;
    		break;
    	case 'T':
    		value = 29;
    		break;
    	case 'U':
    		value = 30;
    		break;
    	case 'V':
    		value = 31;
    		break;
    	case 'W':
    		value = 32;
    		break;
    	case 'X':
    		value = 33;
    		break;
    	case 'Y':
    		value = 34;
    		break;
    	case 'Z':
    		value = 35;
    		break;
    	case '-':
    		value = 36;
    		break;
    	case '.':
    		value = 37;
    		break;
    	case ' ':
    		value = 38;
    		break;
    	case '$':
    		value = 39;
    		break;
    	case '/':
    		value = 40;
    		break;
    	case '+':
    		value = 41;
    		break;
    	case '%':
    		value = 42;
    		break;
    	// Four punctuation characters stand for values 43..46, and '*' maps to 47, the same value
    	// createPattern uses for the frame.
    	case '!':
    		value = 43;
    		break;
    	case '*':
    		value = 47;
    		break;
    	case '@':
    		value = 46;
    		break;
    	case '#':
    		value = 44;
    		break;
    	case '&':
    		value = 45;
    		break;
    	}
		return value;
    }
    
    protected String retrievePattern(int value) {
    	// Each pattern below is nine modules long, and values outside 0..47 leave this "".
    	String parrters = "";
    	switch(value) {
    	case 47:
    		parrters = "bsbsbbbbs";
    		break;
    		
    	case 0:
    		parrters = "bsssbsbss";
    		break;
    	case 1:
    		parrters = "bsbssbsss";
    		break;
    	case 2:
    		parrters = "bsbsssbss";
    		break;
    	case 3:
    		parrters = "bsbssssbs";
    		break;
    	case 4:
    		parrters = "bssbsbsss";
    		break;
    	case 5:
    		parrters = "bssbssbss";
    		break;
    	case 6:
    		parrters = "bssbsssbs";
    		break;
    	case 7:
    		parrters = "bsbsbssss";
    		break;
    	case 8:
    		parrters = "bsssbssbs";
    		break;
    	case 9:
    		parrters = "bssssbsbs";
    		break;
    		
    	case 10:
    		parrters = "bbsbsbsss";
    		break;
    	case 11:
    		parrters = "bbsbssbss";
    		break;
    	case 12:
    		parrters = "bbsbsssbs";
    		break;
    	case 13:
    		parrters = "bbssbsbss";
    		break;
    	case 14:
    		parrters = "bbssbssbs";
    		break;
    	case 15:
    		parrters = "bbsssbsbs";
    		break;
    	case 16:
    		parrters = "bsbbsbsss";
    		break;
    	case 17:
    		parrters = "bsbbssbss";
    		break;
    	case 18:
    		parrters = "bsbbsssbs";
    		break;
    	case 19:
    		parrters = "bssbbsbss";
    		break;
    	case 20:
    		parrters = "bsssbbsbs";
    		break;
    	case 21:
    		parrters = "bsbsbbsss";
    		break;
    	case 22:
    		parrters = "bsbssbbss";
    		break;
    	case 23:
    		parrters = "bsbsssbbs";
    		break;
    	case 24:
    		parrters = "bssbsbbss";
    		break;
    	case 25:
    		parrters = "bsssbsbbs";
    		break;
    	case 26:
    		parrters = "bbsbbsbss";
    		break;
    	case 27:
    		parrters = "bbsbbssbs";
    		break;
    	case 28:
    		parrters = "bbsbsbbss";
    		break;
    	case 29:
    		parrters = "bbsbssbbs";
    		break;
    	case 30:
    		parrters = "bbssbsbbs";
    		break;
    	case 31:
    		parrters = "bbssbbsbs";
    		break;
    	case 32:
    		parrters = "bsbbsbbss";
    		break;
    	case 33:
    		parrters = "bsbbssbbs";
    		break;
    	case 34:
    		parrters = "bssbbsbbs";
    		break;
    	case 35:
    		parrters = "bssbbbsbs";
    		break;
    	case 36:
    		parrters = "bssbsbbbs";
    		break;
    	case 37:
    		parrters = "bbbsbsbss";
    		break;
    	case 38:
    		parrters = "bbbsbssbs";
    		break;
    	case 39:
    		parrters = "bbbssbsbs";
    		break;
    	case 40:
    		parrters = "bsbbsbbbs";
    		break;
    	case 41:
    		parrters = "bsbbbsbbs";
    		break;
    	case 42:
    		parrters = "bbsbsbbbs";
    		break;
    	case 43:
    		parrters = "bssbssbbs";
    		break;
    	case 44:
    		parrters = "bbbsbbsbs";
    		break;
    	case 45:
    		parrters = "bbbsbsbbs";
    		break;
    	case 46:
    		parrters = "bssbbssbs";
    		break;
    		
    	}
		return parrters;
    }
}
