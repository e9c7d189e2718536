/*
 * Enlarges crosstab rows so that the text in can-grow cells fits. adjust walks every matrix
 * position, builds the text of each can-grow normal cell through the context's text builder, and
 * measures it as the last text line's Y2 plus the bottom text margin. When the cell is shorter
 * than that, the extra height is spread over the rows it spans in proportion to each row's current
 * height.
 */
package com.welnonor.clipreport.engine.builder.text.extendable;

import com.welnonor.clipreport.common.util.Rect;
import com.welnonor.clipreport.document.control.DocumentControlBase;
import com.welnonor.clipreport.document.control.DocumentControlType;
import com.welnonor.clipreport.document.control.crosstab.DocumentCrosstabCellNormal;
import com.welnonor.clipreport.document.control.crosstab.DocumentCrosstabMatrix;
import com.welnonor.clipreport.document.style.StyleManager;
import com.welnonor.clipreport.document.text.TextInfo;
import com.welnonor.clipreport.engine.context.Context;

public class CanGrowCrosstab {

	public void adjust(Context context, StyleManager styleManager, DocumentCrosstabMatrix matrix) {

		int rowCount = matrix.getRowCount();
		int columnCount = matrix.getColumnCount();

		for (int rowIndex = 0; rowIndex < rowCount; ++rowIndex) {

			for (int colIndex = 0; colIndex < columnCount; ++colIndex) {

				DocumentControlBase cell = matrix.getCrosstabBaseCell(rowIndex, colIndex);
				if (cell.getType() == DocumentControlType.TableCell) {

					DocumentCrosstabCellNormal normal = (DocumentCrosstabCellNormal) cell;

					if (normal.isCanGrow()) {

						// 텍스트 빌드
						context.getTextBuilder().buildCrosstabText(normal);

						// The text has to be built on the line above before this is measured,
						// because the height is read from the detail TextInfo that the build
						// fills.
						int textHeight = getTextHeight(normal);
						textHeight += styleManager.forTextMargin().getStyle(normal.getTextInfo().getTextMarginStyleKey()).getBottom();

						Rect cellArea = normal.getRect();
						if (cellArea.getHeight() < textHeight) {

							int startRow = normal.getRowIndex();
							int endRow = startRow + (normal.getRowSpan() - 1);

							int originHeight = getRowHeight(matrix, startRow, endRow);

							int incresedHeight = textHeight - originHeight;
							// For spanned rows of 100 and 50 and a text height of 200:
							// originHeight 150, increase 50, rate about 0.333.
							double increaseRate = (double) incresedHeight / (double) originHeight;

							for (int x = startRow; x < endRow + 1; ++x) {
								int currHeight = matrix.getRowHeight(x);
								// Rounds half up per row; in the example above, row 100 gets +33
								// to become 133 and row 50 gets floor(16.67+0.5)=17 to become 67,
								// totalling 200.
								int increasedHeight = (int) Math.floor(currHeight * increaseRate + 0.5);

								int arrangedheight = currHeight + increasedHeight;

								matrix.setRowHeight(x, arrangedheight);
							}
						}
					}

				}
			}
		}
	}

	/**
	 * The bottom of the last line (Y2) gives the text height; a cell with no text lines measures
	 * 0.
	 */
	private int getTextHeight(DocumentCrosstabCellNormal documentCrosstabCell) {
		// 텍스트 분석결과
		TextInfo textInfo = documentCrosstabCell.getDetailTextInfo();

		// 텍스트 분석 결과를 검색한다.
		if (textInfo.getTextLineCount() > 0) {

			// 텍스트의 마지막 라인 마진위치가 Height 이므로  해당 값만큼 텍스트가 표시되는 시작위치가 이동 한다.
			return textInfo.getLastTextLine().getY2();
		}

		return 0;
	}

	/**
	 * Sums row heights from startRow to endRow inclusive, so a single-row span returns that one
	 * row's height.
	 */
	private int getRowHeight(DocumentCrosstabMatrix matrix, int startRow, int endRow) {

		int height = 0;

		for (int x = startRow; x < endRow + 1; ++x) {
			height += matrix.getRowHeight(x);
		}

		return height;
	}
}
