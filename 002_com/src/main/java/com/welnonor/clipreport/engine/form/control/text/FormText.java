package com.welnonor.clipreport.engine.form.control.text;

import java.util.ArrayList;

/**
 * 폼 구성을 위한 텍스트 객체
 */
public class FormText {
	/**
	 * 텍스트
	 */
	private String text = "";
	/**
	 * 폰트 사이즈
	 */
	private short fontSize;
	/**
	 * 데이터 억제시에 참조할 텍스트 값에 대한 정보
	 */
	private FromTextDataSuppressReplaceInfo dataSuppressReplaceInfo = new FromTextDataSuppressReplaceInfo();
	/**
	 * 사용할 폰트 스타일 키
	 */
	private int fontStyleKey = -1;
	/**
	 * 사용할 옵션 스타일키
	 */
	private int textOptionStyleKey = -1;
	/**
	 * 사용할 여백 스타일키
	 */
	private int textMarginStyleKey = -1;
	/**
	 * 사용할 텍스트태그 스타일키
	 */
	private int textTagStyleKey = -1;
		
	/**
	 * 회전 각도
	 */
	private int textRotation = 0; 
		
	/**
	 * 글자 방향
	 */
	private int charDirection = 0;
	
	/**
	 * Clears only the text, so getText returns null afterwards. Style keys, font size, rotation
	 * and the suppress info stay as they were. Subclasses call this first and then clear their own
	 * parts.
	 */
	public void deleteMe() {
		text = null;		
	}
	/**
	 * 데이터 억제시에 참조할 텍스트 값에 대한 정보
	 * @return
	 */
	public FromTextDataSuppressReplaceInfo getDataSuppressReplaceInfo(){
		// Returns the live object created with this text, never null. Changes made through it show
		// up in isContinuousText, getDataReplaceInfoList and getRefIndexList.
		return dataSuppressReplaceInfo;
	}
	/**
	 * 연속상태인가?
	 * @return
	 */
	public boolean isContinuousText() {
		// True only when suppression on duplicates is on and the continuous type is Continuity.
		// With the defaults this is false.
		return dataSuppressReplaceInfo.getDataSuppress().isContinuousText();
	}
	/**
	 * 폰트 사이즈를 얻는다.
	 * @return 폰트 사이즈
	 */
	public short getFontSize() {
		return fontSize;
	}
	/**
	 * 폰트 사이즈를 설정한다.
	 * @param fontSize 폰트 사이즈
	 */
	public void setFontSize(short fontSize) {
		this.fontSize = fontSize;
	}
	/**
	 * 폰트스타일 키를 얻는다.
	 * @return 폰트스타일 키
	 */
	public int getFontStyleKey() {
		// All four style keys start at -1 and keep it until a setter runs.
		return fontStyleKey;
	}
	/**
	 * 폰트스타일 키를 설정한다.
	 * @param fontStyleKey 폰트스타일 키
	 */
	public void setFontStyleKey(int fontStyleKey) {
		this.fontStyleKey = fontStyleKey;
	}
	/**
	 * 테스트옵션 스타일 키를 얻는다.
	 * @return 텍스트옵션 스타일 키
	 */
	public int getTextOptionStyleKey() {
		return textOptionStyleKey;
	}
	/**
	 * 테스트옵션 스타일 키를 설정한다
	 * @param textOptionStyleKey 텍스트옵션 스타일 키
	 */
	public void setTextOptionStyleKey(int textOptionStyleKey) {
		this.textOptionStyleKey = textOptionStyleKey;
	}
	/**
	 * 텍스트 여백 스타일 키를 얻는다.
	 * @return 텍스트여백 스타일 키
	 */
	public int getTextMarginStyleKey() {
		return textMarginStyleKey;
	}
	/**
	 * 텍스트 여백 스타일키를 설정한다.
	 * @param textMarginStyleKey 텍스트여백 스타일키
	 */
	public void setTextMarginStyleKey(int textMarginStyleKey) {
		this.textMarginStyleKey = textMarginStyleKey;
	}
	
	/**
	 * 텍스트 태그 스타일 키를 얻는다.
	 * @return 텍스트 태그 스타일 키
	 */	
	public int getTextTagStyleKey() {
		return textTagStyleKey;
	}
	/**
	 * 텍스트 태그 스타일 키를 설정한다.
	 * @param textTagStyleKey 텍스트 태그 스타일 키
	 */	
	public void setTextTagStyleKey(int textTagStyleKey) {
		this.textTagStyleKey = textTagStyleKey;
	}
	
			
	/**
	 * 폼 데이터 타입을 얻는다.
	 * @return 폼 데이터 타입
	 */
	public FormTextType getFormTextType() {
		// The plain text reports Text. Every subclass overrides this with its own FormTextType, so
		// callers can branch on the type.
		return FormTextType.Text;
	}
	/**
	 * 텍스트를 얻는다.
	 * @return 텍스트
	 */
	public String getText() {
		return text;
	}
	/**
	 * 텍스트를 설정한다.
	 * @param text 텍스트
	 */
	public void setText(String text) {
		this.text = text;
	}
	/**
	 * 텍스트 데이터 치환리스트를 얻는다.
	 * @return 폼 텍스트데이터 치환리스트
	 */
	public ArrayList<FormTextDataReplace> getDataReplaceInfoList(){
		// Returns the list held by the suppress info, so adding entries here changes this text's
		// replacements.
		return dataSuppressReplaceInfo.getDataReplaceInfoList();
	}
	/**
	 * 데이터 비교 타입을 얻는다.
	 * @return 데이터 비교 타입
	 */
	public FormDataSuppressCompareType getDataSuppressCompareType() {
		return dataSuppressReplaceInfo.getDataSuppress().getCompareType();
	}
	/**
	 * 레퍼런스 된 인덱스 필드 리스트를 얻는다.
	 * @return 레퍼런스 된 인덱스 필드 리스트
	 */
	public ArrayList<Integer> getRefIndexList(){
		// Returns the live index list of the suppress settings. Changes made through it are kept.
		return dataSuppressReplaceInfo.getDataSuppress().getReferenceFieldIndexList();
	}
	
	
	/**
	 * 회전 각도를 들고온다.
	 * @return 회전각도
	 */	
	public int getTextRotation() { 
		return textRotation;
	}
	
	/**
	 * 회전 각도를 설정한다.
	 * @param rotation 회전각도
	 */	
	public void setTextRotation(int rotation) {
		this.textRotation = rotation; 
	}
	
	/**
	 * 글자 방향을 들고온다.
	 * @return 글자 방향
	 */	
	public int getCharDirection() {
		return charDirection; 
	}
	
	/**
	 * 글자 방향을 설정한다.
	 * @param direction 글자 방향
	 */	
	public void setCharDirection(int direction) {
		this.charDirection = direction; 
	}
}
