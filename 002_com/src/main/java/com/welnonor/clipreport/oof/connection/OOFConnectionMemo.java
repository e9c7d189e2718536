/*
 * Describes a connection whose data is held inline as a string, written as the 'data' config
 * parameter. The addContentParam methods create CSV, XML and JSON content entries and register
 * them, and toString writes them after the config list.
 */
package com.welnonor.clipreport.oof.connection;

import com.welnonor.clipreport.oof.connection.param.OOFContentParamCSV;
import com.welnonor.clipreport.oof.connection.param.OOFContentParamJSON;
import com.welnonor.clipreport.oof.connection.param.OOFContentParamXML;

public class OOFConnectionMemo extends OOFConnection {
	private String	data;

	/**
	 * Leaves data null until setData is called; until then toString writes the text null.
	 */
	public OOFConnectionMemo() {
	}

	public OOFConnectionMemo(String namespace, String data) {
		setNamespace(namespace);
		setData(data);
	}
	
	@Override
	public OOFConnectionType getType() {
		return OOFConnectionType.Memo;
	}

	public String getData() {
		return data;
	}

	public void setData(String string) {
		data = string;
	}

	/**
	 * Arguments go to the CSV content constructor in the same order, and the entry is appended to
	 * the shared content list and returned.
	 */
	public OOFContentParamCSV addContentParamCSV(String namespace, String encoding, String colDelimiter, String rowDelimiter, String datasetDelimiter ,String datasetIndex) {
		OOFContentParamCSV cp = new OOFContentParamCSV(namespace, encoding, colDelimiter, rowDelimiter, datasetDelimiter, datasetIndex);
		addContent(cp);
		return cp;
	}
	/**
	 * Always passes an empty XSL path to the XML content entry.
	 */
	public OOFContentParamXML addContentParamXML(String namespace, String encoding, String root) {
		OOFContentParamXML cp = new OOFContentParamXML(namespace, encoding, root, "");
		addContent(cp);
		return cp;
	}
	public OOFContentParamJSON addContentParamJSON(String namespace, String encoding, String root) {
		OOFContentParamJSON cp = new OOFContentParamJSON(namespace, encoding, root);
		addContent(cp);
		return cp;
	}

	public void toString(final StringBuffer sb) {
		sb.append("<connection type='memo' ").append("namespace='").append(getNamespace()).append("'>");
		sb.append("<config-param-list>");
		sb.append("<config-param name='data'>").append(this.data).append("</config-param>");
		sb.append("</config-param-list>");
		toStringForContents(sb);
		sb.append("</connection>");
	}
}
