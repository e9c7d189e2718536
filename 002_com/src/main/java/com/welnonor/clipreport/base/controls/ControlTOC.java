/*
 * Holds a table-of-contents entry control: an index, whether its value comes from text or from a
 * field, the text, and the field. The field is not taken as loaded but is looked up during link
 * from a per-instance RefInfomationStorage.
 */
package com.welnonor.clipreport.base.controls;

import com.welnonor.clipreport.base.RefInfomationStorage;
import com.welnonor.clipreport.base.RefObjectLinker;
import com.welnonor.clipreport.base.datas.fields.Field;
import com.welnonor.clipreport.base.enums.ApplyValueType;
import com.welnonor.clipreport.base.enums.ObjectID;

public class ControlTOC extends Control
{
	protected int index = 0;
	protected ApplyValueType applyValueType = ApplyValueType.Text;
	protected String applyValueText = "";
	protected Field applyValueField = null;
	
	private RefInfomationStorage refStorage = new RefInfomationStorage();
	
	@Override
	public int getObjectID()
	{
		return ObjectID.OID_ControlTOC;
	}
	
	@Override
	public void link(RefObjectLinker linker)
	{
		super.link(linker);
		
		// Resolves the field through the linker from the storage entry under key 7880, after the
		// inherited linking; whatever setApplyValueField stored before is replaced by this result.
		applyValueField = (Field)linker.getRefObject(refStorage.getRefInfomation(7880));
	}
	
	/**
	 * Returns the live storage, so entries added through it are the ones link later reads.
	 */
	public RefInfomationStorage getRefInfomationStorage()
	{
		return refStorage;
	}
	
	public int getIndex()
	{
		return index;
	}

	public void setIndex(int index)
	{
		this.index = index;
	}

	public ApplyValueType getApplyValueType()
	{
		return applyValueType;
	}

	public void setApplyValueType(ApplyValueType applyValueType)
	{
		this.applyValueType = applyValueType;
	}

	public String getApplyValueText()
	{
		return applyValueText;
	}

	public void setApplyValueText(String applyValueText)
	{
		this.applyValueText = applyValueText;
	}

	public Field getApplyValueField()
	{
		return applyValueField;
	}

	public void setApplyValueField(Field applyValueField)
	{
		this.applyValueField = applyValueField;
	}
}
