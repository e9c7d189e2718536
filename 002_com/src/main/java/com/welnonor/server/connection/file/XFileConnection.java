/*
 * Describes a file source by its path and its ordered field names, with the column count fixed
 * from the name list at construction. equals(String, List, int) reports whether another
 * description has the same path, the same count and the same names in the same positions.
 * getFieldnames renders the names as a JSON member.
 */
package com.welnonor.server.connection.file;

import java.util.List;
import java.util.Vector;

public class XFileConnection{
	private String filePath;
	private List<String> fieldNameList;
	private int columnCount;

	public XFileConnection() {
		filePath = "";
		fieldNameList = new Vector<String>();
		columnCount = 0;
	}

	public XFileConnection(String filePath, List<String> fieldNameList) {
		this.filePath = filePath;
		// Keeps the list passed in rather than a copy, so close also empties the caller's list.
		this.fieldNameList = fieldNameList;
		this.columnCount = this.fieldNameList.size();
	}

	public boolean close() throws Exception {
		this.filePath = null;
		this.fieldNameList.clear();
		this.fieldNameList = null;
		return true;
	}

	public String getFilePath() {
		return this.filePath;
	}

	public int getColumnCount() {
		return this.columnCount;
	}

	public List<String> getFieldNameList() {
		return this.fieldNameList;
	}

	private boolean isFieldNameEquals(List<String> fieldNameList) {

		boolean isEquals = true;
		// Walks only this object's names; because isEquals starts true, an empty own list counts
		// as equal.
		for (int i = 0; i < this.fieldNameList.size(); i++) {
			if (!this.fieldNameList.get(i).equals(fieldNameList.get(i))) {
				isEquals = false;
				break;
			}

			isEquals = true;
		}

		return isEquals;
	}

	public String getFieldnames() {
		StringBuffer buf = new StringBuffer();
		buf.append("\"fieldNames\": [");
		int size = getFieldNameList().size();
		for (int index = 0; index < size; index++) {
			if (index + 1 == size)
				buf.append("\"" + getFieldNameList().get(index) + "\"]");
			else
				buf.append("\"" + getFieldNameList().get(index) + "\",");

		}
		// With no names the loop adds nothing, giving "fieldNames": []; with names a and b the
		// result is "fieldNames": ["a","b"].
		if (size == 0)
			buf.append("]");

		return buf.toString();
	}

	public boolean equals(String filePath, List<String> fieldNameList, int columnCount) {

		if (this.getFilePath().equals(filePath) && this.getColumnCount() == columnCount && this.isFieldNameEquals(fieldNameList)) {
			return true;
		}

		return false;
	}
}
