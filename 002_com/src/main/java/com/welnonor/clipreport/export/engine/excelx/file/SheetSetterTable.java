/*
 * Writes one document table onto a spreadsheet sheet, one cell at a time, and hands every drawing
 * step to the SheetSetter it was built with. set stores the page context and the vertical offset,
 * reads the table's outer line style and its row and column counts, then runs setCells. For each
 * normal cell, setCells works out the cell's area on the page, lets the PageFieldValueSetter
 * handle the cell, and then writes background, borders, diagonals, text, image, checkbox and
 * hyperlink in that order. The per-cell helpers read the current cell and area from shared fields,
 * so they only make sense inside that loop.
 */
package com.welnonor.clipreport.export.engine.excelx.file;

import com.welnonor.clipreport.common.enums.LinkType;
import com.welnonor.clipreport.common.util.Rect;
import com.welnonor.clipreport.document.Document;
import com.welnonor.clipreport.document.ImageList;
import com.welnonor.clipreport.document.control.table.DocumentTable;
import com.welnonor.clipreport.document.control.table.DocumentTableCellNormal;
import com.welnonor.clipreport.document.style.StyleManager;
import com.welnonor.clipreport.document.style.style.StyleLine;
import com.welnonor.clipreport.export.engine.common.CheckboxImageMaker;
import com.welnonor.clipreport.export.engine.common.ExportChecker;
import com.welnonor.clipreport.export.engine.common.PageFieldValueSetter;
import com.welnonor.clipreport.export.engine.common.TableCellLineExtractor;

import java.awt.image.BufferedImage;

public class SheetSetterTable {
	private SheetSetter sheetSetter;

	private Document document;
	private StyleManager styleManager;
	private ImageList pageImageList;

	/**
	 * Vertical shift added to every cell rectangle, so the table lands at its position on the
	 * sheet.
	 */
	private int offsetY;

	protected DocumentTable table;

	private StyleLine outterStyleLine;

	private int tableRowCount;
	private int tableColumnCount;

	/**
	 * Current cell and its sheet area, set by setCells before each run of the per-cell helpers.
	 */
	protected DocumentTableCellNormal cell;
	private Rect cellArea;

	public SheetSetterTable(SheetSetter sheetSetter) {
		this.sheetSetter = sheetSetter;
	}

	public void set(Document document, DocumentTable table, StyleManager styleManager, ImageList pageImageList, PageFieldValueSetter pageFieldValueSetter, int offsetY, boolean exportable) {
		this.document = document;
		this.styleManager = styleManager;
		this.pageImageList = pageImageList;
		this.offsetY = offsetY;

		setTableInfo(table);
		setCells(pageFieldValueSetter, exportable);
	}

	private void setCells(PageFieldValueSetter pageFieldValueSetter, boolean exportable) {
		// Running total of the heights of page subsection rows skipped so far. Each later cell
		// moves up by this amount. Example: skipped rows of 20 and 15 with offsetY 500 move a cell
		// at y=100 to 100+500-35=565.
		int pageHeaderHeight = 0;
		
		for (int rowIndex = 0; rowIndex < tableRowCount; rowIndex++) {
			if(exportable == false && table.getTableRow(rowIndex).isPageSubSection()) {
				pageHeaderHeight += table.getRowColArranger().getRowHeight(rowIndex);
			}
			
			if(exportable ==false && table.getTableRow(rowIndex).isPageSubSection()) {
				continue;
			}
			
			for (int colIndex = 0; colIndex < tableColumnCount; colIndex++) {
				cell = table.getTableCellNormal(rowIndex, colIndex);
				// Positions with no normal cell are skipped and get no output.
				if (cell == null)
					continue;

				// The area is a new Rect made from the cell's page rectangle, moved down by
				// offsetY and then up past the skipped subsection rows.
				cellArea = new Rect(cell.getRectInPage());
				cellArea.offset(0, offsetY);				
				
				cellArea.offset(0, -pageHeaderHeight);

				// Runs before any of the output steps below.
				pageFieldValueSetter.set(cell);

				setCellBackground();
				setCellOutterLine();
				setCellDiagonalLine();
				setCellText();
				setCellImage();
				setCellCheckbox();
				setCellHyperlink();
			}
		}
	}

	private void setTableInfo(DocumentTable table) {
		this.table = table;
		// The outer line style is looked up once per table and passed to the line extractor for
		// each cell side.
		outterStyleLine = styleManager.forLine().getStyle(table.getOutterlineStyleKey());
		this.tableRowCount = table.getRowCount();
		this.tableColumnCount = table.getColumnCount();
	}

	private void setCellBackground() {
		sheetSetter.setBackground(cellArea, styleManager.forBackground().getStyle(cell.getBackgroundStyleKey()));
	}

	private void setCellOutterLine() {
		StyleLine leftLine, topLine, rightLine, bottomLine;

		leftLine = TableCellLineExtractor.getLeftLineStyle(cell, outterStyleLine, styleManager);
		topLine = TableCellLineExtractor.getTopLineStyle(cell, outterStyleLine, styleManager);
		// The right and bottom lookups also get the column or row count, so the extractor can tell
		// when a cell lies on the table's last column or row.
		rightLine = TableCellLineExtractor.getRightLineStyle(cell, outterStyleLine, tableColumnCount, styleManager);
		bottomLine = TableCellLineExtractor.getBottomLineStyle(cell, outterStyleLine, tableRowCount, styleManager);

		sheetSetter.setOutterLineForCell(cellArea, leftLine, topLine, rightLine, bottomLine);		
	}

	private void setCellDiagonalLine() {
		StyleLine fdiagonalLine = styleManager.forLine().getStyle(cell.getFrontDiagonalLineStyleKey());
		StyleLine bdiagonalLine = styleManager.forLine().getStyle(cell.getBackDiagonalLineStyleKey());

		sheetSetter.setDiagonalLine(cellArea, fdiagonalLine, bdiagonalLine);
	}

	private void setCellText() {
		// The background style is passed so the text setter can decide whether a cell with empty
		// text may overwrite an existing value.
		sheetSetter.setText(cellArea, cell.getDetailTextInfo(), cell.getTextInfo(), styleManager.forBackground().getStyle(cell.getBackgroundStyleKey()), styleManager);
	}

	private void setCellImage() {
		// A cell adds an image only when ExportChecker accepts it against the page image list.
		if (ExportChecker.validImage(cell, pageImageList) == false) {
			return;
		}

		sheetSetter.addImage(document, cell, pageImageList, cellArea); 
	}

	private void setCellCheckbox() {
		if (cell.isCheckbox() == false) {
			return;
		}
		
		// The checkbox is drawn as a bitmap and placed over the cell area as an image.
		BufferedImage bi = CheckboxImageMaker.createCheckboxImageInCell(cell, styleManager);
		sheetSetter.addImage(cellArea, bi);
	}

	private void setCellHyperlink() {
		// Only links of type Web become sheet hyperlinks; other link types are ignored.
		if (cell.getWebLinkInfo().getType() == LinkType.Web) {
			sheetSetter.setHyperlink(cellArea, cell.getWebLinkInfo().getLinkUrl());
		}
	}
}
