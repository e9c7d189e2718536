/*
 * A description column object that carries only a name string, which stays null until setName is
 * called.
 */
package com.welnonor.clipreport.base14.globe;

import com.welnonor.clipreport.base14.RexObject;
import com.welnonor.clipreport.base14.enums.ObjectID;

public class FormDescriptionColumn extends RexObject {
	public int getObjectID() {
		return ObjectID.OID_DescriptionColumn;
	}

	protected String name;
	
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
}
