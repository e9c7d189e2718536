/*
 * Pairs a value field with a Summary for one value of a chart series. During link, the field is
 * resolved from the identifier stored in refStorage. The storage is then cleared, and the summary
 * is linked with the same linker.
 */
package com.welnonor.clipreport.base.controls.charts.data;

import com.welnonor.clipreport.base.RefInfomationStorage;
import com.welnonor.clipreport.base.RefObjectLinker;
import com.welnonor.clipreport.base.RexObject;
import com.welnonor.clipreport.base.datas.fields.Field;
import com.welnonor.clipreport.base.enums.ObjectID;
import com.welnonor.clipreport.base.functions.Summary;

public class ChartSeriesValueItem extends RexObject {
	protected Field valueField;
	protected Summary summary;
	protected RefInfomationStorage refStorage;
	public ChartSeriesValueItem(){
		summary = (Summary) createObject(ObjectID.OID_Summary);

		refStorage = new RefInfomationStorage();
	}
	
	@Override
	public int getObjectID() {
		return ObjectID.OID_ChartSeriesValueItem;
	}
	@Override
	public void link(RefObjectLinker linker) {
		// 49050 = value field reference
		valueField = (Field) linker.getRefObject((refStorage.getRefInfomation(49050)));
		refStorage.clear();

		getSummary().link(linker);
	}
	public Summary getSummary(){ return summary; }
	
	public Field getValueField(){ return valueField; }
	public void setValueField(Field field){ valueField = field; }
	
	public RefInfomationStorage getRefStorage(){ return refStorage; }
	
	/**
	 * This needs valueField to be set, by link or by setValueField, because calling copy() on a
	 * null field throws NullPointerException.
	 */
	public ChartSeriesValueItem copy(){
		ChartSeriesValueItem newObj = new ChartSeriesValueItem();
		newObj.valueField = this.valueField.copy();
		newObj.summary = this.summary;
		newObj.refStorage = this.refStorage;
		return newObj;
	}
}
