/*
 * Lays out one pie series inside a frame rect and returns what Paint needs. execute runs fixed
 * steps: it deflates the frame by the label margins and computes slices from the rows and the Y
 * total. It then fits the pie ellipse and takes off the 3D depth. Next it turns slices into shapes
 * and runs three mark-overlap passes over them. Depth is removed from the ellipse before shapes
 * are built, so shape positions use the reduced height.
 */
package com.welnonor.clipreport.chart.view.series.pie;

import com.welnonor.clipreport.base.controls.charts.prop.enums.CoordinateUnit;
import com.welnonor.clipreport.base.controls.charts.prop.frame.IPropFramePie;
import com.welnonor.clipreport.base.controls.charts.prop.series.IPropSeries;
import com.welnonor.clipreport.chart.prop.series.data.PropSeriesDataRow;
import com.welnonor.clipreport.chart.view.common.math.Numeric;
import com.welnonor.clipreport.chart.view.common.type.CRect;
import com.welnonor.clipreport.chart.view.common.type.Ellipse;
import com.welnonor.clipreport.chart.view.paint.ViewPaint;

import java.util.ArrayList;
import java.util.List;

public class Process {
    private final IPropSeries propSeries;
    private final IPropFramePie propFrame;
    /**
     * Passed to ProcessPieShape when building shapes.
     */
    private final int seriesColor;
    private final ViewPaint painter;
    private boolean preventMarkOverlap;
    private boolean propMarginUnit01mm;

    public Process(IPropSeries propSeries, IPropFramePie propFrame, ViewPaint painter, int seriesColor) {

        this.propSeries = propSeries;
        this.propFrame = propFrame;
        this.painter = painter;
        this.seriesColor = seriesColor;
    }

    /**
     * A totalY of zero, like an empty rowList, gives no slices.
     */
    public Result execute(CRect frameRect, ArrayList<PropSeriesDataRow> rowList, double totalY) {
        CRect frameSpace = this.createFrameSpace(frameRect);
        // The same SeriesAngle is used for the slices and returned in the result, so Paint's empty
        // placeholder slice spans the same angle.
        SeriesAngle pieAngle  = new SeriesAngle(this.propSeries);

        List<PieSlice> pieSliceList = processPieSlice(pieAngle, rowList, totalY);
        Ellipse pieSpace = createSeriesSpace(frameSpace, pieSliceList);

        int seriesDepth = calculateSeriesDepth(pieSpace);
        this.applyDepth(pieSpace, seriesDepth);
        List<PieShape> pieShapeList = processPieShape(pieSpace, pieSliceList);

        // The three passes run in this order over the same shape list, and each gets its own new
        // CRect built from frameSpace.
        this.preventMarkOverlap(pieShapeList, pieSpace, new CRect(frameSpace));
        this.skipMarkOverlap(pieShapeList, new CRect(frameSpace));
        this.skipInnerMarkOverlap(pieShapeList, new CRect(frameSpace));

        Result result = new Result();

        result.seriesAngle = pieAngle;
        result.seriesSpace = pieSpace;
        result.seriesDepth = seriesDepth;
        result.shapeList = pieShapeList;

        return result;
    }

    /**
     * In Coordinate01mm units, the label spaces are absolute amounts; otherwise they are
     * percentages of the frame width for left and right and of its height for top and bottom.
     */
    private CRect createFrameSpace(CRect frameRect) {
        if(this.isPropMarginUnit01mm()) {
            return this.createFrameSpace01mm(frameRect);
        } else {
            return this.createFrameSpacePercentage(frameRect);
        }
    }

    private CRect createFrameSpace01mm(CRect frameRect) {
        return frameRect.copy().deflate(propFrame.getLeftLabelSpace(), propFrame.getTopLabelSpace(),
                propFrame.getRightLabelSpace(), propFrame.getBottomLabelSpace());
    }

    private CRect createFrameSpacePercentage(CRect frameRect) {
        // Each margin is converted separately and truncated to int before deflating.
        return frameRect.copy().deflate((int) Numeric.percentage(frameRect.width(),  propFrame.getLeftLabelSpace()),
                (int) Numeric.percentage(frameRect.height(), propFrame.getTopLabelSpace()),
                (int) Numeric.percentage(frameRect.width(), propFrame.getRightLabelSpace()),
                (int) Numeric.percentage(frameRect.height(), propFrame.getBottomLabelSpace()));
    }

    /**
     * Only Coordinate01mm selects absolute margins; every other unit is treated as a percentage.
     */
    public boolean isPropMarginUnit01mm() {
        if(propFrame.getCoordinateUnit() == CoordinateUnit.Coordinate01mm)
            return true;

        return false;
    }

    private List<PieSlice> processPieSlice(SeriesAngle pieAngle, ArrayList<PropSeriesDataRow> rowList, double totalY) {
        // Exact comparison with zero. Either case returns a new empty list instead of calling
        // ProcessPieSlice.
        if(rowList.isEmpty() || totalY ==0) {
            return this.emptyPieSlice();
        } else {
            return this.existPieSlice(pieAngle, rowList, totalY);
        }
    }

    private List<PieSlice> emptyPieSlice() {
        return new ArrayList<PieSlice>();
    }

    private List<PieSlice> existPieSlice(SeriesAngle pieAngle, ArrayList<PropSeriesDataRow> rowList, double totalY) {
        ProcessPieSlice process = new ProcessPieSlice(this.propSeries, this.painter);
        process.execute(pieAngle, rowList, totalY);
        return process.result();
    }

    private Ellipse createSeriesSpace(CRect frameSpace, List<PieSlice> pieSliceList) {
        ProcessSeriesRect process = new ProcessSeriesRect(propSeries);
        return process.execute(frameSpace, pieSliceList);
    }

    /**
     * Depth is a percentage of the pie rect height when 3D is on: a height of 300 with Dimension3D
     * 10 gives 30. With 3D off, depth is 0.
     */
    private int calculateSeriesDepth(Ellipse pieSpace) {
        if(propFrame.getEnable3D()) {
            return (int) (pieSpace.rect().height() * (propFrame.getDimension3D() / 100d));
        }
        return 0;
    }

    /**
     * Lowers the ellipse rect's bottom edge by the depth; Paint.createSliceRect adds the same
     * depth back to each slice rect.
     */
    private void applyDepth(Ellipse pieSpace, int seriesDepth) {
        pieSpace.rect().bottom -= seriesDepth;
    }

    private List<PieShape> processPieShape(Ellipse pieSpace, List<PieSlice> pieSliceList) {
        ProcessPieShape process = new ProcessPieShape(this.propSeries, this.seriesColor);
        process.execute(pieSpace, pieSliceList);
        return process.result();
    }

    private void preventMarkOverlap(List<PieShape> shapeList, Ellipse pieSpace, CRect frameSpace) {
        ProcessPreventMarkOverlap process = new ProcessPreventMarkOverlap(this.propSeries);
        process.execute(shapeList, pieSpace, frameSpace);
    }

    private void skipMarkOverlap(List<PieShape> shapeList, CRect frameSpace) {
        ProcessSkipMarkOverlap process = new ProcessSkipMarkOverlap(frameSpace);
        process.execute(shapeList);
    }

    private void skipInnerMarkOverlap(List<PieShape> shapeList, CRect frameSpace) {
        ProcessSkipInnerMarkOverlap process = new ProcessSkipInnerMarkOverlap(frameSpace);
        process.execute(shapeList);
    }

    /**
     * Fields are package-private and set only by execute; code outside the package reads them
     * through the accessors.
     */
    public class Result {
        SeriesAngle seriesAngle;
        Ellipse seriesSpace;
        int seriesDepth;
        List<PieShape> shapeList;

        public SeriesAngle seriesAngle() {
            return seriesAngle;
        }

        public Ellipse seriesSpace() {
            return seriesSpace;
        }

        public int seriesDepth() {
            return seriesDepth;
        }

        public List<PieShape> shapeList() {
            return shapeList;
        }
    }
}
