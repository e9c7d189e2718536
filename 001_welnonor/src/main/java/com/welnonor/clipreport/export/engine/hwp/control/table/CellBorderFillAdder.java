/*
 * Builds the border and background description of one table cell for HWP export and turns it into
 * a border-fill ID. setTableInfo must be called for a table before getID is called for any of its
 * cells. setTableInfo stores the table's outer line style and its row and column counts, and
 * setCellLine reads all three when it works out the four edge lines. getID then fills a new
 * BorderFillInfo with six lines and a background, and returns the ID that the border-fill part of
 * CommonObjectAdder gives for it.
 */
package com.welnonor.clipreport.export.engine.hwp.control.table;

import com.welnonor.clipreport.common.enums.BackStyleType;
import com.welnonor.clipreport.common.enums.FillStyle;
import com.welnonor.clipreport.document.control.table.DocumentTable;
import com.welnonor.clipreport.document.control.table.DocumentTableCellNormal;
import com.welnonor.clipreport.document.style.StyleManager;
import com.welnonor.clipreport.document.style.style.StyleBackground;
import com.welnonor.clipreport.document.style.style.StyleLine;
import com.welnonor.clipreport.export.engine.common.TableCellLineExtractor;
import com.welnonor.clipreport.export.engine.hwp.commonobject.BorderFillInfo;
import com.welnonor.clipreport.export.engine.hwp.commonobject.CommonObjectAdder;
import com.welnonor.clipreport.export.option.HWPOption;

public class CellBorderFillAdder
{
	private HWPOption option;
	private StyleManager styleManager;
	private CommonObjectAdder commonObjectAdder;	
	/**
	 * Holds the outer line style of the current table, set by setTableInfo. Each later getID call
	 * reads it together with the two counts below.
	 */
	private StyleLine outterStyleLine;
	private int tableRowCount;
	private int tableColumnCount;
	
	public CellBorderFillAdder(StyleManager styleManager, CommonObjectAdder commonObjectAdder, HWPOption option)
	{
		this.commonObjectAdder = commonObjectAdder;
		this.styleManager = styleManager;
		this.option = option;
	}
	
	public void setTableInfo(DocumentTable table)
	{
		this.outterStyleLine = styleManager.forLine().getStyle(table.getOutterlineStyleKey());
		tableRowCount = table.getRowCount();
		tableColumnCount = table.getColumnCount();
	}
	
	/**
	 * imageID is -1 when the cell has no background image. Any other value is written as the fill
	 * image, and the cell's background style is then skipped.
	 */
	public int getID(DocumentTableCellNormal cell, int imageID)
	{
		BorderFillInfo bfi = new BorderFillInfo();
    	setCellLine(bfi, cell);
    	setCellBackground(bfi, cell, imageID);
    	return commonObjectAdder.forBorderFill().getID(bfi);
	}
	
	private void setCellLine(BorderFillInfo bfi, DocumentTableCellNormal cell)
	{
		// The left and top extractors get only the cell and the outer line. The right and bottom
		// extractors also get the column or row count stored by setTableInfo.
		StyleLine leftLine = TableCellLineExtractor.getLeftLineStyle(cell, outterStyleLine, styleManager);
		StyleLine topLine = TableCellLineExtractor.getTopLineStyle(cell, outterStyleLine, styleManager);
		StyleLine rightLine = TableCellLineExtractor.getRightLineStyle(cell, outterStyleLine, tableColumnCount, styleManager);
		StyleLine bottomLine = TableCellLineExtractor.getBottomLineStyle(cell, outterStyleLine, tableRowCount, styleManager);
		// The two diagonal lines come straight from the cell's own style keys and never use the
		// outer line.
		StyleLine fdiagonalLine = styleManager.forLine().getStyle(cell.getFrontDiagonalLineStyleKey());
		StyleLine bdiagonalLine = styleManager.forLine().getStyle(cell.getBackDiagonalLineStyleKey());
		
		bfi.setLeftLineStyle(leftLine.getStyle());
		bfi.setLeftLineWidth(leftLine.getWidth());
		bfi.setLeftLineColor(leftLine.getColor());
		
		bfi.setTopLineStyle(topLine.getStyle());
		bfi.setTopLineWidth(topLine.getWidth());
		bfi.setTopLineColor(topLine.getColor());
		
		bfi.setRightLineStyle(rightLine.getStyle());
		bfi.setRightLineWidth(rightLine.getWidth());
		bfi.setRightLineColor(rightLine.getColor());
		
		bfi.setBottomLineStyle(bottomLine.getStyle());
		bfi.setBottomLineWidth(bottomLine.getWidth());
		bfi.setBottomLineColor(bottomLine.getColor());
		
		bfi.setFDiagonalLineStyle(fdiagonalLine.getStyle());
		bfi.setFDiagonalLineWidth(fdiagonalLine.getWidth());
		bfi.setFDiagonalLineColor(fdiagonalLine.getColor());
		
		bfi.setBDiagonalLineStyle(bdiagonalLine.getStyle());
		bfi.setBDiagonalLineWidth(bdiagonalLine.getWidth());
		bfi.setBDiagonalLineColor(bdiagonalLine.getColor());
	}
	
	private void setCellBackground(BorderFillInfo bfi, DocumentTableCellNormal cell, int imageID)
	{
		if (imageID != -1)
		{
			// With an image, the back colour is white, there is no fill pattern and the fill
			// colour is 0, so the image alone sets the look.
			bfi.setBackStyle(BackStyleType.Normal);
			bfi.setBackColor(0xffffff);
			bfi.setFillStyle(FillStyle.None);
			bfi.setFillColor(0);
			bfi.setImageID(imageID);
		}
		else
		{
			// Without an image, the background comes from the cell's style, and the
			// transparent-mode option is passed to the lookup. The image ID is stored as -1 so the
			// record carries no picture.
			StyleBackground sb = styleManager.forBackground().getStyle(cell.getBackgroundStyleKey(), option.isTransparentMode());
			
			bfi.setBackStyle(sb.getBackStyle());
			bfi.setBackColor(sb.getBackColor());
			bfi.setFillStyle(sb.getFillStyle());
			bfi.setFillColor(sb.getFillColor());
			bfi.setImageID(-1);
		}
	}
}
