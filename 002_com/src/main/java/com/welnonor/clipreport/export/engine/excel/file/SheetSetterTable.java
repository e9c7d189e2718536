/*
 * Writes one document table into a spreadsheet sheet through SheetSetter. set stores the page
 * context, caches the table's line style and size, then visits every row and column. For each cell
 * it works out the cell's area on the sheet and hands the background, borders, diagonals, text,
 * image, checkbox and hyperlink to sheetSetter, in that order. The fields cell and cellArea hold
 * the current cell between setCells and the per-cell helpers, so those helpers only make sense
 * inside that loop.
 */
package com.welnonor.clipreport.export.engine.excel.file;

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

public class SheetSetterTable
{

	private SheetSetter sheetSetter;
	private Document document;
	private StyleManager styleManager;
	private com.welnonor.clipreport.document.ImageList pageImageList;
	private int offsetY;
	protected DocumentTable table;
	private StyleLine outterStyleLine;
	private int tableRowCount;
	private int tableColumnCount;
	protected DocumentTableCellNormal cell;
	private Rect cellArea;

	public SheetSetterTable(SheetSetter sheetSetter)
	{
		this.sheetSetter = sheetSetter;
	}

	/**
	 * setTableInfo must run before setCells, because the loop bounds and the outer line style used
	 * for borders come from the fields it fills.
	 */
	public void set(Document document, DocumentTable table, StyleManager styleManager, com.welnonor.clipreport.document.ImageList pageImageList, PageFieldValueSetter pageFieldValueSetter, int offsetY, boolean exportable)
	{
		this.document = document;
		this.styleManager = styleManager;
		this.pageImageList = pageImageList;
		this.offsetY = offsetY;

		setTableInfo(table);
		setCells(pageFieldValueSetter, exportable);
	}

	private void setCells(PageFieldValueSetter pageFieldValueSetter, boolean exportable)
	{
		// Sums the heights of skipped page sub-section rows so later rows move up to close the
		// gap. For example, a skipped row of height 20 with offsetY 100 puts a cell at y=50 on the
		// page at y=130.
		int pageHeaderHeight = 0;

		for(int rowIndex = 0; rowIndex < tableRowCount; rowIndex++)
		{
			// When the table is not exportable, page sub-section rows are not written, but their
			// height still counts toward the upward shift.
			if(!exportable && table.getTableRow(rowIndex).isPageSubSection())
			{
				pageHeaderHeight += table.getRowColArranger().getRowHeight(rowIndex);
			}
			
			if(!exportable && table.getTableRow(rowIndex).isPageSubSection())
			{
				continue;
			}
			
			for(int colIndex = 0; colIndex < tableColumnCount; colIndex++)
			{
				cell = table.getTableCellNormal(rowIndex, colIndex);
				// Grid positions without a normal cell are skipped.
				if(cell == null)
					continue;

				this.cellArea = new Rect(cell.getRectInPage());
				this.cellArea.offset(0, offsetY);
				this.cellArea.offset(0, -pageHeaderHeight);

				// Runs on each cell before any of its content reaches the sheet.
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

	private void setTableInfo(DocumentTable table)
	{
		this.table = table;
		// The table's outer line style is passed to the line extractor for every side of every
		// cell.
		this.outterStyleLine = styleManager.forLine().getStyle(table.getOutterlineStyleKey());
		this.tableRowCount = table.getRowCount();
		this.tableColumnCount = table.getColumnCount();
	}

	private void setCellBackground()
	{
		sheetSetter.setBackground(cellArea, styleManager.forBackground().getStyle(cell.getBackgroundStyleKey()));
	}

	private void setCellOutterLine()
	{
		com.welnonor.clipreport.document.style.style.StyleLine leftLine = TableCellLineExtractor.getLeftLineStyle(cell, outterStyleLine, styleManager);
		com.welnonor.clipreport.document.style.style.StyleLine topLine = TableCellLineExtractor.getTopLineStyle(cell, outterStyleLine, styleManager);
		// Unlike left and top, the right and bottom extractors also receive the table's column or
		// row count.
		com.welnonor.clipreport.document.style.style.StyleLine rightLine = TableCellLineExtractor.getRightLineStyle(cell, outterStyleLine, tableColumnCount, styleManager);
		com.welnonor.clipreport.document.style.style.StyleLine bottomLine = TableCellLineExtractor.getBottomLineStyle(cell, outterStyleLine, tableRowCount, styleManager);

		sheetSetter.setOutterLineForCell(cellArea, leftLine, topLine, rightLine, bottomLine);
	}

	private void setCellDiagonalLine()
	{
		StyleLine fdiagonalLine = styleManager.forLine().getStyle(cell.getFrontDiagonalLineStyleKey());
		StyleLine bdiagonalLine = styleManager.forLine().getStyle(cell.getBackDiagonalLineStyleKey());

		sheetSetter.setDiagonalLine(cellArea, fdiagonalLine, bdiagonalLine);
	}

	private void setCellText()
	{
		// The background style is passed along so the text setter can skip empty text on a
		// non-normal background.
		sheetSetter.setText(cellArea, cell.getDetailTextInfo(), cell.getTextInfo(), styleManager.forBackground().getStyle(cell.getBackgroundStyleKey()), styleManager);
	}

	private void setCellImage()
	{
		// An image is added only when ExportChecker accepts the cell against the page image list.
		if(ExportChecker.validImage(cell, pageImageList))
			sheetSetter.addImage(document, cell, pageImageList, cellArea);
	}

	private void setCellCheckbox()
	{
		if(cell.isCheckbox())
		{
			BufferedImage bi = CheckboxImageMaker.createCheckboxImageInCell(cell, styleManager);
			sheetSetter.addImage(cellArea, bi);
		}
	}

	private void setCellHyperlink()
	{
		// Only the Web link type makes a hyperlink, labelled with the cell's displayed text.
		if(cell.getWebLinkInfo().getType() == LinkType.Web)
			sheetSetter.setHyperlink(cellArea, cell.getTextInfo().getText(), cell.getWebLinkInfo().getLinkUrl());
	}
}
