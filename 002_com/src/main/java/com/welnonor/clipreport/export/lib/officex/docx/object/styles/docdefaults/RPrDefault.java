package com.welnonor.clipreport.export.lib.officex.docx.object.styles.docdefaults;

import com.welnonor.clipreport.export.lib.officex.docx.object.commontype.rpr.RPr;

/**
 * w:rPrDefault: the document's default RPr, null until created.
 */
public class RPrDefault {

	private RPr rpr = null;

	public RPr create_rPr() {
		rpr = new RPr();
		return rpr;
	}

	public RPr get_rPr() {
		return rpr;
	}
}
