/*
 * Base for connection descriptions that are written out as XML. Each subclass reports its
 * OOFConnectionType and writes its own connection element, then calls toStringForContents to
 * append the content parameters in the order addContent registered them.
 */
package com.welnonor.clipreport.oof.connection;

import com.welnonor.clipreport.oof.connection.param.OOFContentParam;

import java.util.ArrayList;

public abstract class OOFConnection {
	private String					namespace	= "";
	private ArrayList<OOFContentParam>	contentList	= new ArrayList<OOFContentParam>();
	public abstract OOFConnectionType getType();
	
	public String getNamespace() {
		return namespace;
	}

	public void setNamespace(String namespace) {
		this.namespace = namespace;
	}

	public int getContentCount() {
		return contentList.size();
	}

	/**
	 * Returns the content whose namespace matches the given name;
	 * otherwise falls back to a content registered under "" or "*".
	 */
	public OOFContentParam getContent(String name) {
		OOFContentParam content = null;
		OOFContentParam contentDefault = null;
		int count = contentList.size();

		// A null or empty name skips the search, so the result is null even when a default content
		// exists.
		if (name == null || name.equals("")) {
		} else {
			for (int index = 0; index < count; ++index) {
				String nameSpace = contentList.get(index).getNameSpace();
				if (nameSpace.equals(name)) {
					content = contentList.get(index);
					break;
				}
				// This runs only for entries that did not match, so the last '' or '*' entry seen
				// wins. For example, defaults at positions 0 and 2 with no match return the one at
				// 2.
				if (nameSpace.equals("") || nameSpace.equals("*")) {
					contentDefault = contentList.get(index);
				}
			}
		}

		if (content == null) {
			content = contentDefault;
		}
		return content;
	}
	
	public void addContent(OOFContentParam content) {
		contentList.add(content);
	}

	public abstract void toString(final StringBuffer sb);
	protected void toStringForContents(final StringBuffer sb) {
		for(OOFContentParam cp : contentList) {
			cp.toString(sb);
		}
	}
}
