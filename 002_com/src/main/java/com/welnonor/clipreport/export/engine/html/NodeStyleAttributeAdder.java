/*
 * Translates report styles into CSS on HierarchicalTextNode objects for HTML export: position,
 * borders, shapes, backgrounds, fonts, text margins and text options. Most style methods first ask
 * styleSheetManager.isStyleSheet(). In stylesheet mode they look up a shared rule key and attach a
 * selector only when the key is not -1. Otherwise they write inline properties built by
 * ValueConverterForHTML. Text styling resolves margin, option and font style keys through the
 * StyleManager, then applies margin, option and font in that order. Cell borders, cell corner
 * rounding and word-break rules are written inline in either mode.
 */
package com.welnonor.clipreport.export.engine.html;

import com.welnonor.clipreport.common.enums.BackStyleType;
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
import com.welnonor.clipreport.export.engine.common.FontChecker;
import com.welnonor.clipreport.export.engine.html.converter.ValueConverterForHTML;
import com.welnonor.clipreport.export.engine.html.stylesheet.StyleSheetManager;
import com.welnonor.clipreport.export.engine.html.stylesheet.enums.StyleSheetBorderLineType;
import com.welnonor.clipreport.export.option.HTMLOption;

/**
 * Keeps no per-node state: the three fields are set once at construction, and each call only adds
 * attributes or selectors to the node it is given.
 */
public class NodeStyleAttributeAdder {

	/**
	 * Its isStyleSheet() result is checked on every call and picks between selector and inline
	 * output.
	 */
	private StyleSheetManager styleSheetManager;
	/**
	 * Taken from styleSheetManager rather than passed in separately; it resolves the style keys
	 * stored on labels and cells into style objects.
	 */
	private StyleManager styleManager;
	private HTMLOption htmlOption;
	
	public NodeStyleAttributeAdder(StyleSheetManager styleSheetManager, HTMLOption htmlOption) {
		this.styleSheetManager = styleSheetManager;
		// styleSheetManager must be non-null, since it is dereferenced here.
		this.styleManager = styleSheetManager.getStyleManager();
		this.htmlOption = htmlOption;
	}


	/**
	 * Writes z-index and geometry inline in both modes; only the absolute positioning can move
	 * into the shared "stylePosition" selector.
	 */
	public void addStyleAttributeForZindexPosition(HierarchicalTextNode node, Rect rectArea, int zIndex) {

		node.addStyleAttribute("z-index", zIndex);
		if (styleSheetManager.isStyleSheet()) {
			node.addSelector("stylePosition");
		} else {
			node.addStyleAttribute("position", "absolute");
		}
		node.addStyleAttributepx("left", rectArea.left);
		node.addStyleAttributepx("top", rectArea.top);
		node.addStyleAttributepx("width", rectArea.getWidth());
		node.addStyleAttributepx("height", rectArea.getHeight());

	}
	
	
	/**
	 * Same geometry as the positioned variant, but sets no position property and uses no selector,
	 * so any positioning must come from elsewhere.
	 */
	public void addStyleAttributeForTableCell(HierarchicalTextNode node, Rect rectArea, int zIndex) {
		
		node.addStyleAttribute("z-index", zIndex);
		node.addStyleAttributepx("left", rectArea.left);
		node.addStyleAttributepx("top", rectArea.top);
		node.addStyleAttributepx("width", rectArea.getWidth());
		node.addStyleAttributepx("height", rectArea.getHeight());
		
	}


	/**
	 * In stylesheet mode the key is looked up per border type, so the same StyleLine can map to
	 * different rules for left, top and full borders. A key of -1 means no matching rule, and the
	 * node then gets no border for that side at all.
	 */
	public void addStyleAttributeForBorderLeft(HierarchicalTextNode node, StyleLine styleLine) {
		if (styleSheetManager.isStyleSheet()) {
			int findLineStyleKey = styleSheetManager.findStyleSheetLineKey(StyleSheetBorderLineType.BorderLeft, styleLine);
			if (findLineStyleKey != -1) {
				node.addSelector("styleBorderLeftLine", findLineStyleKey);
			}
		} else {
			node.addStyleAttribute("border-left", ValueConverterForHTML.getBorderStyleValue(styleLine, htmlOption));
		}
	}
	/**
	 * Same selector-or-inline pattern as the left border, for the top edge only.
	 */
	public void addStyleAttributeForBorderTop(HierarchicalTextNode node, StyleLine styleLine) {
		if (styleSheetManager.isStyleSheet()) {
			int findLineStyleKey = styleSheetManager.findStyleSheetLineKey(StyleSheetBorderLineType.BorderTop, styleLine);
			if (findLineStyleKey != -1) {
				node.addSelector("styleBorderTopLine", findLineStyleKey);
			}
		} else {
			node.addStyleAttribute("border-top", ValueConverterForHTML.getBorderStyleValue(styleLine, htmlOption));
		}
	}
	
	/**
	 * Sets all four sides at once, through the BorderLine rule or the CSS "border" shorthand.
	 */
	public void addStyleAttributeForBorder(HierarchicalTextNode node, StyleLine styleLine) {
		if (styleSheetManager.isStyleSheet()) {
			int findLineStyleKey = styleSheetManager.findStyleSheetLineKey(StyleSheetBorderLineType.Border, styleLine);
			if (findLineStyleKey != -1) {
				node.addSelector("styleBorderLine", findLineStyleKey);
			}
		} else {
			node.addStyleAttribute("border", ValueConverterForHTML.getBorderStyleValue(styleLine, htmlOption));
		}
	}

	/**
	 * Inline mode writes the radius under four vendor-prefixed names plus the standard name, all
	 * with the same value.
	 */
	public void addStyleAttributeForShape(HierarchicalTextNode node, StyleShape styleShape) {
		if (styleSheetManager.isStyleSheet()) {
			int findShapeStyleKey = styleSheetManager.findStyleSheetShapeKey(styleShape);
			if (findShapeStyleKey != -1) {
				node.addSelector("styleShape", findShapeStyleKey);
			}
		} else {
			// An ellipse always gets a radius of 100 whatever its round rate; other shapes use the
			// round rate as given. For example, a non-ellipse with round rate 8 yields 8 on all
			// five properties.
			int roundRate = 0;
			if (styleShape.getShapeType() == ShapeType.Ellipse) {
				roundRate = 100;
			} else {
				roundRate = styleShape.getRoundRate();
			}
			node.addStyleAttributepx("-ms-border-radius", roundRate);
			node.addStyleAttributepx("-webkit-border-radius", roundRate);
			node.addStyleAttributepx("-moz-border-radius", roundRate);
			node.addStyleAttributepx("-o-border-radius", roundRate);
			node.addStyleAttributepx("border-radius", roundRate);
		}
	}
	
	/**
	 * A Transparent back style adds nothing in either mode, so the node keeps whatever background
	 * it inherits.
	 */
	public void addStyleAttributeForBackground(HierarchicalTextNode node, StyleBackground styleBackground) {
		
		BackStyleType backStyleType = styleBackground.getBackStyle();
		// Read before the transparency check but used only on the inline path.
		int rgbBackColor = styleBackground.getBackColor();
		
		if (backStyleType != BackStyleType.Transparent) {
			if (styleSheetManager.isStyleSheet()) {
				int findBackgroundStyleKey = styleSheetManager.findStyleSheetBackgroundKey(styleBackground);
				if (findBackgroundStyleKey != -1) {
					node.addSelector("styleBackground", findBackgroundStyleKey);
				}
			} else {
				node.addStyleAttribute("background", ValueConverterForHTML.changeColor(rgbBackColor));
			}
		}

	}
	

	/**
	 * Private; reached only through the two text methods, after the margin and option styling.
	 */
	private void addStyleAttributeForFont(HierarchicalTextNode node, StyleFont styleFont) {
		if (styleSheetManager.isStyleSheet()) {
			int findFontStyleKey = styleSheetManager.findStyleSheetFontKey(styleFont);
			if (findFontStyleKey != -1) {
				node.addSelector("styleFont", findFontStyleKey);
			}
		} else {

			// The font name goes through FontChecker.replaceUnInstalledFont before it is written.
			node.addStyleAttribute("font-family", FontChecker.replaceUnInstalledFont(styleFont.getName()));
			// Font size is written in points, unlike the pixel geometry elsewhere.
			node.addStyleAttributept("font-size", styleFont.getSize());
			if (styleFont.getItalic()) {
				node.addStyleAttribute("font-style", "italic");
			}
			if (styleFont.getBold()) {
				node.addStyleAttribute("font-weight", "bold");
			}
			// Underline and strike are merged into one value because CSS carries both lines in a
			// single text-decoration property.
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
	

	/**
	 * lineWidth is part of the lookup key, so equal margins under different border widths resolve
	 * to different padding rules.
	 */
	private void addStyleAttributeForTextMargin(HierarchicalTextNode node, StyleTextMargin styleTextMargin, int lineWidth) {
		if (styleSheetManager.isStyleSheet()) {
			int findTextMarginStyleKey = styleSheetManager.findStyleSheetTextMarginKey(styleTextMargin, lineWidth);
			if (findTextMarginStyleKey != -1) {
				node.addSelector("styleTextPadding", findTextMarginStyleKey);
			}
		} else {

			// Rect is built in left, top, right, bottom order from the four margin values, then
			// converted with the HTML options.
			Rect textMargin = new Rect(styleTextMargin.getLeft(), styleTextMargin.getTop(), styleTextMargin.getRight(), styleTextMargin.getBottom());
			Rect rectTemp = ValueConverterForHTML.changeRect(textMargin, htmlOption);
			// Offsets the converted margins by lineWidth on both axes before building the padding
			// value, folding the border width into the padding.
			rectTemp.offset(lineWidth, lineWidth);
			// A new Rect copied from rectTemp is passed to the padding formatter.
			node.addStyleAttribute("padding", ValueConverterForHTML.getPaddingStyleValue(new Rect(rectTemp)));
			
		}
	}

	/**
	 * fontSize comes from the resolved font style and is part of the lookup key, since line-height
	 * depends on it.
	 */
	private void addStyleAttributeForTextOption(HierarchicalTextNode node, StyleTextOption styleTextOption, int fontSize) {
		
		if (styleSheetManager.isStyleSheet()) {
			int findTextOptionStyleKey = styleSheetManager.findStyleSheetTextOption(styleTextOption, fontSize);
			if (findTextOptionStyleKey != -1) {
				node.addSelector("styleTextOption", findTextOptionStyleKey);
			}
		} else {
			node.addStyleAttribute("vertical-align", ValueConverterForHTML.changeVAlign(styleTextOption.getVerticalAlignment()));
			node.addStyleAttribute("text-align", ValueConverterForHTML.changeHAlign(styleTextOption.getHorizontalAlignment()));
			// Word space is reduced by one before it is written. For example, word space 1 gives
			// 0pt and word space 3 gives 2pt.
			node.addStyleAttributept("letter-spacing", styleTextOption.getWordSpace() - 1);
			// A line space of 0 leaves line-height unset. Otherwise line space, font size and -0.2
			// are summed; for example, line space 4 with font size 10 gives 13.8pt.
			if (styleTextOption.getLineSpace() != 0) {
				node.addStyleAttributept("line-height", styleTextOption.getLineSpace() + fontSize - 0.2f);
			}
		}
		
	}
	

	/**
	 * Labels are read as DocumentLabel; any other control type is cast to DocumentTableCellNormal
	 * and throws ClassCastException if it is neither.
	 */
	public void addStyleAttributeForText(DocumentControlBase control, HierarchicalTextNode node, TextInfo text, int lineWidth) {

		StyleTextMargin styleTextMargin = null;
		StyleTextOption styleTextOption = null;
		StyleFont styleFont = null;
		OriginalTextInfo textInfo = null;
		
		if (control.getType() == DocumentControlType.Label) {
			textInfo = ((DocumentLabel)control).getTextInfo();
			styleTextMargin = styleManager.forTextMargin().getStyle(textInfo.getTextMarginStyleKey());
			styleTextOption = styleManager.forTextOption().getStyle(textInfo.getTextOptionStyleKey());
			styleFont = styleManager.forFont().getStyle(textInfo.getFontStyleKey());
		} else {
			textInfo = ((DocumentTableCellNormal)control).getTextInfo();
			styleTextMargin = styleManager.forTextMargin().getStyle(textInfo.getTextMarginStyleKey());
			styleTextOption = styleManager.forTextOption().getStyle(textInfo.getTextOptionStyleKey());
			styleFont = styleManager.forFont().getStyle(textInfo.getFontStyleKey());
		}
		
		// Margin, then option, then font. The option step needs the font size, so styleFont must
		// have been resolved first.
		addStyleAttributeForTextMargin(node, styleTextMargin, lineWidth);
		addStyleAttributeForTextOption(node, styleTextOption, styleFont.getSize());
		addStyleAttributeForFont(node, styleFont);
		
		// Word-break rules are added inline even in stylesheet mode whenever the option is
		// enabled.
		if (htmlOption.isApplyWordBreak()) {
			addStyleAttributeForTableLayoutWorkBreak(node);
		}

	}
	
	/**
	 * Crosstab counterpart of addStyleAttributeForText: it resolves the same three style keys from
	 * the crosstab cell's text info and applies them in the same order.
	 */
	public void addStyleAttributeForCrosstabText(DocumentCrosstabCellNormal control, HierarchicalTextNode node, TextInfo text, int lineWidth) {

		StyleTextMargin styleTextMargin = null;
		StyleTextOption styleTextOption = null;
		StyleFont styleFont = null;
		OriginalTextInfo textInfo = null;
		
		textInfo = ((DocumentCrosstabCellNormal)control).getTextInfo();
		styleTextMargin = styleManager.forTextMargin().getStyle(textInfo.getTextMarginStyleKey());
		styleTextOption = styleManager.forTextOption().getStyle(textInfo.getTextOptionStyleKey());
		styleFont = styleManager.forFont().getStyle(textInfo.getFontStyleKey());
		
		addStyleAttributeForTextMargin(node, styleTextMargin, lineWidth);
		addStyleAttributeForTextOption(node, styleTextOption, styleFont.getSize());
		addStyleAttributeForFont(node, styleFont);
		
		if (htmlOption.isApplyWordBreak()) {
			addStyleAttributeForTableLayoutWorkBreak(node);
		}

	}
	
	
	/**
	 * Always inline. Fixed table layout and break-all let long unbroken text wrap at any character
	 * instead of widening the cell.
	 */
	public void addStyleAttributeForTableLayoutWorkBreak(HierarchicalTextNode node) {
		node.addStyleAttribute("table-layout", "fixed");
		node.addStyleAttribute("word-break", "break-all");
	}


	/**
	 * Writes only width and height, without position or z-index.
	 */
	public void addStyleAttributeForSize(HierarchicalTextNode node, Rect rectArea) {
		node.addStyleAttributepx("width", rectArea.getWidth());
		node.addStyleAttributepx("height", rectArea.getHeight());
	}


	public void addStyleAttributeForOverflowHidden(HierarchicalTextNode node) {
		node.addStyleAttribute("overflow", "hidden");
	}


	/**
	 * Resolves each side's line style by its own key and writes all four sides inline through the
	 * style/width/color overload, bypassing stylesheet lookup.
	 */
	public void addStyleAttributeForCellBorder(HierarchicalTextNode tdNode, DocumentTableCellNormal cell) {
		
			StyleLine styleLeftLine = styleManager.forLine().getStyle(cell.getLeftLineStyleKey());
			StyleLine styleTopLine = styleManager.forLine().getStyle(cell.getTopLineStyleKey());
			StyleLine styleRightLine = styleManager.forLine().getStyle(cell.getRightLineStyleKey());
			StyleLine styleBottomLine = styleManager.forLine().getStyle(cell.getBottomLineStyleKey());
			
			tdNode.addStyleAttribute("border-left", ValueConverterForHTML.getBorderStyleValue(styleLeftLine.getStyle(), styleLeftLine.getWidth(), styleLeftLine.getColor(), htmlOption));
			tdNode.addStyleAttribute("border-top", ValueConverterForHTML.getBorderStyleValue(styleTopLine.getStyle(), styleTopLine.getWidth(), styleTopLine.getColor(), htmlOption));
			tdNode.addStyleAttribute("border-right", ValueConverterForHTML.getBorderStyleValue(styleRightLine.getStyle(), styleRightLine.getWidth(), styleRightLine.getColor(), htmlOption));
			tdNode.addStyleAttribute("border-bottom", ValueConverterForHTML.getBorderStyleValue(styleBottomLine.getStyle(), styleBottomLine.getWidth(), styleBottomLine.getColor(), htmlOption));
	}
	
	/**
	 * Crosstab counterpart of addStyleAttributeForCellBorder, with the same four inline sides.
	 */
	public void addStyleAttributeForCrosstabCellBorder(HierarchicalTextNode tdNode, DocumentCrosstabCellNormal cell) {
		
		
		StyleLine styleLeftLine = styleManager.forLine().getStyle(cell.getLeftLineStyleKey());
		StyleLine styleTopLine = styleManager.forLine().getStyle(cell.getTopLineStyleKey());
		StyleLine styleRightLine = styleManager.forLine().getStyle(cell.getRightLineStyleKey());
		StyleLine styleBottomLine = styleManager.forLine().getStyle(cell.getBottomLineStyleKey());
		
		tdNode.addStyleAttribute("border-left", ValueConverterForHTML.getBorderStyleValue(styleLeftLine.getStyle(), styleLeftLine.getWidth(), styleLeftLine.getColor(), htmlOption));
		tdNode.addStyleAttribute("border-top", ValueConverterForHTML.getBorderStyleValue(styleTopLine.getStyle(), styleTopLine.getWidth(), styleTopLine.getColor(), htmlOption));
		tdNode.addStyleAttribute("border-right", ValueConverterForHTML.getBorderStyleValue(styleRightLine.getStyle(), styleRightLine.getWidth(), styleRightLine.getColor(), htmlOption));
		tdNode.addStyleAttribute("border-bottom", ValueConverterForHTML.getBorderStyleValue(styleBottomLine.getStyle(), styleBottomLine.getWidth(), styleBottomLine.getColor(), htmlOption));
		
	}
	

	/**
	 * Rounds a corner only when the cell sits at that corner of its table and the table enables
	 * rounding for that corner. The radius is passed as 100 with a literal " 30px" suffix.
	 */
	public void addStyleAttributeForCellBorderRound(HierarchicalTextNode node, DocumentTableCellNormal cell) {
			
		int rowIndex = cell.getRowIndex();
		int colIndex = cell.getColIndex();
		int rowSpan = cell.getRowSpan();
		int colSpan = cell.getColSpan();
		DocumentTable table = cell.getTableRow().getTable();
		// Row and column spans are passed so a merged cell that reaches a corner can be classified
		// as that corner.
		DocumentCellPosition cellPosition = cell.getTableRow().getTable().getCellPosition(rowIndex, colIndex, rowSpan, colSpan);
		
		switch (cellPosition) {
			case LeftTop:
				if (table.isRoundLeftTop()) {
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
				// only the four corner cells get rounded
				break;
		}
		
		
	}

}
