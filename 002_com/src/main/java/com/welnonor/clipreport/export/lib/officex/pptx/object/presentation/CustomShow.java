package com.welnonor.clipreport.export.lib.officex.pptx.object.presentation;

/**
 * A custom show (p:custShow): its name and id. Values are kept as the strings written to the XML; null leaves
 * the attribute out.
 */
public class CustomShow {
	private String name = null;
	private String id = null;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}
}
