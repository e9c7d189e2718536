/*
 * Carries outer-label layout state between steps: the shapes split into left and right halves,
 * plus their label rectangles and collision flags. Once InitializeOuterMarkResults has filled it,
 * index i of each list in a half refers to the same shape.
 */
package com.welnonor.clipreport.chart.view.series.pie.process.markCollision;

import com.welnonor.clipreport.chart.view.common.type.CRect;
import com.welnonor.clipreport.chart.view.series.pie.process.shape.PieShape;

import java.util.ArrayList;
import java.util.List;

public class AdjustShapeResults {

    public List<PieShape> shapeLeft;
    public List<PieShape> shapeRight;
    public ArrayList<CRect> leftRects;
    public ArrayList<CRect> rightRects;
    public ArrayList<Boolean> leftCollisionState;
    public ArrayList<Boolean> rightCollisionState;

}
