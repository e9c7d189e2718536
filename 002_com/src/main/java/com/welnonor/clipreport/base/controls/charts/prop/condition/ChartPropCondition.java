/*
 * Holds one comparison rule for chart conditions: a field, a compare operator and two string
 * operands, with the operator starting at Equal. The constructor builds the field and both operand
 * objects through createChartObject. link hands the same linker first to the base class and then
 * to each of those three children.
 */
package com.welnonor.clipreport.base.controls.charts.prop.condition;

import com.welnonor.clipreport.base.RefObjectLinker;
import com.welnonor.clipreport.base.controls.charts.prop.common.ChartPropBase;
import com.welnonor.clipreport.base.controls.charts.prop.common.ChartPropObjectID;
import com.welnonor.clipreport.base.controls.charts.prop.field.ChartPropField;
import com.welnonor.clipreport.base.controls.charts.prop.field.ChartPropValueString;

public class ChartPropCondition extends ChartPropBase{
	
	private ChartPropField field;
	
	private CompareOperator operator = CompareOperator.Equal;
	
	private ChartPropValueString value1;
	
	private ChartPropValueString value2;
	
	public ChartPropCondition() {
		super();
		
		field = (ChartPropField)createChartObject(ChartPropObjectID.Field);
		
		// Both operands exist from construction on, so link can call them without null checks;
		// storing null through a setter would make link throw.
		value1 = (ChartPropValueString)createChartObject(ChartPropObjectID.FieldValueString1);
		value2 = (ChartPropValueString)createChartObject(ChartPropObjectID.FieldValueString2);
	}
	
	@Override
	public int getObjectID() {
		return ChartPropObjectID.Condition;
	}

	@Override
	public void link(RefObjectLinker linker) {
		super.link(linker);
		
		field.link(linker);
		value1.link(linker);
		value2.link(linker);
	}
	
	public ChartPropField getField() {
		return field;
	}

	public void setField(ChartPropField field) {
		this.field = field;
	}

	public CompareOperator getOperator() {
		return operator;
	}

	public void setOperator(CompareOperator operator) {
		this.operator = operator;
	}

	public ChartPropValueString getValue1() {
		return value1;
	}

	public void setValue1(ChartPropValueString value1) {
		this.value1 = value1;
	}

	public ChartPropValueString getValue2() {
		return value2;
	}

	public void setValue2(ChartPropValueString value2) {
		this.value2 = value2;
	}

}
