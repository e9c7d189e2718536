package com.welnonor.clipreport.export.lib.officex.pptx.object.commontype;

/**
 * A point in EMUs (x, y). Values are kept as the strings written to the XML; null leaves
 * the attribute out.
 */
public class Point2D {
	private String x = null;
	private String y = null;

	public String getX() {
		return x;
	}

	public void setX(String x) {
		this.x = x;
	}

	public String getY() {
		return y;
	}

	public void setY(String y) {
		this.y = y;
	}
}
