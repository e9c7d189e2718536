/*
 * XML connection that pairs each field name with the XPath at the same index, and also keeps a
 * root path, an XSL path and a JDOM element. The record-set key joins each name and XPath with a
 * hyphen under the root path. close() drops the element and the base state, while the paths and
 * the XPath list remain.
 */
package com.welnonor.clipreport.common.util.data.file;

import com.welnonor.clipreport.common.logging.Log;
import com.welnonor.org.jdom2.Element;

import java.util.ArrayList;
import java.util.List;

public class FileConnectionXML extends FileConnection {

	private String rootPath;
	private String xslPath;
	private Element element;
	
	/**
	 * Parallel to the field-name list; createRecordSetKey reads both at the same index, so this
	 * list must be at least as long.
	 */
	private List<String> fieldXPathList;
	
	public FileConnectionXML() {
		
	}
	
	public FileConnectionXML(String namespace, String filePath, ArrayList<String> fieldNameList, ArrayList<String> fieldXPathList) {
		super(namespace, filePath, fieldNameList);
		this.fieldXPathList = fieldXPathList;
	}


	@Override
	public String createRecordSetKey() {
		// rootPath "/r" with field id and XPath @id gives {"rootPath":"/r","fieldName":"id-@id"}.
		StringBuffer buf = new StringBuffer();
		buf.append("{\"rootPath\":\"" + getRootPath() + "\",");
		int size = getFieldNameList().size();
		for(int index = 0;index < size;index++) {
			if(index + 1 == size) {
				buf.append("\"fieldName\":\"" + getFieldNameList().get(index) + "-" + getFieldXPathList().get(index) + "\"");
			}
			else {
				buf.append("\"fieldName\":\"" + getFieldNameList().get(index) + "-" + getFieldXPathList().get(index) + "\",");
			}
		}
		buf.append("}");
		return buf.toString();
	}
	
	@Override
	public int getType() {
		return FileConnection.XML;
	}
	
	public void close(Log log) {
		super.close();
		element = null;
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
	public List<String> getFieldXPathList() {
		return fieldXPathList;
	}
	
	/**
	 * Same walk as the base name check: only this object's list drives the loop, and an empty list
	 * yields true.
	 */
	protected boolean isFieldXPathEquals(ArrayList<String> fieldXPathList) {
		boolean isEquals = true;
		
		for(int i=0;i<this.fieldXPathList.size();i++) {
			if(!this.fieldXPathList.get(i).equals(fieldXPathList.get(i))) {
				isEquals = false;
				break;
			}
			else {
				isEquals = true;
			}
		}
		
		return isEquals;
	}
	/**
	 * Here the XPath list comes before columnCount in the arguments; a match also needs equal
	 * rootPath and xslPath and a matching XPath list.
	 */
	public boolean equals(String namespace, String filePath, ArrayList<String> fieldNameList, ArrayList<String> fieldXPathList, int columnCount, String rootPath, String xslPath) {
		if(
			 super.equals(namespace, filePath, fieldNameList, columnCount) &&
			 getRootPath().equals(rootPath) &&
			 getXslPath().equals(xslPath) &&
			 isFieldXPathEquals(fieldXPathList)
		) {
			return true;
		}
		return false;
	}
}
