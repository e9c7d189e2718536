/*
 * Holds bright and contrast as raw Strings, both null until set and stored without parsing, so an
 * absent value can be told apart from a given one.
 */
package com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.blip;

public class LuminanceEffect {
	private String bright;
	private String contrast;

	public LuminanceEffect() {
		bright = null;
		contrast = null;
	}

	public String getBright() {
		return bright;

	}

	public void setBright(String val) {
		bright = val;
	}

	public String getContrast() {
		return contrast;
	}

	public void setContrast(String val) {
		contrast = val;
	}

}
