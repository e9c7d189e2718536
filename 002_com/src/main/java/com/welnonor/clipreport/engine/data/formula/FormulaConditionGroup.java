package com.welnonor.clipreport.engine.data.formula;

import com.welnonor.clipreport.common.enums.FormulaConditionType;

import java.util.ArrayList;

/**
 * Holds an ordered list of child conditions under a settable type, so groups can nest other
 * groups. The type stays null until setType is called.
 */
public class FormulaConditionGroup extends FormulaCondition {

	protected FormulaConditionType type;
	@Override
	public FormulaConditionType getType() {
		return type;
	}
	public void setType(FormulaConditionType type){
		this.type = type;
	}

	protected ArrayList<FormulaCondition> conditionList = new ArrayList<FormulaCondition>();

	public void addCondition(FormulaCondition condition){
		conditionList.add(condition);
	}

	/**
	 * Valid indexes run from 0 to getConditionCount() - 1, in insertion order.
	 */
	public FormulaCondition getCondition(int index){
		return conditionList.get(index);
	}

	public int getConditionCount(){
		return conditionList.size();
	}
}
