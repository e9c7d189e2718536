/*
 * Wraps a nested RPr alongside TrackChange data; create_rPr replaces it with a blank RPr, and
 * get_rPr returns null before the first call.
 */
package com.welnonor.clipreport.export.lib.officex.docx.object.commontype.rpr;

import com.welnonor.clipreport.export.lib.officex.docx.object.commontype.TrackChange;

public class RPrChange extends TrackChange {
	/**
	 * rPr
	 */
	private RPr rPr = null;

	public void create_rPr() {
		rPr = new RPr();
	}

	public RPr get_rPr() {
		return rPr;
	}
}
