/*
 * Describes full-text content defined only by a namespace and an encoding. It writes them as a
 * JSON object of type "fulltext" or as a content element with one encoding child.
 */
package com.welnonor.clipreport.oof.connection.param;

import com.welnonor.org.json.simple.JSONObject;

import java.io.UnsupportedEncodingException;

public class OOFContentParamFullText extends OOFContentParam {
	
	/**
	 * With this constructor, namespace and encoding keep whatever OOFContentParam holds until its
	 * setters are called.
	 */
	public OOFContentParamFullText() {		
	}
	
	public OOFContentParamFullText(String nameSpace, String encoding){
		setNameSpace(nameSpace);
		setEncoding(encoding);
	}

	@Override
	public OOFContentParamType getType() {
		return OOFContentParamType.FullText;
	}

	@Override
	public JSONObject toJSON() throws UnsupportedEncodingException{
		JSONObject fulltext = new JSONObject();
		fulltext.put("type", "fulltext");
		fulltext.put("namespace", getNameSpace());
		fulltext.put("encoding", getEncoding());

		return fulltext;
	}
	
	@Override
	public void toString(StringBuffer sb) {
		// The element's only child is encoding, which matches the two JSON keys besides type.
		sb.append("<content content-type='fulltext' ").append("namespace='").append(getNameSpace()).append("'>");
		sb.append("<content-param name='encoding'>").append(getEncoding()).append("</content-param>");
		sb.append("</content>");
	}

}
