/*
 * Turns one control's laid-out text into Word XML. setTextInfo stores the area, text and styles,
 * and later calls read that state to build paragraphs with runs, shape text-box body properties,
 * or table-cell properties. addParagraphs groups painted lines into paragraphs, ending one at each
 * non-continuation line, and writes each as one run or as one run per character batch when several
 * fonts are used. Run properties read the current styleFont, which the multi-font path swaps per
 * batch and restores. setTextInfo must precede addParagraphs, setBodyPr and setTcPr, because the
 * constructor leaves text and styles null.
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
import com.welnonor.clipreport.export.lib.officex.docx.object.document.content.AddTextRunAble;
import com.welnonor.clipreport.export.lib.officex.docx.object.document.content.Hyperlink;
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


    /**
     * Per-control state written by setTextInfo and read by the builders below. It is overwritten
     * for each control, so one instance serves controls one after another.
     */
    private Rect area;
    private TextInfo textInfo;
    private StyleFont styleFont;
    private StyleTextOption styleTextOption;
    private StyleTextMargin styleTextMargin;
    /**
     * Stays true through addParagraphs until a paragraph is written. If no line was painted, it
     * triggers one default paragraph.
     */
    private boolean noParagraph;

    /**
     * Holds the lines gathered for the paragraph being built. It is cleared at the start of
     * addParagraphs and after each paragraph is written.
     */
    private ArrayList<TextLine> paraTextLine;

    public TextAdder(StyleManager styleManager, WordXOption option) {
        this.styleManager = styleManager;
        this.option = option;

        this.textInfo = null;
        this.styleFont = null;
        this.styleTextOption = null;
        this.styleTextMargin = null;

        this.paraTextLine = new ArrayList<TextLine>();
    }


    /**
     * Only stores references and validates nothing, so null styles surface later when a builder
     * reads them.
     */
    public void setTextInfo(Rect area, TextInfo textInfo, StyleFont styleFont, StyleTextOption styleTextOption, StyleTextMargin styleTextMargin) {

        this.area = area;

        this.textInfo = textInfo;
        this.styleFont = styleFont;
        this.styleTextOption = styleTextOption;
        this.styleTextMargin = styleTextMargin;
    }

    public void addParagraphs(ParagraphAdder paraAdder) {
        // The empty id makes setParagraph write runs straight into each paragraph.
        this.addParagraphs(paraAdder,"");
    }

    /**
     * Example: painted lines A (continues), B (does not) and C (continues) give paragraph {A, B}
     * inside the loop, then C is flushed as its own paragraph after it. Lines that fail isPaint
     * are skipped without ending the current paragraph.
     */
    public void addParagraphs(ParagraphAdder paraAdder, String hyperlinkId) {

        this.noParagraph = true;
        this.paraTextLine.clear();

        int textAreaHeight = 0;

        // For text rotated 90 or 270 degrees the lines run along the area's width, so the width is
        // the height used for the paint check.
        if (this.textInfo.getOriginalTextInfo().getTextRotation() == 90 || this.textInfo.getOriginalTextInfo().getTextRotation() == 270) {
            textAreaHeight = this.area.getWidth();
        }
        else {
            textAreaHeight = this.area.getHeight();
        }

        int count = this.textInfo.getTextLineCount();

        for (int index = 0; index < count; index++) {

            TextLine tl = this.textInfo.getTextLine(index);

            if (tl.isPaint(textAreaHeight, index) == true) {

                this.paraTextLine.add(tl);

                if (tl.isContinuesLine() == false) {

                    boolean last = false;

                    if (index < count - 1) {
                        if (this.textInfo.getTextLine(index + 1).isPaint(textAreaHeight, index + 1) == false) {
                            last = true;
                        }
                    }
                    else {
                        last = true;
                    }

                    this.setParagraph(paraAdder.addNew_paragraph(),last, hyperlinkId);
                    this.noParagraph = false;
                    this.paraTextLine.clear();
                }
            }
        }

        // Flushes the lines left over when the last painted line was a continuation line.
        if (this.paraTextLine.isEmpty() == false) {
            this.setParagraph(paraAdder.addNew_paragraph(), true, hyperlinkId);
            this.noParagraph = false;
            this.paraTextLine.clear();
        }

        // When no line was painted, one empty paragraph still carries the alignment, spacing and
        // run properties.
        if (this.noParagraph == true) {
            this.setParagraphDefault(paraAdder.addNew_paragraph());
        }

    }

    /**
     * Writes paragraph properties, including run properties for the paragraph mark. It then writes
     * the text runs into the paragraph, or into a Hyperlink child carrying the relationship id.
     */
    private void setParagraph(Paragraph p,boolean last, String hyperlinkId) {

        PPr ppr = p.create_pPr();

        this.setHorizontalAlignment(ppr);
        this.setLineSpace(ppr);

        this.setTextRunProperties(ppr.create_rPr());

        AddTextRunAble atr = null;

        if (hyperlinkId.equals("")) {
            atr = p;
        }
        else {
            Hyperlink hl = p.add_Hyperlink();
            hl.setId(hyperlinkId);
            atr = hl;
        }

        // The single-run path uses styleFont for the whole paragraph. Otherwise each character
        // batch gets its own run and font.
        if (this.textInfo.usedMultiFont() == false) {
            this.addSingleTextRun(atr);
        }
        else {
            this.addTextRuns(atr);
        }

    }

    /**
     * Writes the same properties as setParagraph but no runs, giving an empty paragraph.
     */
    private void setParagraphDefault(Paragraph s) {

        PPr spPr = s.create_pPr();
        this.setHorizontalAlignment(spPr);
        this.setLineSpace(spPr);
        this.setTextRunProperties(spPr.create_rPr());
    }

    private void addSingleTextRun(AddTextRunAble atr) {

        TextRun tr = atr.add_TextRun();

        this.setTextRunProperties(tr.create_rPr());

        // The option decides whether the lines become separate text pieces divided by breaks or
        // one joined string.
        if (this.option.isSplitTextByLine() == true) {
            this.addTextBlockWithSplitingTextForOneFont(tr);
        }
        else {
            this.addTextBlockWithNoSplitingTextForOneFont(tr);
        }

    }

    /**
     * Reads styleFont at call time, so in the multi-font path each run gets the batch font that
     * addTextBlockForMultiFont set.
     */
    private void setTextRunProperties(RPr rPr) {
        this.setWordSpace(rPr);
        this.setFontName(rPr);
        this.setFontSize(rPr);
        this.setFontBold(rPr);
        this.setFontItalic(rPr);
        this.setFontUnderline(rPr);
        this.setFontStrike(rPr);
        this.setFontColor(rPr);
    }

    /**
     * Example: line "ab" with two erased spaces and line "cd" give text "ab  ", a break, then
     * "cd". No break follows the last line, and erased spaces are appended back as plain spaces.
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
            }
            else {
                tr.add_text().setText(tl.getText());
            }

            if (index < count - 1) {
                tr.add_br();
            }
        }
    }

    /**
     * The same example gives the single text "ab  cd"; line ends produce no break elements.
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
     * With line splitting on, a separate run holding only a break goes between lines, never after
     * the last one.
     */
    private void addTextRuns(AddTextRunAble atr) {

        int count = this.paraTextLine.size();

        for (int index = 0; index < count; index++) {
            TextLine tl = this.paraTextLine.get(index);
            this.addTextBlockForMultiFont(atr, tl);

            if ((this.option.isSplitTextByLine() == true) && (index < count - 1)) {
                TextRun tr1 = atr.add_TextRun();
                tr1.add_br();
            }

        }
    }

    private void addTextBlockForMultiFont(AddTextRunAble atr, TextLine line) {

        int count = line.getCharacterBatchCount();
        // Saved so the block's font returns after the batches overwrite the field.
        StyleFont baseFont = this.styleFont;

        for (int index = 0; index < count; index++) {
            TextCharacterBatch tcb = line.getCharacterBatch(index);

            // This overwrites the field so that setTextRunProperties uses this batch's font. The
            // block's font is put back after the loop for later paragraphs.
            this.styleFont = this.styleManager.forFont().getStyle(tcb.getFontStyleKey());

            // Erased spaces belong to the line end, so only the final batch gets them.
            if (index == count - 1) {
                this.addTextRun(atr, tcb, line.getEraseSpaceCount());
            }
            else {
                this.addTextRun(atr, tcb, 0);
            }

        }
        this.styleFont = baseFont;
    }

    /**
     * Creates one run with the current styleFont's properties, holding the batch text plus
     * eraseSpaceCount spaces.
     */
    private void addTextRun(AddTextRunAble atr, TextCharacterBatch tcb, int eraseSpaceCount) {

        TextRun tr = atr.add_TextRun();
        this.setTextRunProperties(tr.create_rPr());

        if (eraseSpaceCount > 0) {
            StringBuffer sb = new StringBuffer();
            sb.append(tcb.getText());
            for (int time = 0; time < eraseSpaceCount; time++) {
                sb.append(" ");
            }

            tr.add_text().setText(sb.toString());
        }
        else {
            tr.add_text().setText(tcb.getText());
        }
    }

    private void setHorizontalAlignment(PPr ppr) {
        ppr.create_jc().setVal(ValueConverter.changeHorizontalAlignment(this.styleTextOption.getHorizontalAlignment()));
    }

    /**
     * The exact rule fixes the line height regardless of content. Example: font size 10,
     * text-option line space 4 and rate 50 give 10 + 4 × 50 / 100 = 12 before ValueConverter
     * changes the unit. This uses the paragraph's styleFont, since it runs before any batch swap.
     */
    private void setLineSpace(PPr p) {
        Spacing spacing = p.create_spacing();
        spacing.setLineRule("exact");
        float lineSpace = this.styleFont.getSize() + ((this.styleTextOption.getLineSpace() * this.option.getLineSpaceRate()) / 100f);
        spacing.setLine(ValueConverter.changeLineSpace(lineSpace));
        // Zero space after keeps paragraphs stacked with only the line spacing between them.
        spacing.setAfter(0L);
    }

    /**
     * Character spacing comes from the style's word space, converted with the option's default
     * character space.
     */
    private void setWordSpace(RPr rPr) {
        rPr.create_spacing().setVal(ValueConverter.changeWordSpace(this.styleTextOption.getWordSpace(), this.option.getDefaultCharSpace()));
    }

    /**
     * The same font name goes into the ASCII, East Asian and high-ANSI slots, so every script in
     * the run uses one font.
     */
    private void setFontName(RPr rPr) {
        Fonts f = rPr.create_rFonts();
        f.setAscii(this.styleFont.getName());
        f.setEastAsia(this.styleFont.getName());
        f.sethAnsi(this.styleFont.getName());
    }

    /**
     * Size is written for both normal and complex-script text with the same value.
     */
    private void setFontSize(RPr rPr) {
        rPr.create_sz().setVal(ValueConverter.changeFontSize(this.styleFont.getSize()));
        rPr.create_szCs().setVal(ValueConverter.changeFontSize(this.styleFont.getSize()));
    }

    /**
     * Sets the flag for both normal and complex-script text; a false style writes nothing.
     */
    private void setFontBold(RPr rPr) {

        if (this.styleFont.getBold() == true) {
            rPr.create_b();
            rPr.create_bCs();
        }
    }

    private void setFontItalic(RPr rPr) {

        if (this.styleFont.getItalic() == true) {
            rPr.create_i();
            rPr.create_iCs();
        }
    }


    private void setFontUnderline(RPr rPr) {

        // Any underline in the style becomes a single underline.
        if (this.styleFont.getUnderline() == true) {
            rPr.create_u().setVal("single");
        }
    }

    private void setFontStrike(RPr rPr) {

        if (this.styleFont.getStrike() == true) {
            rPr.create_strike();
        }
    }

    /**
     * Unlike the flags above, color is written for every run.
     */
    private void setFontColor(RPr rPr) {
        rPr.create_color().setVal(ValueConverter.changeColor(this.styleFont.getColor()));
    }

    /**
     * Builds the body properties for a shape's text box: alignment, insets and rotation come from
     * the stored styles, followed by fixed settings.
     */
    public void setBodyPr(BodyPr bodyPr) {
        this.setVerticalAlignment(bodyPr);
        this.setTextMargin(bodyPr);
        this.setTextRotate(bodyPr);
        this.otherSetting(bodyPr);
    }

    private void setVerticalAlignment(BodyPr bodyPr) {
        bodyPr.setAnchor(ValueConverter.changeVerticalAlignment(this.styleTextOption.getVerticalAlignment()));
    }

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
     * Fixed values: one column, square wrap, text may overflow both ways, no extra rotation, and a
     * textNoShape preset warp with an empty adjust list.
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

        PrstTxWarp prstTxWarp = bodyPr.create_prstTxWarp();
        prstTxWarp.setPrst("textNoShape");
        prstTxWarp.create_avLst();
    }

    /**
     * Builds the properties for a table cell: margins, vertical alignment and, for 90 or 270
     * degrees, text direction.
     */
    public void setTcPr(TcPr tcPr) {
        this.setTextMargin(tcPr);
        this.setVerticalAlignment(tcPr);
        this.setTextRotate(tcPr);
    }

    /**
     * Margins are in dxa, twentieths of a point. Each side uses the converted style margin only
     * when it is non-zero and the export method is not EasyEditable. Otherwise left and right fall
     * back to 10 and top and bottom to 0; for example, left margin 5 under EasyEditable gives 10
     * dxa.
     */
    private void setTextMargin(TcPr tcPr) {

        TcMar tcMar = tcPr.create_tcMar();
        WordXExportMethod wxem = this.option.getExportMethod();

        //Bottom
        if ((this.styleTextMargin.getBottom() != 0) && (wxem != WordXExportMethod.EasyEditable)) {
            tcMar.create_bottom().set(ValueConverter.changeTextMarginForCell(this.styleTextMargin.getBottom()), "dxa");
        }
        else {
            tcMar.create_bottom().set(0L, "dxa");
        }

        //Left
        if ((this.styleTextMargin.getLeft() != 0) && (wxem != WordXExportMethod.EasyEditable)) {
            tcMar.create_left().set(ValueConverter.changeTextMarginForCell(this.styleTextMargin.getLeft()), "dxa");
        }
        else {
            tcMar.create_left().set(10L, "dxa");
        }

        //Right
        if ((this.styleTextMargin.getRight() != 0) && (wxem != WordXExportMethod.EasyEditable)) {
            tcMar.create_right().set(ValueConverter.changeTextMarginForCell(this.styleTextMargin.getRight()), "dxa");
        }
        else {
            tcMar.create_right().set(10L, "dxa");
        }

        //Top
        if ((this.styleTextMargin.getTop() != 0) && (wxem != WordXExportMethod.EasyEditable)) {
            tcMar.create_top().set(ValueConverter.changeTextMarginForCell(this.styleTextMargin.getTop()), "dxa");
        }
        else {
            tcMar.create_top().set(0L, "dxa");
        }

    }

    private void setVerticalAlignment(TcPr tcPr) {

        tcPr.create_vAlign().setVal(ValueConverter.changeCellVerticalAlignment(this.styleTextOption.getVerticalAlignment()));
    }

    /**
     * 90 degrees reads bottom-to-top and 270 reads top-to-bottom. Other angles write no
     * textDirection.
     */
    private void setTextRotate(TcPr tcPr) {

        if (this.textInfo.getOriginalTextInfo().getTextRotation() == 90) {
            tcPr.create_textDirection().setVal("btLr");
        }
        else if (this.textInfo.getOriginalTextInfo().getTextRotation() == 270) {
            tcPr.create_textDirection().setVal("tbRl");
        }
    }

    /**
     * Reads none of the stored text state, so it can run before setTextInfo.
     */
    public void setTextPropertiesForTableWrapper(Wsp wsp) {
        this.setBodyPrForTableWrapper(wsp.get_bodyPr());
    }

    /**
     * Sets a fixed text-box body for a wrapper: anchored at the top, zero insets and horizontal
     * text, plus the same fixed settings as otherSetting.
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

        PrstTxWarp prstTxWarp = bodyPr.create_prstTxWarp();
        prstTxWarp.setPrst("textNoShape");
        prstTxWarp.create_avLst();

        bodyPr.noEmpty();
    }

}
