/*
 * A run item with no text that can carry optional character properties, created lazily. It reports
 * itself as br.
 */
package com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.commonslidedata.shape.textbody;

import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.text.character.TextCharacterProperties;

public class TextLineBreak extends RunItem{
    private TextCharacterProperties rPr = null;

    public TextLineBreak() {
    }

    public RunItemType getType() {
        return RunItemType.br;
    }

    public TextCharacterProperties createrPr() {
        if (this.rPr == null) {
            this.rPr = new TextCharacterProperties();
        }

        return this.rPr;
    }

    public TextCharacterProperties getrPr() {
        return this.rPr;
    }

    /**
     * True only once createrPr has been called.
     */
    public boolean hasChild() {
        return this.rPr != null;
    }
}
