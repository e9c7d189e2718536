/*
 * Groups point series, which are always processed, painted and ranged in overlapped mode;
 * ViewSeriesGroupList creates a new group for each point series.
 */
package com.welnonor.clipreport.chart.view.frame.seriesgroup;

/**
 * 포인트 시리리즈 그룹
 *
 */
public class ViewPointSeriesGroup extends ViewSeriesGroup {

    @Override
    public void process() {
        processOverlap();
    }

    @Override
    public void paint() {
        paintOverlap();
    }

    @Override
    public int seriesType() {
        return 50040;
    }

    @Override
    public RangeDouble rangeX() {
        return rangeNoneStackX();
    }

    @Override
    public RangeDouble rangeY() {
        return rangeNoneStackY();
    }
}
