package com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.fill;

/**
 * A rectangle given by relative offsets (l, t, r, b) from each edge. Values are kept as the strings written to the XML; null leaves
 * the attribute out.
 */
public class RelativeRect {
	private String l = null;
	private String t = null;
	private String r = null;
	private String b = null;

	public String getL() {
		return l;
	}

	public void setL(String l) {
		this.l = l;
	}

	public String getT() {
		return t;
	}

	public void setT(String t) {
		this.t = t;
	}

	public String getR() {
		return r;
	}

	public void setR(String r) {
		this.r = r;
	}

	public String getB() {
		return b;
	}

	public void setB(String b) {
		this.b = b;
	}
}
