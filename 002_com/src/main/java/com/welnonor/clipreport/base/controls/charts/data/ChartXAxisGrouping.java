/*
 * Holds the x-axis settings used for grouping: a Summary, a flag for using a value field, the
 * value field itself and the x-axis Group. Both references are read from refStorage during link.
 * The storage is then cleared and the summary is linked.
 */
package com.welnonor.clipreport.base.controls.charts.data;

import com.welnonor.clipreport.base.RefInfomationStorage;
import com.welnonor.clipreport.base.RefObjectLinker;
import com.welnonor.clipreport.base.RexObject;
import com.welnonor.clipreport.base.datas.fields.Field;
import com.welnonor.clipreport.base.enums.ObjectID;
import com.welnonor.clipreport.base.functions.Summary;
import com.welnonor.clipreport.base.groups.Group;

public class ChartXAxisGrouping extends RexObject {
	protected Summary summary;
	/**
	 * This is a boxed Boolean, so setUseValueField accepts null, and a caller that unboxes a null
	 * value gets NullPointerException; the constructor sets false.
	 */
	protected Boolean useValueField;
	protected Field valueField;
	protected Group xaxisGroup;
	protected RefInfomationStorage refStorage;
	public ChartXAxisGrouping(){
		summary = (Summary) createObject(ObjectID.OID_Summary);
		useValueField = false;

		refStorage = new RefInfomationStorage();
	}
	

	@Override
	public int getObjectID() {
		return ObjectID.OID_ChartXAxisGrouping;
	}
	@Override
	public void link(RefObjectLinker linker) {
		// 49050 = value field reference, 13100 = x-axis group reference
		valueField = (Field) linker.getRefObject(refStorage.getRefInfomation(49050));
		xaxisGroup = (Group) linker.getRefObject(refStorage.getRefInfomation(13100));
		// Both lookups must come before the clear, because clearing first would leave nothing to
		// resolve.
		refStorage.clear();
		getSummary().link(linker);
	}

	
	public Summary getSummary(){ 
		return summary;
	}
	public Boolean getUseValueField(){ return useValueField; }
	public void setUseValueField(Boolean value){ useValueField = value; }
	
	public Field getValueField(){ return valueField; }
	public void setValueField(Field field){ valueField = field; }
	
	public Group getXAxisGroup(){ return xaxisGroup; }
	public void setXAxisGroup(Group group){ xaxisGroup = group; }
	
	public RefInfomationStorage getRefStorage(){ return refStorage; }
	
}
