/*
 * Describes XML content by namespace, encoding, root, an optional XSL path and an optional
 * whitespace setting. It writes these as a JSON object of type "xml" or as a content element. An
 * empty xslPath or preservedWhiteSpace means the setting is absent, so both outputs leave out its
 * key or element.
 */
package com.welnonor.clipreport.oof.connection.param;

import com.welnonor.org.json.simple.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class OOFContentParamXML extends OOFContentParam {

	private String root = "dataset.xml.root";
	/**
	 * Empty means unset. Both output methods test for "" to decide whether to write the value.
	 */
	private String xslPath = "";
	private String preservedWhiteSpace = "";
	
	public OOFContentParamXML() {		
	}
	
	public OOFContentParamXML(String nameSpace, String encoding, String root, String xslPath){
		setNameSpace(nameSpace);
		setEncoding(encoding);
		setRoot(root);
		setXslPath(xslPath);
	}
	
	/**
	 * Leaves xslPath at "", so neither output includes an xslpath entry.
	 */
	public OOFContentParamXML(String nameSpace, String encoding, String root){
		setNameSpace(nameSpace);
		setEncoding(encoding);
		setRoot(root);
	}
	
	@Override
	public OOFContentParamType getType() {
		return OOFContentParamType.XML;
	}
	
	public String getRoot() {
		return root;
	}
	public void setRoot(String root) {
		this.root = root;
	}
	public String getXslPath() {
		return xslPath;
	}
	public void setXslPath(String xslPath) {
		this.xslPath = xslPath;
	}
	
	public String getPreservedWhiteSpace() {
		return preservedWhiteSpace;
	}
	public void setPreservedWhiteSpace(String preservedWhiteSpace) {
		this.preservedWhiteSpace = preservedWhiteSpace;
	}

	@Override
	public JSONObject toJSON() throws UnsupportedEncodingException{
		JSONObject xml = new JSONObject();
		xml.put("type", "xml");
		xml.put("namespace", getNameSpace());
		xml.put("encoding", getEncoding());
		// URL-encoded as UTF-8, so "a b/c" becomes "a+b%2Fc". toString writes the same root
		// without encoding.
		xml.put("root", URLEncoder.encode(root,"UTF-8"));
		if(!xslPath.equals("")){
			xml.put("xslpath", URLEncoder.encode(xslPath,"UTF-8"));
		}
		if(!preservedWhiteSpace.equals("")){
			// Unlike root and xslpath, this value goes into the JSON without URL-encoding.
			xml.put("preservedWhiteSpace", preservedWhiteSpace);
		}
		
		return xml;		
	}
	
	@Override
	public void toString(StringBuffer sb) {
		sb.append("<content content-type='xml' ").append("namespace='").append(getNameSpace()).append("'>");
		sb.append("<content-param name='encoding'>").append(getEncoding()).append("</content-param>");
		sb.append("<content-param name='root'>").append(root).append("</content-param>");
		if(!xslPath.equals("")){
			sb.append("<content-param name='xslpath'>").append(xslPath).append("</content-param>");
		}
		if(!preservedWhiteSpace.equals("")){
			// The element name is all lowercase here, while the JSON key is camel-case.
			sb.append("<content-param name='preservedwhitespace'>").append(preservedWhiteSpace).append("</content-param>");
		}
		sb.append("</content>");
	}

}
