/*
 * Turns report areas, given in layout units, into Excel row and column ranges through the
 * RowColArranger, and records fills, borders and diagonals for each cell in a buffer of CellXFInfo
 * objects keyed by cell. applyCellStyle later turns each buffered entry into an XF index on the
 * current sheet. Images are encoded as PNG, registered in the workbook globals and anchored over
 * the converted cell range, with full-size images cached on the Document by file path. The excel
 * file, sheet and arranger are not set by the constructor, so their setters must run before any
 * drawing method. Text placement is handed to a SheetTextSetter bound to this instance.
 */
package com.welnonor.clipreport.export.engine.excel.file;

import com.welnonor.clipreport.common.enums.AlignmentType;
import com.welnonor.clipreport.common.enums.BackStyleType;
import com.welnonor.clipreport.common.enums.FillStyle;
import com.welnonor.clipreport.common.enums.HorizontalAlignmentMethod;
import com.welnonor.clipreport.common.enums.LineStyle;
import com.welnonor.clipreport.common.enums.VerticalAlignmentMethod;
import com.welnonor.clipreport.common.util.Rect;
import com.welnonor.clipreport.document.Document;
import com.welnonor.clipreport.document.ImageList;
import com.welnonor.clipreport.document.control.BackgroundAbleBoxIF;
import com.welnonor.clipreport.document.control.DocumentImageInfo;
import com.welnonor.clipreport.document.control.DocumentInputImage;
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
import com.welnonor.clipreport.export.engine.excel.util.RowColArranger;
import com.welnonor.clipreport.export.engine.excel.util.ValueConverter;
import com.welnonor.clipreport.export.lib.xls.ExcelFile;
import com.welnonor.clipreport.export.lib.xls.SubstreamsWorksheet;
import com.welnonor.clipreport.export.lib.xls.basetypes.CellXFInfo;
import com.welnonor.clipreport.export.option.ExcelOption;

import java.awt.image.BufferedImage;
import java.util.HashMap;

/**
 * 엑셀 문서에 프린트하는 작업을 수행한다.
 *
 */
public class SheetSetter {
	private ExcelOption option;
	private ExcelFile excelFile;
	private SubstreamsWorksheet sheet;
	private RowColArranger rowcolArranger;
	/**
	 * Stride used to fold a row and column into one buffer key (row * 256 + col), so keys stay
	 * distinct only while col is below 256; for example row 3, col 5 gives key 773.
	 */
	private final int MAX_COLUMN = 256;
	/**
	 * Pending per-cell formats, gathered across drawing calls until applyCellStyle writes them to
	 * the sheet.
	 */
	private HashMap<Integer, CellStyle> cellStyleBuffer;
	private SheetTextSetter textSetter;
	
	public SheetSetter(ExcelOption option) {
		this.option = option;
		
		this.sheet = null;
		this.rowcolArranger = null;
		
		this.cellStyleBuffer = new HashMap<>();
		this.textSetter = new SheetTextSetter(this);
	}
	
	/**
	 * 영역(area=>[rowID:height, colID:width])에 스타일(sb=>StyleBackground)을 설정한다.
	 * @param area 스타일을 설정할 셀 영역
	 * @param sb 스타일 정보(StyleBackground)
	 */
	public void setBackground(Rect area, StyleBackground sb){
		// A transparent background writes nothing, so any fill already buffered for these cells
		// stays as it was.
		if (sb.getBackStyle() == BackStyleType.Transparent)
			return;

		// Areas that fall outside the valid sheet range are dropped whole rather than clipped.
		Rect rowcol = rowcolArranger.toRowColWithAdjustError(area);
		if (!rowcolArranger.isVaildExcelRowCol(rowcol)) 
			return;
		
		// Both bounds are inclusive, so every cell the area covers gets the fill.
		for (int row = rowcol.top; row <= rowcol.bottom; row++) {
			for (int col = rowcol.left; col <= rowcol.right; col++) {
				setCellBackground(row,col,sb);
			}
		}
	}

	private void setCellBackground(int row, int col,StyleBackground sb) {
		CellXFInfo xfInfo = getCellXFInfo(row, col);

		xfInfo.setFLS(ValueConverter.changeFillPattern(sb.getFillStyle()));
		
		if (sb.getFillStyle() == FillStyle.None) {
			// 채우기 없음인 경우 백 컬러를, 백 컬러로 설정하여 색상이 배경으로 표시 되도록 한다.
			xfInfo.setRGBBack(sb.getBackColor());
			xfInfo.setRGBFore(sb.getBackColor());
			
		} else {
			// With a pattern fill, the back color becomes the pattern background and the fill
			// color its foreground.
			xfInfo.setRGBBack(sb.getBackColor());
			xfInfo.setRGBFore(sb.getFillColor());
		}
	}
	
	public void setHorizontalLine(Rect area,StyleLine sl){
		if (sl.getStyle() == LineStyle.None) 
			return;

		Rect rowcol = rowcolArranger.toRowColWithAdjustError(area);
		if (!rowcolArranger.isVaildExcelRowCol(rowcol)) 
			return;
		
		// A horizontal line is drawn only as the top border of the cells in the area's first row;
		// the bottom row is not used.
		for (int col = rowcol.left; col <= rowcol.right; col++) 
			setCellTopBorderLine(rowcol.top, col, sl);			
	}
	
	public void setVerticalLine(Rect area, StyleLine sl){
		if (sl.getStyle() == LineStyle.None) 
			return;
			
		Rect rowcol = rowcolArranger.toRowColWithAdjustError(area);
		if (!rowcolArranger.isVaildExcelRowCol(rowcol)) 
			return;
		
		// The line always goes on the area's left column: as its left border normally, and as the
		// right border of that same column when the sheet runs right to left.
		if (!option.isRightToLeft()) {
			// normal direction
			for (int row = rowcol.top; row <= rowcol.bottom; row++) 
				setCellLeftBorderLine(row, rowcol.left, sl);	
		} else {
			// reverse direction
			for (int row = rowcol.top; row <= rowcol.bottom; row++) 
				setCellRightBorderLine(row, rowcol.left, sl);
		}		
		
	}
	
	public void setOutterLine(Rect area, StyleLine sl){
		if (sl.getStyle() == LineStyle.None) 
			return;
		
		Rect rowcol = rowcolArranger.toRowColWithAdjustError(area);
		if (!rowcolArranger.isVaildExcelRowCol(rowcol)) 
			return;
					
		// Left and right borders go on the edge columns of each row, and top and bottom borders on
		// the edge rows; a one-cell area gets all four sides on the same cell.
		for (int row = rowcol.top; row <= rowcol.bottom; row++) {
			setCellLeftBorderLine(row, rowcol.left, sl);
			setCellRightBorderLine(row, rowcol.right, sl);
		}
		for (int col = rowcol.left; col <= rowcol.right; col++) {
			setCellTopBorderLine(rowcol.top, col, sl);
			setCellBottomBorderLine(rowcol.bottom, col, sl);
		}
	}
	
	/**
	 * Each side has its own style, and a side whose style is None is skipped, so any border
	 * already buffered on that edge is kept.
	 */
	public void setOutterLineForCell(Rect area, StyleLine sll, StyleLine slt, StyleLine slr, StyleLine slb){
		Rect rowcol = rowcolArranger.toRowColWithAdjustError(area);
		if (!rowcolArranger.isVaildExcelRowCol(rowcol)) 
			return;
					
		for (int row = rowcol.top; row <= rowcol.bottom; row++) {
			// In right-to-left sheets the left and right styles trade edges, so the left style
			// lands on the right column and the right style on the left column.
			if (!option.isRightToLeft()) {
				// normal direction
				if (sll.getStyle() != LineStyle.None) {
					setCellLeftBorderLine(row, rowcol.left, sll);
				}
				if (slr.getStyle() != LineStyle.None) {
					setCellRightBorderLine(row, rowcol.right, slr);
				}
			} else {
				// reverse direction
				if (sll.getStyle() != LineStyle.None) {
					setCellRightBorderLine(row, rowcol.right, sll);
				}
				if (slr.getStyle() != LineStyle.None) {
					setCellLeftBorderLine(row, rowcol.left, slr);
				}
			}	
		}
		for (int col = rowcol.left; col <= rowcol.right; col++) {
			if (slt.getStyle() != LineStyle.None) {
				setCellTopBorderLine(rowcol.top, col, slt);
			}
			if (slb.getStyle() != LineStyle.None) {
				setCellBottomBorderLine(rowcol.bottom, col, slb);
			}
		}
	}
	
	/**
	 * Each border helper edits the shared buffered format, so a later call for the same side of
	 * the same cell overwrites the earlier style and color.
	 */
	private void setCellLeftBorderLine(int row,int col,StyleLine sl) {
		CellXFInfo xfInfo = getCellXFInfo(row, col);
		
		xfInfo.setDGLeft(ValueConverter.changeBorderStyle(sl.getStyle(), sl.getWidth()));
		xfInfo.setRGBLeft(sl.getColor());
	}
	
	private void setCellTopBorderLine(int row,int col,StyleLine sl) {
		CellXFInfo xfInfo = getCellXFInfo(row, col);
		
		xfInfo.setDGTop(ValueConverter.changeBorderStyle(sl.getStyle(), sl.getWidth()));
		xfInfo.setRGBTop(sl.getColor());
	}
	
	private void setCellRightBorderLine(int row,int col,StyleLine sl) {
		CellXFInfo xfInfo = getCellXFInfo(row, col);
		
		xfInfo.setDGRight(ValueConverter.changeBorderStyle(sl.getStyle(), sl.getWidth()));
		xfInfo.setRGBRight(sl.getColor());
	}
	
	private void setCellBottomBorderLine(int row,int col,StyleLine sl) {
		CellXFInfo xfInfo = getCellXFInfo(row, col);
		
		xfInfo.setDGBottom(ValueConverter.changeBorderStyle(sl.getStyle(), sl.getWidth()));
		xfInfo.setRGBBottom(sl.getColor());		
	}
	
	/**
	 * Diagonals are set only on the area's top-left cell, and grbit 2, 1 and 3 select forward,
	 * backward and both lines.
	 */
	public void setDiagonalLine(Rect area, StyleLine slfd, StyleLine slbd){
		Rect rowcol = rowcolArranger.toRowColWithAdjustError(area);
		if (!rowcolArranger.isVaildExcelRowCol(rowcol)) 
			return;
		
		// Fetching the format adds a buffer entry even when neither diagonal is drawn.
		CellXFInfo xfInfo = getCellXFInfo(rowcol.top, rowcol.left);
		if (slfd.getStyle() != LineStyle.None && slbd.getStyle() == LineStyle.None) {
			// forward diagonal border
			xfInfo.setGRBitDiag((short) 2);
			xfInfo.setDGDiag(ValueConverter.changeBorderStyle(slfd.getStyle(), slfd.getWidth()));
			xfInfo.setRGBDiag(slfd.getColor());
		} else if (slfd.getStyle() == LineStyle.None && slbd.getStyle() != LineStyle.None) {
			// backward diagonal border
			xfInfo.setGRBitDiag((short) 1);
			xfInfo.setDGDiag(ValueConverter.changeBorderStyle(slbd.getStyle(), slbd.getWidth()));
			xfInfo.setRGBDiag(slbd.getColor());
		} else if (slfd.getStyle() != LineStyle.None && slbd.getStyle() != LineStyle.None) {
			// forward and backward diagonal border
			xfInfo.setGRBitDiag((short) 3);
			// When both diagonals are present they share a single style slot, so the forward
			// line's style and color are used for both.
			xfInfo.setDGDiag(ValueConverter.changeBorderStyle(slfd.getStyle(), slfd.getWidth()));			
			xfInfo.setRGBDiag(slfd.getColor());		
		}
	}
	
	public void setText(Rect area, TextInfo ti, OriginalTextInfo oti, StyleBackground sb, StyleManager styleManager){
		textSetter.setText(area, ti, oti, sb, styleManager);
	}
	
	public void setHyperlink(Rect area, String displayText, String url){
		// When the option removes hyperlinks, no link is added at all.
		if (option.isRemoveHyperlink()) 
			return;
		
		Rect rowcol = rowcolArranger.toRowColWithAdjustError(area);
		if (!rowcolArranger.isVaildExcelRowCol(rowcol)) {
			return;
		}
			
		// Columns are passed before rows: left, top, right, bottom.
		sheet.addHyperlink(rowcol.left, rowcol.top, rowcol.right, rowcol.bottom, displayText, url);
	}  
		
	public void addImage(Document document, DocumentLabel label,ImageList pageImageList,Rect area){
		int imageID = getExcelImageID(document, label, pageImageList);
		addImage(area, imageID);
	}
	
	public void addImage(Document document, DocumentInputImage inputImage, Rect area){
	    int imageID = getExcelImageID(document, inputImage);
		addImage(area, imageID);
	}
	
	private int getExcelImageID(Document document, DocumentLabel label, ImageList pageImageList) {
		// The label's image data is looked up in the page image list by its data key.
		ImageData imageData = pageImageList.getImageData(label.getImageInfo().getImageDataKey());
		return getExcelImageID(document, imageData, label, pageImageList);
	}
	
	private int getExcelImageID(Document document, DocumentInputImage inputImage) {
		// An input image carries its own ImageData, and no page list is passed here.
		return getExcelImageID(document, inputImage.getImage(), inputImage, null);
	}

	private int getExcelImageID(Document document, DocumentTableCellNormal cell,ImageList pageImageList){
		ImageData imageData = pageImageList.getImageData(cell.getImageInfo().getImageDataKey());
		return getExcelImageID(document, imageData,cell, pageImageList);
	}

	private int getExcelImageID(Document document,ImageData imageData, BackgroundAbleBoxIF control, ImageList pageImageList) {
		try {
			// An image ID cached on the document under the file path is reused only when the
			// control shows the whole image, from 0 to 100 percent.
			Object image = document.getLoopImgList(imageData.getFilePath());
			if (image != null && control.getImageInfo().getStartPosition() == 0 && control.getImageInfo().getEndPosition() == 100) {
				return (int) image;
			}
	
			DocumentImageInfo imageInfo = control.getImageInfo();
			// 부분적으로 출력되는 이미지 처리 - 선두와 후미 위치 정보
			float splitSP = imageInfo.getStartPosition();
			float splitEP = imageInfo.getEndPosition();
	
			// Uncropped images are rendered in full and go into the document cache.
			if (splitSP == 0 && splitEP == 100)
				return processUncutImage(document, imageData, control, pageImageList);
	
			// For a partial image, the way it is cut depends on the background-image draw method;
			// any other method falls back to the full render.
			int backgroundImageStyleKey = control.getImageInfo().getBackgroundImageStyleKey();
			StyleBackgroundImage style = document.getStyleManager().forBackgroundImage().getStyle(backgroundImageStyleKey);
	
			switch (style.getImageDrawMethod()) {
			case Stretch:
				return processStretchImage(imageData, splitSP, splitEP);
			case OriginalSize:
				return processOriginalImage(style, control, imageData, splitSP, splitEP);
			default:
				return processUncutImage(document, imageData, control, pageImageList);
			}
		} catch (Exception e) {
			// Any failure gives -1, which addImage takes as nothing to place.
			return -1;
		}
	}
	
	private int processUncutImage(Document document, ImageData imageData, BackgroundAbleBoxIF control, ImageList pageImageList) throws Exception {		
		// Renders the control's image at the configured DPI; a null result is turned into an
		// exception, which the caller reports as -1.
		BufferedImage bi = ImageMaker.createWithDPI(control, document.getStyleManager(), pageImageList,option.getImageDPI());

		if (bi == null) {
			throw new Exception();
		}

		int imageID = excelFile.getGlobals().addPNGImage(ImageToFile.toByteArray(bi, "png"));
		// Only full renders are cached, so later whole-image uses of the same file path reuse this
		// ID, while cropped variants are built again each time.
		document.setLoopImgList(imageData.getFilePath(), imageID);
		return imageID;
	}

	private int processOriginalImage(StyleBackgroundImage style, BackgroundAbleBoxIF control, ImageData imageData, float splitSP, float splitEP) {
		// The image size is scaled by the style's rate percentage; for example Ymm 40 at rate 50
		// gives 20.
		int imageHeight = (int) (imageData.getYmm() * (style.getRate() / 100.0f));
		int imageWidth = (int) (imageData.getXmm() * (style.getRate() / 100.0f));

		int controlHeight = control.getRect().getHeight();
		// Rebuilds the height of the whole control from the visible slice; for example a height of
		// 30 with positions 25 to 75 gives 30 * 100 / 50 = 60.
		int fullControlHeight = (int) (controlHeight * (100.0f / (splitEP - splitSP)));
		int controlWidth = control.getRect().getWidth();

		float YRate = (float) imageHeight / (float) fullControlHeight;
		float XRate = (float) imageWidth / (float) controlWidth;

		HorizontalAlignmentMethod hori = style.getHorizontalAlignment();
		VerticalAlignmentMethod verti = style.getVerticalAlignment();
		AlignmentType alignmentType = AlignmentType.valueOf(hori, verti).fixTypeFromImageSize(YRate, XRate);

		Rect imageRect = getImageRect(alignmentType, fullControlHeight, controlWidth, imageWidth, imageHeight);

		// The slice bounds are given in whole-control coordinates; with a height of 60 and
		// positions 25 to 75 they are 15 and 45.
		int controlStartPoint = (int) (fullControlHeight * splitSP) / 100;
		int controlEndPoint = (int) (fullControlHeight * splitEP) / 100;
		// If the image does not overlap the visible slice, nothing is added and -1 is returned.
		if (imageRect.bottom > controlStartPoint && imageRect.top < controlEndPoint) {
			BufferedImage bufferedImage = null;
			try {
				// Gives as percentages how much of the image lies above and below the slice. For
				// example, an image spanning 40 to 60 in a slice ending at 45 gets an end of (20 -
				// 60 + 45) / 20 * 100 = 25.
				float cutedSp = imageRect.top >= controlStartPoint ? 0f : (float) (controlStartPoint - imageRect.top) / (float) imageHeight * 100f;
				float cutedEp = imageRect.bottom <= controlEndPoint ? 100f : (float) (imageHeight - imageRect.bottom + controlEndPoint) / (float) imageHeight * 100f;
				bufferedImage = cutImage(imageData, cutedSp, cutedEp);
			} catch (Exception e) {
				e.printStackTrace();
			}
			return excelFile.getGlobals().addPNGImage(ImageToFile.toByteArray(bufferedImage, "png"));
		} else {
			return -1;
		}
	}

	/**
	 * Places the image within the whole control's box: left and top stay 0 unless alignment moves
	 * them. For example Middle with a control width of 100 and an image width of 40 gives a left
	 * of 30.
	 */
	private Rect getImageRect(AlignmentType alignmentType, int fullControlHeight, int controlWidth, int imageWidth, int imageHeight) {
		Rect imageRect = new Rect();
		imageRect.set(0, 0, imageWidth, imageHeight);

		switch (alignmentType.getHorizontal()) {
		case Middle:
			imageRect.setLeft(controlWidth / 2 - imageWidth / 2);
			break;
		case Right:
			imageRect.setLeft((controlWidth - imageWidth));
			break;
		default: ;
		}
		switch (alignmentType.getVertical()) {
		case Center:
			imageRect.setTop(fullControlHeight / 2 - imageHeight / 2);
			break;
		case Bottom:
			imageRect.setTop((fullControlHeight - imageHeight));
			break;
		default: ;
		}
		// Right and bottom are worked out again after the shift, because the initial set placed
		// the image at the origin.
		imageRect.setRight(imageRect.getLeft() + imageWidth);
		imageRect.setBottom(imageRect.getTop() + imageHeight);
		return imageRect;
	}
	
	private BufferedImage cutImage(ImageData imageData, float splitSP, float splitEP) throws Exception {
		// Converts the percentages to pixel rows, and endPoint becomes the subimage height rather
		// than an end row; for example height 200 at 25 to 75 gives a start of 50 and a height of
		// 100.
		int startPoint = (int) (imageData.getImageHeight() * splitSP / 100f);
		int endPoint = (int) (imageData.getImageHeight() * splitEP / 100f) - startPoint;

		// getSubimage shares pixel data with the source image.
		return imageData.getImage().getSubimage(0, startPoint, imageData.getImageWidth(), endPoint);
	}
	
	/**
	 * A stretched image covers the full control in proportion, so the slice percentages apply
	 * directly to the bitmap.
	 */
	private int processStretchImage(ImageData imageData, float splitSP, float splitEP) {
		BufferedImage bufferedImage = null;
		try {
			bufferedImage = cutImage(imageData, splitSP, splitEP);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return excelFile.getGlobals().addPNGImage(ImageToFile.toByteArray(bufferedImage, "png"));
	}
	
	private void addImage(Rect area, int imageID) {
		// -1 is the sentinel that the image lookups use for nothing to place.
		if(imageID == -1) 
			return;

		Rect rowcol = rowcolArranger.toRowColWithAdjustError(area);
		if (!rowcolArranger.isVaildExcelRowCol(rowcol)) 
			return;

		// The end column and row are passed one past the range's last cell.
		sheet.addImageSP(rowcol.left, rowcol.top, rowcol.right+1, rowcol.bottom+1, imageID);
		// The reference count grows by one for each placement, including reuses of a cached ID.
		excelFile.getGlobals().addImageRefenceCount(imageID);
	}
	
	public void addImage(Document document, DocumentTableCellNormal cell,ImageList pageImageList, Rect area) {
		int imageID = getExcelImageID(document,cell,pageImageList);
		addImage(area, imageID);
	}
	
	public void addImage(Rect area,BufferedImage bi){
		if(bi == null) return;
		// A bitmap given directly is always added as a new PNG, with no caching.
		int imageID = excelFile.getGlobals().addPNGImage(ImageToFile.toByteArray(bi, "png"));	
	
		addImage(area, imageID);
	}	
		
	protected CellXFInfo getCellXFInfo(int row, int col) {
		// Formats are created lazily, and repeated calls for the same cell return the same object,
		// so edits from different drawing calls build up on it.
		CellStyle cs = cellStyleBuffer.get(row * MAX_COLUMN + col);
		if (cs == null) {
			cs = new CellStyle(row, col);
			cellStyleBuffer.put(row * MAX_COLUMN + col, cs);
		}
		return cs.xfInfo;
	}

	/**
	 * Should run after all drawing calls for the sheet, with the sheet set, since each buffered
	 * format is resolved to a workbook XF index and given to its cell.
	 */
	public void applyCellStyle() {
		for (CellStyle cs : cellStyleBuffer.values()) {
			int xfIndex = excelFile.getGlobals().getXFIndex(cs.xfInfo);
			sheet.getCell(cs.row, cs.col).setXFIndex(xfIndex);
		}
	}
	
	public void clearCellStyle() {
		// Drops every buffered format; any that applyCellStyle has not yet written are lost.
		cellStyleBuffer.clear();
	}
		
	public ExcelOption getOption() {
		return option;
	}

	public ExcelFile getExcelFile() {
		return excelFile;
	}

	/**
	 * Must be set before images are added or styles applied, since both go through the workbook
	 * globals.
	 */
	public void setExcelFile(ExcelFile excelFile) {
		this.excelFile = excelFile;
	}

	public SubstreamsWorksheet getSheet() {
		return sheet;
	}

	/**
	 * Target of hyperlinks, image anchors and applied cell styles.
	 */
	public void setSheet(SubstreamsWorksheet sheet) {
		this.sheet = sheet;
	}

	public RowColArranger getRowcolArranger() {
		return rowcolArranger;
	}

	/**
	 * Needed by every area-based method to convert layout rectangles to cell ranges.
	 */
	public void setRowcolArranger(RowColArranger rowcolArranger) {
		this.rowcolArranger = rowcolArranger;
	}
}
