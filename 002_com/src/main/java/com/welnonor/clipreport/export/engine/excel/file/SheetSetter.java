/*
 * Maps page-coordinate rectangles to inclusive worksheet row/column ranges through RowColArranger,
 * then writes backgrounds, borders, diagonals, hyperlinks and images onto those ranges, and hands
 * text to SheetTextSetter. Cell formatting is not written at once: every style call edits a
 * CellXFInfo buffered per cell, and applyCellStyle later replaces each buffered record with an XF
 * index from the file globals. The excel file, sheet and arranger must be set through the setters
 * before any drawing call. Rendered images are stored in the globals once per file path and reused
 * by ID.
 */
package com.welnonor.clipreport.export.engine.excel.file;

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
import com.welnonor.clipreport.export.engine.excel.util.RowColArranger;
import com.welnonor.clipreport.export.engine.excel.util.ValueConverter;
import com.welnonor.clipreport.export.lib.xls.ExcelFile;
import com.welnonor.clipreport.export.lib.xls.SubstreamsWorksheet;
import com.welnonor.clipreport.export.lib.xls.basetypes.CellXFInfo;
import com.welnonor.clipreport.export.option.ExcelOption;

import java.awt.image.BufferedImage;
import java.util.HashMap;

public class SheetSetter 
{
	private ExcelOption option;	
	private ExcelFile excelFile;
	private SubstreamsWorksheet sheet;
	private RowColArranger rowcolArranger;
	/**
	 * Serves as the row stride of the buffer key, so keys stay distinct only while col is below
	 * 256.
	 */
	private final int MAX_COLUMN = 256;
	/**
	 * Pending formats are keyed by row * MAX_COLUMN + col, so repeated calls on one cell add to a
	 * single record.
	 */
	private HashMap<Integer, CellStyle> cellStyleBuffer;
	private SheetTextSetter textSetter;
			
	public SheetSetter(ExcelOption option)
	{
		this.option = option;
		this.sheet = null;
		this.rowcolArranger = null;
		this.cellStyleBuffer = new HashMap<Integer, CellStyle>();
		this.textSetter = new SheetTextSetter(this);
	}
	public void setBackground(Rect area, StyleBackground sb)
	{
		// A transparent background leaves the cells untouched, so fills set earlier stay in place.
		if (sb.getBackStyle() == BackStyleType.Transparent)
			return;
		
		// The page rectangle becomes an inclusive row/column range, and a range rejected by
		// isVaildExcelRowCol is skipped without any error.
		Rect rowcol = rowcolArranger.toRowColWithAdjustError(area);
		if(rowcolArranger.isVaildExcelRowCol(rowcol))
		{			
			for(int row = rowcol.top; row <= rowcol.bottom; row++)
				for(int col = rowcol.left; col <= rowcol.right; col++)					
					setCellBackground(row,col,sb);
		}
	}
	private void setCellBackground(int row, int col, StyleBackground sb)
	{		
		CellXFInfo xfInfo = getCellXFInfo(row,col);	
		// With no fill style the foreground also takes the back colour; otherwise the foreground
		// takes the fill colour, drawn with the converted pattern.
		xfInfo.setFLS(ValueConverter.changeFillPattern(sb.getFillStyle()));
		if(sb.getFillStyle() == FillStyle.None)
		{
			xfInfo.setRGBBack(sb.getBackColor());
			xfInfo.setRGBFore(sb.getBackColor());
		}
		else
		{
			xfInfo.setRGBBack(sb.getBackColor());
			xfInfo.setRGBFore(sb.getFillColor());
		}
	}	
	public void setHorizontalLine(Rect area, StyleLine sl)
	{				
		if(sl.getStyle() == LineStyle.None)
			return;
		Rect rowcol = rowcolArranger.toRowColWithAdjustError(area);
		if(rowcolArranger.isVaildExcelRowCol(rowcol))
		{			
			// Only the top row of the range gets a top border, so the line follows the upper edge
			// of its area.
			for(int col = rowcol.left; col <= rowcol.right; col++)					
				setCellTopBorderLine(rowcol.top, col,sl);			
		}
	}	
	public void setVerticalLine(Rect area, StyleLine sl)
	{
		if(sl.getStyle() == LineStyle.None)
			return;
		Rect rowcol = rowcolArranger.toRowColWithAdjustError(area);
		if(rowcolArranger.isVaildExcelRowCol(rowcol))
		{			
			// For right-to-left output the line goes on the right border of the range's left
			// column instead of on its left border.
			if(option.isRightToLeft() == true)
			{				
				for(int row = rowcol.top; row <= rowcol.bottom; row++)
					setCellRightBorderLine(row,rowcol.left,sl);		
			} 
			else
			{				
				for(int row = rowcol.top; row <= rowcol.bottom; row++)
					setCellLeftBorderLine(row, rowcol.left, sl);
			}
		}
	}	
	public void setOutterLine(Rect area, StyleLine sl)
	{
		if(sl.getStyle() == LineStyle.None)
			return;
		Rect rowcol = rowcolArranger.toRowColWithAdjustError(area);
		if(rowcolArranger.isVaildExcelRowCol(rowcol))
		{
			// Borders go only on edge cells: the left and right columns in each row, and the top
			// and bottom rows in each column. A single-cell range gets all four.
			for(int row = rowcol.top; row <= rowcol.bottom; row++)
			{
				setCellLeftBorderLine(row, rowcol.left, sl);
				setCellRightBorderLine(row, rowcol.right, sl);					
			}
			for(int col = rowcol.left; col <= rowcol.right; col++)
			{
				setCellTopBorderLine(rowcol.top, col, sl);
				setCellBottomBorderLine(rowcol.bottom, col,sl);				
			}
		}
	}
	public void setOutterLineForCell(Rect area, StyleLine sll, StyleLine slt, StyleLine slr, StyleLine slb)
	{				
		Rect rowcol = rowcolArranger.toRowColWithAdjustError(area);
		if(rowcolArranger.isVaildExcelRowCol(rowcol))
		{			
			for(int row = rowcol.top; row <= rowcol.bottom; row++)
			{				
				// For right-to-left output the left and right styles change sides, so sll goes on
				// the right column and slr on the left. A side whose style is None is skipped,
				// which keeps any border written there before.
				if(option.isRightToLeft() == false)
				{
					if(sll.getStyle() != LineStyle.None)
						setCellLeftBorderLine(row, rowcol.left, sll);
					if(slr.getStyle() != LineStyle.None)
						setCellRightBorderLine(row, rowcol.right, slr);
				}
				else
				{
					if(sll.getStyle() != LineStyle.None)
						setCellRightBorderLine(row, rowcol.right, sll);
					if(slr.getStyle() != LineStyle.None)
						setCellLeftBorderLine(row, rowcol.left, slr);
				}
			}
			for(int col = rowcol.left; col <= rowcol.right; col++)
			{
				if(slt.getStyle() != LineStyle.None)
					setCellTopBorderLine(rowcol.top, col, slt);
				if(slb.getStyle() != LineStyle.None)
					setCellBottomBorderLine(rowcol.bottom, col, slb);
			}
		}
	}
	/**
	 * Each border setter writes the style converted from line style and width, plus the colour,
	 * into the cell's buffered XF record, replacing any earlier border on that side.
	 */
	private void setCellLeftBorderLine(int row, int col, StyleLine sl)
	{
		CellXFInfo xfInfo = getCellXFInfo(row,col);
		xfInfo.setDGLeft(ValueConverter.changeBorderStyle(sl.getStyle(), sl.getWidth()));
		xfInfo.setRGBLeft(sl.getColor());
	}
	private void setCellTopBorderLine(int row, int col, StyleLine sl)
	{
		CellXFInfo xfInfo = getCellXFInfo(row,col);
		xfInfo.setDGTop(ValueConverter.changeBorderStyle(sl.getStyle(),sl.getWidth()));
		xfInfo.setRGBTop(sl.getColor());
	}
	private void setCellRightBorderLine(int row, int col,  StyleLine sl)
	{
		CellXFInfo xfInfo = getCellXFInfo(row,col);
		xfInfo.setDGRight(ValueConverter.changeBorderStyle(sl.getStyle(),sl.getWidth()));
		xfInfo.setRGBRight(sl.getColor());		
	}
	private void setCellBottomBorderLine(int row, int col, StyleLine sl)
	{
		CellXFInfo xfInfo = getCellXFInfo(row,col);
		xfInfo.setDGBottom(ValueConverter.changeBorderStyle(sl.getStyle(),sl.getWidth()));
		xfInfo.setRGBBottom(sl.getColor());
	}	
	public void setDiagonalLine(Rect area, StyleLine slfd, StyleLine slbd)
	{
		Rect rowcol = rowcolArranger.toRowColWithAdjustError(area);
		if(rowcolArranger.isVaildExcelRowCol(rowcol))
		{			
			// Only the top-left cell of the range gets the diagonal, and its XF record holds a
			// single diagonal style and colour.
			CellXFInfo xfInfo = getCellXFInfo(rowcol.top,rowcol.left);
			// The grbit value is 2 for a front diagonal alone, 1 for a back diagonal alone and 3
			// for both. With both, the front line's style and colour are used for the pair. With
			// neither, no diagonal is set.
			if( (slfd.getStyle() != LineStyle.None) && (slbd.getStyle() == LineStyle.None) )
			{
				xfInfo.setGRBitDiag((short)2);
				xfInfo.setDGDiag(ValueConverter.changeBorderStyle(slfd.getStyle(), slfd.getWidth()));
				xfInfo.setRGBDiag(slfd.getColor());
			}
			else if( (slfd.getStyle() == LineStyle.None) && (slbd.getStyle() != LineStyle.None) )
			{
				xfInfo.setGRBitDiag((short)1);
				xfInfo.setDGDiag(ValueConverter.changeBorderStyle(slbd.getStyle(), slbd.getWidth()));
				xfInfo.setRGBDiag(slbd.getColor());
			}
			else if( (slfd.getStyle() != LineStyle.None) && (slbd.getStyle() != LineStyle.None) )
			{
				xfInfo.setGRBitDiag((short)3);
				xfInfo.setDGDiag(ValueConverter.changeBorderStyle(slfd.getStyle(), slfd.getWidth()));
				xfInfo.setRGBDiag(slfd.getColor());
			}
		}		
	}	
	public void setText(Rect area, TextInfo ti, OriginalTextInfo oti, 
			StyleBackground sb, StyleManager styleManager)
	{
		this.textSetter.setText(area, ti, oti, sb, styleManager);
	}
	public void setHyperlink(Rect area, String displayText, String url)
	{
		// No hyperlink is written when the option removes them; otherwise the range is passed as
		// left, top, right, bottom.
		if(!option.isRemoveHyperlink())
		{
			Rect rowcol = rowcolArranger.toRowColWithAdjustError(area);
			if(rowcolArranger.isVaildExcelRowCol(rowcol))
				sheet.addHyperlink(rowcol.left, rowcol.top, rowcol.right, rowcol.bottom, displayText, url);
		}		
	}
	public void addImage(Document document, DocumentLabel label, ImageList pageImageList, Rect area)
	{
		int imageID = getExcelImageID(document, label, pageImageList);
		addImage(area, imageID);
	}
	/**
	 * Looks up the label's image by file path in the document's loop image list. On a miss it
	 * renders the label at the option's DPI, stores it as a PNG in the globals and records the ID
	 * under that path, so repeats share one stored picture. It returns -1 when rendering yields
	 * null.
	 */
	private int getExcelImageID(Document document, DocumentLabel label, ImageList pageImageList)
	{
		int imageID = -1;
		ImageData id = pageImageList.getImageData(label.getImageInfo().getImageDataKey());
		Object image = document.getLoopImgList(id.getFilePath());
		if(image == null)
		{			
			BufferedImage bi = ImageMaker.createWithDPI(label, document.getStyleManager(),pageImageList, option.getImageDPI());
			if(bi != null)
			{
				imageID = excelFile.getGlobals().addPNGImage(ImageToFile.toByteArray(bi, "png"));
				document.setLoopImgList(id.getFilePath(), imageID);
			}
		}
		else
			imageID = (Integer)image;
		return imageID;
	}
	private void addImage(Rect area, int imageID)
	{
		if(imageID != -1)
		{
			Rect rowcol = rowcolArranger.toRowColWithAdjustError(area);
			if(rowcolArranger.isVaildExcelRowCol(rowcol))
			{										
				// The anchor ends one past the last column and row, so an image on cells 3..3
				// spans from 3 to 4.
				this.sheet.addImageSP(rowcol.left , rowcol.top , rowcol.right + 1, rowcol.bottom + 1, imageID);
				// Every placement raises the image's reference count in the globals, including
				// placements that reuse a cached ID.
				excelFile.getGlobals().addImageRefenceCount(imageID);
			}
		}
	}
	public void addImage(Document document, DocumentTableCellNormal cell, ImageList pageImageList, Rect area)
	{
		int imageID = getExecelImageID(document, cell, pageImageList);
		addImage(area, imageID);
	}
	/**
	 * Uses the same path-keyed caching as getExcelImageID but renders from a table cell.
	 */
	private int getExecelImageID(Document document, DocumentTableCellNormal cell, ImageList pageImageList)
	{
		int imageID = -1;
		ImageData id = pageImageList.getImageData(cell.getImageInfo().getImageDataKey());
		Object image = document.getLoopImgList(id.getFilePath());
		if(image == null)
		{			
			BufferedImage bi = ImageMaker.createWithDPI(cell, document.getStyleManager(),pageImageList, option.getImageDPI());
			if(bi != null)
			{
				imageID = excelFile.getGlobals().addPNGImage(ImageToFile.toByteArray(bi, "png"));
				document.setLoopImgList(id.getFilePath(), imageID);
			}
		}
		else
			imageID = (Integer)image;
		return imageID;
	}	
	public void addImage(Rect area, BufferedImage bi)
	{
		if(bi == null)
			return;
		// Images passed in directly skip the path cache, so each call stores a new PNG.
		int imageID = excelFile.getGlobals().addPNGImage(ImageToFile.toByteArray(bi, "png"));
		addImage(area, imageID);
	}	
	protected CellXFInfo getCellXFInfo(int row, int col)
	{		
		// Row 2, column 5 gives key 2 * 256 + 5 = 517. The first request for a cell creates its
		// CellStyle, and later requests return the same XF record.
		CellStyle cs = this.cellStyleBuffer.get(row * MAX_COLUMN + col);
		if(cs == null)
		{
			cs = new CellStyle(row,col);
			this.cellStyleBuffer.put(row * MAX_COLUMN + col, cs);
		}
		return cs.xfInfo;
	}
	public void applyCellStyle()
	{
		CellStyle cs;
		for(Object obj : this.cellStyleBuffer.values())
		{
			cs = (CellStyle)obj;
			// Each buffered XF record is exchanged for the index the globals return and set on its
			// sheet cell. The buffer stays filled until clearCellStyle.
			int xfIndex = this.excelFile.getGlobals().getXFIndex(cs.xfInfo);
			sheet.getCell(cs.row, cs.col).setXFIndex(xfIndex);
		}
	}
	public void clearCellStyle()
	{
		this.cellStyleBuffer.clear();
	}	
	public ExcelOption getOption() {
		return option;
	}
	public ExcelFile getExcelFile() {
		return excelFile;
	}
	public void setExcelFile(ExcelFile excelFile) {
		this.excelFile = excelFile;
	}
	public SubstreamsWorksheet getSheet() {
		return sheet;
	}
	public void setSheet(SubstreamsWorksheet sheet) {
		this.sheet = sheet;
	}
	public RowColArranger getRowcolArranger() {
		return rowcolArranger;
	}
	public void setRowcolArranger(RowColArranger rowcolArranger) {
		this.rowcolArranger = rowcolArranger;
	}
}
