/*
 * Draws a Codabar barcode, optionally with its human-readable text, into a rectangle. drawBarcode
 * first builds an 'n'/'w' pattern with createPattern, which sets errorCode and errorMsg on
 * failure; an error draws the message and nothing else. When text is visible, one of the
 * drawFontAngle methods draws it and shrinks the shared rect field, so drawPattern then lays bars
 * only into the space left. drawPattern converts rect with fx, scales the graphics by 1/scaleRate,
 * sizes a narrow module with getDimension, and walks the pattern along the chosen angle, drawing
 * even positions as bars.
 */
package com.welnonor.clipreport.paint.barcodes;

import com.welnonor.clipreport.common.enums.BarcodeAngle;
import com.welnonor.clipreport.common.server.EngineConfig;
import com.welnonor.clipreport.paint.util.ColorCreater;

import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.font.FontRenderContext;
import java.awt.font.TextLayout;
import java.awt.geom.AffineTransform;

public class SymbologyCodeCodaBar extends Symbology{
	
	/**
	 * May be null; drawBarcode then builds the font from the family name instead of asking the
	 * font manager.
	 */
	EngineConfig config;
	
	public SymbologyCodeCodaBar(Graphics g,EngineConfig config)
	{	
		this.g = g;
		this.config = config;
	}
	
	public void drawBarcode(String value, Rectangle rect)
	{
		//Check data
		errorCode = 0;
		errorMsg = "";
		this.rect = rect;
		
		String pattern = createPattern(value);

		if(errorCode == 0)
		{
			/***************************************************************************
			 * Font
			 ***************************************************************************/
			BarcodeOptionFontToCode optionCodaBar = option.getBarcodeOptionCodaBar();
			if(optionCodaBar.getFontVisible()){
				int fontSize = optionCodaBar.getFontSize();
				String fontFamily = optionCodaBar.getFontFamily();
				
				int fontStyle = optionCodaBar.getFontBold() ? Font.BOLD : Font.PLAIN;
				Font font = null;
				if(config!=null){
					font = config.getFontManager().getFont(fontFamily);
				}
				
				if(font!=null){
					// Font size is scaled by 254/72 and rounded, e.g. 10 gives 35.28, which
					// becomes 35.
					font = font.deriveFont(fontStyle,  Math.round(fontSize * 254f / 72f));
				
				}else{
					font = new Font(fontFamily, fontStyle,( Math.round(fontSize * 254f / 72f)));
				}
				
				g.setFont(font);
				// Height and width are measured with the new font, and the text branch below runs
				// before drawPattern because each drawFont method takes the text's room from rect.
				int fontHeight = g.getFontMetrics().getHeight();
				int fontWidth = g.getFontMetrics().stringWidth(value);
				
				// font draw
				switch(getOption().getAngle())
				{
				case Angle0:
					drawFontAngle0(fontWidth, fontHeight, value, font);
					break;
					
				case Angle90:
					drawFontAngle90(fontWidth, fontHeight, value, font);
					break;
					
				case Angle180:
					drawFontAngle180(fontWidth, fontHeight, value, font);
					break;
					
				case Angle270:
					drawFontAngle270(fontWidth, fontHeight, value, font);
					break;
				}
			}
			/***************************************************************************
			 * Pattern
			 ***************************************************************************/
			drawPattern(pattern);
		}
		else
		{
			drawErrorMsg();
			return;
		}
	}
	
	protected String createPattern(String value){
		String pattern = "";
		int nValueCount = value.length();
		
		// An empty value sets error 1 and returns "", which makes drawBarcode draw the error
		// message.
		if(nValueCount == 0){
			errorCode = 1;
			errorMsg = "value size error";
			return pattern;
		}
		
		// The code for 'A' is put at both ends of the encoded data.
		pattern = pattern + retrievePattern('A');
		
		for(int nIndex = 0; nIndex < nValueCount; nIndex++){
			String part = this.retrievePattern(value.charAt(nIndex));
			// retrievePattern returns "" for any character outside its table, such as lowercase
			// letters. The pattern is cleared and error 2 is set, which is enough to stop drawing
			// even though the closing 'A' is still appended.
			if(part.equals("")){
				pattern = "";
				errorCode = 2;
				errorMsg = "Unvalid data";
				break;
			}
			
			pattern = pattern + part;
		}
		
		pattern = pattern	+ retrievePattern('A');
		return pattern;
	}

	protected void drawPattern(String pattern)
	{
		// rect is converted with fx here, after any text has already shrunk it in unconverted
		// units.
		rect.x = fx(rect.x);
		rect.y = fx(rect.y);
		rect.width = fx(rect.width);
		rect.height = fx(rect.height);
		
		Graphics2D g2 = (Graphics2D)g;
		
		g2.scale(1.0 / scaleRate, 1.0 / scaleRate);
		g2.setColor(ColorCreater.toRGB(getOption().getColor()));
		double xDimension = getDimension(pattern);
		
		drawNWPattern(pattern, xDimension);
		// Scaling back by scaleRate undoes the earlier 1/scaleRate scale, so later drawing on g
		// uses the earlier scale again.
		g2.scale(scaleRate, scaleRate);
	}

	/**
	 * Returns the pattern width in narrow modules, minus one. The wide ratio comes from the Code
	 * 39 options. For example, 8 letters with 3 wide at ratio 3 gives 8 + 3*2 - 1 = 13.
	 */
	protected double getBarModuleSize(String pattern)
	{
		int patternSize = pattern.length();
		int wideSize = 0;
		for(int index = 0; index < patternSize; index++)
			if(pattern.charAt(index) == 'w')
				wideSize++;

		double wideRatio = (double)option.getOptionCode39().getBarRate();
		return patternSize + (wideSize * (wideRatio - 1.0D)) - 1.0D;
	}
	
	
	protected double getDimension(String pattern)
	{
		double barModuleSize = getBarModuleSize(pattern);
		double width = getBarcodeWidth();
		double xDimension = 0.0f;

		// Without resolution optimisation the module size stays fractional, e.g. 100/13 = 7.69.
		// With it, the size is floored to 7 and raised to at least 1.
		if(!getOption().getOptimizeResolution()){
			xDimension = width / barModuleSize;
		}else{
			xDimension = Math.floor(width / barModuleSize);
			if(xDimension < 1.0){
				xDimension = 1.0;
			}
		}
		return xDimension;
	}
	
	
	/**
	 * Any letter other than 'n' counts as wide.
	 */
	protected double getBarWidth(char ch, double xDimension)
	{
		double barWidth;
		double wideRatio = (double)option.getOptionCode39().getBarRate();
		
		if(ch == 'n'){
			barWidth = xDimension;
		}else{
			barWidth = xDimension * wideRatio;
		}
		return barWidth;
	}
	
	
	protected void drawNWPattern(String pattern, double xDimension)
	{
		switch(getOption().getAngle())
		{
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

	protected void drawNWPatternAngle0(String pattern, double xDimension)
	{
		double x = rect.x;
		int count = pattern.length();

		for(int index = 0; index < count; index++)
		{
			double barWidth = getBarWidth(pattern.charAt(index), xDimension);
			
			// Each table entry has eight letters, an even count, so even indices across the whole
			// pattern are bars and odd indices are gaps that only advance x.
			if((index % 2) == 0){
				drawBarAngle0(x, barWidth);
			}
			
			x = x + barWidth;
		}
	}

	protected void drawNWPatternAngle90(String pattern, double xDimension)
	{
		// At 90 degrees the bars run from the bottom edge upward.
		double x = rect.y + rect.height;
		int count = pattern.length();
		
		for(int index = 0; index < count; index++)
		{
			double barWidth = getBarWidth(pattern.charAt(index), xDimension);
			
			if((index % 2) == 0){
				drawBarAngle90(x, barWidth);
			}
			
			x -= barWidth;
		}
	}

	protected void drawNWPatternAngle180(String pattern, double xDimension)
	{
		// At 180 degrees the bars run from the right edge leftward. At 270 degrees they run from
		// the top downward.
		double x = rect.x + rect.width;
		int count = pattern.length();

		for(int index = 0; index < count; index++)
		{
			double barWidth = getBarWidth(pattern.charAt(index), xDimension);
			
			if((index % 2) == 0){
				drawBarAngle180(x, barWidth);
			}
			x -= barWidth;
		}
	}

	protected void drawNWPatternAngle270(String pattern, double xDimension)
	{
		double x = rect.y;
		int count = pattern.length();

		for(int index = 0; index < count; index++)
		{
			double barWidth = getBarWidth(pattern.charAt(index), xDimension);
			
			if((index % 2) == 0){
				drawBarAngle270(x, barWidth);
			}
			
			x = x + barWidth;
		}
	}

	protected void drawFontAngle0(int nWidth, int nHeight, String value, Font font)
	{
		// Reserves the text height at the bottom. The text is centred horizontally with its
		// baseline nHeight - nHeight/5 below the reduced rect, e.g. 40 below for a height of 50.
		rect.height -= nHeight;
		
		int fontX = rect.x	+ ((rect.width / 2) - (nWidth / 2));
		int fontY = rect.y + rect.height + (nHeight -  (nHeight / 5));
		
		// A copy of g is drawn on and disposed, so the colour and any rotation never reach g.
		Graphics2D  g2d = (Graphics2D)g.create();
		g2d.setColor(option.getBarcodeOptionCodaBar().getFontColor());
		
		FontRenderContext frc = g2d.getFontRenderContext();
		TextLayout tl = new TextLayout(value, font, frc);
		tl.draw(g2d, fontX, fontY);
		g2d.dispose();
	}

	protected void drawFontAngle90(int nWidth, int nHeight, String value, Font font)
	{
		rect.width = rect.width - nHeight;
		
		int fontX = (rect.x + rect.width) + (nHeight -  (nHeight / 5));
		int fontY = rect.y + ((rect.height / 2) - (nWidth / 2)) + nWidth;
		
		Graphics2D  g2d = (Graphics2D)g.create();
		g2d.setColor(option.getBarcodeOptionCodaBar().getFontColor());
		
		FontRenderContext frc = g2d.getFontRenderContext();
		TextLayout tl = new TextLayout(value, font, frc);
		
		AffineTransform at = new AffineTransform();
		at.rotate(Math.toRadians(270));
		g2d.transform(at);
		// Under a 270-degree rotation a point (u, v) lands at (v, -u), so (-fontY, fontX) puts the
		// baseline start at device (fontX, fontY).
		tl.draw(g2d, -fontY, fontX);
		g2d.dispose();
	}

	protected void drawFontAngle180(int nWidth, int nHeight, String value, Font font)
	{
		rect.y += nHeight;
		rect.height -= nHeight;
		
		int fontX = rect.x + ((rect.width / 2) - (nWidth / 2)) + nWidth;
		int fontY = rect.y - (nHeight -  (nHeight / 5));
		
		Graphics2D  g2d = (Graphics2D)g.create();
		g2d.setColor(option.getBarcodeOptionCodaBar().getFontColor());
		
		FontRenderContext frc = g2d.getFontRenderContext();
		TextLayout tl = new TextLayout(value, font, frc);
		
		AffineTransform at = new AffineTransform();
		at.rotate(Math.toRadians(180));
		g2d.transform(at);
		// A 180-degree rotation negates both coordinates, so passing (-fontX, -fontY) puts the
		// start at (fontX, fontY).
		tl.draw(g2d, -fontX, -fontY);
		g2d.dispose();
	}

	protected void drawFontAngle270(int nWidth, int nHeight, String value, Font font)
	{
		rect.x += nHeight;
		rect.width -= nHeight;
		
		int fontX = rect.x - (nHeight -  (nHeight / 5));
		int fontY = rect.y + ((rect.height / 2) - (nWidth / 2));
		
		Graphics2D  g2d = (Graphics2D)g.create();
		g2d.setColor(option.getBarcodeOptionCodaBar().getFontColor());
		
		FontRenderContext frc = g2d.getFontRenderContext();
		TextLayout tl = new TextLayout(value, font, frc);
		
		AffineTransform at = new AffineTransform();
		at.rotate(Math.toRadians(90));
		g2d.transform(at);
		// A 90-degree rotation maps (u, v) to (-v, u), so (fontY, -fontX) lands at (fontX, fontY).
		tl.draw(g2d, fontY, -fontX);
		g2d.dispose();
	}

	/**
	 * Looks up the eight-letter pattern for one supported character and returns "" for anything
	 * else.
	 */
	protected String retrievePattern(char code)
	{
		String pattern = "";
		switch(code)
		{
		case 36: // '$'
			pattern = "nnwwnnnn";
			break;
			
		case 43: // '+'
			pattern = "nnwnwnwn";
			break;
			
		case 45: // '-'
			pattern = "nnnwwnnn";
			break;
			
		case 46: // '.'
			pattern = "wnwnwnnn";
			break;
			
		case 47: // '/'
			pattern = "wnwnnnwn";
			break;
			
		case 48: // '0'
			pattern = "nnnnnwwn";
			break;
			
		case 49: // '1'
			pattern = "nnnnwwnn";
			break;
			
		case 50: // '2'
			pattern = "nnnwnnwn";
			break;
			
		case 51: // '3'
			pattern = "wwnnnnnn";
			break;
			
		case 52: // '4'
			pattern = "nnwnnwnn";
			break;
			
		case 53: // '5'
			pattern = "wnnnnwnn";
			break;
			
		case 54: // '6'
			pattern = "nwnnnnwn";
			break;
			
		case 55: // '7'
			pattern = "nwnnwnnn";
			break;
			
		case 56: // '8'
			pattern = "nwwnnnnn";
			break;
			
		case 57: // '9'
			pattern = "wnnwnnnn";
			break;
			
		case 58: // ':'
			pattern = "wnnnwnwn";
			break;
			
		case 65: // 'A'
			pattern = "nnwwnwnn";
			break;
			
		case 66: // 'B'
			pattern = "nwnwnnwn";
			break;
			
		case 67: // 'C'
			pattern = "nnnwnwwn";
			break;
			
		case 68: // 'D'
			pattern = "nnnwwwnn";
			break;
		}
		return pattern;
	}
}
