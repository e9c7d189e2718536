package com.welnonor.clipreport.export.lib.officex.docx.object.commontype;

/**
 * The attributes of a tracked revision (w:author, w:date, w:id); empty ones are not written.
 */
public class TrackChange {

	private String author = "";
	private String date = "";
	private String id = "";

	public String getAuthor() {
		return author;
	}

	public void setAuthor(String author) {
		this.author = author;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}
}
