/*
 * Adds an XML path, a data type and a size to FormField's name and index. getXMLPath falls back to
 * the field name when no path is set.
 */
package com.welnonor.clipreport.engine.form.data.fields;

import com.welnonor.clipreport.base.enums.DataType;

/**
 * <p>데이터 필드</p>
 *
 */
public class FormFieldData extends FormField {

	private String xmlPath; //XML Data인 경우 XML Path
	private DataType dataType;
	private long size; // 문자열인 경우, 필드 길이

	public FormFieldData() {
		xmlPath = "";
		dataType = DataType.Null;
		size = 0;
	}

	public FormFieldData(String name, int index, String xmlPath, DataType dataType, long size) {
		super(name, index);

		// A leading "=" is stripped, so "=/root/item" becomes "/root/item"; xmlPath must not be
		// null here.
		if (xmlPath.indexOf("=") == 0) {
			xmlPath = xmlPath.substring(1);
		}
		this.xmlPath = xmlPath;
		this.dataType = dataType;
		this.size = size;
	}

	@Override
	public void deleteMe() {
		super.deleteMe();

		// After this, getXMLPath returns null, because null fails the empty-string test.
		xmlPath = null;
	}

	@Override
	public FormFieldType getType() {
		return FormFieldType.Data;
	}

	/**
	 * The test uses "".equals, so a null path is not treated as empty and is returned as is.
	 */
	public String getXMLPath() {
		if ("".equals(xmlPath)) {
			return getName();
		} else {
			return this.xmlPath;
		}
	}

	public void setXMLPath(String xmlPath) {
		this.xmlPath = xmlPath;
	}

	public DataType getDataType() {
		return this.dataType;
	}

	public void setDataType(DataType dataType) {
		this.dataType = dataType;
	}

	public long getSize() {
		return this.size;
	}

	public void setSize(long size) {
		this.size = size;
	}

}
