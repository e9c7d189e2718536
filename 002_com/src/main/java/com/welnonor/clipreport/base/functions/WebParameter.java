/*
 * Holds one named web parameter whose value is given either as text or as a field reference. The
 * field is resolved in link by looking up entry 700 of its RefInfomationStorage through a
 * RefObjectLinker. Unlike WebLinkInfo.link, this link leaves the storage entries in place.
 */
package com.welnonor.clipreport.base.functions;

import com.welnonor.clipreport.base.RefInfomationStorage;
import com.welnonor.clipreport.base.RefObjectLinker;
import com.welnonor.clipreport.base.RexObject;
import com.welnonor.clipreport.base.datas.fields.Field;
import com.welnonor.clipreport.base.enums.ApplyValueType;
import com.welnonor.clipreport.base.enums.ObjectID;

public class WebParameter extends RexObject   {
	//////////////////////////////////////////////////////////////
	// 참조 data 선언
	private String name = "";
	/**
	 * Starts as Text with empty text and no field; valueField stays null until link or
	 * setValueField assigns it.
	 */
	private ApplyValueType valueType = ApplyValueType.Text;
	private String valueText = "";
	private Field valueField = null;
	// 참조객체
	private RefInfomationStorage refStorage;
	
	public WebParameter() {
		refStorage = new RefInfomationStorage();
	}
	
	@Override
	public int getObjectID() {
		return ObjectID.OID_WebParameter;
	}
	
	//////////////////////////////////////////////////////////////	
	@Override
	public void link(RefObjectLinker refObjectList)     {
		//////////////////////////////////////////////////////////////
		valueField = (Field)refObjectList.getRefObject( refStorage.getRefInfomation(700) );
	}

	//////////////////////////////////////////////////////////////
	
	
	//////////////////////////////////////////////////////////////
	public String getName() {
		return name;
	}
	public void setName(String name) {
		 this.name = name;
	}
	
	public ApplyValueType getValueType() {
		return valueType;
	}
	public void setValueType(ApplyValueType valueType) {
		 this.valueType = valueType;
	}

	public String getValueText() {
		return valueText;
	}
	public void setValueText(String valueText) {
		 this.valueText = valueText;
	}
	
	public Field getValueField() {
		return valueField;
	}
	/**
	 * A later link call replaces this value with the lookup result, because link assigns
	 * valueField unconditionally.
	 */
	public void setValueField(Field valueField) {
		 this.valueField = valueField;
	}

	//////////////////////////////////////////////////////////////
	
	// 참조객체 정보 getter
	public RefInfomationStorage getRefStorage() {
		// Returns the live storage that link reads from, not a copy.
		return refStorage;
	}

}
