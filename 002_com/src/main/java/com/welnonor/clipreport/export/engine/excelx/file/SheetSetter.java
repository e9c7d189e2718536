/*
 * Turns report drawing calls for backgrounds, border lines, diagonals, text, hyperlinks and
 * images, each given as a page rectangle, into cell-level changes on one worksheet. Each drawing
 * method first maps the rectangle to an inclusive row and column range through the RowColArranger
 * and quietly drops it when that range is not a valid Excel range. Fills and borders are not
 * written to cells directly: they collect per cell in a SheetCellStyleBuffer, and applyCellStyles
 * later turns each buffered style into a workbook style index. The sheet, arranger and excel file
 * must be set before drawing, applyCellStyles run once the sheet is drawn, and clearCellStyles
 * called before the buffer is reused, since it survives setSheet.
 */
package com.welnonor.clipreport.export.engine.excelx.file;

import com.welnonor.clipreport.common.enums.BackStyleType;
import com.welnonor.clipreport.common.enums.FillStyle;
import com.welnonor.clipreport.common.enums.LineStyle;
import com.welnonor.clipreport.common.util.Rect;
import com.welnonor.clipreport.document.Document;
import com.welnonor.clipreport.document.ImageList;
import com.welnonor.clipreport.document.control.DocumentLabel;
import com.welnonor.clipreport.document.control.table.DocumentTableCellNormal;
import com.welnonor.clipreport.document.style.StyleManager;
import com.welnonor.clipreport.document.style.style.StyleBackground;
import com.welnonor.clipreport.document.style.style.StyleLine;
import com.welnonor.clipreport.document.text.OriginalTextInfo;
import com.welnonor.clipreport.document.text.TextInfo;
import com.welnonor.clipreport.document.util.ImageData;
import com.welnonor.clipreport.export.engine.common.ImageMaker;
import com.welnonor.clipreport.export.engine.common.ImageToFile;
import com.welnonor.clipreport.export.engine.excelx.file.cellstylebuffer.CellStyle;
import com.welnonor.clipreport.export.engine.excelx.file.cellstylebuffer.RowCellStyleBuffer;
import com.welnonor.clipreport.export.engine.excelx.file.cellstylebuffer.SheetCellStyleBuffer;
import com.welnonor.clipreport.export.engine.excelx.util.RowColArranger;
import com.welnonor.clipreport.export.engine.excelx.util.ValueConverter;
import com.welnonor.clipreport.export.lib.officex.xlsx.object.ExcelXFile;
import com.welnonor.clipreport.export.lib.officex.xlsx.object.common.SheetInfo;
import com.welnonor.clipreport.export.lib.officex.xlsx.object.drawing.anchor.TwoCellAnchor;
import com.welnonor.clipreport.export.lib.officex.xlsx.object.workbook.styles.border.Border;
import com.welnonor.clipreport.export.lib.officex.xlsx.object.workbook.styles.border.EachBorder;
import com.welnonor.clipreport.export.lib.officex.xlsx.object.workbook.styles.fill.Fill;
import com.welnonor.clipreport.export.option.ExcelXOption;

import java.awt.image.BufferedImage;

public class SheetSetter {
	private ExcelXOption option;
	private ExcelXFile excelFile;
	private SheetInfo sheet;
	/**
	 * Null until setRowcolArranger is called; the drawing methods here dereference it, so it must
	 * be set before any of them.
	 */
	private RowColArranger rowcolArranger;
	/**
	 * Holds pending per-cell styles keyed by row and column; the background, border and diagonal
	 * setters only write here, and nothing reaches the sheet until applyCellStyles.
	 */
	private SheetCellStyleBuffer cellStyleBuffer;
	/**
	 * Given this instance at construction; setText hands its work to it.
	 */
	private SheetTextSetter textSetter;
	
	public SheetSetter(ExcelXOption option) {
		this.option = option;
		this.sheet = null;
		this.rowcolArranger = null;
		this.cellStyleBuffer = new SheetCellStyleBuffer();
		this.textSetter = new SheetTextSetter(this);
	}
	
	/**
	 * Fills every cell in the range with the same pattern; a transparent background returns early,
	 * so any fill already buffered for those cells survives.
	 */
	public void setBackground(Rect area, StyleBackground sb) {
		if( sb.getBackStyle() == BackStyleType.Transparent ) 
			return;
		
		// Loops below use the edges inclusively, so a range of rows 2 to 3 and columns 5 to 7
		// touches six cells.
		Rect rowcol = rowcolArranger.toRowColWithAdjustError(area);
		if( !rowcolArranger.isVaildExcelRowCol(rowcol) ) {
			return;
		}
		
		for( int row = rowcol.top; row <= rowcol.bottom; row++) {
			for( int col = rowcol.left; col <= rowcol.right; col++) {				
				this.setCellBackground(row, col, sb);
			}
		}
		
	}
	
	private void setCellBackground(int row, int col, StyleBackground sb)  {
		CellStyle cs = cellStyleBuffer.getCellStyle(row, col);
		Fill f = cs.getFill(true);		
		// With no fill pattern the back colour is passed for both pattern colours and the fill
		// colour is ignored; otherwise the fill colour supplies the second pattern colour.
		if(sb.getFillStyle() == FillStyle.None) {
			f.setPattern(ValueConverter.changePatternType(sb.getFillStyle()), sb.getBackColor(), sb.getBackColor());
		}else{
			f.setPattern(ValueConverter.changePatternType(sb.getFillStyle()), sb.getBackColor(), sb.getFillColor());
		}
		
	}
	
	
	/**
	 * Writes the line as the top border of each cell in the range's top row, so it sits on the
	 * upper edge of those cells rather than the lower edge of the row above.
	 */
	public void setHorizontalLine(Rect area, StyleLine sl) {
		if( sl.getStyle() == LineStyle.None ) return;
		
		Rect rowcol = rowcolArranger.toRowColWithAdjustError(area);
		if( !rowcolArranger.isVaildExcelRowCol(rowcol) ) {
			return;
		}
		
		for( int col = rowcol.left; col <= rowcol.right; col++) {
			setCellTopBorderLine(rowcol.top, col, sl);			
		}
	}
	
	/**
	 * Uses only the range's left column: normally the line becomes that column's left border,
	 * while with the right-to-left option it is written as that column's right border.
	 */
	public void setVerticalLine(Rect area, StyleLine sl) {
		if( sl.getStyle() == LineStyle.None ) return;
		
		Rect rowcol = rowcolArranger.toRowColWithAdjustError(area);
		if( !rowcolArranger.isVaildExcelRowCol(rowcol) ) {
			return;
		}
		if(!option.isRightToLeft()){
			for( int row = rowcol.top; row <= rowcol.bottom; row++) {
				setCellLeftBorderLine(row, rowcol.left, sl);				
			}
		}else{
			for( int row = rowcol.top; row <= rowcol.bottom; row++) {
				setCellRightBorderLine(row, rowcol.left, sl);
			}
		}
	}
	
	/**
	 * One style on all four sides: left and right borders on the edge columns of every row, top
	 * and bottom on the edge rows of every column, so a single-cell range gets all four on that
	 * cell. Unlike setOutterLineForCell it does not swap sides for right-to-left output.
	 */
	public void setOutterLine(Rect area, StyleLine sl) {
		if( sl.getStyle() == LineStyle.None ) return;
				
		Rect rowcol = rowcolArranger.toRowColWithAdjustError(area);
		if( !rowcolArranger.isVaildExcelRowCol(rowcol) ) {
			return;
		}

		for( int row = rowcol.top; row <= rowcol.bottom; row++) {
			setCellLeftBorderLine(row, rowcol.left, sl);
			setCellRightBorderLine(row, rowcol.right, sl);
		}
		
		for( int col = rowcol.left; col <= rowcol.right; col++) {
			setCellTopBorderLine(rowcol.top, col, sl);
			setCellBottomBorderLine(rowcol.bottom, col, sl);
		}
	}
	
	/**
	 * Like setOutterLine but with a separate style per side; a side whose style is None is
	 * skipped, so that edge keeps whatever border the cell already has.
	 */
	public void setOutterLineForCell(Rect area, StyleLine sll, StyleLine slt, StyleLine slr, StyleLine slb) {
		Rect rowcol = rowcolArranger.toRowColWithAdjustError(area);
		if( !rowcolArranger.isVaildExcelRowCol(rowcol) ) {
			return;
		}
		
		for( int row = rowcol.top; row <= rowcol.bottom; row++) {
			// With right-to-left output the report's left line goes to the range's right column
			// and its right line to the left column; top and bottom do not depend on direction.
			if( !option.isRightToLeft() ) {				
				if( sll.getStyle() != LineStyle.None )
					setCellLeftBorderLine(row, rowcol.left, sll);
				if( slr.getStyle() != LineStyle.None )
					setCellRightBorderLine(row, rowcol.right, slr);
			}
			else {
				if( sll.getStyle() != LineStyle.None )
					setCellRightBorderLine(row, rowcol.right, sll);
				if( slr.getStyle() != LineStyle.None )
					setCellLeftBorderLine(row, rowcol.left, slr);
			}
		}
		
		for( int col = rowcol.left; col <= rowcol.right; col++) {
			if( slt.getStyle() != LineStyle.None )
				setCellTopBorderLine(rowcol.top, col, slt);
			if( slb.getStyle() != LineStyle.None )
				setCellBottomBorderLine(rowcol.bottom, col, slb);
		}
	}
	
	/**
	 * Each side setter overwrites only its own edge of one cell's buffered border, so borders from
	 * overlapping shapes combine and a later call wins on the side it writes.
	 */
	private void setCellLeftBorderLine(int row, int col, StyleLine sl) {
		CellStyle cs = cellStyleBuffer.getCellStyle(row, col);
		EachBorder left = cs.getBorder(true).getLeft(true);
		left.setStyle(ValueConverter.changeBorderStyle(sl.getStyle(), sl.getWidth()));
		left.setColor(sl.getColor());
	}
	
	private void setCellTopBorderLine(int row, int col, StyleLine sl) {
		CellStyle cs = cellStyleBuffer.getCellStyle(row, col);
		EachBorder top = cs.getBorder(true).getTop(true);
		top.setStyle(ValueConverter.changeBorderStyle(sl.getStyle(), sl.getWidth()));
		top.setColor(sl.getColor());
	}
		
	private void setCellRightBorderLine(int row, int col, StyleLine sl) {
		CellStyle cs = cellStyleBuffer.getCellStyle(row, col);
		EachBorder right = cs.getBorder(true).getRight(true);
		right.setStyle(ValueConverter.changeBorderStyle(sl.getStyle(), sl.getWidth()));
		right.setColor(sl.getColor());
	}
	
	private void setCellBottomBorderLine(int row, int col, StyleLine sl) {
		CellStyle cs = cellStyleBuffer.getCellStyle(row, col);
		EachBorder bottom = cs.getBorder(true).getBottom(true);
		bottom.setStyle(ValueConverter.changeBorderStyle(sl.getStyle(), sl.getWidth()));
		bottom.setColor(sl.getColor());
	}
	
	/**
	 * Only the top-left cell of the range receives the diagonal, whatever the range size.
	 */
	public void setDiagonalLine(Rect area, StyleLine slfd, StyleLine slbd) {
		Rect rowcol = rowcolArranger.toRowColWithAdjustError(area);
		if( !rowcolArranger.isVaildExcelRowCol(rowcol) ) {
			return;
		}
		
		CellStyle cs = cellStyleBuffer.getCellStyle(rowcol.top, rowcol.left);
		Border b = cs.getBorder(true);
		// The front diagonal maps to diagonalUp and the back one to diagonalDown. A border holds a
		// single diagonal style, so when both are present the front line's style and colour serve
		// for both; when neither is present nothing changes.
		if( slfd.getStyle() != LineStyle.None && slbd.getStyle() == LineStyle.None ) {
			b.setDiagonalUp(true);
			b.getDiagonal(true).setStyle(ValueConverter.changeBorderStyle(slfd.getStyle(), slfd.getWidth()));
			b.getDiagonal(true).setColor(slfd.getColor());
		}
		else if( slfd.getStyle() == LineStyle.None && slbd.getStyle() != LineStyle.None ) {
			b.setDiagonalDown(true);
			b.getDiagonal(true).setStyle(ValueConverter.changeBorderStyle(slbd.getStyle(), slbd.getWidth()));
			b.getDiagonal(true).setColor(slbd.getColor());
		}
		else if( slfd.getStyle() != LineStyle.None && slbd.getStyle() != LineStyle.None ) {
			b.setDiagonalUp(true);
			b.setDiagonalDown(true);
			b.getDiagonal(true).setStyle(ValueConverter.changeBorderStyle(slfd.getStyle(), slfd.getWidth()));
			b.getDiagonal(true).setColor(slfd.getColor());
		}
	}
	
	/**
	 * Passes straight to the text setter with no range check at this level.
	 */
	public void setText(Rect area, TextInfo ti, OriginalTextInfo oti, StyleBackground sb, StyleManager styleManager) {
		textSetter.setText(area, ti, oti, sb, styleManager);
	}
	
	public void setHyperlink(Rect area, String url) {
		// Skipped entirely when the option removes hyperlinks; otherwise one link covers the whole
		// range, passed as left, top, right, bottom.
		if( option.isRemoveHyperlink() ) return;
		
		Rect rowcol = rowcolArranger.toRowColWithAdjustError(area);
		if( !rowcolArranger.isVaildExcelRowCol(rowcol) ) {
			return;
		}
		
		sheet.addHyperlink(rowcol.left, rowcol.top, rowcol.right, rowcol.bottom, url);
	}
		
	public void addImage( Document document, DocumentLabel label, ImageList pageImageList, Rect area) {
		// Label 영역에는 라벨 객체를 이미지화하여 이를 첨부한다.		
		String imageID = this.getExcelImageID(document, label, pageImageList);
		addImage(area, imageID);
		
	}
	
	/**
	 * Looks up the label image's file path in the document's loop image list first, so a repeated
	 * image reuses one sheet image ID instead of being rendered and embedded again. On a miss the
	 * label is rendered at the option's DPI, added as PNG and its ID stored under that path; if
	 * rendering returns null, null is returned and nothing is stored, so a later call renders
	 * again.
	 */
	private String getExcelImageID(Document document, DocumentLabel label, ImageList pageImageList ) {
		String imageID = null;		
		ImageData id = pageImageList.getImageData(label.getImageInfo().getImageDataKey());
		imageID = (String)document.getLoopImgList( id.getFilePath() );
		if( imageID == null ) {
			BufferedImage bi = ImageMaker.createWithDPI(label, document.getStyleManager(), pageImageList, this.option.getImageDPI());
			if( bi != null ) {
				imageID = this.sheet.addImage(ImageToFile.toByteArray(bi, "png"), "png");
				document.setLoopImgList(id.getFilePath(), imageID );
			}
		}	
		return imageID;
	}
	
	/**
	 * A null ID, from failed rendering, adds no anchor.
	 */
	private void addImage(Rect area, String imageID) {
		if( imageID == null ) return;
		
		Rect rowcol = rowcolArranger.toRowColWithAdjustError(area);
		if( !rowcolArranger.isVaildExcelRowCol(rowcol) ) {
			return;
		}
		
		TwoCellAnchor anchor = sheet.addImageAnchor(imageID);
		anchor.getFrom().setCol(rowcol.left);
		anchor.getFrom().setRow(rowcol.top);
		// The to corner is one past the last column and row because the range is inclusive:
		// columns 2 to 4 become from 2 to 5, so the image covers all three columns.
		anchor.getTo().setCol(rowcol.right+1);
		anchor.getTo().setRow(rowcol.bottom+1);
	}
	
	public void addImage( Document document, DocumentTableCellNormal cell, ImageList pageImageList, Rect area) {
		// 셀 영역에는 셀 객체를 이미지화하여 이를 첨부한다.		
		String imageID = this.getExecelImageID(document, cell, pageImageList);
		addImage(area, imageID);
	}
	
	/**
	 * Same lookup-then-render path as getExcelImageID, keyed by the table cell image's file path.
	 */
	private String getExecelImageID(Document document, DocumentTableCellNormal cell, ImageList pageImageList ) {
		String imageID = null;		
		ImageData id = pageImageList.getImageData(cell.getImageInfo().getImageDataKey());
		imageID = (String)document.getLoopImgList( id.getFilePath() );
		if( imageID == null ) {
			BufferedImage bi = ImageMaker.createWithDPI(cell, document.getStyleManager(), pageImageList, this.option.getImageDPI());
			if( bi != null ) {
				imageID = this.sheet.addImage(ImageToFile.toByteArray(bi, "png"), "png");
				document.setLoopImgList(id.getFilePath(), imageID );
			}
		}	
		return imageID;
	}
	
	/**
	 * Embeds the given image with no cache lookup, so each call adds a new copy to the sheet; a
	 * null image is ignored.
	 */
	public void addImage( Rect area, BufferedImage bi ) {
		if( bi == null ) return;
		
		Rect rowcol = rowcolArranger.toRowColWithAdjustError(area);
		if( !rowcolArranger.isVaildExcelRowCol(rowcol) ) {
			return;
		}
		
		TwoCellAnchor anchor = sheet.addImageAnchor(ImageToFile.toByteArray(bi, "png"), "png");
		anchor.getFrom().setCol(rowcol.left);
		anchor.getFrom().setRow(rowcol.top);
		anchor.getTo().setCol(rowcol.right+1);
		anchor.getTo().setRow(rowcol.bottom+1);
	}
	
	/**
	 * Walks the buffered styles row by row and sets each cell's style index to the workbook XF for
	 * its combined alignment, border, fill, font and number format. Run it after all drawing for
	 * the sheet and before clearCellStyles, or those styles never reach the cells.
	 */
	public void applyCellStyles() {
		for( RowCellStyleBuffer rcs : this.cellStyleBuffer ) {
			for( CellStyle cs : rcs ) {
				int xfId = getXFId(cs);
				sheet.getCell(rcs.getRow(), cs.getCol()).setS(xfId);
			}
		}		
	}
	
	/**
	 * Resolves through the excel file's workbook styles, so setExcelFile must have been called
	 * before applyCellStyles.
	 */
	private int getXFId(CellStyle cs) {
		return this.excelFile.getWorkBookDirectory().getStyles().getXFId(
							cs.getAlignment(false), 
							cs.getBorder(false), 
							cs.getFill(false), 
							cs.getFont(false), 
							cs.getNumFmt(false),
							cs.isGeneralNumerFormat()
						);
	}
	
	/**
	 * Drops every buffered style; anything not yet applied by applyCellStyles is lost.
	 */
	public void clearCellStyles() {
		this.cellStyleBuffer.deleteAllCellStyle();
	}
	
	public ExcelXOption getOption() {
		return option;
	}	

	public ExcelXFile getExcelFile() {
		return excelFile;
	}
	
	public void setExcelFile(ExcelXFile excelFile) {
		this.excelFile = excelFile;
	}

	public SheetInfo getSheet() {
		return sheet;
	}

	public void setSheet(SheetInfo sheet) {
		this.sheet = sheet;
	}

	public RowColArranger getRowcolArranger() {
		return rowcolArranger;
	}

	public void setRowcolArranger(RowColArranger rowcolArranger) {
		this.rowcolArranger = rowcolArranger;
	}

	/**
	 * Returns the same buffered style the border and fill setters build, so callers can add
	 * settings to it before applyCellStyles.
	 */
	public CellStyle getCellStyle(int row, int col) {
		return this.cellStyleBuffer.getCellStyle(row, col);
	}
}
