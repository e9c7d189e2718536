package com.welnonor.clipreport.engine.data.formula;

import com.welnonor.clipreport.base.enums.ApplyValueType;
import com.welnonor.clipreport.common.enums.FormulaConditionType;
import com.welnonor.clipreport.engine.form.data.fields.FormReferenceField;

import java.util.ArrayList;

/**
 * Checks compare value 1 against a list of candidate strings. The value is either literal text or
 * a field reference, chosen by its type.
 */
public class FormulaConditionIn extends FormulaCondition {

	/**
	 * Defaults to Text with "", so an unconfigured condition compares an empty string.
	 */
	private ApplyValueType compareValue1Type = ApplyValueType.Text;
	/**
	 * 비교값1의 텍스트. ApplyValueType.Text일 때 사용
	 */
	private String compareValue1Text = "";
	/**
	 * 비교값1의 필드 레퍼런스. ApplyValueType.Field일 때 사용
	 */
	private FormReferenceField compareValue1Field = new FormReferenceField();

	private ArrayList<String> compareValueList = new ArrayList<String>();

	@Override
	public FormulaConditionType getType() {
		return FormulaConditionType.In;
	}

	/**
	 * 비교값1의 타입을 구합니다.
	 * @return 타입
	 */
	public ApplyValueType getCompareValue1Type() {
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
		return compareValue1Field;
	}

	/**
	 * 비교값1의 필드레퍼런스를 설정합니다.
	 * @param fieldRef 필드레퍼런스
	 */
	public void setCompareValue1Field(FormReferenceField fieldRef) {
		this.compareValue1Field = fieldRef;
	}


	/**
	 * 비교대상 항목 리스트를 구합니다.
	 * @return 비교대상 항목 리스트
	 */
	public ArrayList<String> getCompareValueList()
	{
		// Returns the held list itself, not a copy, so callers fill it directly.
		return this.compareValueList;
	}
}
