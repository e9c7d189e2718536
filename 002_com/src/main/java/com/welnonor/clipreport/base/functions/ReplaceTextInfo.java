/*
 * Holds a text replacement pair, an old string and the new string that replaces it, both empty by
 * default, together with an integer data type that starts at 0. The class only stores these
 * values; no replacement is carried out here.
 */
package com.welnonor.clipreport.base.functions;

import com.welnonor.clipreport.base.RexObject;
import com.welnonor.clipreport.base.enums.ObjectID;

/**
 * 문자열 일괄치환 객체
 * 
 */
public class ReplaceTextInfo extends RexObject {
	@Override
	public int getObjectID() {
		return ObjectID.OID_ReplaceTextInfo;
	}
	int dataType = 0;
	protected String replaceTextOld = "";
	protected String replaceTextNew = "";
	public int getDataType() {
		return dataType;
	}
	public void setDataType(int dataType) {
		this.dataType = dataType;
	}
	public String getReplaceTextOld() {
		return replaceTextOld;
	}
	public void setReplaceTextOld(String replaceTextOld) {
		this.replaceTextOld = replaceTextOld;
	}
	public String getReplaceTextNew() {
		return replaceTextNew;
	}
	public void setReplaceTextNew(String replaceTextNew) {
		this.replaceTextNew = replaceTextNew;
	}
}
