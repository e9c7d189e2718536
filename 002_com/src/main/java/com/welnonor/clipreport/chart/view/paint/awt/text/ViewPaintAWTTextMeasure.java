/*
 * Measures the box that chart text will occupy for straight, vertically stacked and rotated text,
 * using the painter graphics' font metrics. Each method builds the font through the generator and
 * sets it on the shared graphics before any metric call reads it. Line height is the same rounded
 * font size the drawer uses, so measured heights match the drawer's line spacing.
 */
package com.welnonor.clipreport.chart.view.paint.awt.text;

import com.welnonor.clipreport.base.controls.charts.prop.element.IPropFont;
import com.welnonor.clipreport.chart.view.common.type.CSize;
import com.welnonor.clipreport.chart.view.paint.awt.core.ChartGraphics;
import com.welnonor.clipreport.chart.view.paint.awt.text.renew.AWTTextFontGenerator;
import com.welnonor.clipreport.common.util.StringLib;
import com.welnonor.clipreport.paint.PainterGraphics;

import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;

public class ViewPaintAWTTextMeasure {
	
	private ChartGraphics paintGraphics;
	private PainterGraphics pg;
	private AWTTextFontGenerator fg;
	/**
	 * This single instance is returned for every empty text across calls.
	 */
	private CSize zeroSize;
	
	public ViewPaintAWTTextMeasure(ChartGraphics paintGraphics, AWTTextFontGenerator fg){
		this.paintGraphics = paintGraphics;
		this.pg = paintGraphics.paintAWT.getPainterGraphics();
		this.fg = fg;
		this.zeroSize = new CSize(0, 0);
	}

	//0도
	public CSize normal(IPropFont propFont, String text) {
		
		if(StringLib.isEmpty(text))return zeroSize;

		Font font = generateFont(propFont, text);
        
		CSize borderRect = calcTextArea(font, propFont, text);

		return borderRect;
	}
	
	//세로
	public CSize vert(IPropFont propFont, String text) {
		
		if(StringLib.isEmpty(text))return zeroSize;
		
		Font font = generateFont(propFont, text);

		// calcVerticalCx reads metrics from the graphics' current font, so setFont must come
		// first; the font stays set on the shared graphics afterwards.
		getGraphics().setFont(font);

		int cx = calcVerticalCx(font, text);
		
		// Each character takes one line height: "ABC" at line height 42 gives 126.
		int cy = calcFontSize(propFont)*text.length();

		return new CSize(cx, cy);
	}
	
	//회전 (가로, 세로 크기를 바꾼다)
	public CSize rotate(IPropFont propFont, String text) {
		
		if(StringLib.isEmpty(text))return zeroSize;
		
		Font font = generateFont(propFont, text);
        
		CSize borderRect = calcTextArea(font, propFont, text);

		// Swaps the axes, so a 300 x 84 block measures 84 x 300 once turned 90 or 270 degrees.
		int cx = borderRect.cy;
		int cy = borderRect.cx;

		return new CSize (cx, cy);
	}
	
	
	//==============================================
	/**
	 * 세로 텍스트의 크기를 구한다.
	 * @param font
	 * @param text
	 * @return
	 */
	private int calcVerticalCx(Font font, String text){
		
		int cx = 0;
		
		int length = text.length();
		
		String str = new String();
		
		for(int index = 0; index < length; index++){		
			str = text.substring(index, index+1);
			// The width is that of the widest single character, since the characters stack one per
			// row.
			cx = Math.max(cx, getGraphics().getFontMetrics().stringWidth(str));
		}
		
		return cx;
	}
	
	/**
	 * 문자영역크기를 구한다.
	 * @param font
	 * @param propFont
	 * @param text
	 * @return
	 */
	private CSize calcTextArea(Font font, IPropFont propFont, String text){
		
		getGraphics().setFont(font);
        
        int cy = 0;
        int cx = 0;

        int lineHeight = calcFontSize(propFont);

        // Width is the widest line and height is line count times line height: "ab\ncd" at 42
        // gives a height of 84, and trailing empty lines dropped by split add nothing.
        String[] lines = text.split("\\r?\\n");
		for (String line : lines) {
	        int lineWidth = getGraphics().getFontMetrics().stringWidth(line);
	        
	        if(cx < lineWidth)
				cx = lineWidth;
	        
	        cy += lineHeight;
		}
		
		return new CSize (cx, cy);
	}
	
	private Font generateFont(IPropFont propFont, String text) {
		
		return fg.generate(propFont, text);
	}
	
	private Graphics getGraphics() {

		return pg.getGraphics();
	}
	
	private Graphics2D getGraphics2D() {

		return pg.getGraphics2D();
	}
	
	private int calcFontSize(IPropFont propFont) {

		return ViewPaintAWTTextFontUtil.calcFontSize(propFont);
	}

}
