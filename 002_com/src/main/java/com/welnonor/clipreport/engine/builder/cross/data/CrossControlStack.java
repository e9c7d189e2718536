/*
 * Holds at most one cross control per form control in a LinkedHashMap, so iteration follows first
 * insertion; putting a control whose form is already present replaces the earlier one in place.
 * getList returns the live map.
 */
package com.welnonor.clipreport.engine.builder.cross.data;

import com.welnonor.clipreport.engine.form.control.FormControl;

import java.util.LinkedHashMap;
import java.util.Map;

public class CrossControlStack {
	private Map<FormControl, CrossControl> controlMap = new LinkedHashMap<FormControl, CrossControl>();

	public Map<FormControl, CrossControl> getList() {
		return controlMap;
	}
	
	public boolean containsForm(FormControl formControl) {
		return controlMap.containsKey(formControl);
	}
	
	public void put(CrossControl crossControl) {
		controlMap.put(crossControl.getForm(), crossControl);
	}
}
