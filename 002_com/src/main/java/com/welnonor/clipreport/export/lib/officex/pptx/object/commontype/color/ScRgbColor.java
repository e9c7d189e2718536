package com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.color;

/**
 * A color in scRGB percentages (a:scrgbClr), with color transforms. Values are kept as the strings written to the XML; null leaves
 * the attribute out.
 */
public class ScRgbColor extends ColorTransform {
	private String r = null;
	private String g = null;
	private String b = null;

	public String getR() {
		return r;
	}

	public void setR(String r) {
		this.r = r;
	}

	public String getG() {
		return g;
	}

	public void setG(String g) {
		this.g = g;
	}

	public String getB() {
		return b;
	}

	public void setB(String b) {
		this.b = b;
	}
}
