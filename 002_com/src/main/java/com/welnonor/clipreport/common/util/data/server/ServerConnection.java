/*
 * Holds the description of one data-source request for the XML, CSV and JSON variants: namespace,
 * URL path, parameter string and ordered field names, plus a raw data string. Subclasses report
 * their format through getType, which returns one of the three constants, and build a text key
 * from their fields through createRecordSetKey. The field-argument equals tests whether an
 * existing connection matches a request given as separate values. close releases the references
 * and must come last, since it empties the field list and then drops it.
 */
package com.welnonor.clipreport.common.util.data.server;

import java.util.ArrayList;
import java.util.List;

public abstract class ServerConnection {
	
	public static final int XML = 1;
	public static final int CSV = 2;
	public static final int JSON = 3;
	
	private String data;
	private String parameter;
	private String namespace;
	private String urlPath;
	private List<String> fieldNameList;
	private int columnCount;
	
	/**
	 * Every text field starts as an empty string and the field list starts empty, so the getters
	 * and the string comparisons in equals never meet null on an object built this way.
	 */
	public ServerConnection() {
		data = "";
		parameter = "";
		namespace = "";
		urlPath = "";
		fieldNameList = new ArrayList<String>();
		columnCount = 0;
	}
	
	public abstract int getType();
	
	public abstract String createRecordSetKey();
	
	/**
	 * Keeps the caller's list itself rather than a copy, and fixes columnCount to its size here;
	 * later changes to the list do not change columnCount.
	 */
	public ServerConnection(String namespace, String urlPath,
			String parameter, ArrayList<String> fieldNameList) {
		
		this.namespace = namespace;
		this.urlPath = urlPath;
		this.parameter =  parameter;
		this.fieldNameList = fieldNameList;
		this.columnCount = this.fieldNameList.size();
	}
	
	/**
	 * Clears the list in place, so a caller still holding the list passed to the constructor sees
	 * it emptied; data is left as it is.
	 */
	public void close() {
		parameter = null;
		namespace = null;
		urlPath = null;
		
		fieldNameList.clear();
		fieldNameList = null;
	}
	
	public List<String> getFieldNameList() {
		return fieldNameList;
	}

	public String getData() {
		return data;
	}
	public void setData(String data) {
		this.data = data;
	}
	
	public String getParameter() {
		return parameter;
	}
	public void setParameter(String parameter) {
		this.parameter = parameter;
	}
	public String getNamespace() {
		return namespace;
	}
	public String getUrlPath() {
		return urlPath;
	}
	public int getColumnCount() {
		return columnCount;
	}
	
	/**
	 * Walks only the length of this object's list, returns false at the first mismatch and
	 * otherwise true, so an empty own list gives true. Example: own [a,b] against [a,b,c] gives
	 * true, because the third entry is never read.
	 */
	private boolean isFieldNameEquals(ArrayList<String> fieldNameList) {
		
		boolean isEquals = true;
		for(int i = 0; i < this.fieldNameList.size(); i++) {
			if(this.fieldNameList.get(i).equals(fieldNameList.get(i))) {
				isEquals = true;
			}
			else {
				isEquals = false;
				break;
			}
		}
		return isEquals;
	}
	
	public boolean equals(String namespace,
			String urlPath, 
			String parameter,
			ArrayList<String> fieldNameList, 
			int columnCount) {
		// The && chain stops at the first difference, so field names are compared only after
		// namespace, URL path, parameter and column count all agree.
		if(getNamespace().equals(namespace) &&
				getUrlPath().equals(urlPath) &&
				getParameter().equals(parameter) &&
				getColumnCount() == columnCount &&
				isFieldNameEquals(fieldNameList)){
			return true;
		}else{
			return false;
		}
	}
}
