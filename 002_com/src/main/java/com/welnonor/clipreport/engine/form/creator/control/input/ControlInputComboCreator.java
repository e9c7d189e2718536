/*
 * Converts a report combo-box input control (ControlCombo) into a FormControlInputCombo form
 * control and appends it to the given form control list. addNew runs a fixed sequence. It first
 * builds the text info from the control's default value, then sets name, position and visibility,
 * and resolves each visual style into an integer key through the shared StyleManager. It then
 * copies conditional styles and input settings, and finally sets the repeat flags and
 * accessibility. The form is added to the list only after every step has run, so an exception in
 * any earlier step leaves the list without this form.
 */
package com.welnonor.clipreport.engine.form.creator.control.input;

import com.welnonor.clipreport.base.RefInfomationStorage;
import com.welnonor.clipreport.base.RexObjectList;
import com.welnonor.clipreport.base.controls.input.ControlCombo;
import com.welnonor.clipreport.base.controls.input.ValueItem;
import com.welnonor.clipreport.base.enums.ApplyValueType;
import com.welnonor.clipreport.base.functions.TextInfoEx;
import com.welnonor.clipreport.base.functions.VisibleOption;
import com.welnonor.clipreport.base.sections.Section;
import com.welnonor.clipreport.common.enums.GradientType;
import com.welnonor.clipreport.common.logging.Log;
import com.welnonor.clipreport.common.util.GeneratorUUIDUtils;
import com.welnonor.clipreport.document.style.StyleManager;
import com.welnonor.clipreport.engine.form.control.FormControlList;
import com.welnonor.clipreport.engine.form.control.input.FormControlInputCombo;
import com.welnonor.clipreport.engine.form.creator.control.text.ControlTextCreator;
import com.welnonor.clipreport.engine.form.creator.fields.ReferenceFieldCreator;
import com.welnonor.clipreport.engine.form.creator.function.ConditionalStyleCreator;
import com.welnonor.clipreport.engine.form.creator.function.FormAccessibilityCreator;
import com.welnonor.clipreport.engine.form.data.fields.FormReferenceField;
import com.welnonor.clipreport.engine.form.section.FormSubSectionDefault;
import com.welnonor.org.json.simple.JSONArray;
import com.welnonor.org.json.simple.JSONObject;

/**
 * 설명 : Input계열 컨트롤(ReportControlInputCombo) 구현
 */
public class ControlInputComboCreator {
	/**
	 * control : 생성시킬 콤보 컨트롤 정보
	 * formList : 생성된 폼 컨트롤을 추가할 컨트롤 목록
	 * styleManager : 문서에서 공통으로 사용하는 스타일 저장소
	 * section : control가 종속될 Section 정보
	 */
	public static void addNew(ControlCombo control, FormControlList formList, FormSubSectionDefault subsectionList, StyleManager styleManager, Section section, int groupLevel, Log log) {
		FormControlInputCombo form = new FormControlInputCombo();
		
		RefInfomationStorage refInfoStorage = control.getRefInfomationStorage();

		// 기본값으로 텍스트 정보 설정
		form.setTextInfo(ControlTextCreator.addNew(control.getDefaultValueType(), control.getDefaultValueText(), control.getDefaultValueField(), null, refInfoStorage, section, groupLevel));
		// The text info built from the default value takes its font size from the control's own
		// text info. This must come after setTextInfo, since it writes into the object that call
		// installs.
		form.getTextInfo().setFontSize(control.getTextInfo().getFontSize());
		
		// Control 정보
		fillControlInfo(form, control, styleManager);
		// InputBox 정보
		fillInputBoxInfo(form,control, styleManager);
		
		//조건부스타일
		setCondtionalStyles(form, control);
		
		//인풋속성정보값 설정
		setInputInfo(form, control);

		
		// Repeat Key Increase
		form.setRepeatKeyIncrease(control.isRepeatKeyIncrease());
		// Repeat Sync
		form.setRepeatSync(control.isRepeatSync());
		
		//웹접근성 설정
		FormAccessibilityCreator.set(form.getAccessibility(), control.getAccessibility());
		
		formList.add(form);
		
	}

	/**
	 * The form's name is not the control name itself but the value GeneratorUUIDUtils.getName
	 * derives from it. Position, size and visibility are copied unchanged.
	 */
	private static void fillControlInfo(FormControlInputCombo form, ControlCombo control, StyleManager styleManager) {
		//컨트롤 네임값 설정 (중복이 방지된 값 (UUID))
		form.setName(GeneratorUUIDUtils.getName(control.getName()));
		//x, y좌표, 너비 ,높이 설정
		form.setX1(control.getX1());
		form.setY1(control.getY1());
		form.setWidth(control.getWidth());
		form.setHeight(control.getHeight());
		//visible옵션값 설정
		form.setVisible(control.getVisible());
	}
	
	/**
	 * Each helper asks the style manager for one style group and stores only the returned integer
	 * key. The font, text-option, margin and tag keys go onto the form's text info, so they rely
	 * on addNew having called setTextInfo before this method.
	 */
	protected static void fillInputBoxInfo(FormControlInputCombo form, ControlCombo control, StyleManager styleManager) {

		//도형스타입스타일 설정
		setShapeStyleKey(form, control, styleManager);
		//배경스타일 설정
		setBackgroundStyleKey(form, control, styleManager);
		//외곽선스타일 설정
		setOutterlineStyleKey(form, control, styleManager);
		//폰트스타일 설정
		setFontStyleKey(form, control, styleManager);
		//텍스트옵션스타일 설정
		setTextOptionStyleKey(form, control, styleManager);
		//텍스트마진스타일 설정
		setTextMarginStyleKey(form, control, styleManager);
		//텍스트태그스타일 설정
		setTextTagStyleKey(form, control, styleManager);
		//출력형식설정값 설정
		setVisibleOptionStyleKey(form, control, styleManager);

	}
	
	private static void setShapeStyleKey(FormControlInputCombo form, ControlCombo control, StyleManager styleManager) {
		//도형스타일 스타일값 체크 및 설정
		int shapeStyleKey = styleManager.forShape().getStyleKey(control.getShapeType(), control.getRoundRate());
		form.setShapeStyleKey(shapeStyleKey);
	}

	private static void setBackgroundStyleKey(FormControlInputCombo form, ControlCombo control, StyleManager styleManager) {
		//도형 배경 스타일값 체크 및 설정 (그라데이션 없음)
		int backgroundStyleKey = styleManager.forBackground().getStyleKey(control.getBackStyle(), control.getBackColor(), control.getFillStyle(), control.getFillColor(), GradientType.None, 0, 0);
		form.setBackgroundStyleKey(backgroundStyleKey);
	}

	private static void setOutterlineStyleKey(FormControlInputCombo form, ControlCombo control, StyleManager styleManager) {
		//외곽선 스타일값 체크 및 설정
		int outterlineStyleKey = styleManager.forLine().getStyleKey(control.getLineInfo().getLineStyle(), control.getLineInfo().getLineWidth(), control.getLineInfo().getLineColor());
		form.setOutterlineStyleKey(outterlineStyleKey);
	}

	private static void setFontStyleKey(FormControlInputCombo form, ControlCombo control, StyleManager styleManager) {
		// The font key combines the basic font settings from getTextInfo with the underline and
		// strike-through details from TextInfoEx, plus the style manager's own config.
		TextInfoEx textInfoEx = control.getTextInfoEx();
		//폰트스타일 스타일값 체크 및 설정
		int fontStyleKey = styleManager.forFont().getStyleKey(control.getTextInfo().getFontName(), control.getTextInfo().getFontSize(), control.getTextInfo().getFontBold(), control.getTextInfo().getFontItalic(), control.getTextInfo().getFontUnderline(), control.getTextInfo().getFontStrike(), control.getTextInfo().getForeColor(), 
				textInfoEx.getUnderlineStyle(), textInfoEx.getUnderlineColor(), textInfoEx.getUnderlineWidth(), textInfoEx.isAutoUnderlineWidth(), 
				textInfoEx.getStrikelineStyle(), textInfoEx.getStrikelineColor(), textInfoEx.getStrikelineWidth(), textInfoEx.isAutoStrikelineWidth(),styleManager.getConfig());
		
		form.getTextInfo().setFontStyleKey(fontStyleKey);

	}

	private static void setTextOptionStyleKey(FormControlInputCombo form, ControlCombo control, StyleManager styleManager) {
		//텍스트옵션스타일 스타일값 체크 및 설정
		int textOptionStyleKey = styleManager.forTextOption().getStyleKey(control.getTextInfo().getHorizontalAlignment(), control.getTextInfo().getVerticalAlignment(), control.getTextInfo().getWordWrap(), control.getTextInfo().getWordBreaking(), control.getTextInfo().getWordSpace(), control.getTextInfo().getLineSpace(), control.getTextInfo().getCharSet(), "",  control.getTextInfo().getAutoFontSize());
		form.getTextInfo().setTextOptionStyleKey(textOptionStyleKey);
	}

	private static void setTextMarginStyleKey(FormControlInputCombo form, ControlCombo control, StyleManager styleManager) {
		//텍스트마진스타일 스타일값 체크 및 설정
		int textMarginStyleKey = styleManager.forTextMargin().getStyleKey(control.getTextInfo().getLeftMargin(), control.getTextInfo().getTopMargin(), control.getTextInfo().getRightMargin(), control.getTextInfo().getBottomMargin(), 0);
		form.getTextInfo().setTextMarginStyleKey(textMarginStyleKey);
	}

	
	private static void setCondtionalStyles(FormControlInputCombo form, ControlCombo control) {
		//조건부스타일 설정
		ConditionalStyleCreator.set(form.getConditionalStyleList(), control.getConditionalStyleList(), control.getVisible());
	}

	private static void setTextTagStyleKey(FormControlInputCombo form, ControlCombo control, StyleManager styleManager) {
		TextInfoEx textInfoEx = control.getTextInfoEx();
		//텍스트태그스타일 스타일값 체크 및 설정
		int textTagStyleKey = styleManager.forTextTag().getStyleKey(textInfoEx.getUseTag(), textInfoEx.getTagBold(), textInfoEx.getTagItalic(), textInfoEx.getTagUnderline(), textInfoEx.getTagStrike(), textInfoEx.getTagFontColor(), textInfoEx.getTagCharRound(), textInfoEx.getTagCharRectangle(), textInfoEx.getTagSupScript(), textInfoEx.getTagSubScript(), textInfoEx.getTagLineBreak(), textInfoEx.getTagFontName(), textInfoEx.getTagFontSize());
		form.getTextInfo().setTextTagStyleKey(textTagStyleKey);
	}

	private static void setVisibleOptionStyleKey(FormControlInputCombo form, ControlCombo control, StyleManager styleManager) {
		
		//출력형식 설정값 설정
		VisibleOption visibleOption = control.getVisibleOption();
		
		// The twelve output-target flags (viewer, printer and ten export formats) are passed
		// positionally, so their order must match the parameter order of getStyleKey.
		int outputStyleKey = styleManager.forOuputOption().getStyleKey(
														
														visibleOption.getVisibleViewer()
														, visibleOption.getVisiblePrinter()
														, visibleOption.getVisibleXLS()
														, visibleOption.getVisiblePDF()
														, visibleOption.getVisibleHWP()
														, visibleOption.getVisibleHTM()
														, visibleOption.getVisiblePPT()
														, visibleOption.getVisibleRTF()
														, visibleOption.getVisibleBMP()
														, visibleOption.getVisibleJPG()
														, visibleOption.getVisibleTIF()
														, visibleOption.getVisibleTXT()
														);
		form.setVisibleOptionStyleKey(outputStyleKey);
	}

	private static void setInputInfo(FormControlInputCombo form, ControlCombo control) {
		
		// A Text input ID is copied literally. Any other ApplyValueType builds a
		// FormReferenceField bound to the input ID field through the control's reference storage,
		// so this method sets only one of the two.
		if(control.getInputIDType() == ApplyValueType.Text) {
			form.setInputID(control.getInputID());	
		}
		else {
			
			FormReferenceField textField = new FormReferenceField();//필드가 바인드된 참조필드 객체생성
			ReferenceFieldCreator.set(textField, control.getInputIDField(), control.getRefInfomationStorage(), 20032);//참조필드에셋팅
			
			form.setInputIDField(textField);//폼에셋팅
			
		}
		
		
		// 필수값 입력 여부
		form.setInputRequired(control.getInputRequired());
		// 에러 발생시 표시할 메세지
		form.setInputRequiredMessage(control.getInputRequiredMessage());
		// 입력 폼 순서
		form.setInputOrder(control.getInputOrder());
		// 투명도
		form.setTransparencyRate(control.getTransparencyRate());
		// 입력 폼 보임 여부
		form.setInputVisible(control.getInputVisible());
		// 입력 폼 컨트롤 여부
		form.setInputEnable(control.getInputEnable());
		
		
		// The same Text-or-reference choice applies to the default value, which addNew has already
		// used once to build the text info.
		if(control.getDefaultValueType() == ApplyValueType.Text) {
			form.setDefaultValueText(control.getDefaultValueText());
		}
		else {
			FormReferenceField refField = new FormReferenceField();//필드가 바인드된 참조필드 객체생성
			ReferenceFieldCreator.set(refField, control.getDefaultValueField(), control.getRefInfomationStorage(), 7880);//참조필드에셋팅
			form.setDefaultValueField(refField);//폼에셋팅
		}

		
		// 0 : 콤보 목록을 직접 입력한 값으로 구성
		if(control.getComboListValueType() == 0) {
		
			// Literal items become a JSON array of objects, keyed L for the item name and V for
			// its value, in list order. For items (Seoul, 01) and (Busan, 02) the array is
			// [{L:Seoul,V:01},{L:Busan,V:02}]; an empty list yields an empty array.
			JSONArray jpa_comboList = new JSONArray();
		
			RexObjectList<ValueItem> comboValueList = control.getComboValueList();
			int size = comboValueList.size();
			for(int i = 0; i < size; i++) {
				JSONObject jpo_item = new JSONObject();
				jpo_item.put("L", comboValueList.get(i).getName());
				jpo_item.put("V", comboValueList.get(i).getValue());
				
				jpa_comboList.add(jpo_item);
			}
			// setOptiosText is called only in this branch and setOptiosField only in the else
			// branch. The item and value separators that follow are copied in both cases.
			form.setOptiosText(jpa_comboList);	

		}		
		else {
			FormReferenceField refField = new FormReferenceField();//필드가 바인드된 참조필드 객체생성
			ReferenceFieldCreator.set(refField, control.getComboListValueField(), control.getRefInfomationStorage(), 21312);//참조필드에셋팅
			form.setOptiosField(refField);//폼에셋팅
		}	
		
		
		//콤보데이터값, 문자열 구분자값 설정
		form.setComboListValueSeparator(control.getComboListValueSeparator());
		//콤보구분자 값 설정
		form.setComboListItemSeparator(control.getComboListItemSeparator());
		
	}
}
