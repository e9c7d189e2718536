/*
 * Holds fifteen separate protection switches and writes them out as one packed value.
 * calculateMask gives each boolean field a fixed bit index, from protObjects at index 0 to
 * protSelUnlockedCells at index 14. write emits the resulting mask with a single
 * writeUnsignedByte4 call. The setters only change fields and nothing is computed until write
 * runs, so flags can be set in any order and the object can be written more than once. getSize is
 * a constant that has to match the bytes write reports.
 */
package com.welnonor.clipreport.export.lib.xls.structs;

import com.welnonor.clipreport.export.lib.BinaryUtil;
import com.welnonor.clipreport.export.lib.Writer;

import java.io.IOException;

public class EnhancedProtection extends Struct {
	/**
	 * Every flag starts false, so a fresh instance passes false for all fifteen indexes until
	 * setters switch individual ones on.
	 */
	private boolean protObjects = false;
	private boolean protScenarios = false;
	private boolean protFormatCells = false;
	private boolean protFormatColumns = false;
	private boolean protFormatRows = false;
	private boolean protInsertColumns = false;
	private boolean protInsertRows = false;
	private boolean protInsertHyperlinks = false;
	private boolean protDeleteColumns = false;
	private boolean protDeleteRows = false;
	private boolean protSelLockedCells = false;
	private boolean protSort = false;
	private boolean protAutoFilter = false;
	private boolean protPivotTables = false;
	private boolean protSelUnlockedCells = false;
	
	/**
	 * The mask is rebuilt from the current fields on each call, so changes made through setters
	 * after an earlier write appear in the next one.
	 */
	public long write(Writer writer) throws IOException{

		long wrote = 0;
		
		wrote += writer.writeUnsignedByte4(this.calculateMask());
		
		return wrote;
	}
	
	/**
	 * Threads one running value through BinaryUtil.setBitFlag fifteen times, with indexes 0 to 14
	 * in field order. Index 15 and above are never passed. The value is held as a long to match
	 * what write hands to writeUnsignedByte4.
	 */
	private long calculateMask(){
		long mask = 0x00;
		mask = BinaryUtil.setBitFlag(mask, 0, protObjects);
		mask = BinaryUtil.setBitFlag(mask, 1, protScenarios);
		mask = BinaryUtil.setBitFlag(mask, 2, protFormatCells);
		mask = BinaryUtil.setBitFlag(mask, 3, protFormatColumns);
		mask = BinaryUtil.setBitFlag(mask, 4, protFormatRows);
		mask = BinaryUtil.setBitFlag(mask, 5, protInsertColumns);
		mask = BinaryUtil.setBitFlag(mask, 6, protInsertRows);
		mask = BinaryUtil.setBitFlag(mask, 7, protInsertHyperlinks);
		mask = BinaryUtil.setBitFlag(mask, 8, protDeleteColumns);
		mask = BinaryUtil.setBitFlag(mask, 9, protDeleteRows);
		mask = BinaryUtil.setBitFlag(mask, 10, protSelLockedCells);
		mask = BinaryUtil.setBitFlag(mask, 11, protSort);
		mask = BinaryUtil.setBitFlag(mask, 12, protAutoFilter);
		mask = BinaryUtil.setBitFlag(mask, 13, protPivotTables);
		mask = BinaryUtil.setBitFlag(mask, 14, protSelUnlockedCells);

		return mask;
	}

	/**
	 * Fixed at 4 because the packed mask is the only thing write emits. Any extra field added to
	 * write, or a change in how the mask is written, needs this number changed with it.
	 */
	public long getSize() {
		return 4;
	}

	public boolean getProtObjects() {
		return protObjects;
	}
	/**
	 * Controls index 0 of the mask.
	 */
	public void setProtObjects(boolean protObjects) {
		this.protObjects = protObjects;
	}
	public boolean getProtScenarios() {
		return protScenarios;
	}
	public void setProtScenarios(boolean protScenarios) {
		this.protScenarios = protScenarios;
	}
	public boolean getProtFormatCells() {
		return protFormatCells;
	}
	public void setProtFormatCells(boolean protFormatCells) {
		this.protFormatCells = protFormatCells;
	}
	public boolean getProtFormatColumns() {
		return protFormatColumns;
	}
	public void setProtFormatColumns(boolean protFormatColumns) {
		this.protFormatColumns = protFormatColumns;
	}
	public boolean getProtFormatRows() {
		return protFormatRows;
	}
	public void setProtFormatRows(boolean protFormatRows) {
		this.protFormatRows = protFormatRows;
	}
	public boolean getProtInsertColumns() {
		return protInsertColumns;
	}
	public void setProtInsertColumns(boolean protInsertColumns) {
		this.protInsertColumns = protInsertColumns;
	}
	public boolean getProtInsertRows() {
		return protInsertRows;
	}
	public void setProtInsertRows(boolean protInsertRows) {
		this.protInsertRows = protInsertRows;
	}
	public boolean getProtInsertHyperlinks() {
		return protInsertHyperlinks;
	}
	public void setProtInsertHyperlinks(boolean protInsertHyperlinks) {
		this.protInsertHyperlinks = protInsertHyperlinks;
	}
	public boolean getProtDeleteColumns() {
		return protDeleteColumns;
	}
	/**
	 * Controls index 8 of the mask.
	 */
	public void setProtDeleteColumns(boolean protDeleteColumns) {
		this.protDeleteColumns = protDeleteColumns;
	}
	public boolean getProtDeleteRows() {
		return protDeleteRows;
	}
	public void setProtDeleteRows(boolean protDeleteRows) {
		this.protDeleteRows = protDeleteRows;
	}
	public boolean getProtSelLockedCells() {
		return protSelLockedCells;
	}
	public void setProtSelLockedCells(boolean protSelLockedCells) {
		this.protSelLockedCells = protSelLockedCells;
	}
	public boolean getProtSort() {
		return protSort;
	}
	/**
	 * Controls index 11 of the mask.
	 */
	public void setProtSort(boolean protSort) {
		this.protSort = protSort;
	}
	public boolean getProtAutoFilter() {
		return protAutoFilter;
	}
	public void setProtAutoFilter(boolean protAutoFilter) {
		this.protAutoFilter = protAutoFilter;
	}
	public boolean getProtPivotTables() {
		return protPivotTables;
	}
	public void setProtPivotTables(boolean protPivotTables) {
		this.protPivotTables = protPivotTables;
	}
	public boolean getProtSelUnlockedCells() {
		return protSelUnlockedCells;
	}
	/**
	 * Controls index 14, the highest index calculateMask uses.
	 */
	public void setProtSelUnlockedCells(boolean protSelUnlockedCells) {
		this.protSelUnlockedCells = protSelUnlockedCells;
	}
	
	
}
