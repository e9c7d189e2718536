/*
 * Keeps chart series in insertion order in an ArrayList. add, get, remove and count delegate to
 * it, while insert, moveUp and moveDown change nothing.
 */
package com.welnonor.clipreport.chart.prop.series;

import com.welnonor.clipreport.base.controls.charts.prop.series.IPropSeries;
import com.welnonor.clipreport.base.controls.charts.prop.series.IPropSeriesList;

import java.util.ArrayList;

public class PropSeriesList implements IPropSeriesList{
    private ArrayList<IPropSeries> seriesList = new ArrayList<>();

    @Override
    public void add(IPropSeries series) {
        this.seriesList.add(series);
    }

    @Override
    public void insert(int index, IPropSeries series) {
    }

    @Override
    public IPropSeries get(int index) {
        // An index outside 0 to count()-1 throws IndexOutOfBoundsException from ArrayList.
        return this.seriesList.get(index);
    }

    @Override
    public void remove(int index) {
        // Later series shift down one place: removing index 1 of three makes the former index 2
        // the new index 1.
        seriesList.remove(index);
    }

    @Override
    public void moveUp() {

    }

    @Override
    public void moveDown() {

    }

    @Override
    public int count() {
        return this.seriesList.size();
    }
}
