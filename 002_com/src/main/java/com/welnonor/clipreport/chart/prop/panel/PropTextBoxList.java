/*
 * Keeps an ordered list of text boxes, addressed by zero-based position for get and remove, with
 * count giving the size.
 */
package com.welnonor.clipreport.chart.prop.panel;

import com.welnonor.clipreport.base.controls.charts.prop.panel.IPropTextBox;
import com.welnonor.clipreport.base.controls.charts.prop.panel.IPropTextBoxList;

import java.util.ArrayList;

public class PropTextBoxList implements IPropTextBoxList {
    private ArrayList<PropTextBox> textBoxList = new ArrayList<PropTextBox>();

    public PropTextBoxList() {
    }

    @Override
    public IPropTextBox addNew() {
        // The box is stored before it is returned, so settings the caller makes on it afterwards
        // are seen by later get calls.
        PropTextBox box = new PropTextBox();
        textBoxList.add(box);
        return box;
    }

    @Override
    public IPropTextBox insert(int position) {
        return null;
    }

    @Override
    public IPropTextBox get(int position) {
        // A position outside 0 to count() - 1 throws IndexOutOfBoundsException.
        return textBoxList.get(position);
    }

    @Override
    public void remove(int position) {
        textBoxList.remove(position);
    }

    @Override
    public void moveUp() {
    }

    @Override
    public void moveDown() {
    }

    @Override
    public int count() {
        return textBoxList.size();
    }

}
