package com.welnonor.clipreport.engine.data.formula;

import com.welnonor.clipreport.common.enums.FormulaConditionType;

/**
 * Base of all formula conditions; subclasses report their kind through getType.
 */
public abstract class FormulaCondition
{
	
	/**
	 * 포뮬라 조건의 타입을 구합니다.
	 * @return 조건 타입
	 */
	abstract public FormulaConditionType getType();
	
}
