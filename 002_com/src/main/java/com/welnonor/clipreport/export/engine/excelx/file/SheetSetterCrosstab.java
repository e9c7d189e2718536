/*
 * Exports one crosstab onto the current sheet by walking its grid cell by cell and issuing
 * background, border, diagonal, text and image calls to a shared SheetSetter. set is the entry
 * point: it stores the style manager, page image list and vertical offset, reads the crosstab's
 * outer line style and dimensions, then visits each row and column. The current cell and its area
 * are kept in fields so the per-cell helpers can read them without parameters; they hold
 * meaningful values only during setCells. Cell styles only accumulate in the SheetSetter's buffer,
 * so its applyCellStyles still has to run afterwards.
 */
package com.welnonor.clipreport.export.engine.excelx.file;

import com.welnonor.clipreport.common.util.Rect;
import com.welnonor.clipreport.document.ImageList;
import com.welnonor.clipreport.document.control.crosstab.DocumentCrosstab;
import com.welnonor.clipreport.document.control.crosstab.DocumentCrosstabCellNormal;
import com.welnonor.clipreport.document.style.StyleManager;
import com.welnonor.clipreport.document.style.style.StyleLine;
import com.welnonor.clipreport.export.engine.common.CrosstabCellLineExtractor;
import com.welnonor.clipreport.export.engine.common.ExportChecker;
import com.welnonor.clipreport.export.engine.common.ImageMaker;

import java.awt.image.BufferedImage;

public class SheetSetterCrosstab {	
	private SheetSetter sheetSetter;
	private StyleManager styleManager;
	private ImageList pageImageList;
	/**
	 * Vertical shift added to each cell's page rectangle before the SheetSetter maps it to rows.
	 */
	private int offsetY;
		
	protected DocumentCrosstab crosstab;
	private StyleLine outterStyleLine;
	private int crosstabRowCount;
	private int crosstabColumnCount;
	
	protected DocumentCrosstabCellNormal cell;
	private Rect cellArea;
		
	public SheetSetterCrosstab(SheetSetter sheetSetter) {		
		 this.sheetSetter = sheetSetter;
	}
	
	public void set(DocumentCrosstab crosstab, StyleManager styleManager, ImageList pageImageList, int offsetY) {
		this.styleManager = styleManager;
		this.pageImageList = pageImageList;
		this.offsetY = offsetY;
				
		this.setCrosstabInfo(crosstab);
		this.setCells();
	}	

	private void setCrosstabInfo(DocumentCrosstab crosstab) {
		this.crosstab = crosstab;
		this.outterStyleLine = this.styleManager.forLine().getStyle(this.crosstab.getOutterlineStyleKey());
		this.crosstabRowCount = crosstab.getRowCount();
		this.crosstabColumnCount = crosstab.getColCount();
	}
	
	private void setCells() {		
		for( int rowIndex = 0; rowIndex < this.crosstabRowCount; rowIndex++) {
			for( int colIndex = 0; colIndex < this.crosstabColumnCount; colIndex++) {				
				this.cell = this.crosstab.getCrosstabCellNormal(rowIndex, colIndex);
				// Grid positions with no normal cell return null and are skipped.
				if( this.cell == null ) continue;
				
				this.cellArea = new Rect(this.cell.getRectInPage());
				// The area is built from the cell's page rectangle and moved down by offsetY only;
				// the horizontal position is unchanged.
				this.cellArea.offset(0, this.offsetY);
				
				// Background, borders, diagonal and text all go into the cell's buffered style;
				// the image, when valid, is anchored last over the same area.
				this.setCellBackground();
				this.setCellOutterLine();
				this.setCellDiagonalLine();
				this.setCellText();
				
				if( ExportChecker.validImage(this.cell, this.pageImageList) ) {
					this.setCellImage();
				}
			}
		}
	}	
	
	private void setCellBackground() {
		this.sheetSetter.setBackground(this.cellArea, this.styleManager.forBackground().getStyle(this.cell.getBackgroundStyleKey()));
	}
	
	private void setCellOutterLine() {
		StyleLine leftLine = CrosstabCellLineExtractor.getLeftLineStyle(this.cell, this.outterStyleLine, this.styleManager);
		StyleLine topLine = CrosstabCellLineExtractor.getTopLineStyle(this.cell, this.outterStyleLine, this.styleManager);
		// The right and bottom lookups also receive the column and row counts, while left and top
		// need only the cell and the outer line style.
		StyleLine rightLine = CrosstabCellLineExtractor.getRightLineStyle(this.cell, this.crosstabColumnCount, this.outterStyleLine, this.styleManager);
		StyleLine bottomLine = CrosstabCellLineExtractor.getBottomLineStyle(this.cell, this.crosstabRowCount, this.outterStyleLine, this.styleManager);
		this.sheetSetter.setOutterLineForCell(this.cellArea, leftLine, topLine, rightLine, bottomLine);
	}

	private void setCellDiagonalLine() {
		StyleLine fdiagonalLine = this.styleManager.forLine().getStyle(this.cell.getFrontDiagonalLineStyleKey());
		StyleLine bdiagonalLine = this.styleManager.forLine().getStyle(this.cell.getBackDiagonalLineStyleKey());
		this.sheetSetter.setDiagonalLine(this.cellArea, fdiagonalLine, bdiagonalLine);
	}
	
	private void setCellText() {
		// The detail text info is passed as the text and the cell's text info as the original
		// text, in that order, matching SheetSetter.setText.
		this.sheetSetter.setText(cellArea, this.cell.getDetailTextInfo(), this.cell.getTextInfo(), this.styleManager.forBackground().getStyle(this.cell.getBackgroundStyleKey()),this.styleManager );
	}

	private void setCellImage() {
		// Rendered fresh for each cell and embedded without the file-path cache used for labels
		// and table cells, so every crosstab image cell adds its own picture.
		BufferedImage bi = ImageMaker.createWithDPI(this.cell, this.styleManager, this.pageImageList, this.sheetSetter.getOption().getImageDPI());
		this.sheetSetter.addImage(cellArea, bi);	
	}
}
