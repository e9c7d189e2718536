/*
 * Describes a connection whose source data is held as a string, plus the content params attached
 * to it, and writes both out as a JSON object or an XML fragment. Callers set the namespace and
 * data, add content params through the addContentParam methods, which register each one with the
 * inherited content list, and then call toJSON or toString. Both methods write the connection
 * settings first and then hand the contents to the inherited serializers, so the contents nest
 * inside the connection.
 */
package com.welnonor.clipreport.oof.connection;

import com.welnonor.clipreport.oof.connection.param.OOFContentParamCSV;
import com.welnonor.clipreport.oof.connection.param.OOFContentParamFullText;
import com.welnonor.clipreport.oof.connection.param.OOFContentParamJSON;
import com.welnonor.clipreport.oof.connection.param.OOFContentParamXML;
import com.welnonor.org.json.simple.JSONArray;
import com.welnonor.org.json.simple.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class OOFConnectionMemo extends OOFConnection {
	/**
	 * No default is set here, so the no-argument constructor leaves this null, and toJSON then
	 * fails in URLEncoder.encode until setData is called.
	 */
	private String data;

	public OOFConnectionMemo() {
	}

	public OOFConnectionMemo(String namespace, String data) {
		this.setNamespace(namespace);
		this.setData(data);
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

	public OOFContentParamCSV addContentParamCSV(String namespace, String encoding, String colDelimiter, String rowDelimiter, String datasetDelimiter,
			String datasetIndex) {
		OOFContentParamCSV cp = new OOFContentParamCSV(namespace, encoding, colDelimiter, rowDelimiter, datasetDelimiter, datasetIndex);
		addContent(cp);
		return cp;
	}

	public OOFContentParamXML addContentParamXML(String namespace, String encoding, String root) {
		// The fourth constructor argument is always an empty string; only namespace, encoding and
		// root come from the caller.
		OOFContentParamXML cp = new OOFContentParamXML(namespace, encoding, root, "");
		addContent(cp);
		return cp;
	}

	public OOFContentParamJSON addContentParamJSON(String namespace, String encoding, String root) {
		OOFContentParamJSON cp = new OOFContentParamJSON(namespace, encoding, root);
		addContent(cp);
		return cp;
	}

	public OOFContentParamFullText addContentParamFullText(String namespace, String encoding) {
		OOFContentParamFullText cp = new OOFContentParamFullText(namespace, encoding);
		addContent(cp);
		return cp;
	}

	@SuppressWarnings("unchecked")
	@Override
	public JSONObject toJSON() throws UnsupportedEncodingException {
		JSONObject memo = new JSONObject();
		memo.put("type", "memo");
		memo.put("namespace", this.getNamespace());
		// URL-encoded as UTF-8, so "a b&c" is stored as "a+b%26c"; the namespace above is stored
		// unencoded.
		memo.put("data", URLEncoder.encode(this.data, "UTF-8"));

		JSONObject content = new JSONObject();
		JSONArray list = new JSONArray();
		// The array is put into content before it is filled. The object holds the same reference,
		// so entries added by toJSONForContents appear in the output.
		content.put("list", list);
		this.toJSONForContents(list);
		memo.put("content", content);

		return memo;
	}

	@Override
	public void toString(StringBuffer sb) {
		sb.append("<connection type='memo' ");
		sb.append("namespace='").append(getNamespace()).append("'>");
		sb.append("<config-param-list>");
		// Unlike toJSON, the data is appended as it is, without URL encoding.
		sb.append("<config-param name='data'>").append(this.data).append("</config-param>");
		sb.append("</config-param-list>");

		this.toStringForContents(sb);

		sb.append("</connection>");
	}

}
