/*
 * Extends TrackChange with two string fields holding a cell's vertical-merge value and its earlier
 * vertical-merge value. Both start empty and are stored as given by the setters.
 */
package com.welnonor.clipreport.export.lib.officex.docx.object.commontype.tcpr;

import com.welnonor.clipreport.export.lib.officex.docx.object.commontype.TrackChange;

public class CellMergeTrackChange extends TrackChange{
    private String vMerge = "";
    private String vMergeOrig = "";

    public String getvMerge() {
        return vMerge;
    }
    public void setvMerge(String vMerge) {
        this.vMerge = vMerge;
    }
    public String getvMergeOrig() {
        return vMergeOrig;
    }
    public void setvMergeOrig(String vMergeOrig) {
        this.vMergeOrig = vMergeOrig;
    }
}
