/*
 * Turns the angle data of each pie slice into drawable geometry. execute first works out one
 * offset rectangle from the series' distance between pie pieces. For each slice it then moves a
 * copy of the pie rectangle along the slice's middle angle, and from that moved rectangle derives
 * the outer arrow, the outer label box and the inner label box. Angles, texts, colour and
 * condition styles are copied into a new PieShape, giving one shape per slice in slice order.
 */
package com.welnonor.clipreport.chart.view.series.pie.process.shape;

import com.welnonor.clipreport.base.controls.charts.prop.series.IPropSeries;
import com.welnonor.clipreport.chart.prop.element.PropTextAlignment;
import com.welnonor.clipreport.chart.view.common.circular.MarkAround;
import com.welnonor.clipreport.chart.view.common.rect.RectAngle;
import com.welnonor.clipreport.chart.view.common.type.CDoubleSize;
import com.welnonor.clipreport.chart.view.common.type.CPoint;
import com.welnonor.clipreport.chart.view.common.type.CRect;
import com.welnonor.clipreport.chart.view.series.pie.process.common.PieDistanceRect;
import com.welnonor.clipreport.chart.view.series.pie.process.slice.PieSlice;

import java.util.List;
import java.util.Vector;

public class PieShapeProcessor {
    /**
     * Built once from the series mark alignment, and every shape gets this same instance, so a
     * change to one shape's alignment shows in all of them.
     */
    private PropTextAlignment outerMarkTextAlignment;

    private final int seriesColor;
    private final IPropSeries propSeries;

    public PieShapeProcessor(IPropSeries propSeries, int seriesColor) {
        this.propSeries = propSeries;
        this.seriesColor = seriesColor;

        outerMarkTextAlignment = defaultOuterMarkTextAlignment(propSeries);
    }

    private PropTextAlignment defaultOuterMarkTextAlignment(IPropSeries propSeries) {
        return new PropTextAlignment(propSeries.getMark().getAlignment());
    }

    public List<PieShape> execute(CRect pieRect, List<PieSlice> slices) {
        CRect distanceRect = distanceRect(pieRect);

        // Each shape is appended before it is filled, so its list position equals the loop index
        // x, which saveOthers stores as index.
        List<PieShape> pieShapes = new Vector<>();
        for (int x = 0; x < slices.size(); x++) {
            PieShape pieShape = addNewShape(pieShapes);
            PieSlice pieSlice = slices.get(x);

            CRect sliceRect = sliceRect(pieSlice, distanceRect, pieRect);
            saveShape(pieShape, pieSlice, sliceRect, pieRect, x);
        }
        return pieShapes;
    }

    private PieShape addNewShape(List<PieShape> pieShapes) {
        PieShape pieShape = new PieShape();
        pieShapes.add(pieShape);
        return pieShape;
    }

    private CRect distanceRect(CRect seriesSpace) {
        return new PieDistanceRect().calculate(seriesSpace, propSeries.getDistanceBetweenPie());
    }

    private CRect sliceRect(PieSlice pieSlice, CRect distanceRect, CRect pieRect) {
        CDoubleSize cosSin = sliceOffset(pieSlice, distanceRect);
        return createSliceRect(pieRect, cosSin);
    }

    private CDoubleSize sliceOffset(PieSlice pieSlice, CRect distanceRect) {
        return RectAngle.cosSin(distanceRect, pieSlice.middleAngle);
    }

    /**
     * The height is negated before the move, so a positive sine lowers y. Both parts are truncated
     * toward zero, so (10.7, 4.2) moves the rectangle by (10, -4).
     */
    private CRect createSliceRect(CRect pieRect, CDoubleSize cosSin) {
        return pieRect.copy().move((int) cosSin.width, (int) -cosSin.height);
    }

    private void saveShape(PieShape pieShape, PieSlice pieSlice, CRect sliceRect, CRect pieRect, int sliceIndex) {
        // Both marks follow the shifted sliceRect, so they move with a slice that is pulled out.
        saveOuterMark(pieShape, pieSlice, sliceRect);
        saveInnerMark(pieShape, pieSlice, sliceRect);
        saveAngle(pieShape, pieSlice);
        saveOthers(pieShape, sliceRect, sliceIndex);

        saveConditionStyle(pieShape, pieSlice);
    }

    private void saveOuterMark(PieShape pieShape, PieSlice pieSlice, CRect sliceRect) {
        // Despite the helper's name, this point becomes the arrow end and the anchor of the label
        // box; it lies outerMarkDistance beyond the slice edge along the middle angle.
        CPoint outerMarkArrowEnd = outerMarkArrowMid(sliceRect, pieSlice);

        pieShape.outerMarkArrowStart = outerMarkArrowStart(sliceRect, pieSlice);
        pieShape.outerMarkArrowEnd = outerMarkArrowEnd;
        pieShape.outerMarkRect = outerMarkRect(pieSlice, outerMarkArrowEnd);

        pieShape.outerMarkText = pieSlice.outerMarkText;
        pieShape.outerMarkTextSize = pieSlice.outerMarkTextSize;

        // Each call hands out the shared alignment built in the constructor, not a per-slice copy.
        pieShape.outerMarkTextAlignment = outerMarkTextAlignment;
    }

    private CPoint outerMarkArrowMid(CRect sliceRect, PieSlice pieSlice) {
        return RectAngle.pointMargin(sliceRect, pieSlice.middleAngle, pieSlice.outerMarkDistance);
    }

    private CPoint outerMarkArrowStart(CRect sliceRect, PieSlice pieSlice) {
        return RectAngle.point(sliceRect, pieSlice.middleAngle);
    }

    private CRect outerMarkRect(PieSlice pieSlice, CPoint outerMarkArrowEnd) {
        return MarkAround.calculate(pieSlice.middleAngle, outerMarkArrowEnd, pieSlice.outerMarkSize);
    }

    /**
     * The pieRect parameter receives the moved slice rectangle, not the original pie rectangle.
     */
    private void saveInnerMark(PieShape pieShape, PieSlice pieSlice, CRect pieRect) {
        pieShape.innerMarkRect = innerMarkRect(pieRect, pieSlice);
        pieShape.innerMarkText = pieSlice.innerMarkText;
    }

    private CRect innerMarkRect(CRect pieRect, PieSlice pieSlice) {
        // innerMarkDistance is passed as InnerMarkRect's arrowLength, so a larger value shrinks
        // the inward step from the edge. A new InnerMarkRect is made for every slice.
        return new InnerMarkRect(propSeries).create (pieRect, pieSlice.middleAngle
                , pieSlice.innerMarkDistance, pieSlice.innerMarkSize);
    }

    private void saveAngle(PieShape pieShape, PieSlice pieSlice) {
        pieShape.startAngle = pieSlice.startAngle;
        pieShape.sweepAngle = pieSlice.sweepAngle;
        pieShape.middleAngle = pieSlice.middleAngle;
    }

    private void saveOthers(PieShape pieShape, CRect sliceRect, int sliceIndex) {
        pieShape.sliceRect = sliceRect;
        // index counts slices, not data rows. PieSliceProcessor makes no slice for a row with a
        // null Y, so after such a row the two numbers differ.
        pieShape.index = sliceIndex;
        // Every shape from one processor gets the same series colour given to the constructor.
        pieShape.seriesColor = seriesColor;
    }

    private void saveConditionStyle(PieShape pieShape, PieSlice pieSlice) {
        // References are copied as they are, so a shape shares its StyleStore objects with its
        // slice.
        pieShape.conditionStyle = pieSlice.conditionStyle;
        pieShape.outerMarkConditionStyle = pieSlice.outerMarkConditionStyle;
        pieShape.innerMarkConditionStyle = pieSlice.innerMarkConditionStyle;
    }


}
