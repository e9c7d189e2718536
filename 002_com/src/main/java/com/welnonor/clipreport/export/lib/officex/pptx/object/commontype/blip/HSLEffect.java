/*
 * Holds hue, lum and sat as raw Strings, each null until its setter runs and stored as given, with
 * no numeric parsing or range check.
 */
package com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.blip;

public class HSLEffect {
	private String hue;
	private String lum;
	private String sat;

	public HSLEffect() {
		hue = null;
		lum = null;
		sat = null;
	}

	public String getHue() {
		return hue;
	}

	public void setHue(String val) {
		hue = val;
	}

	public String getLum() {
		return lum;
	}

	public void setLum(String val) {
		lum = val;
	}

	public String getSat() {
		return sat;
	}

	public void setSat(String val) {
		sat = val;
	}

}
