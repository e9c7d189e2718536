/*
 * Writes the RTF control words for the cells of one table row into the shared tags buffer. Once
 * setTableInfo supplies the table, add(rowIndex) walks the columns and maps dummy cells to their
 * base cell. For each column that owns its cell it writes the cell's text, an empty paragraph, or
 * a bare cell marker when the row lies inside a vertical merge. Paragraph styling and text output
 * go to a TextAdder that shares the same buffer. The field normalCell holds the cell being written
 * and is read by every private helper.
 */
package com.welnonor.clipreport.export.engine.rtf.adder.table;

import com.welnonor.clipreport.common.enums.HorizontalAlignmentMethod;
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

    private DocumentTable table;
    private RTFOption option;
    private EngineForRTF engine;
    /**
     * Set in add before any helper runs; every helper reads the cell's style keys and text from
     * here.
     */
    private DocumentTableCellNormal normalCell;
    /**
     * Built over the same tags buffer, so its output interleaves in call order with the \tcelld
     * and \cell words appended here.
     */
    private TextAdder textAdder;

    public CellTextAdder(StringBuffer tags, StyleManager styleManager, ObjectZOrder zorder,RTFOption option,EngineForRTF engine,RTFHeader header) {
        super(tags, styleManager, zorder);
        this.option = option;
        this.engine = engine;

        this.textAdder = new TextAdder(tags, styleManager, zorder,option, header);
    }

    /**
     * Must be called before add, which reads table with no null check.
     */
    public void setTableInfo(DocumentTable table) {
        this.table = table;
    }

    /**
     * Columns covered by a horizontal merge write nothing: if the cell at column 1 spans columns 1
     * and 2, column 2 resolves to a base cell whose column index is 1, so the check fails. Rows
     * covered by a vertical merge still write a cell: if the cell starting at row 3 spans rows 3
     * and 4, then at row 4 the column matches but the row does not, so an empty cell is written.
     */
    public void add(int rowIndex) {
        DocumentTableRow row = table.getTableRow(rowIndex);

        int colCount = row.getColumnCount();
        for (int colIndex = 0; colIndex < colCount; colIndex++) {
            DocumentControlBase cell = row.getTableCell(colIndex);

            normalCell = getNormalCell(cell);

            if (normalCell.getColIndex() == colIndex) { //데이터 셀이면
                if (normalCell.getRowIndex() == rowIndex) { //보이는 row index
                    // Runs for every owning cell in its first row, whether or not it has printable
                    // text.
                    buildPageCount();
                    if (textAdder.includedPrintableText(normalCell.getDetailTextInfo(),normalCell.getRect())){
                        addCellText();
                    } else {
                        addEmptyCellText();
                    }

                } else { //보이지않는 row index
                    addInvaildCellText();
                }
            }
        }
    }

    /**
     * A TableCell is returned as is, and a TableCellDumy is replaced by its base cell; any other
     * control type gives null.
     */
    private DocumentTableCellNormal getNormalCell(DocumentControlBase cell) {
        if (cell.getType() == DocumentControlType.TableCell) {
            return (DocumentTableCellNormal)cell;
        } else if (cell.getType() == DocumentControlType.TableCellDumy) {
            return ((DocumentTableCellDumy)cell).getBaseCell();
        } else {
            return null;
        }
    }

    private void buildPageCount() {
        engine.buildPageCount(normalCell);
    }

    /**
     * The same \tcelld and \cell pair wraps both layouts; the split-by-line option picks the
     * layout.
     */
    private void addCellText() {
        add_tcelld();
        if (option.isSplitTextByLine()){
            addTextBlockWithMultiParagraph();
        } else {
            addTextBlockWithSingleParagraph();
        }
        add_cell();
    }

    private void add_tcelld() {
        tags.append("\\tcelld");
    }

    private void add_cell() {
        tags.append("\\cell");
    }

    private void addTextBlockWithMultiParagraph() {
        TextInfo ti = normalCell.getDetailTextInfo();
        boolean usedMultiFont = ti.usedMultiFont();
        boolean firstLine = true;

        int textAreaHeight = 0;
        // Text turned 90 or 270 degrees runs across the width. A cell 200 wide and 50 high at 90
        // degrees gives a height of 200 for the painted-line checks.
        if (ti.getOriginalTextInfo().getTextRotation() == 90 || ti.getOriginalTextInfo().getTextRotation() == 270) {
            textAreaHeight = normalCell.getRect().getWidth();
        } else {
            textAreaHeight = normalCell.getRect().getHeight();
        }

        int count = ti.getTextLineCount();
        for (int index=0; index<count; index++) {
            TextLine tl = ti.getTextLine(index);
            if (tl.isPaint(textAreaHeight,index)) {
                if (firstLine) { //최초 1회
                    textAdder.add_pard();
                    firstLine = false;
                }

                add_intbl();

                if (index == 0) {
                    addParagraphInfoForFirstLine();
                } else {
                    TextLine nextTL = null;
                    if ((index + 1) < count) {
                        nextTL = ti.getTextLine(index + 1);
                    }

                    if (nextTL != null && nextTL.isPaint(textAreaHeight,index+1)) {
                        addParagraphInfo();
                    } else {
                        addParagraphInfoForLastLine();
                    }
                }

                textAdder.addBlank();

                if (usedMultiFont) {
                    addTextLine(tl);
                } else {
                    textAdder.addText(tl.getText());
                }

                //현재줄이 마지막 줄이 아니면서 그 다음 보여지는 줄이 다음줄로 넘어가는거면 \par 붙임
                if ((index < (count - 1)) && ti.getTextLine(index+1).isPaint(textAreaHeight,index+1)) {
                    textAdder.add_par();
                }
            }

        }
    }

    private void add_intbl() {
        tags.append("\\intbl");
    }

    /**
     * Alignment Both becomes Equal here; the change goes to the clone sto2, not to sto. The first
     * line writes no line spacing, and its margin flags are true and false. A single painted line
     * at index 0 takes this path, not the last-line one.
     */
    private void addParagraphInfoForFirstLine() {
        StyleTextOption sto = styleManager.forTextOption().getStyle(normalCell.getTextInfo().getTextOptionStyleKey());
        StyleFont sf = TextFirstFontFinder.find(normalCell.getDetailTextInfo(), styleManager);
        StyleTextMargin stm = styleManager.forTextMargin().getStyle(normalCell.getTextInfo().getTextMarginStyleKey());

        StyleTextOption sto2 = sto.clone();
        if (sto.getHorizontalAlignment() == HorizontalAlignmentMethod.Both) {
            sto2.setHorizontalAlignment(HorizontalAlignmentMethod.Equal);
        }

        textAdder.addParagraphInfoWithoutLineSpace(sto2, sf);
        textAdder.addParagraphMargin(stm, true, false);
    }

    /**
     * Used for lines after the first whose next line is also painted. Both becomes Equal as for
     * the first line, and both margin flags are false.
     */
    private void addParagraphInfo() {
        StyleTextOption sto = styleManager.forTextOption().getStyle(normalCell.getTextInfo().getTextOptionStyleKey());
        StyleFont sf = TextFirstFontFinder.find(normalCell.getDetailTextInfo(), styleManager);
        StyleTextMargin stm = styleManager.forTextMargin().getStyle(normalCell.getTextInfo().getTextMarginStyleKey());

        StyleTextOption sto2 = sto.clone();
        if (sto.getHorizontalAlignment() == HorizontalAlignmentMethod.Both) {
            sto2.setHorizontalAlignment(HorizontalAlignmentMethod.Equal);
        }

        textAdder.addParagraphInfo(sto2, sf);
        textAdder.addParagraphMargin(stm, false, false);
    }

    /**
     * Only the last line keeps the original alignment, Both included, and only it passes true as
     * the final margin flag.
     */
    private void addParagraphInfoForLastLine() {
        StyleTextOption sto = styleManager.forTextOption().getStyle(normalCell.getTextInfo().getTextOptionStyleKey());
        StyleFont sf = TextFirstFontFinder.find(normalCell.getDetailTextInfo(), styleManager);
        StyleTextMargin stm = styleManager.forTextMargin().getStyle(normalCell.getTextInfo().getTextMarginStyleKey());
        textAdder.addParagraphInfo(sto, sf);
        textAdder.addParagraphMargin(stm, false, true);
    }

    /**
     * Writes one run per character batch, each with the font style looked up from that batch's own
     * key.
     */
    private void addTextLine(TextLine tl) {
        int count = tl.getCharacterBatchCount();
        for (int index=0; index<count; index++) {
            TextCharacterBatch tcb = tl.getCharacterBatch(index);
            StyleFont sf = styleManager.forFont().getStyle(tcb.getFontStyleKey());
            textAdder.addTextRun(tcb.getText(), sf);
        }
    }

    /**
     * Writes all of the text in one paragraph. No line is checked against the cell height, so
     * every line is written. With mixed fonts, the batches of each line follow one another with no
     * \par between lines; otherwise the whole text goes out in one call.
     */
    private void addTextBlockWithSingleParagraph() {
        //문단정보 기록
        StyleTextOption sto = styleManager.forTextOption().getStyle(normalCell.getTextInfo().getTextOptionStyleKey());
        StyleFont sf = TextFirstFontFinder.find(normalCell.getDetailTextInfo(), styleManager);
        StyleTextMargin stm = styleManager.forTextMargin().getStyle(normalCell.getTextInfo().getTextMarginStyleKey());

        textAdder.add_pard();
        add_intbl();
        textAdder.addParagraphInfo(sto, sf);
        textAdder.addParagraphMargin(stm, false, false);
        textAdder.addBlank();

        TextInfo ti = normalCell.getDetailTextInfo();
        boolean usedMultiFont = ti.usedMultiFont();

        if (usedMultiFont) {
            int count = ti.getTextLineCount();
            for (int index=0; index<count; index++) {
                TextLine tl = ti.getTextLine(index);
                addTextLine(tl);
            }

        } else {
            textAdder.addText(ti.getText());
        }
    }

    /**
     * Used when includedPrintableText is false. It keeps the cell's paragraph style, margins and
     * blank but writes no text.
     */
    private void addEmptyCellText() {
        StyleTextOption sto = styleManager.forTextOption().getStyle(normalCell.getTextInfo().getTextOptionStyleKey());
        StyleFont sf = TextFirstFontFinder.find(normalCell.getDetailTextInfo(), styleManager);
        StyleTextMargin stm = styleManager.forTextMargin().getStyle(normalCell.getTextInfo().getTextMarginStyleKey());

        add_tcelld();
        textAdder.add_pard();
        add_intbl();
        textAdder.addParagraphInfo(sto, sf);
        textAdder.addParagraphMargin(stm, false, false);
        textAdder.addBlank();
        add_cell();
    }

    /**
     * Writes only the \tcelld and \cell pair with no paragraph, so the column still has an entry
     * in this row.
     */
    private void addInvaildCellText() {
        //병합으로 가려진 셀 - 빈 셀만 기록
        add_tcelld();
        add_cell();
    }

}
