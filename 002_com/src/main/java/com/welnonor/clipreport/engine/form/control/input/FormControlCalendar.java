/*
 * Holds the settings of a calendar form control. These cover size, shape, background, outline and
 * text style keys, and year, month and day values, each as literal text or a field reference. They
 * also cover display and format codes, input settings, accessibility data and repeat options.
 * getType always reports Calendar. The constructor resets the value pairs to empty text and null
 * fields, turns both repeat flags off and assigns a freshly generated UUID string as the repeat
 * sync name. Members otherwise store and return fields directly, except getCreateNumber, which
 * advances a counter on each call.
 */
package com.welnonor.clipreport.engine.form.control.input;

import com.welnonor.clipreport.common.util.GeneratorUUIDUtils;
import com.welnonor.clipreport.engine.form.control.FormControl;
import com.welnonor.clipreport.engine.form.control.FormControlType;
import com.welnonor.clipreport.engine.form.data.fields.FormReferenceField;
import com.welnonor.clipreport.engine.form.functions.Accessibility.FormAccessibility;

/**
 * FormControl 달력 콘트롤
 * @menu 엔진
 * <ul>
 * <li>FormControlType : Calendar</li>
 * </ul>
 *
 */
public class FormControlCalendar extends FormControl {

	private int width = 0;
	private int height = 0;

	/**
	 * All six style keys, including the font, margin and option keys below, start at -1 and are
	 * stored without checks.
	 */
	private int shapeStyleKey = -1;
	private int backgroundStyleKey = -1;
	private int outterlineStyleKey = -1;

	// 콘트롤 적용값
	/**
	 * 년도 적용값 - 텍스트
	 */
	protected String applyValueYearText = "";

	/**
	 * 년도 적용값 - 필드 참조
	 */
	protected FormReferenceField applyValueYearField = null;

	/**
	 * 월 적용값 - 텍스트
	 */
	protected String applyValueMonthText = "";

	/**
	 * 월 적용값 - 필드 참조
	 */
	protected FormReferenceField applyValueMonthField = null;

	/**
	 * 일 적용값 - 텍스트
	 */
	protected String applyValueDayText = "";

	/**
	 * 일 적용값 - 필드 참조
	 */
	protected FormReferenceField applyValueDayField = null;

	/**
	 * 표시 형태
	 */
	protected int displayType = 0;

	/**
	 * 형식
	 */
	protected int formatType = 0;


	// InputInfo

	/**
	 * 달력의 입력 ID
	 */
	protected String inputID = "";

	/**
	 * 달력의 입력 ID 필드 참조 
	 */
	protected FormReferenceField inputIDField = null;

	/**
	 * 달력의 필수 입력여부
	 */
	protected boolean inputRequired = false;

	/**
	 * 달력의 필수 입력체크 실패 시 메세지
	 */
	protected String inputRequiredMessage = "";

	/**
	 * 달력의 입력 순서
	 */
	protected int inputOrder = 0;

	/**
	 * 달력의 콘트롤 생성 순서
	 */
	protected int createNumber = 0;

	/**
	 * 달력의 불투명도
	 */
	protected int transparencyRate;


	/**
	 *  달력의 콘트롤 출력 여부
	 */
	protected boolean inputVisible = true;

	/**
	 * 달력의 입력 유효성
	 */
	protected boolean inputEnable = true;


	/**
	 * Created once per calendar and never replaced, since there is no setter. Callers change it
	 * only through the object getAccessibility returns.
	 */
	private FormAccessibility accessibility = new FormAccessibility();

	private int fontStyleKey = -1;
	private int textMarginStyleKey = -1;
	private int textOptionStyleKey = -1;

	
	// 콘트롤 반복
	protected boolean repeatKeyIncrease, repeatSync;
	/**
	 * Filled with a newly generated UUID string in the constructor, so each calendar starts with
	 * its own sync name.
	 */
	protected String repeatSyncName;   
	
	/**
	 * Re-sets the year, month and day pairs and the input ID field to the same values their
	 * initialisers gave. The only value not already fixed by an initialiser is the generated sync
	 * name.
	 */
	public FormControlCalendar() {
		applyValueYearText = "";
		applyValueYearField = null;

		applyValueMonthText = "";
		applyValueMonthField = null;

		applyValueDayText = "";
		applyValueDayField = null;

		inputIDField = null;
		
		this.repeatKeyIncrease = false;
		this.repeatSync = false;
		this.repeatSyncName = GeneratorUUIDUtils.toStringUUID();
	}

	@Override
	public FormControlType getType() {
		return FormControlType.Calendar;
	}

	public int getWidth () {
		return this.width;
	} 
	public void setWidth (int width) {
		this.width = width;
	}

	public int getHeight () {
		return this.height;
	}
	public void setHeight (int height) {
		this.height = height;
	}

	public int getShapeStyleKey() {
		return shapeStyleKey;
	}

	public void setShapeStyleKey(int value) {
		shapeStyleKey = value;
	}

	public int getBackgroundStyleKey() {
		return backgroundStyleKey;
	}

	public void setBackgroundStyleKey(int value) {
		backgroundStyleKey = value;
	}

	public int getOutterlineStyleKey() {
		return outterlineStyleKey;
	}

	public void setOutterlineStyleKey(int value) {
		outterlineStyleKey = value;
	}

	public String getApplyValueYearText(){
		return applyValueYearText;
	}
	public void setApplyValueYearText(String value){
		applyValueYearText = value;
	}

	/**
	 * The year can come from text or from a field reference. Both are stored independently, and
	 * either may be empty or null.
	 */
	public FormReferenceField getApplyValueYearField() {
		return applyValueYearField;
	}

	public void setApplyValueYearField(FormReferenceField value) {
		applyValueYearField = value;
	}

	public String getApplyValueMonthText(){
		return applyValueMonthText;
	}
	public void setApplyValueMonthText(String value){
		applyValueMonthText = value;
	}

	public FormReferenceField getApplyValueMonthField() {
		return applyValueMonthField;
	}

	public void setApplyValueMonthField(FormReferenceField value) {
		applyValueMonthField = value;
	}

	public String getApplyValueDayText(){
		return applyValueDayText;
	}
	public void setApplyValueDayText(String value){
		applyValueDayText = value;
	}

	public FormReferenceField getApplyValueDayField() {
		return applyValueDayField;
	}

	public void setApplyValueDayField(FormReferenceField value) {
		applyValueDayField = value;
	}

	/**
	 * Stored as a plain int code that is never checked here; it starts at 0.
	 */
	public int getDisplayType() {
		return displayType;
	}

	public void setDisplayType(int value) {
		displayType = value;
	}

	/**
	 * Like the display type, an unchecked int code starting at 0.
	 */
	public int getFormatType() {
		return formatType;
	}

	public void setFormatType(int value) {
		formatType = value;
	}

	public String getInputID(){
		return inputID;
	}
	public void setInputID(String value){
		inputID = value;
	}

	/**
	 * Null from construction until setInputIDField is called.
	 */
	public FormReferenceField getInputIDField() {
		return inputIDField;
	}
	public void setInputIDField(FormReferenceField value) {
		inputIDField = value;
	}
	
	public boolean isInputRequired(){
		return inputRequired;
	}
	public void setInputRequired(boolean value){
		inputRequired = value;
	}

	public String getInputRequiredMessage(){
		return inputRequiredMessage;
	}
	public void setInputRequiredMessage(String value){
		inputRequiredMessage = value;
	}

	/**
	 * Stored as given; duplicate orders across controls are not detected here.
	 */
	public int getInputOrder(){
		return inputOrder;
	}
	public void setInputOrder(int value){
		inputOrder = value;
	}
	
	/**
	 * Pre-increments, so a new calendar returns 1 on the first call and 2 on the second. Every
	 * read moves the counter.
	 */
	public int getCreateNumber () {
		this.createNumber++;
		return this.createNumber;
	}
	
	public boolean isInputVisible() {
		return inputVisible;
	}
	public void setInputVisible(boolean value) {
		inputVisible = value;
	}

    /**
     * 입력 여부(disabled) 반환
     */
	public boolean isInputEnable() {
		return inputEnable;
	}

    /**
     * 입력 여부(disabled) 설정
     */
	public void setInputEnable(boolean value) {
		this.inputEnable = value;
	}

	public FormAccessibility getAccessibility () {
		return this.accessibility;
	}

	public int getFontStyleKey() {
		return fontStyleKey;
	}

	public void setFontStyleKey(int value) {
		fontStyleKey = value;
	}

	public int getTextMarginStyleKey() {
		return textMarginStyleKey;
	}

	public void setTextMarginStyleKey(int value) {
		textMarginStyleKey = value;
	}

	public int getTextOptionStyleKey() {
		return textOptionStyleKey;
	}

	public void setTextOptionStyleKey(int value) {
		textOptionStyleKey = value;
	}
	
	public int getTransparencyRate() {
		return transparencyRate;
	}

	/**
	 * The field has no initialiser, so it is 0 until set, and any int is accepted.
	 */
	public void setTransparencyRate(int value) {
		transparencyRate = value;
	}
	
	public boolean isRepeatKeyIncrease () {
		return this.repeatKeyIncrease;
	} 
	/**
	 * repeatKeyIncrease and repeatSync both start false and are independent flags; nothing here
	 * ties one to the other.
	 */
	public void setRepeatKeyIncrease (boolean repeatKeyIncrease) {
		this.repeatKeyIncrease = repeatKeyIncrease;
	}
	
	public boolean isRepeatSync () {
		return this.repeatSync;
	} 
	public void setRepeatSync (boolean repeatSync) {
		this.repeatSync = repeatSync;
	}
	
	public String getRepeatSyncName () {
		return this.repeatSyncName;
	} 
	/**
	 * Overwrites the constructor's UUID string with the given one, null included.
	 */
	public void setRepeatSyncName (String repeatKeyName) {
		this.repeatSyncName = repeatKeyName;
	}
	
}
