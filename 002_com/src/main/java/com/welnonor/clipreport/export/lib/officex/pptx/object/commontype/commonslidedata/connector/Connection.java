package com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.commonslidedata.connector;

/**
 * A connection of a connector to a shape (id, idx). Values are kept as the strings written to the XML; null leaves
 * the attribute out.
 */
public class Connection {
	private String id = null;
	private String idx = null;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getIdx() {
		return idx;
	}

	public void setIdx(String idx) {
		this.idx = idx;
	}
}
