/*
 * Assembles one worksheet substream of an XLS workbook and writes it in one fixed order: index,
 * globals, page setup, optional header/footer and background, columns, dimensions, the buffered
 * cell table, drawing objects, window, merge-cell records, optional phonetic info, hyperlinks and
 * feature records. getSize and writeBodyRecords walk that same order, so a change to one must be
 * matched in the other; getSize also counts the inherited BOF and EOF, which writeBodyRecords does
 * not write. Before writing, setIndex derives the index record's absolute file offsets from the
 * sizes of the records ahead of the cell table and from the cell table's DBCell offsets, and
 * setDimensions copies the used row and column area. Callers fill the sheet through cell, merge,
 * page-break, margin, image and hyperlink helpers that forward into the record groups held here.
 */
package com.welnonor.clipreport.export.lib.xls;

import com.welnonor.clipreport.common.util.Rect;
import com.welnonor.clipreport.export.lib.Writer;
import com.welnonor.clipreport.export.lib.xls.record.RecordDimensions;
import com.welnonor.clipreport.export.lib.xls.record.RecordHLink;
import com.welnonor.clipreport.export.lib.xls.record.RecordHeaderFooter;
import com.welnonor.clipreport.export.lib.xls.record.RecordIndex;
import com.welnonor.clipreport.export.lib.xls.record.RecordMergeCells;
import com.welnonor.clipreport.export.lib.xls.recordgroup.RecordGroupBackground;
import com.welnonor.clipreport.export.lib.xls.recordgroup.RecordGroupBufferedCellTable;
import com.welnonor.clipreport.export.lib.xls.recordgroup.RecordGroupCell;
import com.welnonor.clipreport.export.lib.xls.recordgroup.RecordGroupColumns;
import com.welnonor.clipreport.export.lib.xls.recordgroup.RecordGroupFeat;
import com.welnonor.clipreport.export.lib.xls.recordgroup.RecordGroupGlobals;
import com.welnonor.clipreport.export.lib.xls.recordgroup.RecordGroupObjects;
import com.welnonor.clipreport.export.lib.xls.recordgroup.RecordGroupPageSetup;
import com.welnonor.clipreport.export.lib.xls.recordgroup.RecordGroupPhoneticInfo;
import com.welnonor.clipreport.export.lib.xls.recordgroup.RecordGroupWindow;
import com.welnonor.clipreport.export.lib.xls.structs.HorzBrk;
import com.welnonor.clipreport.export.lib.xls.structs.Ref8;
import com.welnonor.clipreport.export.lib.xls.structs.VertBrk;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Vector;

public class SubstreamsWorksheet extends Substreams {

	private RecordIndex index = new RecordIndex();

	private RecordGroupGlobals globals = new RecordGroupGlobals();

	private RecordGroupPageSetup pageSetup = new RecordGroupPageSetup();

	/**
	 * Optional record; getSize, writeBodyRecords and setIndex all skip it while it is null.
	 */
	private RecordHeaderFooter headerFooter = null;

	/**
	 * Optional group; like the header/footer it is skipped everywhere while null, so it adds no
	 * bytes and no offset.
	 */
	private RecordGroupBackground background = null;

	private RecordGroupColumns columns = new RecordGroupColumns();

	private RecordDimensions dimensions = new RecordDimensions();

	private RecordGroupBufferedCellTable bufferedCellTable = new RecordGroupBufferedCellTable();

	private RecordGroupObjects objects;

	private RecordGroupWindow window;

	/**
	 * Merged ranges are spread over several records, and setCellMerge fills each one with up to
	 * 1026 ranges before starting the next.
	 */
	private java.util.ArrayList<RecordMergeCells> mergeCellsList;

	/**
	 * Optional group, counted and written only when it is not null.
	 */
	private RecordGroupPhoneticInfo phoneticInfo;

	private java.util.ArrayList<RecordHLink> hlinkList;

	private java.util.ArrayList<RecordGroupFeat> featList;

	/**
	 * The drawing helper goes only to the objects group. setBOF runs last, so the inherited BOF
	 * record has its fixed worksheet values before any size is computed.
	 */
	public SubstreamsWorksheet(ODrawUtil drawUtil) {
		super();

		this.objects = new RecordGroupObjects(drawUtil);
		this.window = new RecordGroupWindow();
		this.mergeCellsList = new java.util.ArrayList<RecordMergeCells>();
		this.phoneticInfo = null;
		this.hlinkList = new java.util.ArrayList<RecordHLink>();
		this.featList = new java.util.ArrayList<RecordGroupFeat>();

		this.setBOF();
	}

	/**
	 * Sums every record from BOF to EOF. setIndex runs first because the index record's size
	 * depends on how many DBCell entries it holds.
	 */
	@Override
	public long getSize() {
		long size = 0;
		size += this.getBOF().getSize();

		this.setIndex();
		size += this.getIndex().getSize();

		size += this.getGlobals().getSize();

		size += this.getPageSetup().getSize();

		if (this.getHeaderFooter() != null)
			size += this.getHeaderFooter().getSize();
		if (this.getBackground() != null)
			size += this.getBackground().getSize();

		size += this.getColumns().getSize();

		size += this.getDimensions().getSize();

		size += this.getBufferedCellTable().getSize();

		size += this.getObjects().getSize();

		size += this.getWindow().getSize();

		size += this.getSizeMergeCellsList();

		if (this.getPhoneticInfo() != null)
			size += this.getPhoneticInfo().getSize();

		size += this.getSizeHLinkList();

		size += this.getSizeFeatList();

		size += this.getEOF().getSize();

		return size;
	}

	/**
	 * Total size of all merge-cell records, or 0 when there are none.
	 */
	private long getSizeMergeCellsList() {
		long size = 0;
		for (RecordMergeCells rec : this.mergeCellsList) {
			size += rec.getSize();
		}
		return size;
	}

	private long getSizeHLinkList() {
		long size = 0;
		for (RecordHLink rec : this.hlinkList) {
			size += rec.getSize();
		}
		return size;
	}

	private long getSizeFeatList() {
		long size = 0;
		for (RecordGroupFeat rec : this.featList) {
			size += rec.getSize();
		}
		return size;
	}

	/**
	 * Writes everything between BOF and EOF, in the order getSize counts, and returns the sum of
	 * the byte counts each write reports. The index is rebuilt first so its offsets match the
	 * current sizes of the records before the cell table. setDimensions runs just before the
	 * dimensions record, so that record holds the latest used area.
	 */
	@Override
	public long writeBodyRecords(Writer writer) throws IOException {
		int size = 0;

		this.setIndex();
		size += this.getIndex().write(writer);

		size += this.getGlobals().write(writer);

		size += this.getPageSetup().write(writer);

		if (this.getHeaderFooter() != null)
			size += this.getHeaderFooter().write(writer);
		if (this.getBackground() != null)
			size += this.getBackground().write(writer);

		size += this.getColumns().write(writer);

		this.setDimensions();
		size += this.getDimensions().write(writer);

		size += this.getBufferedCellTable().write(writer);

		size += this.getObjects().write(writer);

		size += this.getWindow().write(writer);

		size += this.writeMergeCellsList(writer);

		if (this.getPhoneticInfo() != null)
			size += this.getPhoneticInfo().write(writer);

		size += this.writeHLinkList(writer);

		size += this.writeFeatList(writer);

		return size;
	}

	/**
	 * Writes the merge-cell records in insertion order; the hyperlink and feature writers below do
	 * the same for their lists.
	 */
	private long writeMergeCellsList(Writer writer) throws IOException {
		long ret = 0;
		for (RecordMergeCells rec : this.mergeCellsList) {
			ret += rec.write(writer);
		}
		return ret;
	}

	private long writeHLinkList(Writer writer) throws IOException {
		long ret = 0;
		for (RecordHLink rec : this.hlinkList) {
			ret += rec.write(writer);
		}
		return ret;
	}

	private long writeFeatList(Writer writer) throws IOException {
		long ret = 0;
		for (RecordGroupFeat rec : this.featList) {
			ret += rec.write(writer);
		}
		return ret;
	}

	/**
	 * @return the index
	 */
	public RecordIndex getIndex() {
		return index;
	}

	/**
	 * @return the globals
	 */
	public RecordGroupGlobals getGlobals() {
		return globals;
	}

	/**
	 * @return the pageSetup
	 */
	public RecordGroupPageSetup getPageSetup() {
		return pageSetup;
	}

	/**
	 * @return the headerFooter
	 */
	public RecordHeaderFooter getHeaderFooter() {
		return headerFooter;
	}

	/**
	 * @return the background
	 */
	public RecordGroupBackground getBackground() {
		return background;
	}

	/**
	 * @return the columns
	 */
	public RecordGroupColumns getColumns() {
		return columns;
	}

	/**
	 * @return the dimensions
	 */
	public RecordDimensions getDimensions() {
		return dimensions;
	}

	/**
	 * @return the bufferedCellTable
	 */
	protected RecordGroupBufferedCellTable getBufferedCellTable() {
		return bufferedCellTable;
	}

	/**
	 * @return the objects
	 */
	public RecordGroupObjects getObjects() {
		return objects;
	}

	/**
	 * @return the window
	 */
	public RecordGroupWindow getWindow() {
		return window;
	}

	public int getMergeCellsCount() {
		return this.mergeCellsList.size();
	}

	public RecordMergeCells getMergeCells(int i) {
		return mergeCellsList.get(i);
	}

	/**
	 * Returns the new empty record so ranges can be added to it. setCellMerge calls this when no
	 * record exists yet or the last one is full.
	 */
	public RecordMergeCells addNewMergeCells() {
		RecordMergeCells mergeCells = new RecordMergeCells();
		this.mergeCellsList.add(mergeCells);
		return mergeCells;
	}

	/**
	 * Drops every merge record; the next setCellMerge then starts a fresh one.
	 */
	public void deleteAllMergeCells() {
		this.mergeCellsList.clear();
	}

	/**
	 * @return the phoneticInfo
	 */
	public RecordGroupPhoneticInfo getPhoneticInfo() {
		return phoneticInfo;
	}

	public int getFeatCount() {
		return this.featList.size();
	}

	public RecordGroupFeat getFeat(int i) {
		return this.featList.get(i);
	}

	/**
	 * Appends an empty feature group and returns it for the caller to fill; it is written after
	 * the hyperlinks.
	 */
	public RecordGroupFeat addNewFeat() {
		RecordGroupFeat rec = new RecordGroupFeat();
		this.featList.add(rec);
		return rec;
	}

	public void deleteAllFeat() {
		this.featList.clear();
	}

	/**
	 * Row heights live in the buffered cell table, while column widths below go to the columns
	 * group.
	 */
	public void setRowHeight(int rowIndex, int height) {
		this.getBufferedCellTable().setRowHeight(rowIndex, height);
	}

	public void setColWidth(int colIndex, int width) {
		this.getColumns().setColumnWidth(colIndex, width);
	}

	/**
	 * Cells are looked up or created by the buffered cell table, not stored in this class.
	 */
	public RecordGroupCell getCell(int row, int col) {
		return this.getBufferedCellTable().getCell(row, col);
	}

	/**
	 * Appends one merged range, reusing the last merge-cell record while it holds fewer than 1026
	 * ranges. For example, if one record already holds 1026 ranges, the call creates a second
	 * record and stores the range there; with no records yet, the first call creates one.
	 */
	public void setCellMerge(int leftCol, int topRow, int rightCol, int bottomRow) {
		RecordMergeCells mergeCells = null;

		int mergeCount = this.getMergeCellsCount();
		if (mergeCount > 0) {
			mergeCells = this.getMergeCells(mergeCount - 1);
			// a full record starts a new one
			if (mergeCells.getItemCount_rgref() >= 1026)
				mergeCells = null;
		}
		if (mergeCells == null)
			mergeCells = this.addNewMergeCells();

		// The arguments arrive in left, top, right, bottom order and are stored in the Ref8 as
		// first and last column and first and last row.
		Ref8 itemRef = mergeCells.addNewItem_rgref();
		itemRef.setColFirst(leftCol);
		itemRef.setRowFirst(topRow);
		itemRef.setColLast(rightCol);
		itemRef.setRowLast(bottomRow);
	}

	/**
	 * Appends an entry to the globals' horizontal break list. Nothing is checked, so repeating a
	 * row adds a duplicate entry.
	 */
	public void addHorizontalPageBreak(int row, int colStart, int colEnd) {
		HorzBrk brk = this.getGlobals().getHorizontalPageBreaks().addNewItemRgbrk();
		brk.setRow(row);
		brk.setColStart(colStart);
		brk.setColEnd(colEnd);

	}

	/**
	 * Same as the horizontal case, but on the vertical break list; roeEnd is stored as the break's
	 * row end.
	 */
	public void addVerticalPageBreak(int col, int rowStart, int roeEnd) {
		VertBrk brk = this.getGlobals().getVerticalPageBreaks().addNewItemrgbrk();
		brk.setCol(col);
		brk.setRowStart(rowStart);
		brk.setRowEnd(roeEnd);
	}

	/**
	 * Each margin is divided by 254 before it is stored, so 254 becomes 1.0 and 127 becomes 0.5. A
	 * margin whose record in the page setup is null is left alone, not created.
	 */
	public void setPageMargin(long left, long top, long right, long bottom) {
		double cnvt = 254;
		if (this.getPageSetup().getLeftMargin() != null) {
			this.getPageSetup().getLeftMargin().setNum((double) left / cnvt);
		}
		if (this.getPageSetup().getTopMargin() != null) {
			this.getPageSetup().getTopMargin().setNum((double) top / cnvt);
		}
		if (this.getPageSetup().getRightMargin() != null) {
			this.getPageSetup().getRightMargin().setNum((double) right / cnvt);
		}
		if (this.getPageSetup().getBottomMargin() != null) {
			this.getPageSetup().getBottomMargin().setNum((double) bottom / cnvt);
		}
	}

	/**
	 * Fills the index record with row bounds from the cell table's used area, ibXF, and one entry
	 * per DBCell record. Every offset is getStartFileIndex plus bytes from the start of this
	 * substream, so that start value should already hold this substream's position.
	 */
	public void setIndex() {
		Rect rowColArea = this.getBufferedCellTable().getRowColArea();
		this.getIndex().setRwMic(rowColArea.getTop());
		this.getIndex().setRwMac(rowColArea.getBottom());

		int curOffset = 0;
		curOffset += this.getBOF().getSize();

		// first pass only fills the entries so the index size is known
		this.getIndex().deleteAllItergibRw();
		this.initIndex(0);
		curOffset += this.getIndex().getSize();

		// Adds the records that lie between the index and the columns group, in the order
		// writeBodyRecords uses; ibXF then points just past them.
		curOffset += this.getGlobals().getSize();
		curOffset += this.getPageSetup().getSize();
		if (this.getHeaderFooter() != null)
			curOffset += this.getHeaderFooter().getSize();
		if (this.getBackground() != null)
			curOffset += this.getBackground().getSize();

		this.getIndex().setIbXF(this.getStartFileIndex() + curOffset);

		// After columns and dimensions the cell table begins, so curOffset becomes its start.
		// Example: BOF 20, index 40, globals 100, page setup 60, columns 30 and dimensions 18
		// bytes give 268, and a DBCell 500 bytes into the table is stored as the start index plus
		// 768.
		curOffset += this.getColumns().getSize();
		curOffset += this.getDimensions().getSize();

		// Clearing again keeps the list from holding the entries of both passes; they are rebuilt
		// with the real base.
		this.getIndex().deleteAllItergibRw();
		this.initIndex(curOffset);

	}

	/**
	 * Adds one entry per DBCell offset from the cell table, each shifted by the start file index
	 * and curOffset. An empty offset list leaves the index with no entries. Only appends, so
	 * callers clear the entries first.
	 */
	public void initIndex(int curOffset) {
		Vector<Long> listDBCell = this.getBufferedCellTable().getFileOffsetListDBCell();

		int count = listDBCell.size();
		for (int i = 0; i < count; i++) {
			Long itemValue = listDBCell.get(i);
			this.getIndex().addItergibRw(this.getStartFileIndex() + curOffset + itemValue);
		}

	}

	/**
	 * Copies the used area into the dimensions record. Only the column end is stored one past the
	 * last used column: columns 0 to 4 give colMic 0 and colMac 5, while rwMac takes getBottom
	 * unchanged.
	 */
	public void setDimensions() {
		Rect rowColArea = this.getBufferedCellTable().getRowColArea();
		this.getDimensions().setRwMic(rowColArea.getTop());
		this.getDimensions().setRwMac(rowColArea.getBottom());
		this.getDimensions().setColMic(rowColArea.getLeft());
		this.getDimensions().setColMac(rowColArea.getRight() + 1);
	}

	/**
	 * Forwards to the cell table with lastItem unchanged; the DBCell offsets that initIndex reads
	 * come from that same table.
	 */
	public void saveCellTableToTempFile(boolean lastItem) throws IOException {
		this.getBufferedCellTable().saveRowCellDBCellsToTempFile(lastItem);

	}

	/**
	 * Each call adds one shape to the sheet's drawing and one picture object to the objects group,
	 * so both grow together.
	 */
	public void addImageSP(int x1, int y1, int x2, int y2, int jpegImageId) {
		this.getObjects().getMSODrawing().getMSODrawing().addImageSP(x1, y1, x2, y2, jpegImageId);
		this.getObjects().addPictureObj();
	}

	public void addHyperlink(int colStart, int rowStart, int colEnd, int rowEnd, String display, String url) {
		RecordHLink rec = new RecordHLink();
		rec.setPosition(colStart, rowStart, colEnd, rowEnd);
		rec.setDisplayText(display);
		rec.setURL(url);
		this.hlinkList.add(rec);
	}

	/**
	 * This and the three getters below read the drawing's group id and shape statistics through
	 * the objects group's nested drawing record.
	 */
	public long getDGID() {
		return this.getObjects().getMSODrawing().getMSODrawing().getDGID();
	}

	public int getSPCount() {
		return this.getObjects().getMSODrawing().getMSODrawing().getSPCount();
	}

	public long getSPMinID() {
		return this.getObjects().getMSODrawing().getMSODrawing().getSPMinID();
	}

	public long getSPMaxID() {
		return this.getObjects().getMSODrawing().getMSODrawing().getSPMaxID();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.welnonor.clipreport.export.lib.xls.Substreams#setBOF()
	 */
	@Override
	public void setBOF() {
		this.getBOF().setVers(0x0600);
		this.getBOF().setDt(0x0010);
		this.getBOF().setRupBuild(14420);
		this.getBOF().setRupYear(1997);
		this.getBOF().setWin(true);
		this.getBOF().setRisc(false);
		this.getBOF().setBeta(false);
		this.getBOF().setWinAny(true);
		this.getBOF().setMacAny(false);
		this.getBOF().setBetaAny(false);
		this.getBOF().setRiscAny(false);
		this.getBOF().setOom(false);
		this.getBOF().setGlJmp(false);
		this.getBOF().setFontLimit(false);
		this.getBOF().setVerXLHigh((short) 0x0007);
		this.getBOF().setVerLowestBiff((short) 0x0006);
		this.getBOF().setVerLastXLSaved((short) 0x0007);
	}
}
