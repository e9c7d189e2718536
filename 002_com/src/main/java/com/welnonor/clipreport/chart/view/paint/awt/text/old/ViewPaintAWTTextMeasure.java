/*
 * Measures the box a chart text needs before it is drawn, for three layouts: plain multi-line
 * text, a column of one character per row, and a quarter-turned block. Each public method returns
 * the single shared zeroSize instance for empty text. Otherwise it builds the font through
 * FontGenerate and sets it on the painter's Graphics, so that widths come from that Graphics'
 * FontMetrics. Row height comes from FontState.calcFontSize, not from the metrics.
 */
package com.welnonor.clipreport.chart.view.paint.awt.text.old;

import com.welnonor.clipreport.base.controls.charts.prop.element.IPropFont;
import com.welnonor.clipreport.chart.view.common.type.CSize;
import com.welnonor.clipreport.chart.view.paint.awt.core.ChartGraphics;
import com.welnonor.clipreport.chart.view.paint.awt.text.font.FontGenerate;
import com.welnonor.clipreport.chart.view.paint.awt.text.font.FontState;
import com.welnonor.clipreport.common.util.StringLib;
import com.welnonor.clipreport.paint.PainterGraphics;

import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;

public class ViewPaintAWTTextMeasure {
	private ChartGraphics paintGraphics;
	private PainterGraphics pg;
	private FontGenerate fg;
	private CSize zeroSize;
	
	public ViewPaintAWTTextMeasure(ChartGraphics paintGraphics, FontGenerate fg) {
		this.paintGraphics = paintGraphics;
		this.pg = paintGraphics.paintAWT.getPainterGraphics();
		this.fg = fg;
		this.zeroSize = new CSize(0,0);
	}

	public CSize normal(IPropFont propFont, String text) {
		if(StringLib.isEmpty(text)){
			return zeroSize;
		}
		Font font = generateFont(propFont, text);
		return calcTextArea(font, propFont, text);
	}

	/**
	 * Sizes a column of one character per row. The width is the widest single character and the
	 * height is one font size per character, so "ABC" at size 10 gives a height of 30.
	 */
	public CSize vert(IPropFont propFont, String text) {
		if(StringLib.isEmpty(text)){
			return zeroSize;
		}
		Font font = generateFont(propFont, text);
		// The font must be set first, because calcVerticalCx reads the FontMetrics of whatever
		// font the Graphics currently holds.
		getGraphics().setFont(font);
		int cx = calcVerticalCx(font, text);
		int cy = calcFontSize(propFont) * text.length();
		return new CSize(cx, cy);
	}
	
	/**
	 * Width and height of the plain layout are swapped, giving the box of the text turned a
	 * quarter turn.
	 */
	public CSize rotate(IPropFont propFont, String text) {
		if(StringLib.isEmpty(text)){
			return zeroSize;
		}
		Font font = generateFont(propFont, text);
		CSize size = calcTextArea(font, propFont, text);
		int cx = size.height;
		int cy = size.width;
		return new CSize(cx, cy);
	}
	
	/**
	 * Each character is measured alone, so pair spacing (kerning) between neighbours never counts.
	 */
	private int calcVerticalCx(Font font, String text){
		int cx = 0;
		int length = text.length();
		String character = new String();
		for(int index=0; index<length; index++){
			character = text.substring(index, index+1);
			cx = Math.max(cx, getGraphics().getFontMetrics().stringWidth(character));
		}
		return cx;
	}
	
	private CSize calcTextArea(final Font font, final IPropFont propFont, final String text){
		
		getGraphics().setFont(font);
		int cy = 0;
		int cx = 0;
		int lineHeight = calcFontSize(propFont);
		// Lines split on LF or CRLF. String.split drops trailing empty pieces, so "ab\n" counts as
		// one line, while "a\n\nb" counts three lines, one of them empty.
		for(String line : text.split("\\r?\\n")){
			int lineWidth = getGraphics().getFontMetrics().stringWidth(line);
			if(cx<lineWidth){
				cx = lineWidth;
			}
			// Each line adds a full font size, so two lines at size 12 give a height of 24.
			cy += lineHeight;
		}
		return new CSize(cx, cy);
	}
	
	private Font generateFont(IPropFont propFont, String text) {
		return fg.generate(propFont, text);
	}
	
	private Graphics getGraphics(){
		return pg.getGraphics();
	}
	
	private Graphics2D getGraphics2D(){
		return pg.getGraphics2D();
	}
	
	private int calcFontSize(IPropFont propFont){
		return FontState.calcFontSize(propFont);
	}

}
