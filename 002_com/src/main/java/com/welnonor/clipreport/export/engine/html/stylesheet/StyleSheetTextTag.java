package com.welnonor.clipreport.export.engine.html.stylesheet;

import com.welnonor.clipreport.document.style.style.StyleTextTag;

/**
 * 텍스트 스타일에 해당하는 StyleSheet 정보를 저장하는 클래스
 * 
 *
 */
public class StyleSheetTextTag {
	/**
	 * 생성자
	 * @param styleTextTag 스타일 생성을 위한  정보를 가진 StyleTextTag 객체
	 */
	public StyleSheetTextTag(StyleTextTag styleTextTag) {
		// The wrapped tag is held by reference and may be null only until setStyleTextTag is
		// called; deleteMe and isEqual both dereference it.
		this.styleTextTag = styleTextTag;
	}
	
	/**
	 * 객체를 삭제하는 함수
	 */
	public void deleteMe() {
		// Releases the wrapped StyleTextTag but keeps the reference, so this object should not be
		// compared or reused afterwards.
		styleTextTag.deleteMe();
	}
	
	/**
	 * 매개변수로 들어온 객체와 StyleSheetTextTag 객체가 가진 StyleTextTag가 같은지 비교하는 함수
	 * @param styleTextTag 비교할 StyleTextTag 객체
	 * @return 매개변수로 들어온 객체와 StyleSheetTextTag 객체가 가진 StyleTextTag가 같으면 true, 다르면 false
	 */
	public boolean isEqual(StyleTextTag styleTextTag) {
		if (this.styleTextTag.isEqual(styleTextTag) == true) {
			return true;
		} else {
			return false;
		}
	}
	
	/**
	 * 생성자에서 지정된 styleTextTag을 반환하는 함수
	 * @return 생성자에서 지정된 styleTextTag
	 */
	public StyleTextTag getStyleTextTag() {
		return styleTextTag;
	}
	
	/**
	 * StyleSheetTextTag 객체가 가진 StyleTextTag 설정하는 함수
	 * @param styleTextTag StyleSheetTextTag 객체가 가질 StyleTextTag 객체
	 */
	public void setStyleTextTag(StyleTextTag styleTextTag) {
		this.styleTextTag = styleTextTag;
	}
	
	/**
	 * StyleTextTag 생성함수. 현재는 단순히 공백 "" 을 반환한다.
	 * @param styleTextTagIndex StyleTextTag 의 Index
	 * @return 빈 문자열 ""
	 */
	public String createStyleTextTag(int styleTextTagIndex) {
		// Always returns an empty string, whatever the index.
		return "";
	}
	
	
	private StyleTextTag styleTextTag;
}
