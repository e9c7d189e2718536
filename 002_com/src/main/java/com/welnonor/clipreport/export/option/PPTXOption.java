/*
 * Holds PPTX export settings as plain getter and setter pairs over the shared Option fields. Each
 * field starts at false, zero or an empty string, and every value is stored as given without
 * checks.
 */
package com.welnonor.clipreport.export.option;

public class PPTXOption extends Option {

	private boolean mergeTable = false;
	private boolean removeHyperlink = false;
	private boolean splitTextByLine = false;
	/**
	 * A float here with a default of 0, so fractional gaps are kept, unlike the int gap with a
	 * default of -8 in the HWP settings.
	 */
	private float defaultCharGap = 0;
	private int lineSpaceRate = 0;
	private boolean putCheckboxIntoCell = false;
	/**
	 * Stored exactly as passed, with no null or length check. It starts as an empty string.
	 */
	private String userPassword = "";

	public boolean isMergeTable() {
		return mergeTable;
	}

	public void setMergeTable(boolean mergeTable) {
		this.mergeTable = mergeTable;
	}

	public boolean isRemoveHyperlink() {
		return removeHyperlink;
	}

	public void setRemoveHyperlink(boolean removeHyperlink) {
		this.removeHyperlink = removeHyperlink;
	}

	public boolean isSplitTextByLine() {
		return splitTextByLine;
	}

	public void setSplitTextByLine(boolean splitTextByLine) {
		this.splitTextByLine = splitTextByLine;
	}

	public float getDefaultCharGap() {
		return defaultCharGap;
	}

	public void setDefaultCharGap(float defaultCharGap) {
		this.defaultCharGap = defaultCharGap;
	}

	public int getLineSpaceRate() {
		return lineSpaceRate;
	}

	public void setLineSpaceRate(int lineSpaceRate) {
		this.lineSpaceRate = lineSpaceRate;
	}

	public boolean isPutCheckboxIntoCell() {
		return putCheckboxIntoCell;
	}

	public void setPutCheckboxIntoCell(boolean putCheckboxIntoCell) {
		this.putCheckboxIntoCell = putCheckboxIntoCell;
	}
	
	public String getUserPassword() {
		return userPassword;
	}

	public void setUserPassword(String userPassword) {
		this.userPassword = userPassword;
	}

}
