package com.welnonor.clipreport.engine.form.control;

import com.welnonor.clipreport.engine.form.functions.condtionalstyle.FormConditionalStyleList;

/**
 * Form Control 기본 정보를 정의하는 class
 */
public abstract class FormControl {

	/**
	 * Form Control의 이름을 지정하는 변수
	 */
	private String name = "";
	
	/**
	 * Form Control의 X1 좌표
	 */
	private int x1 = 0;
	
	/**
	 * Form Control의 Y1 좌표
	 */
	private int y1 = 0;
	
	/**
	 * Form Control의 보이는 정보
	 */
	private boolean visible = true;
	
	/**
	 * Form Control의 위치를 고정 할지 여부
	 */
	private boolean lockPosition = false;
	
	/**
	 * Visible Option의 StyleKey
	 */
	private int visibleOptionStyleKey = FormControl.InvalidKey;
	
	/**
	 * FormControlCondiotionalStyleList
	 */
	private FormConditionalStyleList conditionalStyleList = new FormConditionalStyleList(); 
	
	/**
	 * Key의 유효값을 지정한 상수에 대한 정의
	 */
	public static final int InvalidKey = -1;
	
	/**
	 * 이름과 조건부 스타일 목록을 해제하는 메소드
	 */
	public void deleteMe () {
		
		// After this call getName returns null until setName is called again, even though the
		// field starts as an empty string.
		this.name = null;
		
		// The list is created with the control and has no setter, so it is never null here.
		conditionalStyleList.deleteMe();
	}
	
	/**
	 * Control의 이름을 가져오는 메소드
	 * @return
	 */
	public String getName() {
		
		// Empty string by default, but null after deleteMe or setName(null).
		return this.name;
	}
	
	/**
	 * Control의 이름을 지정하는 메소드
	 */
	public void setName (String name) {
		
		this.name = name;
	}

	/**
	 * Control의 X1 좌표를 가져오는 메소드
	 * @return
	 */
	public int getX1() {
		return x1;
	}

	/**
	 * Control의 X1 좌표를 지정하는 메소드
	 * @param x1
	 */
	public void setX1(int x1) {
		this.x1 = x1;
	}

	/**
	 * Control의 Y1 좌표를 가겨오는 메소드
	 * @return
	 */
	public int getY1() {
		return y1;
	}

	/**
	 * Control의 Y1 좌표를 지정하는 메소드
	 * @param y1
	 */
	public void setY1(int y1) {
		this.y1 = y1;
	}

	/**
	 * Visible option을 가져오는 메소드
	 * @return
	 */
	public boolean isVisible() {
		return visible;
	}

	/**
	 * Control의 Visible option을 지정하는 메소드
	 * @param visible
	 */
	public void setVisible(boolean visible) {
		this.visible = visible;
	}
	
	/**
	 * Lock Position 가져오는 메소드
	 * @return
	 */
	public boolean isLockPosition() {
		return lockPosition;
	}

	/**
	 * Lock Position 지정하는 메소드
	 * @param lockPosition
	 */
	public void setLockPosition(boolean lockPosition) {
		this.lockPosition = lockPosition;
	}

	/**
	 * Form Control의 Type을 가져오는 메소드
	 * @return
	 */
	abstract public FormControlType getType();
	
	/**
	 * Conditional Style List를 가져오는 메소드
	 * @return
	 */
	public FormConditionalStyleList getConditionalStyleList() {
		// Returns the control's own list, not a copy, so changes made through it apply to this
		// control.
		return conditionalStyleList;
	}

	/**
	 * Visial Option Style key를 가져오는 메소드
	 * @return
	 */
	public int getVisibleOptionStyleKey() {
		// Stays at InvalidKey (-1) until a key is assigned, which marks that no visible-option
		// style is set.
		return visibleOptionStyleKey;
	}

	/**
	 * Visible Option Style Key를 지정하는 메소드
	 * @param visibleOptionStyleKey
	 */
	public void setVisibleOptionStyleKey(int visibleOptionStyleKey) {
		// Any int is accepted; there is no check against InvalidKey or a range.
		this.visibleOptionStyleKey = visibleOptionStyleKey;
	}	
}
