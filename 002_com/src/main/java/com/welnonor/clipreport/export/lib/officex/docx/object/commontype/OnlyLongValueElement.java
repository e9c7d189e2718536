package com.welnonor.clipreport.export.lib.officex.docx.object.commontype;

/**
 * An element whose only content is its w:val attribute, e.g. &lt;w:sz w:val="20"/&gt;.
 */
public class OnlyLongValueElement {

	private long val;

	public OnlyLongValueElement(long val) {
		this.val = val;
	}

	public long getVal() {
		return val;
	}

	public void setVal(long val) {
		this.val = val;
	}
}
