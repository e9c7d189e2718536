/*
 * Applies CSS styling for report controls to HierarchicalTextNode elements during HTML export.
 * Most style methods branch on styleSheetManager.isStyleSheet(): in stylesheet mode they look up a
 * key for the style object and attach a selector, adding nothing when the key is -1; otherwise
 * they write inline properties built by ValueConverterForHTML. Text styling resolves margin, text
 * option and font objects from the StyleManager keys on a control's text info, then applies
 * padding, alignment and font in that order. The table and crosstab cell border methods share the
 * tableCellLine map, so an edge whose coordinates and style key were already seen is drawn with no
 * line. ReSetTableCellLine empties that map so later cells are no longer matched against earlier
 * ones.
 */
package com.welnonor.clipreport.export.engine.html;

import com.welnonor.clipreport.common.enums.BackStyleType;
import com.welnonor.clipreport.common.enums.LineStyle;
import com.welnonor.clipreport.common.enums.ShapeType;
import com.welnonor.clipreport.common.util.Rect;
import com.welnonor.clipreport.document.control.DocumentControlBase;
import com.welnonor.clipreport.document.control.DocumentControlType;
import com.welnonor.clipreport.document.control.DocumentLabel;
import com.welnonor.clipreport.document.control.crosstab.DocumentCrosstabCellNormal;
import com.welnonor.clipreport.document.control.table.DocumentCellPosition;
import com.welnonor.clipreport.document.control.table.DocumentTable;
import com.welnonor.clipreport.document.control.table.DocumentTableCellNormal;
import com.welnonor.clipreport.document.style.StyleManager;
import com.welnonor.clipreport.document.style.style.StyleBackground;
import com.welnonor.clipreport.document.style.style.StyleFont;
import com.welnonor.clipreport.document.style.style.StyleLine;
import com.welnonor.clipreport.document.style.style.StyleShape;
import com.welnonor.clipreport.document.style.style.StyleTextMargin;
import com.welnonor.clipreport.document.style.style.StyleTextOption;
import com.welnonor.clipreport.document.text.OriginalTextInfo;
import com.welnonor.clipreport.document.text.TextInfo;
import com.welnonor.clipreport.export.engine.html.converter.ValueConverterForHTML;
import com.welnonor.clipreport.export.engine.html.stylesheet.StyleSheetManager;
import com.welnonor.clipreport.export.engine.html.stylesheet.enums.StyleSheetBorderLineType;
import com.welnonor.clipreport.export.option.HTMLOption;

import java.util.HashMap;

public class NodeStyleAttributeAdder {

	/**
	 * Decides between selector and inline output, and supplies the selector keys.
	 */
	private StyleSheetManager styleSheetManager;
	/**
	 * Taken from styleSheetManager in the constructor; turns the style keys stored on controls
	 * into style objects.
	 */
	private StyleManager styleManager;
	private HTMLOption htmlOption;
	/**
	 * Maps "x1,x2,y1,y2,styleKey" strings of cell edges already emitted to 1; it grows with each
	 * new edge until ReSetTableCellLine is called.
	 */
	protected HashMap<String, Integer> tableCellLine;

	/**
	 * styleSheetManager must be non-null, since getStyleManager is called on it here.
	 */
	public NodeStyleAttributeAdder(StyleSheetManager styleSheetManager, HTMLOption htmlOption) {

		this.styleSheetManager = styleSheetManager;
		this.styleManager = styleSheetManager.getStyleManager();
		this.htmlOption = htmlOption;
		this.tableCellLine = new HashMap<String, Integer>();

	}

	/**
	 * add Z-index attribute
	 * 
	 * @param node
	 * @param rectArea
	 * @param zIndex
	 */
	public void addStyleAttributeForZindexPosition(HierarchicalTextNode node, Rect rectArea, int zIndex) {

		// z-index is always written inline, even in stylesheet mode.
		node.addStyleAttribute("z-index", zIndex);

		// In stylesheet mode absolute positioning comes from the shared stylePosition selector;
		// otherwise it is written inline.
		if (this.styleSheetManager.isStyleSheet()) {
			node.addSelector("stylePosition");
		} else {
			node.addStyleAttribute("position", "absolute");
		}

		// Geometry differs per control, so it is written inline in both modes.
		node.addStyleAttributepx("left", rectArea.left);
		node.addStyleAttributepx("top", rectArea.top);
		node.addStyleAttributepx("width", rectArea.getWidth());
		node.addStyleAttributepx("height", rectArea.getHeight());
	}

	/**
	 * add Z-index attribute
	 * 
	 * @param node
	 * @param rectArea
	 * @param zIndex
	 */
	public void addStyleAttributeForTableCell(HierarchicalTextNode node, Rect rectArea, int zIndex) {

		// Same z-index and geometry as addStyleAttributeForZindexPosition, but no position
		// property or selector is added in either mode.
		node.addStyleAttribute("z-index", zIndex);
		node.addStyleAttributepx("left", rectArea.left);
		node.addStyleAttributepx("top", rectArea.top);
		node.addStyleAttributepx("width", rectArea.getWidth());
		node.addStyleAttributepx("height", rectArea.getHeight());
	}

	public void addStyleAttributeForBorderLeft(HierarchicalTextNode node, StyleLine styleLine) {

		if (this.styleSheetManager.isStyleSheet()) {

			// A key of -1 means no stylesheet entry matched; the node then gets no left border at
			// all, with no inline fallback.
			int lineKey = this.styleSheetManager.findStyleSheetLineKey(StyleSheetBorderLineType.BorderLeft, styleLine);
			if (lineKey != -1)
				node.addSelector("styleBorderLeftLine", lineKey);
		} else {

			// Inline mode builds the whole border value from the StyleLine and the HTML options.
			node.addStyleAttribute("border-left", ValueConverterForHTML.getBorderStyleValue(styleLine, this.htmlOption));
		}
	}

	public void addStyleAttributeForBorderTop(HierarchicalTextNode node, StyleLine styleLine) {

		if (this.styleSheetManager.isStyleSheet()) {

			// Same lookup as the left border, but for the top edge and its own selector.
			int lineKey = this.styleSheetManager.findStyleSheetLineKey(StyleSheetBorderLineType.BorderTop, styleLine);
			if (lineKey != -1)
				node.addSelector("styleBorderTopLine", lineKey);

		} else {

			node.addStyleAttribute("border-top", ValueConverterForHTML.getBorderStyleValue(styleLine, this.htmlOption));
		}

	}

	public void addStyleAttributeForBorder(HierarchicalTextNode node, StyleLine styleLine) {

		if (this.styleSheetManager.isStyleSheet()) {

			// Same lookup for all four sides at once through the styleBorderLine selector.
			int lineKey = this.styleSheetManager.findStyleSheetLineKey(StyleSheetBorderLineType.Border, styleLine);
			if (lineKey != -1) {
				node.addSelector("styleBorderLine", lineKey);
			}

		} else {

			node.addStyleAttribute("border", ValueConverterForHTML.getBorderStyleValue(styleLine, this.htmlOption));
		}

	}

	public void addStyleAttributeForShape(HierarchicalTextNode node, StyleShape styleShape) {

		if (this.styleSheetManager.isStyleSheet()) {
			// As with borders, a -1 key leaves the node without any rounding.
			int style = this.styleSheetManager.findStyleSheetShapeKey(styleShape);
			if (style != -1) {
				node.addSelector("styleShape", style);
			}
		} else {

			// An ellipse always gets radius 100, whatever its roundRate; other shapes use
			// roundRate, e.g. roundRate 12 gives a radius of 12 on every property below.
			int roundRate = (styleShape.getShapeType() == ShapeType.Ellipse) ? 100 : styleShape.getRoundRate();
			// The same radius is repeated under vendor-prefixed names as well as the standard
			// border-radius.
			node.addStyleAttributepx("-ms-border-radius", roundRate);
			node.addStyleAttributepx("-webkit-border-radius", roundRate);
			node.addStyleAttributepx("-moz-border-radius", roundRate);
			node.addStyleAttributepx("-o-border-radius", roundRate);
			node.addStyleAttributepx("border-radius", roundRate);
		}

	}

	public void addStyleAttributeForBackground(HierarchicalTextNode node, StyleBackground styleBackground) {

		BackStyleType backStyle = styleBackground.getBackStyle();
		int backColor = styleBackground.getBackColor();
		// A Transparent background adds nothing in either mode, so the node keeps whatever
		// background it would otherwise have.
		if (backStyle != BackStyleType.Transparent) {
			if (this.styleSheetManager.isStyleSheet()) {
				int style = this.styleSheetManager.findStyleSheetBackgroundKey(styleBackground);
				if (style != -1) {
					node.addSelector("styleBackground", style);
				}

			} else {
				// Inline mode writes only the color; the back style is not used here beyond the
				// Transparent check.
				node.addStyleAttribute("background", ValueConverterForHTML.changeColor(backColor));
			}
		}

	}

	private void addStyleAttributeForFont(HierarchicalTextNode node, StyleFont styleFont) {

		if (this.styleSheetManager.isStyleSheet()) {
			// Font selector key comes from the whole StyleFont; -1 leaves the node without font
			// styling.
			int style = this.styleSheetManager.findStyleSheetFontKey(styleFont);
			if (style != -1) {
				node.addSelector("styleFont", style);
			}

		} else {

			node.addStyleAttribute("font-family", styleFont.getName());
			// Font size is written through the point-unit helper, unlike the geometry, which uses
			// the px helper.
			node.addStyleAttributept("font-size", styleFont.getSize());

			if (styleFont.getItalic()) {
				node.addStyleAttribute("font-style", "italic");
			}
			if (styleFont.getBold()) {
				node.addStyleAttribute("font-weight", "bold");
			}

			// Underline and strike-through together give one combined text-decoration value; with
			// neither flag, no text-decoration is written.
			if (styleFont.getUnderline() && styleFont.getStrike()) {
				node.addStyleAttribute("text-decoration", "underline line-through");
			} else if (styleFont.getUnderline()) {
				node.addStyleAttribute("text-decoration", "underline");
			} else if (styleFont.getStrike()) {
				node.addStyleAttribute("text-decoration", "line-through");

			}

			node.addStyleAttribute("color", ValueConverterForHTML.changeColor(styleFont.getColor()));
		}
	}

	private void addStyleAttributeForTextMargin(HierarchicalTextNode node, StyleTextMargin styleTextMargin, int lineWidth) {

		if (this.styleSheetManager.isStyleSheet()) {
			// The stylesheet key also depends on lineWidth; the inline branch below does not use
			// lineWidth.
			int style = this.styleSheetManager.findStyleSheetTextMarginKey(styleTextMargin, lineWidth);
			if (style != -1) {
				node.addSelector("styleTextPadding", style);
			}

		} else {

			// Margins are copied into a Rect in left, top, right, bottom order, then converted
			// with the HTML options before becoming the padding value.
			Rect textMargin = new Rect(styleTextMargin.getLeft(), styleTextMargin.getTop(), styleTextMargin.getRight(), styleTextMargin.getBottom());

			Rect rectTemp = ValueConverterForHTML.changeRect(textMargin, this.htmlOption);
			node.addStyleAttribute("padding", ValueConverterForHTML.getPaddingStyleValue(new Rect(rectTemp)));
		}
	}

	private void addStyleAttributeForTextOption(HierarchicalTextNode node, StyleTextOption styleTextOption, int fontSize) {

		if (this.styleSheetManager.isStyleSheet()) {
			// The selector key also depends on the font size; the inline branch does not use
			// fontSize.
			int style = this.styleSheetManager.findStyleSheetTextOption(styleTextOption, fontSize);
			if (style != -1) {
				node.addSelector("styleTextOption", style);
			}

		} else {

			node.addStyleAttribute("vertical-align", ValueConverterForHTML.changeVAlign(styleTextOption.getVerticalAlignment()));
			node.addStyleAttribute("text-align", ValueConverterForHTML.changeHAlign(styleTextOption.getHorizontalAlignment()));
			// Letter spacing is wordSpace minus 0.8 pt, e.g. wordSpace 1.0 gives 0.2 pt and
			// wordSpace 0 gives -0.8 pt.
			node.addStyleAttributept("letter-spacing", styleTextOption.getWordSpace() - 0.8f);
		}

	}

	/**
	 * DocumentLabel 또는 DocumentTableCellNormal의 TextInfo에서 여백, 정렬, 폰트 스타일을 찾아 노드에 적용함
	 * 
	 * @param control
	 * @param node
	 * @param text
	 * @param lineWidth
	 */
	public void addStyleAttributeForText(DocumentControlBase control, HierarchicalTextNode node, TextInfo text, int lineWidth) {

		// The three style objects are filled from whichever text info the control type provides,
		// then applied together below.
		StyleTextMargin styleTextMargin = null;
		StyleTextOption styleTextOption = null;
		StyleFont styleFont = null;
		OriginalTextInfo textInfo = null;
		if (control.getType() == DocumentControlType.Label) {
			DocumentLabel label = (DocumentLabel) control;
			textInfo = label.getTextInfo();
			styleTextMargin = this.styleManager.forTextMargin().getStyle(textInfo.getTextMarginStyleKey());
			styleTextOption = this.styleManager.forTextOption().getStyle(textInfo.getTextOptionStyleKey());
			styleFont = this.styleManager.forFont().getStyle(textInfo.getFontStyleKey());

		} else {
			// Any control that is not a Label is cast to DocumentTableCellNormal, so other control
			// types would raise ClassCastException here.
			DocumentTableCellNormal cell = (DocumentTableCellNormal) control;
			textInfo = cell.getTextInfo();
			styleTextMargin = this.styleManager.forTextMargin().getStyle(textInfo.getTextMarginStyleKey());
			styleTextOption = this.styleManager.forTextOption().getStyle(textInfo.getTextOptionStyleKey());
			styleFont = this.styleManager.forFont().getStyle(textInfo.getFontStyleKey());

		}

		// Order is padding, alignment, then font; the alignment step takes its font size from
		// styleFont, which must therefore resolve to a non-null style.
		addStyleAttributeForTextMargin(node, styleTextMargin, lineWidth);

		addStyleAttributeForTextOption(node, styleTextOption, styleFont.getSize());

		addStyleAttributeForFont(node, styleFont);

		// Word breaking is added only when the HTML option asks for it.
		if (this.htmlOption.isApplyWordBreak()) {
			addStyleAttributeForTableLayoutWorkBreak(node);
		}

	}

	public void addStyleAttributeForCrosstabText(DocumentCrosstabCellNormal control, HierarchicalTextNode node, TextInfo text, int lineWidth) {
		StyleTextMargin styleTextMargin = null;
		StyleTextOption styleTextOption = null;
		StyleFont styleFont = null;
		OriginalTextInfo textInfo = null;

		// Same sequence as addStyleAttributeForText, with the text info taken directly from the
		// crosstab cell and no control type check.
		textInfo = control.getTextInfo();
		styleTextMargin = this.styleManager.forTextMargin().getStyle(textInfo.getTextMarginStyleKey());
		styleTextOption = this.styleManager.forTextOption().getStyle(textInfo.getTextOptionStyleKey());
		styleFont = this.styleManager.forFont().getStyle(textInfo.getFontStyleKey());

		addStyleAttributeForTextMargin(node, styleTextMargin, lineWidth);

		addStyleAttributeForTextOption(node, styleTextOption, styleFont.getSize());

		addStyleAttributeForFont(node, styleFont);

		if (this.htmlOption.isApplyWordBreak()) {
			addStyleAttributeForTableLayoutWorkBreak(node);
		}
	}

	/**
	 * table-layout 고정 및 word-break 설정
	 * 
	 * @param node
	 */
	public void addStyleAttributeForTableLayoutWorkBreak(HierarchicalTextNode node) {
		// A fixed table layout plus break-all lets long unbroken text wrap at any character
		// instead of widening the node.
		node.addStyleAttribute("table-layout", "fixed");
		node.addStyleAttribute("word-break", "break-all");
	}

	/**
	 * attribute Width, height 설정
	 * 
	 * @param node
	 * @param rectArea
	 */

	public void addStyleAttributeForSize(HierarchicalTextNode node, Rect rectArea) {
		// Size only, with no position or z-index.
		node.addStyleAttributepx("width", rectArea.getWidth());
		node.addStyleAttributepx("height", rectArea.getHeight());
	}

	public void addStyleAttributeForSizeHeight(HierarchicalTextNode node, Rect rectArea) {
		node.addStyleAttributepx("height", rectArea.getHeight());
	}

	/**
	 * Content beyond the node's box is clipped.
	 */
	public void addStyleAttributeForOverflowHidden(HierarchicalTextNode node) {
		node.addStyleAttribute("overflow", "hidden");
	}

	/**
	 * Table Cell의 Border 설정
	 * 
	 * @param tdNode
	 * @param cell
	 */
	public void addStyleAttributeForCellBorder(HierarchicalTextNode tdNode, DocumentTableCellNormal cell) {

		// Each of the four edges starts with the line style stored on the cell; edges already
		// drawn by another cell are replaced below.
		StyleLine styleLeftLine = this.styleManager.forLine().getStyle(cell.getLeftLineStyleKey());
		StyleLine styleTopLine = this.styleManager.forLine().getStyle(cell.getTopLineStyleKey());
		StyleLine styleRightLine = this.styleManager.forLine().getStyle(cell.getRightLineStyleKey());
		StyleLine styleBottomLine = this.styleManager.forLine().getStyle(cell.getBottomLineStyleKey());

		// Page coordinates are used, so adjacent cells on one page produce equal edge keys for a
		// shared edge.
		Rect cellRect = cell.getRectInPage();

		/** left Line */
		if (!isNotOverlapLine(cellRect.left, cellRect.left, cellRect.top, cellRect.bottom, cell.getLeftLineStyleKey())) {
			// A new StyleLine set to None is used, so the object returned for the style key is
			// left unchanged.
			styleLeftLine = new StyleLine();
			styleLeftLine.setStyle(LineStyle.None);
		}

		/** top Line */
		if (!isNotOverlapLine(cellRect.left, cellRect.right, cellRect.top, cellRect.top, cell.getTopLineStyleKey())) {
			styleTopLine = new StyleLine();
			styleTopLine.setStyle(LineStyle.None);
		}

		/** right Line */
		if (!isNotOverlapLine(cellRect.right, cellRect.right, cellRect.top, cellRect.bottom, cell.getRightLineStyleKey())) {
			styleRightLine = new StyleLine();
			styleRightLine.setStyle(LineStyle.None);
		}

		/** bottom Line */
		if (!isNotOverlapLine(cellRect.left, cellRect.right, cellRect.bottom, cellRect.bottom, cell.getBottomLineStyleKey())) {
			styleBottomLine = new StyleLine();
			styleBottomLine.setStyle(LineStyle.None);
		}

		// Cell borders are always written inline, even in stylesheet mode, using the per-component
		// form of getBorderStyleValue.
		tdNode.addStyleAttribute("border-left", ValueConverterForHTML.getBorderStyleValue(styleLeftLine.getStyle(), styleLeftLine.getWidth(), styleLeftLine.getColor(), this.htmlOption));

		tdNode.addStyleAttribute("border-top", ValueConverterForHTML.getBorderStyleValue(styleTopLine.getStyle(), styleTopLine.getWidth(), styleTopLine.getColor(), this.htmlOption));

		tdNode.addStyleAttribute("border-right", ValueConverterForHTML.getBorderStyleValue(styleRightLine.getStyle(), styleRightLine.getWidth(), styleRightLine.getColor(), this.htmlOption));

		tdNode.addStyleAttribute("border-bottom", ValueConverterForHTML.getBorderStyleValue(styleBottomLine.getStyle(), styleBottomLine.getWidth(), styleBottomLine.getColor(), this.htmlOption));
	}

	/**
	 * Shares tableCellLine with the table cell version, so crosstab and table edges with equal
	 * coordinates and key also suppress each other until the map is reset.
	 */
	public void addStyleAttributeForCrosstabCellBorder(HierarchicalTextNode tdNode, DocumentCrosstabCellNormal cell) {

		// Line styles come from the crosstab cell's own line keys and are checked against
		// tableCellLine exactly as for table cells.
		StyleLine styleLeftLine = this.styleManager.forLine().getStyle(cell.getLeftLineStyleKey());
		StyleLine styleTopLine = this.styleManager.forLine().getStyle(cell.getTopLineStyleKey());
		StyleLine styleRightLine = this.styleManager.forLine().getStyle(cell.getRightLineStyleKey());
		StyleLine styleBottomLine = this.styleManager.forLine().getStyle(cell.getBottomLineStyleKey());

		Rect cellRect = cell.getRectInPage();

		/** left Line */
		if (!isNotOverlapLine(cellRect.left, cellRect.left, cellRect.top, cellRect.bottom, cell.getLeftLineStyleKey())) {
			styleLeftLine = new StyleLine();
			styleLeftLine.setStyle(LineStyle.None);
		}

		/** top Line */
		if (!isNotOverlapLine(cellRect.left, cellRect.right, cellRect.top, cellRect.top, cell.getTopLineStyleKey())) {
			styleTopLine = new StyleLine();
			styleTopLine.setStyle(LineStyle.None);
		}

		/** right Line */
		if (!isNotOverlapLine(cellRect.right, cellRect.right, cellRect.top, cellRect.bottom, cell.getRightLineStyleKey())) {
			styleRightLine = new StyleLine();
			styleRightLine.setStyle(LineStyle.None);
		}

		/** bottom Line */
		if (!isNotOverlapLine(cellRect.left, cellRect.right, cellRect.bottom, cellRect.bottom, cell.getBottomLineStyleKey())) {
			styleBottomLine = new StyleLine();
			styleBottomLine.setStyle(LineStyle.None);
		}

		// As for table cells, the four borders are written inline in every mode.
		tdNode.addStyleAttribute("border-left", ValueConverterForHTML.getBorderStyleValue(styleLeftLine.getStyle(), styleLeftLine.getWidth(), styleLeftLine.getColor(), this.htmlOption));

		tdNode.addStyleAttribute("border-top", ValueConverterForHTML.getBorderStyleValue(styleTopLine.getStyle(), styleTopLine.getWidth(), styleTopLine.getColor(), this.htmlOption));

		tdNode.addStyleAttribute("border-right", ValueConverterForHTML.getBorderStyleValue(styleRightLine.getStyle(), styleRightLine.getWidth(), styleRightLine.getColor(), this.htmlOption));

		tdNode.addStyleAttribute("border-bottom", ValueConverterForHTML.getBorderStyleValue(styleBottomLine.getStyle(), styleBottomLine.getWidth(), styleBottomLine.getColor(), this.htmlOption));
	}

	/**
	 * Table Cell 의 Border Round 처리
	 * 
	 * @param node
	 * @param cell
	 */
	public void addStyleAttributeForCellBorderRound(HierarchicalTextNode node, DocumentTableCellNormal cell) {

		// The table works out from row, column and spans whether the cell sits at a corner.
		int rowIndex = cell.getRowIndex();
		int colIndex = cell.getColIndex();
		int rowSpan = cell.getRowSpan();
		int colSpan = cell.getColSpan();
		DocumentTable table = cell.getTableRow().getTable();
		DocumentCellPosition cellPosition = cell.getTableRow().getTable().getCellPosition(rowIndex, colIndex, rowSpan, colSpan);

		switch (cellPosition) {
		case LeftTop:
			if (table.isRoundLeftTop()) {
				// Only a corner cell whose table has rounding enabled for that corner gets a
				// radius, made of the value 100 plus the " 30px" suffix; cells in any other
				// position are left unchanged.
				node.addStyleAttributeRadiuspx("border-top-left-radius", 100L, " 30px");
			}
			break;
		case RightTop:
			if (table.isRoundRightTop()) {
				node.addStyleAttributeRadiuspx("border-top-right-radius", 100L, " 30px");
			}
			break;
		case LeftBottom:
			if (table.isRoundLeftBottom()) {
				node.addStyleAttributeRadiuspx("border-bottom-left-radius", 100L, " 30px");
			}
			break;
		case RightBottom:
			if (table.isRoundRightBottom()) {
				node.addStyleAttributeRadiuspx("border-bottom-right-radius", 100L, " 30px");
			}
			break;
		default:
			break;
		}
	}

	/**
	 * 중복되는 Line의 출력을 막아주기 위해
	 * 
	 * @param x1
	 * @param x2
	 * @param y1
	 * @param y2
	 * @param styleKey
	 * @return 처음 나오는 Line이면 true
	 */
	protected boolean isNotOverlapLine(int x1, int x2, int y1, int y2, int styleKey) {
		// The key joins both x values, both y values and the style key with commas, so the same
		// segment with a different style counts as a separate line.
		StringBuffer lineInfo = new StringBuffer();
		lineInfo.append(x1).append(',').append(x2).append(',').append(y1).append(',').append(y2).append(',').append(styleKey);
		String key = lineInfo.toString();

		// On first sight the key is stored and true is returned; a repeat returns false and leaves
		// the map unchanged.
		if (this.tableCellLine.get(key) == null) {
			this.tableCellLine.put(key, 1);
			lineInfo = null;
			return true;
		}
		return false;
	}

	/**
	 * Unless this is called between groups of cells, edges recorded earlier keep suppressing
	 * matching edges later, and the map keeps growing.
	 */
	public void ReSetTableCellLine() {
		this.tableCellLine.clear();
	}

	public void addStyleAttributeForOverflowAuto(HierarchicalTextNode divNode) {
		// Unlike addStyleAttributeForOverflowHidden, content beyond the node's box stays reachable
		// by scrolling.
		divNode.addStyleAttribute("overflow", "auto");
	}

}
