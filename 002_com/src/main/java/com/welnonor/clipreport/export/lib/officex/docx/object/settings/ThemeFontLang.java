/*
 * Holds the default, bidirectional and East Asian language attributes of the theme fonts, each
 * starting empty and changed only through its setter.
 */
package com.welnonor.clipreport.export.lib.officex.docx.object.settings;

public class ThemeFontLang {
	private String bidi = "";
	private String eastAsia = "";
	private String val = "";
	public String getBidi() {
		return bidi;
	}
	public void setBidi(String bidi) {
		this.bidi = bidi;
	}
	
	public String getEastAsia() {
		return eastAsia;
	}
	public void setEastAsia(String eastAsia) {
		this.eastAsia = eastAsia;
	}
	public String getVal() {
		return val;
	}
	public void setVal(String val) {
		this.val = val;
	}

}
