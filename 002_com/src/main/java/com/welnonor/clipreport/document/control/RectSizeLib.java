/*
 * Computes integer border widths and margins, and the rectangle left for text inside document
 * controls, from their line and text-margin styles. Each text-rect method starts from the
 * control's rect and looks up its outline line, or one line per side, through the StyleManager. It
 * then shrinks each side by a border inset from getCellLineWidth: half the width, or one and a
 * half times it for double and inner lines. Last, it shrinks each side by the StyleTextMargin from
 * the control's text info. The crosstab variant borrows a neighbouring cell's facing line where a
 * side has no style, and the calendar variant skips the border step.
 */
package com.welnonor.clipreport.document.control;

import com.welnonor.clipreport.common.enums.LineStyle;
import com.welnonor.clipreport.common.enums.LineWidth;
import com.welnonor.clipreport.common.util.Rect;
import com.welnonor.clipreport.document.control.crosstab.DocumentCrosstabCellNormal;
import com.welnonor.clipreport.document.control.table.DocumentTableCellNormal;
import com.welnonor.clipreport.document.style.StyleManager;
import com.welnonor.clipreport.document.style.style.StyleLine;
import com.welnonor.clipreport.document.style.style.StyleTextMargin;

/**
 * 관련 객체들의 사이즈를 구하는 함수 모음
 *
 */
public class RectSizeLib {

	/**
	 * Floor for getCellLineWidth, so every width from it is at least 4. That makes a single-line
	 * inset at least 4 / 2 = 2 and a double-line inset at least 4 / 2 * 3 = 6.
	 */
	static int doubleLineMinWidth = 4;

	/**
	 * Scales the line width value by 2.54 / 72, truncates it to int and raises it to
	 * doubleLineMinWidth if smaller. For example, a value of 144 gives 144 / 72 * 2.54 = 5.08, so
	 * 5, while any result below 4 becomes 4.
	 */
	public static int getCellLineWidth(LineWidth width) {
		int nWidth = (int) (width.getValue() / 72 * 2.54f);
		if (nWidth < doubleLineMinWidth)
			nWidth = doubleLineMinWidth;
		return nWidth;
	}

	/**
	 * Unlike the Outer and Inner variants, this uses the raw scaled width with no floor of 4. For
	 * a width of 5, double or inner lines give 5 / 2 + 2 = 4.5, cast to 4, and other styles give
	 * 1.5, cast to 1.
	 */
	public static int getWidthMarginNormal(LineWidth width, LineStyle style) {
		int nWidth = (int) (width.getValue() / 72 * 2.54f);
		float nMargin = 0;
		if (style == LineStyle.DoubleLine || style == LineStyle.InnerLine) {
			nMargin = (nWidth / 2f) + 2;
		} else {
			// Clamped so thin single lines never yield a negative margin. A raw width of 0 would
			// otherwise give -1.
			nMargin = (nWidth / 2f) - 1;
			if (nMargin < 0) nMargin = 0;
		}
		return (int) nMargin;
	}

	/**
	 * Uses the floored width, so double or inner lines give at least 4 / 2 * 3 - 2 = 4, and other
	 * styles at least 4 / 2 - 1 = 1.
	 */
	public static int getWidthMarginOuter(LineWidth width, LineStyle style) {
		int nWidth = getCellLineWidth(width);
		float nMargin = 0;
		if (style == LineStyle.DoubleLine || style == LineStyle.InnerLine) {
			nMargin = ((nWidth / 2f) * 3) - 2;
		} else {
			nMargin = (nWidth / 2f) - 1;
		}
		return (int)nMargin;
	}

	/**
	 * For double or inner lines the result is negative, reaching inward past the line. With a
	 * width of 5, -5 / 2f - 2 = -4.5, and the cast truncates toward zero to -4. Other styles match
	 * the Outer variant.
	 */
	public static int getWidthMarginInner(LineWidth width, LineStyle style) {
		int nWidth = getCellLineWidth(width);
		float nMargin = 0;
		if (style == LineStyle.DoubleLine || style == LineStyle.InnerLine) {
			nMargin = (-nWidth / 2f) - 2;
		} else {
			nMargin = (nWidth / 2f) - 1;
		}
		return (int)nMargin;
	}

	/**
	 * Reserves room for the check mark before applying the border and text-margin insets. The left
	 * edge moves by the check size plus 10 on top of those insets.
	 */
	public static Rect getTextRectInInputCheckbox(DocumentInputCheckbox input, StyleManager styleManager) {

		Rect rectText = new Rect(input.getRect());

		rectText.left = rectText.left + input.getCheckSize() + 10;

		int nLineWidth = 0;
		StyleLine line = styleManager.forLine().getStyle(input.getOutterlineStyleKey());
		// Integer division runs before the multiply, so widths 4 and 5 both give 6. A single line
		// of width 4 or 5 gives 2.
		if (line.getStyle() == LineStyle.DoubleLine || line.getStyle() == LineStyle.InnerLine) {
			nLineWidth = getCellLineWidth(line.getWidth()) / 2 * 3;
		} else {
			nLineWidth = getCellLineWidth(line.getWidth()) / 2;
		}

		// The same outline inset applies to all four sides, because the control has one outline
		// style. Nothing stops left from passing right, or top from passing bottom, when the
		// insets exceed the rect's size.
		rectText.left += nLineWidth;
		rectText.top += nLineWidth;
		rectText.right -= nLineWidth;
		rectText.bottom -= nLineWidth;

		// Text margins are subtracted after the border, so they are measured from the inner edge
		// of the outline.
		StyleTextMargin textMargin = styleManager.forTextMargin().getStyle(input.getTextInfo().getTextMarginStyleKey());

		rectText.left += textMargin.getLeft();
		rectText.top += textMargin.getTop();
		rectText.right -= textMargin.getRight();
		rectText.bottom -= textMargin.getBottom();

		return rectText;
	}

	/**
	 * Follows the checkbox steps without the check-mark offset. The result is the outline inset on
	 * every side, then the text margin.
	 */
	public static Rect getTextRectInLabel(DocumentTextBox label, StyleManager styleManager) {

		Rect rectText = new Rect(label.getRect());

		int nLineWidth = 0;
		StyleLine line = styleManager.forLine().getStyle(label.getOutterlineStyleKey());
		if (line.getStyle() == LineStyle.DoubleLine || line.getStyle() == LineStyle.InnerLine) {
			nLineWidth = getCellLineWidth(line.getWidth()) / 2 * 3;
		} else {
			nLineWidth = getCellLineWidth(line.getWidth()) / 2;
		}

		rectText.left += nLineWidth;
		rectText.top += nLineWidth;
		rectText.right -= nLineWidth;
		rectText.bottom -= nLineWidth;

		StyleTextMargin textMargin = styleManager.forTextMargin().getStyle(label.getTextInfo().getTextMarginStyleKey());

		rectText.left += textMargin.getLeft();
		rectText.top += textMargin.getTop();
		rectText.right -= textMargin.getRight();
		rectText.bottom -= textMargin.getBottom();

		return rectText;
	}

	/**
	 * 셀에 표시될 텍스트 영역을 구함
	 */
	public static Rect getTextRectInTableCell(DocumentTableCellNormal cell, StyleManager styleManager) {
		// The Rect returned by getRect is adjusted directly, not through new Rect(...) as the
		// control methods do.
		Rect rectText = cell.getRect();

		// Each side has its own line style, so the four insets can differ.
		StyleLine leftLine = styleManager.forLine().getStyle(cell.getLeftLineStyleKey());
		StyleLine topLine = styleManager.forLine().getStyle(cell.getTopLineStyleKey());
		StyleLine rightLine = styleManager.forLine().getStyle(cell.getRightLineStyleKey());
		StyleLine bottomLine = styleManager.forLine().getStyle(cell.getBottomLineStyleKey());

		if (leftLine.getStyle() == LineStyle.DoubleLine || leftLine.getStyle() == LineStyle.InnerLine) {
			// The double and inner branch always insets, while the single-line branch below skips
			// lines whose width is LineWidth.None. Without that check, the floor in
			// getCellLineWidth would still inset an absent line by 2.
			rectText.left += getCellLineWidth(leftLine.getWidth()) / 2 * 3;
		} else {
			if (leftLine.getWidth() != LineWidth.None) {
				rectText.left = rectText.left + getCellLineWidth(leftLine.getWidth()) / 2;
			}
		}

		if (topLine.getStyle() == LineStyle.DoubleLine || topLine.getStyle() == LineStyle.InnerLine) {
			rectText.top += getCellLineWidth(topLine.getWidth()) / 2 * 3;
		} else {
			if (topLine.getWidth() != LineWidth.None) {
				rectText.top = rectText.top + getCellLineWidth(topLine.getWidth()) / 2;
			}
		}

		if (rightLine.getStyle() == LineStyle.DoubleLine || rightLine.getStyle() == LineStyle.InnerLine) {
			rectText.right -= getCellLineWidth(rightLine.getWidth()) / 2 * 3;
		} else {
			if (rightLine.getWidth() != LineWidth.None) {
				rectText.right = rectText.right - getCellLineWidth(rightLine.getWidth()) / 2;
			}
		}

		if (bottomLine.getStyle() == LineStyle.DoubleLine || bottomLine.getStyle() == LineStyle.InnerLine) {
			rectText.bottom -= getCellLineWidth(bottomLine.getWidth()) / 2 * 3;
		} else {
			if (bottomLine.getWidth() != LineWidth.None) {
				rectText.bottom = rectText.bottom - getCellLineWidth(bottomLine.getWidth()) / 2;
			}
		}

		StyleTextMargin textMargin = styleManager.forTextMargin().getStyle(cell.getTextInfo().getTextMarginStyleKey());

		rectText.left += textMargin.getLeft();
		rectText.top += textMargin.getTop();
		rectText.right -= textMargin.getRight();
		rectText.bottom -= textMargin.getBottom();

		return rectText;
	}

	/**
	 * 셀에 표시될 텍스트 영역을 구함
	 */
	public static Rect getTextRectInCrosstabCell(DocumentCrosstabCellNormal cell, StyleManager styleManager) {

		Rect rectText = cell.getRect();

		StyleLine leftLine = styleManager.forLine().getStyle(cell.getLeftLineStyleKey());
		StyleLine topLine = styleManager.forLine().getStyle(cell.getTopLineStyleKey());
		StyleLine rightLine = styleManager.forLine().getStyle(cell.getRightLineStyleKey());
		StyleLine bottomLine = styleManager.forLine().getStyle(cell.getBottomLineStyleKey());

		// A side with style None takes the facing line of the adjacent cell, such as the left
		// neighbour's right line. That way a border drawn by the neighbour still pushes this
		// cell's text inward. With no neighbour, the None line is kept.
		if (leftLine.getStyle() == LineStyle.None) {
			DocumentCrosstabCellNormal leftCell = cell.getLeftCell();
			if (leftCell != null) {
				leftLine = styleManager.forLine().getStyle(leftCell.getRightLineStyleKey());
			}
		}

		if (topLine.getStyle() == LineStyle.None) {
			DocumentCrosstabCellNormal topCell = cell.getTopCell();
			if (topCell != null) {
				topLine = styleManager.forLine().getStyle(topCell.getBottomLineStyleKey());
			}
		}

		if (rightLine.getStyle() == LineStyle.None) {
			DocumentCrosstabCellNormal rightCell = cell.getRightCell();
			if (rightCell != null) {
				rightLine = styleManager.forLine().getStyle(rightCell.getLeftLineStyleKey());
			}
		}

		if (bottomLine.getStyle() == LineStyle.None) {
			DocumentCrosstabCellNormal bottomCell = cell.getBottomCell();
			if (bottomCell != null) {
				bottomLine = styleManager.forLine().getStyle(bottomCell.getTopLineStyleKey());
			}
		}

		// There is no LineWidth.None check here, unlike the table-cell method. Every side is inset
		// by at least 2 through the floor in getCellLineWidth, even when no line is drawn.
		if (leftLine.getStyle() == LineStyle.DoubleLine || leftLine.getStyle() == LineStyle.InnerLine) {
			rectText.left += getCellLineWidth(leftLine.getWidth()) / 2 * 3;
		} else {
			rectText.left += getCellLineWidth(leftLine.getWidth()) / 2;
		}

		if (topLine.getStyle() == LineStyle.DoubleLine || topLine.getStyle() == LineStyle.InnerLine) {
			rectText.top += getCellLineWidth(topLine.getWidth()) / 2 * 3;
		} else {
			rectText.top += getCellLineWidth(topLine.getWidth()) / 2;
		}

		if (rightLine.getStyle() == LineStyle.DoubleLine || rightLine.getStyle() == LineStyle.InnerLine) {
			rectText.right -= getCellLineWidth(rightLine.getWidth()) / 2 * 3;
		} else {
			rectText.right -= getCellLineWidth(rightLine.getWidth()) / 2;
		}

		if (bottomLine.getStyle() == LineStyle.DoubleLine || bottomLine.getStyle() == LineStyle.InnerLine) {
			rectText.bottom -= getCellLineWidth(bottomLine.getWidth()) / 2 * 3;
		} else {
			rectText.bottom -= getCellLineWidth(bottomLine.getWidth()) / 2;
		}

		// The text margin comes from the cell's text info and is applied after all four border
		// insets.
		StyleTextMargin textMargin = styleManager.forTextMargin().getStyle(cell.getTextInfo().getTextMarginStyleKey());

		rectText.left += textMargin.getLeft();
		rectText.top += textMargin.getTop();
		rectText.right -= textMargin.getRight();
		rectText.bottom -= textMargin.getBottom();

		return rectText;
	}

	/**
	 * Overload for DocumentInput. It applies the same outline inset on all sides, then the text
	 * margin.
	 */
	public static Rect getTextRectInLabel(DocumentInput input, StyleManager styleManager) {

		Rect rectText = new Rect(input.getRect());

		int nLineWidth = 0;
		StyleLine line = styleManager.forLine().getStyle(input.getOutterlineStyleKey());
		if (line.getStyle() == LineStyle.DoubleLine || line.getStyle() == LineStyle.InnerLine) {
			nLineWidth = getCellLineWidth(line.getWidth()) / 2 * 3;
		} else {
			nLineWidth = getCellLineWidth(line.getWidth()) / 2;
		}

		rectText.left += nLineWidth;
		rectText.top += nLineWidth;
		rectText.right -= nLineWidth;
		rectText.bottom -= nLineWidth;

		StyleTextMargin textMargin = styleManager.forTextMargin().getStyle(input.getTextInfo().getTextMarginStyleKey());

		rectText.left += textMargin.getLeft();
		rectText.top += textMargin.getTop();
		rectText.right -= textMargin.getRight();
		rectText.bottom -= textMargin.getBottom();

		return rectText;
	}
	/**
	 * Only the text margin is applied, and it is read from the calendar itself rather than from a
	 * text info object. No outline line is looked up.
	 */
	public static Rect getTextRectInCalendar(DocumentCalendar documentCalendar, StyleManager styleManager) {

		Rect rectText = new Rect(documentCalendar.getRect());

		StyleTextMargin textMargin = styleManager.forTextMargin().getStyle(documentCalendar.getTextMarginStyleKey());

		rectText.left += textMargin.getLeft();
		rectText.top += textMargin.getTop();
		rectText.right -= textMargin.getRight();
		rectText.bottom -= textMargin.getBottom();

		return rectText;
	}

	/**
	 * Uses the same outline-then-margin steps as the label methods. A double or inner outline of
	 * floored width 4 insets each side by 6 before the margin.
	 */
	public static Rect getTextRectInSelectBox(DocumentInputSelectBox selectbox, StyleManager styleManager) {
		Rect rectText = new Rect(selectbox.getRect());

		int nLineWidth = 0;
		StyleLine line = styleManager.forLine().getStyle(selectbox.getOutterlineStyleKey());
		if (line.getStyle() == LineStyle.DoubleLine || line.getStyle() == LineStyle.InnerLine) {
			nLineWidth = getCellLineWidth(line.getWidth()) / 2 * 3;
		} else {
			nLineWidth = getCellLineWidth(line.getWidth()) / 2;
		}

		rectText.left += nLineWidth;
		rectText.top += nLineWidth;
		rectText.right -= nLineWidth;
		rectText.bottom -= nLineWidth;

		StyleTextMargin textMargin = styleManager.forTextMargin().getStyle(selectbox.getTextInfo().getTextMarginStyleKey());

		rectText.left += textMargin.getLeft();
		rectText.top += textMargin.getTop();
		rectText.right -= textMargin.getRight();
		rectText.bottom -= textMargin.getBottom();

		return rectText;
	}

	/**
	 * Button text area: the outline inset on all sides, then the text margin from the button's
	 * text info.
	 */
	public static Rect getTextRectInButton(DocumentButton button, StyleManager styleManager) {
		Rect rectText = new Rect(button.getRect());

		int nLineWidth = 0;
		StyleLine line = styleManager.forLine().getStyle(button.getOutterlineStyleKey());
		if (line.getStyle() == LineStyle.DoubleLine || line.getStyle() == LineStyle.InnerLine) {
			nLineWidth = getCellLineWidth(line.getWidth()) / 2 * 3;
		} else {
			nLineWidth = getCellLineWidth(line.getWidth()) / 2;
		}

		rectText.left += nLineWidth;
		rectText.top += nLineWidth;
		rectText.right -= nLineWidth;
		rectText.bottom -= nLineWidth;

		StyleTextMargin textMargin = styleManager.forTextMargin().getStyle(button.getTextInfo().getTextMarginStyleKey());

		rectText.left += textMargin.getLeft();
		rectText.top += textMargin.getTop();
		rectText.right -= textMargin.getRight();
		rectText.bottom -= textMargin.getBottom();

		return rectText;
	}
}
