/*
 * Draws one line of text slanted by a given angle beside a chart axis, with optional underline and
 * strike-through. rotate works on a copy of the painter's Graphics2D whose space is turned by the
 * angle. getRotateWidth gives the length available along the slant, and rotatePosition gives the
 * start point in the turned space. Alignment shifts and a small baseline lift are then applied
 * before drawing. The copy is disposed at the end, so the transform and colour stay local, though
 * measuring leaves the font set on the painter's Graphics.
 */
package com.welnonor.clipreport.chart.view.paint.awt.text.old;

import com.welnonor.clipreport.base.controls.charts.prop.element.IPropFont;
import com.welnonor.clipreport.base.controls.charts.prop.element.IPropTextAlignment;
import com.welnonor.clipreport.chart.view.common.math.Trigonometry;
import com.welnonor.clipreport.chart.view.common.type.CPoint;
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
import java.awt.geom.AffineTransform;

public class ViewPaintAWTTextRotate45 {
	private PainterGraphics pg;
	private FontGenerate fg;
	private boolean alphaComposite;
	
	public ViewPaintAWTTextRotate45(PainterGraphics pg, FontGenerate fg, boolean alphaComposite){
		this.pg = pg;
		this.fg = fg;
		this.alphaComposite = alphaComposite;
	}
	
	public void rotate(IPropFont propFont, IPropTextAlignment propTextAlignment, String text, CRect rect, double angle, AxisIndex index){
		
		if(text==null || StringLib.isEmpty(text)){
			return;
		}
		Font font = generateFont(propFont, text);
		int fontSize = FontState.calcFontSize(propFont);
		// A copy is used so that the rotation and colour set below do not change the shared
		// graphics; it is disposed at the end.
		Graphics2D g2d = (Graphics2D) getGraphics().create();
		Color color = ColorCreater.toRGB(propFont.getColor());
		g2d.setColor(color);
		FontRenderContext frc = g2d.getFontRenderContext();
		// Measured before the transform. A length in unturned units equals the same length along
		// the run after rotation.
		int stringWidth = getStringWidth(font, text);
		AffineTransform at = new AffineTransform();
		// Turning by 360 − angle degrees is the same as turning by −angle. rotatePosition undoes
		// this for the anchor point.
		double radians = Math.toRadians( 360-angle );
		at.rotate(radians);
		g2d.transform(at);

		double maxWidth = getRotateWidth(rect, angle, index, fontSize);
		CPoint point = rotatePosition(rect, angle, index, maxWidth, fontSize);
		double x = point.x;
		double y = point.y;

		// At exactly 90 the alignment settings are ignored. For Left, rotatePosition already
		// subtracted maxWidth, so adding it back and subtracting half the string width centres the
		// text on the anchor, and y is put back by one font size. For Right, the text is simply
		// centred.
		if(angle==90){
			switch(index){
			case Left:
				x = x + maxWidth - stringWidth/2;
				y = y - fontSize;
				break;
			case Right:				
				x = x - stringWidth/2;
				break;
			default:
				break;
			}
		}else{
			// Places the string within maxWidth along its run. For example, with maxWidth 100 and
			// stringWidth 60, Middle adds 20 to x and Right adds 40.
			switch(propTextAlignment.getHorizontal()){
			case Left:
				break;
			case Middle:
				x += (maxWidth - stringWidth) / 2.0;
				break;
			case Right:
				x = x + maxWidth - stringWidth;
				break;
			}
			switch(propTextAlignment.getVertical()){
			case Top:
				break;
			case Center:
				// Integer division, so a font size of 15 lifts the baseline by 7.
				y -= fontSize/2;
				break;
			case Bottom:
				y -= fontSize;
				break;
			}
		}
		// Lifts the baseline by 15% of the font size, for example 3 pixels at size 20. The
		// underline below adds the same amount back, so it lands on the unlifted line.
		y -= (int)(fontSize*0.15);
		TextLayout t2 = new TextLayout(text, font, frc);
		t2.draw(g2d, (int)x, (int)y);

		// The same turned g2d is used, so both lines follow the slant of the text.
		drawUnderLine(g2d, propFont, fontSize, (int)x, (int)y, stringWidth);

		drawStrikeLine(g2d, propFont, fontSize, (int)x, (int)y, stringWidth);

		g2d.dispose();
	}
	
	/**
	 * For side axes, the run length is the rect width less half of fontSize·cos(angle), divided by
	 * sin(angle), except at exactly 90, where the rect height is used. Top and bottom axes use the
	 * rect height in the same formula. An index outside these four cases leaves 0.
	 */
	private double getRotateWidth(CRect rect, double angle, AxisIndex index, double fontSize){
		
		double marginHeight = fontSize * Trigonometry.cos(angle);
		
		
		
		double width = 0;
		switch(index){
		case Left:
		case Right:
			if(angle==90){
				width = rect.height();
			}else{
				width = (rect.width() - marginHeight/2) / Trigonometry.sin(angle);
			}
			break;
		case Top:
		case Bottom:
			width = (rect.height() - marginHeight/2) / Trigonometry.sin(angle);
			break;
		}
		return width; 
	}
	
	/**
	 * Picks the midpoint of the rect edge facing the axis: the right edge for Left, the bottom
	 * edge for Top, the left edge for Right and the top edge for Bottom. It then re-expresses that
	 * point in the turned space.
	 */
	private CPoint rotatePosition(CRect rect, double angle, AxisIndex index, double width, double height){
		
		CPoint point = new CPoint();
		switch(index){
		case Left:	point.set(rect.right, rect.top + rect.height()/2);		break;
		case Top:	point.set(rect.left + rect.width()/2, rect.bottom);		break;
		case Right:	point.set(rect.left, rect.top + rect.height()/2);		break;
		case Bottom:point.set(rect.left + rect.width()/2, rect.top);		break;
		}

		// data is the anchor's polar angle from the origin, and xy is its distance from the
		// origin.
		double data = Math.atan2(point.y, point.x);
		double xy = point.x / Math.cos(data);
		
		double radians = Math.toRadians( 360-angle );
		// With radians = 2π − a, the argument 2π − (radians − data) equals data + a. The anchor is
		// thus turned forward by the angle, and after g2d's −angle rotation it lands back on the
		// anchor on screen.
		double cosData= Math.cos( (Math.PI*2) - ( radians - data ) );
		
 		double x = xy * cosData;
		double sinData = Math.sin( (Math.PI*2) - ( radians - data ) );
		double y = xy * sinData;
		
		point.set((int)x,(int)y);
		// Left and Bottom move back by the run length, so the text ends at the anchor. Each case
		// adds the font size, which puts the baseline one text height below the anchor.
		switch(index){
		case Left:	point.x -= width;	point.y += height; 	break;
		case Top:	point.y += height; 	break;
		case Right:	point.y += height;	break;
		case Bottom:point.x -= width;	point.y += height;break;
		}
		
		return point;
	}
	   
	
	/**
	 * Draws a solid line in the font colour across the string width, 0.15 × fontSize below the
	 * passed baseline. This is the baseline before the lift applied in rotate.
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
	 * Sets the font on the painter's Graphics as a side effect, then reads the width from that
	 * Graphics' FontMetrics.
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
