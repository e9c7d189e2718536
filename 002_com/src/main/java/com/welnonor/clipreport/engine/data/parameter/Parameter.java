package com.welnonor.clipreport.engine.data.parameter;

/**
 * A global parameter: a name and its current value (null when unset).
 */
public class Parameter {
	private String name;
	private String value;

	public Parameter(String name, String value) {
		this.name = name;
		this.value = value;
	}

	public void deleteMe() {
		name = null;
		value = null;
	}

	public String getName() {
		return name;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}
}
