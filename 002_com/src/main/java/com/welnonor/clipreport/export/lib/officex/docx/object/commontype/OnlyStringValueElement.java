package com.welnonor.clipreport.export.lib.officex.docx.object.commontype;

/**
 * An element whose only content is its w:val attribute, e.g. &lt;w:sz w:val="20"/&gt;.
 */
public class OnlyStringValueElement {

	private String val;

	public OnlyStringValueElement(String val) {
		this.val = val;
	}

	public String getVal() {
		return val;
	}

	public void setVal(String val) {
		this.val = val;
	}
}
