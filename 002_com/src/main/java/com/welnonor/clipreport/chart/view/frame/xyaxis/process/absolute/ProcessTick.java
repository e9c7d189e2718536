/*
 * Turns an axis iterator's walk into a list of absolute drawing coordinates, one entry per tick:
 * grid line, tick mark, band, label point and rectangle, label text and minor ticks. execute
 * stores the shared RelativeTickLines set and then picks a mode. The stepping mode moves through
 * the value range by the increment; the index mode visits each merged series key. At each position
 * the relative anchors are moved through AxisMetric and LabelMetric and then read back as absolute
 * coordinates, so the relativeNext steps must run before those reads. Only the stepping mode
 * appends a closing entry that ends the last band at the grid base line's end.
 */
package com.welnonor.clipreport.chart.view.frame.xyaxis.process.absolute;

import com.welnonor.clipreport.base.controls.charts.prop.enums.AxisValueType;
import com.welnonor.clipreport.base.controls.charts.prop.frame.IPropFrameXYAxis;
import com.welnonor.clipreport.base.controls.charts.prop.frame.xyaxis.IPropXYAxis;
import com.welnonor.clipreport.chart.view.common.relative.RelativeLine;
import com.welnonor.clipreport.chart.view.common.relative.RelativeSize;
import com.welnonor.clipreport.chart.view.common.type.CLine;
import com.welnonor.clipreport.chart.view.common.type.CPoint;
import com.welnonor.clipreport.chart.view.common.type.CRect;
import com.welnonor.clipreport.chart.view.common.type.CSize;
import com.welnonor.clipreport.chart.view.frame.xyaxis.construct.AxisConstruct;
import com.welnonor.clipreport.chart.view.frame.xyaxis.process.iterator.AxisIterator;
import com.welnonor.clipreport.chart.view.frame.xyaxis.process.margin.AxisMarginHeight;
import com.welnonor.clipreport.chart.view.frame.xyaxis.process.relative.RelativeTickLines;
import com.welnonor.clipreport.chart.view.frame.xyaxis.process.text.ProcessAngledLabelRect;

import java.util.ArrayList;

public class ProcessTick {

    private IPropFrameXYAxis propFrame;
    private IPropXYAxis propAxis;
    private AxisConstruct.Result constructResult;
    private RelativeSize relativeLabelSize;
    private CSize mostLabelSize;
    private AxisMarginHeight.Result axisMarginHeight;
    private RelativeLine relativeLabelBaseLine;
    private RelativeLine relativeGridBaseLine;

    /**
     * Shared relative geometry set by execute. Each tick overwrites its anchors, so its state only
     * describes the current tick between relativeNext and the absolute reads that follow.
     */
    private RelativeTickLines.Result relativeTickLines;

    public ProcessTick(IPropFrameXYAxis propFrame, IPropXYAxis propAxis, AxisConstruct.Result constructResult,
                       RelativeSize relativeLabelSize, CSize mostLabelSize,
                       AxisMarginHeight.Result axisMarginHeight,
                       RelativeLine relativeLabelBaseLine, RelativeLine relativeGridBaseLine) {

        this.propFrame = propFrame;
        this.propAxis = propAxis;

        this.constructResult = constructResult;
        this.relativeLabelSize = relativeLabelSize;
        this.mostLabelSize = mostLabelSize;

        this.relativeLabelBaseLine = relativeLabelBaseLine;
        this.relativeGridBaseLine = relativeGridBaseLine;

        this.axisMarginHeight = axisMarginHeight;
    }


    /**
     * Must run before position or lastPosition is called directly, because both read
     * relativeTickLines, which is null until it is set here.
     */
    public ArrayList<TickCoordinates> execute(AxisIterator axisIterator, RelativeTickLines.Result relativeTickLines) {
        this.relativeTickLines = relativeTickLines;

        if (isItemData()) {
            return dataIteration(axisIterator);
        } else {
            return indexIteration(axisIterator);
        }
    }

    private boolean isItemData() {
        if (propAxis.getItemTrace() == AxisValueType.ItemData) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Stepping mode records the first position before any range check, so the result always holds
     * at least one tick plus the closing entry. loopCount numbers the ticks from 0 for label
     * alternation. Example: value range 0..12 with increment 5 records 0, 5 and 10; at 15 the loop
     * stops and lastPosition adds the closing band.
     */
    private ArrayList<TickCoordinates> dataIteration(AxisIterator axisIterator) {
        ArrayList<TickCoordinates> result = new ArrayList<>();
        int loopCount;

        loopCount = 0;
        do {
            result.add(position(axisIterator, loopCount++));
            axisIterator.next();
        } while (axisIterator.isOutOfRange() == false);

        result.add(lastPosition(axisIterator));

        return result;
    }

    /**
     * Index mode moves the iterator straight to each key of the merged series map, in the map's
     * iteration order. Keys outside the value range are skipped without using up a loopCount, so
     * alternation counts only the ticks that are added. No closing entry is added in this mode.
     */
    private ArrayList<TickCoordinates> indexIteration(AxisIterator axisIterator) {
        ArrayList<TickCoordinates> result = new ArrayList<>();
        int loopCount;

        loopCount = 0;
        for (Double key : constructResult.mergedSeriesData().keySet()) {
            axisIterator.positionValue(key.doubleValue());

            if (axisIterator.isOutOfRange())
                continue;
            else
                result.add(position(axisIterator, loopCount++));
        }

        return result;
    }

    /**
     * Order matters: the metrics come from the iterator's current position, then the relative
     * anchors are moved, and only after that are the absolute coordinates read.
     */
    public TickCoordinates position(AxisIterator axisIterator, int loopCount) {
        AxisMetric axisMetric = createAxisMetric(axisIterator);
        LabelMetric labelMetric = createLabelMetric(axisMetric);

        relativeNext(axisMetric, labelMetric, loopCount);

        return tickCoordinates(axisIterator, axisMetric);
    }

    private AxisMetric createAxisMetric(AxisIterator axisIterator) {
        return new AxisMetric(axisIterator, constructResult.state(), relativeLabelBaseLine, relativeGridBaseLine);
    }

    private LabelMetric createLabelMetric(AxisMetric axisMetric) {
        return new LabelMetric(axisMetric, relativeLabelBaseLine, relativeLabelSize, axisMarginHeight.axisToLabelTop(), relativeTickLines.labelRect().vertDirect());
    }

    private void relativeNext(AxisMetric axisMetric, LabelMetric labelMetric, int loopCount) {
        relativeNextGrid(axisMetric);
        relativeNextTick(axisMetric);
        relativeNextBandRect(axisMetric);
        relativeNextLabelPoint(axisMetric, labelMetric);
        relativeNextLabelRect(labelMetric, loopCount);
    }

    private void relativeNextGrid(AxisMetric axisMetric) {
        relativeTickLines.gridLine().front(axisMetric.grid());
    }

    private void relativeNextTick(AxisMetric axisMetric) {
        relativeTickLines.axisPoint().front(axisMetric.tick());
        relativeTickLines.tickLine().front(axisMetric.tick());
        relativeTickLines.innerTickLine().front(axisMetric.tick());
    }

    /**
     * Each band runs from the previous grid position to the current one.
     */
    private void relativeNextBandRect(AxisMetric axisMetric) {
        relativeTickLines.bandRect().front(axisMetric.grid());
        relativeTickLines.bandRect().rear(axisMetric.prevGrid());
    }

    private void relativeNextLabelPoint(AxisMetric axisMetric, LabelMetric labelMetric) {
        relativeTickLines.labelPoint().front(axisMetric.tick());
        relativeTickLines.labelPoint().side(labelMetric.top());
    }

    /**
     * With alternate labels, loopCount lets LabelMetric vary the label top from one tick to the
     * next; otherwise every label uses the same top.
     */
    private void relativeNextLabelRect(LabelMetric labelMetric, int loopCount) {
        relativeTickLines.labelRect().front(labelMetric.front());
        relativeTickLines.labelRect().relativeWidth(labelMetric.width());

        if (propAxis.getLabel().getAlternate()) {
            relativeTickLines.labelRect().top(labelMetric.alternateTop(loopCount));
        } else {
            relativeTickLines.labelRect().top(labelMetric.top());
        }

        relativeTickLines.labelRect().relativeHeight(labelMetric.height());
    }

    private TickCoordinates tickCoordinates(AxisIterator axisIterator, AxisMetric axisMetric) {
        TickCoordinates tickCoordinates = createTickCoordinates();

        tickCoordinates.labelText = labelText(axisIterator);
        tickCoordinates.labelRect2 = labelRect(tickCoordinates.labelPoint, tickCoordinates.labelRect);
        tickCoordinates.minorTickLinesList = minorTick(axisIterator, axisMetric);

        return tickCoordinates;
    }

    private TickCoordinates createTickCoordinates() {
        TickCoordinates tickCoordinates = new TickCoordinates();

        tickCoordinates.axisPoint = relativeTickLines.axisPoint().absolute();
        tickCoordinates.gridLine = relativeTickLines.gridLine().absolute();
        // The tick mark joins the start points of the outer and inner tick lines, and the band
        // line runs from the axis point to the grid line's start.
        tickCoordinates.tickLine = new CLine(relativeTickLines.tickLine().absolute().start, relativeTickLines.innerTickLine().absolute().start);
        tickCoordinates.bandLine = new CLine(relativeTickLines.axisPoint().absolute(), relativeTickLines.gridLine().absolute().start);
        tickCoordinates.bandRect = relativeTickLines.bandRect().absolute();
        tickCoordinates.labelPoint = relativeTickLines.labelPoint().absolute();
        tickCoordinates.labelRect = relativeTickLines.labelRect().absolute();

        return tickCoordinates;
    }

    /**
     * labelRect2 is the label rectangle recomputed by ProcessAngledLabelRect from the label point,
     * the largest label size and the plain label rectangle.
     */
    private CRect labelRect(CPoint labelPoint, CRect labelRect) {
        return new ProcessAngledLabelRect(propAxis.getLabel(), constructResult.state()).execute(labelPoint, mostLabelSize, labelRect);
    }

    /**
     * Closing entry for stepping mode, called after the iterator has left the range. It fills only
     * the band rectangle, band line and minor ticks; every other field keeps the empty defaults of
     * TickCoordinates.
     */
    public TickCoordinates lastPosition(AxisIterator axisIterator) {
        AxisMetric axisMetric = createAxisMetric(axisIterator);

        relativeNextLastBandRect(axisMetric);

        return tickCoordinatesLast(axisIterator, axisMetric);
    }

    /**
     * The last band is closed at the grid base line's end side rather than at a grid line, because
     * no tick exists there.
     */
    private void relativeNextLastBandRect(AxisMetric axisMetric) {
        relativeTickLines.bandRect().front(relativeGridBaseLine.endSide());
        relativeTickLines.bandRect().rear(axisMetric.prevGrid());

    }

    private TickCoordinates tickCoordinatesLast(AxisIterator axisIterator, AxisMetric axisMetric) {
        TickCoordinates tickCoordinates = new TickCoordinates();

        tickCoordinates.bandRect = relativeTickLines.bandRect().absolute();
        // This band line joins the end points of the label base line and the grid base line.
        tickCoordinates.bandLine = new CLine(relativeLabelBaseLine.absolute().end, relativeGridBaseLine.absolute().end);
        tickCoordinates.minorTickLinesList = lastMinorTick(axisIterator, axisMetric);

        return tickCoordinates;
    }

    public String labelText(AxisIterator axisIterator) {
        return new ProcessLabelText(constructResult, propAxis.getLabel(), propFrame).execute(axisIterator);
    }

    /**
     * Differs from minorTick in two inputs: the limit is the metric range size minus the current
     * width metric, truncated to int, and the line direction is negated. Example: a metric size of
     * 100 and a width of 80 give a limit of 20.
     */
    public ArrayList<MinorTickLines> lastMinorTick(AxisIterator axisIterator, AxisMetric axisMetric) {
        double widthMetric = axisIterator.widthMetric();
        double incrementMetric = axisIterator.incrementMetric();

        int rangeMax = (int) (axisIterator.rangeMetric().size() - widthMetric);
        int lineDirect = constructResult.state().lineDirect() * -1;

        return new ProcessMinorTick(relativeTickLines.minorTickLine(), relativeTickLines.minorGrid()).execute(
                propAxis.getLines().getMinorLineCount(), widthMetric, incrementMetric,
                axisMetric.tick(), axisMetric.grid(), rangeMax, lineDirect);
    }

    /**
     * The limit is one increment in metric units, truncated to int; for example, 37.6 gives 37.
     */
    public ArrayList<MinorTickLines> minorTick(AxisIterator axisIterator, AxisMetric axisMetric) {
        double widthMetric = axisIterator.widthMetric();
        double incrementMetric = axisIterator.incrementMetric();

        int rangeMax = (int) incrementMetric;
        int lineDirect = constructResult.state().lineDirect();

        return new ProcessMinorTick(relativeTickLines.minorTickLine(), relativeTickLines.minorGrid()).execute(
                propAxis.getLines().getMinorLineCount(), widthMetric, incrementMetric,
                axisMetric.tick(), axisMetric.grid(), rangeMax, lineDirect);
    }


}
