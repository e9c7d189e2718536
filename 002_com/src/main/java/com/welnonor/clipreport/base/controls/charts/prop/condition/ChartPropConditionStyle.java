/*
 * Describes one style change that a condition applies: the category it targets, the style element
 * it sets and the value as a string, which start as Series, Invisible and an empty string. It owns
 * no child objects, so link only forwards to the base class.
 */
package com.welnonor.clipreport.base.controls.charts.prop.condition;

import com.welnonor.clipreport.base.RefObjectLinker;
import com.welnonor.clipreport.base.controls.charts.prop.common.ChartPropBase;
import com.welnonor.clipreport.base.controls.charts.prop.common.ChartPropObjectID;

public class ChartPropConditionStyle extends ChartPropBase{
	
	private ConditionStyleCategory category = ConditionStyleCategory.Series;
	
	private ConditionStyleElement element = ConditionStyleElement.Invisible;
	
	/**
	 * Kept as text whatever the element is.
	 */
	private String value = "";
	
	public ChartPropConditionStyle() {
		super();	
	}
	
	@Override
	public int getObjectID() {
		return ChartPropObjectID.ConditionStyle;
	}

	@Override
	public void link(RefObjectLinker linker) {
		super.link(linker);
		
	}
	
	public ConditionStyleCategory getCategory() {
		return category;
	}

	public void setCategory(ConditionStyleCategory category) {
		this.category = category;
	}

	public ConditionStyleElement getElement() {
		return element;
	}

	public void setElement(ConditionStyleElement element) {
		this.element = element;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

}
