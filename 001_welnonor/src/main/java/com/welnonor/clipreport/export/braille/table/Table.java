/*
 * Converts a table or crosstab control into braille table bytes. A table whose braille type is 0
 * is not exported as a table: its cells of braille type -2 become free-standing LabelCells and
 * every other tag stays unset. Any other table, and any crosstab, gets several parts. These are a
 * header with its page rectangle, an optional title, captions and braille command, a table
 * attribute with type, row, column, repeat-header and cell counts, and one CellAttribute-tagged
 * LabelCell per normal cell. buildBytes writes the parts that are set, in a fixed order, followed
 * by the cells.
 */
package com.welnonor.clipreport.export.braille.table;

import com.welnonor.clipreport.common.util.Rect;
import com.welnonor.clipreport.document.control.BrailleTableControl;
import com.welnonor.clipreport.document.control.BrailleTableControlIF;
import com.welnonor.clipreport.document.control.DocumentControl;
import com.welnonor.clipreport.document.control.DocumentControlBase;
import com.welnonor.clipreport.document.control.crosstab.DocumentCrosstab;
import com.welnonor.clipreport.document.control.crosstab.DocumentCrosstabCellNormal;
import com.welnonor.clipreport.document.control.crosstab.DocumentCrosstabMatrix;
import com.welnonor.clipreport.document.control.table.DocumentTable;
import com.welnonor.clipreport.document.control.table.DocumentTableCellNormal;
import com.welnonor.clipreport.document.control.table.DocumentTableRow;
import com.welnonor.clipreport.export.braille.BrailleControlObject;
import com.welnonor.clipreport.export.braille.BrailleObject;
import com.welnonor.clipreport.export.braille.BrailleTag;
import com.welnonor.clipreport.export.braille.common.BrailleCommand;
import com.welnonor.clipreport.export.braille.labelcell.LabelCell;
import com.welnonor.server.common.exception.ClipServerException;
import com.welnonor.server.common.exception.ClipServerResult;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

/**
 * 표와 크로스탭을 점자 표 데이터로 만드는 클래스
 */

public class Table implements BrailleObject, BrailleControlObject {

	private TableHeader th;
	private TableTitle tt;
	private TableTopCaption tm;
	private TableBottomCaption tn;
	private TableAttribute tb;
	private BrailleCommand bc;

	private ArrayList<LabelCell> cellList = new ArrayList<LabelCell>();

	public Table(DocumentControl control) throws Exception {

		// Crosstabs always take the buildTable branch, since the braille-type check only applies
		// to DocumentTable.
		if (control instanceof DocumentTable && ((DocumentTable) control).getBrailleTableControl().getBrailleType() == 0) {
			nonBrailleTableConverToLabel((DocumentTable) control);
		} else {
			buildTable(control);
		}
	}

	/**
	 * Each step fills its own field, so the order here does not decide output order; buildBytes
	 * does.
	 */
	private void buildTable(DocumentControl control) throws Exception {
		BrailleTableControlIF btcIf = (BrailleTableControlIF) control;
		BrailleTableControl btc = btcIf.getBrailleTableControl();
		buildTableHeaderFromDoc(control);
		buildTableTitleFormDoc(btc);
		buildTableTopCaption(btc);
		buildTableBottomCaption(btc);
		buildTableAttribute(control);
		buildCellAttribute(control);
		buildBrailleCommand(btc);
	}

	private void nonBrailleTableConverToLabel(DocumentTable control) throws Exception {
		for (int i = 0; i < control.getRowCount(); i++) {
			// Column count is read per row, so rows of different length are each walked fully.
			for (int j = 0; j < control.getTableRow(i).getColumnCount(); j++) {
				insertNonBrailleTableCell(control, control.getTableRow(i).getTableCell(j));
			}
		}
		// Runs after every cell, so IGNORE_DATA (Page drops the table) only when no cell was added.
		if (cellList.size() == 0)
			throw new ClipServerException(ClipServerResult.IGNORE_DATA);
	}

	private void insertNonBrailleTableCell(DocumentTable control, DocumentControlBase cell) throws Exception {
		if (cell instanceof DocumentTableCellNormal) {
			int braillType = ((DocumentTableCellNormal) cell).getBrailleControl().getBrailleType();
			// Only braille type -2 cells are kept; cells of any other type are dropped without
			// error, which can leave cellList empty and trigger IGNORE_DATA.
			switch (braillType) {
			case -2:
				// This LabelCell is positioned from the cell's own rectangle with a LabelHeader.
				cellList.add(new LabelCell(cell, control));
				break;
			}
		}
	}

	private void buildTableHeaderFromDoc(DocumentControl control) {
		TableHeader th = (TableHeader) BrailleTag.TABLE_HEADER.getObject();
		Rect rect = control.getRectInPage();
		// Width and height come from Rect's own getters on the control's page rectangle.
		th.setPosition(rect.left, rect.top, rect.getWidth(), rect.getHeight());
		this.th = th;
	}

	private void buildTableTitleFormDoc(BrailleTableControl btc) {
		TableTitle tt = (TableTitle) BrailleTag.TABLE_TITLE.getObject();
		tt.setTitle(btc.getBrailleTableTitle());
		// An empty title leaves tt null so no title tag is written; both captions below follow the
		// same rule.
		if (!btc.getBrailleTableTitle().equals(""))
			this.tt = tt;
	}

	private void buildTableTopCaption(BrailleTableControl btc) {
		TableTopCaption tm = (TableTopCaption) BrailleTag.TABLE_TOP_CAPTION.getObject();
		tm.setText(btc.getBrailleTableUpperCaption());
		if (!btc.getBrailleTableUpperCaption().equals(""))
			this.tm = tm;
	}

	private void buildTableBottomCaption(BrailleTableControl btc) {
		TableBottomCaption tn = (TableBottomCaption) BrailleTag.TABLE_BOTTOM_CAPTION.getObject();
		tn.setText(btc.getBrailleTableBottomCaption());
		if (!btc.getBrailleTableBottomCaption().equals(""))
			this.tn = tn;
	}

	private void buildTableAttribute(DocumentControl control) throws ClipServerException {
		TableAttribute tb = (TableAttribute) BrailleTag.TABLE_ATTRIBUTE.getObject();

		// Controls that are neither tables nor crosstabs leave tb null, so no attribute tag is
		// written.
		if (control instanceof DocumentTable) {
			buildTableAttributeFromTable(tb, control);
		} else if (control instanceof DocumentCrosstab) {
			buildTableAttributeFromCrosstab(tb, control);
		}
	}

	private void buildTableAttributeFromTable(TableAttribute tb, DocumentControl control) throws ClipServerException {

		DocumentTable table = (DocumentTable) control;
		tb.setType(table.getBrailleTableControl().getBrailleType());
		tb.setNumberOfRows(table.getRowCount());
		tb.setNumberOfColumns(table.getColumnCount());
		// The repeat-header count comes from the braille control for tables, while crosstabs use a
		// fixed 1.
		tb.setNumberOfRepeatHeader(table.getBrailleTableControl().getBrailleTableRepeatPartRowCount());

		tb.setCountOfCell(countNumberOfCell(table));
		this.tb = tb;
	}

	private int countNumberOfCell(DocumentTable table) {

		int result = 0;
		for (int i = 0; i < table.getRowCount(); i++) {
			for (int j = 0; j < table.getColumnCount(); j++) {
				// Only positions holding a DocumentTableCellNormal count, over the table's full
				// row-by-column grid; e.g. a 2x3 grid with one position of another kind gives 5.
				if (table.getTableCell(i, j) instanceof DocumentTableCellNormal) {
					result++;
				}
			}
		}

		return result;
	}

	private void buildTableAttributeFromCrosstab(TableAttribute tb, DocumentControl control) throws ClipServerException {
		final int CROSSTAB_REPEAT_ROW_CONSTANT = 1;

		DocumentCrosstab crosstab = (DocumentCrosstab) control;
		tb.setType(crosstab.getBrailleTableControl().getBrailleType());
		tb.setNumberOfRows(crosstab.getRowCount());
		tb.setNumberOfColumns(crosstab.getColCount());
		tb.setNumberOfRepeatHeader(CROSSTAB_REPEAT_ROW_CONSTANT);
		tb.setCountOfCell(getCountOfCrosstabMatrixCell(crosstab));

		this.tb = tb;
	}

	private void buildBrailleCommand(BrailleTableControl btc) {
		BrailleCommand bc = (BrailleCommand) BrailleTag.BRAILLE_CMD.getObject();
		bc.setCmd(btc.getBrailleCommand());
		// The command tag is kept whenever the command is not null, even if empty, unlike the
		// title and captions.
		if (btc.getBrailleCommand() != null)
			this.bc = bc;
	}

	/**
	 * The attribute's cell count adds the normal cells of the header, row, column and summarized
	 * matrices, e.g. 1+2+3+6 gives 12.
	 */
	private int getCountOfCrosstabMatrixCell(DocumentCrosstab crosstab) {
		int numberOfCell = 0;
		numberOfCell += getCountOfCrosstabMatrixCell(crosstab.getMatrixHeader());
		numberOfCell += getCountOfCrosstabMatrixCell(crosstab.getMatrixRow());
		numberOfCell += getCountOfCrosstabMatrixCell(crosstab.getMatrixColumn());
		numberOfCell += getCountOfCrosstabMatrixCell(crosstab.getMatrixSummarized());
		return numberOfCell;
	}

	private int getCountOfCrosstabMatrixCell(DocumentCrosstabMatrix matrix) {
		int cellCount = 0;
		for (int i = 0; i < matrix.getRowCount(); i++) {
			for (int j = 0; j < matrix.getColumnCount(); j++) {
				if (matrix.getCrosstabBaseCell(i, j) instanceof DocumentCrosstabCellNormal) {
					cellCount++;
				}
			}
		}
		return cellCount;
	}

	private void buildCellAttribute(DocumentControl control) throws Exception {

		if (control instanceof DocumentTable) {
			buildCellFromTable((DocumentTable) control);
		} else if (control instanceof DocumentCrosstab) {
			buildCellFromCrosstab(control);
		}
	}

	private void buildCellFromTable(DocumentTable table) throws Exception {

		for (int i = 0; i < table.getRowCount(); i++) {
			DocumentTableRow row = table.getTableRow(i);
			// x is the column index j and y the row index i, both relative to the table grid.
			for (int j = 0; j < row.getColumnCount(); j++) {
				DocumentControlBase cell = row.getTableCell(j);
				if (cell instanceof DocumentTableCellNormal) {
					buildCellFromDocumentTableCell((DocumentTableCellNormal) cell, j, i);
				}
			}
		}
	}

	private void buildCellFromDocumentTableCell(DocumentTableCellNormal cell, int x, int y) throws Exception {

		// Uses the grid-position constructor, so each cell carries a CellAttribute tag rather than
		// a LabelHeader.
		LabelCell labelCell = new LabelCell(cell, x, y);
		cellList.add(labelCell);
	}

	private void buildCellFromCrosstab(DocumentControl control) throws Exception {

		DocumentCrosstab crosstab = (DocumentCrosstab) control;
		for (int i = 0; i < crosstab.getRowCount(); i++) {
			// Crosstab cells are read from the crosstab's overall grid, while the count in the
			// attribute comes from the four matrices.
			for (int j = 0; j < crosstab.getColCount(); j++) {
				if (crosstab.getCrosstabCell(i, j) instanceof DocumentCrosstabCellNormal) {
					buildCrosstabCell((DocumentCrosstabCellNormal) crosstab.getCrosstabCell(i, j), j, i);
				}
			}
		}
	}

	private void buildCrosstabCell(DocumentCrosstabCellNormal cell, int x, int y) throws Exception {

		LabelCell labelCell = new LabelCell(cell, x, y);
		cellList.add(labelCell);
	}

	/**
	 * Returns the number of LabelCells actually built, taken from cellList rather than from the
	 * count stored in the attribute.
	 */
	public int getNumberOfCell() {
		return cellList.size();
	}

	@Override
	public byte[] buildBytes() throws Exception {

		ByteArrayOutputStream stream = new ByteArrayOutputStream();

		try {
			// Output order is header, command, title, top caption, bottom caption, attribute, then
			// cells; null parts are skipped, which for a type-0 table leaves only the cells.
			if (th != null)
				stream.write(th.buildByteArray());

			if (bc != null)
				stream.write(bc.buildByteArray());

			if (tt != null)
				stream.write(tt.buildByteArray());

			if (tm != null)
				stream.write(tm.buildByteArray());

			if (tn != null)
				stream.write(tn.buildByteArray());

			if (tb != null)
				stream.write(tb.buildByteArray());

			for (LabelCell cellAttribute : cellList)
				stream.write(cellAttribute.buildBytes());

			return stream.toByteArray();

		} finally {
			stream.close();
		}
	}
}
