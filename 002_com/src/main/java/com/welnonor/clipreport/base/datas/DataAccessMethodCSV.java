/*
 * Carries the one setting for CSV data access, a recordset index that defaults to 0 and is stored
 * with no range check.
 */
package com.welnonor.clipreport.base.datas;

import com.welnonor.clipreport.base.RexObject;
import com.welnonor.clipreport.base.enums.ObjectID;

public class DataAccessMethodCSV extends RexObject
{
	protected int recordsetIndex = 0;

	@Override
	public int getObjectID() {
		return ObjectID.OID_DataAccessMethodCSV;
	}
	
	public int getRecordsetIndex() {
		return recordsetIndex;
	}

	public void setRecordsetIndex(int recordsetIndex) {
		this.recordsetIndex = recordsetIndex;
	}

}
