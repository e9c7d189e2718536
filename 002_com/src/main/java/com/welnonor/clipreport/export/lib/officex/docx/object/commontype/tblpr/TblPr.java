/*
 * Gathers a table's optional properties, each held as its own child object that stays null until
 * requested. A create_ method builds a new child, stores it and returns it so the caller can fill
 * it in place. The matching get_ method returns whatever is stored, so a null result means the
 * property was never created and can be told apart from one set to a default. Calling create_
 * again replaces the stored child and drops any settings made on the old one.
 */
package com.welnonor.clipreport.export.lib.officex.docx.object.commontype.tblpr;

import com.welnonor.clipreport.export.lib.officex.docx.object.commontype.OnlyBooleanValueElement;
import com.welnonor.clipreport.export.lib.officex.docx.object.commontype.OnlyStringValueElement;
import com.welnonor.clipreport.export.lib.officex.docx.object.commontype.Shd;
import com.welnonor.clipreport.export.lib.officex.docx.object.commontype.TblWidth;

public class TblPr {
    private OnlyBooleanValueElement bidiVisual = null;
    private OnlyStringValueElement jc = null;
    private Shd shd = null;
    private TblBorders tblBorders = null;
    private TblCellMar tblCellMar = null;
    private TblWidth tblCellSpacing = null;
    private TblWidth tblInd = null;
    private TblLayoutType tblLayout = null;
    private OnlyStringValueElement tblLook = null;
    private OnlyStringValueElement tblOverlap = null;
    private TblPPr tblpPr = null;
    private OnlyStringValueElement tblStyle = null;
    private OnlyStringValueElement tblStyleColBandSize = null;
    private OnlyStringValueElement tblStyleRowBandSize = null;
    private TblWidth tblW = null;

    /**
     * The new element gets true from its constructor. The string-valued properties below instead
     * start from an empty string.
     */
    public OnlyBooleanValueElement create_bidiVisual() {
        this.bidiVisual = new OnlyBooleanValueElement(true);
        return this.bidiVisual;
    }
    public OnlyBooleanValueElement get_bidiVisual() {
        return this.bidiVisual;
    }
    public OnlyStringValueElement create_jc() {
        this.jc = new OnlyStringValueElement("");
        return this.jc;
    }
    public OnlyStringValueElement get_jc() {
        return this.jc;
    }
    public Shd create_shd() {
        this.shd = new Shd();
        return this.shd;
    }
    public Shd get_shd() {
        return this.shd;
    }
    /**
     * The returned TblBorders has every edge still null. Each edge the caller needs takes its own
     * create_ call on that object.
     */
    public TblBorders create_tblBorders() {
        this.tblBorders = new TblBorders();
        return this.tblBorders;
    }
    public TblBorders get_tblBorders() {
        return this.tblBorders;
    }
    /**
     * The returned TblCellMar has no sides yet, so each margin side needs its own create_ call.
     */
    public TblCellMar create_tblCellMar() {
        this.tblCellMar = new TblCellMar();
        return this.tblCellMar;
    }
    public TblCellMar get_tblCellMar() {
        return this.tblCellMar;
    }
    /**
     * Cell spacing, indent and tblW all use TblWidth but live in separate fields, so filling one
     * never changes the others.
     */
    public TblWidth create_tblCellSpacing() {
        this.tblCellSpacing = new TblWidth();
        return this.tblCellSpacing;
    }
    public TblWidth get_tblCellSpacing() {
        return this.tblCellSpacing;
    }
    public TblWidth create_tblInd() {
        this.tblInd = new TblWidth();
        return this.tblInd;
    }
    public TblWidth get_tblInd() {
        return this.tblInd;
    }
    public TblLayoutType create_tblLayout() {
        this.tblLayout = new TblLayoutType();
        return this.tblLayout;
    }
    public TblLayoutType get_tblLayout() {
        return this.tblLayout;
    }
    public OnlyStringValueElement create_tblLook() {
        this.tblLook = new OnlyStringValueElement("");
        return this.tblLook;
    }
    public OnlyStringValueElement get_tblLook() {
        return this.tblLook;
    }
    public OnlyStringValueElement create_tblOverlap() {
        this.tblOverlap = new OnlyStringValueElement("");
        return this.tblOverlap;
    }
    public OnlyStringValueElement get_tblOverlap() {
        return this.tblOverlap;
    }
    /**
     * Unlike the nested border and margin holders, the returned TblPPr already carries values:
     * page anchors, zero offsets and empty spec strings.
     */
    public TblPPr create_tblpPr() {
        this.tblpPr = new TblPPr();
        return this.tblpPr;
    }
    public TblPPr get_tblpPr() {
        return this.tblpPr;
    }
    public OnlyStringValueElement create_tblStyle() {
        this.tblStyle = new OnlyStringValueElement("");
        return this.tblStyle;
    }
    public OnlyStringValueElement get_tblStyle() {
        return this.tblStyle;
    }
    /**
     * Both band-size properties are held as string elements starting empty, not as numbers.
     */
    public OnlyStringValueElement create_tblStyleColBandSize() {
        this.tblStyleColBandSize = new OnlyStringValueElement("");
        return this.tblStyleColBandSize;
    }
    public OnlyStringValueElement get_tblStyleColBandSize() {
        return this.tblStyleColBandSize;
    }
    public OnlyStringValueElement create_tblStyleRowBandSize() {
        this.tblStyleRowBandSize = new OnlyStringValueElement("");
        return this.tblStyleRowBandSize;
    }
    public OnlyStringValueElement get_tblStyleRowBandSize() {
        return this.tblStyleRowBandSize;
    }
    public TblWidth create_tblW() {
        this.tblW = new TblWidth();
        return this.tblW;
    }
    public TblWidth get_tblW() {
        return this.tblW;
    }
}
