/*
 * Base for report fields: keeps a name, empty by default, and a one-character letter that
 * subclasses override, here '@'.
 */
package com.welnonor.clipreport.base14.datas.fields;

import com.welnonor.clipreport.base14.RexRefObject;

public class Field extends RexRefObject {
	
	private String name = "";
	
	
	public char getFieldLetter() {
		
		return '@';
	}
	

	public String getName() {
		return name;
	}
	
	public void setName (String name ) {
		this.name = name;
	}
	
}
