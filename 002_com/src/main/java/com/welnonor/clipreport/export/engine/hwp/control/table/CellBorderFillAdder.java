/*
 * Builds the border and fill description of a single HWP table cell and turns it into a
 * border-fill ID through CommonObjectAdder. setTableInfo must be called for the table before
 * getID, because the outer line style and the row and column counts it stores are used to choose
 * the edge lines. getID fills a new BorderFillInfo with four edge lines, two diagonals and either
 * an image fill or the cell's background style. It then asks forBorderFill for the ID.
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

public class CellBorderFillAdder {
	private StyleManager styleManager;
	private CommonObjectAdder commonObjectAdder;

	/**
	 * The table's outer line style, handed to TableCellLineExtractor for all four edges.
	 */
	private StyleLine outterStyleLine;
	/**
	 * The row count is passed only for the bottom edge, and the column count only for the right
	 * edge.
	 */
	private int tableRowCount;
	private int tableColumnCount;

	public CellBorderFillAdder(StyleManager styleManager, CommonObjectAdder commonObjectAdder) {
		this.commonObjectAdder = commonObjectAdder;
		this.styleManager = styleManager;
	}

	public void setTableInfo(DocumentTable table) {
		outterStyleLine = styleManager.forLine().getStyle(table.getOutterlineStyleKey());
		tableRowCount = table.getRowCount();
		tableColumnCount = table.getColumnCount();
	}

	public int getID(DocumentTableCellNormal cell, int imageID) {
		BorderFillInfo bfi = new BorderFillInfo();
		setCellLine(bfi, cell);
		setCellBackground(bfi, cell, imageID);
		return commonObjectAdder.forBorderFill().getID(bfi);
	}

	private void setCellLine(BorderFillInfo bfi, DocumentTableCellNormal cell) {
		StyleLine leftLine = TableCellLineExtractor.getLeftLineStyle(cell, outterStyleLine, styleManager);
		StyleLine topLine = TableCellLineExtractor.getTopLineStyle(cell, outterStyleLine, styleManager);
		StyleLine rightLine = TableCellLineExtractor.getRightLineStyle(cell, outterStyleLine, tableColumnCount, styleManager);
		StyleLine bottomLine = TableCellLineExtractor.getBottomLineStyle(cell, outterStyleLine, tableRowCount, styleManager);

		// Diagonals come straight from the cell's own style keys, so the outer line never affects
		// them.
		StyleLine fdiagonalLine = styleManager.forLine().getStyle(cell.getFrontDiagonalLineStyleKey());
		StyleLine bdiagonalLine = styleManager.forLine().getStyle(cell.getBackDiagonalLineStyleKey());

		// 선 스타일 값으로 info 내용 채우기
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

	private void setCellBackground(BorderFillInfo bfi, DocumentTableCellNormal cell, int imageID) {
		// An image ID other than -1 replaces the cell's background style entirely. The back colour
		// is set to 0xFFFFFF with no pattern fill, and the background style key is not read.
		if (imageID != -1) {
			bfi.setBackStyle(BackStyleType.Normal);
			bfi.setBackColor(0xFFFFFF);

			bfi.setFillStyle(FillStyle.None);
			bfi.setFillColor(0);

			bfi.setImageID(imageID);
		} else {
			// Without an image, the background and fill are copied from the cell's background
			// style, and the image ID is set to -1.
			StyleBackground sb = styleManager.forBackground().getStyle(cell.getBackgroundStyleKey());

			// 기본형(배경)
			bfi.setBackStyle(sb.getBackStyle());
			bfi.setBackColor(sb.getBackColor());

			// 채우기
			bfi.setFillStyle(sb.getFillStyle());
			bfi.setFillColor(sb.getFillColor());

			// 채우기 이미지
			bfi.setImageID(-1);
		}
	}
}
