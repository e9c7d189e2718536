package com.welnonor.clipreport.base.datas.fields;

import com.welnonor.clipreport.base.RexRefObject;

/**
 * Base of every field kind. Subclasses give their object id and their marker letter.
 */
public class Field extends RexRefObject implements Cloneable {

	private String name = "";

	/** '@' is the default, the data field's letter. */
	public char getFieldLetter() {
		return '@';
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	/** A shallow copy of the same field kind, with the same parent. */
	public Field copy() {
		try {
			return (Field) super.clone();
		} catch (CloneNotSupportedException e) {
			throw new IllegalStateException(e);
		}
	}
}
