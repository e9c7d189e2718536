/*
 * Holds a line's style, width, color and alpha. Each constructor funnels into set, so all four
 * fields are assigned in one place. Both copy methods go through the copy constructor, which reads
 * the four values through src's getters.
 */
package com.welnonor.clipreport.chart.prop.element;

import com.welnonor.clipreport.base.controls.charts.prop.element.IPropLine;
import com.welnonor.clipreport.common.enums.LineStyle;
import com.welnonor.clipreport.common.enums.LineWidth;

public class PropLine implements IPropLine {
	
	private LineStyle	lineStyle;
	private LineWidth	lineWidth;
	private int		lineColor;
	private int 	alpha;
	
	public PropLine(){
		this( LineStyle.None, LineWidth.W050, Integer.MAX_VALUE, 255 );
	}		

	public PropLine( IPropLine src ){
		this( src.getStyle(), src.getWidth(), src.getColor(), src.getAlpha() );
	}
	
	/**
	 * The static form of copy accepts any IPropLine, not only a PropLine, and returns a new,
	 * separate PropLine.
	 */
	public static PropLine copy( IPropLine line ){
		return new PropLine( line );
	}
	
	@Override
	public PropLine copy(){
		return new PropLine( this );
	}
	
	public PropLine(LineStyle lineStyle , LineWidth lineWidth , int lineColor , int alpha){
		this.set(lineStyle, lineWidth, lineColor, alpha);
	}
	
	@Override
	public LineStyle getStyle() {
		return lineStyle;
	}
	@Override
	public void setStyle(LineStyle lineStyle) {
		this.lineStyle = lineStyle;
	}
	@Override
	public LineWidth getWidth() {
		return lineWidth;
	}
	@Override	
	public void setWidth(LineWidth lineWidth) {
		this.lineWidth = lineWidth;
	}
	@Override
	public int getColor() {
		return lineColor;
	}
	@Override
	public void setColor(int lineColor) {
		this.lineColor = lineColor;
	}
	@Override
	public int getAlpha() {
		return alpha;
	}
	@Override	
	public void setAlpha(int alpha) {
		this.alpha = alpha;
	}

	/**
	 * Returns this so calls can be chained, for example new PropLine().set(LineStyle.None,
	 * LineWidth.W050, 0, 255).getColor() gives 0.
	 */
	public PropLine set(LineStyle lineStyle , LineWidth lineWidth ,  int lineColor ,  int alpha) {
		this.lineStyle = lineStyle;
		this.lineWidth = lineWidth;
		this.lineColor = lineColor;
		this.alpha = alpha;
		return this;
	}

	
	
}
