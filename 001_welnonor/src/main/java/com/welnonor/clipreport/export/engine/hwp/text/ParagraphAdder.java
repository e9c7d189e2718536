package com.welnonor.clipreport.export.engine.hwp.text;

import com.welnonor.clipreport.common.enums.HorizontalAlignmentMethod;
import com.welnonor.clipreport.common.enums.LineStyle;
import com.welnonor.clipreport.common.server.EngineConfig;
import com.welnonor.clipreport.common.util.Rect;
import com.welnonor.clipreport.document.control.DocumentControlBase;
import com.welnonor.clipreport.document.control.DocumentLabel;
import com.welnonor.clipreport.document.control.crosstab.DocumentCrosstabCellNormal;
import com.welnonor.clipreport.document.control.table.DocumentTableCellNormal;
import com.welnonor.clipreport.document.style.StyleManager;
import com.welnonor.clipreport.document.style.style.StyleFont;
import com.welnonor.clipreport.document.style.style.StyleLine;
import com.welnonor.clipreport.document.style.style.StyleTextMargin;
import com.welnonor.clipreport.document.style.style.StyleTextOption;
import com.welnonor.clipreport.document.text.TextCharacterBatch;
import com.welnonor.clipreport.document.text.TextInfo;
import com.welnonor.clipreport.document.text.TextLine;
import com.welnonor.clipreport.export.engine.hwp.ValueConverter;
import com.welnonor.clipreport.export.engine.hwp.commonobject.CommonObjectAdder;
import com.welnonor.clipreport.export.lib.hwp.objectlist.Paragraph;
import com.welnonor.clipreport.export.lib.hwp.objectlist.ParagraphList;
import com.welnonor.clipreport.export.lib.hwp.records.RecordParaCharShape;
import com.welnonor.clipreport.export.lib.hwp.records.RecordParaHeader;
import com.welnonor.clipreport.export.lib.hwp.records.RecordParaLineSeg;
import com.welnonor.clipreport.export.lib.hwp.struct.LineSegItem;
import com.welnonor.clipreport.export.option.HWPOption;

/**
 * Holds per-call state (current paragraph, line index, text line and styles), so one instance must
 * not serve overlapping calls.
 */
public class ParagraphAdder {
	private StyleManager styleManager;
	private CommonObjectAdder commonObjectAdder;
	private HWPOption option;
	private Rect area;
	private StyleFont styleFont;
	private com.welnonor.clipreport.document.style.style.StyleTextOption styleTextOption;
	private com.welnonor.clipreport.document.style.style.StyleTextMargin styleTextMargin;
	private ParagraphList paragraphList;
	private Paragraph currentParagraph;
	private boolean emptyText;
	private int lineIndex;
	private TextLine textLine;
	private EngineConfig config;
	private DocumentControlBase parentControl;

	public ParagraphAdder(StyleManager styleManager, CommonObjectAdder commonObjectAdder, HWPOption option, EngineConfig config) {
		this.styleManager = styleManager;
		this.commonObjectAdder = commonObjectAdder;
		this.option = option;
		this.config = config;
	}

	/**
	 * With no parent set, the diagonal, indent and left-margin handling is skipped, since
	 * instanceof is false for null.
	 */
	public void setParentControl(DocumentControlBase parentControl) {
		this.parentControl = parentControl;
	}

	public void addParagraphsBySplitLine(ParagraphList paragraphList, TextInfo ti, Rect area, StyleFont styleFont,
			StyleTextOption styleTextOption, StyleTextMargin styleTextMargin) {
		setInformation(paragraphList, ti, area, styleFont, styleTextOption, styleTextMargin);
		addLines(ti);
		// If no paragraph was added, for example because every line failed isPaint, an empty
		// paragraph is added so the list is not left empty. A list that already had items gets
		// nothing.
		if (paragraphList.getItemCount() == 0) {
			processForEmptyParagraphs();
		}
	}

	/**
	 * Set information for export text.
	 *
	 * @param paragraphList
	 *            ParagraphList object
	 * @param textInfo
	 *            text to export
	 * @param area
	 *            area of the control
	 * @param styleFont
	 *            StyleFont object
	 * @param styleTextOption
	 *            text option style
	 * @param styleTextMargin
	 *            text margin style
	 */
	private void setInformation(ParagraphList paragraphList, TextInfo textInfo, Rect area, StyleFont styleFont,
			com.welnonor.clipreport.document.style.style.StyleTextOption styleTextOption,
			com.welnonor.clipreport.document.style.style.StyleTextMargin styleTextMargin) {
		this.paragraphList = paragraphList;
		this.area = area;
		this.styleFont = styleFont;
		this.styleTextOption = styleTextOption;
		this.styleTextMargin = styleTextMargin;
		// Must be set before addLines or addParagraphs, because both branch on it.
		emptyText = (textInfo.getTextLineCount() <= 0);
		lineIndex = 0;
	}

	/**
	 * Add lines to export to document.
	 *
	 */
	private void addLines(TextInfo textInfo) {
		int textHeight = 0;
		int textRotate = textInfo.getOriginalTextInfo().getTextRotation(); // 0, 90, 180, 270
		// For 90 and 270 degree rotation the available height also includes the left or right
		// margin.
		if (textRotate == 90)
			textHeight = area.getHeight() + styleTextMargin.getLeft();
		else if (textRotate == 270)
			textHeight = area.getHeight() + styleTextMargin.getRight();
		else {
			textHeight = area.getHeight();
		}
		// print text for Text at position, ParagraphList, style information.
		if (!emptyText) {
			int count = textInfo.getTextLineCount();

			for (lineIndex = 0; lineIndex < count; lineIndex++) {
				textLine = textInfo.getTextLine(lineIndex);

				// With adjust style 1 and a single line, the line shows the whole original text in
				// place of its laid-out text. This changes the TextLine itself.
				boolean isOneLineText = ((config.getTextHeightAdjustStyle() == 1) && (count == 1));
				if (isOneLineText) {
					textLine.setText(textInfo.getOriginalTextInfo().getText());
				}

				// Only lines that fit within textHeight get a paragraph, unless fixed size forces
				// every line out.
				if (textLine.isPaint(textHeight, lineIndex) || option.isFixSize()) {
					addNewParagraph();
					setParaHeader(textInfo);
					setParaCharShape(0);
					setParaLineSeq();
					setParaCharacterString();
				}
			}
		} else {
			addNewParagraph();
			setParaHeader();
			setParaCharShape(0);
			setParaLineSeq();
		}
	}

	/**
	 * Check whether the text is laid out for a front diagonal line in a cell.
	 *
	 * @param textInfo
	 *            text to check
	 * @return true if only the front diagonal line is drawn
	 */
	private boolean checkFrontDiagonalLine(TextInfo textInfo) {
		if (!(parentControl instanceof DocumentTableCellNormal) && !(parentControl instanceof DocumentCrosstabCellNormal)) {
			return false;
		}
		if (textInfo.getTextLineCount() != 2) {
			return false;
		}
		// Text for a front diagonal has exactly two lines, and the second one starts with three
		// spaces.
		if (textInfo.getTextLine(1).getText().indexOf("   ") != 0) {
			return false;
		}
		if (parentControl instanceof DocumentTableCellNormal) {
			return isFrontDiagonalLine(((DocumentTableCellNormal) parentControl).getFrontDiagonalLineStyleKey(), ((DocumentTableCellNormal) parentControl).getBackDiagonalLineStyleKey());
		}
		if (parentControl instanceof DocumentCrosstabCellNormal) {
			return isFrontDiagonalLine(((DocumentCrosstabCellNormal) parentControl).getFrontDiagonalLineStyleKey(),
					((DocumentCrosstabCellNormal) parentControl).getBackDiagonalLineStyleKey());
		}
		return false;
	}

	/**
	 * Check whether the text is laid out for a back diagonal line in a cell.
	 *
	 * @param textInfo
	 *            text to check
	 * @return true if only the back diagonal line is drawn
	 */
	private boolean checkBackDiagonalLine(TextInfo textInfo) {
		if (!(parentControl instanceof DocumentTableCellNormal) && !(parentControl instanceof DocumentCrosstabCellNormal)) {
			return false;
		}
		if (textInfo.getTextLineCount() != 2) {
			return false;
		}
		if (textInfo.getTextLine(0).getText().indexOf("   ") != 0) {
			return false;
		}
		if (parentControl instanceof DocumentTableCellNormal) {
			return isBackDiagonalLine(((DocumentTableCellNormal) parentControl).getFrontDiagonalLineStyleKey(), ((DocumentTableCellNormal) parentControl).getBackDiagonalLineStyleKey());
		}
		if (parentControl instanceof DocumentCrosstabCellNormal) {
			return isBackDiagonalLine(((DocumentCrosstabCellNormal) parentControl).getFrontDiagonalLineStyleKey(),
					((DocumentCrosstabCellNormal) parentControl).getBackDiagonalLineStyleKey());
		}
		return false;
	}

	/**
	 * Check that the front diagonal line is drawn and the back diagonal line is
	 * not.
	 *
	 * @param frontDiagonalLineKey
	 *            front diagonal line style key
	 * @param backDiagonalLineStyleKey
	 *            back diagonal line style key
	 * @return true if only the front diagonal line is drawn
	 */
	private boolean isFrontDiagonalLine(int frontDiagonalLineKey, int backDiagonalLineStyleKey) {
		if (checkLineStyle(frontDiagonalLineKey) && !checkLineStyle(backDiagonalLineStyleKey)) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Check that the back diagonal line is drawn and the front diagonal line is
	 * not.
	 *
	 * @param frontDiagonalLineKey
	 *            front diagonal line style key
	 * @param backDiagonalLineStyleKey
	 *            back diagonal line style key
	 * @return true if only the back diagonal line is drawn
	 */
	private boolean isBackDiagonalLine(int frontDiagonalLineKey, int backDiagonalLineStyleKey) {
		if (!checkLineStyle(frontDiagonalLineKey) && checkLineStyle(backDiagonalLineStyleKey)) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Check whether the line style of the key is drawn.
	 *
	 * @param key
	 * @return true if the line style is not None
	 */
	private boolean checkLineStyle(int key) {
		StyleLine line = styleManager.forLine().getStyle(key);
		if (line.getStyle() != LineStyle.None) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Every later set* call writes to the paragraph added last.
	 */
	private void addNewParagraph() {
		currentParagraph = new Paragraph();
		paragraphList.addItem(currentParagraph);
	}

	/**
	 * PARA HEADER location.
	 */
	private void setRightAlignParaHeader() {
		RecordParaHeader paraHeader = currentParagraph.getParaHeader();
		float lineSpace = styleTextOption.getLineSpace();
		short fontSize = styleFont.getSize();
		int paraShapeID = commonObjectAdder.forParaShape().getID(
				com.welnonor.clipreport.common.enums.HorizontalAlignmentMethod.Right, lineSpace, fontSize,
				styleTextOption.getWordWrap());
		paraHeader.setParaShapeID(paraShapeID);
		paraHeader.setParaStyleID((short) 0); // Set to same Style

		paraHeader.setColumnDivideSort((short) 0);
		paraHeader.setRangeTagCount(0);
		paraHeader.setLineAlignCount(1); // Line align for one line only.
		paraHeader.setParaInstanceID(0);
	}

	/**
	 * PARA HEADER location.
	 */
	private void setParaHeader(TextInfo textInfo) {
		// In the diagonal cases only the indented line gets a right-aligned header. The other line
		// keeps the header its new Paragraph was created with.
		if (checkFrontDiagonalLine(textInfo)) {
			if (lineIndex == 1) {
				// Removes every pair of spaces, so the three-space indent "   A" becomes " A" with
				// one space left.
				textLine.setText(textLine.getText().replace("  ", ""));
				setRightAlignParaHeader();
			}
		} else if (checkBackDiagonalLine(textInfo)) {
			if (lineIndex == 0) {
				textLine.setText(textLine.getText().replace("  ", ""));
				setRightAlignParaHeader();
			}
		} else {
			setParaHeader();
		}
	}

	/**
	 * PARA HEADER location.
	 */
	private void setParaHeader() {
		RecordParaHeader paraHeader = currentParagraph.getParaHeader();
		com.welnonor.clipreport.common.enums.HorizontalAlignmentMethod horizontalAlign = styleTextOption
				.getHorizontalAlignment();
		float lineSpace = styleTextOption.getLineSpace();
		short fontSize = styleFont.getSize();
		int indent = 0;
		if (parentControl instanceof DocumentTableCellNormal) {
			String exportOption = ((DocumentTableCellNormal) parentControl).getExportOption();
			for (String nameValue : exportOption.split(";")) {
				if (nameValue.startsWith("hwp.indent")) {
					// Reads a value such as "hwp.indent=5", skipping one separator character after
					// the name. If the name repeats, the last one wins. A value that is not a
					// number throws NumberFormatException.
					indent = Integer.parseInt(nameValue.substring("hwp.indent".length() + 1));
				}
			}
		}

		if ((option != null) && (textLine != null)) {
			// When lines are split, a Both-aligned line that continues into the next one is
			// written as Equal.
			if ((horizontalAlign == com.welnonor.clipreport.common.enums.HorizontalAlignmentMethod.Both) && (option.isSplitTextByLine())
					&& (textLine.isContinuesLine())) {
				horizontalAlign = com.welnonor.clipreport.common.enums.HorizontalAlignmentMethod.Equal;
			}
		}
		int leftMargin = 0;
		if (parentControl instanceof DocumentLabel) {
			String exportOption = ((DocumentLabel) parentControl).getExportOption();
			for (String nameValue : exportOption.split(";")) {
				if (nameValue.startsWith("hwp.leftMargin")) {
					// Same format as the indent option, for example "hwp.leftMargin=10". The last
					// occurrence wins.
					leftMargin = Integer.parseInt(nameValue.substring("hwp.leftMargin".length() + 1));
				}
			}
		}
		int paraShapeID = commonObjectAdder.forParaShape().getID(horizontalAlign, lineSpace, fontSize, indent,
				leftMargin, styleTextOption.getWordWrap());
		paraHeader.setParaShapeID(paraShapeID);
		paraHeader.setParaStyleID((short) 0); // Set to same Style

		paraHeader.setColumnDivideSort((short) 0);
		paraHeader.setRangeTagCount(0);
		paraHeader.setLineAlignCount(1);// Line align for one line only.
		paraHeader.setParaInstanceID(0);
	}

	/**
	 * Check out for the interval between characters according to the font and add
	 * values.
	 */
	private float calculateFontWordSpace() {
		String fontName = styleFont.getName();
		short fontSize = styleFont.getSize();
		float wordSpace = styleTextOption.getWordSpace();
		// Some font names, matched by substring, add a fixed extra spacing. The first match wins,
		// and one of them adds 0.06 at size 8 and 0.2 at every other size.
		if (fontName.indexOf("Rix\uace0\ub515") != -1) {
			wordSpace += 0.17F;
		} else if (fontName.indexOf("YouandiModern") != -1) {
			wordSpace += 0.17F;
		} else if (fontName.indexOf("\uad74\ub9bc") != -1) {
			wordSpace += 0.2F;
		} else if (fontName.indexOf("\ub9d1\uc740 \uace0\ub515") != -1) {
			if (fontSize == 8)
				wordSpace += 0.06F;
			else
				wordSpace += 0.2F;
		} else if (fontName.indexOf("\ub3cb\uc6c0") != -1) {
			wordSpace += 0.2F;
		}
		return wordSpace;
	}

	/**
	 * CHAR SHAPE setting
	 */
	private void setParaCharShape(int startPosition) {
		RecordParaCharShape paraCharShape = currentParagraph.getParaCharShape();
		int currentPosition = 0;
		int count = (!this.emptyText) ? textLine.getCharacterBatchCount() : 0;
		float wordSpace = styleTextOption.getWordSpace();
		// The font-adjusted spacing is used only as a range test. When it lies between -0.3 and 0,
		// the char shape gets spacing 0. Otherwise the style's own spacing is passed on unchanged.
		// For example, -0.2 plus a font's 0.17 gives -0.03, so the spacing becomes 0.
		if ((calculateFontWordSpace() >= -0.3F) && (calculateFontWordSpace() <= 0.0F)) {
			wordSpace = 0.0f;
		}
		if ((this.emptyText) || (count == 0)) {
			// Empty text, or a line with no batches, gets one char shape at position 0 using the
			// control's font.
			paraCharShape.addPositedCharShapeID(0L, commonObjectAdder.forCharShape().getID(styleFont, wordSpace));
		} else {
			for (int index = 0; index < count; index++) {
				TextCharacterBatch tcb = textLine.getCharacterBatch(index);
				StyleFont sf = styleManager.forFont().getStyle(tcb.getFontStyleKey());
				paraCharShape.addPositedCharShapeID(startPosition + currentPosition,
						commonObjectAdder.forCharShape().getID(sf, tcb, wordSpace));
				// Each batch starts where the previous one ended, counted in characters.
				currentPosition += tcb.getCharacterCount();
			}
		}
	}

	/**
	 * PARA LINE segment setting
	 */
	private void setParaLineSeq() {
		RecordParaLineSeg paraLineSeg = currentParagraph.getParaLineSeg();
		LineSegItem lsi = paraLineSeg.addNewLineSegItem();
		lsi.setTextStartPositon(0L);
		lsi.setLineVerticalPosition(ValueConverter.changeLineVerticalPosition(lineIndex, styleFont.getSize(),
				styleTextOption.getLineSpace(), option.getLineSpaceRate()));
		lsi.setLineHeight(ValueConverter.changeFontSize(styleFont.getSize()));
		lsi.setTextPartHeight(ValueConverter.changeFontSize(styleFont.getSize()));
		// The baseline sits at 85% of the converted font size, truncated. For example, 1000 gives
		// 850.
		lsi.setDistanceBaseLineToLineVerticalPosition((ValueConverter.changeFontSize(styleFont.getSize()) * 85) / 100);
		lsi.setLineSpace(ValueConverter.changeFontSize(styleTextOption.getLineSpace()));
		lsi.setStartPositionFromColumn(0);
		if(!option.isSplitTextByLine()){
			// Without line splitting the segment is one unit narrower than the rounded width, so
			// it ends up odd, for example 981 instead of 982.
			lsi.setSegmentWidth(calculteTextWidth(area.getWidth())-1);
		}else{
			lsi.setSegmentWidth(calculteTextWidth(area.getWidth()));
		}
		lsi.getTag().setFirstSegmentAtLine(true);
		lsi.getTag().setLastSegmentAtLine(true);
	}

	// Text width inside the margins, rounded up to an even value.
	private int calculteTextWidth(int controlWidth) {
		// Always lands on the next even value strictly above the inner width: an inner width of
		// 980 gives (490 + 1) * 2 = 982, and 981 also gives 982.
		return ((ValueConverter.changeCoordinate(controlWidth) - ValueConverter.changeCoordinate(styleTextMargin.getLeft())
				- ValueConverter.changeCoordinate(styleTextMargin.getRight())) / 2 + 1) * 2;
	}

	/**
	 * Apply the text of the current line to the current paragraph.
	 */
	private void setParaCharacterString() {
		String temp = textLine.getText().replace("\t", "\t");
		currentParagraph.addCharacterString(temp);
	}

	/***
	 * Add an empty paragraph when no paragraph was added.
	 */
	private void processForEmptyParagraphs() {
		EmptyParagraphAdder.add(paragraphList, area.getWidth(), styleTextMargin.getLeft(),
				styleTextMargin.getRight(), commonObjectAdder);
	}

	public void addParagraphsBySplitParagraph(ParagraphList paragraphList, TextInfo textInfo, Rect area,
			StyleFont styleFont, StyleTextOption styleTextOption, com.welnonor.clipreport.document.style.style.StyleTextMargin styleTextMargin) {
		this.setInformation(paragraphList, textInfo, area, styleFont, styleTextOption, styleTextMargin);
		addParagraphs(textInfo);
		if (paragraphList.getItemCount() == 0) {
			this.processForEmptyParagraphs();
		}
	}

	/**
	 * Add array for export to document.
	 *
	 */
	private void addParagraphs(TextInfo textInfo) {
		// Diagonal cell text is always written one paragraph per line, even in split-paragraph
		// mode.
		if (checkBackDiagonalLine(textInfo) || checkFrontDiagonalLine(textInfo)) {
			addLines(textInfo);
		} else {
			addNewLineParagraph();

			if (this.emptyText) {
				setParaCharShape(0);
			} else {
				StringBuffer sbForParagraph = new StringBuffer();
				int count = textInfo.getTextLineCount();
				for (int index = 0; index < count; index++) {
					textLine = textInfo.getTextLine(index);
					// Char shape positions are offset by the text already buffered, so each line's
					// runs index into the joined paragraph. For example, "abc" plus 2 erased
					// spaces makes the next line start at 5.
					setParaCharShape(sbForParagraph.length());
					addTextLineWithErasedSpace(sbForParagraph, textLine);
					// A paragraph ends at a line that does not continue. A new one is opened only
					// if more lines follow, so no empty paragraph is left at the end.
					if (!textLine.isContinuesLine()) {
						setParaCharacterString(sbForParagraph.toString());
						sbForParagraph.setLength(0);

						if (index < count - 1) {
							addNewLineParagraph();
						}
					}
				}
				// Flushes the buffer when the last line was a continuation line.
				if (sbForParagraph.length() != 0) {
					setParaCharacterString(sbForParagraph.toString());
				}
			}
		}
	}

	private void addNewLineParagraph() {
		addNewParagraph();
		setParaHeader();
		setParaLineSeq();

	}

	/**
	 * Append the text of the line followed by its erased spaces.
	 *
	 * @param sbForParagraph
	 *            paragraph text buffer
	 * @param textLine
	 *            line to append
	 */
	private void addTextLineWithErasedSpace(StringBuffer sbForParagraph, TextLine textLine) {
		sbForParagraph.append(textLine.getText());
		int count = textLine.getEraseSpaceCount();

		for (int i = 0; i < count; i++) {
			sbForParagraph.append(" ");
		}
	}

	/**
	 * Apply the text to the current paragraph.
	 *
	 * @param text
	 *            paragraph text
	 */
	private void setParaCharacterString(String text) {
		String temp = text.replace("\t", "\t");
		currentParagraph.addCharacterString(temp);
	}
}
