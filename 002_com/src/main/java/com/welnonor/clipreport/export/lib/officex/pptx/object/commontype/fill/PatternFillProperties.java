/*
 * Holds a pattern fill's foreground and background colors, each created lazily and reused on
 * repeat calls, plus a preset string.
 */
package com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.fill;

import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.color.Color;

public class PatternFillProperties {
	private Color fgClr = null;
	private Color bgClr = null;
	private String prst = null;
	
	public PatternFillProperties() {

	}
	
	public Color createFgClr() {
		if(fgClr == null) {
			fgClr = new Color();
		}
		return fgClr;
	}
	
	public Color getFgClr() {
		return fgClr;
	}

	public Color createBgClr() {
		if(bgClr == null) {
			bgClr = new Color();
		}
		return bgClr;
	}
	
	public Color getBgClr() {
		return bgClr;
	}

	public String getPrst() {
		return prst;
	}

	public void setPrst(String prst) {
		this.prst = prst;
	}
	
	/**
	 * Looks only at the two colors, so a pattern with only prst set reports false.
	 */
	public boolean hasChild() {
		if(fgClr == null && bgClr == null) {
			return false;
		}
		return true;
	}

	
}
