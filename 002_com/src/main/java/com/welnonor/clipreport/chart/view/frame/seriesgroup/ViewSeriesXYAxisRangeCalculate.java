/*
 * Computes the value ranges the X and Y axes must cover for XY series. Non-stacked ranges take the
 * plain minimum and maximum of the non-null values. Stacked modes add values per stack, keeping
 * negative and positive sums apart. The public stack methods take series grouped by stack group
 * index and merge each group's range into one result by keeping the outermost minimum and maximum.
 */
package com.welnonor.clipreport.chart.view.frame.seriesgroup;

import com.welnonor.clipreport.chart.data.DataValue;
import com.welnonor.clipreport.chart.data.DataValueList;
import com.welnonor.clipreport.chart.prop.series.data.PropSeriesDataRow;
import com.welnonor.clipreport.chart.view.series.ViewSeries;
import com.welnonor.clipreport.chart.view.series.ViewSeriesXYAxis;

import java.util.ArrayList;
import java.util.SortedMap;
import java.util.TreeMap;

public class ViewSeriesXYAxisRangeCalculate {
    /**
     * A row is skipped if any value in its Y list is null. initRange seeds the range from getY
     * only while the range is still null; after that, every Y-list value widens it.
     */
    public RangeDouble calcYNoneStack(ArrayList<ViewSeriesXYAxis> seriesList) {
        RangeDouble rangeResult = new RangeDouble();
        for (ViewSeriesXYAxis series : seriesList) {
            for (PropSeriesDataRow row : series.getDataRows()) {
                if (isNull(row.getYList())) continue;

                initRange(rangeResult, row.getY());
                adjustNoneStackRange(rangeResult, row.getYList());
            }
        }

        return rangeResult;
    }

    public RangeDouble calcYStack(SortedMap<Integer, ArrayList<ViewSeriesXYAxis>> seriesListByStackGroupIndex) {
        RangeDouble stackRangeResult = new RangeDoubleStack();

        for (ArrayList<ViewSeriesXYAxis> seriesList : seriesListByStackGroupIndex.values()) {
            RangeDouble stackRange = calcYStack(seriesList);
            adjustStackRangeResult(stackRangeResult, stackRange);
        }

        return stackRangeResult;
    }

    /**
     * The private overload fixes each group at 0 to 100 without reading data, so a non-empty map
     * yields at least 0 to 100.
     */
    public RangeDouble calcYStack100(SortedMap<Integer, ArrayList<ViewSeriesXYAxis>> seriesListByStackGroupIndex) {
        RangeDouble stackRangeResult = new RangeDoubleStack();

        for (ArrayList<ViewSeriesXYAxis> seriesList : seriesListByStackGroupIndex.values()) {
            RangeDouble stackRange = calcYStack100(seriesList);
            adjustStackRangeResult(stackRangeResult, stackRange);
        }

        return stackRangeResult;
    }

    public RangeDouble calcYSelfStack(SortedMap<Integer, ArrayList<ViewSeriesXYAxis>> seriesListByStackGroupIndex) {
        RangeDouble stackRangeResult = new RangeDoubleStack();
        for (ArrayList<ViewSeriesXYAxis> seriesList : seriesListByStackGroupIndex.values()) {
            RangeDouble stackRange = calcYSelfStack(seriesList);
            adjustStackRangeResult(stackRangeResult, stackRange);
        }

        return stackRangeResult;
    }

    /**
     * Rows with a null X or Y are skipped. Each distinct X keeps one running stack in
     * stackRangeMap, shared by all series in the group. For example, Y values 3, -2 and 4 at X 1
     * add 7 to that stack's max and -2 to its min.
     */
    private RangeDouble calcYStack(ArrayList<ViewSeriesXYAxis> seriesList) {
        RangeDouble stackRangeResult = new RangeDoubleStack();
        SortedMap<Double, RangeDouble> stackRangeMap = new TreeMap<Double, RangeDouble>();
        for (ViewSeriesXYAxis series : seriesList) {
            for (PropSeriesDataRow row : series.getDataRows()) {
                if (isNull(row.getX(), row.getY())) continue;
                RangeDouble stackRange = notExistsNewStackRange(stackRangeMap, row.getX().number());
                adjustStackRange(stackRange, row.getY().number());
                adjustStackRangeResult(stackRangeResult, stackRange);
            }
        }

        return stackRangeResult;
    }

    private RangeDouble calcYStack100(ArrayList<ViewSeriesXYAxis> seriesList) {
        RangeDouble stackRangeResult = new RangeDoubleStack();
        stackRangeResult.min = 0;
        stackRangeResult.max = 100;

        return stackRangeResult;
    }


    /**
     * X is ignored here: each series gets one fresh stack of all its non-null Y values.
     */
    private RangeDouble calcYSelfStack(ArrayList<ViewSeriesXYAxis> seriesList) {
        RangeDouble stackRangeResult = new RangeDoubleStack();
        for (ViewSeries series : seriesList) {
            RangeDouble stackRange = new RangeDoubleStack();
            for (PropSeriesDataRow row : series.getDataRows()) {
                if (isNull(row.getY())) continue;
                adjustStackRange(stackRange, row.getY().number());
            }

            adjustStackRangeResult(stackRangeResult, stackRange);
        }

        return stackRangeResult;
    }

    /**
     * Returns the stack already stored for this X, or creates and stores a new one; keys match
     * through Double.compareTo.
     */
    private RangeDouble notExistsNewStackRange(SortedMap<Double, RangeDouble> stackRangeMap, double numberX) {
        if (stackRangeMap.containsKey(numberX)) {
            return stackRangeMap.get(numberX);
        }

        RangeDouble stackRange = new RangeDoubleStack();
        stackRangeMap.put(numberX, stackRange);
        return stackRange;
    }

    /**
     * Negative values grow min, while zero and positive values grow max, so opposite signs never
     * cancel.
     */
    private void adjustStackRange(RangeDouble stackRange, double numberY) {
        if (isSignMinus(numberY)) {
            stackRange.min += numberY;
        } else {
            stackRange.max += numberY;
        }
    }

    /**
     * Only widens the result, so the order in which stacks are merged does not change it.
     */
    private void adjustStackRangeResult(RangeDouble stackRangeResult, RangeDouble stackRange) {
        stackRangeResult.max = Math.max(stackRangeResult.max, stackRange.max);
        stackRangeResult.min = Math.min(stackRangeResult.min, stackRange.min);
    }

    private boolean isSignMinus(double numberY) {
        if (numberY < 0) return true;
        return false;
    }

    public RangeDouble calcXNoneStack(ArrayList<ViewSeriesXYAxis> seriesList) {
        RangeDouble rangeResult = new RangeDouble();
        for (ViewSeriesXYAxis series : seriesList) {
            for (PropSeriesDataRow row : series.getDataRows()) {
                if (isNull(row.getX())) continue;
                initRange(rangeResult, row.getX());
                adjustNoneStackRange(rangeResult, row.getX().number());
            }
        }

        return rangeResult;
    }

    /**
     * Reads no data: the range is the series index range, so 3 series give 0 to 2 and an empty
     * list gives 0 to -1.
     */
    public RangeDouble calcXSelfStackSideAll(ArrayList<ViewSeriesXYAxis> seriesList) {
        RangeDouble rangeResult = new RangeDoubleStack();
        rangeResult.min = 0;
        rangeResult.max = seriesList.size() - 1;
        return rangeResult;
    }

    /**
     * Returns false for an empty argument list.
     */
    private boolean isNull(DataValue... values) {
        for (DataValue value : values) {
            if (value.isNull()) return true;
        }
        return false;
    }

    private boolean isNull(DataValueList values) {
        for (DataValue value : values) {
            if (value.isNull()) return true;
        }
        return false;
    }

    private void adjustNoneStackRange(RangeDouble range, DataValueList values) {
        for (DataValue value : values) {
            adjustNoneStackRange(range, value.number());
        }
    }

    private void adjustNoneStackRange(RangeDouble range, double number) {
        if (range.max < number) {
            range.max = number;
        }

        if (number < range.min) {
            range.min = number;
        }
    }

    private void initRange(RangeDouble range, DataValue value) {
        if (range.isNull()) {
            range.init(value.number());
        }
    }
}
