/*
 * Holds hue and amt strings for a tint; both start null, and their setters store values unchanged.
 */
package com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.blip;

public class TintEffect {
	private String hue;
	private String amt;

	public TintEffect() {
		hue = null;
		amt = null;
	}

	public String getHue() {
		return hue;
	}

	public void setHue(String val) {
		hue = val;
	}

	public String getAmt() {
		return amt;
	}

	public void setAmt(String val) {
		amt = val;
	}

}
