/*
 * Adds one string, original, to whatever TrackChange holds; it starts as an empty string, so a
 * read gives null only after null has been set.
 */
package com.welnonor.clipreport.export.lib.officex.docx.object.commontype.ppr;

import com.welnonor.clipreport.export.lib.officex.docx.object.commontype.TrackChange;

public class TrackChangeNumbering extends TrackChange {
	/**
	 * original
	 */
	private String original = "";
	
	public String getOriginal() {
		return original;
	}
	
	public void setOriginal(String original) {
		this.original = original;
	}
}
