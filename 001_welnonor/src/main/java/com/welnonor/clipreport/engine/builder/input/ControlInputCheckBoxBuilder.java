/*
 * Turns one form checkbox or radio definition into a positioned DocumentInputCheckbox for a page,
 * with a DocumentInstance of string and boolean entries describing its input behaviour. build
 * drives the work: setRect and setStyle resolve geometry and style keys through conditional styles
 * evaluated against checkData, optional text is laid out and restyled by setTextStyle, and the
 * instance is then filled from literal settings, bound record fields and conditional overrides. A
 * name map shared through the context keeps each built control's primary name unique, and the
 * finished instance is registered with the subsection buffer.
 */
package com.welnonor.clipreport.engine.builder.input;

import com.welnonor.clipreport.common.enums.CheckType;
import com.welnonor.clipreport.common.enums.SelectType;
import com.welnonor.clipreport.document.control.DocumentControl;
import com.welnonor.clipreport.document.control.DocumentInputCheckbox;
import com.welnonor.clipreport.document.instance.DocumentInstance;
import com.welnonor.clipreport.document.style.StyleManager;
import com.welnonor.clipreport.document.style.style.StyleVisibleOption;
import com.welnonor.clipreport.document.text.OriginalTextInfo;
import com.welnonor.clipreport.engine.builder.manager.SubSectionKeepBuffer;
import com.welnonor.clipreport.engine.builder.setter.AccessibilityInfoSetter;
import com.welnonor.clipreport.engine.builder.setter.TextInfoSetter;
import com.welnonor.clipreport.engine.builder.style.ConditionStyleRun;
import com.welnonor.clipreport.engine.builder.style.StyleKeySetter;
import com.welnonor.clipreport.engine.context.Context;
import com.welnonor.clipreport.engine.data.ConditionCheck;
import com.welnonor.clipreport.engine.data.ConditionCheckData;
import com.welnonor.clipreport.engine.form.control.input.FormControlInputCheck;
import com.welnonor.clipreport.engine.form.data.fields.FormFieldType;
import com.welnonor.clipreport.engine.form.functions.condtionalstyle.FormConditionalStyle;
import com.welnonor.org.json.simple.JSONObject;

/**
 * Holds no per-control state, so one builder can be reused for every checkbox built with the same
 * context and style manager.
 */
public class ControlInputCheckBoxBuilder
{

	/**
	 * Supplies the shared name map, field values, record set views, configuration and the text and
	 * section builders used during build.
	 */
	private Context context;

	/**
	 * Resolves the style keys that conditional styles may swap in, and looks up the visible-option
	 * style.
	 */
	private StyleManager styleManager;

	public ControlInputCheckBoxBuilder(Context context, StyleManager styleManager)
	{
		this.context = context;
		this.styleManager = styleManager;
	}

	public void deleteMe()
	{

	}

	public DocumentControl build(SubSectionKeepBuffer subSectionBuffer, FormControlInputCheck inputCheckBox, int pageIndex, ConditionCheckData checkData)
	{
		// The same map is consulted and updated by every build, which is how primary names stay
		// unique across controls.
		JSONObject docInputTempName = context.getDocInputTempName();
		DocumentInputCheckbox documentInputCheckBox = new DocumentInputCheckbox();
		documentInputCheckBox.setParentSubSection(subSectionBuffer.getDocSubSection());

		// Seeded before setRect and setStyle so their conditional styles can already read the new
		// control's text.
		checkData.setThisText(documentInputCheckBox.getTextInfo().getText());

		setRect(documentInputCheckBox, inputCheckBox, checkData);
		setStyle(documentInputCheckBox, inputCheckBox, checkData);

		// 선택 선 투명도적용
		int transparencyRate = StyleKeySetter.setTransparencyRate(inputCheckBox.getGuideTransparency(), inputCheckBox.getConditionalStyleList(), checkData, styleManager);
		documentInputCheckBox.setGuideTransparency(transparencyRate);

		documentInputCheckBox.setSelectType(inputCheckBox.getSelectType());
		documentInputCheckBox.setSelectArea(inputCheckBox.getSelectArea());

		documentInputCheckBox.setUseText(inputCheckBox.isUseText());

		// Stays empty when no value field is bound or it has type NULL; it is emitted as fName
		// only when the engine enables that option.
		String fieldName = "";
		if (inputCheckBox.getInputValueField() != null && inputCheckBox.getInputValueField().getType() != FormFieldType.NULL)
			fieldName = context.getRecordSetViewManager().getFieldName(inputCheckBox.getInputValueField());

		// 텍스트가 있는 체크박스 인경우
		if (inputCheckBox.isUseText())
		{

			// Lays out the source text into the checkbox's detail text; setTextStyle must follow
			// so its text and key overrides replace what this produces, and buildTextInputCheckbox
			// runs last on the final values.
			TextInfoSetter.setText(context, subSectionBuffer, inputCheckBox.getConditionalStyleList(), documentInputCheckBox, documentInputCheckBox.getDetailTextInfo(),
					inputCheckBox.getTextInfo(), pageIndex);

			// The control text is now set, so text conditional styles read it through checkData.
			checkData.setThisText(documentInputCheckBox.getTextInfo().getText());

			// 텍스트 조건부 스타일
			setTextStyle(documentInputCheckBox, inputCheckBox, checkData);

			context.getTextBuilder().buildTextInputCheckbox(documentInputCheckBox);
		}

		// 접근성문자셋팅
		documentInputCheckBox.setAccessibilityString(AccessibilityInfoSetter.getAccessibilityInfo(context, inputCheckBox.getAccessibility(), documentInputCheckBox.getTextInfo()
				.getText()));

		// The loop exits only when getCreateNumber yields a number whose name is not yet in the
		// map; the number kept is reused as the id suffix below.
		int createNumber = inputCheckBox.getCreateNumber();
		String primaryName = inputCheckBox.getName() + "_" + createNumber;
		while (docInputTempName.get(primaryName) != null)
		{
			createNumber = inputCheckBox.getCreateNumber();
			primaryName = inputCheckBox.getName() + "_" + createNumber;
		}
		documentInputCheckBox.setPrimaryName(primaryName);

		// instance 를 만든다
		DocumentInstance instance = new DocumentInstance();
		// A bound ID field replaces the literal ID; with repeat-key increase on, an ID "chk" and
		// createNumber 3 become "chk_3", matching the primary name's suffix.
		String inputID = inputCheckBox.getInputID();
		if (inputCheckBox.getInputIDField() != null)
			inputID = context.getFieldValue(inputCheckBox.getInputIDField());

		if (inputCheckBox.isRepeatKeyIncrease())
		{
			inputID += "_" + createNumber;
		}
		instance.setValue("id", inputID);
		
		instance.put("repeatSync", inputCheckBox.isRepeatSync());
		instance.setValue("repeatSyncName", inputCheckBox.getRepeatSyncName());

		// Value and false value each prefer a bound field over the literal setting, like the ID.
		String inputValue = inputCheckBox.getInputValue();
		if (inputCheckBox.getInputValueField() != null)
			inputValue = context.getFieldValue(inputCheckBox.getInputValueField());

		instance.setValue("value", inputValue);

		instance.put("useFalseValue", inputCheckBox.isUseFalseValue());

		String inputFalseValue = inputCheckBox.getFalseValue();
		if (inputCheckBox.getFalseValueField() != null)
			inputFalseValue = context.getFieldValue(inputCheckBox.getFalseValueField());

		instance.setValue("falseValue", inputFalseValue);

		// A null or empty condition falls back to the default check value; otherwise the condition
		// is evaluated against the current row of the current record set view.
		if (inputCheckBox.getCondition() != null)
		{
			if (inputCheckBox.getCondition().isEmpty())
			{
				instance.setValue("checked", Boolean.toString(inputCheckBox.getCheckValueDefault()));
			}
			else
			{
				boolean checkValue = ConditionCheck.compare(inputCheckBox.getCondition(), context.getCurrentRecordSetView().getCurrentRow(), context.getRecordSetViewManager());
				if (checkValue)
					instance.setValue("checked", "true");
				else
					instance.setValue("checked", "false");
			}
		}
		else
			instance.setValue("checked", Boolean.toString(inputCheckBox.getCheckValueDefault()));

		// Only CheckType.V gets the "check" image, every other type "radio"; dVImageType carries
		// the raw enum name either way.
		if (inputCheckBox.getCheckType() == CheckType.V)
			instance.setValue("imageType", "check");
		else
			instance.setValue("imageType", "radio");

		instance.setValue("dVImageType", inputCheckBox.getCheckType().toString());
		if (inputCheckBox.getSelectType() == SelectType.Single)
			instance.setValue("type", "radiobox"); // 체크박스 타입이 단일선택일때
		else
			instance.setValue("type", "checkbox"); // 체크박스 타입이 복수선택일때

		if (context.getConfig().getEngineBaseProperties().isUseEformFieldName())
			instance.setValue("fName", fieldName == null ? "" : fieldName);

		// Takes the report ID of the last report info in the document, so rName names the report
		// that was added most recently.
		int ricount = context.getSectionBuilder().getDocumentManager().getDocument().getReportInfoCount();
		String reportID = context.getSectionBuilder().getDocumentManager().getDocument().getReportInfo(ricount - 1).getReportID();
		instance.setValue("rName", reportID);

		String inputRequired = Boolean.toString(inputCheckBox.getInputRequired());
		// The conditional style found by 20003 overrides the required flag: "true" or "1" in any
		// case gives true, any other non-null result false, and null keeps the setting.
		FormConditionalStyle conditionalStyleInputRequired = inputCheckBox.getConditionalStyleList().find(20003);
		if (conditionalStyleInputRequired != null)
		{
			String condition_inputRequired = ConditionStyleRun.run(conditionalStyleInputRequired, checkData);
			if (condition_inputRequired != null)
				if (condition_inputRequired.compareToIgnoreCase("true") == 0 || condition_inputRequired.compareToIgnoreCase("1") == 0)
					inputRequired = "true";
				else
					inputRequired = "false";
		}
		instance.setValue("isNecessaryCheck", inputRequired);

		instance.setValue("necessaryMessage", inputCheckBox.getInputRequiredMessage());
		instance.put("requiredCheckInGroup", inputCheckBox.isRequiredCheckInGroup());

		boolean inputEnable = inputCheckBox.getInputEnable();
		// Same rule for the style found by 20011, e.g. "TRUE" enables and "yes" disables.
		FormConditionalStyle conditionalStyleInputEnable = inputCheckBox.getConditionalStyleList().find(20011);
		if (conditionalStyleInputEnable != null)
		{
			String value = ConditionStyleRun.run(conditionalStyleInputEnable, checkData);
			if (value != null)
				if (value.compareToIgnoreCase("true") == 0 || value.compareToIgnoreCase("1") == 0)
					inputEnable = true;
				else
					inputEnable = false;
		}

		instance.put("disable", !inputEnable);

		// A non-editable control is always disabled, overriding the enable result; inputEnable
		// true with isEditable false still gives disable true.
		if (!inputCheckBox.isEditable())
		{
			instance.put("disable", true);
		}

		boolean inPutVisible = inputCheckBox.getInputVisible();
		// The style found by 20010 decides visibility with the same "true"/"1" rule.
		FormConditionalStyle conditionalStyleInputVisible = inputCheckBox.getConditionalStyleList().find(20010);
		if (conditionalStyleInputVisible != null)
		{
			String value = ConditionStyleRun.run(conditionalStyleInputVisible, checkData);
			if (value != null)
				if (value.compareToIgnoreCase("true") == 0 || value.compareToIgnoreCase("1") == 0)
					inPutVisible = true;
				else
					inPutVisible = false;
		}

		instance.put("visible", inPutVisible);

		// indexer 생성
		subSectionBuffer.addInstanceList(instance);

		// index order가 셋팅되어 있을경우
		if (inputCheckBox.getInputOrder() != 0)
		{
			instance.put("inputOrder", inputCheckBox.getInputOrder());
			subSectionBuffer.addIndexInstanceList(instance);
		}

		// visible 옵션
		StyleVisibleOption visibleOption = styleManager.forOuputOption().getStyle(inputCheckBox.getVisibleOptionStyleKey());
		// isToView is written only when a visible-option style exists for the key; otherwise the
		// instance has no such entry.
		if (visibleOption != null)
		{
			instance.put("isToView", visibleOption.isToView());
		}

		// Recorded only now, after the name has been used, so later builds see it as taken.
		docInputTempName.put(primaryName, "1");
		documentInputCheckBox.setInstance(instance);
		return documentInputCheckBox;
	}

	/**
	 * Width and height come only from the form, so a conditional position moves the box without
	 * resizing it.
	 */
	private void setRect(DocumentInputCheckbox documentInputCheckBox, FormControlInputCheck inputCheckBox, ConditionCheckData checkData)
	{

		int x1 = inputCheckBox.getX1();
		int y1 = inputCheckBox.getY1();

		int width = inputCheckBox.getWidth();
		int height = inputCheckBox.getHeight();

		documentInputCheckBox.setCheckSize(inputCheckBox.getCheckSize());

		// Conditional x and y values are parsed as integers; a non-numeric result throws
		// NumberFormatException. With x1 10 and width 20 the box spans 10 to 30, and a result of
		// "50" moves it to 50 to 70.
		FormConditionalStyle conditionalStyleX1 = inputCheckBox.getConditionalStyleList().find(5850);
		String valueX1 = ConditionStyleRun.run(conditionalStyleX1, checkData);
		if (valueX1 != null)
			x1 = Integer.parseInt(valueX1);

		FormConditionalStyle conditionalStyleY1 = inputCheckBox.getConditionalStyleList().find(5900);
		String valueY1 = ConditionStyleRun.run(conditionalStyleY1, checkData);
		if (valueY1 != null)
			y1 = Integer.parseInt(valueY1);

		documentInputCheckBox.getRect().set(x1, y1, x1 + width, y1 + height);
	}

	/**
	 * Outline and background keys may be replaced by conditional styles; shape and visible-option
	 * keys are copied unchanged.
	 */
	private void setStyle(DocumentInputCheckbox documentInputCheckBox, FormControlInputCheck inputCheckBox, ConditionCheckData checkData)
	{
		// 외곽선
		int lineStyleKey = StyleKeySetter.setLineStyleKey(inputCheckBox.getOutterlineStyleKey(), inputCheckBox.getConditionalStyleList(), checkData, styleManager);
		documentInputCheckBox.setOutterlineStyleKey(lineStyleKey);

		// 배경
		int backStyleKey = StyleKeySetter.setBackStyleKey(inputCheckBox.getBackgroundStyleKey(), inputCheckBox.getConditionalStyleList(), checkData, styleManager);
		documentInputCheckBox.setBackgroundStyleKey(backStyleKey);

		// 모양
		documentInputCheckBox.setShapeStyleKey(inputCheckBox.getShapeStyleKey());

		// VISIBLE
		documentInputCheckBox.setVisibleOptionStyleKey(inputCheckBox.getVisibleOptionStyleKey());
	}

	// 텍스트 조건부 스타일
	private void setTextStyle(DocumentInputCheckbox documentInputCheckBox, FormControlInputCheck inputCheckBox, ConditionCheckData checkData)
	{
		// textInfo is the same object the text override below writes to, so the later key
		// assignments apply to the overridden text.
		OriginalTextInfo textInfo = documentInputCheckBox.getTextInfo();

		// A non-null result of the style found by 7870 replaces the laid-out text; checkData still
		// holds the text from before this replacement.
		FormConditionalStyle fcsText = inputCheckBox.getConditionalStyleList().find(7870);
		String valueText = ConditionStyleRun.run(fcsText, checkData);

		if (valueText != null)
			documentInputCheckBox.getTextInfo().setText(valueText);

		// Keeps the form's font size as the original size, alongside whatever font key the
		// conditional styles pick.
		textInfo.setOriginalFontSize(inputCheckBox.getTextInfo().getFontSize());

		// 텍스트 폰트 스타일
		int fontStyleKey = StyleKeySetter.setFontStyleKey(inputCheckBox.getTextInfo().getFontStyleKey(), inputCheckBox.getConditionalStyleList(), checkData, styleManager);

		textInfo.setFontStyleKey(fontStyleKey);

		// 옵션
		int textOptionStyleKey = StyleKeySetter.setTextOptionStyleKey(inputCheckBox.getTextInfo().getTextOptionStyleKey(), inputCheckBox.getConditionalStyleList(), checkData,
				styleManager);
		textInfo.setTextOptionStyleKey(textOptionStyleKey);

		// 마진
		int textMarginStyleKey = StyleKeySetter.setTextMarginStyleKey(inputCheckBox.getTextInfo().getTextMarginStyleKey(), inputCheckBox.getConditionalStyleList(), checkData,
				styleManager);
		textInfo.setTextMarginStyleKey(textMarginStyleKey);

		// Tag style keys follow the same pattern: the form's key unless a conditional style yields
		// another.
		int textTagStyleKey = StyleKeySetter.setTextTagStyleKey(inputCheckBox.getTextInfo().getTextTagStyleKey(), inputCheckBox.getConditionalStyleList(), checkData,
				styleManager);
		textInfo.setTextTagStyleKey(textTagStyleKey);
	}
}
