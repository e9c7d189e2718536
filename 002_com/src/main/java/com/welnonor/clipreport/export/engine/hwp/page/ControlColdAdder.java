/*
 * Appends a column-definition control to a page paragraph and sets it to a single column of equal
 * width with no gap, with split-line sort, thickness and color all zero; it keeps no state between
 * calls.
 */
package com.welnonor.clipreport.export.engine.hwp.page;

import com.welnonor.clipreport.export.lib.hwp.objectlist.Paragraph;
import com.welnonor.clipreport.export.lib.hwp.objectlist.control.ControlCold;
import com.welnonor.clipreport.export.lib.hwp.records.RecordCtrlHeaderCold;

public class ControlColdAdder {
    public static void add(Paragraph pageParagraph) {
        ControlCold cc = pageParagraph.addControlCold();
        setCtrlHeader(cc.getCtrlHeaderCold());
    }

    private static void setCtrlHeader(RecordCtrlHeaderCold chc) {
        chc.setColumnSort((short) 0);
        chc.setColumnCount((short) 1);
        chc.setColumnDirection((short) 0);
        chc.setSameColumnWidth(true);
        chc.setColumnGap(0);
        chc.setColumnSplitLineSort((short) 0);
        chc.setColumnSplitLineThickness((short) 0);
        chc.setColumnSplitLineColor(0);
    }
}
