package com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.color;

/**
 * A color given by its val attribute (a:srgbClr, a:schemeClr, a:prstClr), with color transforms. Values are kept as the strings written to the XML; null leaves
 * the attribute out.
 */
public class HavingValColor extends ColorTransform {
	private String val = null;

	public String getVal() {
		return val;
	}

	public void setVal(String val) {
		this.val = val;
	}
}
