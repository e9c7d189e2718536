package com.welnonor.clipreport.base14.datas.fields;

public class FieldReportParameter extends FieldParameter {

	public int getObjectID() {
		return 2300;
	}
	
	
	/**
	 * '~' is shared with FieldCrosstabRowLabel.
	 */
	public char getFieldLetter() {
		
		return '~';
	}
	
}
