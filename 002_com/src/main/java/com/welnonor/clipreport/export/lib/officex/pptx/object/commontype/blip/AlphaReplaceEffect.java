package com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.blip;

/**
 * An alpha replace effect (a:alphaRepl). Values are kept as the strings written to the XML; null leaves
 * the attribute out.
 */
public class AlphaReplaceEffect {
	private String a = null;

	public String getA() {
		return a;
	}

	public void setA(String a) {
		this.a = a;
	}
}
