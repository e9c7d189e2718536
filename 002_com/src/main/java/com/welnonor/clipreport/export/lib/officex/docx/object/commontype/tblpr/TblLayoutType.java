/*
 * Holds a table's layout type as a plain string, which stays autofit until setType changes it.
 */
package com.welnonor.clipreport.export.lib.officex.docx.object.commontype.tblpr;

/**
 * w:tblLayout: "fixed" or "autofit".
 */
public class TblLayoutType {

	private String type = "autofit";

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}
}
