/*
 * Holds a mutable width and height as doubles, with a shared Zero instance and a readable
 * toString.
 */
package com.welnonor.clipreport.chart.view.common.type;

public class CDoubleSize {
	public static final CDoubleSize Zero = new CDoubleSize();
	
	public double width = 0.0;
	public double height = 0.0;

	/**
	 * 생성자
	 */
	public CDoubleSize() {
	}
	
	/**
	 * 생성자
	 */
	public CDoubleSize(final double width, final double height) {
		this.width  = width;
		this.height = height;
	}
	
	/**
	 * 생성자
	 */
	public CDoubleSize(final CDoubleSize size) {
		this.width  = size.width;
		this.height = size.height;
	}

	@Override
	public String toString() {
		// Prints as, for example, CDoubleSize{width=2.5, height=4.0}.
		StringBuilder sb = new StringBuilder("CDoubleSize{");
		sb.append("width=").append(width);
		sb.append(", height=").append(height);
		sb.append('}');
		return sb.toString();
	}
}
