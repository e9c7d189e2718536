package com.welnonor.clipreport.common.util.data.parameter;

/**
 * A parameter handed to a data source (stored procedure, SAP function): its name and value.
 */
public abstract class RecordSetParameter {
	private String name = "";
	private String value = "";

	public RecordSetParameter() {
	}

	public RecordSetParameter(String value) {
		this.value = value;
	}

	public RecordSetParameter(String name, String value) {
		this.name = name;
		this.value = value;
	}

	/** Which kind of data source the parameter is for. */
	public abstract ParameterType getParameterType();

	public String getName() { return name; }
	public void setName(String name) { this.name = name; }
	public String getValue() { return value; }
	public void setValue(String value) { this.value = value; }
}
