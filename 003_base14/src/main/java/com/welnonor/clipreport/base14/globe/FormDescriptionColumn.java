package com.welnonor.clipreport.base14.globe;

import com.welnonor.clipreport.base14.RexObject;

public class FormDescriptionColumn extends RexObject {
	public int getObjectID() {
		return 2906;
	}

	protected String name;
	
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
}
