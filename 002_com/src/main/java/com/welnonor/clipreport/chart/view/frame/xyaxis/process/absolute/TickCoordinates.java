/*
 * Holds one tick's absolute drawing geometry as ProcessTick fills it, together with the label
 * text, the angled label rectangle and the minor tick lines.
 */
package com.welnonor.clipreport.chart.view.frame.xyaxis.process.absolute;

import com.welnonor.clipreport.chart.view.common.type.CLine;
import com.welnonor.clipreport.chart.view.common.type.CPoint;
import com.welnonor.clipreport.chart.view.common.type.CRect;

import java.util.ArrayList;

public class TickCoordinates {
    public CPoint axisPoint;
    public CLine gridLine;
    public CLine tickLine;
    public CLine bandLine;
    public CRect bandRect;
    public CPoint labelPoint;
    public CRect labelRect;
    public String labelText;
    public CRect labelRect2;
    public ArrayList<MinorTickLines> minorTickLinesList;

    /**
     * Every field starts as an empty object, an empty string or an empty list. Entries that fill
     * only some fields, such as the closing band entry, therefore have no null fields.
     */
    public TickCoordinates() {
        axisPoint = new CPoint();
        gridLine = new CLine();
        tickLine = new CLine();
        bandLine = new CLine();
        bandRect = new CRect();
        labelPoint = new CPoint();
        labelRect = new CRect();
        labelText = "";
        labelRect2 = new CRect();
        minorTickLinesList = new ArrayList<>();
    }
}
