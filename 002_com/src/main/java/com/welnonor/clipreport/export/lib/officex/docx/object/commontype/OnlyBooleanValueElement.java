package com.welnonor.clipreport.export.lib.officex.docx.object.commontype;

/**
 * An element whose only content is its w:val attribute, e.g. &lt;w:sz w:val="20"/&gt;.
 */
public class OnlyBooleanValueElement {

	private boolean val;

	public OnlyBooleanValueElement(boolean val) {
		this.val = val;
	}

	public boolean isVal() {
		return val;
	}

	public void setVal(boolean val) {
		this.val = val;
	}
}
