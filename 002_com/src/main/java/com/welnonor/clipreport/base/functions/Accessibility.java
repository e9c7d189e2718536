/*
 * Holds a report object's accessibility settings: a type, an order type, a description given as
 * literal text, and a description field that link fills in later from a reference kept in
 * refStorage. A new instance starts as Content, RowFirst, empty text and no field.
 */
package com.welnonor.clipreport.base.functions;

import com.welnonor.clipreport.base.RefInfomation;
import com.welnonor.clipreport.base.RefInfomationStorage;
import com.welnonor.clipreport.base.RefObjectLinker;
import com.welnonor.clipreport.base.RexObject;
import com.welnonor.clipreport.base.datas.fields.Field;
import com.welnonor.clipreport.base.enums.AccessibilityOrderType;
import com.welnonor.clipreport.base.enums.AccessibilityType;

public class Accessibility extends RexObject{

	protected AccessibilityType type; //1
	protected AccessibilityOrderType orderType; //2
	protected String descriptText; //3
	protected Field descriptField; //4
	/**
	 * Collects references read before linking; link looks up the description field's entry here.
	 */
	private RefInfomationStorage refStorage;
	public Accessibility() 
	{
		type = AccessibilityType.Content; //1
		orderType = AccessibilityOrderType.RowFirst; //2
		descriptText = ""; //3
		descriptField = null; //4
		refStorage = new RefInfomationStorage();


	}
	@Override
	public int getObjectID() {
		return 43400;
	}
	@Override
	public void link(RefObjectLinker linker) {
		// Assigns whatever the linker resolves for the reference stored under key 49603, so a
		// field set through setDescriptField before linking is overwritten.
		RefInfomation lKey4 = refStorage.getRefInfomation(49603);    descriptField = (Field) linker.getRefObject(lKey4); //4
	}
	public AccessibilityType getType() {
		return type;
	}
	public void setType(AccessibilityType type) {
		this.type = type;
	}
	public AccessibilityOrderType getOrderType() {
		return orderType;
	}
	public void setOrderType(AccessibilityOrderType orderType) {
		this.orderType = orderType;
	}
	public String getDescriptText() {
		return descriptText;
	}
	public void setDescriptText(String descriptText) {
		this.descriptText = descriptText;
	}
	public Field getDescriptField() {
		return descriptField;
	}
	public void setDescriptField(Field descriptField) {
		this.descriptField = descriptField;
	}
	/**
	 * @return refStorage
	 */
	public RefInfomationStorage getRefStorage() {
		return refStorage;
	}
}
