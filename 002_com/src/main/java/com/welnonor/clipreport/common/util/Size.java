package com.welnonor.clipreport.common.util;

/**
 * A width (cx) and a height (cy) in the report's integer units.
 */
public class Size {

	private int cx;
	private int cy;

	public Size() {
	}

	public Size(int cx, int cy) {
		this.cx = cx;
		this.cy = cy;
	}

	public Size(Size src) {
		this(src.cx, src.cy);
	}

	public int getCX() { return cx; }
	public int getCY() { return cy; }
	public void setCX(int cx) { this.cx = cx; }
	public void setCY(int cy) { this.cy = cy; }

	public boolean isEqual(Size other) {
		return other != null && cx == other.cx && cy == other.cy;
	}

	public void setSize(int cx, int cy) {
		this.cx = cx;
		this.cy = cy;
	}
}
