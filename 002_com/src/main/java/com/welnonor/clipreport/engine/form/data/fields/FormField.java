package com.welnonor.clipreport.engine.form.data.fields;

/**
 * Base of the form's fields: a name and an index within the list of its type.
 */
public abstract class FormField {
	private String name;
	private int index;

	public FormField() {
		name = "";
		index = -1;
	}

	public FormField(String name, int index) {
		this.name = name;
		this.index = index;
	}

	public void deleteMe() {
	}

	public abstract FormFieldType getType();

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getIndex() {
		return index;
	}

	public void setIndex(int index) {
		this.index = index;
	}
}
