package com.welnonor.clipreport.base.datas.sap;

import com.welnonor.clipreport.base.RexObject;
import com.welnonor.clipreport.base.enums.ObjectID;

/**
 * A result table of an SAP function to read: its name and the row index it is linked to.
 */
public class SAPRecordPath extends RexObject {

	private String name = "";
	private int rowIndex = -1;

	@Override
	public int getObjectID() {
		return ObjectID.OID_SAPRecordPath;
	}

	public String getName() { return name; }
	public void setName(String name) { this.name = name; }
	public int getRowIndex() { return rowIndex; }
	public void setRowIndex(int rowIndex) { this.rowIndex = rowIndex; }
}
