package com.welnonor.clipreport.export.lib.officex.pptx.object.commontype;

/**
 * An element that carries only an r:id reference. Values are kept as the strings written to the XML; null leaves
 * the attribute out.
 */
public class HavingRIdElement {
	private String rid = null;

	public String getRid() {
		return rid;
	}

	public void setRid(String rid) {
		this.rid = rid;
	}
}
