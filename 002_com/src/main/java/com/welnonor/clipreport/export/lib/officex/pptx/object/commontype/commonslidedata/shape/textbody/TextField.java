/*
 * A run item for a field. It holds optional character and paragraph properties, which are created
 * lazily, along with text and the string settings id and _type. It reports itself as fld.
 */
package com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.commonslidedata.shape.textbody;

import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.text.character.TextCharacterProperties;
import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.text.paragraph.TextParagraphProperties;

public class TextField extends RunItem{
    private TextCharacterProperties rPr =  null;
    private TextParagraphProperties pPr = null;
    private String t_text = null;
    private String id = null;
    private String _type = null;

    public TextField() {
    }

    public RunItemType getType() {
        return RunItemType.fld;
    }

    /**
     * Returns the existing properties if present; getrPr stays null until the first call.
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

    /**
     * Holds paragraph-level properties inside this field, separate from any pPr of the paragraph
     * that contains it. Created once and reused after that.
     */
    public TextParagraphProperties createpPr() {
        if (this.pPr == null) {
            this.pPr = new TextParagraphProperties();
        }

        return this.pPr;
    }

    public TextParagraphProperties getpPr() {
        return this.pPr;
    }

    public String getT_text() {
        return this.t_text;
    }

    public void setT_text(String t_text) {
        this.t_text = t_text;
    }

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String get_type() {
        return this._type;
    }

    public void set_type(String _type) {
        this._type = _type;
    }

    /**
     * True when either properties object exists or text is set. id and _type are not checked, so a
     * field with only an id reports false.
     */
    public boolean hasChild() {
        return this.rPr != null || this.pPr != null || this.t_text != null;
    }
}
