package com.welnonor.clipreport.engine.form.control.text;

import java.util.ArrayList;

/**
 * 텍스트 데이터 억제 클래스
 */
public class FormTextDataSuppress {
	/**
	 * 데이터 비교 타입. 텍스트값으로 비교할것인지. 레코드값으로 비교할것인지 결정
	 */
	private FormDataSuppressCompareType compareType = FormDataSuppressCompareType.Text;
	/**
	 * Defaults to Discontinuity, so isContinuousText stays false until this is set to Continuity.
	 */
	private FormContinuousTextType continuousTextType = FormContinuousTextType.Discontinuity;
	/**
	 * 값이 중복되면 억제할것인가?
	 */
	private boolean suppressIfDuplication = false;
	/**
	 * 억제시의 치환될 텍스트
	 */
	private String suppressReplaceText = "";
	/**
	 * 텍스트값을 비교하는데 참조할 텍스트필드의 인덱스 리스트
	 */
	private ArrayList<Integer> compareRefIndexFieldList = new ArrayList<Integer>();
	
	/**
	 * Clears only the replacement text, so getSuppressReplaceText returns null afterwards. The
	 * compare type, flags and index list are kept.
	 */
	public void deleteMe() {
		if(suppressReplaceText != null) {
			suppressReplaceText = null;
		}
	}
	/**
	 * 연속상태인가?
	 * @return
	 */
	public boolean isContinuousText() {
		// Continuity alone is not enough. For example, Continuity with suppressIfDuplication false
		// returns false, as does suppression on with Discontinuity.
		if(isSuppressIfDuplication() == true && getContinuousTextType() == FormContinuousTextType.Continuity) {
			return true;
		}
		else {
			return false;
		}
	}
	/**
	 * 비교 타입을 얻는다
	 * @return 비교 타입
	 */
	public FormDataSuppressCompareType getCompareType() {
		return compareType;
	}

	/**
	 * 비교 타입을 결정한다
	 * @param compareType 비교 타입
	 */
	public void setCompareType(FormDataSuppressCompareType compareType) {
		this.compareType = compareType;
	}

	/**
	 * 연속 타입을 얻는다
	 * @return 연속 타입
	 */
	public FormContinuousTextType getContinuousTextType() {
		return continuousTextType;
	}

	/**
	 * 연속 타입을 결정한다
	 * @param continuousTextType 연속 타입
	 */
	public void setContinuousTextType(FormContinuousTextType continuousTextType) {
		this.continuousTextType = continuousTextType;
	}

	/**
	 * 중복시에 억제하는가
	 * @return 중복시에 억제하는가
	 */
	public boolean isSuppressIfDuplication() {
		return suppressIfDuplication;
	}

	/**
	 * 중복시에 억제하는가를 결정할수 있다.
	 * @param suppressIfDuplication 중복시에 억제하는가
	 */
	public void setSuppressIfDuplication(boolean suppressIfDuplication) {
		this.suppressIfDuplication = suppressIfDuplication;
	}

	/**
	 * 텍스트가 중복되어 표시상태가 아닐때 표시될 텍스트를 들고온다.
	 * @return 표시될 텍스트 
	 */
	public String getSuppressReplaceText() {
		return suppressReplaceText;
	}

	/**
	 * 텍스트가 중복되어 표시상태가 아닐때 표시될 텍스트를 설정한다.
	 * @param suppressReplaceText 표시될 텍스트
	 */
	public void setSuppressReplaceText(String suppressReplaceText) {
		this.suppressReplaceText = suppressReplaceText;
	}

	/**
	 * 비교할 필드의 인덱스 리스트를 얻는다
	 * @return 비교할 필드의 인덱스 리스트
	 */
	public ArrayList<Integer> getReferenceFieldIndexList() {
		// There is no setter, so callers fill this live list directly. It starts empty and is
		// never null.
		return compareRefIndexFieldList;
	}
}
