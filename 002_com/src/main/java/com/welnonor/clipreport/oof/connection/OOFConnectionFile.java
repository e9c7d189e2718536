/*
 * Describes a file-based connection by its path. The addContentParam methods create CSV, XML or
 * JSON content entries and register them, and toString writes the path as the only config
 * parameter before the contents.
 */
package com.welnonor.clipreport.oof.connection;

import com.welnonor.clipreport.oof.connection.param.OOFContentParamCSV;
import com.welnonor.clipreport.oof.connection.param.OOFContentParamJSON;
import com.welnonor.clipreport.oof.connection.param.OOFContentParamXML;

public class OOFConnectionFile extends OOFConnection {
	private String	path;

	public OOFConnectionFile() {
		this.path = "";
	}

	/**
	 * Goes through the setters, so a null filepath is stored unchanged and later written as the
	 * text null.
	 */
	public OOFConnectionFile(final String namespace, final String filepath) {
		setNamespace(namespace);
		setPath(filepath);
	}

	public OOFConnectionType getType() {
		return OOFConnectionType.File;
	}

	public String getPath() {
		return this.path;
	}

	public void setPath(final String path) {
		this.path = path;
	}
	
	/**
	 * Arguments go to the CSV constructor in the same order, and the returned entry is the one
	 * held in the content list.
	 */
	public OOFContentParamCSV addContentParamCSV(String namespace, String encoding, String colDelimiter, String rowDelimiter, String datasetDelimiter ,String datasetIndex) {
		OOFContentParamCSV cp = new OOFContentParamCSV(namespace, encoding, colDelimiter, rowDelimiter, datasetDelimiter, datasetIndex);
		addContent(cp);
		return cp;
	}
	/**
	 * Passes xslPath through to the content entry; the three-argument overload below uses the XML
	 * constructor without it.
	 */
	public OOFContentParamXML addContentParamXML(String namespace, String encoding, String root, String xslPath) {
		OOFContentParamXML cp = new OOFContentParamXML(namespace, encoding, root, xslPath);
		addContent(cp);
		return cp;
	}
	public OOFContentParamXML addContentParamXML(String namespace, String encoding, String root) {
		OOFContentParamXML cp = new OOFContentParamXML(namespace, encoding, root);
		addContent(cp);
		return cp;
	}
	public OOFContentParamJSON addContentParamJSON(String namespace, String encoding, String root) {
		OOFContentParamJSON cp = new OOFContentParamJSON(namespace, encoding, root);
		addContent(cp);
		return cp;
	}
	public void toString(final StringBuffer sb) {
		sb.append("<connection type='file' ").append("namespace='").append(getNamespace()).append("'>");
		sb.append("<config-param-list>");
		sb.append("<config-param name='path'>").append(this.path).append("</config-param>");
		sb.append("</config-param-list>");
		toStringForContents(sb);
		sb.append("</connection>");
	}
}
