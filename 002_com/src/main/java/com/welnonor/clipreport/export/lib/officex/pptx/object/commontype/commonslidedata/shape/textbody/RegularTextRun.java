/*
 * A run item that carries a text string and optional character properties, and reports itself as r
 * when a paragraph's mixed run list is walked.
 */
package com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.commonslidedata.shape.textbody;

import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.text.character.TextCharacterProperties;

public class RegularTextRun extends RunItem{
    private TextCharacterProperties rPr =  null;
    private String t_text = null;

    public RegularTextRun() {
    }

    public RunItemType getType() {
        return RunItemType.r;
    }

    /**
     * The properties object is created only on the first call and reused after that, so getrPr
     * stays null until then.
     */
    public TextCharacterProperties createrPr() {
        if (this.rPr == null) {
            this.rPr = new TextCharacterProperties();
        }

        return this.rPr;
    }

    public TextCharacterProperties getrPr() {
        return this.rPr;
    }

    public String getT_text() {
        return this.t_text;
    }

    public void setT_text(String t_text) {
        this.t_text = t_text;
    }

    /**
     * True when properties were created or text was set. Only null is checked, so an empty string
     * still counts as text.
     */
    public boolean hasChild() {
        return this.rPr != null || this.t_text != null;
    }
}
