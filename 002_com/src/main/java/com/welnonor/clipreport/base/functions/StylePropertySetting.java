/*
 * Describes one style property assignment. propertyID selects the property, and its value is
 * either literal text or a field, according to propertyValueType. The field is bound in two steps:
 * the loader first fills refStorage, then link() resolves the entry under key 1720 and empties the
 * storage.
 */
package com.welnonor.clipreport.base.functions;

import com.welnonor.clipreport.base.RefInfomationStorage;
import com.welnonor.clipreport.base.RefObjectLinker;
import com.welnonor.clipreport.base.RexObject;
import com.welnonor.clipreport.base.datas.fields.Field;
import com.welnonor.clipreport.base.enums.ApplyValueType;
import com.welnonor.clipreport.base.enums.ObjectID;

/**
 * 스타일 프로퍼티 설정 객체
 * 
 */
public class StylePropertySetting extends RexObject {
	@Override
	public int getObjectID() {
		return ObjectID.OID_StylePropertySetting;
	}

	/**
	 * Starts at 1 and is stored exactly as given; the setter checks no range.
	 */
	private int propertyID = 1;
	private ApplyValueType propertyValueType = ApplyValueType.Text;
	private String propertyValueText = "";
	private Field propertyValueField = null;
	
	private RefInfomationStorage refStorage = new RefInfomationStorage();
	
	public void link(RefObjectLinker linker) {
		propertyValueField = (Field)linker.getRefObject(refStorage.getRefInfomation(1720));
		
		// Emptied after resolving, so the reference data does not outlive linking.
		refStorage.clear();
	}
	
	public int getPropertyID() {
		return propertyID;
	}
	public void setPropertyID(int propertyID) {
		this.propertyID = propertyID;
	}
	public ApplyValueType getPropertyValueType() {
		return propertyValueType;
	}
	public void setPropertyValueType(ApplyValueType propertyValueType) {
		this.propertyValueType = propertyValueType;
	}
	public String getPropertyValueText() {
		return propertyValueText;
	}
	public void setPropertyValueText(String propertyValueText) {
		this.propertyValueText = propertyValueText;
	}
	public Field getPropertyValueField() {
		return propertyValueField;
	}
	public void setPropertyValueField(Field propertyValueField) {
		this.propertyValueField = propertyValueField;
	}
	public RefInfomationStorage getRefStorage() {
		return refStorage;
	}
}
