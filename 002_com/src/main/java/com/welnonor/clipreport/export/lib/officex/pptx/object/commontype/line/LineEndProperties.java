package com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.line;

/**
 * A line end decoration (a:headEnd, a:tailEnd). Values are kept as the strings written to the XML; null leaves
 * the attribute out.
 */
public class LineEndProperties {
	private String type = null;
	private String w = null;
	private String len = null;

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getW() {
		return w;
	}

	public void setW(String w) {
		this.w = w;
	}

	public String getLen() {
		return len;
	}

	public void setLen(String len) {
		this.len = len;
	}

	/**
	 * No decoration, of medium width and length.
	 */
	public void setDefault() {
		this.type = "none";
		this.w = "med";
		this.len = "med";
	}
}
