package com.welnonor.clipreport.export.lib.xls.basetypes;

/**
 * 셀 타입.
 */
public enum CellType{
    /**
     * Blank 셀.
     */
    Blank,
    
    /**
     * RK 셀.
     */
    RK,
    
    /**
     * Number 셀.
     */
    Number,
    
    /**
     * LabelSst 셀.
     */
    LabelSst,
}
