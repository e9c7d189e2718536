/*
 * Holds the settings for an HWP export as mutable fields on top of Option: the constructor sets
 * every default, and most accessors read or replace a single value. The export method, table split
 * method and anchor position can each be set from an enum, from a string passed to that enum's
 * fromString, or from an integer code; unknown integer codes leave the value unchanged. Two
 * boolean flags use a pair of overloaded methods both named with an is-prefix, one taking a
 * boolean to store and one returning it. Rates and gaps are stored as given, without range checks.
 */
package com.welnonor.clipreport.export.option;

import com.welnonor.clipreport.common.enums.HWPExportMethod;
import com.welnonor.clipreport.common.enums.HWPPositionRelTo;
import com.welnonor.clipreport.common.enums.HWPTableSplitMethod;

public class HWPOption extends Option{
	private HWPExportMethod exportMethod;
	private boolean fixSize;
	private boolean allowOverlay;
	/**
	 * Starts at -8, the only negative default; setDefaultCharGap stores any int as passed.
	 */
	private int defaultCharGap;
	private boolean mergeTable;

	private boolean setPageBottomMarginToZero;
	/**
	 * A whole-number rate that defaults to 100, like charRatio and lineSpaceRate. No bounds are
	 * enforced, so 0 or values above 100 pass through unchanged.
	 */
	private int pageBottomMarginApplicationRate;
	private int charRatio;
	private boolean outputLikeWord;
	private HWPTableSplitMethod tableSplitMethod;
	private boolean putCheckboxIntoCell;
	private boolean splitTextByLine;
	private int lineSpaceRate;
	private HWPPositionRelTo positionRelTo;
	
	/**
	 * These four flags all start false and are stored independently of exportMethod; setting one
	 * does not change the export method or the other flags.
	 */
	private boolean splitPageOnListTableOnly;
	private boolean insertPageNumber;
	private boolean mergeAllTablesOnListTableOnly;
	private boolean insertLabelWithTextOnListTableOnly;
	
	private boolean isTransparentMode;
	
	private boolean isPageSkipDefault;
	
	/**
	 * Acts as the setter despite its is-prefix: this boolean overload stores the value, and the
	 * no-argument overload below reads the same field, which the constructor defaults to true.
	 */
	public void isPageSkipDefault(boolean isDefaultPageSkip) {
		isPageSkipDefault = isDefaultPageSkip;
	}
	public boolean isPageSkipDefault() {
		return isPageSkipDefault;
	}
	
	/**
	 * Same setter-by-overload pattern as isPageSkipDefault; here the field starts false.
	 */
	public void isTransparentMode(boolean isTransparentMode) {
		this.isTransparentMode = isTransparentMode;
	}
	public boolean isTransparentMode() {
		return isTransparentMode;
	}
	
	public HWPOption() {
		exportMethod = HWPExportMethod.Normal;
		fixSize = true;
		allowOverlay = true;
		defaultCharGap = -8;
		mergeTable = false;
		setPageBottomMarginToZero = true;
		pageBottomMarginApplicationRate = 100;
		charRatio = 100;
		outputLikeWord = false;
		tableSplitMethod = HWPTableSplitMethod.splitByCell;
		putCheckboxIntoCell = false;
		splitTextByLine = true;
		lineSpaceRate = 100;
		positionRelTo = HWPPositionRelTo.PAPER;
		splitPageOnListTableOnly = false;
		insertPageNumber = false;
		mergeAllTablesOnListTableOnly = false;
		insertLabelWithTextOnListTableOnly = false;
		isTransparentMode = false;
		isPageSkipDefault = true;
	}
	public HWPExportMethod getExportMethod() {
		return exportMethod;
	}
	public void setExportMethod(HWPExportMethod exportMethod) {
		this.exportMethod = exportMethod;
	}
	/**
	 * Conversion is delegated to HWPExportMethod.fromString, so how unknown or null text is
	 * handled depends on that method rather than on this class.
	 */
	public void setExportMethod(String exportMethod) {
		this.exportMethod = HWPExportMethod.fromString(exportMethod);
	}
	/**
	 * Code 0 selects Normal and code 1 selects ListTableOnly; any other int falls through the
	 * switch and keeps the previous method.
	 */
	public void setExportMethod(int value) {
		switch (value) {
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
	public void setPageBottomMarginApplicationRate(
			int pageBottomMarginApplicationRate) {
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
	public void setTableSplitMethod(String tableSplitMethod) {
		this.tableSplitMethod = HWPTableSplitMethod.fromString(tableSplitMethod);
	}
	/**
	 * The integer codes do not start at the default. Code 1, not 0, gives splitByCell, which is
	 * the value the constructor picks, so setTableSplitMethod(0) switches to split. Values outside
	 * 0 to 2 change nothing.
	 */
	public void setTableSplitMethod(int value) {
		switch (value) {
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
	public void setPositionRelTo(String positionRelTo) {
		this.positionRelTo = HWPPositionRelTo.fromString(positionRelTo);
	}
	/**
	 * Code 0 maps to PAPER, the constructor default, and code 1 maps to PARAGRAPH; any other code
	 * keeps the current anchor.
	 */
	public void setPositionRelTo(int value) {
		switch (value) {
		case 0:
			this.positionRelTo = HWPPositionRelTo.PAPER;
			break;
		case 1:
			this.positionRelTo = HWPPositionRelTo.PARAGRAPH;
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
	public void setMergeAllTablesOnListTableOnly(
			boolean mergeAllTablesOnListTableOnly) {
		this.mergeAllTablesOnListTableOnly = mergeAllTablesOnListTableOnly;
	}
	public boolean isInsertLabelWithTextOnListTableOnly() {
		return insertLabelWithTextOnListTableOnly;
	}
	public void setInsertLabelWithTextOnListTableOnly(
			boolean insertLabelWithTextOnListTableOnly) {
		this.insertLabelWithTextOnListTableOnly = insertLabelWithTextOnListTableOnly;
	}


}
