/*
 * Holds the rad and grow values of a blur as raw Strings; both stay null until set, with no
 * parsing or range check.
 */
package com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.blip;

public class BlurEffect {
	private String rad;
	private String grow;

	public BlurEffect() {
		rad = null;
		grow = null;
	}

	public String getRad() {
		return rad;
	}

	public void setRad(String val) {
		rad = val;
	}

	public String getGrow() {
		return grow;
	}

	public void setGrow(String val) {
		grow = val;
	}

}
