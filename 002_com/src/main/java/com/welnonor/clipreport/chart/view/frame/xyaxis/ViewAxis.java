/*
 * Wraps one chart axis and carries it through three stages that share its results: construct, then
 * process, then paint. AxisConstruct collects the axis's series, role and value range.
 * beginProcess hands that result to AxisProcess, which lays the axis out inside the series area.
 * AxisPaint draws walls, bands, grids, guidelines and the axis from the process result. param must
 * run before beginProcess, and paintBegin before any paint method, because the painter and paint
 * objects are null until then.
 */
package com.welnonor.clipreport.chart.view.frame.xyaxis;

import com.welnonor.clipreport.base.controls.charts.prop.frame.IPropFrameXYAxis;
import com.welnonor.clipreport.base.controls.charts.prop.frame.xyaxis.IPropXYAxis;
import com.welnonor.clipreport.chart.view.common.param.ViewBase;
import com.welnonor.clipreport.chart.view.common.param.ViewParam;
import com.welnonor.clipreport.chart.view.common.type.CDoubleSize;
import com.welnonor.clipreport.chart.view.common.type.CRect;
import com.welnonor.clipreport.chart.view.common.type.Range;
import com.welnonor.clipreport.chart.view.enums.AxisIndex;
import com.welnonor.clipreport.chart.view.frame.seriesgroup.RangeDouble;
import com.welnonor.clipreport.chart.view.frame.xyaxis.construct.AxisConstruct;
import com.welnonor.clipreport.chart.view.frame.xyaxis.paint.AxisPaint;
import com.welnonor.clipreport.chart.view.frame.xyaxis.process.AxisProcess;
import com.welnonor.clipreport.chart.view.frame.xyaxis.process.iterator.AxisIterator;
import com.welnonor.clipreport.chart.view.paint.ViewPaint;
import com.welnonor.clipreport.chart.view.series.ViewSeriesXYAxis;

public class ViewAxis extends ViewBase {

    /**
     * Both are fixed at construction; axisIndex tells construct which side (Left, Top, Right or
     * Bottom) this axis sits on.
     */
    private final IPropXYAxis propAxis;
    private final AxisIndex axisIndex;

    /**
     * Set only by param, so these stay null until the frame passes its parameters down.
     */
    private ViewPaint painter;
    private IPropFrameXYAxis propFrame;

    private AxisConstruct construct;
    private AxisProcess process;
    /**
     * Created in paintBegin rather than in the constructor, so every paint method below depends on
     * paintBegin having run first.
     */
    private AxisPaint paint;

    public ViewAxis(IPropXYAxis propAxis, AxisIndex axisIndex) {
		this.propAxis = propAxis;
        this.axisIndex = axisIndex;

        construct = new AxisConstruct();
        process = new AxisProcess();
    }

    @Override
    public void param(ViewParam param) {
        painter = param.paint();
        propFrame = param.prop().getFrame().getXYAxis();

        // Process receives the painter and properties now; it gets its input data only later, in
        // beginProcess.
        process.param(painter, propFrame, propAxis);
    }

    //region prop
    public IPropXYAxis getPropAxis() {
        return propAxis;
    }

    //region construct
    public void addSeries(ViewSeriesXYAxis viewSeries) {
        construct.addSeries(viewSeries);
    }

    public void stateX() {
        // Passing the index and the inverted flag here gives this axis its X role; stateY gives it
        // the Y role, and the frame calls one or the other depending on how the series uses the
        // axis.
        construct.stateX(axisIndex, propAxis.getInverted());
    }

    public void stateY() {
        construct.stateY(axisIndex, propAxis.getInverted());
    }

    public void adjustValue(RangeDouble range) {
        construct.adjustValue(range);
    }

    public void applyValue() {
        construct.applyValue(propAxis);
    }

    public void mergeSeriesData() {
        construct.mergeSeriesData();
    }

    //region process
    public void beginProcess() {
        // Process starts from whatever construct has built so far, so every construct step
        // (series, state, value adjustment, apply, merge) has to come before this call.
        process.begin(construct.result());
    }

    public int calculateAxisMarginHeight() {
        return process.calculateAxisMarginHeight();
    }

    public void process(CRect frameSeriesSpace, CDoubleSize frameDiagonal3D) {
        process.process(frameSeriesSpace, frameDiagonal3D);
    }

    //region paint
    public void paintBegin() {
        // A new AxisPaint is built on each call, using the state held in the construct result at
        // that moment.
        paint = new AxisPaint(painter, propFrame, propAxis, construct.result().state());
    }

    public void paintWall(CDoubleSize diagonal3D) {
        paint.paintWall(diagonal3D, process.result());
    }

    public void paintBand() {
        paint.paintBand(process.result());
    }

    public void paintGrid() {
        paint.paintGrid(process.result());
    }

    public void paintGuidelineBehind(CDoubleSize diagonal3D) {
        paint.paintGuidelineBehind(diagonal3D, process.result());
    }

    public void paintGuidelineFront(CDoubleSize diagonal3D) {
        paint.paintGuidelineFront(diagonal3D, process.result());
    }

    public void paintAxis() {
        paint.paintAxis(process.result());
    }

    //region etc
    public void release() {

    }

    //region get/set
    public AxisIterator getAxisIterator() {
        return process.result().axisIterator();
    }

    public double getMetricWidth() {
        // Metric width is the size of the metric range held by the process result's iterator.
        return process.result().axisIterator().rangeMetric().size();
    }

    public Range getAxisRange() {
        return construct.result().value();
    }

    public double getRange() {
        return construct.result().value().size();
    }

    public double getRangeMax() {
        return construct.result().value().max();
    }

    public void setRangeMax(double dMax) {
        // These setters write straight into the construct result's value range, so getAxisRange,
        // getRange and the next process pass all see the new bounds.
        construct.result().value().max(dMax);
    }

    public double getRangeMin() {
        return construct.result().value().min();
    }

    public void setRangeMin(double dMin) {
        construct.result().value().min(dMin);
    }

    public int getMarginWidth() {
        return process.result().axisMarginWidth();
    }

    public AxisIndex getAxisIndex() {
        // These flags come from the construct state set by stateX or stateY, not from the field
        // given to the constructor.
        return construct.result().state().axisIndex();
    }

    public boolean isVertical() {
        return construct.result().state().isVertical();
    }

    public boolean isEnable() {
        return construct.result().state().isEnable();
    }

    public int getLineDirect() {
        return construct.result().state().lineDirect();
    }

    //endregion

    public AxisConstruct.Result constructResult() {
        // Both results are returned as the live objects, so callers read and change the same data
        // this axis uses.
        return construct.result();
    }

    public AxisProcess.Result processResult() {
        return process.result();
    }
}
