package com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.commonslidedata.graphicalobjectframe.table.properties;

/**
 * A font for one script (a:font). Values are kept as the strings written to the XML; null leaves
 * the attribute out.
 */
public class SupplementalFont {
	private String script = null;
	private String typeface = null;

	public String getScript() {
		return script;
	}

	public void setScript(String script) {
		this.script = script;
	}

	public String getTypeface() {
		return typeface;
	}

	public void setTypeface(String typeface) {
		this.typeface = typeface;
	}
}
