package com.welnonor.clipreport.export.lib.officex.pptx.object.commontype;

/**
 * A size in EMUs (cx, cy). Values are kept as the strings written to the XML; null leaves
 * the attribute out.
 */
public class PositiveSize2D {
	private String cx = null;
	private String cy = null;

	public String getCx() {
		return cx;
	}

	public void setCx(String cx) {
		this.cx = cx;
	}

	public String getCy() {
		return cy;
	}

	public void setCy(String cy) {
		this.cy = cy;
	}
}
