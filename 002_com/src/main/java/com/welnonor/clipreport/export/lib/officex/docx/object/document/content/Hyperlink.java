/*
 * Models one hyperlink of a paragraph. Its target attributes are kept as strings and a boolean,
 * and the content it wraps is kept as an ordered list. Runs are added through add_TextRun and read
 * back by index with getContentCount and getContent.
 */
package com.welnonor.clipreport.export.lib.officex.docx.object.document.content;

/**
 * A hyperlink in a paragraph (w:hyperlink): its target (relationship id or anchor) and the runs it holds.
 */
public class Hyperlink extends Content implements AddTextRunAble {

	/**
	 * Every attribute starts empty or false, which means it is not set.
	 */
	private String anchor = "";
	private String docLocation = "";
	private boolean history = false;
	private String id = "";
	private String tgtFrame = "";
	private String tooltip = "";

	private java.util.ArrayList<Content> contentList = new java.util.ArrayList<Content>();

	@Override
	public ContentType getContentType() {
		return ContentType.Hyperlink;
	}

	/**
	 * Appends a new empty run and returns it for the caller to fill. Runs keep the order in which
	 * they were added.
	 */
	public TextRun add_TextRun() {
		TextRun r = new TextRun();
		contentList.add(r);
		return r;
	}

	public int getContentCount() {
		return contentList.size();
	}

	/**
	 * An index outside 0 to getContentCount()-1 throws IndexOutOfBoundsException from the list.
	 */
	public Content getContent(int index) {
		return contentList.get(index);
	}

	public String getAnchor() {
		return anchor;
	}

	public void setAnchor(String anchor) {
		this.anchor = anchor;
	}

	public String getDocLocation() {
		return docLocation;
	}

	public void setDocLocation(String docLocation) {
		this.docLocation = docLocation;
	}

	public boolean isHistory() {
		return history;
	}

	public void setHistory(boolean history) {
		this.history = history;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getTgtFrame() {
		return tgtFrame;
	}

	public void setTgtFrame(String tgtFrame) {
		this.tgtFrame = tgtFrame;
	}

	public String getTooltip() {
		return tooltip;
	}

	public void setTooltip(String tooltip) {
		this.tooltip = tooltip;
	}
}
