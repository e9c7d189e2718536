package com.welnonor.clipreport.export.lib.officex.docx.object.styles.docdefaults;

/**
 * w:docDefaults: default paragraph and run properties; each part stays null until created.
 */
public class DocDefaults {

	private PPrDefault pPrDefault = null;
	private RPrDefault rPrDefault = null;

	public PPrDefault create_pPrDefault() {
		pPrDefault = new PPrDefault();
		return pPrDefault;
	}

	public PPrDefault get_pPrDefault() {
		return pPrDefault;
	}

	public RPrDefault create_rPrDefault() {
		rPrDefault = new RPrDefault();
		return rPrDefault;
	}

	public RPrDefault get_rPrDefault() {
		return rPrDefault;
	}
}
