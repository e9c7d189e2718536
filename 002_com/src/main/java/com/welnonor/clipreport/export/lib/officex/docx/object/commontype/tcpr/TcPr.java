/*
 * Collects a table cell's optional properties, each held as a child object that is null until
 * requested. A create_ method builds, stores and returns a new child for the caller to fill, and
 * the matching get_ method returns what is stored, so null marks a property never created. A
 * repeated create_ call swaps in a fresh child and drops the old one from this cell. Through
 * tcPrChange the properties can nest: a TcPrChange holds its own TcPr, which may hold another
 * TcPrChange.
 */
package com.welnonor.clipreport.export.lib.officex.docx.object.commontype.tcpr;

import com.welnonor.clipreport.export.lib.officex.docx.object.commontype.OnlyBooleanValueElement;
import com.welnonor.clipreport.export.lib.officex.docx.object.commontype.OnlyLongValueElement;
import com.welnonor.clipreport.export.lib.officex.docx.object.commontype.OnlyStringValueElement;
import com.welnonor.clipreport.export.lib.officex.docx.object.commontype.Shd;
import com.welnonor.clipreport.export.lib.officex.docx.object.commontype.TblWidth;
import com.welnonor.clipreport.export.lib.officex.docx.object.commontype.TrackChange;

public class TcPr {
    /**
     * cellDel and cellIns use plain TrackChange. cellMerge needs the subclass CellMergeTrackChange
     * for its two extra merge strings.
     */
    private TrackChange cellDel = null;
    private TrackChange cellIns = null;
    private CellMergeTrackChange cellMerge = null;
    private OnlyStringValueElement cnfStyle = null;
    private OnlyLongValueElement gridSpan = null;
    private OnlyBooleanValueElement hideMark = null;
    /**
     * hMerge and vMerge are string elements, separate from the merge strings kept inside
     * cellMerge.
     */
    private OnlyStringValueElement hMerge = null;
    private OnlyBooleanValueElement noWrap = null;
    private Shd shd = null;
    private TcBorders tcBorders = null;
    private OnlyBooleanValueElement tcFitText = null;
    private TcMar tcMar = null;
    private TcPrChange tcPrChange = null;
    private TblWidth tcW = null;
    private OnlyStringValueElement textDirection = null;
    private OnlyStringValueElement vAlign = null;
    private OnlyStringValueElement vMerge = null;

    public TrackChange create_cellDel() {
        this.cellDel = new TrackChange();
        return this.cellDel;
    }
    public TrackChange get_cellDel() {
        return this.cellDel;
    }
    public TrackChange create_cellIns() {
        this.cellIns = new TrackChange();
        return this.cellIns;
    }
    public TrackChange get_cellIns() {
        return this.cellIns;
    }
    public CellMergeTrackChange create_cellMerge() {
        this.cellMerge = new CellMergeTrackChange();
        return this.cellMerge;
    }
    public CellMergeTrackChange get_cellMerge() {
        return this.cellMerge;
    }
    public OnlyStringValueElement create_cnfStyle() {
        this.cnfStyle = new OnlyStringValueElement("");
        return this.cnfStyle;
    }
    public OnlyStringValueElement get_cnfStyle() {
        return this.cnfStyle;
    }
    /**
     * gridSpan is the only numeric property here. It is created with 0 rather than any other
     * starting span, so the caller sets the real span afterwards.
     */
    public OnlyLongValueElement create_gridSpan() {
        this.gridSpan = new OnlyLongValueElement(0);
        return this.gridSpan;
    }
    public OnlyLongValueElement get_gridSpan() {
        return this.gridSpan;
    }
    /**
     * hideMark, noWrap and tcFitText are each created with true passed to their element. The
     * string elements here instead start empty.
     */
    public OnlyBooleanValueElement create_hideMark() {
        this.hideMark = new OnlyBooleanValueElement(true);
        return this.hideMark;
    }
    public OnlyBooleanValueElement get_hideMark() {
        return this.hideMark;
    }
    public OnlyStringValueElement create_hMerge() {
        this.hMerge = new OnlyStringValueElement("");
        return this.hMerge;
    }
    public OnlyStringValueElement get_hMerge() {
        return this.hMerge;
    }
    public OnlyBooleanValueElement create_noWrap() {
        this.noWrap = new OnlyBooleanValueElement(true);
        return this.noWrap;
    }
    public OnlyBooleanValueElement get_noWrap() {
        return this.noWrap;
    }
    public Shd create_shd() {
        this.shd = new Shd();
        return this.shd;
    }
    public Shd get_shd() {
        return this.shd;
    }
    /**
     * A new TcBorders has every edge null, so each needed edge must be created on it.
     */
    public TcBorders create_tcBorders() {
        this.tcBorders = new TcBorders();
        return this.tcBorders;
    }
    public TcBorders get_tcBorders() {
        return this.tcBorders;
    }
    public OnlyBooleanValueElement create_tcFitText() {
        this.tcFitText = new OnlyBooleanValueElement(true);
        return this.tcFitText;
    }
    public OnlyBooleanValueElement get_tcFitText() {
        return this.tcFitText;
    }
    public TcMar create_tcMar() {
        this.tcMar = new TcMar();
        return this.tcMar;
    }
    public TcMar get_tcMar() {
        return this.tcMar;
    }
    /**
     * The returned TcPrChange starts with no inner TcPr. Calling its create_tcPr fills in the
     * nested properties.
     */
    public TcPrChange create_tcPrChange() {
        this.tcPrChange = new TcPrChange();
        return this.tcPrChange;
    }
    public TcPrChange get_tcPrChange() {
        return this.tcPrChange;
    }
    /**
     * tcW uses the same TblWidth type as the table-level widths but is stored per cell.
     */
    public TblWidth create_tcW() {
        this.tcW = new TblWidth();
        return this.tcW;
    }
    public TblWidth get_tcW() {
        return this.tcW;
    }
    public OnlyStringValueElement create_textDirection() {
        this.textDirection = new OnlyStringValueElement("");
        return this.textDirection;
    }
    public OnlyStringValueElement get_textDirection() {
        return this.textDirection;
    }
    public OnlyStringValueElement create_vAlign() {
        this.vAlign = new OnlyStringValueElement("");
        return this.vAlign;
    }
    public OnlyStringValueElement get_vAlign() {
        return this.vAlign;
    }
    /**
     * The stored element starts with an empty string value, which the caller may replace.
     */
    public OnlyStringValueElement create_vMerge() {
        this.vMerge = new OnlyStringValueElement("");
        return this.vMerge;
    }
    public OnlyStringValueElement get_vMerge() {
        return this.vMerge;
    }
}
