/*
 * Stores PageCondition objects under two separate kinds of key, document subsections and document
 * controls, each in its own hash map. A map is created on its first add, so lookups and size
 * queries made before that return null or 0 instead of failing. Adding again under the same key
 * replaces the earlier entry.
 */
package com.welnonor.clipreport.engine.builder.manager.pagecondition;

import com.welnonor.clipreport.document.DocumentSubSection;
import com.welnonor.clipreport.document.control.DocumentControlBase;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map.Entry;

public class PageConditionManager {
	private HashMap<DocumentSubSection, PageCondition> map;
	private HashMap<DocumentControlBase, PageCondition> mapControl;

	public void deleteMe() {
		if (map == null)
			return;
		// deleteMe is called on every stored value without a null check, so a null condition must
		// never be added to this map.
		Iterator<Entry<DocumentSubSection, PageCondition>> it = map.entrySet().iterator();
		while (it.hasNext()) {
			Entry<DocumentSubSection, PageCondition> entry =  it.next(); 
			PageCondition pageCondition = entry.getValue();
			pageCondition.deleteMe();
		}
		
		
		// Clearing keeps the map object, so later adds reuse it and getSizeSubSectionMap then
		// reports 0.
		map.clear();
	}

	public void addConditionalStylePage(DocumentSubSection subsection, PageCondition pageCondition) {
		if(map == null)
			map = new HashMap<DocumentSubSection, PageCondition>();
		
		map.put(subsection, pageCondition);
	}
	
	public PageCondition find(DocumentSubSection subsection) {
		if(map == null)
			return null;
		return map.get(subsection);
	}
	
	public int getSizeSubSectionMap()
	{
		if(map == null)
			return 0;
		
		return map.size();
	}


	/***********
	 * control
	 */

	public void addConditionalStylePage(DocumentControlBase control, PageCondition pageCondition) {
		if (mapControl == null)
			mapControl = new HashMap<DocumentControlBase, PageCondition>();

		mapControl.put(control, pageCondition);
	}

	public PageCondition find(DocumentControlBase control) {
		if (mapControl == null)
			return null;
		return mapControl.get(control);
	}

	public int getSizeControlMap() {
		if (mapControl == null)
			return 0;

		return mapControl.size();
	}
}
