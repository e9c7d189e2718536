/*
 * Works out how tall each table row must be so that can-grow text cells and can-grow background
 * images fit, then stretches the table and its sub-section to the new total. A first pass over
 * every cell reports each needed height, with the cell's first and last spanned row, to the shared
 * row arranger. A second pass resets the vertical text alignment of the grown text cells. Finally
 * the table bottom is taken from the arranger's total row height. The arranger must be initialised
 * for the table before any height is reported, and both public entry points do this first.
 */
package com.welnonor.clipreport.engine.builder.text.extendable;

import com.welnonor.clipreport.common.enums.ImageDrawMethod;
import com.welnonor.clipreport.common.enums.LineStyle;
import com.welnonor.clipreport.common.util.Rect;
import com.welnonor.clipreport.document.DocumentSubSection;
import com.welnonor.clipreport.document.control.DocumentControlBase;
import com.welnonor.clipreport.document.control.DocumentControlType;
import com.welnonor.clipreport.document.control.table.DocumentTable;
import com.welnonor.clipreport.document.control.table.DocumentTableCellNormal;
import com.welnonor.clipreport.document.style.StyleManager;
import com.welnonor.clipreport.document.style.style.StyleBackgroundImage;
import com.welnonor.clipreport.document.style.style.StyleLine;
import com.welnonor.clipreport.document.text.TextInfo;

public class CanGrowTable {

	/**
	 * Reused across calls, so its state belongs to whichever table was last passed to init; adjust
	 * and the public adjustHeight re-initialise it before use.
	 */
	private CanGrowTableRowArrange rowArranger = new CanGrowTableRowArrange();

	public void adjust(StyleManager styleManager, DocumentSubSection documentSubSection, DocumentTable documentTable, int pageIndex, int paginationTextSizeAdjustmentMode) {

		initRowArranger(documentTable);

		DocumentControlBase documentBaseCell;
		DocumentTableCellNormal documentTableCell;
		int columnCount = documentTable.getColumnCount();

		for (int row = 0; row < documentTable.getRowCount(); row++) {
			for (int column = 0; column < columnCount; column++) {
				// Every row and column position is read, but only TableCell controls are cast and
				// measured; other control types are skipped.
				documentBaseCell = documentTable.getTableBaseCell(row, column);

				if (documentBaseCell.getType() == DocumentControlType.TableCell) {

					documentTableCell = (DocumentTableCellNormal) documentBaseCell;

					if ((documentTableCell.isCanGrow() == true) && ((documentTableCell.getTextInfo().getTextRotation() == 0) || (documentTableCell.getTextInfo().getTextRotation() == 180))) {
						adjustHeight(styleManager, documentTableCell, paginationTextSizeAdjustmentMode);

					}
					
					// An image grows its rows only when the style exists, is can-grow and has
					// image data. The pixel height is divided by the DPI and multiplied by 254 to
					// give layout units, then scaled by the style's rate percent.
					if (documentTableCell.getImageInfo() != null) {
						StyleBackgroundImage backgroundImageStyle = styleManager.forBackgroundImage().getStyle(documentTableCell.getImageInfo().getBackgroundImageStyleKey());

						if (backgroundImageStyle != null && backgroundImageStyle.isCanGrow() == true && documentTableCell.getImageInfo().getImageData() != null) {

							// Example for OriginalSize: 300 px at 300 dpi gives 254, and a rate of
							// 50 gives 127. If the cell is shorter than 127, its spanned rows are
							// asked for 127.
							if ((backgroundImageStyle.getImageDrawMethod() == ImageDrawMethod.OriginalSize)) {

								int imageHeight = documentTableCell.getImageInfo().getImageData().getImageHeight();

								int dpiY = documentTableCell.getImageInfo().getImageData().getDPIY();
								if (!(imageHeight == 0 || dpiY == 0)) {

									imageHeight = imageHeight * 254 / dpiY;
									imageHeight = imageHeight * backgroundImageStyle.getRate() / 100;

									Rect rectangle = documentTableCell.getRect();
									if (rectangle.getHeight() < imageHeight) {
										int rowIndex = documentTableCell.getRowIndex();
										int lastRowIndex = rowIndex + (documentTableCell.getRowSpan() - 1);
										rowArranger.modRowSize(rowIndex, lastRowIndex, imageHeight);
									}

									// The style key is swapped for one with ZoomOnlyShrink drawing
									// and every other attribute copied across. This happens
									// whenever height and DPI are non-zero, whether or not the
									// rows grew.
									int backgroundImageStyleKey = styleManager.forBackgroundImage().getStyleKey(ImageDrawMethod.ZoomOnlyShrink, backgroundImageStyle.getImageFrame(), backgroundImageStyle.getHorizontalAlignment(), backgroundImageStyle.getVerticalAlignment(), backgroundImageStyle.isCanGrow(), backgroundImageStyle.getRate(), backgroundImageStyle.getTransparency());
									documentTableCell.getImageInfo().setBackgroundImageStyleKey(backgroundImageStyleKey);
								}

							} else if ((backgroundImageStyle.getImageDrawMethod() == ImageDrawMethod.Stretch) || (backgroundImageStyle.getImageDrawMethod() == ImageDrawMethod.Zoom)) {

								int columnWidth = documentTableCell.getWidth();

								int imageWidth = documentTableCell.getImageInfo().getImageData().getImageWidth();
								int imageHeight = documentTableCell.getImageInfo().getImageData().getImageHeight();

								int dpiX = documentTableCell.getImageInfo().getImageData().getDPIX();
								int dpiY = documentTableCell.getImageInfo().getImageData().getDPIY();

								if (!(imageHeight == 0 || dpiY == 0)) {

									imageHeight = imageHeight * 254 / dpiY;
									imageHeight = imageHeight * backgroundImageStyle.getRate() / 100;

									imageWidth = imageWidth * 254 / dpiX;
									imageWidth = imageWidth * backgroundImageStyle.getRate() / 100;

									// The float arithmetic keeps precision until the int cast
									// truncates the fraction.
									imageHeight = (int) ((float) imageHeight * columnWidth / imageWidth);

									Rect rectangle = documentTableCell.getRect();
									if (rectangle.getHeight() < imageHeight) {
										int rowIndex = documentTableCell.getRowIndex();
										int lastRowIndex = rowIndex + (documentTableCell.getRowSpan() - 1);
										rowArranger.modRowSize(rowIndex, lastRowIndex, imageHeight);
									}
								}

							} else if (backgroundImageStyle.getImageDrawMethod() == ImageDrawMethod.ZoomOnlyShrink) {

								int columnWidth = documentTableCell.getWidth();

								int imageWidth = documentTableCell.getImageInfo().getImageData().getImageWidth();
								int imageHeight = documentTableCell.getImageInfo().getImageData().getImageHeight();

								int dpiX = documentTableCell.getImageInfo().getImageData().getDPIX();
								int dpiY = documentTableCell.getImageInfo().getImageData().getDPIY();

								if (!(imageHeight == 0 || dpiY == 0)) {

									imageHeight = imageHeight * 254 / dpiY;
									imageHeight = imageHeight * backgroundImageStyle.getRate() / 100;

									imageWidth = imageWidth * 254 / dpiX;
									imageWidth = imageWidth * backgroundImageStyle.getRate() / 100;

									if (columnWidth < imageWidth) {
										imageHeight = (int) ((float) imageHeight * columnWidth / imageWidth);

										Rect rectangle = documentTableCell.getRect();
										if (rectangle.getHeight() < imageHeight) {
											int rowIndex = documentTableCell.getRowIndex();
											int lastRowIndex = rowIndex + (documentTableCell.getRowSpan() - 1);
											rowArranger.modRowSize(rowIndex, lastRowIndex, imageHeight);

										}
									}
								}
							}
						}

					}

				}
			}
		}

		// Run as a separate pass after every cell has reported its height, for the same can-grow
		// horizontal text cells as the first pass.
		for (int row = 0; row < documentTable.getRowCount(); row++) {
			for (int column = 0; column < columnCount; column++) {
				documentBaseCell = documentTable.getTableBaseCell(row, column);

				if (documentBaseCell.getType() == DocumentControlType.TableCell) {

					documentTableCell = (DocumentTableCellNormal) documentBaseCell;

					if ((documentTableCell.isCanGrow() == true) && ((documentTableCell.getTextInfo().getTextRotation() == 0) || (documentTableCell.getTextInfo().getTextRotation() == 180))) {
						documentTableCell.resetTextVerticalAlignment(styleManager);
					}

				}

			}
		}

		// The new bottom is the table top plus the arranger's summed row height. The sub-section
		// and the table rect are only pushed down, never pulled up.
		int tableBottom = documentTable.getRect().getTop() + rowArranger.getAllRowHeight();

		if (documentSubSection.getArea().getBottom() < tableBottom) {
			documentSubSection.getArea().setBottom(tableBottom);
		}

		if (documentTable.getRect().getBottom() < tableBottom) {
			documentTable.getRect().setBottom(tableBottom);
		}

	}

	private void initRowArranger(DocumentTable documentTable) {

		rowArranger.init(documentTable);

	}

	/**
	 * Measures the text like the label version. In mode 1 it adds the top margin, half of the top
	 * and bottom border widths and a fixed 11 units. For example, a border width of 72 adds (int)
	 * 1.27 = 1. The rows are asked to grow only when the cell's current rect is shorter than the
	 * result.
	 */
	private void adjustHeight(StyleManager styleManager, DocumentTableCellNormal documentTableCell, int paginationTextSizeAdjustmentMode) {
		int height = getTextHeight(documentTableCell, paginationTextSizeAdjustmentMode);

		height += styleManager.forTextMargin().getStyle(documentTableCell.getTextInfo().getTextMarginStyleKey()).getBottom();

		if(paginationTextSizeAdjustmentMode == 1){
			height += styleManager.forTextMargin().getStyle(documentTableCell.getTextInfo().getTextMarginStyleKey()).getTop();

			StyleLine topLine = styleManager.forLine().getStyle(documentTableCell.getTopLineStyleKey());
			if (topLine.getStyle() != LineStyle.None) {
				height += (int) (topLine.getWidth().getValue() * 2.54d / 72d / 2d);
			}

			height += 11d;

			StyleLine bottomLine = styleManager.forLine().getStyle(documentTableCell.getBottomLineStyleKey());
			if (bottomLine.getStyle() != LineStyle.None) {
				height += (int) (bottomLine.getWidth().getValue() * 2.54d / 72d / 2d);
			}
		}
		
		Rect rectangle = documentTableCell.getRect();

		if (rectangle.getHeight() < height) {

			int rowIndex = documentTableCell.getRowIndex();
			// A row span of 1 makes the last row equal the first; a span of 3 starting at row 2
			// covers rows 2 to 4.
			int lastRowIndex = rowIndex + (documentTableCell.getRowSpan() - 1);
			rowArranger.modRowSize(rowIndex, lastRowIndex, height);
		}
	}

	/**
	 * Measures a single cell outside a full adjust. It re-initialises the arranger for the given
	 * table and always uses mode 0, so only the last line's Y2 and the bottom margin count.
	 */
	public void adjustHeight(StyleManager styleManager, DocumentTable documentTable, DocumentTableCellNormal documentTableCell) {
		initRowArranger(documentTable);
		adjustHeight(styleManager, documentTableCell, 0);
	}

	/**
	 * Uses the same rule as the label version: mode 1 gives the first-to-last line span, other
	 * modes give the last line's Y2, and no lines give 0.
	 */
	private int getTextHeight(DocumentTableCellNormal documentTableCell, int paginationTextSizeAdjustmentMode) {
		TextInfo textInfo = documentTableCell.getDetailTextInfo();
		int lineCount = textInfo.getTextLineCount();
		if (lineCount > 0) {
			if(paginationTextSizeAdjustmentMode == 1){
				
				int pos = textInfo.getTextLine(0).getYPosition();
				int pos2 = textInfo.getLastTextLine().getY2();
				return pos2 - pos;
			}else{
				return textInfo.getLastTextLine().getY2();
			}
		} else {
			return 0;
		}
	}

}
