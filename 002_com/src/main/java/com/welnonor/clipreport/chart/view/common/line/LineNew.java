/*
 * Helpers that build a CLine either from two points or from another CLine through the CLine(CLine)
 * constructor.
 */
package com.welnonor.clipreport.chart.view.common.line;

import com.welnonor.clipreport.chart.view.common.type.CLine;
import com.welnonor.clipreport.chart.view.common.type.CPoint;

public class LineNew {

    public static CLine create(CPoint startN, CPoint endN) {
        return new CLine(startN, endN);
    }

    public static CLine create(CLine other) {
        return new CLine(other);
    }
}
