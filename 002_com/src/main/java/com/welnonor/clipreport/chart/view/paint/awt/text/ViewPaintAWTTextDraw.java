/*
 * Draws chart text onto the shared painter graphics at 0, 45, 90 or 270 degrees, handing 45-degree
 * and vertically stacked text to separate helpers. The 0, 90 and 270 paths each copy the graphics,
 * set the font color and the optional Src composite, rotate the copy for 90 and 270, run one
 * shared layout routine, and then dispose the copy. That routine splits the text into lines and
 * places the block vertically. It then aligns each line horizontally and draws its glyphs plus any
 * underline and strike lines. Line height comes from the rounded font size in
 * ViewPaintAWTTextFontUtil, not from the font metrics.
 */
package com.welnonor.clipreport.chart.view.paint.awt.text;

import com.welnonor.clipreport.base.controls.charts.prop.element.IPropFont;
import com.welnonor.clipreport.base.controls.charts.prop.element.IPropTextAlignment;
import com.welnonor.clipreport.base.controls.charts.prop.enums.TextHorizontalAlignment;
import com.welnonor.clipreport.base.controls.charts.prop.enums.TextVerticalAlignment;
import com.welnonor.clipreport.chart.view.common.type.CRect;
import com.welnonor.clipreport.chart.view.enums.AxisIndex;
import com.welnonor.clipreport.chart.view.paint.awt.core.ChartGraphics;
import com.welnonor.clipreport.chart.view.paint.awt.text.renew.AWTTextFontGenerator;
import com.welnonor.clipreport.common.enums.LineStyle;
import com.welnonor.clipreport.paint.PainterGraphics;
import com.welnonor.clipreport.paint.Pen;
import com.welnonor.clipreport.paint.util.ColorCreater;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.font.FontRenderContext;
import java.awt.font.TextLayout;
import java.awt.geom.AffineTransform;

public class ViewPaintAWTTextDraw {
	
	private ChartGraphics paintGraphics;
	private PainterGraphics pg;
	private AWTTextFontGenerator fg;
	/**
	 * When true, every drawing copy uses AlphaComposite.Src, so drawn pixels replace the
	 * destination, alpha included, instead of blending with it.
	 */
	private boolean alphaComposite;
	private ViewPaintAWTTextRotate45 textRotate45;
	private ViewPaintAWTTextVert textVert;
	
	/**
	 * Both helper drawers get the same painter graphics, font generator and composite flag, so
	 * every rotation path draws on one surface from one font source.
	 */
	public ViewPaintAWTTextDraw(ChartGraphics paintGraphics, AWTTextFontGenerator fg, boolean alphaComposite) {
		this.paintGraphics = paintGraphics;
		this.pg = paintGraphics.paintAWT.getPainterGraphics();
		this.fg = fg;
		this.alphaComposite = alphaComposite;
		this.textRotate45 = new ViewPaintAWTTextRotate45(pg, fg, alphaComposite);
		this.textVert = new ViewPaintAWTTextVert(pg, fg, alphaComposite);
	}
	
	/**
	 * 희망출력영역내에서 폰트수성, 텍스트얼라인 에 따라 텍스트를 출력한다.
	 * @param propFont
	 * @param propTextAlignment
	 * @param text
	 * @param textArea
	 */
	public void normal(IPropFont propFont, IPropTextAlignment propTextAlignment, String text, CRect textArea){
		
		if(text == null) return;
		if(text.length() == 0) return;
		
		normal2(propFont, propTextAlignment, text, textArea);
	}
	
	public void vert(IPropFont propFont, IPropTextAlignment propTextAlignment, String str, CRect rect, AxisIndex axisIndex) {
		textVert.vert(propFont, propTextAlignment, str, rect, axisIndex);
	}
	
	public void rotate(IPropFont propFont, IPropTextAlignment propTextAlignment, String str, CRect rect, double degree, AxisIndex axisIndex) {
		
		if(str == null) return;
		if(str.length() == 0) return;

		// Only exactly 45, 90 and 270 are handled; any other value, such as 30 or 180, returns
		// without drawing.
		if(degree == 45)
			rotate45(propFont, propTextAlignment, str, rect, axisIndex);
		else if(degree == 90)
			rotate90(propFont, propTextAlignment, str, rect);
		else if(degree == 270)
			rotate270(propFont, propTextAlignment, str, rect);
	}
	
	private void normal2(IPropFont propFont, IPropTextAlignment propTextAlignment, String str, CRect area) {

		int areaWidth = area.getWidth();
		int areaHeight = area.getHeight();
		int areaLeft = area.left;
		int areaTop = area.top;

		Graphics2D g2d=createGraphicsWithFontColor(propFont);
		
		applyAlphaComposit(g2d);
		
		rotateProc(g2d, propFont, propTextAlignment, str, areaWidth, areaLeft, areaTop, areaHeight);
		
		endAffineTransform(g2d);
	}
	
	private void rotate45(IPropFont propFont, IPropTextAlignment propTextAlignment, String str, CRect area, AxisIndex axisIndex) {
		textRotate45.rotate(propFont, propTextAlignment, str, area, 45.0d, axisIndex);
	}
	
	private void rotate90(IPropFont propFont, IPropTextAlignment propTextAlignment, String str, CRect area){
		
		// The copy is rotated by 360 - 90 = 270 degrees, which maps user (u, v) to device (v, -u),
		// so the area is restated in rotated space: height becomes width, left becomes -bottom,
		// top becomes the device left, and lines run bottom to top.
		int areaWidth = area.getHeight();
		int areaHeight = area.getWidth();
		int areaLeft = -area.bottom;
		int areaTop = area.left;

		Graphics2D g2d=createGraphicsWithFontColor(propFont);
		
		applyAlphaComposit(g2d);
		
		beginAffineTransform(g2d, 90.0);
		
		rotateProc(g2d, propFont, propTextAlignment, str, areaWidth, areaLeft, areaTop, areaHeight);
		
		endAffineTransform(g2d);
	} 
	
	private void rotate270(IPropFont propFont, IPropTextAlignment propTextAlignment, String str, CRect area){

		// The copy is rotated by 360 - 270 = 90 degrees, mapping user (u, v) to device (-v, u), so
		// left is the device top, top is -right, width and height swap, and lines read top to
		// bottom.
		int areaWidth = area.getHeight();
		int areaHeight = area.getWidth();
		int areaLeft = area.top;
		int areaTop = -area.right;

		Graphics2D g2d=createGraphicsWithFontColor(propFont);
		
		applyAlphaComposit(g2d);
		
		beginAffineTransform(g2d,  270.0);
		
		rotateProc(g2d, propFont, propTextAlignment, str, areaWidth, areaLeft, areaTop, areaHeight);
		
		endAffineTransform(g2d);
	}
	
	private void rotateProc(Graphics2D g2d, IPropFont propFont, IPropTextAlignment propTextAlignment, String str, int areaWidth,
			int areaLeft, int areaTop, int areaHeight) {
		
		Font font = fg.generate(propFont, str);
		
		FontMetrics fontMetrics = g2d.getFontMetrics(font);
		
		int fontSize=ViewPaintAWTTextFontUtil.calcFontSize(propFont);
		
		// Splits on LF or CRLF; String.split drops trailing empty strings, so "a\n" counts as one
		// line for centering while "a\n\nb" counts as three.
		String[] splits = str.split("\\r?\\n");
		
		int top = verticalAlignmentNormal(propTextAlignment.getVertical(), areaTop, areaHeight, fontSize, splits.length);
		
		for(String split : splits){
			
			// Empty inner lines draw nothing but still advance top by one line height, so blank
			// lines keep their space.
			if(split.length() != 0){
				TextLayout textLayout = makeTextlayout(split, g2d, font);
				int width = fontMetrics.stringWidth(split);
				
				int left = horizontalAlignmentNormal(propTextAlignment, areaWidth, areaLeft, width);
				
				drawTextNormal(g2d, textLayout, fontSize, left, top);
				
				drawUnderLineNormal(g2d, propFont, fontSize, left, top, width);
				
				drawStrikeLineNormal(g2d, propFont, fontSize, left, top, width);
				
			}
			
			top += fontSize;
		}
	}

	/**
	 * Center example: areaTop 100, areaHeight 200, fontSize 42 and 2 lines give 100 + (200 - 84) /
	 * 2 = 158; a block taller than the area starts above areaTop.
	 */
	private int verticalAlignmentNormal(TextVerticalAlignment vertical, int areaTop, int areaHeight, int fontSize, int splitsLength) {

		switch(vertical){
		
		case Top:
			return areaTop;
			
		case Center:
			return areaTop+(int)((areaHeight-(fontSize*splitsLength))/2);
					
		case Bottom:
			return areaTop+(int)((areaHeight-(fontSize*splitsLength)));
		}
		
		// Reached only when vertical matches none of the three cases.
		return areaTop;
				
	}

	private Graphics2D createGraphicsWithFontColor(IPropFont propFont) {
		
		// Works on a copy, so the color, composite and rotation set here vanish on dispose and
		// never change the shared graphics.
		Graphics2D g2d = (Graphics2D)pg.getGraphics().create();
		Color color = ColorCreater.toRGB(propFont.getColor());
		g2d.setColor(color);	
		
		return g2d;
	}	
	
	private void applyAlphaComposit(Graphics2D g2d) {
		
		
		if (alphaComposite) g2d.setComposite(AlphaComposite.Src);
	}
	
	private void beginAffineTransform(Graphics2D g2d, double angle) {
		
		AffineTransform at = new AffineTransform();							        
		// Rotates by the complement of the requested angle, so 90 becomes 270 degrees
		// (counter-clockwise on a y-down screen) and 270 becomes 90.
		double radians = Math.toRadians(360.0 - angle);
		at.rotate(radians);						
		g2d.transform(at);
	}

	private void endAffineTransform(Graphics2D g2d) {

		// Must stay the last step, after every line and decoration is drawn on the copy.
		g2d.dispose();
	}
			
	private void drawLine(Graphics2D g2d, IPropFont propFont, int fontSize, int xx, int yy, int left , int yy2) {
		
		// Builds a solid Pen in the font color, hands it the copy and the font size, then draws
		// the segment from (xx, yy) to (left, yy2).
		Pen pen = new Pen(pg);
		pen.setStyle(LineStyle.Solid);
		pen.setColor(propFont.getColor());
		pen.init(g2d, fontSize);
		
		g2d.drawLine(xx, yy, left , yy2);
	}		

	private TextLayout makeTextlayout(String split, Graphics2D g2d, Font font) {
		
		FontRenderContext fontRender = g2d.getFontRenderContext();
		
		return new TextLayout(split, font, fontRender);
	}
	
	private int horizontalAlignmentNormal(IPropTextAlignment propTextAlignment, int areaWidth, int left, int width) {
		
		
		switch(propTextAlignment.getHorizontal()){		
		case Left:break;
		// Middle example: areaWidth 300 and width 100 move left by 100; text wider than the area
		// gets a negative offset and overflows both sides.
		case Middle:left += (areaWidth-width)/2;break;
		case Right:left += areaWidth-width;break;
		}
		
		return left;
	}

	private void drawTextNormal(Graphics2D g2d, TextLayout textLayout, int fontSize, int left, int top) {

		// baseline sits 15% of the font height above the bottom of the line
		int baseline=(int)(top+fontSize-(fontSize*0.15));
		// With top 158 and fontSize 42 the baseline is (int)(158 + 42 - 6.3) = 193.
		textLayout.draw(g2d, left, baseline);		
	}
	
	private void drawUnderLineNormal(Graphics2D g2d, IPropFont propFont, int fontSize, int left, int top, int width) {
		
		if(propFont.getUnderline() == true){
			
			int linexxf=left;
	        int linexxl=linexxf+width;
	        // The underline sits at the bottom of the line slot, below the baseline by 15% of the
	        // line height.
	        int lineyy=top+fontSize;
			
			drawLine(g2d, propFont, fontSize, linexxf, lineyy, linexxl , lineyy);
		}
	}

	private void drawStrikeLineNormal(Graphics2D g2d, IPropFont propFont, int fontSize, int left, int top, int width) {
		
		if(propFont.getStrike() == true){
			
			int linexxf=left;
	        int linexxl=linexxf+width;
	        // The strike line sits halfway down the slot: top 158 and fontSize 42 give 179.
	        int lineyy=(int)(top+fontSize-(fontSize*0.5));
			
			drawLine(g2d, propFont, fontSize, linexxf, lineyy, linexxl , lineyy);
		}
	}

}
