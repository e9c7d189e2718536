package com.welnonor.clipreport.chart.view.common.type;

import java.awt.Point;

/**
 * Int point of the chart views. It is a java.awt.Point, so the painters take it as one; the
 * moveX/moveY/set methods change it in place and return it for chaining (like CRect).
 */
public class CPoint extends Point {
	private static final long serialVersionUID = 1L;

	/**
	 * 생성자
	 */
	public CPoint() {
		super();
	}

	/**
	 * 생성자
	 */
	public CPoint(final int x, final int y) {
		super(x, y);
	}

	/**
	 * 생성자: copies the two values.
	 */
	public CPoint(final Point src) {
		super(src);
	}

	public CPoint set(final int x, final int y) {
		this.x = x;
		this.y = y;
		return this;
	}

	public CPoint moveX(final int dx) {
		this.x += dx;
		return this;
	}

	public CPoint moveY(final int dy) {
		this.y += dy;
		return this;
	}

	/**
	 * Returns a new point with the same coordinates, so changing it leaves this one untouched.
	 */
	public CPoint point() {
		return new CPoint(this);
	}

	public CPoint copy() {
		return new CPoint(this);
	}
}
