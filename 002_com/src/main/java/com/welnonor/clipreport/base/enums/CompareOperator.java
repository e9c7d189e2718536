package com.welnonor.clipreport.base.enums;

/**
 * 데이터 셋에서 키 필드를 기준으로 수식 비교 관련된 열거형 개체입니다. 
 *
 */
public enum CompareOperator {
	/**
	 * 항상 참
	 */
	Always((short) -1), 
	
	/**
	 * 같음.
	 */
	Equal((short) 0), 
	
	/**
	 * 같지 않음.
	 */
	NotEqual((short) 1), 
	
	/**
	 * 보다 적음.
	 */
	LessThen((short) 2), 
	
	/**
	 * 보다 큼.
	 */
	GreateThen((short) 3), 
	
	/**
	 * 보다 적거나 같음.
	 */
	LessEqual((short) 4), 
	
	/**
	 * 보다 크거나 같음.
	 */
	GreateEqual((short) 5), 
	
	/**
	 * 1값과 2값 사이에 있음.
	 */
	Between((short) 6);

	private short value;

	private CompareOperator(short value) {
		this.value = value;
	}

	public short getValue() {
		return value;
	}

	/**
	 * Always, code -1, is the only negative code. Unmatched codes, including other negatives, give
	 * Equal rather than Always.
	 */
	public static CompareOperator valueOf(short value) {
		for (CompareOperator co : CompareOperator.values()) {
			if (co.value == value) {
				return co;
			}
		}
		return Equal;
	}
}
