/*
 * Holds the settings of an XML data source: a root, an XSL path and a preserved-whitespace value,
 * plus the inherited namespace and encoding. toString emits a content element of type xml.
 * Encoding and root always appear in it. The xslpath and preservedwhitespace params appear only
 * when their values are non-empty, so empty text acts as "not set".
 */
package com.welnonor.clipreport.oof.connection.param;

public class OOFContentParamXML extends OOFContentParam {
	private String root;
	private String xslPath;
	private String preservedWhiteSpace;

	/**
	 * Each constructor sets xslPath and preservedWhiteSpace to text, empty when the caller gives
	 * none, because toString calls equals on both.
	 */
	public OOFContentParamXML() {
		root = "dataset.xml.root";
		xslPath = "";
		preservedWhiteSpace = "";
	}

	public OOFContentParamXML(String namespace, String encoding, String root, String xslPath) {
		setNameSpace(namespace);
		setEncoding(encoding);
		setRoot(root);
		setXslPath(xslPath);
		this.preservedWhiteSpace = "";
	}

	public OOFContentParamXML(String namespace, String encoding, String root) {
		setNameSpace(namespace);
		setEncoding(encoding);
		setRoot(root);
		this.xslPath = "";
		this.preservedWhiteSpace = "";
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

	public void setPreservedWhiteSpace(String preservedwhitespace) {
		this.preservedWhiteSpace = preservedwhitespace;
	}
	
	
	@Override
	public void toString(StringBuffer sb) {
		sb.append("<content content-type='xml' ").append("namespace='").append(getNameSpace()).append("'>");

		sb.append("<content-param name='encoding'>").append(getEncoding()).append("</content-param>");
		sb.append("<content-param name='root'>").append(root).append("</content-param>");

		// An empty path drops the xslpath param entirely, rather than writing it with an empty
		// value.
		if (!xslPath.equals("")) {
			sb.append("<content-param name='xslpath'>").append(xslPath).append("</content-param>");
		}
		
		if (!preservedWhiteSpace.equals("")) {
			sb.append("<content-param name='preservedwhitespace'>").append(preservedWhiteSpace).append("</content-param>");
		}
		
		sb.append("</content>");
	}
}
