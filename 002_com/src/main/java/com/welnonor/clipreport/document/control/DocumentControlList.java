/*
 * Ordered list of report controls that handles their teardown: deleteAllControl calls deleteMe on
 * each control before clearing, while remove only drops the reference.
 */
package com.welnonor.clipreport.document.control;

import java.util.ArrayList;

public class DocumentControlList {
	private ArrayList<DocumentControl> controlList = new ArrayList<DocumentControl>();
	
	public void deleteMe() {
		deleteAllControl();
	}
	
	public void deleteAllControl() {
		for(DocumentControl c : controlList) {
			c.deleteMe();
		}
		controlList.clear();
	}
	
	public int getControlCount() {
		return controlList.size();
	}
	
	public DocumentControl getControl(int index) {
		return controlList.get(index);
	}
	
	public void addControl(DocumentControl control) {
		controlList.add(control);
	}

    /**
     * Inserts at index 0, so the control comes before all existing ones in iteration order.
     */
    public void addFirstControl(DocumentControl control) {
        if(controlList.size() > 0) {
            controlList.add(0, control);
        } else {
            controlList.add(control);
        }

    }
	
	public void remove(DocumentControl deleteControl) {
		controlList.remove(deleteControl);
	}

    /**
     * Appends only when no equal element is present, unlike addControl, which accepts duplicates.
     */
    public void findIfAdd(DocumentControl srcDocControl) {
        if(!controlList.contains(srcDocControl)) {
            controlList.add(srcDocControl);
        }
    }
}
