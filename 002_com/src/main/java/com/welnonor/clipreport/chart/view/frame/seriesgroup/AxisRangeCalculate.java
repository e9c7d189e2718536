/*
 * Computes the minimum and maximum an axis must cover for a group of XY series, with one public
 * method per axis and layout style. Plain ranges start in a null state, are seeded by the first
 * non-null value and then widened, so zero is not forced into them. Stacked ranges start at 0..0
 * and grow by adding negative values to the minimum and all other values to the maximum. Results
 * from several stack groups are merged by keeping the widest bounds. Rows with a null value on the
 * measured axis are skipped.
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

public class AxisRangeCalculate {

    /**
     * Seeds the range from the row's Y value, then widens it over every value in selectY. A row is
     * skipped if any of those values is null. With no usable rows the result stays null at 0..0.
     * Example: values 5 and 7 give 5..7, not 0..7.
     */
    public RangeDouble noneStackY(ArrayList<ViewSeriesXYAxis> seriesList) {
        RangeDouble rangeResult = new RangeDouble();
        for (ViewSeriesXYAxis series : seriesList) {
            for (PropSeriesDataRow row : series.dataRows()) {
                // null 인경우 계산에서 제외함.
                if (isNull(row.selectY()) == true)
                    continue;
                setupRange(rangeResult, row.Y());
                adjustNoneStackRange(rangeResult, row.selectY());
            }
        }
        return rangeResult;
    }

    /**
     * Sums each stack group on its own, then keeps the widest bounds across groups. Because the
     * result starts at 0..0, zero always lies inside it.
     */
    public RangeDouble stackY(SortedMap<Integer, ArrayList<ViewSeriesXYAxis>> seriesListByStackGroupIndex) {
        RangeDouble stackRangeResult = new RangeDoubleStack();
        for (ArrayList<ViewSeriesXYAxis> seriesList : seriesListByStackGroupIndex.values()) {
            RangeDouble stackRange = stackY2(seriesList);
            adjustStackRangeResult(stackRangeResult, stackRange);
        }
        return stackRangeResult;
    }

    /**
     * Keeps one running sum per distinct X value, shared by all series in the group, so values at
     * the same X stack on each other. Example: at X=1, values 3, -2 and 5 give -2..8. The merge
     * runs after every row, which is enough because each stack only grows outward.
     */
    private RangeDouble stackY2(ArrayList<ViewSeriesXYAxis> seriesList) {
        RangeDouble stackRangeResult = new RangeDoubleStack();
        SortedMap<Double, RangeDouble> stackRangeMap = new TreeMap<Double, RangeDouble>();
        for (ViewSeriesXYAxis series : seriesList) {
            for (PropSeriesDataRow row : series.dataRows()) {
                if (isNull(row.X(), row.Y()))
                    continue;

                RangeDouble stackRange = notExistsNewStackRange(stackRangeMap, row.X().number());
                adjustStackRange(stackRange, row.Y().number());
                adjustStackRangeResult(stackRangeResult, stackRange);
            }
        }
        return stackRangeResult;
    }

    /**
     * Every stack group is fixed at 0..100, so the merged result is 0..100 when at least one group
     * exists and 0..0 when there are none.
     */
    public RangeDouble stack100Y(SortedMap<Integer, ArrayList<ViewSeriesXYAxis>> seriesListByStackGroupIndex) {
        RangeDouble stackRangeResult = new RangeDoubleStack();
        for (ArrayList<ViewSeriesXYAxis> seriesList : seriesListByStackGroupIndex.values()) {
            RangeDouble stackRange = stack100Y2(seriesList);
            adjustStackRangeResult(stackRangeResult, stackRange);
        }
        return stackRangeResult;
    }

    private RangeDouble stack100Y2(ArrayList<ViewSeriesXYAxis> seriesList) {
        RangeDouble stackRangeResult = new RangeDoubleStack();
        stackRangeResult.min = 0;
        stackRangeResult.max = 100;
        return stackRangeResult;
    }

    public RangeDouble selfStackY(SortedMap<Integer, ArrayList<ViewSeriesXYAxis>> seriesListByStackGroupIndex) {
        RangeDouble stackRangeResult = new RangeDoubleStack();
        for (ArrayList<ViewSeriesXYAxis> seriesList : seriesListByStackGroupIndex.values()) {
            RangeDouble stackRange = selfStackY2(seriesList);
            adjustStackRangeResult(stackRangeResult, stackRange);
        }
        return stackRangeResult;
    }

    /**
     * Unlike stackY2, this sums each series over all its rows without regard to X, so each series
     * forms its own stack. Example: values 2, -1 and 4 give -1..6.
     */
    private RangeDouble selfStackY2(ArrayList<ViewSeriesXYAxis> seriesList) {
        RangeDouble stackRangeResult = new RangeDoubleStack();
        for (ViewSeries series : seriesList) {
            RangeDouble stackRange = new RangeDoubleStack();

            for (PropSeriesDataRow row : series.dataRows()) {
                if (isNull(row.Y()))
                    continue;
                adjustStackRange(stackRange, row.Y().number());
            }
            adjustStackRangeResult(stackRangeResult, stackRange);
        }
        return stackRangeResult;
    }

    /**
     * Returns the stack for this X. On the first sight of an X it creates and stores an empty 0..0
     * stack, so later rows with the same X add to it.
     */
    private RangeDouble notExistsNewStackRange(SortedMap<Double, RangeDouble> stackRangeMap, double numberX) {
        if (stackRangeMap.containsKey(numberX)) {
            return stackRangeMap.get(numberX);
        } else {
            RangeDouble stackRange = new RangeDoubleStack();
            stackRangeMap.put(numberX, stackRange);
            return stackRange;
        }
    }

    /**
     * Zero goes to the max side and changes nothing.
     */
    private void adjustStackRange(RangeDouble stackRange, double numberY) {
        if (isSignMinus(numberY)) {
            stackRange.min += numberY;
        } else {
            stackRange.max += numberY;
        }
    }

    private void adjustStackRangeResult(RangeDouble stackRangeResult, RangeDouble stackRange) {
        stackRangeResult.max = Math.max(stackRangeResult.max, stackRange.max);
        stackRangeResult.min = Math.min(stackRangeResult.min, stackRange.min);
    }

    private boolean isSignMinus(double numberY) {
        if (numberY < 0)
            return true;
        return false;
    }

    public RangeDouble noneStackX(ArrayList<ViewSeriesXYAxis> seriesList) {
        RangeDouble rangeResult = new RangeDouble();
        for (ViewSeriesXYAxis series : seriesList) {
            for (PropSeriesDataRow row : series.dataRows()) {
                // null 인경우 계산에서 제외함.
                if (isNull(row.X()) == true)
                    continue;
                setupRange(rangeResult, row.X());
                adjustNoneStackRange(rangeResult, row.X().number());
            }
        }

        return rangeResult;
    }

    /**
     * Measured in series positions rather than data: four series give 0..3, one series gives 0..0,
     * and an empty list gives 0..-1.
     */
    public RangeDouble selfStackSideAllX(ArrayList<ViewSeriesXYAxis> seriesList) {
        RangeDouble rangeResult = new RangeDoubleStack();
        rangeResult.min = 0; // 왼쪽축
        rangeResult.max = seriesList.size() - 1; // 오른쪽축
        return rangeResult;
    }

    /**
     * Returns true if any given value is null; with no arguments it returns false.
     */
    private boolean isNull(DataValue... values) {
        for (DataValue value : values)
            if (value.isNull())
                return true;
        return false;
    }

    private boolean isNull(DataValueList values) {
        for (DataValue value : values)
            if (value.isNull())
                return true;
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

    /**
     * Only the first call on a null range has an effect. Later values widen the range through
     * adjustNoneStackRange instead.
     */
    private void setupRange(RangeDouble range, DataValue value) {
        if (range.isNull()) {
            range.setup(value.number());
        }
    }


}
