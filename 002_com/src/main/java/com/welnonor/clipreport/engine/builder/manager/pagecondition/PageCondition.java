/*
 * Holds one map from Integer keys to FormConditionalStyle entries, which callers read and replace
 * only through its getter and setter.
 */
package com.welnonor.clipreport.engine.builder.manager.pagecondition;

import com.welnonor.clipreport.engine.form.functions.condtionalstyle.FormConditionalStyle;

import java.util.HashMap;

public class PageCondition {
	/**
	 * Starts as null, so getMapPage returns null until setMapPage has been called.
	 */
	private HashMap<Integer, FormConditionalStyle> mapPage = null;

	public void deleteMe() {

	}

	public HashMap<Integer, FormConditionalStyle> getMapPage() {
		return mapPage;
	}

	public void setMapPage(HashMap<Integer, FormConditionalStyle> mapPage) {
		this.mapPage = mapPage;
	}
}
