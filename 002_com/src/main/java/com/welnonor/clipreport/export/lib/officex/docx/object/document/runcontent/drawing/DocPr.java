package com.welnonor.clipreport.export.lib.officex.docx.object.document.runcontent.drawing;

/**
 * Non-visual properties of a drawing (wp:docPr): id, name, description, hidden, and the relationship id of its hyperlink (empty = none).
 */
public class DocPr {

	private String id = "";
	private String name = "";
	private String descr = "";
	private boolean hidden = false;
	private String hyperlinkId = "";

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDescr() {
		return descr;
	}

	public void setDescr(String descr) {
		this.descr = descr;
	}

	public boolean isHidden() {
		return hidden;
	}

	public void setHidden(boolean hidden) {
		this.hidden = hidden;
	}

	public String getHyperlinkId() {
		return hyperlinkId;
	}

	public void setHyperlinkId(String hyperlinkId) {
		this.hyperlinkId = hyperlinkId;
	}
}
