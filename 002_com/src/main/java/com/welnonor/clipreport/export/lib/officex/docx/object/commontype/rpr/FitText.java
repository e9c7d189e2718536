package com.welnonor.clipreport.export.lib.officex.docx.object.commontype.rpr;

/**
 * w:fitText: fit the run into val twips; runs sharing an id fit together (0 = none).
 */
public class FitText {

	private long val = 0;
	private long id = 0;

	public long getVal() {
		return val;
	}

	public void setVal(long val) {
		this.val = val;
	}

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}
}
