/*
 * Describes one chart series: how it is drawn, how it is grouped, whether its name comes from
 * literal text or a field, and a list of ChartSeriesValue entries. While loading, the name field
 * and series group are not set directly. Their stored identifiers wait in refStorage until link
 * resolves them through the linker, clears the storage and links each value entry. copy builds a
 * fresh instance and fills its value list with copies of the existing entries.
 */
package com.welnonor.clipreport.base.controls.charts.data;

import com.welnonor.clipreport.base.RefInfomationStorage;
import com.welnonor.clipreport.base.RefObjectLinker;
import com.welnonor.clipreport.base.RexObject;
import com.welnonor.clipreport.base.RexObjectList;
import com.welnonor.clipreport.base.datas.fields.Field;
import com.welnonor.clipreport.base.enums.ApplyValueType;
import com.welnonor.clipreport.base.enums.ObjectID;
import com.welnonor.clipreport.base.enums.SeriesGroupingType;
import com.welnonor.clipreport.base.groups.Group;
import com.welnonor.clipreport.common.enums.SeriesType;

public class ChartSeriesInfo extends RexObject {
	protected SeriesType seriesType;
	protected SeriesGroupingType seriesGroupingType;
	protected Group seriesGroup;
	protected ApplyValueType seriesNameApplyValueType;
	protected String seriesNameValueText;
	protected Field seriesNameValueField;
	protected RexObjectList<ChartSeriesValue> chartSeriesValueList;
	/**
	 * Holds pending reference identifiers keyed by number, which are read and then emptied in
	 * link.
	 */
	protected RefInfomationStorage refStorage;
	/**
	 * Defaults are a bar series with one series for the total and a name taken from a field; the
	 * name text starts empty rather than null.
	 */
	public ChartSeriesInfo(){
		seriesType = SeriesType.SeriesBar;
		seriesGroupingType = SeriesGroupingType.OneSeriesForTotal;
		seriesNameApplyValueType = ApplyValueType.Field;
		seriesNameValueText = "";
		chartSeriesValueList = (RexObjectList<ChartSeriesValue>) createObject(ObjectID.OID_ChartSeriesValueList);

		refStorage = new RefInfomationStorage();
	}
	@Override
	public int getObjectID() {
		return ObjectID.OID_ChartSeriesInfo;
	}
	@Override
	public void link(RefObjectLinker linker) {
		// Linking runs in this order: the base class, then this object's two references, then the
		// value list.
		super.link(linker);

		// resolve stored references: 13400 = series name field, 13250 = series group
		seriesNameValueField = (Field) linker.getRefObject(refStorage.getRefInfomation(13400));
		seriesGroup = (Group) linker.getRefObject(refStorage.getRefInfomation(13250));

		// Clearing comes only after both reads, so a later call to link no longer finds these
		// stored identifiers.
		refStorage.clear();
		chartSeriesValueList.link(linker);
	}
	public RexObjectList<ChartSeriesValue> getChartSeriesValueList(){ return chartSeriesValueList; }
	
	
	public SeriesType getSeriesType(){ return seriesType;}
	public void setSeriesType(SeriesType type){ seriesType = type; }
	
	public SeriesGroupingType getSeriesGroupingType(){ return seriesGroupingType;}
	public void setSeriesGroupingType(SeriesGroupingType type){ seriesGroupingType = type; }
	
	public Group getSeriesGroup(){ return seriesGroup;}
	public void setSeriesGroup(Group group){	seriesGroup = group; }
	
	public ApplyValueType getSeriesNameApplyValueType(){return seriesNameApplyValueType;}
	public void setSeriesNameApplyValueType(ApplyValueType type) { seriesNameApplyValueType = type; }
	
	public String getSeriesNameValueText(){ return seriesNameValueText; }
	public void setSeriesNameValueText(String text){ seriesNameValueText = text; }
	
	public Field getSeriesNameValueField(){ return seriesNameValueField; }
	public void setSeriesNameValueField(Field field){ seriesNameValueField = field; }
	
	public RefInfomationStorage getRefStorage(){ return refStorage; }
	
	public ChartSeriesInfo copy(){
		ChartSeriesInfo newObj = new ChartSeriesInfo();
		newObj.setSeriesType(this.seriesType);
		newObj.setSeriesGroupingType(this.seriesGroupingType);
		// The group and the name field are assigned by reference, so the original and the copy
		// point at the same Group and Field objects.
		newObj.setSeriesGroup(this.seriesGroup);
		newObj.setSeriesNameApplyValueType(this.seriesNameApplyValueType);
		// The name text must not be null here, because new String(null) throws
		// NullPointerException; setSeriesNameValueText accepts null.
		newObj.setSeriesNameValueText(new String(this.seriesNameValueText));
		newObj.setSeriesNameValueField(this.seriesNameValueField);
		newObj.refStorage = this.refStorage;
		// Each entry is copied through ChartSeriesValue.copy, so the new list holds separate
		// objects; for example, two source entries with three items each give two new entries with
		// three item copies each.
		for(int i=0; i < this.chartSeriesValueList.size(); i++)
		{
			ChartSeriesValue object = this.chartSeriesValueList.get(i);
			newObj.getChartSeriesValueList().add( object.copy() );
		}
		return newObj;
	}
}
