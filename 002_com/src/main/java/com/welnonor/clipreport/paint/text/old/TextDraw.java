/*
 * Paints the laid-out text held in a TextPaintInfo onto a PainterGraphics: characters first, then
 * underline and strike lines, then rounded rectangle shapes, so later layers paint over earlier
 * ones. draw copies the font, substitute font and font size from the TextPainterAWT into fields
 * that the helpers read, so those helpers only give meaningful results once draw has started.
 * Characters are drawn in eight passes, one per combination of the bold, italic and small flags.
 */
package com.welnonor.clipreport.paint.text.old;

import com.welnonor.clipreport.common.enums.LineStyle;
import com.welnonor.clipreport.paint.PainterGraphics;
import com.welnonor.clipreport.paint.Pen;
import com.welnonor.clipreport.paint.util.ColorCreater;

import java.awt.Font;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.geom.RoundRectangle2D;
import java.util.ArrayList;

public class TextDraw {
	
	
	/**
	 * 텍스트 생성 옵션
	 */
	protected TextPaintInfo textPaintInfo;
	
	
	/**
	 * 폰트정보
	 */
	protected TextFont textFont;
	
	private int applyFontSize;
	private int applySmallFontSize;

	private PainterGraphics painter;

	public TextDraw() {

	}
	
	/**
	 * draw needs this constructor; with the no-argument one, painter stays null and any graphics
	 * call on it throws NullPointerException.
	 */
	public TextDraw(PainterGraphics painter) {
		this.painter = painter;
	}
	
	/**
	 * 그리기
	 * @param textPaintInfo
	 * @param textPainterAWT
	 */
	public void draw(TextPaintInfo textPaintInfo, TextPainterAWT textPainterAWT) {
		this.textPaintInfo = textPaintInfo;
		this.textFont = textPainterAWT.getFont();
		this.substituterFont = textPainterAWT.getSubstituterFont();
		applyFontSize = textPainterAWT.getApplyFontSize();
		// Small characters use 74% of the applied size, rounded: a size of 20 gives 14.8, rounded
		// to 15.
		applySmallFontSize = Math.round(applyFontSize  * 0.74f);
		
		// The eight calls cover every bold/italic/small combination, and drawChar draws only
		// characters matching the current pass, so each Normal character on a visible line is
		// drawn exactly once.
		drawStrings(this.textPaintInfo.getStringLineInfoList(), false, false, false);
		drawStrings(this.textPaintInfo.getStringLineInfoList(), true, false, false);
		drawStrings(this.textPaintInfo.getStringLineInfoList(), false, true, false);
		drawStrings(this.textPaintInfo.getStringLineInfoList(), true, true, false);
		
		drawStrings(this.textPaintInfo.getStringLineInfoList(), false, false, true);
		drawStrings(this.textPaintInfo.getStringLineInfoList(), true, false, true);
		drawStrings(this.textPaintInfo.getStringLineInfoList(), false, true, true);
		drawStrings(this.textPaintInfo.getStringLineInfoList(), true, true, true);
		
		
		drawLine(this.textPaintInfo.getLineInfoList());
		
		drawShape(this.textPaintInfo.getShapeInfoList());
	}
	
	protected void drawLine(ArrayList<TextLineInfo> drawLineInfoList) {
		int len = drawLineInfoList.size();
		for(int i=0; i<len; i++) {
			TextLineInfo drawLineInfo = drawLineInfoList.get(i);
			
			applyPen(drawLineInfo.getLineStyle(), drawLineInfo.getLineColor(), drawLineInfo.getLineWidth());
			painter.getGraphics().drawLine(drawLineInfo.getX1(), 
				    drawLineInfo.getY1(), 
				    drawLineInfo.getX2(), 
				    drawLineInfo.getY2()	);
			
		}
	}
	
	
	protected void drawShape(ArrayList<TextShapeInfo> drawShapeInfoList) {
		int len = drawShapeInfoList.size();
		for(int i=0; i<len; i++) {
			TextShapeInfo shapeInfo = drawShapeInfoList.get(i);
			drawShape(shapeInfo);
		}
	}
	
	protected void drawShape(TextShapeInfo textShapeInfo) {
		// The outline is always solid, and its width is the small font size.
		applyPen(LineStyle.Solid, textShapeInfo.getColor(), applySmallFontSize);
		
		Rectangle rect  = textShapeInfo.getRectangle();
		// The corner arc is a percentage of the shorter side in integer arithmetic: a 40 by 20
		// rectangle with a round rate of 50 gives 20*50/100 = 10. A rate of 0 draws square
		// corners.
		int arc = Math.min(rect.width, rect.height) * textShapeInfo.getRoundRate() / 100;
		
		painter.getGraphics2D().draw(new RoundRectangle2D.Double(rect.x, rect.y, rect.width, rect.height, arc, arc));
	}
	
	protected void applyPen(LineStyle lineStyle, int color, int thick) {
		// A new Pen is built for every line and shape and initialised on the painter's Graphics
		// with the given thickness.
		Pen p = new Pen(painter);
		p.setStyle(lineStyle);
		p.setColor(color);
		p.init(painter.getGraphics(), thick);
	}
	
	protected Graphics getGraphics() {
		return painter.getGraphics();
	}
	
	protected TextFont getFont() {
		return textFont;
	}
	
	protected void drawStrings(ArrayList<TextStringLineInfo> stringLineInfos, boolean bold, boolean italic, boolean small) {
		int lineCount = stringLineInfos.size();
		for(int i=0; i<lineCount; i++) {
			if(stringLineInfos.get(i).getVisible())
				drawChar(stringLineInfos.get(i).getCharInfoList(), bold, italic, small);
		}
    }
	
	protected void drawChar(ArrayList<TextCharInfo> charList, boolean bold, boolean italic, boolean small) {
		int charCount = charList.size();
		for(int i=0; i<charCount; i++) {
			TextCharInfo ci = charList.get(i);
			if(ci.getType() != CharType.Normal || ci.getBold() != bold || ci.getItalic() != italic || ci.getSmallChar() != small)
				continue;
			
			// Uses the substitute font chosen by the character's font index rather than the main
			// TextFont name.
			applyFont(bold, italic, small, ci.getFontIndex());
			
			int x = getCharX(ci);
			int y = getCharY(ci, small);
			
			getGraphics().setColor(ColorCreater.toRGB(ci.getColor()));
			getGraphics().drawString(ci.getCh(), x, y);
        }
	}
	
	protected int getCharX(TextCharInfo ci) {
		return (int)ci.getX();
	}
	
	/**
	 * Turns the stored top position into a baseline: add the size, lower small characters by a
	 * further 13% of the full size, then subtract 15% of the size. With sizes 20 and 15, a normal
	 * character lands at y+17 (20-3) and a small one at y+16 (15+3-2).
	 */
	protected int getCharY(TextCharInfo ci, boolean small) {
		int y = (int)ci.getY();
        
		int size = getFontSize(small);
        y += size;
        
        if(small)
        	y += Math.round(getFontSize(false) * 0.13f);
        
        y -= (int)(size * 0.15);
        
        return y;
	}
	
	
	protected void applyFont(boolean bold, boolean italic, boolean small) {
    	java.awt.Font f = new java.awt.Font(getFont().getName(), getFontStyle(bold, italic), getFontSize(small));
    	getGraphics().setFont(f);
	}
	
	protected void applyFont(boolean bold, boolean italic, boolean small, int fontIndex) {
		java.awt.Font f = new java.awt.Font(substituterFont.getFontName(fontIndex), getFontStyle(bold, italic), getFontSize(small));
		getGraphics().setFont(f);
	}
	
	protected int getFontSize(boolean smallSize) {
		return smallSize ? applySmallFontSize : applyFontSize;
	}	
	
	/**
	 * 글씨모양 / 스타일 반환
	 * @param bold
	 * @param italic
	 * @return
	 */
	protected static int getFontStyle(boolean bold, boolean italic) {
		// Font.PLAIN is 0 and BOLD and ITALIC are separate bits, so bold and italic together give
		// BOLD|ITALIC.
		int style = Font.PLAIN;
		
		if(bold)
			style |= Font.BOLD;
		
		if(italic)
			style |=  Font.ITALIC;
		
		return style;
	}
	
	private SubstituterFont substituterFont;
	
}
