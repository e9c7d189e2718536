/*
 * Stores an HTML control's size, a value field and default text settings (font, font size, control
 * height, control space and word space) as plain properties. link fills the value field by asking
 * the linker for the object described by the reference entry stored under key 49050 in this
 * control's own reference storage, so that entry has to be in place before link runs.
 */
package com.welnonor.clipreport.base.controls;

import com.welnonor.clipreport.base.RefInfomationStorage;
import com.welnonor.clipreport.base.RefObjectLinker;
import com.welnonor.clipreport.base.datas.fields.Field;
import com.welnonor.clipreport.base.enums.ObjectID;

public class ControlHTML extends Control
{
	protected int width = 0;
	public int getWidth(){
		return width;
	}	
	public void setWidth(int value){
		width = value;
	}
	protected int height = 0;
	public int getHeight(){
		return height;
	}	
	public void setHeight(int value){
		height = value;
	}
	protected Field valueField = null;
	public Field getValueField(){
		return valueField;
	}	
	public void setalueField(Field valueField){
		this.valueField = valueField;
	}
	
	protected String defaultFont = "나눔고딕";
	protected int defaultFontSize = 10;
	protected int defaultControlHeight = 50;
	protected int defaultControlSpace = 0;
	protected float defaultWordSpace = 0f;
	public String getDefaultFont() {
		return defaultFont;
	}
	public void setDefaultFont(String defaultFont) {
		this.defaultFont = defaultFont;
	}
	public int getDefaultFontSize() {
		return defaultFontSize;
	}
	public void setDefaultFontSize(int defaultFontSize) {
		this.defaultFontSize = defaultFontSize;
	}
	public int getDefaultControlHeight() {
		return defaultControlHeight;
	}
	public void setDefaultControlHeight(int defaultControlHeight) {
		this.defaultControlHeight = defaultControlHeight;
	}
	public int getDefaultControlSpace() {
		return defaultControlSpace;
	}
	public void setDefaultControlSpace(int defaultControlSpace) {
		this.defaultControlSpace = defaultControlSpace;
	}
	public float getDefaultWordSpace() {
		return defaultWordSpace;
	}
	public void setDefaultWordSpace(float defaultWordSpace) {
		this.defaultWordSpace = defaultWordSpace;
	}
	
	
	
	/**
	 * Resolves only valueField. The cast succeeds only if the linker returns a Field or null for
	 * this entry; any other object throws a ClassCastException.
	 */
	@Override
	public void link(RefObjectLinker linker) {
		valueField = (Field)linker.getRefObject(refStorage.getRefInfomation(49050));
	}
	public int getObjectID()
	{
		return ObjectID.OID_ControlHTML;
	}
	/**
	 * Reference entries read by link. getRefStorage hands out this same instance, so entries added
	 * through it are exactly what link later sees.
	 */
	private RefInfomationStorage refStorage = new RefInfomationStorage();
	public RefInfomationStorage getRefStorage() {
		return refStorage;
	}
}
