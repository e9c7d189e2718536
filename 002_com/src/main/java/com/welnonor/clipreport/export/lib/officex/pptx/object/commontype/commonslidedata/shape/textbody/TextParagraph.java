/*
 * A paragraph holding optional paragraph properties, an ordered mixed list of run items and
 * optional end-of-paragraph character properties. Items are appended only through the addNew
 * methods, and each of these returns the new item so the caller can fill it in place. Readers step
 * through getRunItem from 0 up to getRunItemCount()-1 and use getType to tell the items apart.
 */
package com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.commonslidedata.shape.textbody;

import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.text.character.TextCharacterProperties;
import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.text.paragraph.TextParagraphProperties;

import java.util.ArrayList;

public class TextParagraph {
    private TextParagraphProperties pPr = null;
    /**
     * Keeps regular runs, line breaks and fields in one list so that their order of insertion is
     * preserved.
     */
    private ArrayList<RunItem> runItem_list = new ArrayList();
    private TextCharacterProperties endParaRPr = null;

    public TextParagraph() {
    }

    public TextParagraphProperties createpPr() {
        if (this.pPr == null) {
            this.pPr = new TextParagraphProperties();
        }

        return this.pPr;
    }

    public TextParagraphProperties getpPr() {
        return this.pPr;
    }

    public int getRunItemCount() {
        return this.runItem_list.size();
    }

    /**
     * The index must lie in 0 to getRunItemCount()-1, or ArrayList throws
     * IndexOutOfBoundsException. The result is typed as the base class, so check getType before
     * casting.
     */
    public RunItem getRunItem(int index) {
        return this.runItem_list.get(index);
    }

    /**
     * Appends a run and returns it. For example, calling addNewRun, addNewLineBreak and addNewRun
     * gives types r, br and r at indexes 0, 1 and 2.
     */
    public RegularTextRun addNewRun() {
        RegularTextRun r = new RegularTextRun();
        this.runItem_list.add(r);
        return r;
    }

    public TextLineBreak addNewLineBreak() {
        TextLineBreak lb = new TextLineBreak();
        this.runItem_list.add(lb);
        return lb;
    }

    public TextField addNewField() {
        TextField f = new TextField();
        this.runItem_list.add(f);
        return f;
    }

    /**
     * These properties are separate from those of any run and are created once on first request;
     * getEndParaRPr returns null until then.
     */
    public TextCharacterProperties createEndParaRPr() {
        if (this.endParaRPr == null) {
            this.endParaRPr = new TextCharacterProperties();
        }

        return this.endParaRPr;
    }

    public TextCharacterProperties getEndParaRPr() {
        return this.endParaRPr;
    }

    /**
     * True when pPr exists, at least one run item has been added or endParaRPr exists. A newly
     * created paragraph reports false.
     */
    public boolean hasChild() {
        return this.pPr != null || this.getRunItemCount() > 0 || this.endParaRPr != null;
    }
}
