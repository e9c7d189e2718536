/*
 * Draws text as a vertical column inside a rectangle, one character per row, with optional
 * underline and strike-through on each character. The column's start is chosen from the axis side
 * or the vertical alignment. Each character is then measured, placed by horizontal alignment and
 * drawn with TextLayout on a copy of the painter's Graphics2D that is disposed at the end. Rows
 * are FontState.calcFontSize apart, so the column is fontSize × length tall, which matches the
 * height ViewPaintAWTTextMeasure.vert reports.
 */
package com.welnonor.clipreport.chart.view.paint.awt.text.old;

import com.welnonor.clipreport.base.controls.charts.prop.element.IPropFont;
import com.welnonor.clipreport.base.controls.charts.prop.element.IPropTextAlignment;
import com.welnonor.clipreport.chart.view.common.type.CRect;
import com.welnonor.clipreport.chart.view.enums.AxisIndex;
import com.welnonor.clipreport.chart.view.paint.awt.text.font.FontGenerate;
import com.welnonor.clipreport.chart.view.paint.awt.text.font.FontState;
import com.welnonor.clipreport.common.enums.LineStyle;
import com.welnonor.clipreport.common.util.StringLib;
import com.welnonor.clipreport.paint.PainterGraphics;
import com.welnonor.clipreport.paint.Pen;
import com.welnonor.clipreport.paint.util.ColorCreater;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.font.FontRenderContext;
import java.awt.font.TextLayout;

public class ViewPaintAWTTextVert {
	private PainterGraphics pg;
	private FontGenerate fg;
	private boolean alphaComposite;
	
	public ViewPaintAWTTextVert(PainterGraphics pg, FontGenerate fg, boolean alphaComposite){
		this.pg = pg;
		this.fg = fg;
		this.alphaComposite = alphaComposite;
	}
	
	public void vert(IPropFont propFont, IPropTextAlignment propTextAlignment, String text, CRect rect, AxisIndex axisIndex){

		if(text==null || StringLib.isEmpty(text)){
			return;
		}
		Font font = generateFont(propFont, text);
		int fontSize = FontState.calcFontSize(propFont);
		Graphics2D g2d = (Graphics2D) getGraphics().create();
		Color color = ColorCreater.toRGB(propFont.getColor());
		g2d.setColor(color);
		FontRenderContext frc = g2d.getFontRenderContext();
		int length = text.length();

		int startTop = rect.top;
		// For side axes the column is always centred vertically and the alignment is ignored. For
		// example, with top 0, bottom 100, size 10 and 4 characters, startTop is 30.
		if(axisIndex==AxisIndex.Left || axisIndex==AxisIndex.Right){
			startTop = (rect.top+rect.bottom - fontSize*length)/2;
		}else{
			switch(propTextAlignment.getVertical()){
			case Top:
				break;
			case Center:
				startTop = (rect.top+rect.bottom - fontSize*length)/2;
				break;
			case Bottom:
				// The last row ends at rect.bottom. A column taller than the rect therefore starts
				// above rect.top.
				startTop = rect.bottom - fontSize*length;
				break;
			}
		}
		String character = new String();
		int left, top, width;
		for(int index=0; index<length; index++){
			character = text.substring(index, index+1);

			left = rect.left;
			// Each character is measured on its own, so with Middle or Right alignment every
			// character is positioned by its own width, not the widest one.
			width = getStringWidth(font, character);
			switch(propTextAlignment.getHorizontal()){
			case Left:
				left = rect.left;
				break;
			case Middle:
				left = (rect.left+rect.right - width)/2;
				break;
			case Right:
				left = rect.right - width;
				break;
			}
			// A row's baseline sits at the bottom of its row. With startTop 30 and size 10, the
			// baselines are 40, 50, 60 and so on before the lift, and 39, 49, 59 after subtracting
			// (int)1.5 = 1.
			top = startTop + (fontSize * (index+1));
			top -= (int)(fontSize*0.15);//for underline
			TextLayout tl = new TextLayout(character, font, frc);
			tl.draw(g2d, left, top);
			// Both lines span only this character's width, so a decorated column gets one short
			// segment per row.
			drawUnderLine(g2d, propFont, fontSize, left, top, width);

			drawStrikeLine(g2d, propFont, fontSize, left, top, width);
		}
		g2d.dispose();
	}
	
	/**
	 * Draws a solid line in the font colour 0.15 × fontSize below the passed baseline, which is
	 * where the row's baseline stood before the lift in vert.
	 */
	private void drawUnderLine(Graphics2D g2, IPropFont propFont, int fontSize, int left, int top, int width){
		if(propFont.getUnderline()){
			int y = (int)(top + fontSize*0.15);
			Pen pen = new Pen(pg);
			pen.setStyle(LineStyle.Solid);
			pen.setColor(propFont.getColor());
			pen.init(g2, fontSize);
			g2.drawLine(left, y, left + width, y);
		}
	}

	private void drawStrikeLine(Graphics2D g2, IPropFont propFont, int fontSize, int left, int top, int width){
		if(propFont.getStrike()){
			int y = (int)(top - fontSize*0.35);
			Pen pen = new Pen(pg);
			pen.setStyle(LineStyle.Solid);
			pen.setColor(propFont.getColor());
			pen.init(g2, fontSize);
			g2.drawLine(left, y, left + width, y);
		}
	}
	
	/**
	 * Sets the font on the painter's Graphics as a side effect, then reads the width from its
	 * FontMetrics. It is called once per character.
	 */
	private int getStringWidth(Font font, String text){
		getGraphics().setFont(font);
		return getGraphics().getFontMetrics().stringWidth(text);
	}
	
	private Font generateFont(IPropFont propFont, String text) {
		return fg.generate(propFont, text);
	}
	
	private Graphics getGraphics(){
		return pg.getGraphics();
	}

}
