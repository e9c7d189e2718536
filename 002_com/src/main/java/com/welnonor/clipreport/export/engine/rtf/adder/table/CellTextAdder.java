/*
 * Writes the cell contents of one RTF table row into the shared tag buffer. setTableInfo must be
 * called before add. add walks the row's columns, resolves each one to its base normal cell and
 * stores it in normalCell, which every private helper reads. A base cell writes its text only in
 * the row and column where it starts, or an empty paragraph when it has no printable text. In
 * later rows of a vertical merge it writes a bare cell marker. Paragraph and font formatting is
 * handed to the TextAdder built in the constructor.
 */
package com.welnonor.clipreport.export.engine.rtf.adder.table;

import com.welnonor.clipreport.document.control.DocumentControlBase;
import com.welnonor.clipreport.document.control.DocumentControlType;
import com.welnonor.clipreport.document.control.table.DocumentTable;
import com.welnonor.clipreport.document.control.table.DocumentTableCellDumy;
import com.welnonor.clipreport.document.control.table.DocumentTableCellNormal;
import com.welnonor.clipreport.document.control.table.DocumentTableRow;
import com.welnonor.clipreport.document.style.StyleManager;
import com.welnonor.clipreport.document.style.style.StyleFont;
import com.welnonor.clipreport.document.style.style.StyleTextMargin;
import com.welnonor.clipreport.document.style.style.StyleTextOption;
import com.welnonor.clipreport.document.text.TextCharacterBatch;
import com.welnonor.clipreport.document.text.TextInfo;
import com.welnonor.clipreport.document.text.TextLine;
import com.welnonor.clipreport.export.engine.common.TextFirstFontFinder;
import com.welnonor.clipreport.export.engine.rtf.EngineForRTF;
import com.welnonor.clipreport.export.engine.rtf.adder.Adder;
import com.welnonor.clipreport.export.engine.rtf.adder.TextAdder;
import com.welnonor.clipreport.export.engine.rtf.filestruct.RTFHeader;
import com.welnonor.clipreport.export.engine.rtf.util.ObjectZOrder;
import com.welnonor.clipreport.export.option.RTFOption;

public class CellTextAdder extends Adder {
	private TextAdder textAdder;
	private RTFOption option;
	private DocumentTable table;
	/**
	 * The base cell for the column being written. add overwrites it on every column, so the
	 * helpers only make sense while add is running.
	 */
	private DocumentTableCellNormal normalCell;
	private EngineForRTF engine;

	public CellTextAdder(StringBuffer tags, StyleManager styleManager,
			ObjectZOrder zorder, RTFOption option, EngineForRTF engine, RTFHeader header) {
		super(tags, styleManager, zorder);
		this.option = option;
		this.engine = engine;
		this.textAdder = new TextAdder(tags, styleManager, zorder, option, header);
	}

	public void setTableInfo(DocumentTable table) {
		this.table = table;
	}

	/**
	 * Example: a cell merged over rows 0–1 and columns 0–1 has base (0,0). In row 0, column 0
	 * writes its text and column 1 is skipped because its base column is 0. In row 1, column 0
	 * writes a bare cell because the base row 0 differs, and column 1 is skipped again.
	 */
	public void add(int rowIndex) {
		DocumentTableRow row = table.getTableRow(rowIndex);
		int colCount = row.getColumnCount();
		for (int colIndex = 0; colIndex < colCount; colIndex++) {
			DocumentControlBase cell = row.getTableCell(colIndex);
			this.normalCell = getNormalCell(cell);

			// Columns covered by a horizontal merge resolve to a base cell from an earlier column
			// and write nothing, so the number of cell groups follows the merged layout.
			if (normalCell.getColIndex() == colIndex) {
				if (normalCell.getRowIndex() == rowIndex) {
					buildPageCount();
					if (this.textAdder.includedPrintableText(normalCell
							.getDetailTextInfo(), normalCell.getRect())) {
						addCellText();
					} else {
						addEmptyCellText();
					}
				} else {
					addInvaildCellText();
				}
			}
		}
	}

	/**
	 * A dummy cell stands for a merged position and yields its base cell; a plain table cell is
	 * its own base.
	 */
	private DocumentTableCellNormal getNormalCell(DocumentControlBase cell) {
		if (cell.getType() == DocumentControlType.TableCell)
			return (DocumentTableCellNormal) cell;
		else if (cell.getType() == DocumentControlType.TableCellDumy)
			return ((DocumentTableCellDumy) cell).getBaseCell();
		else
			return null;
	}

	private void buildPageCount() {
		engine.buildPageCount(normalCell);
	}

	// text
	private void addCellText() {
		add_tcelld();

		if (option.isSplitTextByLine())
			addTextBlockWithMultiParagraph();
		else
			addTextBlockWithSingleParagraph();

		add_cell();
	}

	private void add_tcelld() {
		tags.append("\\tcelld");
	}

	private void add_cell() {
		tags.append("\\cell");
	}

	/**
	 * Only lines for which isPaint is true are written. \pard goes out once before the first of
	 * them, and \par only when the next line is painted too, so no trailing \par comes before
	 * \cell.
	 */
	private void addTextBlockWithMultiParagraph() {
		TextInfo ti = normalCell.getDetailTextInfo();
		boolean usedMultiFont = ti.usedMultiFont();

		boolean firstLine = true;

		int textAreaHeight = 0;
		// For text rotated 90 or 270 degrees the lines stack across the cell's width, so the width
		// is the space for lines.
		if (ti.getOriginalTextInfo().getTextRotation() == 90
				|| ti.getOriginalTextInfo().getTextRotation() == 270)
			textAreaHeight = normalCell.getRect().getWidth();
		else
			textAreaHeight = normalCell.getRect().getHeight();

		for (int index = 0, count = ti.getTextLineCount(); index < count; index++) {
			TextLine tl = ti.getTextLine(index);

			if (tl.isPaint(textAreaHeight, index)) {
				if (firstLine) {
					this.textAdder.add_pard();
					firstLine = false;
				}

				add_intbl();

				if (index == 0)
					addParagraphInfoForFirstLine();
				else {
					TextLine nextTL = null;
					if (index + 1 < count)
						nextTL = ti.getTextLine(index + 1);

					if (nextTL != null && nextTL.isPaint(textAreaHeight, index + 1))
						addParagraphInfo();
					else
						addParagraphInfoForLastLine();
				}

				this.textAdder.addBlank();

				// With several fonts, each character batch becomes its own run in its own font;
				// otherwise the line's text is written as one piece.
				if (usedMultiFont)
					addTextLine(tl);
				else
					this.textAdder.addText(tl.getText());

				if (index < count - 1)
					if (ti.getTextLine(index + 1).isPaint(textAreaHeight, index + 1))
						this.textAdder.add_par();
			}
		}
	}

	private void add_intbl() {
		tags.append("\\intbl");
	}

	private void addParagraphInfoForFirstLine() {
		StyleTextOption sto = this.styleManager.forTextOption().getStyle(
				this.normalCell.getTextInfo().getTextOptionStyleKey());

		StyleFont sf = TextFirstFontFinder.find(this.normalCell
				.getDetailTextInfo(), this.styleManager);

		StyleTextMargin stm = this.styleManager.forTextMargin().getStyle(
				this.normalCell.getTextInfo().getTextMarginStyleKey());

		this.textAdder.addParagraphInfoWithoutLineSpace(sto, sf);
		this.textAdder.addParagraphMargin(stm, true, false);
	}

	private void addParagraphInfo() {
		StyleTextOption sto = this.styleManager.forTextOption().getStyle(
				this.normalCell.getTextInfo().getTextOptionStyleKey());

		StyleFont sf = TextFirstFontFinder.find(this.normalCell
				.getDetailTextInfo(), this.styleManager);

		StyleTextMargin stm = this.styleManager.forTextMargin().getStyle(
				this.normalCell.getTextInfo().getTextMarginStyleKey());

		this.textAdder.addParagraphInfo(sto, sf);
		this.textAdder.addParagraphMargin(stm, false, false);
	}

	private void addParagraphInfoForLastLine() {
		StyleTextOption sto = this.styleManager.forTextOption().getStyle(
				this.normalCell.getTextInfo().getTextOptionStyleKey());

		StyleFont sf = TextFirstFontFinder.find(this.normalCell
				.getDetailTextInfo(), this.styleManager);

		StyleTextMargin stm = this.styleManager.forTextMargin().getStyle(
				this.normalCell.getTextInfo().getTextMarginStyleKey());

		this.textAdder.addParagraphInfo(sto, sf);
		this.textAdder.addParagraphMargin(stm, false, true);
	}

	private void addTextLine(TextLine tl) {
		for (int index = 0, count = tl.getCharacterBatchCount(); index < count; index++) {
			TextCharacterBatch tcb = tl.getCharacterBatch(index);
			StyleFont sf = this.styleManager.forFont().getStyle(
					tcb.getFontStyleKey());
			this.textAdder.addTextRun(tcb.getText(), sf);
		}
	}

	/**
	 * Writes the whole cell text as one \intbl paragraph with plain margins. Multi-font text is
	 * written batch by batch across all lines, with no break between lines.
	 */
	private void addTextBlockWithSingleParagraph() {
		StyleTextOption sto = this.styleManager.forTextOption().getStyle(
				this.normalCell.getTextInfo().getTextOptionStyleKey());

		StyleFont sf = TextFirstFontFinder.find(normalCell.getDetailTextInfo(),
				this.styleManager);

		StyleTextMargin stm = this.styleManager.forTextMargin().getStyle(
				this.normalCell.getTextInfo().getTextMarginStyleKey());

		this.textAdder.add_pard();

		add_intbl();
		this.textAdder.addParagraphInfo(sto, sf);
		this.textAdder.addParagraphMargin(stm, false, false);

		this.textAdder.addBlank();
		
		TextInfo ti = normalCell.getDetailTextInfo();
		boolean usedMultiFont = ti.usedMultiFont();

		if (usedMultiFont) {
			for (int index = 0, count = ti.getTextLineCount(); index < count; index++) {
				TextLine tl = ti.getTextLine(index);
				addTextLine(tl);
			}
		} else {
			this.textAdder.addText(ti.getText());
		}

	}

	/**
	 * Still writes the cell's paragraph formatting, so an empty cell keeps its text option, font
	 * and margin styles.
	 */
	private void addEmptyCellText() {
		StyleTextOption sto = this.styleManager.forTextOption().getStyle(this.normalCell.getTextInfo().getTextOptionStyleKey());
		StyleFont sf = TextFirstFontFinder.find(this.normalCell.getDetailTextInfo(), this.styleManager);
		StyleTextMargin stm = this.styleManager.forTextMargin().getStyle(this.normalCell.getTextInfo().getTextMarginStyleKey());

		add_tcelld();

		this.textAdder.add_pard();
		add_intbl();

		this.textAdder.addParagraphInfo(sto, sf);
		this.textAdder.addParagraphMargin(stm, false, false);
		this.textAdder.addBlank();

		add_cell();
	}

	/**
	 * Used for a base cell continued from an earlier row: the cell gets no paragraph, and the row
	 * keeps one group per starting column.
	 */
	private void addInvaildCellText() {
		add_tcelld();
		add_cell();
	}
}
