/*
 * Builds a DocumentCheckbox from a FormControlCheckbox and attaches it to the current sub-section.
 * It computes the checkbox rectangle, letting conditional styles override the top-left corner, and
 * copies shape, visibility and line style keys. It sets the checked state from a record condition
 * or from the default, then adds accessibility and braille information. The Context supplies the
 * current record row, and the style manager is passed on when the line style key is resolved.
 */
package com.welnonor.clipreport.engine.builder;

import com.welnonor.clipreport.document.control.DocumentCheckbox;
import com.welnonor.clipreport.document.control.DocumentControl;
import com.welnonor.clipreport.document.style.StyleManager;
import com.welnonor.clipreport.engine.builder.manager.SubSectionKeepBuffer;
import com.welnonor.clipreport.engine.builder.setter.AccessibilityInfoSetter;
import com.welnonor.clipreport.engine.builder.style.ConditionStyleRun;
import com.welnonor.clipreport.engine.builder.style.StyleKeySetter;
import com.welnonor.clipreport.engine.context.Context;
import com.welnonor.clipreport.engine.data.ConditionCheck;
import com.welnonor.clipreport.engine.data.ConditionCheckData;
import com.welnonor.clipreport.engine.form.control.FormControlCheckbox;
import com.welnonor.clipreport.engine.form.functions.condtionalstyle.FormConditionalStyle;

/**
 * Checkbox 컨트롤 생성 담당 클래스
 */
public class ControlCheckboxBuilder {
	/**
	 * Supplies the current record set view and row used to evaluate the check condition, and is
	 * passed to the accessibility setter.
	 */
	private Context context;
	/**
	 * Used only when resolving the outer line style key through StyleKeySetter.
	 */
	private StyleManager styleManager;
	
	/**********************************************
	 * 생성자
	 **********************************************/
	public ControlCheckboxBuilder(Context context , StyleManager styleManager) {
		this.context = context;	
		this.styleManager = styleManager;
	}

	/**********************************************
	 * 소멸자
	 **********************************************/
	public void deleteMe() {
	}
	
	/**********************************************
	 * Checkbox 생성
	 **********************************************/
	public DocumentControl buildCheckbox(SubSectionKeepBuffer subSectionBuffer,FormControlCheckbox checkbox, int ClipreportPageSeq, ConditionCheckData checkData) {
		// A new document checkbox is created on every call, so results are never shared between
		// rows or pages.
		DocumentCheckbox documentCheckbox = new DocumentCheckbox();
		
		// Links the checkbox to the document sub-section held in the keep buffer.
		documentCheckbox.setParentSubSection(subSectionBuffer.getDocSubSection());
				
		// 좌표
		this.setRect(documentCheckbox, checkbox, checkData);
		// 스타일
		this.setStyle(documentCheckbox, checkbox,  checkData);
		
		// 체크박스 속성 설정
		this.setCheckboxInfo(documentCheckbox, checkbox);
		
		// 접근성 적용
		documentCheckbox.setAccessibilityString(AccessibilityInfoSetter.getAccessibilityInfo(context  ,  checkbox.getAccessibility() ,""  ));
					
		// 점자 유형
		documentCheckbox.setBrailleType(checkbox.getBrailleType());
		
		// The returned checkbox carries rectangle, styles, check state and accessibility data.
		return documentCheckbox;
	}
		
	// 사각형 좌표
	private void setRect(DocumentControl documentCheckbox, FormControlCheckbox checkbox, ConditionCheckData checkData) {
		// Design-time position and size; only x1 and y1 can be replaced by conditional styles,
		// width and height always come from the form.
		int x1 = checkbox.getX1();
		int y1 = checkbox.getY1();
		int width = checkbox.getWidth();
		int height = checkbox.getHeight();
		
		// 연속조건부서식
		FormConditionalStyle conditionalStyleX1 = checkbox.getConditionalStyleList().find(5850);
		// A null result means no applicable conditional style, so the designed x1 is kept.
		String valueX1 = ConditionStyleRun.run(conditionalStyleX1, checkData);
		
		if (valueX1 != null) {
			try {
				// The value is parsed as a double and truncated toward zero, so "12.7" gives 12
				// and "-3.9" gives -3; a non-numeric value leaves x1 unchanged.
				x1 = (int) Double.parseDouble(valueX1); // 조건부 서식에 의해 입력받아야 하므로 double로 입력받아 정수형으로 변환한다.
			} catch (NumberFormatException e) {
				// 값에 이상이 생기면 건너뜀
			}
		}

		FormConditionalStyle conditionalStyleY1 = checkbox.getConditionalStyleList().find(5900);
		// Same rule as for x1: null or unparsable text keeps the designed y1.
		String valueY1 = ConditionStyleRun.run(conditionalStyleY1, checkData);
		
		if (valueY1 != null) {
			try {
				y1 = (int) Double.parseDouble(valueY1); // 조건부 서식에 의해 입력받아야 하므로 double로 입력받아 정수형으로 변환한다.
			} catch (NumberFormatException e) {
				// 값에 이상이 생기면 건너뜀
			}
		}

		// Width and height are added to the possibly moved corner, so x1 100 with width 20 gives a
		// left edge of 100 and a right edge of 120, and the box keeps its size when shifted.
		documentCheckbox.getRect().set(x1, y1, x1+width, y1+height);
		
	}
	
	// 스타일
	private void setStyle(DocumentCheckbox documentCheckbox, FormControlCheckbox checkbox, ConditionCheckData checkData) {		
		
		// The shape and visibility style keys are copied unchanged, without conditional
		// evaluation.
		documentCheckbox.setShapeStyleKey(checkbox.getShapeStyleKey());
		documentCheckbox.setVisibleOptionStyleKey( checkbox.getVisibleOptionStyleKey());
		
		// 라인
		int lineStyleKey = StyleKeySetter.setLineStyleKey(checkbox.getOutterlineStyleKey(), checkbox.getConditionalStyleList(), checkData, styleManager);
		// The line style key may differ from the form's key because StyleKeySetter takes the
		// conditional style list and checkData into account.
		documentCheckbox.setOutterlineStyleKey(lineStyleKey);
	
	}
	
	// 체크박스 정보 설정
	private void setCheckboxInfo(DocumentCheckbox documentCheckbox, FormControlCheckbox checkbox) {
		
		// 조건에 맞으면 체크
		if(checkbox.getCondition().isEmpty()){
		
			// With an empty condition, the designed default decides the check state; a null
			// condition would throw here, so getCondition must return a non-null value.
			documentCheckbox.setCheckValue(checkbox.isCheckValueDefault());
		
		}else{
			
			// The condition is compared against the current row of the context's current record
			// set view, so the result depends on which row the engine is positioned on when the
			// checkbox is built.
			boolean checkValue = ConditionCheck.compare(checkbox.getCondition(), context.getCurrentRecordSetView().getCurrentRow(), context.getRecordSetViewManager());
			
			documentCheckbox.setCheckValue(checkValue);
			
		}
		
		// Colour, check type and editability are copied directly from the form control.
		documentCheckbox.setCheckColor(checkbox.getCheckColor());
		documentCheckbox.setCheckType(checkbox.getCheckType());
		documentCheckbox.setEditable(checkbox.isEditable());
		
		
	}
	
}
