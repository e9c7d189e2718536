package com.welnonor.clipreport.base.controls.input;

import com.welnonor.clipreport.base.RexObject;
import com.welnonor.clipreport.base.enums.ObjectID;

/**
 * One entry of a combo box: the name shown and the value it stands for.
 */
public class ValueItem extends RexObject {

	private String name = "";
	private String value = "";

	@Override
	public int getObjectID() {
		return ObjectID.OID_ValueItem;
	}

	public String getName() { return name; }
	public void setName(String name) { this.name = name; }
	public String getValue() { return value; }
	public void setValue(String value) { this.value = value; }
}
