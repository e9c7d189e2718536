package com.welnonor.clipreport.export.lib.officex.docx.object.styles.docdefaults;

import com.welnonor.clipreport.export.lib.officex.docx.object.commontype.ppr.PPr;

/**
 * w:pPrDefault: the document's default PPr, null until created.
 */
public class PPrDefault {

	private PPr ppr = null;

	public PPr create_pPr() {
		ppr = new PPr();
		return ppr;
	}

	public PPr get_pPr() {
		return ppr;
	}
}
