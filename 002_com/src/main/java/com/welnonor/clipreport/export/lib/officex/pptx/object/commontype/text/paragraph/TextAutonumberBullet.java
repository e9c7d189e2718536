package com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.text.paragraph;

/**
 * An automatic numbering bullet (a:buAutoNum). Values are kept as the strings written to the XML; null leaves
 * the attribute out.
 */
public class TextAutonumberBullet {
	private String type = null;
	private String startAt = null;

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getStartAt() {
		return startAt;
	}

	public void setStartAt(String startAt) {
		this.startAt = startAt;
	}
}
