/*
 * Configures one aggregate calculation. It holds the summary function, a distinct method with a
 * distinct field and a distinct reset field, the scope (report total by default, or a group), and
 * a filtering Condition. The three object references are not set at load time but recorded in
 * refStorage and resolved by link(). link() then passes the linker on to the owned Condition, so
 * one call resolves the whole summary.
 */
package com.welnonor.clipreport.base.functions;

import com.welnonor.clipreport.base.RefInfomationStorage;
import com.welnonor.clipreport.base.RefObjectLinker;
import com.welnonor.clipreport.base.RexObject;
import com.welnonor.clipreport.base.datas.fields.Field;
import com.welnonor.clipreport.base.enums.ObjectID;
import com.welnonor.clipreport.base.enums.SummaryDistinctMethod;
import com.welnonor.clipreport.base.enums.SummaryFunctionType;
import com.welnonor.clipreport.base.enums.SummaryType;
import com.welnonor.clipreport.base.groups.Group;

/**
 * 집계 정보 객체
 * 
 */
public class Summary extends RexObject {

	@Override
	public int getObjectID() {
		return ObjectID.OID_Summary;
	}

	protected SummaryFunctionType function = SummaryFunctionType.None;
	protected SummaryDistinctMethod distinctMethod = SummaryDistinctMethod.None;
	protected Field distinctField = null;
	protected Field distinctResetField = null;
	protected SummaryType summaryType = SummaryType.ReportTotal;
	protected Group summaryGroup = null;
	/**
	 * Created through createObject when the instance is built; there is no setter, so callers
	 * configure it through getSummaryCondition.
	 */
	protected Condition summaryCondition = (Condition)createObject(ObjectID.OID_Condition);
	
	private RefInfomationStorage refStorage = new RefInfomationStorage();

	@Override
	public void link(RefObjectLinker linker) {
		// Keys 2550, 2600 and 2700 select the distinct field, the distinct reset field and the
		// group, in that order. Each result is cast, so an object of another type stored under one
		// of these keys fails here with a ClassCastException.
		distinctField = (Field)linker.getRefObject(refStorage.getRefInfomation(2550)); 
		distinctResetField = (Field)linker.getRefObject(refStorage.getRefInfomation(2600)); 
		summaryGroup = (Group)linker.getRefObject(refStorage.getRefInfomation(2700)); 
		
		// Cleared only after all three lookups have run, because each of them reads from this
		// storage.
		refStorage.clear();
		
		summaryCondition.link(linker);
	}
	
	public SummaryFunctionType getFunction() {
		return function;
	}

	public void setFunction(SummaryFunctionType function) {
		this.function = function;
	}

	public SummaryDistinctMethod getDistinctMethod() {
		return distinctMethod;
	}

	public void setDistinctMethod(SummaryDistinctMethod distinctMethod) {
		this.distinctMethod = distinctMethod;
	}

	public Field getDistinctField() {
		return distinctField;
	}

	public void setDistinctField(Field distinctField) {
		this.distinctField = distinctField;
	}

	public Field getDistinctResetField() {
		return distinctResetField;
	}

	public void setDistinctResetField(Field distinctResetField) {
		this.distinctResetField = distinctResetField;
	}

	public SummaryType getSummaryType() {
		return summaryType;
	}

	public void setSummaryType(SummaryType summaryType) {
		this.summaryType = summaryType;
	}

	public Group getSummaryGroup() {
		return summaryGroup;
	}

	public void setSummaryGroup(Group summaryGroup) {
		this.summaryGroup = summaryGroup;
	}

	public Condition getSummaryCondition() {
		return summaryCondition;
	}

	public RefInfomationStorage getRefStorage() {
		return refStorage;
	}
}
