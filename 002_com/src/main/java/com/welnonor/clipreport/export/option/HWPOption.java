/*
 * Holds the settings for an HWP export as a mutable bean on top of the shared Option fields. Most
 * members are plain getter and setter pairs over defaults set at declaration. Export method, table
 * split method and position reference each have three setters: one takes the enum, one hands a
 * name to the enum's fromString, and one maps a numeric code through a switch that ignores codes
 * it has no case for. The string overloads always assign whatever fromString returns, while the
 * int overloads may assign nothing, so the two kinds behave differently on input they do not
 * recognise.
 */
package com.welnonor.clipreport.export.option;

import com.welnonor.clipreport.common.enums.HWPExportMethod;
import com.welnonor.clipreport.common.enums.HWPPositionRelTo;
import com.welnonor.clipreport.common.enums.HWPTableSplitMethod;

public class HWPOption extends Option {
	private HWPExportMethod exportMethod = HWPExportMethod.Normal;
	private boolean fixSize = true;
	private boolean allowOverlay = true;
	/**
	 * Starts at -8 rather than zero. The value is an int and is stored without a range check.
	 */
	private int defaultCharGap = -8;
	private boolean mergeTable = false;
	private boolean setPageBottomMarginToZero = true;
	/**
	 * Rate fields such as this one, charRatio and lineSpaceRate default to 100 and accept any int,
	 * including zero or a negative value.
	 */
	private int pageBottomMarginApplicationRate = 100;
	private int charRatio = 100;
	private boolean outputLikeWord = false;
	/**
	 * Defaults to splitByCell, which is code 1 in the int setter, not code 0.
	 */
	private HWPTableSplitMethod tableSplitMethod = HWPTableSplitMethod.splitByCell;
	private boolean putCheckboxIntoCell = false;
	private boolean splitTextByLine = true;
	private int lineSpaceRate = 100;
	private HWPPositionRelTo positionRelTo = HWPPositionRelTo.paper;
	/**
	 * The three flags suffixed ListTableOnly and insertPageNumber all start false and are set
	 * independently. No setter here checks them against the chosen export method.
	 */
	private boolean splitPageOnListTableOnly = false;
	private boolean insertPageNumber = false;
	private boolean mergeAllTablesOnListTableOnly = false;
	private boolean insertLabelWithTextOnListTableOnly = false;

	public HWPExportMethod getExportMethod() {
		return exportMethod;
	}

	public void setExportMethod(HWPExportMethod exportMethod) {
		this.exportMethod = exportMethod;
	}

	/**
	 * Passes the name straight to fromString and stores its result. The outcome for an unknown or
	 * null name therefore depends on that method rather than on this class.
	 */
	public void setExportMethod(String exportMethodName) {
		this.exportMethod = HWPExportMethod.fromString(exportMethodName);
	}

	/**
	 * 0 selects Normal and 1 selects ListTableOnly. Any other code matches no case and leaves the
	 * current method unchanged.
	 */
	public void setExportMethod(int exportMethodCode) {
		switch (exportMethodCode) {

			case 0:
				this.exportMethod = HWPExportMethod.Normal;
				break;

			case 1:
				this.exportMethod = HWPExportMethod.ListTableOnly;
				break;
		}
	}

	public boolean isFixSize() {
		return fixSize;
	}

	public void setFixSize(boolean fixSize) {
		this.fixSize = fixSize;
	}

	public boolean isAllowOverlay() {
		return allowOverlay;
	}

	public void setAllowOverlay(boolean allowOverlay) {
		this.allowOverlay = allowOverlay;
	}

	public int getDefaultCharGap() {
		return defaultCharGap;
	}

	public void setDefaultCharGap(int defaultCharGap) {
		this.defaultCharGap = defaultCharGap;
	}

	public boolean isMergeTable() {
		return mergeTable;
	}

	public void setMergeTable(boolean mergeTable) {
		this.mergeTable = mergeTable;
	}

	public boolean isSetPageBottomMarginToZero() {
		return setPageBottomMarginToZero;
	}

	public void setSetPageBottomMarginToZero(boolean setPageBottomMarginToZero) {
		this.setPageBottomMarginToZero = setPageBottomMarginToZero;
	}

	public int getPageBottomMarginApplicationRate() {
		return pageBottomMarginApplicationRate;
	}

	public void setPageBottomMarginApplicationRate(int pageBottomMarginApplicationRate) {
		this.pageBottomMarginApplicationRate = pageBottomMarginApplicationRate;
	}

	public int getCharRatio() {
		return charRatio;
	}

	public void setCharRatio(int charRatio) {
		this.charRatio = charRatio;
	}

	public boolean isOutputLikeWord() {
		return outputLikeWord;
	}

	public void setOutputLikeWord(boolean outputLikeWord) {
		this.outputLikeWord = outputLikeWord;
	}

	public HWPTableSplitMethod getTableSplitMethod() {
		return tableSplitMethod;
	}

	public void setTableSplitMethod(HWPTableSplitMethod tableSplitMethod) {
		this.tableSplitMethod = tableSplitMethod;
	}

	public void setTableSplitMethod(String tableSplitMethodName) {
		this.tableSplitMethod = HWPTableSplitMethod.fromString(tableSplitMethodName);
	}

	/**
	 * Codes run 0 split, 1 splitByCell, 2 notSplit. For example, code 2 sets notSplit, while code
	 * 3 leaves the earlier value in place.
	 */
	public void setTableSplitMethod(int tableSplitMethodCode) {
		switch (tableSplitMethodCode) {

			case 0:
				this.tableSplitMethod = HWPTableSplitMethod.split;
				break;

			case 1:
				this.tableSplitMethod = HWPTableSplitMethod.splitByCell;
				break;

			case 2:
				this.tableSplitMethod = HWPTableSplitMethod.notSplit;
				break;
		}
	}

	public boolean isPutCheckboxIntoCell() {
		return putCheckboxIntoCell;
	}

	public void setPutCheckboxIntoCell(boolean putCheckboxIntoCell) {
		this.putCheckboxIntoCell = putCheckboxIntoCell;
	}

	public boolean isSplitTextByLine() {
		return splitTextByLine;
	}

	public void setSplitTextByLine(boolean splitTextByLine) {
		this.splitTextByLine = splitTextByLine;
	}

	public int getLineSpaceRate() {
		return lineSpaceRate;
	}

	public void setLineSpaceRate(int lineSpaceRate) {
		this.lineSpaceRate = lineSpaceRate;
	}

	public HWPPositionRelTo getPositionRelTo() {
		return positionRelTo;
	}

	public void setPositionRelTo(HWPPositionRelTo positionRelTo) {
		this.positionRelTo = positionRelTo;
	}

	public void setPositionRelTo(String position) {
		this.positionRelTo = HWPPositionRelTo.fromString(position);
	}

	/**
	 * 0 selects paper, which is also the default, and 1 selects paragraph. Other codes change
	 * nothing.
	 */
	public void setPositionRelTo(int position) {
		switch (position) {

			case 0:
				this.positionRelTo = HWPPositionRelTo.paper;
				break;

			case 1:
				this.positionRelTo = HWPPositionRelTo.paragraph;
				break;
		}
	}

	public boolean isSplitPageOnListTableOnly() {
		return splitPageOnListTableOnly;
	}

	public void setSplitPageOnListTableOnly(boolean splitPageOnListTableOnly) {
		this.splitPageOnListTableOnly = splitPageOnListTableOnly;
	}

	public boolean isInsertPageNumber() {
		return insertPageNumber;
	}

	public void setInsertPageNumber(boolean insertPageNumber) {
		this.insertPageNumber = insertPageNumber;
	}

	public boolean isMergeAllTablesOnListTableOnly() {
		return mergeAllTablesOnListTableOnly;
	}

	public void setMergeAllTablesOnListTableOnly(boolean mergeAllTablesOnListTableOnly) {
		this.mergeAllTablesOnListTableOnly = mergeAllTablesOnListTableOnly;
	}

	public boolean isInsertLabelWithTextOnListTableOnly() {
		return insertLabelWithTextOnListTableOnly;
	}

	public void setInsertLabelWithTextOnListTableOnly(boolean insertLabelWithTextOnListTableOnly) {
		this.insertLabelWithTextOnListTableOnly = insertLabelWithTextOnListTableOnly;
	}
}
