/*
 * Extends Link with a title that, like the link value, comes either from text or from a field
 * selected by titleType. Its link() resolves the title field first and then the inherited value
 * field, and both lookups use the refStorage inherited from Link.
 */
package com.welnonor.clipreport.base.functions;

import com.welnonor.clipreport.base.RefObjectLinker;
import com.welnonor.clipreport.base.datas.fields.Field;
import com.welnonor.clipreport.base.enums.ApplyValueType;
import com.welnonor.clipreport.base.enums.ObjectID;

/**
 * 리포트 링크 객체
 * 
 */
public class LinkReport extends Link {

	@Override
	public int getObjectID() {
		return ObjectID.OID_LinkReport;
	}

	protected ApplyValueType titleType = ApplyValueType.Text;
	protected String titleValueText = "";
	protected Field titleValueField = null;


	@Override
	public void link(RefObjectLinker linker) {
		// Key 7887 holds the title field; super.link then reads key 7880 from the same storage to
		// get the value field.
		titleValueField = (Field)linker.getRefObject(refStorage.getRefInfomation(7887)); 
		super.link(linker);
	}

	public ApplyValueType getTitleType() {
		return titleType;
	}

	public void setTitleType(ApplyValueType titleType) {
		this.titleType = titleType;
	}

	public String getTitleValueText() {
		return titleValueText;
	}

	public void setTitleValueText(String titleValueText) {
		this.titleValueText = titleValueText;
	}

	public Field getTitleValueField() {
		return titleValueField;
	}

	public void setTitleValueField(Field titleValueField) {
		this.titleValueField = titleValueField;
	}
}
