/*
 * Describes one file data source by namespace, path, an ordered list of field names and an
 * optional parallel list of field path expressions. Subclasses add a type code and build two key
 * strings from these values. The equals overload checks whether a stored connection matches a new
 * set of parameters. close empties the lists.
 */
package com.welnonor.clipreport.common.util.data.file;

import java.util.ArrayList;
import java.util.List;

public abstract class FileConnection {

	public static final int XML=1;
	public static final int CSV=2;
	public static final int JSON=3;
	private String namespace;
	private String filePath;
	private int columnCount;
	private ArrayList<String> fieldNameList;
	private ArrayList<String> fieldXPathList;

	public FileConnection(String namespace, String filePath, ArrayList<String> fieldNameList, ArrayList<String> fieldXPathList) {
		this.namespace = namespace;
		this.filePath = filePath;
		this.fieldNameList = fieldNameList;
		// The column count is fixed here: three names give 3 and a null list gives 0. Later
		// changes to the list do not update it.
		this.columnCount = this.fieldNameList == null ? 0 : this.fieldNameList.size();
		this.fieldXPathList = fieldXPathList;
	}
	public abstract int getType();
	/**
	 * File record set key create
	 */
	public abstract String createFileRecordSetKey();
	/**
	 * Memo record set key create
	 */
	public abstract String createMemoRecordSetKey();
	public void close(){
		
		namespace = null;
		filePath = null;
		// The lists are stored without copying, so clearing them also empties the caller's
		// original lists and any list returned by the getters.
		if(fieldNameList!=null){
			fieldNameList.clear();
			fieldNameList = null;
		}
		if(fieldXPathList!=null){
			fieldXPathList.clear();
			fieldXPathList = null;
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
	public List<String> getFieldXPathList() {
		return fieldXPathList;
	}
	private boolean isFieldNameEquals(ArrayList<String> fieldNameList)
	{
		// The lists are compared by their rendered text, so order matters: [a, b] does not match
		// [b, a]. A null argument or a closed instance throws here.
		return this.fieldNameList.toString().contentEquals(fieldNameList.toString());
	}
	protected boolean isFieldXPathEquals(ArrayList<String> fieldXPathList)
	{
		// A null candidate path list counts as a match, which lets the CSV subclass skip the path
		// check.
		if(fieldXPathList == null){
			return true;
		}
		
		return this.fieldXPathList.toString().contentEquals(fieldXPathList.toString());
	}
	/**
	 * This overloads equals rather than overriding Object.equals, and it is true only when all
	 * five values match.
	 */
	public boolean equals(String namespace, String filePath, ArrayList<String> fieldNameList, ArrayList<String> fieldXPathList, int columnCount)
	{
		if(this.namespace.equals(namespace) && 
				this.filePath.equals(filePath) && 
				this.columnCount == columnCount && 
				isFieldNameEquals(fieldNameList) &&
				isFieldXPathEquals(fieldXPathList))
		{
			return true;
		}
		return false;
	}
	
}
