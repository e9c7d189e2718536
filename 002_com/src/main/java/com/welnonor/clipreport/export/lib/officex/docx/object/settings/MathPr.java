/*
 * Holds math settings as optional value wrappers that stay null until their create_ method runs.
 * Each create_ call replaces any earlier wrapper and returns the new one, which the caller then
 * sets a value on. Each get_ method returns null for a setting that was never created. The default
 * a wrapper starts with depends on its type, so a created setting that the caller never sets still
 * carries that default.
 */
package com.welnonor.clipreport.export.lib.officex.docx.object.settings;

import com.welnonor.clipreport.export.lib.officex.docx.object.commontype.OnlyBooleanValueElement;
import com.welnonor.clipreport.export.lib.officex.docx.object.commontype.OnlyLongValueElement;
import com.welnonor.clipreport.export.lib.officex.docx.object.commontype.OnlyStringValueElement;

public class MathPr {
    public MathPr() {
    }

    public OnlyStringValueElement create_mathFont() { // m:val
        mathFont = new OnlyStringValueElement("");
        return mathFont;
    }

    public OnlyStringValueElement get_mathFont() {
        return mathFont;
    }

    /**
     * brkBin, brkBinSub, defJc, intLim and naryLim follow the same pattern as mathFont, each
     * starting as a wrapper around an empty string.
     */
    public OnlyStringValueElement create_brkBin() {
        brkBin = new OnlyStringValueElement("");
        return brkBin;
    }

    public OnlyStringValueElement get_brkBin() {
        return brkBin;
    }

    public OnlyStringValueElement create_brkBinSub() {
        brkBinSub = new OnlyStringValueElement("");
        return brkBinSub;
    }

    public OnlyStringValueElement get_brkBinSub() {
        return brkBinSub;
    }

    /**
     * smallFrac and dispDef are created holding true, unlike the false default that boolean
     * wrappers get elsewhere in Font. Creating either one without setting it therefore records
     * true.
     */
    public OnlyBooleanValueElement create_smallFrac() {
        smallFrac = new OnlyBooleanValueElement(true);
        return smallFrac;
    }

    public OnlyBooleanValueElement get_smallFrac() {
        return smallFrac;
    }

    public OnlyBooleanValueElement create_dispDef() {
        dispDef = new OnlyBooleanValueElement(true);
        return dispDef;
    }

    public OnlyBooleanValueElement get_dispDef() {
        return dispDef;
    }

    /**
     * lMargin, rMargin and wrapIndent are each created holding 0. The value is a long, and no
     * range checks apply when it is changed later.
     */
    public OnlyLongValueElement create_lMargin() {
        lMargin = new OnlyLongValueElement(0);
        return lMargin;
    }

    public OnlyLongValueElement get_lMargin() {
        return lMargin;
    }

    public OnlyLongValueElement create_rMargin() {
        rMargin = new OnlyLongValueElement(0);
        return rMargin;
    }

    public OnlyLongValueElement get_rMargin() {
        return rMargin;
    }

    public OnlyStringValueElement create_defJc() {
        defJc = new OnlyStringValueElement("");
        return defJc;
    }

    public OnlyStringValueElement get_defJc() {
        return defJc;
    }

    public OnlyLongValueElement create_wrapIndent() {
        wrapIndent = new OnlyLongValueElement(0);
        return wrapIndent;
    }

    public OnlyLongValueElement get_wrapIndent() {
        return wrapIndent;
    }

    public OnlyStringValueElement create_intLim() {
        intLim = new OnlyStringValueElement("");
        return intLim;
    }

    public OnlyStringValueElement get_intLim() {
        return intLim;
    }

    public OnlyStringValueElement create_naryLim() {
        naryLim = new OnlyStringValueElement("");
        return naryLim;
    }

    public OnlyStringValueElement get_naryLim() {
        return naryLim;
    }

    private OnlyStringValueElement mathFont = null;
    private OnlyStringValueElement brkBin = null;
    private OnlyStringValueElement brkBinSub = null;
    private OnlyBooleanValueElement smallFrac = null;
    private OnlyBooleanValueElement dispDef = null;
    private OnlyLongValueElement lMargin = null;
    private OnlyLongValueElement rMargin = null;
    private OnlyStringValueElement defJc = null;
    private OnlyLongValueElement wrapIndent = null;
    private OnlyStringValueElement intLim = null;
    private OnlyStringValueElement naryLim = null;
}
