package com.welnonor.clipreport.export.lib.officex.pptx.object.commontype;

/**
 * An element that carries an id and an r:id reference. Values are kept as the strings written to the XML; null leaves
 * the attribute out.
 */
public class HavingIdAndRIdElement {
	private String id = null;
	private String rid = null;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getRid() {
		return rid;
	}

	public void setRid(String rid) {
		this.rid = rid;
	}
}
