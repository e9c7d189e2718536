package com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.text;

/**
 * A text font (a:latin, a:ea, a:cs, a:sym, a:buFont). Values are kept as the strings written to the XML; null leaves
 * the attribute out.
 */
public class TextFont {
	private String typeface = null;
	private String panose = null;
	private String pitchFamily = null;
	private String charset = null;

	public String getTypeface() {
		return typeface;
	}

	public void setTypeface(String typeface) {
		this.typeface = typeface;
	}

	public String getPanose() {
		return panose;
	}

	public void setPanose(String panose) {
		this.panose = panose;
	}

	public String getPitchFamily() {
		return pitchFamily;
	}

	public void setPitchFamily(String pitchFamily) {
		this.pitchFamily = pitchFamily;
	}

	public String getCharset() {
		return charset;
	}

	public void setCharset(String charset) {
		this.charset = charset;
	}
}
