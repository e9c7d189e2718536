/*
 * Holds one object's accessibility settings: a content type and an order type (defaulting to
 * Content and RowFirst), a description given as text or as a field, and a flag for skipping empty
 * values. The description field is filled in by link, which looks it up through this object's
 * reference storage and the linker.
 */
package com.welnonor.clipreport.base.functions;

import com.welnonor.clipreport.base.RefInfomationStorage;
import com.welnonor.clipreport.base.RefObjectLinker;
import com.welnonor.clipreport.base.RexObject;
import com.welnonor.clipreport.base.datas.fields.Field;
import com.welnonor.clipreport.base.enums.AccessibilityOrderType;
import com.welnonor.clipreport.base.enums.AccessibilityType;
import com.welnonor.clipreport.base.enums.ObjectID;

public class Accessibility extends RexObject{
	
	protected AccessibilityType type = AccessibilityType.Content;
	protected AccessibilityOrderType orderType = AccessibilityOrderType.RowFirst;
	protected String descriptText		= "";
	protected Field descriptField		= null;
	protected boolean skipEmpty			= false;
	
	@Override
	public int getObjectID() {
		return ObjectID.OID_Accessibility;
	}

	private RefInfomationStorage refStorage	= new RefInfomationStorage();
	
	@Override
	public void link(RefObjectLinker linker) {
		// link reads the storage once, when it is called, and replaces any field given earlier to
		// setDescriptField. If the linker returns an object that is not a Field, the cast throws
		// ClassCastException. A null result leaves descriptField null.
		this.descriptField = (Field)linker.getRefObject(this.refStorage.getRefInfomation(49603));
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

	public boolean isSkipEmpty() {
		return skipEmpty;
	}

	public void setSkipEmpty(boolean skipEmpty) {
		this.skipEmpty = skipEmpty;
	}

	/**
	 * Returns the same storage that link reads. Entries added to it before link decide which field
	 * descriptField becomes.
	 */
	public RefInfomationStorage getRefStorage() {
		return refStorage;
	}
}
