/*
 * Collects per-cell formatting for one Excel sheet, places images and hyperlinks, and then turns
 * the gathered formatting into workbook cell styles. Each public area method maps a report
 * rectangle to an inclusive row/column rectangle through the row-column arranger, drops it if the
 * arranger reports it invalid, and writes fills, borders or diagonals into a cell style buffer
 * shared by every method. applyCellStyles later walks that buffer and stamps a workbook style id
 * on each sheet cell, and clearCellStyles empties it. setSheet, setRowcolArranger and setExcelFile
 * must be called first, because the constructor leaves sheet and arranger null and never sets the
 * file. Images are encoded as PNG, and uncut ones are cached on the Document by source file path.
 */
package com.welnonor.clipreport.export.engine.excelx.file;

import com.welnonor.clipreport.common.enums.BackStyleType;
import com.welnonor.clipreport.common.enums.FillStyle;
import com.welnonor.clipreport.common.enums.LineStyle;
import com.welnonor.clipreport.common.util.Rect;
import com.welnonor.clipreport.document.Document;
import com.welnonor.clipreport.document.ImageList;
import com.welnonor.clipreport.document.control.BackgroundAbleBoxIF;
import com.welnonor.clipreport.document.control.DocumentImageInfo;
import com.welnonor.clipreport.document.control.DocumentLabel;
import com.welnonor.clipreport.document.control.table.DocumentTableCellNormal;
import com.welnonor.clipreport.document.style.StyleManager;
import com.welnonor.clipreport.document.style.style.StyleBackground;
import com.welnonor.clipreport.document.style.style.StyleBackgroundImage;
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

/**
 * 
 * @desc : excel sheet에 예외처리 된 서식 및 텍스트 정보를 입력하는 클래스
 */
public class SheetSetter
{
	//excel export option
	private ExcelXOption option;	

	//excel file
	private ExcelXFile excelFile;

	//excel sheet
	private SheetInfo sheet;

	//row-column arranger
	private RowColArranger rowcolArranger;

	//cell style buffer
	private SheetCellStyleBuffer cellStyleBuffer;

	//text setter
	private SheetTextSetter textSetter;



	/**
	 * Only the option, the style buffer and the text setter exist after construction; the text
	 * setter receives this instance so it works against the same sheet state.
	 */
	public SheetSetter(ExcelXOption option)
	{
		this.option=option;
		this.sheet=null;
		this.rowcolArranger =null;
		this.cellStyleBuffer=new SheetCellStyleBuffer();
		this.textSetter = new SheetTextSetter( this );
	}

	/**
	 * Set background
	 * @param area
	 * @param sb
	 */
	public void setBackground(Rect area, StyleBackground sb)
	{
		// A transparent background writes nothing, so any fill already buffered for these cells is
		// kept.
		if( sb.getBackStyle() == BackStyleType.Transparent)
		{
			return;
		}

		// The returned rectangle is inclusive on all four sides, which is why every loop below
		// uses <= on bottom and right.
		Rect rowcol= rowcolArranger.toRowColWithAdjustError(area);

		if(rowcolArranger.isVaildExcelRowCol(rowcol)==false)
		{
			return;
		}


		// Every cell in the block gets the fill, not just the corner cell.
		for(int row=rowcol.top; row<=rowcol.bottom; row++)
		{
			for(int col=rowcol.left; col<=rowcol.right; col++)
			{
				setCellBackground(row, col, sb);
			}
		}
	}

	private void setCellBackground(int row, int col, StyleBackground sb)
	{
		CellStyle cs= cellStyleBuffer.getCellStyle(row, col);
		Fill f= cs.getFill(true);

		// With no fill pattern, both pattern colors are the back color, so the fill shows one
		// uniform color; otherwise the back color and the fill color are paired with the converted
		// pattern.
		if(sb.getFillStyle() == FillStyle.None)
		{
			f.setPattern( ValueConverter.changePatternType(sb.getFillStyle()), sb.getBackColor(), sb.getBackColor());
		}
		else
		{
			f.setPattern( ValueConverter.changePatternType(sb.getFillStyle()), sb.getBackColor(), sb.getFillColor());
		}
	}

	/**
	 * Set horizontal line
	 * @param area
	 * @param sl
	 */
	public void setHorizontalLine(Rect area, StyleLine sl)
	{
		if(sl.getStyle()==LineStyle.None)
		{
			return;
		}
		Rect rowcol= rowcolArranger.toRowColWithAdjustError(area);

		if(rowcolArranger.isVaildExcelRowCol(rowcol)==false)
		{
			return;
		}

		//top
		for(int col=rowcol.left; col<=rowcol.right; col++)
		{
			setCellTopBorderLine(rowcol.top, col, sl);
		}
	}

	/**
	 * Set vertical line
	 * @param area
	 * @param sl
	 */
	public void setVerticalLine(Rect area, StyleLine sl)
	{
		if( sl.getStyle()== LineStyle.None)
		{
			return;
		}

		Rect rowcol= rowcolArranger.toRowColWithAdjustError(area);
		if(rowcolArranger.isVaildExcelRowCol(rowcol)==false)
		{
			return;
		}

		// Only the leftmost column is styled in both branches; right-to-left sheets get that
		// column's right border instead of its left border.
		if( option.isRightToLeft() == false )
		{
			//left
			for(int row=rowcol.top; row<=rowcol.bottom; row++)
			{
				setCellLeftBorderLine(row, rowcol.left, sl);
			}
		}
		else
		{
			//right
			for(int row=rowcol.top; row<=rowcol.bottom; row++)
			{
				setCellRightBorderLine(row, rowcol.left, sl);
			}
		}
	}

	/**
	 * Set outter line
	 * @param area
	 * @param sl
	 */
	public void setOutterLine(Rect area, StyleLine sl)
	{
		if( sl.getStyle()==LineStyle.None)
		{
			return;
		}

		Rect rowcol= rowcolArranger.toRowColWithAdjustError(area);
		if(rowcolArranger.isVaildExcelRowCol(rowcol)==false)
		{
			return;
		}

		//left, right
		for(int row=rowcol.top; row<=rowcol.bottom; row++)
		{
			setCellLeftBorderLine(row, rowcol.left, sl);
			setCellRightBorderLine(row, rowcol.right, sl);
		}

		//top, bottom
		for(int col=rowcol.left; col<=rowcol.right; col++)
		{
			setCellTopBorderLine(rowcol.top, col, sl);
			setCellBottomBorderLine(rowcol.bottom, col, sl);
		}
	}

	/**
	 * Set outter line for cell
	 * @param area
	 * @param sll
	 * @param slt
	 * @param slr
	 * @param slb
	 */
	public void setOutterLineForCell(Rect area, StyleLine sll, StyleLine slt, StyleLine slr, StyleLine slb)
	{
		// Unlike the single-style methods, there is no early return for a None style here, because
		// each of the four sides is checked and skipped on its own.
		Rect rowcol= rowcolArranger.toRowColWithAdjustError(area);
		if(rowcolArranger.isVaildExcelRowCol(rowcol)==false)
		{
			return;
		}

		//left, right
		for(int row=rowcol.top; row<=rowcol.bottom; row++)
		{
			if(option.isRightToLeft()==false)
			{
				//left
				if( sll.getStyle()!=LineStyle.None)
				{
					setCellLeftBorderLine(row, rowcol.left, sll);
				}

				//right
				if( slr.getStyle()!=LineStyle.None)
				{
					setCellRightBorderLine(row, rowcol.right, slr);
				}
			}
			else
			{
				//right
				if( sll.getStyle()!=LineStyle.None)
				{
					setCellRightBorderLine(row, rowcol.right, sll);
				}

				//left
				if( slr.getStyle()!=LineStyle.None)
				{
					setCellLeftBorderLine(row, rowcol.left, slr);
				}
			}
		}

		//top, bottom
		for(int col=rowcol.left; col<=rowcol.right; col++)
		{
			//top
			if( slt.getStyle()!=LineStyle.None)
			{
				setCellTopBorderLine(rowcol.top, col, slt);
			}

			//bottom
			if( slb.getStyle()!=LineStyle.None)
			{
				setCellBottomBorderLine(rowcol.bottom, col, slb);
			}
		}
	}		

	private void setCellLeftBorderLine(int row, int col, StyleLine sl)
	{
		// Each edge helper gets the cell's border, creating it when needed, and replaces that
		// edge's style and color; a later call on the same cell and edge wins. Line style and
		// width together pick the Excel border style.
		CellStyle cs=cellStyleBuffer.getCellStyle(row, col);
		EachBorder left=cs.getBorder(true).getLeft(true);
		left.setStyle(ValueConverter.changeBorderStyle(sl.getStyle(),sl.getWidth()));
		left.setColor(sl.getColor());
	}	

	private void setCellTopBorderLine(int row, int col, StyleLine sl)
	{
		CellStyle cs=cellStyleBuffer.getCellStyle(row, col);
		EachBorder top=cs.getBorder(true).getTop(true);
		String borderStyle=ValueConverter.changeBorderStyle(sl.getStyle(),sl.getWidth());
		top.setStyle(borderStyle);
		top.setColor(sl.getColor());
	}

	private void setCellRightBorderLine(int row, int col, StyleLine sl)
	{
		CellStyle cs=cellStyleBuffer.getCellStyle(row, col);
		EachBorder right=cs.getBorder(true).getRight(true);
		right.setStyle(ValueConverter.changeBorderStyle(sl.getStyle(),sl.getWidth()));
		right.setColor(sl.getColor());
	}

	private void setCellBottomBorderLine(int row, int col, StyleLine sl)
	{
		CellStyle cs=cellStyleBuffer.getCellStyle(row, col);
		EachBorder bottom=cs.getBorder(true).getBottom(true);
		bottom.setStyle(ValueConverter.changeBorderStyle(sl.getStyle(),sl.getWidth()));
		bottom.setColor(sl.getColor());
	}

	/**
	 * 각선 서식을 설정한다. 
	 * @param area
	 * @param slfd
	 * @param slbd
	 */
	public void setDiagonalLine(Rect area, StyleLine slfd, StyleLine slbd)
	{
		Rect rowcol= rowcolArranger.toRowColWithAdjustError(area);
		if(rowcolArranger.isVaildExcelRowCol(rowcol)==false)
		{
			return;
		}

		for(int i=rowcol.top ;i<=rowcol.bottom ; i++)
		{
			for(int j=rowcol.left;j<=rowcol.right ; j++)
			{
				CellStyle cs=cellStyleBuffer.getCellStyle(i, j);
				setDiagonalLine( cs, slfd, slbd );
			}
		}
	}

	/**
	 * Excel keeps one diagonal line style per cell, so the up and down flags choose which
	 * diagonals are shown while style and color come from a single source.
	 */
	private void setDiagonalLine(CellStyle cs, StyleLine slfd, StyleLine slbd)
	{
		Border b=cs.getBorder(true);

		if(slfd.getStyle()!=LineStyle.None && slbd.getStyle()==LineStyle.None)
		{
			b.setDiagonalUp(true) ;
			b.getDiagonal(true).setStyle(ValueConverter.changeBorderStyle(slfd.getStyle(),slfd.getWidth()));
			b.getDiagonal(true).setColor(slfd.getColor());
		}
		else if(slfd.getStyle()==LineStyle.None && slbd.getStyle()!=LineStyle.None)
		{
			b.setDiagonalDown(true);
			b.getDiagonal(true).setStyle(ValueConverter.changeBorderStyle(slbd.getStyle(),slbd.getWidth()));
			b.getDiagonal(true).setColor(slbd.getColor());
		} 
		else if(slfd.getStyle()!=LineStyle.None && slbd.getStyle()!=LineStyle.None)
		{
			// When both diagonals are present, both flags are set and the forward line's style and
			// color are used for both; the backward line's style is dropped.
			b.setDiagonalUp(true);
			b.setDiagonalDown(true);
			b.getDiagonal(true).setStyle(ValueConverter.changeBorderStyle(slfd.getStyle(),slfd.getWidth()));
			b.getDiagonal(true).setColor(slfd.getColor());
		}
	}	



	/**
	 * 텍스트를 설정한다.
	 * @param area
	 * @param ti
	 * @param oti
	 * @param sb
	 * @param styleManager
	 */
	public void setText(Rect area, TextInfo ti, OriginalTextInfo oti, StyleBackground sb, StyleManager styleManager)
	{
		textSetter.setText(area, ti, oti, sb, styleManager);
	}

	/**
	 * 하이퍼링크를 설정한다.
	 * @param area
	 * @param url
	 */
	public void setHyperlink(Rect area, String url)
	{
		// When the option asks for hyperlinks to be removed, the whole method does nothing.
		if(option.isRemoveHyperlink()==false)
		{
			Rect rowcol= rowcolArranger.toRowColWithAdjustError(area);
			if(rowcolArranger.isVaildExcelRowCol(rowcol)==false)
			{
				return;
			}

			// The arguments are passed as column then row for the start corner, then column then
			// row for the end corner.
			sheet.addHyperlink( rowcol.left, rowcol.top, rowcol.right, rowcol.bottom, url );
		}
	}

	/**
	 * 이미지를 추가한다.
	 * @param document
	 * @param label
	 * @param pageImageList
	 * @param area
	 */
	public void addImage(Document document, DocumentLabel label, ImageList pageImageList, Rect area) {
		// The id is null when no image could be produced, and the private addImage then skips
		// placement.
		String imageID = getExcelImageID(document, label, pageImageList);
		addImage(area, imageID);
	}
	
	private String getExcelImageID(Document document, DocumentLabel label, ImageList pageImageList) {
		return getExcelImageID(document, label.getImageInfo().getImageDataKey(), label, pageImageList);
	}

	private String getExecelImageID(Document document, DocumentTableCellNormal cell, ImageList pageImageList) {
		return   getExcelImageID(document, cell.getImageInfo().getImageDataKey(), cell, pageImageList);
	}

	/**
	 * @return imageID
	 */
	private String getExcelImageID(final Document document,final  int imageDataKey, final  BackgroundAbleBoxIF control,final ImageList pageImageList) {
		String imageID = null;
		
		// The Document's loop image list acts as a cache from a source file path to an already
		// added sheet image id, so one file is added to the package only once.
		ImageData imageData = pageImageList.getImageData(imageDataKey);

		imageID = (String) document.getLoopImgList(imageData.getFilePath());
		try {
			// A cached id is reused only for the full image, from 0 to 100 percent; a partial
			// slice always takes the path below.
			if (imageID != null && control.getImageInfo().getStartPosition() == 0
					&& control.getImageInfo().getEndPosition() == (float) 100.0) {
				return imageID;
			}
			DocumentImageInfo imageInfo = control.getImageInfo();
			float splitSP = imageInfo.getStartPosition();
			float splitEP = imageInfo.getEndPosition();

			// A full-range image with no cached id is rendered and cached by processUncutImage.
			if (splitSP == 0 && splitEP == (float) 100.0) {
				return processUncutImage(document, imageDataKey, control, pageImageList);
			} else {
				// For a partial range, only the Stretch draw method crops the source; any other
				// draw method falls back to adding the whole image.
				int backgroundImageStyleKey = control.getImageInfo().getBackgroundImageStyleKey();
				StyleBackgroundImage style = document.getStyleManager().forBackgroundImage()
						.getStyle(backgroundImageStyleKey);

				switch (style.getImageDrawMethod()) {
				case Stretch:
					return processStretchImage(imageData, splitSP, splitEP);
				default:
					return processUncutImage(document, imageDataKey, control, pageImageList);
				}
			}
		} catch (Exception e) {

		}
		
		// Reached only after an exception. null is then returned, and addImage(Rect, String)
		// places nothing.
		return null;
	}

	private String processUncutImage(final Document document, int imageDataKey, final BackgroundAbleBoxIF control,
			final ImageList pageImageList) throws Exception {
		ImageData id = pageImageList.getImageData(imageDataKey);
		String imageID = (String) document.getLoopImgList(id.getFilePath());

		// The image is rendered at the export DPI from the control and its styles, written as PNG,
		// and stored on the Document under the file path so later calls find it. If rendering
		// yields null, nothing is cached and null is returned.
		if (imageID == null) {
			BufferedImage bi = ImageMaker.createWithDPI(control, document.getStyleManager(), pageImageList, option.getImageDPI());
			if (bi != null) {
				imageID = sheet.addImage(ImageToFile.toByteArray(bi, "png"), "png");
				document.setLoopImgList(id.getFilePath(), imageID);
			}
		}
		return imageID;
	}


	private BufferedImage cutImage(ImageData imageData, float splitSP, float splitEP) throws Exception {
		// Positions are percentages of the image height. For a height of 200 with start 25 and end
		// 75, startPoint is 50 and endPoint is 150 minus 50, which is 100.
		int startPoint = (int) ((imageData.getImageHeight() * splitSP) / 100);
		int endPoint = (int) ((imageData.getImageHeight() * splitEP) / 100) - startPoint;

		// The third and fourth arguments of getSubimage are width and height, which is why
		// endPoint was turned into a height above; the full width is kept, so only a horizontal
		// band is cut.
		return imageData.getImage().getSubimage(0, startPoint, imageData.getImageWidth(), endPoint);
	}

	private String processStretchImage(ImageData imageData, float splitSP, float splitEP) {
		BufferedImage bufferedImage = null;
		try {
			bufferedImage = cutImage(imageData, splitSP, splitEP);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		// Cropped slices are not cached, so each call adds a new image to the sheet.
		return sheet.addImage(ImageToFile.toByteArray(bufferedImage, "png"), "png");
	}
	
	/**
	 * A null id means an earlier step failed or had nothing to render, and no anchor is created.
	 */
	private void addImage(Rect area, String imageID) {
		if(imageID==null){
			return;
		}
		
		Rect rowcol= rowcolArranger.toRowColWithAdjustError(area);
		if(rowcolArranger.isVaildExcelRowCol(rowcol)==false)
		{
			return;
		}

		// The anchor's end is one past the last covered cell, so the image fills the whole block.
		// For rows 3 to 5 and columns 1 to 2, the anchor runs from row 3, column 1 to row 6,
		// column 3.
		TwoCellAnchor anchor=sheet.addImageAnchor(imageID);
		anchor.getFrom().setCol(rowcol.left);
		anchor.getFrom().setRow(rowcol.top);
		anchor.getTo().setCol(rowcol.right+1);
		anchor.getTo().setRow(rowcol.bottom+1);
	}

	/**
	 * 이미지를 추가한다.
	 * @param document
	 * @param cell
	 * @param pageImageList
	 * @param area
	 */
	public void addImage(Document document, DocumentTableCellNormal cell, ImageList pageImageList, Rect area) {
		String imageID = getExecelImageID(document, cell, pageImageList);
		addImage(area, imageID);
	}

	/**
	 * 이미지를 추가한다.
	 * @param area
	 * @param bi
	 */
	public void addImage(Rect area,BufferedImage bi) {
		// The given image is encoded and added directly with no cache lookup, so the same picture
		// passed twice is stored twice.
		if(bi==null){
			return;
		}

		Rect rowcol= rowcolArranger.toRowColWithAdjustError(area);

		if(rowcolArranger.isVaildExcelRowCol(rowcol)==false)
		{
			return;
		}

		TwoCellAnchor anchor=sheet.addImageAnchor(ImageToFile.toByteArray(bi, "png"), "png");
		anchor.getFrom().setCol(rowcol.left);
		anchor.getFrom().setRow(rowcol.top);
		anchor.getTo().setCol(rowcol.right+1);
		anchor.getTo().setRow(rowcol.bottom+1);
	}

	/**
	 * 셀 서식이 적용된 셀에 엑셀 스타일을 적용한다.
	 */
	public void applyCellStyles()
	{
		// Only cells that received some formatting through this setter have an entry in the
		// buffer, so only those cells get an explicit style id.
		for(RowCellStyleBuffer rcs : cellStyleBuffer)
		{
			for(CellStyle cs : rcs)
			{
				//xf
				int xfId=getXFId(cs);

				// This should run after all fills, borders and text for the sheet have been
				// buffered; formatting added later is not applied until this is called again.
				sheet.getCell(rcs.getRow(), cs.getCol()).setS(xfId);	
			}	
		}
	}

	private int getXFId(CellStyle cs)
	{
		// The parts are read with false here, whereas the setters pass true, and the workbook
		// style table combines alignment, border, fill, font and number format into one style id.
		return excelFile.getWorkBookDirectory().getStyles().getXFId( 
				cs.getAlignment(false),
				cs.getBorder(false), 
				cs.getFill(false),
				cs.getFont(false),
				cs.getNumFmt(false),
				cs.isGeneralNumerFormat() );
	}

	/**
	 * 
	 * @description 셀 서식을 초기화한다.
	 */
	public void clearCellStyles()
	{
		// Call this between sheets so formatting from one sheet is not applied to the next.
		cellStyleBuffer.deleteAllCellStyle();
	}

	/**
	 * getter
	 */
	public ExcelXOption getOption()
	{
		return option;
	}

	/**
	 * excel file getter
	 * @return
	 */
	public ExcelXFile getExcelFile() {
		return excelFile;
	}

	/**
	 * excel file setter
	 * @param excelFile
	 */
	public void setExcelFile(ExcelXFile excelFile) {
		this.excelFile = excelFile;
	}

	/**
	 * sheet getter
	 * @return
	 */
	public SheetInfo getSheet() {
		return sheet;
	}

	/**
	 * sheet setter
	 * @param sheet
	 */
	public void setSheet(SheetInfo sheet) {
		this.sheet = sheet;
	}

	/**
	 * 행열 getter
	 */
	public RowColArranger getRowcolArranger() {
		return rowcolArranger;
	}

	/**
	 * 행열 setter
	 * @param rowcolArranger
	 */
	public void setRowcolArranger(RowColArranger rowcolArranger) {
		this.rowcolArranger = rowcolArranger;
	}


	/**
	 * 셀스타일 getter
	 * @param row
	 * @param col
	 * @return
	 */
	public CellStyle getCellStyle(int row, int col)
	{
		// Returns an entry from the same buffer the fill and border methods change, so callers
		// work on a cell's buffered style alongside those methods.
		return cellStyleBuffer.getCellStyle(row, col);
	}
}
