/*
 * Holds three file paths for an XML-file source: the data file, a stylesheet and a schema, each
 * empty by default. The setters store paths as given without touching the file system, so nothing
 * here checks that the files exist.
 */
package com.welnonor.clipreport.base14.datas.conections;

import com.welnonor.clipreport.base14.RexObject;
import com.welnonor.clipreport.base14.enums.ObjectID;

public class ConnectionItemXMLFile extends RexObject {
	
	protected String xmlFilepath = "";
	protected String xslFilepath = "";
	
	protected String xsdFilepath = "";
	
	
	public int getObjectID() {
		return ObjectID.OID_ConnectionItemXMLFile;
	}
	
	
	public String getXMLFilepath() {
		return xmlFilepath;
	}
	
	public void setXMLFilepath (String xmlFilepath) {
		this.xmlFilepath = xmlFilepath;
	}
	
	
	public String getXSLFilepath() {
		return xslFilepath;
	}
	
	public void setXSLFilepath (String xslFilepath) {
		this.xslFilepath = xslFilepath;
	}
	
	
	public String getXSDFilepath() {
		return xsdFilepath;
	}
	
	public void setXSDFilepath (String xsdFilepath) {
		this.xsdFilepath = xsdFilepath;
	}
}
