/*
 * Keeps palette colors as an ordered list of int values: addNew appends, get reads by zero-based
 * index, delete removes by index, clear empties the list and count gives its size.
 */
package com.welnonor.clipreport.chart.prop.panel;

import com.welnonor.clipreport.base.controls.charts.prop.panel.IPropPalette;

import java.util.ArrayList;

public class PropPalette implements IPropPalette {
    /**
     * getColorList hands out this list itself, so edits made through it change what get and count
     * report.
     */
    protected ArrayList<Integer> colorList = new ArrayList<Integer>();

    public ArrayList<Integer> getColorList() {
        return colorList;
    }

    public PropPalette() {
    }

    @Override
    public void addNew(int color) {
        colorList.add(new Integer(color));
    }

    @Override
    public int insert(int color) {
        return 0;
    }

    @Override
    public int get(int index) {
        // An index outside 0 to count() - 1 throws IndexOutOfBoundsException from the list.
        return colorList.get(index).intValue();
    }

    @Override
    public void delete(int index) {
        // The int argument selects remove(int), so the entry at that position is dropped, not the
        // first entry equal to that value.
        colorList.remove(index);
    }

    @Override
    public void clear() {
        colorList.clear();
    }

    @Override
    public void moveUp() {

    }

    @Override
    public void moveDown() {

    }

    @Override
    public int count() {
        return colorList.size();
    }

}
