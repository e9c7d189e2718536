package com.welnonor.clipreport.base.controls;

import com.welnonor.clipreport.base.RefObjectLinker;
import com.welnonor.clipreport.base.RexObject;
import com.welnonor.clipreport.base.RexObjectList;
import com.welnonor.clipreport.base.enums.ObjectID;
import com.welnonor.clipreport.base.functions.Accessibility;
import com.welnonor.clipreport.base.functions.ConditionalStyle;
import com.welnonor.clipreport.base.functions.VisibleOption;

/** 컨트롤 객체의 상위객체 */
public class Control extends RexObject{
	/** 컨트롤의 조건부 스타일 목록 */
	RexObjectList<ConditionalStyle> conditionalStyleList = (RexObjectList<ConditionalStyle>)createObject(ObjectID.OID_ConditionalStyleList);
	/** 컨트롤의 가시성옵션객체 */
	VisibleOption visibleOption = (VisibleOption)createObject(ObjectID.OID_VisibleOption);
	/** 컨트롤의 접근성 */
	Accessibility accessibility = (Accessibility)createObject(ObjectID.OID_Accessibility);

	/** 컨트롤의 이름 */
	String name = "";
	/** 컨트롤의 x좌표 */
	int x1 = 0;
	/** 컨트롤의 y좌표 */
	int y1 = 0;
	/** 컨트롤의 가시성 */
	boolean visible = true;
	/** 컨트롤위치 고정여부 */
	boolean lockPosition = false;
	
	/**
	 * Only the three child objects take part in linking; name, coordinates and flags hold no
	 * references.
	 */
	@Override
	public void link(RefObjectLinker linker) {
		conditionalStyleList.link(linker);
		visibleOption.link(linker);
		accessibility.link(linker);
	}
	
	/** 컨트롤의 조건부 스타일 목록을 반환합니다. */
	public RexObjectList<ConditionalStyle> getConditionalStyleList() {
		// Returns the list held by this control, not a copy, so changes through it change the
		// control.
		return conditionalStyleList;
	}
	
	/** 컨트롤의 가시성옵션객체를 반환합니다. */
	public VisibleOption getVisibleOption() {
		return visibleOption;
	}
	
	/** 컨트롤의 접근성을 반환합니다. */
	public Accessibility getAccessibility() {
		return accessibility;
	}

	/** 컨트롤의 이름을 반환합니다. */
	public String getName() {
		return name;
	}
	
	/** 컨트롤의 이름을 설정합니다. */
	public void setName(String name) {
		// No check is made, so null or an empty name is stored as given; the default is an empty
		// string.
		this.name = name;
	}
	
	/** 컨트롤의 x좌표를 반환합니다. */
	public int getX1() {
		return x1;
	}
	
	/** 컨트롤의 x좌표를 설정합니다. */
	public void setX1(int x1) {
		this.x1 = x1;
	}
	
	/** 컨트롤의 y좌표를 반환합니다. */
	public int getY1() {
		return y1;
	}
	
	/** 컨트롤의 y좌표를 설정합니다. */
	public void setY1(int y1) {
		this.y1 = y1;
	}
	
	/** 컨트롤의 가시성을 반환합니다. */
	public boolean getVisible() {
		return visible;
	}

	/** 컨트롤의 가시성을 설정합니다. */
	public void setVisible(boolean visible) {
		// Defaults to true, so a new control is visible until set otherwise.
		this.visible = visible;
	}
	
	/** 컨트롤위치 고정여부를 반환합니다. */
	public boolean getLockPosition() {
		return lockPosition;
	}

	/** 컨트롤위치 고정여부를 설정합니다. */
	public void setLockPosition(boolean lockPosition) {
		// Defaults to false, so a new control's position is not fixed.
		this.lockPosition = lockPosition;
	}
}
