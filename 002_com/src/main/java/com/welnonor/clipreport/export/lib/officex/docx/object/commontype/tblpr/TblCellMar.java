/*
 * Holds optional TblWidth margins for the four sides of a table's cells. Each side is null until
 * its create_ method stores and returns a new TblWidth, and each get_ method returns the stored
 * value or null.
 */
package com.welnonor.clipreport.export.lib.officex.docx.object.commontype.tblpr;

import com.welnonor.clipreport.export.lib.officex.docx.object.commontype.TblWidth;

public class TblCellMar {
    private TblWidth bottom = null;
    private TblWidth left = null;
    private TblWidth right = null;
    private TblWidth top = null;

    /**
     * Repeated calls drop the earlier TblWidth from this holder instead of reusing it.
     */
    public TblWidth create_bottom() {
        this.bottom = new TblWidth();
        return this.bottom;
    }
    public TblWidth get_bottom() {
        return this.bottom;
    }
    public TblWidth create_left() {
        this.left = new TblWidth();
        return this.left;
    }
    public TblWidth get_left() {
        return this.left;
    }
    public TblWidth create_right() {
        this.right = new TblWidth();
        return this.right;
    }
    public TblWidth get_right() {
        return this.right;
    }
    public TblWidth create_top() {
        this.top = new TblWidth();
        return this.top;
    }
    public TblWidth get_top() {
        return this.top;
    }
}
