/*
 * Holds three display settings with defaults: page line on, DPI 96 and hyperlink removal off.
 */
package com.welnonor.clipreport.export.option;

public class HTML5Option extends Option {
	private boolean pageLine;
	private int dpi;
	private boolean removeHyperlink;

	/**
	 * removeHyperlink is not assigned here, so it keeps the Java default of false.
	 */
	public HTML5Option() {
		super();
		this.pageLine = true;
		this.dpi = 96;
	}

	public boolean isPageLine() {
		return pageLine;
	}

	public void setPageLine(boolean pageLine) {
		this.pageLine = pageLine;
	}

	public int getDpi() {
		return dpi;
	}

	public void setDpi(int dpi) {
		this.dpi = dpi;
	}

	public boolean isRemoveHyperlink() {
		return removeHyperlink;
	}

	public void setRemoveHyperlink(boolean removeHyperlink) {
		this.removeHyperlink = removeHyperlink;
	}

}
