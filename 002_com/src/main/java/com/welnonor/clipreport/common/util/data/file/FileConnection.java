/*
 * Abstract base for a file-backed data source, holding a namespace, a file path and an ordered
 * list of field names. The column count is fixed from the size of that list when it is built.
 * Subclasses supply a type code and a record-set key string. The equals overload checks a
 * connection against raw parameter values rather than against another connection object. After
 * close() the namespace, path and field list are null, but the column count is kept.
 */
package com.welnonor.clipreport.common.util.data.file;

import java.util.ArrayList;
import java.util.List;

public abstract class FileConnection {
	
	/**
	 * Type codes that getType returns in the subclasses: XML 1, CSV 2, JSON 3.
	 */
	public static final int XML = 1;
	public static final int CSV = 2;
	public static final int JSON = 3;
	
	private String namespace = "";
	private String filePath = "";
	private List<String> fieldNameList = new ArrayList<String>();
	private int columnCount = 0;
	
	public FileConnection() {
		
	}

	/**
	 * The list reference is stored as is, so columnCount is taken once here and later changes to
	 * the list do not update it.
	 */
	public FileConnection(String namespace, String filePath, ArrayList<String> fieldNameList) {
		super();
		this.namespace = namespace;
		this.filePath = filePath;
		this.fieldNameList = fieldNameList;
		this.columnCount = this.fieldNameList.size();
	}
	
	public abstract int getType();
	public abstract String createRecordSetKey();
	
	/**
	 * clear() empties the very list handed to the constructor, because that list is held by
	 * reference.
	 */
	public void close() {
		namespace = null;
		filePath = null;
		if(fieldNameList != null) {
			fieldNameList.clear();
			fieldNameList = null;
		}
	}	
	
	public String getNamespace() {
		return namespace;
	}
	
	public String getFilePath() {
		return filePath;
	}
	
	public int getColumnCount() {
		return columnCount;
	}

	public List<String> getFieldNameList() {
		return fieldNameList;
	}

	/**
	 * Walks only this object's list and stops at the first mismatch, so an empty own list yields
	 * true; for example [a,b] against [a,c] fails at index 1.
	 */
	private boolean isFieldNameEquals(ArrayList<String> fieldNameList) {
		boolean isEquals = true;
		
		for(int i=0;i<this.fieldNameList.size();i++) {
			if(!this.fieldNameList.get(i).equals(fieldNameList.get(i))) {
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
	 * The field-name walk runs last, so it is reached only when namespace, path and column count
	 * already match.
	 */
	public boolean equals(String namespace, String filePath, ArrayList<String> fieldNameList, int columnCount) {
		if(
			 getNamespace().equals(namespace) &&
			 getFilePath().equals(filePath) &&
			 getColumnCount() == columnCount &&
			 isFieldNameEquals(fieldNameList)
		) {
			return true;
		}
		return false;
	}
}
