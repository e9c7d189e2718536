/*
 * Refreshes the text of input-style controls on one document page from the values held in the
 * document's instance storage, then has a TextBuilder rebuild each control's text. The public
 * update call must run first, because it stores the document and a new TextBuilder in fields that
 * the protected per-control methods read. From there the page's background, content subsections
 * and foreground are walked in that order, each subsection page's control list is scanned, and
 * subreports are entered recursively. A control is only changed when its stored instance exists
 * and its "visible" entry is true.
 */
package com.welnonor.clipreport.export.util;

import com.welnonor.clipreport.common.server.EngineConfig;
import com.welnonor.clipreport.document.Document;
import com.welnonor.clipreport.document.DocumentPage;
import com.welnonor.clipreport.document.DocumentSubSection;
import com.welnonor.clipreport.document.control.DocumentButton;
import com.welnonor.clipreport.document.control.DocumentCalendar;
import com.welnonor.clipreport.document.control.DocumentControl;
import com.welnonor.clipreport.document.control.DocumentControlList;
import com.welnonor.clipreport.document.control.DocumentInput;
import com.welnonor.clipreport.document.control.DocumentInputCheckbox;
import com.welnonor.clipreport.document.control.DocumentInputSelectBox;
import com.welnonor.clipreport.document.control.report.DocumentReportControl;
import com.welnonor.clipreport.document.instance.DocumentInstance;
import com.welnonor.clipreport.document.style.StyleManager;
import com.welnonor.clipreport.document.text.TextInfo;
import com.welnonor.clipreport.engine.builder.text.TextBuilder;
import com.welnonor.clipreport.export.engine.common.CalendarManager;
import com.welnonor.clipreport.export.engine.common.SelectBoxManager;
import com.welnonor.org.json.simple.JSONArray;

public class PageInputControlTextBuilder {
	
	private EngineConfig config;
	/**
	 * Rebuilt on every page update and shared by all control handlers during that pass.
	 */
	private TextBuilder tb;
	/**
	 * Null until update runs, so the protected handlers need update to have been called first to
	 * reach the instance storage.
	 */
	private Document document;
	private StyleManager styleManager;
	private DocumentPage page;
	private long pageNumber;
	
	/**
	 * 배경, 컨텐츠, 전경의 InputControl들을 update
	 * @param document
	 * @param page
	 * @param config
	 * @param pageNumber 
	 */
	public void update(Document document, DocumentPage page, EngineConfig config, long pageNumber) {
		this.document = document;
		styleManager = document.getStyleManager();
		this.page = page;
		this.config = config;
		this.pageNumber = pageNumber;
		// A fresh builder per call picks up the current document's style manager and
		// multi-language setting.
		tb = initTextBuilder(styleManager, config, document.getUseMultiLanguage());
		// 배경
		updateForBackground(document, page, tb);
		
		// 컨텐츠
		updateForContents(document, page, tb);
		
		// 전경
		updateForForeground(document, page, tb);
	}
	
	/**
	 * TextBuilder 초기화
	 * @param styleManager
	 * @param config
	 * @param useMultiLanguage
	 * @return
	 */
	private TextBuilder initTextBuilder(StyleManager styleManager, EngineConfig config, boolean useMultiLanguage){
		TextBuilder tb = new TextBuilder(config, null);
		tb.setUseMultiLanguage(useMultiLanguage);
		tb.setStyleManager(styleManager);
		return tb;
	}
	
	/**
	 * 배경영역의 InputControl을 update<br>
	 * 
	 */
	private void updateForBackground(Document document, DocumentPage page, TextBuilder tb) {
		DocumentSubSection background = page.getBackground();
		// Pages without a background skip it; content subsections are always visited.
		if (background != null) {
			update(document, background, tb);
		}
	}
	
	/*
	 * 컨텐츠영역의 서브섹션의 InputControl을 update
	 */
	private void updateForContents(Document document, DocumentPage page, TextBuilder tb) {
		// 서브섹션 개수만큼 루프
		int subSectionCount = page.getSubSectionCount();
		for (int subSectionIndex = 0; subSectionIndex < subSectionCount; subSectionIndex++) {
			// 서브섹션 추출
			DocumentSubSection subSection = page.getSubSection(subSectionIndex);
			// 서브섹션 업데이트
			update(document, subSection, tb);
		}
	}

	/**
	 * 전경영역의 InputControl을 update<br>
	 */
	private void updateForForeground(Document document, DocumentPage page, TextBuilder tb) {
		DocumentSubSection foreground = page.getForeground();
		if (foreground != null) {
			update(document, foreground, tb);
		}
	}
	
	/**
	 * 서브섹션 페이지까지만
	 * @param document
	 * @param subSection
	 * @param tb
	 */
	private void update(Document document, DocumentSubSection subSection, TextBuilder tb) {
		// A subsection can run over several pages, each with its own control list, so every page
		// index is scanned.
		int pageCount = subSection.getPageCount();
		for (int pageIndex = 0; pageIndex < pageCount; pageIndex++) {
			DocumentControlList controlList = subSection.getControlList(pageIndex);
			update(document, controlList, tb);
		}
		
	}
	
	/**
	 * 하위 리포트를 타고 들어가서 서브섹션 업데이트
	 * @param document
	 * @param reportControl
	 * @param tb
	 */
	private void update(Document document, DocumentReportControl reportControl, TextBuilder tb) {
		// Each subreport subsection goes back through the subsection walk, so subreports nested
		// inside subreports are followed to any depth.
		int subSectionCount = reportControl.getSubSectionCount();
		for (int subSectionIndex = 0; subSectionIndex < subSectionCount; subSectionIndex++) {
			DocumentSubSection reportCtrlSubSection = reportControl.getSubSection(subSectionIndex);
			update(document, reportCtrlSubSection, tb);
		}
	}
	
	/**
	 * 각 컨트롤로부터 바로 시작
	 * @param document
	 * @param controlList
	 * @param tb
	 */
	private void update(Document document, DocumentControlList controlList, TextBuilder tb) {
		int controlCount = controlList.getControlCount();
		for (int controlIndex = 0; controlIndex < controlCount; controlIndex++) {
			DocumentControl control = controlList.getControl(controlIndex);
			// Types without a case are left untouched. Each cast relies on the reported type
			// matching the control's class.
			switch (control.getType()) {
			// 하위 리포트로 들어가서 서브섹션 업데이트
			case SubReport:
				update(document, (DocumentReportControl) control, tb);
				break;
			case Input:
				updateInput((DocumentInput)control);
				break;
			case InputCheckbox:
				updateInputCheckbox((DocumentInputCheckbox)control);
				break;
			case Calendar:
				updateCalendar((DocumentCalendar)control);
				break;
			case InputSelectBox:
				updateInputSelectbox((DocumentInputSelectBox)control);
				break;
			case Button:
				updateInputButton((DocumentButton)control);
				break;
			default:
				break;
			}
		}
	}

	protected void updateInput(DocumentInput input) {
		String key = "value";
		
		// Instances are keyed by the control's primary name. Without a stored instance the control
		// keeps its existing text.
		DocumentInstance inputInstance = document.getDocStorage().getInstance(input.getPrimaryName());
		if(inputInstance != null) {
			Object isVisible = inputInstance.get("visible");
			// A missing "visible" entry counts as hidden. A present one must be a Boolean for the
			// cast to succeed.
			if(isVisible == null || !(boolean)isVisible) return;
			String value = inputInstance.getValue(key);
			
			//text replace
			value = value.replaceAll("\\\\/", "\\/").replaceAll("\\\\\\\\", "\\\\").replaceAll("\\\\\"", "\"").replaceAll("\\\\[n]|\\\\[r]\\\\[n]", System.getProperty("line.separator"));

			// The replacements above undo escaped text. A stored a\/b becomes a/b, a\"b becomes
			// a"b, and a literal backslash-n or backslash-r-backslash-n becomes the platform line
			// separator. For example, x\ny ends up on two lines. Both original and display text
			// are set before the builder lays the text out again.
			input.getTextInfo().setOriginalText(value);
			input.getTextInfo().setText(value);
			tb.buildTextInput(input);
		}
	}
	
	protected void updateInputCheckbox(DocumentInputCheckbox checkbox) {
		//TODO : Checkbox 미구현
	}
	
	protected void updateCalendar(DocumentCalendar calendar) {
		// The formatted date is written back under this key, so the instance holds what is
		// displayed.
		String key = "calendarValue";
		
		DocumentInstance inputInstance = document.getDocStorage().getInstance(calendar.getPrimaryName());
		if(inputInstance != null) {
			Object isVisible = inputInstance.get("visible");
			if(isVisible == null || !(boolean)isVisible) return;
			
			String yearValue = inputInstance.getValue("yearValue");
			String monthValue = inputInstance.getValue("monthValue");
			String dayValue = inputInstance.getValue("dayValue");
			// These entries are cast to long, so they must be stored as Long values, such as
			// parsed JSON numbers. They are then narrowed to int for CalendarManager.
			long displayType = (long)inputInstance.get("displayType");
			long formatType= (long)inputInstance.get("formatType");
			String controlID = (String)inputInstance.get("id");
			
			// Year, month and day strings are combined by CalendarManager according to the display
			// and format types. The result is the text shown in the control.
			String value = CalendarManager.calculateDay(controlID, yearValue, monthValue, dayValue, (int)displayType, (int)formatType, false);
			inputInstance.setValue(key, value);
	
			// The calendar's text lives in its detail TextInfo. The calendar's own margin, option
			// and font style keys are copied in, so the built text uses the calendar's styling.
			TextInfo textInfo = calendar.getDetailTextInfo();
			textInfo.getOriginalTextInfo().setOriginalText(value);
			textInfo.getOriginalTextInfo().setText(value);
			textInfo.getOriginalTextInfo().setTextMarginStyleKey(calendar.getTextMarginStyleKey());
			textInfo.getOriginalTextInfo().setTextOptionStyleKey(calendar.getTextOptionStyleKey());
			textInfo.getOriginalTextInfo().setFontStyleKey(calendar.getFontStyleKey());
			tb.buildTextCalendar(calendar, textInfo);
		}
	}

	protected void updateInputSelectbox(DocumentInputSelectBox selectbox) {
		// Starts empty and is replaced by either the stored label or one derived from the options.
		String keyOfLabel = "label", labelValue = "";
		
		
		DocumentInstance inputInstance = document.getDocStorage().getInstance(selectbox.getPrimaryName());
		if(inputInstance != null) {
			Object isVisible = inputInstance.get("visible");
			if(isVisible == null || !(boolean)isVisible) return;
			String value = inputInstance.getValue("value");
			JSONArray options = (JSONArray) inputInstance.get("options");
			Object objLabel = inputInstance.get(keyOfLabel);
			// An explicit stored label wins. Otherwise SelectBoxManager looks up the label
			// matching the selected value in the stored options array.
			if(objLabel != null)	labelValue = (String)objLabel;
			//set Label from OptionList
			else {
				labelValue = SelectBoxManager.getLabel(value, options);
			}
			//text replace
			labelValue = labelValue.replaceAll("\\\\/", "\\/").replaceAll("\\\\\\\\", "\\\\").replaceAll("\\\\\"", "\"").replaceAll("\\\\[n]|\\\\[r]\\\\[n]", System.getProperty("line.separator"));

			// The label gets the same unescaping as input text above, and it becomes both the
			// original and the displayed text before the select box is rebuilt.
			selectbox.getTextInfo().setOriginalText(labelValue);
			selectbox.getTextInfo().setText(labelValue);
			tb.buildTextSelectbox(selectbox);
		}
	}
	
	protected void updateInputButton(DocumentButton button) {
		// A button shows its stored "label", not a "value" entry.
		String key = "label";
		
		DocumentInstance inputInstance = document.getDocStorage().getInstance(button.getPrimaryName());
		if(inputInstance != null) {
			Object isVisible = inputInstance.get("visible");
			if(isVisible == null || !(boolean)isVisible) return;
			String value = inputInstance.getValue(key);
			
			//text replace
			value = value.replaceAll("\\\\/", "\\/").replaceAll("\\\\\\\\", "\\\\").replaceAll("\\\\\"", "\"").replaceAll("\\\\[n]|\\\\[r]\\\\[n]", System.getProperty("line.separator"));

			// The label is unescaped above in the same way as input text, then set as both
			// original and displayed text so the builder lays out the new caption.
			button.getTextInfo().setOriginalText(value);
			button.getTextInfo().setText(value);
			tb.buildTextButton(button);
		}
	}
	
	
}
