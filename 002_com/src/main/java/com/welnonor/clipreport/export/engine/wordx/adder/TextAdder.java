/*
 * Turns one laid-out text block and its styles into DOCX content: paragraphs and runs, the body
 * properties of a text-box shape, or table-cell properties. Call setTextInfo first, because
 * addParagraphs, setBodyPr and setTcPr all read the area, text info and style objects it stores.
 * addParagraphs groups the painted lines into paragraphs by their continuation flag. setParagraph
 * then writes either one run for the whole paragraph or one run per character batch. Run
 * formatting always comes from the styleFont field, which the multi-font path swaps for each batch
 * and then restores.
 */
package com.welnonor.clipreport.export.engine.wordx.adder;

import com.welnonor.clipreport.common.enums.WordXExportMethod;
import com.welnonor.clipreport.common.util.Rect;
import com.welnonor.clipreport.document.style.StyleManager;
import com.welnonor.clipreport.document.style.style.StyleFont;
import com.welnonor.clipreport.document.style.style.StyleTextMargin;
import com.welnonor.clipreport.document.style.style.StyleTextOption;
import com.welnonor.clipreport.document.text.TextCharacterBatch;
import com.welnonor.clipreport.document.text.TextInfo;
import com.welnonor.clipreport.document.text.TextLine;
import com.welnonor.clipreport.export.engine.wordx.ValueConverter;
import com.welnonor.clipreport.export.lib.officex.docx.object.commontype.ppr.PPr;
import com.welnonor.clipreport.export.lib.officex.docx.object.commontype.ppr.Spacing;
import com.welnonor.clipreport.export.lib.officex.docx.object.commontype.rpr.Fonts;
import com.welnonor.clipreport.export.lib.officex.docx.object.commontype.rpr.RPr;
import com.welnonor.clipreport.export.lib.officex.docx.object.commontype.tcpr.TcMar;
import com.welnonor.clipreport.export.lib.officex.docx.object.commontype.tcpr.TcPr;
import com.welnonor.clipreport.export.lib.officex.docx.object.document.content.Paragraph;
import com.welnonor.clipreport.export.lib.officex.docx.object.document.content.TextRun;
import com.welnonor.clipreport.export.lib.officex.docx.object.document.runcontent.drawing.graphic.BodyPr;
import com.welnonor.clipreport.export.lib.officex.docx.object.document.runcontent.drawing.graphic.ParagraphAdder;
import com.welnonor.clipreport.export.lib.officex.docx.object.document.runcontent.drawing.graphic.PrstTxWarp;
import com.welnonor.clipreport.export.lib.officex.docx.object.document.runcontent.drawing.graphic.Wsp;
import com.welnonor.clipreport.export.option.WordXOption;

import java.util.ArrayList;

public class TextAdder {
    private StyleManager styleManager;
    private WordXOption option;
    private Rect area;
    private TextInfo textInfo;
    private StyleFont styleFont;
    private StyleTextOption styleTextOption;
    private StyleTextMargin styleTextMargin;
    /**
     * Set to true at the start of addParagraphs and cleared as soon as any paragraph is written;
     * addParagraphs uses it to decide whether to add the empty default paragraph.
     */
    private boolean noParagraph;
    /**
     * Holds the painted lines of the paragraph being built. The list is reused across calls and
     * cleared after each paragraph is flushed.
     */
    private ArrayList<TextLine> paraTextLine;

    /**
     * Leaves textInfo and the styles null, so setTextInfo must be called before any public method
     * that formats content.
     */
    public TextAdder(StyleManager styleManager, WordXOption option) {
        this.styleManager = styleManager;
        this.option = option;
        this.textInfo = null;
        this.styleFont = null;
        this.styleTextOption = null;
        this.styleTextMargin = null;
        this.paraTextLine = new ArrayList<>();
    }

    /**
     * Replaces all per-block state, so one adder can be reused for many blocks in turn.
     */
    public void setTextInfo(Rect area, TextInfo textInfo, StyleFont styleFont, StyleTextOption styleTextOption, StyleTextMargin styleTextMargin) {
        this.area = area;
        this.textInfo = textInfo;
        this.styleFont = styleFont;
        this.styleTextOption = styleTextOption;
        this.styleTextMargin = styleTextMargin;
    }

    public void addParagraphs(ParagraphAdder paraAdder) {
        this.noParagraph = true;
        this.paraTextLine.clear();
        int textAreaHeight = 0;
        // At 90 or 270 degrees the text runs along the box's width, so the width becomes the
        // height limit that isPaint checks each line against.
        if (this.textInfo.getOriginalTextInfo().getTextRotation() != 90 && this.textInfo.getOriginalTextInfo().getTextRotation() != 270) {
            textAreaHeight = this.area.getHeight();
        } else {
            textAreaHeight = this.area.getWidth();
        }
        int count = this.textInfo.getTextLineCount();
        for (int index = 0; index < count; index++) {
            TextLine tl = this.textInfo.getTextLine(index);
            // Lines that isPaint rejects are skipped and never join a paragraph.
            if (tl.isPaint(textAreaHeight, index)) {
                this.paraTextLine.add(tl);
                // A line without the continuation flag closes the current paragraph. For example,
                // A (continues), B (does not), C (does not) gives two paragraphs, [A, B] and [C].
                if (!tl.isContinuesLine()) {
                    boolean last = index >= count - 1 || !this.textInfo.getTextLine(index + 1).isPaint(textAreaHeight, index + 1);
                    setParagraph(paraAdder.addNew_paragraph(), last);
                    this.noParagraph = false;
                    this.paraTextLine.clear();
                }
            }
        }
        // Flushes the trailing lines when the last painted line still carried the continuation
        // flag.
        if (!this.paraTextLine.isEmpty()) {
            setParagraph(paraAdder.addNew_paragraph(), true);
            this.noParagraph = false;
            this.paraTextLine.clear();
        }
        // Set only when no paragraph was written. An empty paragraph that carries
        // the alignment, spacing and font is then appended.
        if (this.noParagraph) {
            setParagraphDefault(paraAdder.addNew_paragraph());
        }
    }

    /**
     * The paragraph mark's own rPr gets the block's font. The text itself goes into one run, or
     * into one run per batch when the block uses several fonts.
     */
    private void setParagraph(Paragraph p, boolean last) {
        PPr ppr = p.create_pPr();
        setHorizontalAlignment(ppr);
        setLineSpace(ppr);
        setTextRunProperties(ppr.create_rPr());
        if (!this.textInfo.usedMultiFont()) {
            addSingleTextRun(p);
        } else {
            addTextRuns(p);
        }
    }

    /**
     * Writes the same paragraph properties as setParagraph but adds no run, so the empty paragraph
     * still carries the block's alignment, spacing and font.
     */
    private void setParagraphDefault(Paragraph p) {
        PPr ppr = p.create_pPr();
        setHorizontalAlignment(ppr);
        setLineSpace(ppr);
        setTextRunProperties(ppr.create_rPr());
    }

    /**
     * Uses one run for every buffered line. The split-by-line option decides whether each line
     * keeps its own text element with breaks between them.
     */
    private void addSingleTextRun(Paragraph p) {
        TextRun tr = p.add_TextRun();
        setTextRunProperties(tr.create_rPr());
        if (this.option.isSplitTextByLine()) {
            addTextBlockWithSplitingTextForOneFont(tr);
        } else {
            addTextBlockWithNoSplitingTextForOneFont(tr);
        }
    }

    private void setTextRunProperties(RPr rpr) {
        setWordSpace(rpr);
        setFontName(rpr);
        setFontSize(rpr);
        setFontBold(rpr);
        setFontItalic(rpr);
        setFontUnderline(rpr);
        setFontStrike(rpr);
        setFontColor(rpr);
    }

    /**
     * Each line becomes its own text element, with its erase-space count appended as spaces. A br
     * follows every line except the last. For example, "ab" (2 erased) and "cd" give the text "ab
     * ", then a br, then the text "cd".
     */
    private void addTextBlockWithSplitingTextForOneFont(TextRun tr) {
        int count = this.paraTextLine.size();
        for (int index = 0; index < count; index++) {
            TextLine tl = this.paraTextLine.get(index);
            if (tl.getEraseSpaceCount() > 0) {
                StringBuffer sb = new StringBuffer();
                sb.append(tl.getText());
                for (int time = 0; time < tl.getEraseSpaceCount(); time++) {
                    sb.append(" ");
                }
                tr.add_text().setText(sb.toString());
            } else {
                tr.add_text().setText(tl.getText());
            }
            if (index < count - 1) {
                tr.add_br();
            }
        }
    }

    /**
     * Joins all lines into a single text element with no breaks. Each line's erased spaces are
     * restored after it, so "ab" (1 erased) followed by "cd" becomes "ab cd".
     */
    private void addTextBlockWithNoSplitingTextForOneFont(TextRun tr) {
        StringBuffer sb = new StringBuffer();
        int count = this.paraTextLine.size();
        for (int index = 0; index < count; index++) {
            TextLine tl = this.paraTextLine.get(index);
            sb.append(tl.getText());
            for (int time = 0; time < tl.getEraseSpaceCount(); time++) {
                sb.append(" ");
            }
        }
        tr.add_text().setText(sb.toString());
    }

    /**
     * Writes each line as a sequence of batch runs. When splitting by line, each break goes in its
     * own run between lines, so no break follows the last line.
     */
    private void addTextRuns(Paragraph p) {
        int count = this.paraTextLine.size();
        for (int index = 0; index < count; index++) {
            TextLine tl = this.paraTextLine.get(index);
            addTextBlockForMultiFont(p, tl);
            if (this.option.isSplitTextByLine() && index < count - 1) {
                p.add_TextRun().add_br();
            }
        }
    }

    /**
     * The original styleFont is saved here and put back after the loop, so later paragraph
     * properties use the block's font and not the last batch's font.
     */
    private void addTextBlockForMultiFont(Paragraph p, TextLine tl) {
        int count = tl.getCharacterBatchCount();
        StyleFont baseFont = this.styleFont;
        for (int index = 0; index < count; index++) {
            TextCharacterBatch tcb = tl.getCharacterBatch(index);
            // Replaces the field so that setTextRunProperties picks up this batch's font. After
            // the loop the field holds the block's font again.
            this.styleFont = this.styleManager.forFont().getStyle(tcb.getFontStyleKey());
            // Only the line's final batch gets the erased spaces, because they belong at the end
            // of the line.
            if (index == count - 1) {
                addTextRun(p, tcb, tl.getEraseSpaceCount());
            } else {
                addTextRun(p, tcb, 0);
            }
        }
        this.styleFont = baseFont;
    }

    /**
     * The run properties read the styleFont field, which the caller has just set to this batch's
     * font.
     */
    private void addTextRun(Paragraph p, TextCharacterBatch tcb, int eraseSpaceCount) {
        TextRun tr = p.add_TextRun();
        setTextRunProperties(tr.create_rPr());
        if (eraseSpaceCount > 0) {
            StringBuffer sb = new StringBuffer();
            sb.append(tcb.getText());
            for (int time = 0; time < eraseSpaceCount; time++) {
                sb.append(" ");
            }
            tr.add_text().setText(sb.toString());
            return;
        }
        tr.add_text().setText(tcb.getText());
    }

    /**
     * The alignment is mapped from the style option through ValueConverter and written as the
     * paragraph's jc value.
     */
    private void setHorizontalAlignment(PPr ppr) {
        ppr.create_jc().setVal(ValueConverter.changeHorizontalAlignment(this.styleTextOption.getHorizontalAlignment()));
    }

    /**
     * Uses exact line spacing: font size plus lineSpace times the option's rate divided by 100.
     * For example, size 10, lineSpace 4 and rate 50 give 10 + 2 = 12, which is then converted.
     * After-spacing is zeroed so paragraphs add no gap.
     */
    private void setLineSpace(PPr ppr) {
        Spacing s = ppr.create_spacing();
        s.setLineRule("exact");
        float lineSpace = this.styleFont.getSize() + ((this.styleTextOption.getLineSpace() * this.option.getLineSpaceRate()) / 100.0f);
        s.setLine(ValueConverter.changeLineSpace(lineSpace));
        s.setAfter(0L);
    }

    /**
     * The style's word space is converted relative to the option's default character spacing.
     */
    private void setWordSpace(RPr rpr) {
        rpr.create_spacing().setVal(ValueConverter.changeWordSpace(this.styleTextOption.getWordSpace(), this.option.getDefaultCharSpace()));
    }

    /**
     * The same name is set for the ascii, eastAsia and hAnsi slots, so text in every script uses
     * the block font.
     */
    private void setFontName(RPr rpr) {
        Fonts f = rpr.create_rFonts();
        f.setAscii(this.styleFont.getName());
        f.setEastAsia(this.styleFont.getName());
        f.sethAnsi(this.styleFont.getName());
    }

    /**
     * Both sz and szCs get the size, so complex-script text matches the other text.
     */
    private void setFontSize(RPr rpr) {
        rpr.create_sz().setVal(ValueConverter.changeFontSize(this.styleFont.getSize()));
        rpr.create_szCs().setVal(ValueConverter.changeFontSize(this.styleFont.getSize()));
    }

    /**
     * Writes the elements only when the flag is set, and leaves them out otherwise. The italic,
     * underline and strike setters below follow the same rule.
     */
    private void setFontBold(RPr rpr) {
        if (this.styleFont.getBold()) {
            rpr.create_b();
            rpr.create_bCs();
        }
    }

    private void setFontItalic(RPr rpr) {
        if (this.styleFont.getItalic()) {
            rpr.create_i();
            rpr.create_iCs();
        }
    }

    private void setFontUnderline(RPr rpr) {
        if (this.styleFont.getUnderline()) {
            rpr.create_u().setVal("single");
        }
    }

    private void setFontStrike(RPr rpr) {
        if (this.styleFont.getStrike()) {
            rpr.create_strike();
        }
    }

    private void setFontColor(RPr rpr) {
        // The color is always written, even when the style has no other formatting.
        rpr.create_color().setVal(ValueConverter.changeColor(this.styleFont.getColor()));
    }

    /**
     * Applies the block's style to a text-box shape: anchor, insets and writing direction come
     * from the stored style, and the rest are fixed values.
     */
    public void setBodyPr(BodyPr bodyPr) {
        setVerticalAlignment(bodyPr);
        setTextMargin(bodyPr);
        setTextRotate(bodyPr);
        otherSetting(bodyPr);
    }

    private void setVerticalAlignment(BodyPr bodyPr) {
        bodyPr.setAnchor(ValueConverter.changeVerticalAlignment(this.styleTextOption.getVerticalAlignment()));
    }

    /**
     * ValueConverter maps the original rotation angle to the vert attribute.
     */
    private void setTextRotate(BodyPr bodyPr) {
        bodyPr.setVert(ValueConverter.changeTextRotate(this.textInfo.getOriginalTextInfo().getTextRotation()));
    }

    private void setTextMargin(BodyPr bodyPr) {
        bodyPr.setlIns(ValueConverter.changeTextMargin(this.styleTextMargin.getLeft()));
        bodyPr.settIns(ValueConverter.changeTextMargin(this.styleTextMargin.getTop()));
        bodyPr.setrIns(ValueConverter.changeTextMargin(this.styleTextMargin.getRight()));
        bodyPr.setbIns(ValueConverter.changeTextMargin(this.styleTextMargin.getBottom()));
    }

    /**
     * Sets fixed values: one column with no spacing, square wrap, overflow allowed in both
     * directions, no rotation, and the textNoShape warp preset with an empty adjust list.
     */
    private void otherSetting(BodyPr bodyPr) {
        bodyPr.setCompatLnSpc(true);
        bodyPr.setForceAA(false);
        bodyPr.setAnchorCtrl(false);
        bodyPr.setFromWordArt(false);
        bodyPr.setRtlCol(false);
        bodyPr.setSpcCol(0L);
        bodyPr.setNumCol(1L);
        bodyPr.setWrap("square");
        bodyPr.setHorzOverflow("overflow");
        bodyPr.setVertOverflow("overflow");
        bodyPr.setSpcFirstLastPara(false);
        bodyPr.setRot(0);
        PrstTxWarp ptw = bodyPr.create_prstTxWarp();
        ptw.setPrst("textNoShape");
        ptw.create_avLst();
    }

    /**
     * Writes the stored margins, vertical alignment and rotation onto a table cell instead of a
     * shape.
     */
    public void setTcPr(TcPr tcpr) {
        setTextMargin(tcpr);
        setVerticalAlignment(tcpr);
        setTextRotate(tcpr);
    }

    /**
     * Each side uses the converted style margin only when that margin is non-zero and the export
     * method is not EasyEditable. Otherwise top and bottom fall back to 0 dxa and left and right
     * to 10 dxa. For example, EasyEditable with a left margin of 5 still writes 10 dxa.
     */
    private void setTextMargin(TcPr tcpr) {
        TcMar tcmar = tcpr.create_tcMar();
        WordXExportMethod exportMethod = this.option.getExportMethod();
        if (this.styleTextMargin.getBottom() != 0 && exportMethod != WordXExportMethod.EasyEditable) {
            tcmar.create_bottom().set(ValueConverter.changeTextMarginForCell(this.styleTextMargin.getBottom()), "dxa");
        } else {
            tcmar.create_bottom().set(0L, "dxa");
        }
        if (this.styleTextMargin.getLeft() != 0 && exportMethod != WordXExportMethod.EasyEditable) {
            tcmar.create_left().set(ValueConverter.changeTextMarginForCell(this.styleTextMargin.getLeft()), "dxa");
        } else {
            tcmar.create_left().set(10L, "dxa");
        }
        if (this.styleTextMargin.getRight() != 0 && exportMethod != WordXExportMethod.EasyEditable) {
            tcmar.create_right().set(ValueConverter.changeTextMarginForCell(this.styleTextMargin.getRight()), "dxa");
        } else {
            tcmar.create_right().set(10L, "dxa");
        }
        if (this.styleTextMargin.getTop() != 0 && exportMethod != WordXExportMethod.EasyEditable) {
            tcmar.create_top().set(ValueConverter.changeTextMarginForCell(this.styleTextMargin.getTop()), "dxa");
        } else {
            tcmar.create_top().set(0L, "dxa");
        }
    }

    private void setVerticalAlignment(TcPr tcpr) {
        tcpr.create_vAlign().setVal(ValueConverter.changeCellVerticalAlignment(this.styleTextOption.getVerticalAlignment()));
    }

    /**
     * Maps 90 degrees to btLr and 270 degrees to tbRl. Any other angle writes no textDirection
     * element.
     */
    private void setTextRotate(TcPr tcpr) {
        if (this.textInfo.getOriginalTextInfo().getTextRotation() == 90) {
            tcpr.create_textDirection().setVal("btLr");
        } else if (this.textInfo.getOriginalTextInfo().getTextRotation() == 270) {
            tcpr.create_textDirection().setVal("tbRl");
        }
    }

    public void setTextPropertiesForTableWrapper(Wsp wsp) {
        setBodyPrForTableWrapper(wsp.get_bodyPr());
    }

    /**
     * Ignores the stored style entirely and sets fixed values: top anchor, zero insets, horizontal
     * text, one column, square wrap and overflow in both directions.
     */
    private void setBodyPrForTableWrapper(BodyPr bodyPr) {
        bodyPr.setAnchor("t");
        bodyPr.setlIns(0L);
        bodyPr.settIns(0L);
        bodyPr.setrIns(0L);
        bodyPr.setbIns(0L);
        bodyPr.setCompatLnSpc(true);
        bodyPr.setForceAA(false);
        bodyPr.setAnchorCtrl(false);
        bodyPr.setFromWordArt(false);
        bodyPr.setRtlCol(false);
        bodyPr.setSpcCol(0L);
        bodyPr.setNumCol(1L);
        bodyPr.setWrap("square");
        bodyPr.setVert("horz");
        bodyPr.setHorzOverflow("overflow");
        bodyPr.setVertOverflow("overflow");
        bodyPr.setSpcFirstLastPara(false);
        bodyPr.setRot(0);
        PrstTxWarp ptw = bodyPr.create_prstTxWarp();
        ptw.setPrst("textNoShape");
        ptw.create_avLst();
        bodyPr.noEmpty();
    }
}
