/*
 * Wraps a single text value, null until set; TableProperties holds one as its table style
 * identifier.
 */
package com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.commonslidedata.graphicalobjectframe.table.properties;

public class Guid {
	
	private String text_node = null;

	public String getText_node() {
		return text_node;
	}

	public void setText_node(String text_node) {
		this.text_node = text_node;
	}
}
