package com.welnonor.clipreport.base.datas.conections;

import com.welnonor.clipreport.base.RexObject;
import com.welnonor.clipreport.base.enums.ObjectID;

/**
 * The CSV file connection kind: the file and the separators of fields, records and record sets.
 */
public class ConnectionItemCSVFile extends RexObject {

	private String csvFilepath = "";
	private String fieldSeparator = "";
	private String recordSeparator = "";
	private String recordSetSeparator = "";

	/** Must stay 300 to match Connection and ConnectionObjectFactory. */
	@Override
	public int getObjectID() {
		return ObjectID.OID_ConnectionItemCSVFile;
	}

	public String getCSVFilepath() { return csvFilepath; }
	public void setCSVFilepath(String csvFilepath) { this.csvFilepath = csvFilepath; }
	public String getFieldSeparator() { return fieldSeparator; }
	public void setFieldSeparator(String fieldSeparator) { this.fieldSeparator = fieldSeparator; }
	public String getRecordSeparator() { return recordSeparator; }
	public void setRecordSeparator(String recordSeparator) { this.recordSeparator = recordSeparator; }
	public String getRecordSetSeparator() { return recordSetSeparator; }
	public void setRecordSetSeparator(String recordSetSeparator) { this.recordSetSeparator = recordSetSeparator; }
}
