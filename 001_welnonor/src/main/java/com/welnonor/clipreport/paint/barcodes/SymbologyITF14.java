/*
 * Draws ITF-14 barcodes: an interleaved 2-of-5 bar pattern surrounded by a filled frame.
 * drawBarcode accepts only 14-character values and narrows the bar area to the middle 80% of the
 * rectangle. It builds the pattern through createPattern, draws it, and then frames the original
 * full bounds with drawOutLine. createPattern pads odd input with a leading zero and merges the
 * patterns of each digit pair.
 */
package com.welnonor.clipreport.paint.barcodes;

import com.welnonor.clipreport.paint.util.ColorCreater;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.Rectangle2D;

public class SymbologyITF14 extends Symbology2of5Interleaved
{

	public SymbologyITF14(Graphics g)
	{
		super(g);
	}
	

	protected String createPattern(String value)
	{
		String pattern = "";
		
		pattern += startCode();
		
		
		int valueCount = value.length();   
		
		     
		
		// drawBarcode passes only 14-character values, so this padding applies when createPattern
		// is given other lengths, turning 13 digits into 14.
		if (valueCount % 2 == 1) 
		{             
			// ITF must have an even number of digits 
			value = "0" + value;
			valueCount ++;

		}
		
		
		for(int valueIndex = 0; valueIndex < valueCount; valueIndex+=2)
		{
			char charPoint = value.charAt(valueIndex);
			char charNextPoint = value.charAt(valueIndex + 1);
			

			String patternTemp1 = retrievePattern(charPoint);
			String patternTemp2 = retrievePattern(charNextPoint);
			// An empty pattern means the character has no entry: the loop stops with errorCode 2,
			// though the end code is still appended.
			if (patternTemp1.length() == 0 || patternTemp2.length() == 0)
			{
				errorCode = 2;
				errorMsg = "Unvalid data";
				break;
			}
	  
			// The five elements of the two digits alternate, first digit first, so each pair
			// yields ten pattern characters.
			for (int n = 0; n < 5; n++) 
			{
	    		pattern += patternTemp1.charAt(n);
	    		pattern += patternTemp2.charAt(n);
	  		}
	  
		}
		
		pattern += endCode();
		
		return pattern;
	}
	
	
	
	

	public void drawBarcode(String value,Rectangle rect)
	{
		errorCode = 0;
		errorMsg = "";

		// A copy of the full bounds is taken first, because this.rect is the same object as rect
		// and the next lines change it in place.
		Rectangle side = rect.getBounds();
		
		this.rect = rect;
		
		// For example, x 0 and width 200 become x 20 and width 160, leaving 10% margins on each
		// side for the frame.
		this.rect.x = rect.x + (int)(rect.width*0.1);
		this.rect.width = (int)(rect.width*0.8);
		
		String pattern = "";
		
		if(value.length() == 14)
		{
			pattern = createPattern(value);
		}
		else
		{
			errorCode = 1;
			errorMsg = "value size error";
		}
		if(errorCode == 0)
		{
			drawPattern(pattern);
			drawOutLine(side);
		}
		else
			drawErrorMsg();
		
	}
	
	protected void drawOutLine(Rectangle side)
	{
		Graphics2D g2 = (Graphics2D)g;
		
    	g2.setColor(ColorCreater.toRGB(getOption().getColor()));

		// All four bands are 10% of the height thick, including the left and right ones; a height
		// of 50 gives 5-unit bands.
		Rectangle2D upRect = new Rectangle2D.Double(side.x,side.y,side.width,(int)(side.getHeight()*0.1));
		g2.fill(upRect);
		
		Rectangle2D downRect = new Rectangle2D.Double(side.x,side.y + side.height-(int)(side.getHeight()*0.1),side.width,(int)(side.getHeight()*0.1));
		g2.fill(downRect);
		
		Rectangle2D leftRect = new Rectangle2D.Double(side.x,side.y,(int)(side.getHeight()*0.1),side.height);
		g2.fill(leftRect);
		
		Rectangle2D rightRect = new Rectangle2D.Double(side.x + side.width -(int)(side.height*0.1), side.y, (int)(side.getHeight()*0.1) , side.height);
		g2.fill(rightRect);
		
		
	}

}
