/*
 * Extends TrackChange with one nested TcPr. It stays null until create_tcPr stores a new one, and
 * get_tcPr returns it or null.
 */
package com.welnonor.clipreport.export.lib.officex.docx.object.commontype.tcpr;

import com.welnonor.clipreport.export.lib.officex.docx.object.commontype.TrackChange;

public class TcPrChange extends TrackChange {
    private TcPr tcPr = null;

    public TcPr create_tcPr() {
        this.tcPr = new TcPr();
        return this.tcPr;
    }
    public TcPr get_tcPr() {
        return this.tcPr;
    }
}
