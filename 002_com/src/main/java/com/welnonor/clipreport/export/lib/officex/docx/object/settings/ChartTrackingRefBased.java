package com.welnonor.clipreport.export.lib.officex.docx.object.settings;

/**
 * Has no fields, so an instance carries no state beyond its own existence.
 */
public class ChartTrackingRefBased {

    // 항목이 존재하지만 사용되지 않음.

    public ChartTrackingRefBased() {
    }
}
