/*
 * Describes one font entry in the font table, owned by a Fonts list that creates it through
 * addNew_font. Each optional part starts null. Its create_ method replaces the part with a new
 * default wrapper and returns it, so the caller sets the value on the returned object. Calling a
 * create_ method a second time throws away the earlier wrapper and whatever values were set on it.
 * Each get_ method returns null for any part that was never created.
 */
package com.welnonor.clipreport.export.lib.officex.docx.object.fonttable;

import com.welnonor.clipreport.export.lib.officex.docx.object.commontype.OnlyBooleanValueElement;
import com.welnonor.clipreport.export.lib.officex.docx.object.commontype.OnlyStringValueElement;

/**
 * 문서에서 사용되는 폰트를 저장한다.
 */
public class Font {
    public Font() {
    }

    /**
     * String-valued parts such as altName, charset, family, panose1 and pitch start as wrappers
     * around an empty string.
     */
    public OnlyStringValueElement create_altName() {
        altName = new OnlyStringValueElement("");
        return altName;
    }

    public OnlyStringValueElement get_altName() {
        return altName;
    }

    public OnlyStringValueElement create_charset() {
        charset = new OnlyStringValueElement("");
        return charset;
    }

    public OnlyStringValueElement get_charset() {
        return charset;
    }

    /**
     * The four embed slots are independent: each holds its own FontRel, and creating one leaves
     * the others untouched.
     */
    public FontRel create_embedBold() {
        embedBold = new FontRel();
        return embedBold;
    }

    public FontRel get_embedBold() {
        return embedBold;
    }

    public FontRel create_embedBoldItalic() {
        embedBoldItalic = new FontRel();
        return embedBoldItalic;
    }

    public FontRel get_embedBoldItalic() {
        return embedBoldItalic;
    }

    public FontRel create_embedItalic() {
        embedItalic = new FontRel();
        return embedItalic;
    }

    public FontRel get_embedItalic() {
        return embedItalic;
    }

    public FontRel create_embedRegular() {
        embedRegular = new FontRel();
        return embedRegular;
    }

    public FontRel get_embedRegular() {
        return embedRegular;
    }

    public OnlyStringValueElement create_family() {
        family = new OnlyStringValueElement("");
        return family;
    }

    public OnlyStringValueElement get_family() {
        return family;
    }

    /**
     * notTrueType is created holding false, so a caller must set it explicitly to mark a font as
     * not TrueType.
     */
    public OnlyBooleanValueElement create_notTrueType() {
        notTrueType = new OnlyBooleanValueElement(false);
        return notTrueType;
    }

    public OnlyBooleanValueElement get_notTrueType() {
        return notTrueType;
    }

    public OnlyStringValueElement create_panose1() {
        panose1 = new OnlyStringValueElement("");
        return panose1;
    }

    public OnlyStringValueElement get_panose1() {
        return panose1;
    }

    public OnlyStringValueElement create_pitch() {
        pitch = new OnlyStringValueElement("");
        return pitch;
    }

    public OnlyStringValueElement get_pitch() {
        return pitch;
    }

    /**
     * The returned Sig starts with all six strings empty. Fonts.defaultSetting shows the expected
     * usage, which is to fill every one of them.
     */
    public Sig create_sig() {
        sig = new Sig();
        return sig;
    }

    public Sig get_sig() {
        return sig;
    }

    /**
     * name is the only plain field. It defaults to an empty string rather than null and is not
     * wrapped like the other parts.
     */
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    private OnlyStringValueElement altName = null;
    private OnlyStringValueElement charset = null;
    private FontRel embedBold = null;
    private FontRel embedBoldItalic = null;
    private FontRel embedItalic = null;
    private FontRel embedRegular = null;
    private OnlyStringValueElement family = null;
    private OnlyBooleanValueElement notTrueType = null;
    private OnlyStringValueElement panose1 = null;
    private OnlyStringValueElement pitch = null;
    private Sig sig = null;
    private String name = "";
}
