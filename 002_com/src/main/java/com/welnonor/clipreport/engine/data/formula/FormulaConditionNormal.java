package com.welnonor.clipreport.engine.data.formula;

import com.welnonor.clipreport.base.enums.ApplyValueType;
import com.welnonor.clipreport.base.enums.CompareOperator;
import com.welnonor.clipreport.common.enums.FormulaConditionType;
import com.welnonor.clipreport.engine.form.data.fields.FormReferenceField;

/**
 * 
 * 수식에 의한 Formula 조건 구성을 선언하기 위한 클래스
 */
public class FormulaConditionNormal extends FormulaCondition {

	/**
	 * 연산자. 기본 값은 Always
	 */
	protected CompareOperator operator = CompareOperator.Always;

	/**
	 * 비교값1의 타입
	 */
	private ApplyValueType compareValue1Type;
	/**
	 * 비교값1의 텍스트. ApplyValueType.Text일 때 사용
	 */
	private String compareValue1Text;
	/**
	 * 비교값1의 필드 레퍼런스. ApplyValueType.Field일 때 사용
	 */
	private FormReferenceField compareValue1Field = new FormReferenceField();

	/**
	 * 비교값2의 타입
	 */
	private ApplyValueType compareValue2Type;
	/**
	 * 비교값2의 텍스트. ApplyValueType.Text일 때 사용
	 */
	private String compareValue2Text;
	/**
	 * 비교값2의 필드 레퍼런스. ApplyValueType.Field일 때 사용
	 */
	private FormReferenceField compareValue2Field = new FormReferenceField();

	@Override
	public FormulaConditionType getType() {
		return FormulaConditionType.Normal;
	}

	/**
	 * 연산자를 구합니다.
	 * @return 연산자
	 */
	public CompareOperator getOperator() {
		return operator;
	}
	/**
	 * 연산자를 설정합니다.
	 * @param op 연산자
	 */
	public void setOperator(CompareOperator op) {
		operator = op;
	}

	/**
	 * 비교값1의 타입을 구합니다.
	 * @return 타입
	 */
	public ApplyValueType getCompareValue1Type() {
		// Unlike the operator, the value types have no default, so this returns null until set.
		return compareValue1Type;
	}

	/**
	 * 비교값1의 타입을 설정합니다.
	 * @param type 타입
	 */
	public void setCompareValue1Type(ApplyValueType type) {
		this.compareValue1Type = type;
	}

	/**
	 * 비교값1의 텍스트를 구합니다.
	 * @return 텍스트
	 */
	public String getCompareValue1Text() {
		// Null until set, unlike FormulaConditionIn, whose text starts as "".
		return compareValue1Text;
	}

	/**
	 * 비교값1의 텍스트를 설정합니다.
	 * @param text 텍스트
	 */
	public void setCompareValue1Text(String text) {
		this.compareValue1Text = text;
	}

	/**
	 * 비교값1의 필드레퍼런스를 구합니다.
	 * @return 필드레퍼런스
	 */
	public FormReferenceField getCompareValue1Field() {
		// Returns the held reference itself, so changes made through it apply to this condition.
		// It starts as a fresh empty reference, not null.
		return compareValue1Field;
	}

	/**
	 * 비교값1의 필드레퍼런스를 설정합니다.
	 * @param fieldRef 필드레퍼런스
	 */
	public void setCompareValue1Field(FormReferenceField fieldRef) {
		// Replaces the held reference; passing null makes the getter return null.
		this.compareValue1Field = fieldRef;
	}

	/**
	 * 비교값2의 타입을 구합니다.
	 * @return 타입
	 */
	public ApplyValueType getCompareValue2Type() {
		return compareValue2Type;
	}

	/**
	 * 비교값2의 타입을 설정합니다.
	 * @param type 타입
	 */
	public void setCompareValue2Type(ApplyValueType type) {
		this.compareValue2Type = type;
	}

	/**
	 * 비교값2의 텍스트를 구합니다.
	 * @return 텍스트
	 */
	public String getCompareValue2Text() {
		return compareValue2Text;
	}

	/**
	 * 비교값2의 텍스트를 설정합니다.
	 * @param text 텍스트
	 */
	public void setCompareValue2Text(String text) {
		this.compareValue2Text = text;
	}

	/**
	 * 비교값2의 필드레퍼런스를 구합니다.
	 * @return 필드레퍼런스
	 */
	public FormReferenceField getCompareValue2Field() {
		// Same rules as compare value 1: a fresh empty reference by default, shared with callers
		// rather than copied.
		return compareValue2Field;
	}

	/**
	 * 비교값2의 필드레퍼런스를 설정합니다.
	 * @param fieldRef 필드레퍼런스
	 */
	public void setCompareValue2Field(FormReferenceField fieldRef) {
		this.compareValue2Field = fieldRef;
	}

}
