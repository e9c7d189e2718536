/*
 * Top of a text body. It always has a TextBodyProperties, can lazily gain a TextListStyle, and
 * keeps TextParagraph objects in an ordered list that only grows through addNewParagraph.
 * Paragraphs are read back by index in the order they were added.
 */
package com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.commonslidedata.shape.textbody;

import com.welnonor.clipreport.export.lib.officex.pptx.object.presentation.TextListStyle;

import java.util.ArrayList;

public class TextBody {
    /**
     * Created eagerly, unlike lstStyle, so getBodyPr never returns null.
     */
    private TextBodyProperties bodyPr = new TextBodyProperties();
    private TextListStyle lstStyle = null;
    private ArrayList<TextParagraph> p_list = new ArrayList();

    public TextBody() {
    }

    public TextBodyProperties getBodyPr() {
        return this.bodyPr;
    }

    public TextListStyle createLstStyle() {
        if (this.lstStyle == null) {
            this.lstStyle = new TextListStyle();
        }

        return this.lstStyle;
    }

    public TextListStyle getLstStyle() {
        return this.lstStyle;
    }

    public int getParagraphCount() {
        return this.p_list.size();
    }

    /**
     * The index must lie in 0 to getParagraphCount()-1, or ArrayList throws
     * IndexOutOfBoundsException.
     */
    public TextParagraph getParagraph(int index) {
        return this.p_list.get(index);
    }

    /**
     * The new paragraph is returned so the caller can fill it in place; nothing here removes
     * paragraphs.
     */
    public TextParagraph addNewParagraph() {
        TextParagraph p = new TextParagraph();
        this.p_list.add(p);
        return p;
    }
}
