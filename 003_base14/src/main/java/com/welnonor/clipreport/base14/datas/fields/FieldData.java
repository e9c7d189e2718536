/*
 * Data field with letter '@', the same as the Field default, carrying an index, an XML path, an
 * int data type code and a long size.
 */
package com.welnonor.clipreport.base14.datas.fields;

import com.welnonor.clipreport.base14.enums.ObjectID;

public class FieldData extends Field {
	
	/**
	 * All four start at zero or empty, and the setters store values unchecked, so a negative index
	 * or size is kept as given.
	 */
	private int index = 0;
	private String xmlPath = "";
	private int dataType = 0;
	private long size = 0;
	
	
	public int getObjectID() {
		return ObjectID.OID_FieldData;
	}
	
	
	public char getFieldLetter() {
		
		return '@';
	}
	

	public int getIndex() {
		return index;
	}
	
	public void setIndex (int index) {
		this.index = index;
	}
	

	public String getXMLPath() {
		return xmlPath;
	}
	
	public void setXMLPath (String xmlPath) {
		this.xmlPath = xmlPath;
	}

	
	public int getDataType() {
		return dataType;
	}
	
	public void setDataType (int dataType ) {
		this.dataType = dataType;
	}

	
	public long getSize() {
		return size;
	}

	public void setSize (long size ) {
		this.size = size;
	}
}
