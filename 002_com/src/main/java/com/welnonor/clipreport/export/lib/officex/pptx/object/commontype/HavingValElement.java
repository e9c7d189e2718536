package com.welnonor.clipreport.export.lib.officex.pptx.object.commontype;

/**
 * An element that carries only a val attribute. Values are kept as the strings written to the XML; null leaves
 * the attribute out.
 */
public class HavingValElement {
	private String val = null;

	public String getVal() {
		return val;
	}

	public void setVal(String val) {
		this.val = val;
	}
}
