/*
 * Holds PPT export settings as three boolean getter and setter pairs over the shared Option
 * fields.
 */
package com.welnonor.clipreport.export.option;

public class PPTOption extends Option {

	private boolean mergeTable = false;
	/**
	 * The only flag here that defaults to true. mergeTable and removeHyperlink start false.
	 */
	private boolean ignoreLineSpace = true;
	private boolean removeHyperlink = false;

	public boolean isMergeTable() {
		return mergeTable;
	}

	public void setMergeTable(boolean mergeTable) {
		this.mergeTable = mergeTable;
	}

	public boolean isIgnoreLineSpace() {
		return ignoreLineSpace;
	}

	public void setIgnoreLineSpace(boolean ignoreLineSpace) {
		this.ignoreLineSpace = ignoreLineSpace;
	}

	public boolean isRemoveHyperlink() {
		return removeHyperlink;
	}

	public void setRemoveHyperlink(boolean removeHyperlink) {
		this.removeHyperlink = removeHyperlink;
	}

}
