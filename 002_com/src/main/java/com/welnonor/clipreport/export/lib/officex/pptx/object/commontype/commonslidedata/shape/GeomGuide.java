package com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.commonslidedata.shape;

/**
 * A shape guide (a:gd): a name and a formula. Values are kept as the strings written to the XML; null leaves
 * the attribute out.
 */
public class GeomGuide {
	private String name = null;
	private String fmla = null;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getFmla() {
		return fmla;
	}

	public void setFmla(String fmla) {
		this.fmla = fmla;
	}
}
