/*
 * Report parameter field that adds no state and overrides only its ObjectID and its letter '~',
 * which it shares with FieldCrosstabRowLabel.
 */
package com.welnonor.clipreport.base14.datas.fields;

import com.welnonor.clipreport.base14.enums.ObjectID;

public class FieldReportParameter extends FieldParameter {

	public int getObjectID() {
		return ObjectID.OID_FieldReportParameter;
	}
	
	
	public char getFieldLetter() {
		
		return '~';
	}
	
}
