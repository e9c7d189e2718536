package com.welnonor.clipreport.engine.builder.text.extendable;

import com.welnonor.clipreport.common.enums.ImageDrawMethod;
import com.welnonor.clipreport.common.util.Rect;
import com.welnonor.clipreport.document.DocumentSubSection;
import com.welnonor.clipreport.document.control.DocumentControlBase;
import com.welnonor.clipreport.document.control.DocumentControlType;
import com.welnonor.clipreport.document.control.table.DocumentTable;
import com.welnonor.clipreport.document.control.table.DocumentTableCellNormal;
import com.welnonor.clipreport.document.style.StyleManager;
import com.welnonor.clipreport.document.style.style.StyleBackgroundImage;
import com.welnonor.clipreport.document.text.TextInfo;

/**
 * Requests row growth for can-grow text cells and can-grow images. It then re-aligns text
 * vertically and extends the table and subsection bottoms to the new total row height.
 */
public class CanGrowTable {

	/**
	 * This one arranger is reused across calls and reinitialised from the table each time.
	 */
	private CanGrowTableRowArrange rowArranger = new CanGrowTableRowArrange();

	public void adjust(StyleManager styleManager, DocumentSubSection documentSubSection, DocumentTable documentTable, int pageIndex) {

		// Must come before any modRowSize call, because the arranger holds the row sizes for this
		// table only.
		initRowArranger(documentTable);

		int columnCount = documentTable.getColumnCount();

		for (int rowIndex = 0; rowIndex < documentTable.getRowCount(); ++rowIndex) {

			for (int colIndex = 0; colIndex < columnCount; ++colIndex) {

				DocumentControlBase cell = documentTable.getTableBaseCell(rowIndex, colIndex);
				if (cell.getType() == DocumentControlType.TableCell) {

					DocumentTableCellNormal normalCell = (DocumentTableCellNormal) cell;

					if (normalCell.isCanGrow() && (normalCell.getTextInfo().getTextRotation() == 0 || normalCell.getTextInfo().getTextRotation() == 180)) {

						adjustHeight(styleManager, normalCell);
					}

					// The image check is separate from the text check, so text and image can both
					// request growth for the same cell.
					if (normalCell.getImageInfo() != null) { // 이미지 영역 셀

						StyleBackgroundImage styleImage = styleManager.forBackgroundImage().getStyle(normalCell.getImageInfo().getBackgroundImageStyleKey());

						// With no background image style, or one that cannot grow, no growth is
						// requested.
						if (styleImage != null && styleImage.isCanGrow()) {

							if (normalCell.getImageInfo().getImageData() != null) {

								if (styleImage.getImageDrawMethod() == ImageDrawMethod.OriginalSize) {
									// 원본 크기인 경우 이미지의 대화면에서의 기본 사이즈를 구해서 비교

									int imageHeight = normalCell.getImageInfo().getImageData().getImageHeight();
									int dpiY = normalCell.getImageInfo().getImageData().getDPIY();

									// Skips images with no height or no vertical DPI, which also
									// avoids dividing by zero. For example, 300 px at 96 dpi gives
									// 300*254/96 = 793, and a rate of 50 halves that to 396.
									if (imageHeight != 0 && dpiY != 0) {

										// 이미지의 실 사이즈
										imageHeight = (imageHeight * 254) / dpiY;

										// 이미지의 실 사이즈의 Rate적용
										imageHeight = (imageHeight * styleImage.getRate()) / 100;

										Rect cellArea = normalCell.getRect();
										if (cellArea.getHeight() < imageHeight) {

											int startRow = normalCell.getRowIndex();
											int endRow = startRow + (normalCell.getRowSpan() - 1);

											// Asks the arranger to make the inclusive row range at
											// least this tall in total.
											rowArranger.modRowSize(startRow, endRow, imageHeight);
										}
									}
								} else if (styleImage.getImageDrawMethod() == ImageDrawMethod.Stretch || styleImage.getImageDrawMethod() == ImageDrawMethod.Zoom) {
									// 가로세로 비율이 깨지는 경우/원본유지 비율은 다르나 사이즈가 안넘는 경우

									// 셀의 가로 사이즈와 현재 이미지의 실가로 사이즈 비율로 세로의 이미지 사이즈를 해당 비율만큼 곱함

									// 셀의 가로 길이
									int cellWidth = normalCell.getWidth();

									// 이미지 가로 실사이즈
									int imageWidth = normalCell.getImageInfo().getImageData().getImageWidth();
									int imageHeight = normalCell.getImageInfo().getImageData().getImageHeight();

									// 이미지 가로, 세로 DPI
									int dpiX = normalCell.getImageInfo().getImageData().getDPIX();
									int dpiY = normalCell.getImageInfo().getImageData().getDPIY();

									if (imageHeight != 0 && dpiY != 0) {

										// 이미지 세로 실사이즈
										imageHeight = (imageHeight * 254) / dpiY;

										// 이미지 세로 실사이즈의 rate적용
										imageHeight = (imageHeight * styleImage.getRate()) / 100;

										// 이미지 가로 실사이즈
										imageWidth = (imageWidth * 254) / dpiX;

										// 이미지 가로 실사이즈의 rate적용
										imageWidth = (imageWidth * styleImage.getRate()) / 100;

										// 이미 셀의 가로 길이 * ( 이미지 세로 실사이즈 / 이미지 가로 실사이즈)
										imageHeight = (int) ((float) imageHeight * cellWidth / (float) imageWidth);

										// The height is scaled to the cell width while keeping the
										// image ratio. For example, an image 1000 wide and 500
										// high in a cell 400 wide needs 500*400/1000 = 200.
										Rect cellArea = normalCell.getRect();
										if (cellArea.getHeight() < imageHeight) {

											int startRow = normalCell.getRowIndex();
											int endRow = startRow + (normalCell.getRowSpan() - 1);

											rowArranger.modRowSize(startRow, endRow, imageHeight);
										}
									}
								} else if (styleImage.getImageDrawMethod() == ImageDrawMethod.ZoomOnlyShrink) { // 원본유지 비율, 셀사이즈보다 작은 경우는 원본사이즈

									// 셀의 가로 사이즈와 현재 이미지의 실가로 사이즈 비율로 세로의 이미지 사이즈를 해당 비율만큼 곱함

									// 셀의 가로 길이
									int cellWidth = normalCell.getWidth();

									// 이미지 가로 실사이즈
									int imageWidth = normalCell.getImageInfo().getImageData().getImageWidth();
									int imageHeight = normalCell.getImageInfo().getImageData().getImageHeight();

									// 이미지 가로, 세로 DPI
									int dpiX = normalCell.getImageInfo().getImageData().getDPIX();
									int dpiY = normalCell.getImageInfo().getImageData().getDPIY();

									if (imageHeight != 0 && dpiY != 0) {

										// 이미지 세로 실사이즈
										imageHeight = (imageHeight * 254) / dpiY;

										// 이미지 세로 실사이즈의 rate적용
										imageHeight = (imageHeight * styleImage.getRate()) / 100;

										// 이미지 가로 실사이즈
										imageWidth = (imageWidth * 254) / dpiX;

										// 이미지 가로 실사이즈의 rate적용
										imageWidth = (imageWidth * styleImage.getRate()) / 100;

										// 셀의 가로길이가 이미지의 가로길이보다 더 작은 경우
										if (cellWidth < imageWidth) {

											// 이미 셀의 가로 길이 * ( 이미지 세로 실사이즈 / 이미지 가로 실사이즈)
											imageHeight = (int) ((float) imageHeight * cellWidth / (float) imageWidth);

											Rect cellArea = normalCell.getRect();
											if (cellArea.getHeight() < imageHeight) {

												int startRow = normalCell.getRowIndex();
												int endRow = startRow + (normalCell.getRowSpan() - 1);

												rowArranger.modRowSize(startRow, endRow, imageHeight);
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}

		// 확장 가능한 텍스트 셀의 세로 정렬 보정
		for (int rowIndex = 0; rowIndex < documentTable.getRowCount(); ++rowIndex) {

			// Runs as a separate pass, after every cell has requested its growth.
			for (int colIndex = 0; colIndex < columnCount; ++colIndex) {

				DocumentControlBase cell = documentTable.getTableBaseCell(rowIndex, colIndex);
				if (cell.getType() == DocumentControlType.TableCell) {

					DocumentTableCellNormal normalCell = (DocumentTableCellNormal) cell;

					if (normalCell.isCanGrow() && (normalCell.getTextInfo().getTextRotation() == 0 || normalCell.getTextInfo().getTextRotation() == 180)) {

						normalCell.resetTextVerticalAlignment(styleManager);
					}
				}
			}
		}

		// 늘어난 행 높이에 맞춰 서브 섹션과 테이블 하단 보정
		int bottom = documentTable.getRect().getTop() + rowArranger.getAllRowHeight();
		// The new bottom is the table top plus the arranged row heights. Both the subsection and
		// the table are only extended, never shrunk.
		if (documentSubSection.getArea().getBottom() < bottom) {

			documentSubSection.getArea().setBottom(bottom);
		}
		if (documentTable.getRect().getBottom() < bottom) {

			documentTable.getRect().setBottom(bottom);
		}
	}

	private void initRowArranger(DocumentTable documentTable) {
		rowArranger.init(documentTable);
	}

	private void adjustHeight(StyleManager styleManager, DocumentTableCellNormal cell) {
		int textHeight = getTextHeight(cell);
		textHeight += styleManager.forTextMargin().getStyle(cell.getTextInfo().getTextMarginStyleKey()).getBottom();

		Rect cellArea = cell.getRect();
		// Growth is requested only when the text is taller than the cell's current rectangle.
		if (cellArea.getHeight() < textHeight) {

			int startRow = cell.getRowIndex();
			int endRow = startRow + (cell.getRowSpan() - 1);

			rowArranger.modRowSize(startRow, endRow, textHeight);
		}
	}

	/**
	 * Reinitialises the arranger for this table and sizes a single cell. It does not re-align text
	 * or move the table or subsection bottom.
	 */
	public void adjustHeight(StyleManager styleManager, DocumentTable documentTable, DocumentTableCellNormal cell) {

		initRowArranger(documentTable);
		adjustHeight(styleManager, cell);
	}

	/**
	 * Returns the last text line's Y2, or 0 when the text has no lines.
	 */
	private int getTextHeight(DocumentTableCellNormal documentTableCell) {
		// 텍스트 분석결과
		TextInfo textInfo = documentTableCell.getDetailTextInfo();

		// 텍스트 분석 결과를 검색한다.
		if (textInfo.getTextLineCount() > 0) {

			// 텍스트의 마지막 라인 마진위치가 Height 이므로  해당 값만큼 텍스트가 표시되는 시작위치가 이동 한다.
			return textInfo.getLastTextLine().getY2();

		}

		return 0;
	}
}
