package com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.blip;

/**
 * A fixed alpha modulation effect (a:alphaModFix). Values are kept as the strings written to the XML; null leaves
 * the attribute out.
 */
public class AlphaModulateFixedEffect {
	private String amt = null;

	public String getAmt() {
		return amt;
	}

	public void setAmt(String amt) {
		this.amt = amt;
	}
}
