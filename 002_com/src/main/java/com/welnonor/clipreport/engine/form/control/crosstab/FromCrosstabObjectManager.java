/*
 * Keeps the row-direction and column-direction groups of a crosstab in two lists, in the order
 * they were added. Both lists exist from construction, and the getters return the live lists
 * rather than copies.
 */
package com.welnonor.clipreport.engine.form.control.crosstab;

import com.welnonor.clipreport.engine.form.group.FormGroup;

import java.util.ArrayList;

public class FromCrosstabObjectManager {

    // Row 방향 Group 목록
    private ArrayList<FormGroup> groupRowList = new ArrayList<FormGroup>();
    // Column 방향 Group 목록
    private ArrayList<FormGroup> groupColumnList = new ArrayList<FormGroup>();

    public void addRowGroup(FormGroup group) {
        groupRowList.add(group);
    }

    public ArrayList<FormGroup> getRowGroupList() {
        return groupRowList;
    }

    public void addColumnGroup(FormGroup group) {
        groupColumnList.add(group);
    }

    public ArrayList<FormGroup> getColumnGroupList() {
        return groupColumnList;
    }
  

}
