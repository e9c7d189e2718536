/*
 * Extends FillProperties with one blend string, which is stored unparsed and stays null until set.
 */
package com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.blip;

import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.fill.FillProperties;

public class FillOverlayEffect extends FillProperties {
	private String blend;

	public FillOverlayEffect() {
		blend = null;
	}

	public String getBlend() {
		return blend;
	}

	public void setBlend(String val) {
		blend = val;
	}

}
