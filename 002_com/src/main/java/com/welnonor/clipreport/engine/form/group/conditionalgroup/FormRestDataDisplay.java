package com.welnonor.clipreport.engine.form.group.conditionalgroup;

import com.welnonor.clipreport.base.enums.RestGroupDisplayMethod;
import com.welnonor.clipreport.engine.form.group.FormGroupingField;

/**
 * 조건 그룹의 나머지 데이터 그룹에 대한 정보를 나타내는 엔진 객체<br/>
 */
public class FormRestDataDisplay {

	/**
	 * Starts as Not until setDisplayMethod is called.
	 */
	private RestGroupDisplayMethod displayMethod = RestGroupDisplayMethod.Not;//표시방법
	private String restGroupName = "";// 그롭 명	
	/**
	 * There is no setter, so callers change the returned object in place.
	 */
	private FormGroupingField restGroupping = new FormGroupingField();//그룹화 속성 정보
	
	/**
	 * Releases the grouping field and sets restGroupName to null, so getRestGroupName returns null
	 * afterward.
	 */
	public void deleteMe() {
		restGroupName = null;
		restGroupping.deleteMe();
	}
	
	/**
	 * 나머지 데이터 그룹 그룹의 표시 방법을 반환합니다.
	 * @return 표시 방법
	 */
	public RestGroupDisplayMethod getDisplayMethod() {
		return displayMethod;
	}
	/**
	 * 나머지 데이터 그룹 그룹의 표시 방법을 설정합니다.
	 * @param displayMethod 표시 방법
	 */
	public void setDisplayMethod(RestGroupDisplayMethod displayMethod) {
		this.displayMethod = displayMethod;
	}
	/**
	 * 나머지 데이터 그룹 그룹의 이름을 반환합니다.
	 * @return 나머지 데이터 그룹 이름
	 */
	public String getRestGroupName() {
		return restGroupName;
	}
	/**
	 * 나머지 데이터 그룹 그룹의 이름을 설정합니다.
	 * @param restGroupName 그룹 이름
	 */
	public void setRestGroupName(String restGroupName) {
		this.restGroupName = restGroupName;
	}
	/**
	 * 나머지 데이터 그룹의 그룹화 정보를 반환합니다.
	 * @return 그룹화 정보
	 */
	public FormGroupingField getRestGroupping() {
		return restGroupping;
	}
	
}
