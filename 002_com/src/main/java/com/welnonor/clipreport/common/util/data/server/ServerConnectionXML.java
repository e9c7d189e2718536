/*
 * Adds a JDOM Element, an XSL path and a root path to the base description for XML sources.
 * createRecordSetKey builds the same brace-wrapped kind of key as the JSON variant, from the type,
 * URL path, root path, field names and optional parameter. The XSL path is left out of the key but
 * is checked by the seven-argument equals. close runs the base cleanup and drops the element and
 * both paths.
 */
package com.welnonor.clipreport.common.util.data.server;

import com.welnonor.clipreport.common.util.StringLib;
import com.welnonor.org.jdom2.Element;

import java.util.ArrayList;

public class ServerConnectionXML extends ServerConnection {

	private Element element;
	private String xslPath;
	private String rootPath;
	
	public ServerConnectionXML() {
		
	}
	
	public ServerConnectionXML(String namespace, String urlPath, String parameter, ArrayList<String> fieldNameList) {
		super(namespace, urlPath, parameter, fieldNameList);
	}
	
	@Override
	public int getType() {
		return XML;
	}

	public void close() {
		super.close();
		element = null;
		xslPath = null;
		rootPath = null;
	}
	
	@Override
	public String createRecordSetKey() {
		// The type is written as the number from getType, so XML and JSON keys with the same path,
		// root path and names differ only in that first value: "1" against "3".
		StringBuffer buf = new StringBuffer();
		
		buf.append("{\"type\":\"" + getType() + "\",");
		buf.append("\"urlPath\",\"" + getUrlPath() + "\",");
		buf.append("\"rootPath\":\"" + getRootPath() + "\",");
		
		int size = getFieldNameList().size();
		
		for(int index = 0; index < size; index++) {
			if((index + 1) == size) {
				buf.append("\"fieldName\":\"" + getFieldNameList().get(index) + "\"");
			}else {
				buf.append("\"fieldName\":\"" + getFieldNameList().get(index) + "\",");
			}
		}
		
		if(!StringLib.isEmpty(getParameter())) {
			buf.append(",\"parameter\":\"" + getParameter() + "\"");
		}
		
		buf.append("}");
		
		return new String(buf);
	}

	
	public Element getElement() {
		return element;
	}

	public void setElement(Element element) {
		this.element = element;
	}
	
	public String getXslPath() {
		return xslPath;
	}

	public void setXslPath(String xslPath) {
		this.xslPath = xslPath;
	}
	
	public String getRootPath() {
		return rootPath;
	}

	public void setRootPath(String rootPath) {
		this.rootPath = rootPath;
	}
	
	public boolean equals(String namespace, 
			String urlPath,
			String parameter, 
			ArrayList<String> fieldNameList, 
			int columnCount, 
			String rootPath,
			String xslPath) {
		// Unlike the key, this match includes the XSL path, so two connections with equal keys can
		// still fail it.
		if(super.equals(namespace, urlPath, parameter, fieldNameList, columnCount) &&
				getRootPath().equals(rootPath) &&
				getXslPath().equals(xslPath)){
			return true;
		}else{
			return false;
		}
	}
}
