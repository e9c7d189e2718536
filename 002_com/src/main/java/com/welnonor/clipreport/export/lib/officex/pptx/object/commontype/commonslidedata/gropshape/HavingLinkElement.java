package com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.commonslidedata.gropshape;

/**
 * An element that carries only an r:link reference. Values are kept as the strings written to the XML; null leaves
 * the attribute out.
 */
public class HavingLinkElement {
	private String link = null;

	public String getLink() {
		return link;
	}

	public void setLink(String link) {
		this.link = link;
	}
}
