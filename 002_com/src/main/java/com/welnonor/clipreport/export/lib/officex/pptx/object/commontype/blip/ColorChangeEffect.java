/*
 * Pairs a from color and a to color with a useA string.
 */
package com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.blip;

import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.color.Color;

public class ColorChangeEffect {
	private Color clrFrom;
	private Color clrTo;
	private String useA;

	/**
	 * Both colors are built here, so their getters never return null; with no setters, callers
	 * change the returned objects in place.
	 */
	public ColorChangeEffect() {
		clrFrom = new Color();
		clrTo = new Color();
		setUseA(null);
	}

	public Color getClrFrom() {
		return clrFrom;
	}
	public Color getClrTo() {
		return clrTo;
	}

	public String getUseA() {
		return useA;
	}
	public void setUseA(String val) {
		useA = val;
	}

}
