/*
 * Holds one compatibility setting of the document settings as three strings.
 */
package com.welnonor.clipreport.export.lib.officex.docx.object.settings.compatibility;

/**
 * One w:compatSetting: name, uri and value.
 */
public class CompatSetting {

	private String val = "";
	private String uri = "";
	private String name = "";

	/**
	 * Takes the value first, then uri, then name. Passing the arguments in name-first order puts
	 * them in the wrong fields.
	 */
	public CompatSetting(String val, String uri, String name) {
		this.val = val;
		this.uri = uri;
		this.name = name;
	}

	public String getVal() {
		return val;
	}

	public void setVal(String val) {
		this.val = val;
	}

	public String getUri() {
		return uri;
	}

	public void setUri(String uri) {
		this.uri = uri;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
