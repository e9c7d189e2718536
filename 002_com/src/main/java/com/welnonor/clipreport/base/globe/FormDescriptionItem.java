/*
 * Stores one pair of text values, a name and a value, as given with plain getters and setters, and
 * returns its own object ID.
 */
package com.welnonor.clipreport.base.globe;

import com.welnonor.clipreport.base.RexObject;
import com.welnonor.clipreport.base.enums.ObjectID;

/**
 * One name/value entry of a form description.
 */
public class FormDescriptionItem extends RexObject {

	/**
	 * Both start as empty strings rather than null.
	 */
	private String name = "";
	private String value = "";

	@Override
	public int getObjectID() {
		return ObjectID.OID_FormDescriptionItem;
	}

	public String getName() { return name; }
	public void setName(String name) { this.name = name; }
	public String getValue() { return value; }
	public void setValue(String value) { this.value = value; }
}
