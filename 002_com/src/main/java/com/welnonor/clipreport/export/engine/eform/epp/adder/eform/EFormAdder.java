/*
 * Base for the e-form adders. It holds the shared body buffer and EPPGlobal, keeps a per-instance
 * ID counter, and offers helpers that each append one name="value" attribute followed by a space.
 * Subclasses call startControl, then a series of property helpers, then endControl to produce one
 * self-closing control element.
 */
package com.welnonor.clipreport.export.engine.eform.epp.adder.eform;

import com.welnonor.clipreport.common.util.Rect;
import com.welnonor.clipreport.export.engine.eform.epp.EPPGlobal;
import com.welnonor.clipreport.export.engine.eform.epp.adder.ValueConverter;

public class EFormAdder {
	protected StringBuffer sbForBody;
	protected EPPGlobal global;
	/**
	 * Starts at 1 and belongs to each adder instance, so every subclass numbers its own IDs
	 * separately.
	 */
	private int nextID;
	
	public EFormAdder(StringBuffer sbForBody, EPPGlobal global) {
		this.sbForBody = sbForBody;
		this.global = global;
		this.nextID = 1;
	}
	
	protected int nextID() {
		// Uses post-increment, returning the current number and then advancing it, so the first
		// call gives 1.
		return nextID++;
	}
	
	protected void startControl(){
		sbForBody.append("<control ");
	}
	protected void endControl(){
		sbForBody.append("/>");
	}
	
	protected void property(String name, int value ){
		sbForBody.append(name).append("=\"").append(value).append("\" ");
	}
	
	protected void property(String name, String value){
		sbForBody.append(name).append("=\"").append(value).append("\" ");
	}
	
	protected void property(String name, StringBuffer value){
		sbForBody.append(name).append("=\"").append(value).append("\" ");
	}
	
	protected void property(String name, boolean value){
		// Booleans go through ValueConverter.changeBool rather than using Java's default
		// true/false text.
		sbForBody.append(name).append("=\"").append(ValueConverter.changeBool(value)).append("\" ");
	}

	protected void property(String name , float value){
		sbForBody.append(name ).append( "=\"").append(value).append( "\" ");
	}
	protected void propertyDataField(String field){
		// A null or empty field writes an empty data-field attribute and is not registered with
		// EPPGlobal.
		if(field != null && field.length() > 0) {
			property("data-field", field);
			addDataField(field);			
		} else {
			property("data-field", "");
		}
	}
	
	private void addDataField(String field) {
		global.addDataField(field);
	}
	
	protected void propertyFont(String name, int size, boolean bold , boolean italic ,boolean underline, boolean strike){
		property("font", ValueConverter.changeFont(name, size, bold, italic, underline, strike));
	}
	
	protected void propertyForeColor(int color){
		property("fore-color",ValueConverter.changeColor(color));
	}
	
	protected void propertyBackgound(boolean backgroundVisiable , int backgroundColor){
		// The color is written even when the background is not visible, because visibility is a
		// separate attribute.
		property("background-color", ValueConverter.changeColor(backgroundColor));
		property("background-color-visible", backgroundVisiable);
	}
	
	protected void propertyBorder(boolean borderVisible,String dashStyle,float width , int border_color){
		property("border-dash-style", dashStyle);
		property("border-width", width);
		property("border-color",ValueConverter.changeColor(border_color));
		property("border-visible", borderVisible);
	}
	
	protected void propertyLocationSize(Rect rect){
		propertyLocation(rect);
		propertySize(rect);
	}
	
	protected void propertyLocation(Rect rect){
		property("location", ValueConverter.changeLocation(rect));
	}
	
	protected void propertySize(Rect rect){
		property("size", ValueConverter.changeSize(rect));
	}
}
