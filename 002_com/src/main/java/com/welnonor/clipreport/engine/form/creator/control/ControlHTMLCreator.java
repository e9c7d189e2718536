package com.welnonor.clipreport.engine.form.creator.control;

import com.welnonor.clipreport.base.controls.ControlHTML;
import com.welnonor.clipreport.base.functions.VisibleOption;
import com.welnonor.clipreport.base.sections.Section;
import com.welnonor.clipreport.document.style.StyleManager;
import com.welnonor.clipreport.engine.form.control.FormControlHTML;
import com.welnonor.clipreport.engine.form.control.FormControlList;
import com.welnonor.clipreport.engine.form.creator.fields.ReferenceFieldCreator;
import com.welnonor.clipreport.engine.form.creator.function.ConditionalStyleCreator;
import com.welnonor.clipreport.engine.form.section.FormSubSectionDefault;

/**
 * Builds a FormControlHTML from a ControlHTML and appends it to the section's control list.
 */
public class ControlHTMLCreator 
{
	/**
	 * The field reference is set first, followed by control info, conditional styles and the
	 * output option key. The control is added to the list only after all of these are set. The
	 * section, sub-section and loop count arguments are not read in this body.
	 */
	public static void addNew(ControlHTML oCreateControl, FormControlList oTargetControlList,
							  FormSubSectionDefault oFormSubSection, StyleManager oStyleManager,
							  Section oTargetSection, int nLoopCount)
	{

		FormControlHTML oTargetControl = new FormControlHTML();
		
		// 값 필드 참조 설정
		ReferenceFieldCreator.set(oTargetControl.getField(), oCreateControl.getValueField(), oCreateControl.getRefStorage(), 49050);
		
		// 컨트롤 정보 설정 ( 컨트롤명, 좌표, 크기, 잠금 등등 )
		fillControlInfo(oTargetControl , oCreateControl, oStyleManager);
		
		//조건부 스타일 설정
		setCondtionalStyles(oTargetControl , oCreateControl);
		
		//가시성 옵션 설정
		setVisibleOptionStyleKey(oTargetControl, oCreateControl.getVisibleOption(), oStyleManager);
		
		// Added last, so the list receives the control with all of its properties already set.
		oTargetControlList.add(oTargetControl);

	}
	
	/**
	 * @ 공통된 형태의 개별 컨트롤 클래스들로부터 공통된 기본 속성인 컨트롤 정보 등록 메서드
	 * @설명 컨트롤명 , 좌표값 , 크기 , 보기 옵션 , 잠금 및 HTML 기본 속성들을 설정하는 기본 메서드
	 * @param oTargetControl
	 * @param oCreateControl
	 * @param oStyleManager
	 */
	private static void fillControlInfo(FormControlHTML oTargetControl , ControlHTML oCreateControl, StyleManager oStyleManager)
	{
		
		// 컨트롤명 , 좌표값 , 크기 설정
		oTargetControl.setName(oCreateControl.getName());
		oTargetControl.setX1(oCreateControl.getX1());
		oTargetControl.setY1(oCreateControl.getY1());
		oTargetControl.setWidth(oCreateControl.getWidth());
		oTargetControl.setHeight(oCreateControl.getHeight());
		
		// 보기 옵션 , 잠금 설정
		oTargetControl.setVisible(oCreateControl.getVisible());
		// Position, size and lock are copied as given, with no checks.
		oTargetControl.setLockPosition(oCreateControl.getLockPosition());
		
		
		/** 	HTML 에서만 쓰이는 속성! */
		// 컨트롤 기본 높이 설정
		oTargetControl.setDefaultControlHeight(oCreateControl.getDefaultControlHeight());
		
		// 컨트롤 기본 간격(형제 컨트롤간) 설정
		oTargetControl.setDefaultControlSpace(oCreateControl.getDefaultControlSpace());
		
		// 컨트롤 기본 폰트 설정
		oTargetControl.setDefaultFont(oCreateControl.getDefaultFont());
		
		// 컨트롤 기본 폰트 사이즈 설정
		oTargetControl.setDefaultFontSize(oCreateControl.getDefaultFontSize());
		
		// 컨트롤 기본 단어 간격 설정
		oTargetControl.setDefaultWordSpace(oCreateControl.getDefaultWordSpace());
		
		
	}
	
	
	/**
	 * @개별 컨트롤별 조건부 스타일 리스트 설정 메서드
	 * @설명 조건부 스타일 컬렉션을 하나씩 조회하여 스타일과 조건부 수식들을 번역함
	 * @param oTargetControl - 폼에 추가될 컨트롤
	 * @param oCreateControl - 번역할 컨트롤
	 */
	private static void setCondtionalStyles(FormControlHTML oTargetControl , ControlHTML oCreateControl) 
	{
		// The control's visibility is passed along with the style list.
		ConditionalStyleCreator.set(oTargetControl.getConditionalStyleList(), oCreateControl.getConditionalStyleList(), oCreateControl.getVisible());
	}
	
	
	/**
	 * @ 개별 컨트롤의 출력 여부 설정 스타일 키값 얻어오는 메서드
	 * @설명 스타일 관리자 객체에서 해당 컨트롤의 출력 여부에 대한 스타일 키값을 얻어오는 메서드
	 * @param oTargetControl
	 * @param visibleOption
	 * @param oStyleManager
	 */
	private static void setVisibleOptionStyleKey(FormControlHTML oTargetControl, VisibleOption visibleOption, StyleManager oStyleManager) 
	{

		// The twelve flags are positional, so their order must match the parameter order of
		// getStyleKey.
		int nStyleKey = oStyleManager.forOuputOption().getStyleKey(
				visibleOption.getVisibleViewer(),
				visibleOption.getVisiblePrinter(),
				visibleOption.getVisibleXLS(),
				visibleOption.getVisiblePDF(),
				visibleOption.getVisibleHWP(),
				visibleOption.getVisibleHTM(),
				visibleOption.getVisiblePPT(),
				visibleOption.getVisibleRTF(),
				visibleOption.getVisibleBMP(),
				visibleOption.getVisibleJPG(),
				visibleOption.getVisibleTIF(),
				visibleOption.getVisibleTXT());
		
		oTargetControl.setVisibleOptionStyleKey(nStyleKey);
	}

}
