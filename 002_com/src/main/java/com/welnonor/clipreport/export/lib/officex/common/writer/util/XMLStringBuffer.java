package com.welnonor.clipreport.export.lib.officex.common.writer.util;

/**
 * Builds an XML part by chained calls: startTag(name), property(..)*, endTag(hasChild), children
 * or text, endElement(name). Values are written as given; callers encode text themselves.
 */
public class XMLStringBuffer {

	private StringBuilder sb = new StringBuilder();

	public XMLStringBuffer startXML() {
		sb.append("<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\"?>");
		return this;
	}

	public XMLStringBuffer startTag(String name) {
		sb.append('<').append(name);
		return this;
	}

	/**
	 * A null value writes no attribute (optional attributes are left null).
	 */
	public XMLStringBuffer property(String name, String value) {
		if (value != null) {
			sb.append(' ').append(name).append("=\"").append(value).append('"');
		}
		return this;
	}

	public XMLStringBuffer property(String name, int value) {
		sb.append(' ').append(name).append("=\"").append(value).append('"');
		return this;
	}

	/**
	 * Closes the start tag: left open for children when hasChild, else self-closed.
	 */
	public XMLStringBuffer endTag(boolean hasChild) {
		sb.append(hasChild ? ">" : "/>");
		return this;
	}

	public XMLStringBuffer text(String text) {
		if (text != null) {
			sb.append(text);
		}
		return this;
	}

	public XMLStringBuffer endElement(String name) {
		sb.append("</").append(name).append('>');
		return this;
	}

	public XMLStringBuffer singleElement(String name) {
		sb.append('<').append(name).append("/>");
		return this;
	}

	@Override
	public String toString() {
		return sb.toString();
	}
}
