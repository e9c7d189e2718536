/*
 * Base painter that holds the graphics context, target rectangle, scale rate and options, plus an
 * error code and message that subclasses set while building a pattern. It supplies value scaling,
 * the length of the bar axis for the chosen angle, and one bar filler per angle. Each filler
 * covers the whole rectangle across the bars.
 */
package com.welnonor.clipreport.paint.barcodes;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.Rectangle2D;

public abstract class Symbology implements BarcodeSymbologyPainter {
	protected Graphics g;
	protected Rectangle rect;
	protected double scaleRate;
	protected BarcodeOption option;
	protected int errorCode;
	protected String errorMsg;
	
	public Graphics getGraphics() {
		return this.g;
	}
	
	public BarcodeOption getOption() {
		return this.option;
	}
	
	public void setOption(BarcodeOption option) {
		this.option = option;
	}
	
	public void setScaleRate(double scaleRate) {
		this.scaleRate = scaleRate;
	}
	
	/**
	 * Scales a value into the enlarged drawing space and rounds to the nearest int; for example, 7
	 * at rate 1.5 gives 10.5, which rounds to 11.
	 */
	protected int fx(int A_Value) {
		return (int)Math.round(A_Value * this.scaleRate);
	}
	
	protected void drawErrorMsg() {
		this.g.setColor(Color.red);
		// rect.y is used as the text baseline, so the message sits above the rectangle; rect must
		// already be set.
		this.g.drawString(this.errorMsg, this.rect.x, this.rect.y);
	}
	
	/**
	 * Bars run along the width at 0 and 180 degrees and along the height at 90 and 270.
	 */
	protected double getBarcodeWidth() {
		double width = 0;
		switch(getOption().getAngle()) {
		case Angle0:
		case Angle180:
			width = this.rect.width;
			break;
		case Angle90:
		case Angle270:
			width = this.rect.height;
		}
		return width;
	}
	
	protected void drawBarAngle0(double x, double barWidth) {
		Graphics2D g2 = (Graphics2D) getGraphics();
		g2.fill(new Rectangle2D.Double(x, this.rect.y, barWidth, this.rect.height));
	}
	
	/**
	 * x is the bar's lower end on the vertical axis, so the bar reaches up from x.
	 */
	protected void drawBarAngle90(double x, double barWidth) {
		Graphics2D g2 = (Graphics2D) getGraphics();
		g2.fill(new Rectangle2D.Double(this.rect.x, x-barWidth, this.rect.width, barWidth));
	}
	
	/**
	 * x is the bar's right edge here, because drawing moves from right to left.
	 */
	protected void drawBarAngle180(double x, double barWidth) {
		Graphics2D g2 = (Graphics2D) getGraphics();
		g2.fill(new Rectangle2D.Double(x-barWidth, this.rect.y, barWidth, this.rect.height));
	}
	
	/**
	 * x is the bar's top edge, and the bar reaches down from it.
	 */
	protected void drawBarAngle270(double x, double barWidth) {
		Graphics2D g2 = (Graphics2D) getGraphics();
		g2.fill(new Rectangle2D.Double(this.rect.x, x, this.rect.width, barWidth));
	}

}
