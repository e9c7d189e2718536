package com.welnonor.clipreport.engine.form.control;

import com.welnonor.clipreport.base.functions.Condition;
import com.welnonor.clipreport.common.enums.CheckType;
import com.welnonor.clipreport.engine.form.creator.function.FormConditionCreator;
import com.welnonor.clipreport.engine.form.functions.Accessibility.FormAccessibility;
import com.welnonor.clipreport.engine.form.functions.FormCondition;

/**
 * CheckBox Form Control ClassClip-Report Form Control Check Class 
 */
public class FormControlCheckbox extends FormControl{
	
	/**
	 * Width 를 지정하는 변수
	 */
	private int width = 0;

	/**
	 * Height 를 지정하는 변수
	 */
	private int height = 0;
	
	/**
	 * 조건정보에 대한 변수
	 */
	private FormCondition condition = null;
	
	/**
	 * 타입에 대한 변수
	 */
	private CheckType checkType = CheckType.V;
	
	/**
	 * 변수에 대한 색
	 */
	private int checkColor = 0;
	
	/**
	 * 변수값의 대한 기본값
	 */
	private boolean checkValueDefault = false;
	
	/**
	 * Shape Style Key Code 값을 지정하는 변수
	 */
	private int shapeStyleKey = FormControl.InvalidKey;
	
	/**
	 * OutterLine Style Key Code값을 지정하는 변수
	 */
	private int outterlineStyleKey = FormControl.InvalidKey;
	
	/**
	 * FormAccessibility 에 대한 값을 지정하는 변수
	 */
	private FormAccessibility accessibility = new FormAccessibility();
	
	/**
	 * 체크박스의 입력을 허용할지 여부를 나타냅니다.
	 */
	private boolean editable = false;
	
	/**
	 * Defaults to 0.
	 */
	protected int brailleType = 0;
	/**
	 * 체크박스의 Key 반복을 처리할지 여부에 대한 값을 지정 하는 변수
	 */
	protected boolean repeatKeyIncrease = false;
	
	/**
	 * 체크박스의 이벤트 동기화 할지에 대한 여부를 지정하는 변수
	 */
	protected boolean repeatSync = false;
		
	/**
	 * FormControlCheckbox 기본 생성자
	 */
	public FormControlCheckbox() {
	}
	
	/**
	 * FormObjectType의 대한 값을 가져오는 메소드
	 * 
	 */
	@Override
	public FormControlType getType() {
		
		// Fixed per class.
		return FormControlType.Checkbox;
	}

	/**
	 * Width 에대연 값을 불러오는 메소드
	 * @return
	 */
	public int getWidth() {
		// Width and height are 0 until set.
		return width;
	}

	/**
	 * Width 에 대한 값을 지정하는 메소드
	 * @param width
	 */
	public void setWidth(int width) {
		this.width = width;
	}

	/**
	 * height 에 대한 값을 가져오는 메소드
	 * @return
	 */
	public int getHeight() {
		return height;
	}

	/**
	 * height 에 대한 값을 지정하는 메소드
	 * @param height
	 */
	public void setHeight(int height) {
		this.height = height;
	}
	
	/**
	 * condition 조건변수의 값을 가져오는 메소드
	 * @return
	 */
	public FormCondition getCondition() {
		// Null until setCondition is called.
		return condition;
	}

	/**
	 * condition 조건변수의 값을 지정하는 메소드
	 */
	public void setCondition(Condition condition) {
		// The given Condition is not kept; FormConditionCreator builds the FormCondition that
		// getCondition returns.
		this.condition = FormConditionCreator.create(condition);
	}

	/**
	 * checkType 의 값을 가져오는 메소드
	 * @return
	 */
	public CheckType getCheckType() {
		// Defaults to CheckType.V.
		return checkType;
	}

	/**
	 * checkType 의 값ㅇ르 지정하는 메소드
	 * @param checkType
	 */
	public void setCheckType(CheckType checkType) {
		this.checkType = checkType;
	}

	/**
	 * checkType 의 color 값을 가져오는 메소드
	 * @return
	 */
	public int getCheckColor() {
		return checkColor;
	}
	
	/**
	 * checkType 의 color 값을 지정하는 메소드
	 * @param checkColor
	 */
	public void setCheckColor(int checkColor) {
		this.checkColor = checkColor;
	}

	/**
	 * checkValueDefault 값을 가져오는 메소드
	 * @return
	 */
	public boolean isCheckValueDefault() {
		// Unchecked (false) by default.
		return checkValueDefault;
	}

	/**
	 * checkValueDefault 값을 지정하는 메소드
	 * @param checkValueDefault
	 */
	public void setCheckValueDefault(boolean checkValueDefault) {
		this.checkValueDefault = checkValueDefault;
	}

	/**
	 * ShapeStyleKey 값을 가져오는 메소드
	 * @return
	 */
	public int getShapeStyleKey() {
		return shapeStyleKey;
	}
	
	/**
	 * ShapeStyleKey 값을 지정하는 메소드
	 * @param shapeStyleKey
	 */
	public void setShapeStyleKey(int shapeStyleKey) {
		this.shapeStyleKey = shapeStyleKey;
	}

	/**
	 * OutterlineStyleKey 값을 가져오는 메소드
	 * @return
	 */
	public int getOutterlineStyleKey() {
		return outterlineStyleKey;
	}

	/**
	 * OutterlineStyleKey 값을 지정하는 메소드
	 * @param outterlineStyleKey
	 */
	public void setOutterlineStyleKey(int outterlineStyleKey) {
		this.outterlineStyleKey = outterlineStyleKey;
	}

	/**
	 * FormAccessibility 값을 가져오는 메소드
	 * @return
	 */
	public FormAccessibility getAccessibility() {
		// Created with the control and has no setter, so this always returns the same object.
		return accessibility;
	}

	
	/**
	 * 체크박스의 입력을 허용하는지 여부를 지정하는 값을 불러오는 메소드 
	 * @return
	 */
	public boolean isEditable() {
		// False by default, so the checkbox does not accept input unless set.
		return editable;
	}

	/**
	 * 체크박스의 입력을 허용할지 여부를 지정하는 메소드
	 * @param editable
	 */
	public void setEditable(boolean editable) {
		this.editable = editable;
	}
	
	/**
	 * Braille type 값을 가져오는 메소드
	 * @return
	 */
	public int getBrailleType() {
		return brailleType;
	}

	/**
	 * Braille type 값을 지정하는 메소드
	 * @param brailleType
	 */
	public void setBrailleType(int brailleType) {
		this.brailleType = brailleType;
	}
	
	/**
	 * 체크박스의 Key 반복을 처리할지 여부에 대한 값을 가져오는 메소드
	 * @return
	 */
	public boolean isRepeatKeyIncrease() {
		// Both repeat flags default to false.
		return repeatKeyIncrease;
	}

	/**
	 * 체크박스의 Key 반복을 처리할지 여부에 대한 값을 지정하는 메소드
	 * @param repeatKeyIncrease
	 */
	public void setRepeatKeyIncrease(boolean repeatKeyIncrease) {
		this.repeatKeyIncrease = repeatKeyIncrease;
	}
	
	/**
	 * 체크박스의 이벤트 동기화 여부를 가져오는 메소드
	 * @return
	 */
	public boolean isRepeatSync() {
		return repeatSync;
	}

	/**
	 * 체크박스의 이벤트 동기화 여부를 지정하는 메소드
	 * @param repeatSync
	 */
	public void setRepeatSync(boolean repeatSync) {
		this.repeatSync = repeatSync;
	}
}
