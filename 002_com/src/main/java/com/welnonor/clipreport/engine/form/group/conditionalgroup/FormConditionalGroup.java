package com.welnonor.clipreport.engine.form.group.conditionalgroup;

import com.welnonor.clipreport.engine.form.functions.FormCondition;

/**
 * 조건 그룹 엔진 객체<br/>
 */
public class FormConditionalGroup {

	private String name = "";//그룹 이름
	private boolean displayEmptyGroup = false;//Display as Empty Group 속성 값으로 조건이 만족 하지 않을때 빈 그룹을 출력할지 여부입니다.	
	/**
	 * Created eagerly and never replaced here, so getCondition never returns null.
	 */
	private FormCondition condition = new FormCondition();//그룹 조건
	
	/**
	 * Releases the condition and sets name to null, so getName returns null after this call.
	 */
	public void deleteMe() {
		name = null;
		condition.deleteMe();
	}
	
	/**
	 * 조건 그룹의 이름을 반환합니다.
	 * @return 반환값
	 */
	public String getName() {
		return name;
	}
	/**
	 * 조건 그룹의 이름을 설정합니다.
	 * @param name 이름
	 */
	public void setName(String name) {
		this.name = name;
	}
	/**
	 * 조건이 만족 하지 않을때 빈 그룹을 출력하는지에 대한 정보입니다.
	 * @return 반환값
	 */
	public boolean isDisplayEmptyGroup() {
		return displayEmptyGroup;
	}
	/**
	 * 조건이 만족 하지 않을때 빈 그룹을 출력하는지에 대한 정보를 설정합니다.
	 * @param displayEmptyGroup 정보
	 */
	public void setDisplayEmptyGroup(boolean displayEmptyGroup) {
		this.displayEmptyGroup = displayEmptyGroup;
	}
	/**
	 * 조건 그룹에서 사용 되는 조건 정보입니다.
	 * @return 조건 정보
	 */
	public FormCondition getCondition() {
		return condition;
	}
	
}
