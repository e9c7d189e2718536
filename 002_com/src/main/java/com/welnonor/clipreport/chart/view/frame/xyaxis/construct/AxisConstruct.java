/*
 * Builds the description of one chart axis from the series that share it. Callers add series, set
 * the axis as X or Y with a position and inversion, widen the value range once per series range,
 * apply fixed limits and offsets, and finally merge the rows of all series by axis value. Every
 * step writes into the single Result returned by result(). mergeSeriesData reads the state, so
 * stateX or stateY must run first, or the default state (isX false) sends the merge down the Y
 * path. applyValue belongs after all adjustValue calls, since percentage offsets are sized from
 * the range built so far.
 */
package com.welnonor.clipreport.chart.view.frame.xyaxis.construct;

import com.welnonor.clipreport.base.controls.charts.prop.frame.xyaxis.IPropXYAxis;
import com.welnonor.clipreport.chart.view.common.type.Range;
import com.welnonor.clipreport.chart.view.enums.AxisIndex;
import com.welnonor.clipreport.chart.view.enums.AxisType;
import com.welnonor.clipreport.chart.view.frame.seriesgroup.RangeDouble;
import com.welnonor.clipreport.chart.view.series.ViewSeriesXYAxis;

import java.util.ArrayList;
import java.util.SortedMap;

public class AxisConstruct {
    /**
     * Accumulated output of the steps; mergedSeriesData stays null until mergeSeriesData runs.
     */
    public class Result {
        ArrayList<ViewSeriesXYAxis> viewSeriesList;
        Range value;
        AxisState.Result state;
        SortedMap<Double, AxisDataRow> mergedSeriesData;

        public ArrayList<ViewSeriesXYAxis> viewSeriesList() {
            return viewSeriesList;
        }

        public Range value() {
            return value;
        }

        public AxisState.Result state() {
            return state;
        }

        public SortedMap<Double, AxisDataRow> mergedSeriesData() {
            return mergedSeriesData;
        }
    }

    AxisValue axisValue;
    /**
     * Starts with an empty series list, a fresh Range and a disabled state, so result() is usable
     * before any step.
     */
    private Result result = defaultResult();

    public AxisConstruct() {
        // One AxisValue per axis: its first-range flag spans every adjustValue call made on this
        // instance.
        axisValue = new AxisValue();
    }

    Result defaultResult() {
        Result result = new Result();
        result.viewSeriesList = new ArrayList<>();
        result.value = new Range();
        result.state = new AxisState().defaultResult();
        return result;
    }

    public void addSeries(ViewSeriesXYAxis viewSeries) {
        result.viewSeriesList.add(viewSeries);
    }

    /**
     * Replaces the whole state object rather than updating it, so earlier state results are left
     * untouched.
     */
    public void stateX(AxisIndex axisIndex, boolean inverted) {
        AxisState axisState = new AxisState();
        result.state = axisState.construct(AxisType.AxisX, axisIndex, inverted);
    }

    public void stateY(AxisIndex axisIndex, boolean inverted) {
        AxisState axisState = new AxisState();
        result.state = axisState.construct(AxisType.AxisY, axisIndex, inverted);
    }

    public void adjustValue(RangeDouble value) {
        axisValue.adjust(result.value, value);
    }

    public void applyValue(IPropXYAxis propAxis) {
        axisValue.applyMinMax(result.value, propAxis);
        axisValue.applyOffset(result.value, propAxis);
    }

    public void mergeSeriesData() {
        MergeSeriesData seriesData = new MergeSeriesData();
        result.mergedSeriesData = seriesData.merge(result.viewSeriesList, result.state);
    }

    public Result result() {
        return result;
    }
}
