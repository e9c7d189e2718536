/*
 * Holds a single thresh string, null until set; Blip uses this type for both its biLevel and
 * alphaBiLevel effects.
 */
package com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.blip;

public class HavingThreshElement {
	private String thresh;

	public HavingThreshElement() {
		thresh = null;
	}

	public String getThresh() {
		return thresh;
	}

	public void setThresh(String val) {
		thresh = val;
	}

}
