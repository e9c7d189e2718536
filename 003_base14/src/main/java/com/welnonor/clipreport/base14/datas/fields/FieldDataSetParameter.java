/*
 * Data-set parameter field with letter '?', shared with FieldGlobalParameter, that adds a prepared
 * flag (false by default) and a replacement format string (empty by default). Both setters store
 * their argument without any check.
 */
package com.welnonor.clipreport.base14.datas.fields;

import com.welnonor.clipreport.base14.enums.ObjectID;

public class FieldDataSetParameter extends FieldParameter {

	private boolean preparedParameter = false;
	private String replacementFormat = "";
	
	
	public int getObjectID() {
		return ObjectID.OID_FieldDataSetParameter;
	}
	
	
	public char getFieldLetter() {
		
		return '?';
	}
	
	
	public boolean getPreparedParameter() {
		return preparedParameter;
	}
	
	public void setPreparedParameter (boolean prepared) {
		this.preparedParameter = prepared;
	}
	
	
	public String getReplacementFormat() {
		return replacementFormat;
	}
	
	public void setReplacementFormat (String format) {
		this.replacementFormat = format;
	}
	
}
