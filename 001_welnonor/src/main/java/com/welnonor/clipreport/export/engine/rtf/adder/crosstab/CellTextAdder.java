/*
 * Writes the text content of one crosstab row as RTF table cells, appending to a shared tag buffer
 * through a TextAdder. setCrosstabInfo must be called first, because add uses the stored crosstab
 * and its column count. For each column the cell is resolved to its base cell, which is the cell
 * itself or the base of a dummy cell. Content is written only at the column where that base cell
 * starts, so a cell spanning columns is written once. On the base cell's own row the text, or an
 * empty paragraph, is written, and on rows the base cell spans into only an empty cell is written.
 */
package com.welnonor.clipreport.export.engine.rtf.adder.crosstab;

import com.welnonor.clipreport.common.enums.HorizontalAlignmentMethod;
import com.welnonor.clipreport.document.control.DocumentControlBase;
import com.welnonor.clipreport.document.control.DocumentControlType;
import com.welnonor.clipreport.document.control.crosstab.DocumentCrosstab;
import com.welnonor.clipreport.document.control.crosstab.DocumentCrosstabCellDumy;
import com.welnonor.clipreport.document.control.crosstab.DocumentCrosstabCellNormal;
import com.welnonor.clipreport.document.style.StyleManager;
import com.welnonor.clipreport.document.style.style.StyleFont;
import com.welnonor.clipreport.document.style.style.StyleTextOption;
import com.welnonor.clipreport.document.text.TextCharacterBatch;
import com.welnonor.clipreport.document.text.TextInfo;
import com.welnonor.clipreport.document.text.TextLine;
import com.welnonor.clipreport.export.engine.common.TextFirstFontFinder;
import com.welnonor.clipreport.export.engine.rtf.adder.Adder;
import com.welnonor.clipreport.export.engine.rtf.adder.TextAdder;
import com.welnonor.clipreport.export.engine.rtf.filestruct.RTFHeader;
import com.welnonor.clipreport.export.engine.rtf.util.ObjectZOrder;
import com.welnonor.clipreport.export.option.RTFOption;

public class CellTextAdder extends Adder {

	private RTFOption option;
	private DocumentCrosstab crosstab;
	/**
	 * Cached once from the crosstab so add does not re-read it for every row.
	 */
	private int crosstabColumnCount;

	private DocumentCrosstabCellNormal normalCell;
	private TextAdder textAdder;

	public CellTextAdder(StringBuffer tags, StyleManager styleManager, ObjectZOrder zorder, RTFOption option,
			RTFHeader header) {
		super(tags, styleManager, zorder);
		
		this.option = option;
		this.textAdder = new TextAdder(tags, styleManager, zorder, option, header);
	}

	public void setCrosstabInfo(DocumentCrosstab crosstab) {
		this.crosstab = crosstab;
		this.crosstabColumnCount = crosstab.getColCount();
	}

	public void add(int rowIndex) {

		for (int colIndex = 0; colIndex < this.crosstabColumnCount; colIndex++) {

			// May be a dummy cell that covers part of a merged cell.
			DocumentControlBase cell = this.crosstab.getCrosstabCell(rowIndex, colIndex);

			// cell normal 
			this.normalCell = getNormalCell(cell);
			
			// cell 값을 찍어야 함.
			if(this.normalCell.getCrosstabColIndex() == colIndex) {
				
				if(this.normalCell.getCrosstabRowIndex() == rowIndex) {
					
					if (this.textAdder.includedPrintableText(this.normalCell.getDetailTextInfo(), this.normalCell.getRect())) {
						addCellText();
					} else {
						addEmptyCellText();
					}
					
				} else {
					// The base cell started in an earlier row, so only the \tcelld and \cell
					// markers are written, with no paragraph.
					addInvaildCellText();
				}
			}			
		}
	}
	
	// TEXT ------------------------------------------------------------------------------
	private DocumentCrosstabCellNormal getNormalCell(DocumentControlBase cell) {

		if (cell.getType() == DocumentControlType.TableCell) {
			return (DocumentCrosstabCellNormal) cell;
		} else if (cell.getType() == DocumentControlType.TableCellDumy) {
			return ((DocumentCrosstabCellDumy) cell).getBaseCell();
		}

		return null;
	}

	private void addCellText() {

		add_tcelld();

		if(this.option.isSplitTextByLine()) {
			addTextBlockWithMultiParagraph();
		} else {
			addTextBlockWithSingleParagraph();
		}
				
		add_cell();
	}

	private void add_tcelld() {
		this.tags.append("\\" + "tcelld");
	}
	
	private void add_cell() {
		this.tags.append("\\" + "cell");
	}
	
	/**
	 * \pard is written once, before the first painted line. Each painted line gets its own \intbl
	 * and paragraph info, and every line except the last has Both alignment replaced with Equal.
	 */
	private void addTextBlockWithMultiParagraph() {
		
		TextInfo ti = this.normalCell.getDetailTextInfo();
		boolean usedMultiFont = ti.usedMultiFont();
		
		boolean firstLine = true;

		// text rotation
		int textAreaHeight = 0;
		if(ti.getOriginalTextInfo().getTextRotation() == 90 || ti.getOriginalTextInfo().getTextRotation() == 270) {
			textAreaHeight = this.normalCell.getRect().getWidth();
		} else {
			textAreaHeight = this.normalCell.getRect().getHeight();
		}
		
		int count = ti.getTextLineCount();
		for (int index = 0; index < count; index++) {

			TextLine tl = ti.getTextLine(index);
			if(tl.isPaint(textAreaHeight, index)) {
				
				if(firstLine) {
					this.textAdder.add_pard();
					firstLine = false;
				}
				
				add_intbl();
				
				// The last line is judged by index rather than by painting, so if the final line
				// is not painted, every painted line gets the Equal substitution.
				boolean isLastLine =  (index == count - 1);
				if(isLastLine) {
					addParagraphInfo(false);
				} else {
					addParagraphInfo(true);
				}
				this.textAdder.addBlank();

				// charterbacth
				if (usedMultiFont) {
					addTextLine(tl);
				} else {
					this.textAdder.addText(tl.getText());
				}
				
				// next paint
				if((index < count - 1) && ti.getTextLine(index+1).isPaint(textAreaHeight, index+1)) {
					this.textAdder.add_par();
				}
					
			} // end of [tl.isPaint()]
			
		} // loop of [index]
		
	}
	
	private void add_intbl() {
		this.tags.append("\\" + "intbl");
	}
	
	private void addParagraphInfo(boolean fixMultiLine) {
		// The style and first font are looked up again on each call, that is, once per painted
		// line.
		StyleTextOption sto = this.styleManager.forTextOption().getStyle(this.normalCell.getTextInfo().getTextOptionStyleKey());
		StyleFont sf = TextFirstFontFinder.find(this.normalCell.getDetailTextInfo(), this.styleManager);
		
		if (fixMultiLine) {
			StyleTextOption sto2 = sto.clone();
			if (sto.getHorizontalAlignment() == HorizontalAlignmentMethod.Both) {
				sto2.setHorizontalAlignment(HorizontalAlignmentMethod.Equal);
			}
			this.textAdder.addParagraphInfo(sto2, sf);
		} else {
			this.textAdder.addParagraphInfo(sto, sf);
		}
		
	}
	
	private void addTextLine(TextLine tl) {
		
		int count = tl.getCharacterBatchCount();
		for (int index = 0; index < count; index++) {
			TextCharacterBatch tcb = tl.getCharacterBatch(index);
			StyleFont sf = this.styleManager.forFont().getStyle(tcb.getFontStyleKey());
			this.textAdder.addTextRun(tcb.getText(), sf);
		}
		
	}
	
	/**
	 * Writes the whole cell text as one paragraph, with the cell's own alignment kept unchanged.
	 */
	private void addTextBlockWithSingleParagraph() {
		
		this.textAdder.add_pard();
		
		add_intbl();

		addParagraphInfo(false);
		
		this.textAdder.addBlank();

		TextInfo ti = this.normalCell.getDetailTextInfo();
		boolean usedMultiFont = ti.usedMultiFont();
		
		if(usedMultiFont) {
			// charterbacth
			int count = ti.getTextLineCount();
			for (int index = 0; index < count; index++) {
				TextLine tl = ti.getTextLine(index);
				addTextLine(tl);
			}
		} else {
			this.textAdder.addText(ti.getText());
		}
		
	}
	
	// Empty ------------------------------------------------------------------------------
	private void addEmptyCellText() {
		
		// Writes an empty paragraph with default paragraph settings, so the cell is still a valid
		// table cell when it has no printable text.
		add_tcelld();
		
		this.textAdder.add_pard();
		
		add_intbl();
		
		this.textAdder.addDefaultParagraphInfo();
		
		add_cell();
	}
	// Invaild -----------------------------------------------------------------------------
	private void addInvaildCellText() {

		add_tcelld();
		
		add_cell();
	}
}
