/*
 * Holds a mutable point with double x and y, built at the origin, from two values, or by copying
 * another point.
 */
package com.welnonor.clipreport.chart.view.common.type;

public class CDoublePoint {
	public double x = 0.0;
	public double y = 0.0; 
	
	/**
	 * 생성자
	 */
	public CDoublePoint() {
		
	}
	
	/**
	 * 생성자
	 */
	public CDoublePoint(final double left, final double top) {
		this.x = left;
		this.y = top;
	}	
	
	/**
	 * 생성자
	 */
	public CDoublePoint(final CDoublePoint src) {
		this.x = src.x;
		this.y = src.y;
	}
}
