/*
 * Converts a report image input control (ControlInputImage) into a FormControlInputImage form
 * control. Unlike the combo path, the form is created with type InputImage and appended to the
 * list before any field is set. It is then filled in order: common settings via
 * ControlCommonCreator, style keys from the shared StyleManager, name, position and input
 * settings, image source and drawing options, repeat flags, and finally accessibility. The shape
 * is always a plain rectangle, and the outline comes from the control's guide-line settings rather
 * than from a line info.
 */
package com.welnonor.clipreport.engine.form.creator.control.input;

import com.welnonor.clipreport.base.RefInfomationStorage;
import com.welnonor.clipreport.base.controls.input.ControlInputImage;
import com.welnonor.clipreport.base.enums.ApplyValueType;
import com.welnonor.clipreport.base.functions.VisibleOption;
import com.welnonor.clipreport.base.sections.Section;
import com.welnonor.clipreport.common.enums.FillStyle;
import com.welnonor.clipreport.common.enums.GradientType;
import com.welnonor.clipreport.common.enums.ShapeType;
import com.welnonor.clipreport.common.logging.Log;
import com.welnonor.clipreport.common.util.GeneratorUUIDUtils;
import com.welnonor.clipreport.document.style.StyleManager;
import com.welnonor.clipreport.engine.form.control.FormControlList;
import com.welnonor.clipreport.engine.form.control.FormControlType;
import com.welnonor.clipreport.engine.form.control.input.FormControlInputImage;
import com.welnonor.clipreport.engine.form.creator.control.ControlCommonCreator;
import com.welnonor.clipreport.engine.form.creator.fields.ReferenceFieldCreator;
import com.welnonor.clipreport.engine.form.creator.function.FormAccessibilityCreator;
import com.welnonor.clipreport.engine.form.data.fields.FormReferenceField;
import com.welnonor.clipreport.engine.form.section.FormSubSectionDefault;

/**
 * 설명 : Input계열 컨트롤(ReportControlInputImage) 구현
 */
public class ControlInputImageCreator {
	/**
	 * control : 생성시킬 이미지 입력 컨트롤 정보
	 * formList : 생성된 폼 컨트롤을 추가할 컨트롤 목록
	 * styleManager : 문서에서 공통으로 사용하는 스타일 저장소
	 */
	public static void addNew(ControlInputImage control, FormControlList formList, FormSubSectionDefault subsectionList, StyleManager styleManager, Section section, int groupLevel, Log log) {
		
		// 폼 컨트롤 생성 후 목록에 추가
		FormControlInputImage form = addNewForm(formList);

		// Control 공통정보 설정
		initCommon(form, control, styleManager);

		// 스타일 관련 설정
		initStyle(form, control, styleManager);

		// 그외 설정
		initInfo(form, control);
		
		//이미지 정보셋팅
		setImageInfo(form, control);
		//RepeatKeyIncrease 값 설정
		form.setRepeatKeyIncrease(control.isRepeatKeyIncrease());
		//Repeat Sync 값 설정
		form.setRepeatSync(control.isRepeatSync());
		
		// Accessibility is copied last, onto the form that was already added to the list at the
		// start.
		FormAccessibilityCreator.set(form.getAccessibility(), control.getAccessibility());
		
	}

	/**
	 * controlList : 생성된 폼 컨트롤을 추가할 컨트롤 목록
	 */
	private static FormControlInputImage addNewForm(FormControlList controlList) {
		FormControlInputImage fieldGroup = new FormControlInputImage(FormControlType.InputImage);
		
		// Adding happens before configuration, so if a later step throws, the list already
		// contains an entry for a form that was never fully filled.
		controlList.add(fieldGroup);
		
		return fieldGroup;
	}

	private static void initCommon(FormControlInputImage fieldGroup, ControlInputImage reportControl, StyleManager styleManager) {
		
		// This runs before initStyle and initInfo, which afterwards write the style keys, name,
		// position, visibility and input settings themselves.
		ControlCommonCreator.init(fieldGroup, reportControl, styleManager);
		
	}
	
	private static void initStyle(FormControlInputImage inputImage, ControlInputImage control, StyleManager styleManager) {
		
		/*도형스타일 설정*/
		setShapeStyleKey(inputImage, control, styleManager);
		/*배경스타일 설정*/
		setBackgroundStyleKey(inputImage, control, styleManager);
		/*외각선스타일 설정*/
		setOutterlineStyleKey(inputImage, control, styleManager);
		/*출력형식스타일 설정*/
		setVisibleOptionStyleKey(inputImage, control.getVisibleOption(), styleManager);
		
	}
	
	private static void initInfo(FormControlInputImage inputImage, ControlInputImage control) {
		

		//컨트롤 네임값 설정 ( Name : 중복이 방지된 값 (UUID), ControlName : 개발자가 설정한 값)
		inputImage.setName(GeneratorUUIDUtils.getName(control.getName()));
		// Name gets the value GeneratorUUIDUtils derives from the control name, while ControlName
		// keeps the name as entered. The combo creator sets only Name.
		inputImage.setControlName(control.getName());										//컨트롤 이름값 설정
		
		inputImage.setX1(control.getX1());
		inputImage.setY1(control.getY1());
		inputImage.setWidth(control.getWidth());
		inputImage.setHeight(control.getHeight());
		inputImage.setVisible(control.getVisible());
		//위치고정 설정값 설정
		inputImage.setLockPosition(control.getLockPosition());
				
		inputImage.setInputID(		control.getInputID());
		// The required-input flag and its error message are stored under the form's NecessaryCheck
		// and NecessaryName properties.
		inputImage.setNecessaryCheck(		control.getRequiredInput());
		inputImage.setNecessaryName(		control.getRequiredErrorMessage());
		inputImage.setInputOrder(		control.getInputOrder());
		inputImage.setTransparencyRate(		control.getTransparencyRate());
		inputImage.setInputVisible(	control.getInputVisible());
		inputImage.setInputEnable(control.getInputEnable());
		
	}
	
	/**
	 * control : 이미지 정보를 설정할 폼 컨트롤
	 * controlImage : 원본 이미지 입력 컨트롤 정보
	 */
	private static void setImageInfo(FormControlInputImage control, ControlInputImage controlImage) {
		// Reference storage comes from getRefStorage here, unlike the combo creator, which reads
		// getRefInfomationStorage.
		RefInfomationStorage refInfoStorage = controlImage.getRefStorage();
		
		// A Text URL is copied literally. Any other ApplyValueType binds the URL to a reference
		// field instead, so only one of the two is set.
		if(controlImage.getImageURLType() == ApplyValueType.Text) {
			control.setImageURL(controlImage.getImageURL());
		}
		else{
			FormReferenceField refField = new FormReferenceField();
			ReferenceFieldCreator.set(refField, controlImage.getImageURLField(), refInfoStorage, 30082);
			control.setImageURLField(refField);
		}	
		
		// Draw method, alignment, frame and rate are copied whichever URL source was chosen above.
		control.setImageDrawMethod(controlImage.getImageDrawMethod());
		control.setHorizontalAlignment(controlImage.getHorizontalAlignment());
		control.setVerticalAlignment(controlImage.getVerticalAlignment());
		control.setImageFrame(controlImage.getImageFrame());
		control.setRate(controlImage.getRate());
	}
	
	private static void setShapeStyleKey(FormControlInputImage fieldGroup, ControlInputImage reportControl, StyleManager styleManager) {
		
		// 항상 사각형 도형으로 설정
		int shapeStyleKey = styleManager.forShape().getStyleKey(ShapeType.Rectangle, 0);
		fieldGroup.setShapeStyleKey(shapeStyleKey);
	}

	private static void setBackgroundStyleKey(FormControlInputImage fieldGroup, ControlInputImage reportControl, StyleManager styleManager) {
		//도형 배경 스타일값 체크 및 설정
		int backgroundStyleKey = styleManager.forBackground().getStyleKey(reportControl.getBackStyle(), reportControl.getBackColor(), FillStyle.None, 0, GradientType.None, 0, 0);
		fieldGroup.setBackgroundStyleKey(backgroundStyleKey);
	}

	private static void setOutterlineStyleKey(FormControlInputImage fieldGroup, ControlInputImage reportControl, StyleManager styleManager) {
		//외곽선 스타일 설정 (가이드라인 정보 사용)
		int outterlineStyleKey = styleManager.forLine().getStyleKey(reportControl.getGuideLineStyle(), reportControl.getGuideLineWidth(), reportControl.getGuideLineColor());
		fieldGroup.setOutterlineStyleKey(outterlineStyleKey);
	}

	private static void setVisibleOptionStyleKey(FormControlInputImage fieldGroup, VisibleOption option, StyleManager styleManager) {
		
		//출력형식 설정값 설정
		int outputStyleKey = styleManager.forOuputOption().getStyleKey(
														
														option.getVisibleViewer()
														, option.getVisiblePrinter()
														, option.getVisibleXLS()
														, option.getVisiblePDF()
														, option.getVisibleHWP()
														, option.getVisibleHTM()
														, option.getVisiblePPT()
														, option.getVisibleRTF()
														, option.getVisibleBMP()
														, option.getVisibleJPG()
														, option.getVisibleTIF()
														, option.getVisibleTXT()
														);
		fieldGroup.setVisibleOptionStyleKey(outputStyleKey);
	}

}
