/*
 * Condition whose type is always False and which holds no data.
 */
package com.welnonor.clipreport.engine.data.formula;

import com.welnonor.clipreport.common.enums.FormulaConditionType;

public class FormulaConditionFalse extends FormulaCondition
{

	@Override
	public FormulaConditionType getType()
	{
		return FormulaConditionType.False;
	}

}
