/*
 * Keeps the x-axis settings for index mode: a flag for using a value field, plus a value field and
 * a label field. Both fields are resolved in link from identifiers stored in refStorage, and the
 * storage is cleared afterwards. This class holds no summary and links no child objects.
 */
package com.welnonor.clipreport.base.controls.charts.data;

import com.welnonor.clipreport.base.RefInfomationStorage;
import com.welnonor.clipreport.base.RefObjectLinker;
import com.welnonor.clipreport.base.RexObject;
import com.welnonor.clipreport.base.datas.fields.Field;
import com.welnonor.clipreport.base.enums.ObjectID;

public class ChartXAxisIndex extends RexObject {
	/**
	 * This is a boxed Boolean with a default of false; a null passed to setUseValueField throws
	 * NullPointerException when a caller unboxes it.
	 */
	protected Boolean useValueField;
	protected Field valueField;
	protected Field labelField;
	protected RefInfomationStorage refStorage;

	public ChartXAxisIndex() {
		useValueField = false;

		refStorage = new RefInfomationStorage();
	}

	@Override
	public int getObjectID() {
		return ObjectID.OID_ChartXAxisIndex;
	}
	@Override
	public void link(RefObjectLinker linker) {
		// 49050 = value field reference, 49100 = label field reference
		valueField = (Field) linker.getRefObject(refStorage.getRefInfomation(49050));
		labelField = (Field) linker.getRefObject(refStorage.getRefInfomation(49100));
		refStorage.clear();
	}


	public Boolean getUseValueField(){ return useValueField; }
	public void setUseValueField(Boolean value){ useValueField = value; }
	
	public Field getValueField(){ return valueField; }
	public void setValueField(Field field){ valueField = field; }
	
	public Field getLabelField(){ return labelField; }
	public void setLabelField(Field field){ labelField = field; }
	
	public RefInfomationStorage getRefStorage(){ return refStorage; }

}
