/*
 * Represents a comparison: a field tested with a compare operator against one or two compare
 * values. Each compare value has a type plus a text form and a field form. All three fields are
 * resolved from refStorage by link. The creator supplies the object ID, so one class serves both
 * condition IDs that the factory maps to it.
 */
package com.welnonor.clipreport.base.functions;

import com.welnonor.clipreport.base.RefInfomationStorage;
import com.welnonor.clipreport.base.RefObjectLinker;
import com.welnonor.clipreport.base.RexObject;
import com.welnonor.clipreport.base.datas.fields.Field;
import com.welnonor.clipreport.base.enums.ApplyValueType;
import com.welnonor.clipreport.base.enums.CompareOperator;

public class Condition extends RexObject {

	protected Field conditionField; //1
	protected CompareOperator compareOperator; //2
	protected ApplyValueType compareValue1Type; //3
	protected String compareValue1Text; //4
	protected Field compareValue1Field; //5
	protected ApplyValueType compareValue2Type; //6
	protected String compareValue2Text; //7
	protected Field compareValue2Field; //8
	private RefInfomationStorage refStorage;
	/**
	 * Set once by the constructor and returned by getObjectID; FunctionObjectFactory passes
	 * OID_Condition or OID_Condition2 here.
	 */
	private int objectID;
	/**
	 * Defaults the comparison to Equal, types both compare values as Text with empty text, and
	 * leaves all three fields null until they are linked or set.
	 */
	public Condition(int objectID) 
	{
		this.objectID = objectID;
		conditionField = null; //1
		compareOperator = CompareOperator.Equal; //2
		compareValue1Type = ApplyValueType.Text; //3
		compareValue1Text = ""; //4
		compareValue1Field = null; //5
		compareValue2Type = ApplyValueType.Text; //6
		compareValue2Text = ""; //7
		compareValue2Field = null; //8
		refStorage = new RefInfomationStorage();

	}
	
	@Override
	public int getObjectID() 
	{
		return objectID;
	}

	@Override
	public void link(RefObjectLinker linker) 
	{
		// Resolves each field from its own fixed key in refStorage: 3720 for the tested field, and
		// 3760 and 3790 for the first and second compare values. Each assignment overwrites a
		// field set earlier through its setter.
		conditionField = (Field) linker.getRefObject(refStorage.getRefInfomation(3720));
		compareValue1Field = (Field) linker.getRefObject(refStorage.getRefInfomation(3760));
		compareValue2Field = (Field) linker.getRefObject(refStorage.getRefInfomation(3790));
	}

	public Field getConditionField() {
		return conditionField;
	}

	public void setConditionField(Field conditionField) {
		this.conditionField = conditionField;
	}

	public CompareOperator getCompareOperator() {
		return compareOperator;
	}

	public void setCompareOperator(CompareOperator compareOperator) {
		this.compareOperator = compareOperator;
	}

	public ApplyValueType getCompareValue1Type() {
		return compareValue1Type;
	}

	public void setCompareValue1Type(ApplyValueType compareValue1Type) {
		this.compareValue1Type = compareValue1Type;
	}

	public String getCompareValue1Text() {
		return compareValue1Text;
	}

	public void setCompareValue1Text(String compareValue1Text) {
		this.compareValue1Text = compareValue1Text;
	}

	public Field getCompareValue1Field() {
		return compareValue1Field;
	}

	public void setCompareValue1Field(Field compareValue1Field) {
		this.compareValue1Field = compareValue1Field;
	}

	public ApplyValueType getCompareValue2Type() {
		return compareValue2Type;
	}

	public void setCompareValue2Type(ApplyValueType compareValue2Type) {
		this.compareValue2Type = compareValue2Type;
	}

	public String getCompareValue2Text() {
		return compareValue2Text;
	}

	public void setCompareValue2Text(String compareValue2Text) {
		this.compareValue2Text = compareValue2Text;
	}

	public Field getCompareValue2Field() {
		return compareValue2Field;
	}

	public void setCompareValue2Field(Field compareValue2Field) {
		this.compareValue2Field = compareValue2Field;
	}

	/**
	 * @return refStorage
	 */
	public RefInfomationStorage getRefStorage() {
		return refStorage;
	}
}
