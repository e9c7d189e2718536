/*
 * Describes a hyperlink target whose address is either literal text or a report field, chosen by
 * type, together with a list of WebParameter entries. The list is built through createObject in
 * the constructor. The field is resolved from refStorage by link() after loading.
 */
package com.welnonor.clipreport.base.functions;

import com.welnonor.clipreport.base.RefInfomationStorage;
import com.welnonor.clipreport.base.RefObjectLinker;
import com.welnonor.clipreport.base.RexObject;
import com.welnonor.clipreport.base.RexObjectList;
import com.welnonor.clipreport.base.datas.fields.Field;
import com.welnonor.clipreport.base.enums.ApplyValueType;
import com.welnonor.clipreport.base.enums.ObjectID;

/**
 * 외부 URL 링크 객체
 * 
 */
public class Link extends RexObject {

	@Override
	public int getObjectID() {
		return ObjectID.OID_Link;
	}

	protected ApplyValueType type = ApplyValueType.Text;
	protected String valueText = "";
	protected Field valueField = null;
	/**
	 * Has no setter; getParameterList hands out the list created in the constructor, and callers
	 * change that list in place.
	 */
	protected RexObjectList<WebParameter> parameterList;
	protected RefInfomationStorage refStorage = new RefInfomationStorage();

	public Link() {
		parameterList = (RexObjectList<WebParameter>)createObject(ObjectID.OID_WebParameterList);
	}
	
	@Override
	public void link(RefObjectLinker linker) {
		// LinkReport calls this through super.link after it has resolved its own title field.
		valueField = (Field)linker.getRefObject(refStorage.getRefInfomation(7880));
	}

	public ApplyValueType getType() {
		return type;
	}

	public void setType(ApplyValueType type) {
		this.type = type;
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

	public void setValueField(Field valueField) {
		this.valueField = valueField;
	}

	public RexObjectList<WebParameter> getParameterList() {
		return parameterList;
	}

	public RefInfomationStorage getRefStorage() {
		return refStorage;
	}
}
