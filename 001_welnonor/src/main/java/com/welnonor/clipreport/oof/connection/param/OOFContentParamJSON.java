/*
 * Describes JSON content by namespace, encoding and a root value, and writes these as a JSON
 * object of type "json" or as a content element with encoding and root children.
 */
package com.welnonor.clipreport.oof.connection.param;

import com.welnonor.org.json.simple.JSONObject;

import java.io.UnsupportedEncodingException;

public class OOFContentParamJSON extends OOFContentParam {

	/**
	 * The root used when the no-argument constructor is used and setRoot is never called.
	 */
	private String root = "dataset.json.root";
	
	public OOFContentParamJSON() {		
	}
	
	public OOFContentParamJSON(String nameSpace, String encoding, String root){
		setNameSpace(nameSpace);
		setEncoding(encoding);
		setRoot(root);
	}
	
	@Override
	public OOFContentParamType getType() {
		return OOFContentParamType.JSON;
	}
	
	public String getRoot() {
		return root;
	}
	public void setRoot(String root) {
		this.root = root;
	}

	@Override
	public JSONObject toJSON() throws UnsupportedEncodingException{
		JSONObject json = new JSONObject();
		json.put("type", "json");
		json.put("namespace", getNameSpace());
		json.put("encoding", getEncoding());
		// The root is written as given. The XML variant URL-encodes its root in toJSON; this one
		// does not.
		json.put("root", root);

		return json;
	}
	
	@Override
	public void toString(StringBuffer sb) {
		sb.append("<content content-type='json' ").append("namespace='").append(getNameSpace()).append("'>");
		sb.append("<content-param name='encoding'>").append(getEncoding()).append("</content-param>");
		sb.append("<content-param name='root'>").append(root).append("</content-param>");
		sb.append("</content>");
	}
}
