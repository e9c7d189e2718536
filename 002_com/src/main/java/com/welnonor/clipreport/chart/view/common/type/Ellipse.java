/*
 * Describes an ellipse by its bounding CRect: the diameters are the rect's sides, the radii are
 * half of them, and outline points at an angle come from RectAngle.
 */
package com.welnonor.clipreport.chart.view.common.type;

import com.welnonor.clipreport.chart.view.common.rect.RectAngle;

public class Ellipse {
	private CRect rect;
	
	public Ellipse() {
		this.rect = new CRect();
	}
	
	/**
	 * Keeps the given rect itself, so later changes to it reshape this ellipse; copy() instead
	 * builds on a copy of the rect.
	 */
	public Ellipse(CRect rect) {
		this.rect = rect;
	}
	
	public int diameterWidth() {
		return rect.width();
	}
	
	public int diameterHeight() {
		return rect.height();
	}
	
	/**
	 * Divides in double so odd sides keep the half, and a width of 7 gives 3.5.
	 */
	public double radiusWidth() {
		return ((double) diameterWidth()) / 2.0d;
	}
	
	public double radiusHeight() {
		return ((double) diameterHeight()) / 2.0d;
	}

	public CRect rect() {
		return this.rect;
	}
	
	/**
	 * Copy
	 * @return
	 */
	public Ellipse copy() {
		return new Ellipse(this.rect.copy());
	}
	
	/**
	 * Point
	 * @param angle
	 * @return
	 */
	public CPoint point(final double angle) {
		return RectAngle.point(this.rect, angle);
	}
	
	/**
	 * Point-margin
	 * @param angle
	 * @param margin
	 * @return
	 */
	public CPoint pointMargin(final double angle, final double margin) {
		return RectAngle.pointMargin(this.rect, angle, margin);
	}
	
	/**
	 * Hypotenuse
	 * @param angle
	 * @return
	 */
	public double hypotenuse(final double angle) {
		return RectAngle.hypotenuse(this.rect, angle);
	}
}
