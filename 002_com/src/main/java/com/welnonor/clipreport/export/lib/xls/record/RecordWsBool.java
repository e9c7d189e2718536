/*
 * Writes ten worksheet boolean options as one two-byte mask, which is the whole body of a record
 * of type 0x81. The constructor sets defaults and the setters change them. writeBody calls
 * calculateMask when it writes, so the mask reflects the flags as they stand at that moment.
 */
package com.welnonor.clipreport.export.lib.xls.record;

import com.welnonor.clipreport.export.lib.BinaryUtil;
import com.welnonor.clipreport.export.lib.Writer;

import java.io.IOException;

public class RecordWsBool extends Record {

	private boolean showAutoBreaks;
	private boolean dialog;
	private boolean applyStyles;
	private boolean rowSumsBelow;
	private boolean colSumsRight;
	private boolean fitToPage;
	private boolean syncHoriz;
	private boolean syncVert;
	private boolean altExprEval;
	private boolean altFormulaEntry;
	
	public RecordWsBool() {
		showAutoBreaks = true;
		dialog = false;
		applyStyles = false;
		rowSumsBelow = true;
		colSumsRight = true;
		fitToPage = false;
		syncHoriz = false;
		syncVert = false;
		altExprEval = false;
		altFormulaEntry = false;
	}
	
	@Override
	public long writeBody(Writer writer) throws IOException {
		long wrote = 0;
		// The mask can use bit 15, so it is written unsigned to keep values up to 0xFFFF.
		wrote += writer.writeUnsignedByte2(calculateMask());
		return wrote;
	}

	/**
	 * Flags sit at bits 0, 4 to 8 and 12 to 15; bits 1 to 3 and 9 to 11 are never set here. The
	 * defaults set bits 0, 6 and 7, giving 1 + 64 + 128 = 193 (0xC1), and turning on fitToPage
	 * adds 256 for 449.
	 */
	private int calculateMask(){
		int mask = 0;
		mask = BinaryUtil.setBitFlag(mask, 0, showAutoBreaks);
		mask = BinaryUtil.setBitFlag(mask, 4, dialog);
		mask = BinaryUtil.setBitFlag(mask, 5, applyStyles);
		mask = BinaryUtil.setBitFlag(mask, 6, rowSumsBelow);
		mask = BinaryUtil.setBitFlag(mask, 7, colSumsRight);
		mask = BinaryUtil.setBitFlag(mask, 8, fitToPage);
		mask = BinaryUtil.setBitFlag(mask, 12, syncHoriz);
		mask = BinaryUtil.setBitFlag(mask, 13, syncVert);
		mask = BinaryUtil.setBitFlag(mask, 14, altExprEval);
		mask = BinaryUtil.setBitFlag(mask, 15, altFormulaEntry);
		return mask;
	}
	
	@Override
	public long getSize() {
		// The size is the two-byte body plus the 4 extra bytes the other records report. A new
		// flag keeps this size only if it takes an unused bit of the mask.
		return 6;
	}

	@Override
	public int getType() {
		return 0x81;
	}

	public boolean getShowAutoBreaks() {
		return showAutoBreaks;
	}

	public void setShowAutoBreaks(boolean showAutoBreaks) {
		this.showAutoBreaks = showAutoBreaks;
	}

	public boolean getDialog() {
		return dialog;
	}

	public void setDialog(boolean dialog) {
		this.dialog = dialog;
	}

	public boolean getApplyStyles() {
		return applyStyles;
	}

	public void setApplyStyles(boolean applyStyles) {
		this.applyStyles = applyStyles;
	}

	public boolean getRowSumsBelow() {
		return rowSumsBelow;
	}

	public void setRowSumsBelow(boolean rowSumsBelow) {
		this.rowSumsBelow = rowSumsBelow;
	}

	public boolean getColSumsRight() {
		return colSumsRight;
	}

	public void setColSumsRight(boolean colSumsRight) {
		this.colSumsRight = colSumsRight;
	}

	public boolean getFitToPage() {
		return fitToPage;
	}

	public void setFitToPage(boolean fitToPage) {
		this.fitToPage = fitToPage;
	}

	public boolean getSyncHoriz() {
		return syncHoriz;
	}

	public void setSyncHoriz(boolean syncHoriz) {
		this.syncHoriz = syncHoriz;
	}

	public boolean getSyncVert() {
		return syncVert;
	}

	public void setSyncVert(boolean syncVert) {
		this.syncVert = syncVert;
	}

	public boolean getAltExprEval() {
		return altExprEval;
	}

	public void setAltExprEval(boolean altExprEval) {
		this.altExprEval = altExprEval;
	}

	public boolean getAltFormulaEntry() {
		return altFormulaEntry;
	}

	public void setAltFormulaEntry(boolean altFormulaEntry) {
		this.altFormulaEntry = altFormulaEntry;
	}

}
