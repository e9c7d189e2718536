/*
 * Holds the condition grouping setup: a list of FormConditionalGroup entries, exposed directly for
 * callers to fill, and one FormRestDataDisplay, both created by the constructor.
 */
package com.welnonor.clipreport.engine.form.group;

import com.welnonor.clipreport.engine.form.group.conditionalgroup.FormConditionalGroup;
import com.welnonor.clipreport.engine.form.group.conditionalgroup.FormRestDataDisplay;

import java.util.ArrayList;
import java.util.Iterator;

public class FormGroupingCondition {
    
    private ArrayList<FormConditionalGroup> conditionalGroupList;
    private FormRestDataDisplay restDataDisplay;
        
    public FormGroupingCondition() {
        conditionalGroupList = new ArrayList<FormConditionalGroup>();
        restDataDisplay = new FormRestDataDisplay();
    }
    
    public void deleteMe() {
        // object 지우기
        Iterator<FormConditionalGroup> it = conditionalGroupList.iterator();
        while (it.hasNext()) {
            FormConditionalGroup cg = it.next();
            cg.deleteMe();
        }
        conditionalGroupList.clear();
        // Releasing each group, clearing and then nulling the list means getConditionalGroupList
        // returns null afterwards, so the object cannot be reused.
        conditionalGroupList = null;
        restDataDisplay.deleteMe();
    }

    public ArrayList<FormConditionalGroup> getConditionalGroupList() {
        return conditionalGroupList;
    }

    public FormRestDataDisplay getRestDataDisplay() {
        return restDataDisplay;
    }
    
}
