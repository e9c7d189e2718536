/*
 * Holds one worksheet cell as a single record whose concrete class must match cellType:
 * RecordBlank, RecordRK, RecordNumber or RecordLabelSst. The write and getSize methods send
 * everything to that record. setCellType swaps in a fresh record of the new class, carrying over
 * its row, column and XF index. The index getters and setters pick a cast by cellType, so the two
 * fields have to stay in step.
 */
package com.welnonor.clipreport.export.lib.xls.recordgroup;

import com.welnonor.clipreport.export.lib.Writer;
import com.welnonor.clipreport.export.lib.xls.basetypes.CellType;
import com.welnonor.clipreport.export.lib.xls.record.Record;
import com.welnonor.clipreport.export.lib.xls.record.RecordBlank;
import com.welnonor.clipreport.export.lib.xls.record.RecordLabelSst;
import com.welnonor.clipreport.export.lib.xls.record.RecordNumber;
import com.welnonor.clipreport.export.lib.xls.record.RecordRK;

import java.io.IOException;

/**
 * 셀 레코드 그룹을 정의한다.
 */
public class RecordGroupCell extends RecordGroup {
	private CellType cellType = CellType.Blank;		// 셀 타입
	/**
	 * A new group starts as a blank cell, which agrees with the Blank type on the field above.
	 */
	private Record cellRecord = new RecordBlank();	// 셀 레코드
																			
	/**
	 * {@inheritDoc}
	 */
	@Override
	public long write(Writer writer) throws IOException  {
		long ret = 0;
		// The group's output is exactly one record, so write and getSize always report the same
		// record.
		ret += cellRecord.write(writer);
		return ret;
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public long getSize() {
		long ret = 0;
		ret += cellRecord.getSize();
		return ret;
	}

	/**
	 * GET : 셀 타입
	 */
	public CellType getCellType() {
		return cellType;
	}
	
	/**
	 * SET : 셀 타입
	 */
	public void setCellType(CellType nCellType) {
		// Returning on an unchanged type keeps the current record and its value data. Without this
		// check, a new empty record of the same class would replace it.
		if (this.cellType == nCellType) return;
		// These zeros are carried over only if the old type matches none of the cases below.
		int rowNumber = 0;
		int colNumber = 0;
		int xfNumber = 0;
		
		// Position and format are read from the old record before it is discarded, because the new
		// record starts empty.
		switch (this.cellType) {
		case Blank:
			rowNumber = ((RecordBlank)this.cellRecord).getCell().getRW();
			colNumber = ((RecordBlank)this.cellRecord).getCell().getCol();
			xfNumber = ((RecordBlank)this.cellRecord).getCell().getIXFE().getIXFE();
			break;
		// RK stores row and column directly on the record and keeps the XF index inside its RKREC
		// part. The other types keep all three inside getCell().
		case RK:
			rowNumber = ((RecordRK)this.cellRecord).getRW();
			colNumber = ((RecordRK)this.cellRecord).getCol();
			xfNumber = ((RecordRK)this.cellRecord).getRKREC().getXfe();
			break;
		case Number:
			rowNumber = ((RecordNumber)this.cellRecord).getCell().getRW();
			colNumber = ((RecordNumber)this.cellRecord).getCell().getCol();
			xfNumber = ((RecordNumber)this.cellRecord).getCell().getIXFE().getIXFE();
			break;
		case LabelSst:
			rowNumber = ((RecordLabelSst) this.cellRecord).getCell().getRW();
			colNumber = ((RecordLabelSst) this.cellRecord).getCell().getCol();
			xfNumber = ((RecordLabelSst) this.cellRecord).getCell().getIXFE().getIXFE();
			break;
		default:
			break;
		}
		
		// The type is stored first so the second switch picks the record class for the new type.
		this.cellType = nCellType;
		switch (this.cellType) {
		case Blank:
			// Only row, column and XF index move to the new record; value fields keep whatever the
			// constructor sets. For example, a Blank at row 3, column 5, XF 15 turned into Number
			// becomes a RecordNumber at row 3, column 5, XF 15.
			cellRecord = new RecordBlank();
			((RecordBlank)this.cellRecord).getCell().setRW(rowNumber);
			((RecordBlank)this.cellRecord).getCell().setCol(colNumber);
			((RecordBlank)this.cellRecord).getCell().getIXFE().setIXFE(xfNumber);
			break;
		case RK:
			cellRecord = new RecordRK();
			((RecordRK)this.cellRecord).setRW(rowNumber);
			((RecordRK)this.cellRecord).setCol(colNumber);
			((RecordRK)this.cellRecord).getRKREC().setXfe(xfNumber);
			break;
		case Number:
			cellRecord = new RecordNumber();
			((RecordNumber)this.cellRecord).getCell().setRW(rowNumber);
			((RecordNumber)this.cellRecord).getCell().setCol(colNumber);
			((RecordNumber)this.cellRecord).getCell().getIXFE().setIXFE(xfNumber);
			break;
		case LabelSst:
			cellRecord = new RecordLabelSst();
			((RecordLabelSst)this.cellRecord).getCell().setRW(rowNumber);
			((RecordLabelSst)this.cellRecord).getCell().setCol(colNumber);
			((RecordLabelSst)this.cellRecord).getCell().getIXFE().setIXFE(xfNumber);
			break;
		}

	}
	
	
	/**
	 * GET (Blank) : 셀 레코드
	 */
	public RecordBlank getBlank() {
		// The cast succeeds only while the held record is a RecordBlank, as after
		// setCellType(CellType.Blank); otherwise Java throws ClassCastException.
		return (RecordBlank)cellRecord;		
	}
	
	/**
	 * GET (RK) : 셀 레코드
	 */
	public RecordRK getRK() {
		return (RecordRK)cellRecord;		
	}	

	/**
	 * GET (Number) : 셀 레코드
	 */
	public RecordNumber getNumber() {
		return (RecordNumber)cellRecord;		
	}	

	/**
	 * GET (LabelSST) : 셀 레코드
	 */
	public RecordLabelSst getLabelSst() {
		return (RecordLabelSst)cellRecord;		
	}	
	
	/**
	 * GET : RowIndex
	 */
	public int getRowIndex() {
		// A type with no case below yields 0 here, as it does in getColIndex and getXFIndex.
		int ret = 0;
		switch (cellType) {
		case Blank:
			ret = ((RecordBlank)cellRecord).getCell().getRW();
			break;
		case RK:
			ret = ((RecordRK)cellRecord).getRW();
			break;
		case Number:
			ret = ((RecordNumber)cellRecord).getCell().getRW();
			break;
		case LabelSst:
			ret = ((RecordLabelSst)cellRecord).getCell().getRW();
			break;
		default:
			break;
		}
		return ret;
	}

	/**
	 * GET : ColIndex
	 */
	public int getColIndex() {
		int ret = 0;
		switch (cellType) {
		case Blank:
			ret = ((RecordBlank)cellRecord).getCell().getCol();
			break;
		case RK:
			ret = ((RecordRK)cellRecord).getCol();
			break;
		case Number:
			ret = ((RecordNumber)cellRecord).getCell().getCol();
			break;
		case LabelSst:
			ret = ((RecordLabelSst)cellRecord).getCell().getCol();
			break;
		default:
			break;
		}
		return ret;
	}
	
	/**
	 * GET : XFIndex
	 */
	public int getXFIndex() {
		int ret = 0;
		switch (cellType) {
		case Blank:
			ret = ((RecordBlank)cellRecord).getCell().getIXFE().getIXFE();
			break;
		case RK:
			ret = ((RecordRK)cellRecord).getRKREC().getXfe();
			break;
		case Number:
			ret = ((RecordNumber)cellRecord).getCell().getIXFE().getIXFE();
			break;
		case LabelSst:
			ret = ((RecordLabelSst)cellRecord).getCell().getIXFE().getIXFE();
			break;
		default:
			break;
		}
		return ret;
	}
	
	/**
	 * SET : RowIndex
	 */
	public void setRowIndex(int nRowIndex) {
		// For a type with no case, the call changes nothing. The same holds for setColIndex and
		// setXFIndex.
		switch (cellType) {
		case Blank:
			((RecordBlank)cellRecord).getCell().setRW(nRowIndex);
			break;
		case RK:
			((RecordRK)cellRecord).setRW(nRowIndex);
			break;
		case Number:
			((RecordNumber)cellRecord).getCell().setRW(nRowIndex);
			break;
		case LabelSst:
			((RecordLabelSst)cellRecord).getCell().setRW(nRowIndex);
			break;
		default:
			break;
		}
	}

	/**
	 * SET : ColIndex
	 */
	public void setColIndex(int nColIndex) {
		switch (cellType) {
		case Blank:
			((RecordBlank)cellRecord).getCell().setCol(nColIndex);
			break;
		case RK:
			((RecordRK)cellRecord).setCol(nColIndex);
			break;
		case Number:
			((RecordNumber)cellRecord).getCell().setCol(nColIndex);
			break;
		case LabelSst:
			((RecordLabelSst)cellRecord).getCell().setCol(nColIndex);
			break;
		default:
			break;
		}
	}

	/**
	 * SET : XFIndex
	 */
	public void setXFIndex(int nXFIndex) {
		switch (cellType) {
		case Blank:
			((RecordBlank)cellRecord).getCell().getIXFE().setIXFE(nXFIndex);
			break;
		case RK:
			((RecordRK)cellRecord).getRKREC().setXfe(nXFIndex);
			break;
		case Number:
			((RecordNumber)cellRecord).getCell().getIXFE().setIXFE(nXFIndex);
			break;
		case LabelSst:
			((RecordLabelSst)cellRecord).getCell().getIXFE().setIXFE(nXFIndex);
			break;
		default:
			break;
		}
	}

	/**
	 * GET : 셀 레코드 인스턴스를 반환한다
	 */
	public Record getCellRecord() {
		return cellRecord;
	}
	
	/**
	 * SET : 셀 레코드를 설정한다
	 */
	public void setCellRecord(Record record) {
		// The record replaces the held one without touching cellType, so it should be of the class
		// that cellType names. The index accessors cast by that type.
		this.cellRecord = record;
	}
}
