/*
 * Describes one x-axis entry whose value comes either from literal text or from a field, as
 * xaxisApplyValueType selects. While loading, the field is not set directly. Its identifier waits
 * in refStorage until link resolves it through the linker and clears the storage.
 */
package com.welnonor.clipreport.base.controls.charts.data;

import com.welnonor.clipreport.base.RefInfomationStorage;
import com.welnonor.clipreport.base.RefObjectLinker;
import com.welnonor.clipreport.base.RexObject;
import com.welnonor.clipreport.base.datas.fields.Field;
import com.welnonor.clipreport.base.enums.ApplyValueType;
import com.welnonor.clipreport.base.enums.ObjectID;

public class ChartXAxisValue extends RexObject {
	protected ApplyValueType xaxisApplyValueType;
	protected String xaxisValueText;
	protected Field xaxisValueField;

	protected RefInfomationStorage refStorage;

	/**
	 * Defaults to text mode with empty text, so a new entry has non-null text and no field until
	 * link or setXAxisValueField provides one.
	 */
	public ChartXAxisValue() {
		xaxisApplyValueType = ApplyValueType.Text;
		xaxisValueText = "";

		refStorage = new RefInfomationStorage();
	}
	@Override
	public int getObjectID() {
		return ObjectID.OID_ChartXAxisValue;
	}

	@Override
	public void link(RefObjectLinker linker) {
		// 13550 = x-axis value field reference
		xaxisValueField = (Field) linker.getRefObject((refStorage.getRefInfomation(13550)));
		refStorage.clear();

	}
	public ApplyValueType getXAxisApplyValueType(){ return xaxisApplyValueType; }
	public void setXAxisApplyValueType(ApplyValueType type){ xaxisApplyValueType = type; }
	
	public String getXAxisValueText(){ return xaxisValueText; }
	public void setXAxisValueText(String text){ xaxisValueText = text; }
	
	public Field getXAxisValueField(){ return xaxisValueField;}
	public void setXAxisValueField(Field field){ xaxisValueField = field; }
	
	public RefInfomationStorage getRefStorage(){ return refStorage; }
	
}
