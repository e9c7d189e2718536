/*
 * Holds line settings (style, width, colour, end cap and join) and turns them into a Java2D
 * BasicStroke and colour on a Graphics each time init is called, so callers set the pen first and
 * call init just before drawing. The stored width is converted by a fixed factor and, for viewers,
 * raised so the line never scales below one device pixel. Dash and gap lengths are sized from that
 * width but never from less than 1.5 device pixels.
 */
package com.welnonor.clipreport.paint;

import com.welnonor.clipreport.common.enums.LineStyle;
import com.welnonor.clipreport.common.enums.LineWidth;
import com.welnonor.clipreport.paint.util.ColorCreater;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;

public class Pen {
	private LineStyle style;
	private LineWidth width;
	private Color color;
	/**
	 * cap and join persist across the three-argument set and go back to BUTT and MITER only
	 * through resetStroke or the five-argument set.
	 */
	int cap;//BasicStroke.CAP_BUTT BasicStroke.CAP_ROUND BasicStroke.CAP_SQUARE
	int join;//BasicStroke.JOIN_BEVEL BasicStroke.JOIN_MITER BasicStroke.JOIN_ROUND
	private PainterGraphics painter;
	private boolean isViewer;
	
	public Pen(PainterGraphics painter, boolean isViewer){
		this.painter = painter; 
		style 	= LineStyle.Solid;
		width 	= LineWidth.W075;
		color	= new Color(0);
		
		cap = BasicStroke.CAP_BUTT;
		join = BasicStroke.JOIN_MITER;
		this.isViewer = isViewer; 		
	}
	
	/**
	 * Same defaults as the two-argument constructor, but always treated as a viewer, so the
	 * one-pixel minimum width applies.
	 */
	public Pen(PainterGraphics painter){
		this.painter = painter; 
		style 	= LineStyle.Solid;
		width 	= LineWidth.W075;
		color	= new Color(0);
		
		cap = BasicStroke.CAP_BUTT;
		join = BasicStroke.JOIN_MITER;
		this.isViewer = true; 		
	}
	
	/**
	 * getWidth yields LineWidth.None whenever the style is None, so that is the value converted
	 * here.
	 */
	public void init(Graphics g) {
		float size = getWidth().getValue();
		init(g, size);
	}
	
	public void init(Graphics g, float size) {
		size = size/ 100;//단위 변환
		// Example: a size of 75 becomes 0.75, then 0.75 * 254 / 72 ≈ 2.65.
		size = ((size * 254) / 72.f);
		float rate  = (float) painter.getScaleRate();
		// With scale rate 2 and size 0.3 the scaled width 0.6 is below 1, so size becomes 0.5,
		// which scales back to exactly one pixel.
		if(isViewer && size*rate < 1) {
			size = 1 / rate;
		}
		// pattern is the unit for dash and gap lengths; at rate 2 its floor is 0.75, so a thin
		// line still gets visible dashes.
		float lineMinWidth = 1.5f;
		lineMinWidth = lineMinWidth * 1/rate;
		float pattern = Math.max(size, lineMinWidth);
		Graphics2D g2 = (Graphics2D)g;
		// Styles with no case here, such as None, leave the Graphics' current stroke in place,
		// while the colour below is set regardless.
		switch(getStyle()) {
			case DoubleLine:
			case InnerLine:
			case Solid:	
				g2.setStroke(new BasicStroke(size,cap,join));
				break;
			case Dash: 
				g2.setStroke(new BasicStroke(size,cap,join, 1.0f, new float[] {pattern*3, pattern*1.5f}, 0.0f));
				break;
			case Dot: 
				g2.setStroke(new BasicStroke(size,cap,join, 1.0f, new float[] {pattern, pattern} , 0.0f));
				break;
			case DashDot: 
				g2.setStroke(new BasicStroke(size,cap,join, 1.0f, new float[] {pattern*3, pattern*1.5f, pattern, pattern*1.5f} , 0.0f));
				break;
			case DashDotDot: 
				g2.setStroke(new BasicStroke(size,cap,join, 1.0f, new float[] {pattern*3, pattern*1.5f, pattern, pattern*1.5f, pattern, pattern*1.5f} , 0.0f));
				break;
			case Strong: 
			case StrongDouble: 
				// Strong styles widen the already converted and clamped size by half.
				size = size * 1.5f;
				g2.setStroke(new BasicStroke(size,cap,join));
				break;
			case WideDash:
				g2.setStroke(new BasicStroke(size,cap,join, 1.0f, new float[] {pattern*5, pattern*3}, 0.0f));
				break;
		}
		g.setColor(color);
	}
	
	public void set(LineStyle style, LineWidth width, int color){
		setStyle(style);
		setWidth(width);
		setColor(color);
	}

	public void set(LineStyle style, LineWidth width, int color, int cap, int join){
		setStyle(style);
		setWidth(width);
		setColor(color);
		this.cap = cap;
		this.join = join;		
	}
	
	public void resetStroke(){
		this.cap = BasicStroke.CAP_BUTT;
		this.join = BasicStroke.JOIN_MITER;
	}
	
	public LineStyle getStyle() {
		return style;
	}

	public void setStyle(LineStyle style) {
		this.style = style;
	}

	public LineWidth getWidth() {
		if(style == LineStyle.None){
			return LineWidth.None;
		} else {
			return width;
		}
	}
 
	public void setWidth(LineWidth width) {
		this.width = width;
	}

	public Color getColor() {
		return color;
	}

	public void setColor(int color) {
		this.color = ColorCreater.toRGB(color);
	}
}
