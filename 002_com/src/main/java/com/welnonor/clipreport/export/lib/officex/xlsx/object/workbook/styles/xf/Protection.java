package com.welnonor.clipreport.export.lib.officex.xlsx.object.workbook.styles.xf;

/**
 * Cell protection of an XF; the spreadsheet default is locked and not hidden.
 */
public class Protection {

	private boolean locked = true;
	private boolean hidden = false;

	public boolean isLocked() {
		return locked;
	}

	public void setLocked(boolean locked) {
		this.locked = locked;
	}

	public boolean isHidden() {
		return hidden;
	}

	public void setHidden(boolean hidden) {
		this.hidden = hidden;
	}

	public boolean equal(Protection p) {
		return p != null && locked == p.locked && hidden == p.hidden;
	}
}
