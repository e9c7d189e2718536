/*
 * Writes the contents of one crosstab row, as one \tcelld ... \cell entry per cell that starts in
 * that column, with an inner TextAdder doing the paragraph and text writing. setCrosstabInfo must
 * run before add. On the base cell's first row, a cell with printable text gets its text, and a
 * cell without printable text gets an empty paragraph in a small default font. A row below the
 * first in a vertical merge gets a bare \tcelld\cell.
 */
package com.welnonor.clipreport.export.engine.rtf.adder.crosstab;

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

public class CellTextAdder extends Adder{	
	
	private RTFOption option;
	
	private DocumentCrosstab crosstab;
	private int crosstabColumnCount;
	
	private DocumentCrosstabCellNormal normalCell;
	
	private TextAdder textAdder;
	
	public CellTextAdder(StringBuffer tags, StyleManager styleManager, ObjectZOrder zorder, RTFOption option, RTFHeader header) {
		super(tags, styleManager, zorder);
		
		this.option = option;
		
		textAdder = new TextAdder(tags, styleManager, zorder, option, header);
	}

	public void setCrosstabInfo(DocumentCrosstab crosstab){
		this.crosstab = crosstab;
		
		crosstabColumnCount = crosstab.getColCount();
	}	
	
	/**
	 * Uses the same base-cell and column test as CellPropertiesAdder, so these entries line up
	 * with that row's \cellx definitions.
	 */
	public void add(int rowIndex){		
		DocumentControlBase cell;
		for(int colIndex=0; colIndex<crosstabColumnCount; colIndex++){
			cell = crosstab.getCrosstabCell(rowIndex, colIndex);
			normalCell = getNormalCell(cell);
			if(normalCell.getCrosstabColIndex() == colIndex){
				if(normalCell.getCrosstabRowIndex() == rowIndex){
					if(textAdder.includedPrintableText(normalCell.getDetailTextInfo(), normalCell.getRect()))
						addCellText();
					else
						addEmptyCellText();						
				}else{
					addInvaildCellText();
				}
			}
		}
	}
	
	private DocumentCrosstabCellNormal getNormalCell(DocumentControlBase cell){
		if(cell.getType() == DocumentControlType.TableCell)
			return (DocumentCrosstabCellNormal)cell;
		else if(cell.getType() == DocumentControlType.TableCellDumy)
			return ((DocumentCrosstabCellDumy)cell).getBaseCell();
		return null;
	}
	
	private void addCellText(){
		add_tcelld();		
		if(option.isSplitTextByLine())
			addTextBlockWithMultiParagraph();
		else
			addTextBlockWithSingleParagraph();
		add_cell();
	}	
	
	private void add_tcelld(){
		tags.append("\\tcelld"); 
	}
	
	private void add_cell(){
		tags.append("\\cell");
	}	
	
	private void addTextBlockWithMultiParagraph(){
		TextInfo ti = normalCell.getDetailTextInfo();
		boolean usedMultiFont = ti.usedMultiFont();
		boolean firstLine = true;
		int textAreaHeight = 0;
		if(ti.getOriginalTextInfo().getTextRotation() == 90 || ti.getOriginalTextInfo().getTextRotation() == 270){
			textAreaHeight = normalCell.getRect().getWidth();
		}else{
			textAreaHeight = normalCell.getRect().getHeight();
		}		
		int count = ti.getTextLineCount();
		for(int index=0; index<count; index++){
			TextLine tl = ti.getTextLine(index);			
			if(tl.isPaint(textAreaHeight, index)){
				if(firstLine){
					textAdder.add_pard();
					firstLine = false;
				}
				add_intbl();
				addParagraphInfo();
				textAdder.addBlank();
				if(usedMultiFont)
					addTextLine(tl);
				else
					textAdder.addText(tl.getText());	
				if(index < count-1){					
					if(ti.getTextLine(index+1).isPaint(textAreaHeight, index+1))
						textAdder.add_par();
				}
			}
		}
	}
	
	private void add_intbl(){
		tags.append("\\intbl");
	}
	
	/**
	 * Alignment and spacing come from the cell's text option style, while the paragraph font is
	 * the first font found in the detail text.
	 */
	private void addParagraphInfo(){
		StyleTextOption sto = styleManager.forTextOption().getStyle(normalCell.getTextInfo().getTextOptionStyleKey());
		StyleFont sf = TextFirstFontFinder.find(normalCell.getDetailTextInfo(), styleManager);
		textAdder.addParagraphInfo(sto, sf);
	}
	
	/**
	 * Each character batch becomes its own braced run in its own font, so font changes within a
	 * line are kept.
	 */
	private void addTextLine(TextLine tl){
		int count = tl.getCharacterBatchCount();
		for(int index=0; index<count; index++){
			TextCharacterBatch tcb = tl.getCharacterBatch(index);
			StyleFont sf = styleManager.forFont().getStyle(tcb.getFontStyleKey());
			textAdder.addTextRun(tcb.getText(), sf);
		}		
	}
	
	/**
	 * Multi-font text writes every line's batches one after another with no \par between them.
	 * Single-font text is written from getText in one piece, where addText turns tabs into \tab.
	 */
	private void addTextBlockWithSingleParagraph(){
		textAdder.add_pard();
		add_intbl();
		addParagraphInfo();
		textAdder.addBlank();
		
		TextInfo ti = normalCell.getDetailTextInfo();	
		boolean usedMultiFont = ti.usedMultiFont();
		if(usedMultiFont){
			int count = ti.getTextLineCount();
			for(int index=0; index<count; index++){
				TextLine tl = ti.getTextLine(index);
				addTextLine(tl);
			}
			
		}else
			textAdder.addText(ti.getText());
	}	
	
	private void addEmptyCellText(){
		add_tcelld();
		textAdder.add_pard();
		add_intbl();
		textAdder.addDefaultParagraphInfo();
		add_cell();
	}
	
	/**
	 * A row covered by a vertical merge still needs a \cell to match its \clvmrg definition, but
	 * it gets no paragraph or text.
	 */
	private void addInvaildCellText(){
		add_tcelld();
		add_cell();
	}	
}
