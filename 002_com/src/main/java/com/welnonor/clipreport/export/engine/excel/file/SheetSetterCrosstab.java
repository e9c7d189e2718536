/*
 * Draws a crosstab onto a worksheet one cell at a time through a SheetSetter, applying background,
 * borders, diagonals and text to each normal cell, plus an image when ExportChecker accepts it.
 * set() must run first. It stores the style manager, page image list and vertical offset in fields
 * that the per-cell helpers read together with the current cell and its area.
 */
package com.welnonor.clipreport.export.engine.excel.file;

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

public class SheetSetterCrosstab 
{
	private SheetSetter sheetSetter;
	private StyleManager styleManager;	
	private ImageList pageImageList;
	/**
	 * Vertical shift added to every cell's page rectangle before it is converted to rows and
	 * columns.
	 */
	private int offsetY;
	protected DocumentCrosstab crosstab;
	private StyleLine outterStyleLine;
	private int crosstabRowCount;
	private int crosstabColumnCount;  
	protected DocumentCrosstabCellNormal cell;
	private Rect cellArea;
	public SheetSetterCrosstab(SheetSetter sheetSetter)
	{
		this.sheetSetter = sheetSetter;
	}			
	public void set(DocumentCrosstab crosstab, StyleManager styleManager, ImageList pageImageList, int offsetY)
	{
		this.styleManager = styleManager;
		this.pageImageList = pageImageList;
		this.offsetY = offsetY;
		// Crosstab info must be in place before setCells, which reads the row and column counts
		// and the outer line style.
		setCrosstabInfo(crosstab);
		setCells();
	}
	private void setCrosstabInfo(DocumentCrosstab crosstab)
	{
		this.crosstab = crosstab;
		this.outterStyleLine = styleManager.forLine().getStyle(crosstab.getOutterlineStyleKey());
		this.crosstabRowCount = crosstab.getRowCount();
		this.crosstabColumnCount = crosstab.getColCount();
	}
	private void setCells()
	{
		for(int rowIndex = 0 ; rowIndex < crosstabRowCount ; rowIndex++)
		{
			for(int colIndex = 0 ; colIndex < crosstabColumnCount ; colIndex++)
			{
				// Positions with no normal cell return null and are skipped.
				cell = crosstab.getCrosstabCellNormal(rowIndex, colIndex);
				if(cell == null)
					continue;
				// The cell area is built from the cell's page rectangle and shifted vertically by
				// offsetY; the helpers below all use this shared field.
				cellArea = new Rect(cell.getRectInPage());
				cellArea.offset(0, offsetY);
				setCellBackground();
				setCellOutterLine();
				setCellDiagonalLine();
				setCellText();
				if(ExportChecker.validImage(cell, pageImageList))
					setCellImage();
			}
		}
	}
	private void setCellBackground()
	{				
		sheetSetter.setBackground(cellArea, styleManager.forBackground().getStyle(cell.getBackgroundStyleKey()));		
	}
	private void setCellOutterLine()
	{
		// The outer line style and the row and column counts let CrosstabCellLineExtractor choose
		// each side's style. SheetSetter then skips any side whose style is None.
		StyleLine leftLine = CrosstabCellLineExtractor.getLeftLineStyle(cell, outterStyleLine, styleManager);
		StyleLine topLine = CrosstabCellLineExtractor.getTopLineStyle(cell, outterStyleLine, styleManager);
		StyleLine rightLine = CrosstabCellLineExtractor.getRightLineStyle(cell, crosstabColumnCount, outterStyleLine, styleManager);
		StyleLine bottomLine = CrosstabCellLineExtractor.getBottomLineStyle(cell, crosstabRowCount, outterStyleLine, styleManager);		
		sheetSetter.setOutterLineForCell(cellArea,leftLine, topLine, rightLine, bottomLine);

	}
	private void setCellDiagonalLine()
	{
		// Front and back diagonals are looked up separately and merged by SheetSetter into one
		// diagonal setting.
		StyleLine fdiagonalLine = styleManager.forLine().getStyle(cell.getFrontDiagonalLineStyleKey());
		StyleLine bdiagonalLine = styleManager.forLine().getStyle(cell.getBackDiagonalLineStyleKey());
		sheetSetter.setDiagonalLine(cellArea, fdiagonalLine, bdiagonalLine);
	}
	private void setCellText()
	{
		// The detail text info goes first and the cell's text info second, and the cell's
		// background is passed along to the text setter.
		sheetSetter.setText(cellArea,cell.getDetailTextInfo(),cell.getTextInfo(), 
				styleManager.forBackground().getStyle(cell.getBackgroundStyleKey()), 
				styleManager);
	}
	private void setCellImage()
	{
		// The image is rendered again for each cell and passed as a BufferedImage, so it takes
		// SheetSetter's uncached path and is stored as a new PNG every time.
		BufferedImage bi = ImageMaker.createWithDPI(cell, styleManager, pageImageList, sheetSetter.getOption().getImageDPI());
		sheetSetter.addImage(cellArea, bi);
	}
}
