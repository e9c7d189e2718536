/*
 * Turns the text of report controls (labels, inputs, checkboxes, table and crosstab cells,
 * calendars, select boxes and buttons) into laid-out text lines. Each public build method gets the
 * control's text rectangle from RectSizeLib and copies the multi-language flag into the control's
 * text info. It then re-initialises the one shared TextBuilderParam and calls buildText. buildText
 * either cuts the string into fixed-height lines with the multi-language analyser, or runs the
 * full pipeline: character analysis, optional font-size search, line splitting, alignment, line
 * and rounding generation, and export into the text info. Because param and analizedTextInfo are
 * reused fields, builds on one instance must not overlap, and setStyleManager must be called first
 * because every rectangle and margin lookup reads styleManager.
 */
package com.welnonor.clipreport.engine.builder.text;

import com.welnonor.clipreport.common.enums.AutoFontSizeMethod;
import com.welnonor.clipreport.common.logging.Log;
import com.welnonor.clipreport.common.server.EngineConfig;
import com.welnonor.clipreport.common.util.Rect;
import com.welnonor.clipreport.common.util.StringLib;
import com.welnonor.clipreport.document.control.DocumentButton;
import com.welnonor.clipreport.document.control.DocumentCalendar;
import com.welnonor.clipreport.document.control.DocumentInput;
import com.welnonor.clipreport.document.control.DocumentInputCheckbox;
import com.welnonor.clipreport.document.control.DocumentInputSelectBox;
import com.welnonor.clipreport.document.control.DocumentLabel;
import com.welnonor.clipreport.document.control.DocumentTextBox;
import com.welnonor.clipreport.document.control.RectSizeLib;
import com.welnonor.clipreport.document.control.crosstab.DocumentCrosstabCellNormal;
import com.welnonor.clipreport.document.control.table.DocumentTableCellNormal;
import com.welnonor.clipreport.document.style.StyleManager;
import com.welnonor.clipreport.document.style.style.StyleLine;
import com.welnonor.clipreport.document.text.TextCharacter;
import com.welnonor.clipreport.document.text.TextInfo;
import com.welnonor.clipreport.document.text.TextLine;
import com.welnonor.clipreport.engine.builder.text.export.ExportDocument;
import com.welnonor.clipreport.engine.builder.text.info.AnalyzedCharInfo;
import com.welnonor.clipreport.engine.builder.text.info.AnalyzedStringLineInfo;
import com.welnonor.clipreport.engine.builder.text.info.AnalyzedTextInfo;
import com.welnonor.clipreport.engine.builder.text.info.CharType;
import com.welnonor.clipreport.engine.builder.text.info.SubstituterFont;
import com.welnonor.clipreport.engine.builder.text.param.TextBuilderParam;
import com.welnonor.clipreport.engine.builder.text.proc.CharacterAnalyze;
import com.welnonor.clipreport.engine.builder.text.proc.StringLineSplite;
import com.welnonor.clipreport.engine.builder.text.proc.TextLineAndRound;
import com.welnonor.clipreport.engine.builder.text.proc.TextMargin;
import com.welnonor.clipreport.engine.builder.text.proc.TextPosition;

import java.util.ArrayList;

/**
 * 텍스트 빌더
 * 내부적으로 해당 텍스트에 대한 텍스트 라인구조를 구성하고
 * 기타 속성 별 조작을 실시한다.
 */
public class TextBuilder {
	/**
	 * Reused by every build; each public method calls init on it before buildText, so it only
	 * describes the control currently being built.
	 */
	private TextBuilderParam param;
	/**
	 * Shared analysis state, re-initialised by buildText, filled by characterAnalyzer and then
	 * read by font sizing, splitting, positioning and export in turn.
	 */
	private AnalyzedTextInfo analizedTextInfo;
	private SubstituterFont substituterFont;
	
	private TextMargin textMargin;
	private CharacterAnalyze characterAnalyzer;
	private StringLineSplite stringLineSpliter;
	private TextPosition textPosition;
	private TextLineAndRound textLineAndRound;
	private ExportDocument exportDocument;
	/**
	 * Stays null until setStyleManager is called, and every build method reads it.
	 */
	private StyleManager styleManager;
	
	private Log log;
	
	private boolean useMultiLanguage;
	
	/**
	 * Passed to characterAnalyzer.run on the standard path only; it starts at 0 and applies from
	 * the next build.
	 */
	private int tabWidth;
	
	/**
	 * 생성자
	 */
	public TextBuilder(EngineConfig config, Log log) {
		this.log = log;
		this.tabWidth = 0;
		this.substituterFont = new SubstituterFont(config, log);
		this.param = new TextBuilderParam();
		// Built with the same substituterFont that exportDocument.run later receives, so analysis
		// and export use one font substitution.
		this.analizedTextInfo = new AnalyzedTextInfo(this.substituterFont, config);
		this.textMargin = new TextMargin();
		// The analyser holds this same analizedTextInfo instance, so its run writes into the
		// object that the builder reads afterwards.
		this.characterAnalyzer = new CharacterAnalyze(this.analizedTextInfo, log);
		this.stringLineSpliter = new StringLineSplite();
		this.textPosition = new TextPosition();
		this.textLineAndRound = new TextLineAndRound();
		this.exportDocument = new ExportDocument();
		this.useMultiLanguage = false;
	}
	
	public void setTabWidth(int tabWidth){
		this.tabWidth = tabWidth;
	}
	
	public void setTabCharRate(float val){
		this.stringLineSpliter.setTabCharRate(val);
	}
	
	public boolean getUseMultiLanguage(){
		return this.useMultiLanguage;
	}
	/**
	 * Chooses the path in buildText and is also copied into each control's text info before every
	 * build.
	 */
	public void setUseMultiLanguage(boolean val){
		this.useMultiLanguage = val;
	}
	
	/**
	 * canGrow false leaves automatic font sizing free to apply.
	 */
	public void buildTextLabel(DocumentTextBox documentLabel) {
		buildTextLabel(documentLabel, false);
	}
	
	/**
	 * 입력 된 label 객체에 대하여 텍스트 라인 구성 모델 생성.
	 * @param documentLabel
	 */
	public void buildTextLabel(DocumentTextBox documentLabel, boolean canGrow) {
		// A null label is ignored without any change.
		if(documentLabel != null) {
			String oristr = documentLabel.getDetailTextInfo().getOriginalTextInfo().getText();
			if(!StringLib.isEmpty(oristr))
			{
				Rect textRect = RectSizeLib.getTextRectInLabel(documentLabel, this.styleManager);
				
				documentLabel.getDetailTextInfo().setUseMultiLanguage(this.useMultiLanguage);
				
				// canGrow is set after init so that it applies to this build; when true,
				// calcAutoFontSize keeps the font's own size.
				param.init(documentLabel.getRect(), textRect, documentLabel.getDetailTextInfo(), this.styleManager);
				param.setCanGrow(canGrow);
				buildText(param);
			}
			else{
				// Empty text skips layout and clears both the text and the detail lines, so no
				// lines from an earlier build remain on the label.
				documentLabel.getTextInfo().setOriginalText("");
				documentLabel.getTextInfo().setText("");
				documentLabel.getDetailTextInfo().clear();
			}
		}
	}
	
	/**
	 * 입력 된 calendar 객체에 대하여 텍스트 라인 구성 모델 생성.
	 * @param docCalendar
	 * @param textInfo
	 */
	public void buildTextCalendar(DocumentCalendar docCalendar, TextInfo textInfo) {
		// There is no null or empty-text check here, so docCalendar and textInfo must both be
		// non-null and the text is laid out even when empty.
		Rect textRect = RectSizeLib.getTextRectInCalendar(docCalendar, this.styleManager);
		
		textInfo.setUseMultiLanguage(this.useMultiLanguage);
		param.init(docCalendar.getRect(), textRect, textInfo, this.styleManager);
		
		buildText(param);
	}
	
	/**
	 * 입력 된 input 객체에 대하여 텍스트 라인 구성 모델 생성.
	 * @param documentInput
	 * @param isAutoResizeFont
	 */
	public void buildTextInput(DocumentInput documentInput, boolean isAutoResizeFont) {
		Rect textRect = RectSizeLib.getTextRectInLabel(documentInput, this.styleManager);
		documentInput.getDetailTextInfo().setUseMultiLanguage(this.useMultiLanguage);
		
		param.init(documentInput.getRect(), textRect, documentInput.getDetailTextInfo(), this.styleManager);
		if(isAutoResizeFont){
			// OnlyLess makes calcAutoFontSize treat the current font size as an upper bound and
			// search only downward; when isAutoResizeFont is false, the text option keeps whatever
			// mode it already had.
			param.getOriginalTextInfo().getTextOption().setAutoFontSize(AutoFontSizeMethod.OnlyLess);
		}
		buildText(param);
	}
	
	/**
	 * 입력 된 input 객체에 대하여 텍스트 라인 구성 모델 생성.
	 * @param documentInput
	 */
	public void buildTextInput(DocumentInput documentInput) {
		Rect textRect = RectSizeLib.getTextRectInLabel(documentInput, this.styleManager);
		documentInput.getDetailTextInfo().setUseMultiLanguage(this.useMultiLanguage);
		
		param.init(documentInput.getRect(), textRect, documentInput.getDetailTextInfo(), this.styleManager);
		
		buildText(param);
	}
	
	/**
	 * 입력 된 checkbox 객체에 대하여 텍스트 라인 구성 모델 생성.
	 * @param documentInputCheckBox
	 */
	public void buildTextInputCheckbox(DocumentInputCheckbox documentInputCheckBox) {
		// The text rectangle comes from the checkbox helper, while the outer rectangle below is
		// shifted separately.
		Rect textRect = RectSizeLib.getTextRectInInputCheckbox(documentInputCheckBox, this.styleManager);
		
		documentInputCheckBox.getDetailTextInfo().setUseMultiLanguage(this.useMultiLanguage);
		
		//체크박스의 크기를 표현한 후 나머지 영역을 라벨로 표시해야 함...
		Rect boxRect = new Rect(documentInputCheckBox.getRect());
		// boxRect is a new Rect, so the control's own rectangle is not moved; for example, left
		// 100 with check size 40 becomes 150.
		boxRect.left+=documentInputCheckBox.getCheckSize()+10;
		param.init(boxRect, textRect, documentInputCheckBox.getDetailTextInfo(), this.styleManager);
		
		buildText(param);
	}
	
	public void buildTableText(DocumentTableCellNormal documentCell)
	{
		// Same as buildTextTableCell(documentCell), with canGrow false.
		buildTextTableCell(documentCell, false);
	}
	/**
	 * 입력 된 cell 객체에 대하여 텍스트 라인 구성 모델 생성.
	 * @param documentCell
	 */
	public void buildTextTableCell(DocumentTableCellNormal documentCell) {
		buildTextTableCell(documentCell, false);
	}
	/**
	 * 입력 된 cell 객체에 대하여 텍스트 라인 구성 모델 생성.
	 * @param documentCell
	 * @param canGrow 라벨이 늘어날 수 있는지 여부
	 */
	public void buildTextTableCell(DocumentTableCellNormal documentCell, boolean canGrow) {
		if(documentCell != null) {
			// Table cells follow the label rules: a null cell does nothing, and empty text clears
			// the cell's text and detail lines.
			String oristr = documentCell.getDetailTextInfo().getOriginalTextInfo().getText();
			if(!StringLib.isEmpty(oristr))
			{
				Rect textRect = RectSizeLib.getTextRectInTableCell(documentCell, this.styleManager);
				
				documentCell.getDetailTextInfo().setUseMultiLanguage(this.useMultiLanguage);
				param.init(documentCell.getRect(), textRect, documentCell.getDetailTextInfo(), this.styleManager);
				param.setCanGrow(canGrow);
				buildText(param);
			}
			else
			{
				documentCell.getTextInfo().setOriginalText("");
				documentCell.getTextInfo().setText("");
				documentCell.getDetailTextInfo().clear();
			}
		}
	}
	
	/**
	 * 입력 된 cell 객체에 대하여 텍스트 라인 구성 모델 생성.
	 * @param documentCell
	 */
	public void buildCrosstabText(DocumentCrosstabCellNormal documentCell) {
		if(documentCell != null) {
			String oristr = documentCell.getDetailTextInfo().getOriginalTextInfo().getText();
			// Unlike table cells, empty crosstab text leaves the existing text info untouched, and
			// canGrow is never set here.
			if(!StringLib.isEmpty(oristr))
			{
				Rect textRect = RectSizeLib.getTextRectInCrosstabCell(documentCell, this.styleManager);
				
				documentCell.getDetailTextInfo().setUseMultiLanguage(this.useMultiLanguage);
				param.init(documentCell.getRect(), textRect, documentCell.getDetailTextInfo(), this.styleManager);
				buildText(param);
			}
		}
	}
	
	/**
	 * For each line with exactly one character batch, joins all characters into the first
	 * character's string; the batch must hold at least one character.
	 */
	private void textSummary(TextInfo textInfo)
	{
		int lineCount = textInfo.getTextLineCount();
		for(int i = 0; i < lineCount; i++)
		{
			TextLine line = textInfo.getTextLine(i);
			if(line.getCharacterBatchCount() == 1)
			{
				// charCount is read before the loop, and index 1 is read and removed each time
				// because every removal shifts the rest left; for "a","b","c", the loop builds
				// "ab", then "abc", leaving a single character.
				int charCount = line.getCharacterBatch(0).getCharacterCount();
				TextCharacter character = line.getCharacterBatch(0).getCharacter(0);
				String str = character.getCharacter();
				for(int j = 1; j < charCount; j++)
				{
					TextCharacter temp = line.getCharacterBatch(0).getCharacter(1);
					str += temp.getCharacter();
					line.getCharacterBatch(0).removeCharacter(1);
				}
				character.setCharacter(str);
			}
		}
	}
	
	/**
	 * 라벨에 대하여 패딩 값 적용
	 * @param param
	 * @param documentLabel
	 */
	private void adjustTextLabelMargin(TextBuilderParam param, DocumentLabel documentLabel) {
		// A label uses its one outer line style to pad all four sides of the text rectangle.
		StyleLine lineStyle = this.styleManager.forLine().getStyle(documentLabel.getOutterlineStyleKey());
		this.textMargin.adjust(param.getTextRect(), param.getOriginalTextInfo().getTextMargin(), lineStyle);
		
		lineStyle = null;
	}
	
	/**
	 * 표 셀에 대하여 패딩 값 적용
	 * @param param
	 * @param documentCell
	 */
	private void adjustTextCellMargin(TextBuilderParam param, DocumentTableCellNormal documentCell) {
		// Despite the left prefixes, each variable holds the line style of its own side, and each
		// is applied to the matching side of the text rectangle.
		StyleLine leftLineStyle = this.styleManager.forLine().getStyle(documentCell.getLeftLineStyleKey());
		StyleLine leftRightStyle = this.styleManager.forLine().getStyle(documentCell.getRightLineStyleKey());
		StyleLine leftTopStyle = this.styleManager.forLine().getStyle(documentCell.getTopLineStyleKey());
		StyleLine leftBottomStyle = this.styleManager.forLine().getStyle(documentCell.getBottomLineStyleKey());
		
		this.textMargin.adjustLeft(param.getTextRect(), param.getOriginalTextInfo().getTextMargin(), leftLineStyle);
		this.textMargin.adjustTop(param.getTextRect(), param.getOriginalTextInfo().getTextMargin(), leftTopStyle);
		this.textMargin.adjustRight(param.getTextRect(), param.getOriginalTextInfo().getTextMargin(), leftRightStyle);
		this.textMargin.adjustBottom(param.getTextRect(), param.getOriginalTextInfo().getTextMargin(), leftBottomStyle);
		
		leftLineStyle = null;
		leftRightStyle = null;
		leftTopStyle = null;
		leftBottomStyle = null;
	}
	
	/**
	 * 크로스탭 셀에 대하여 패딩 값 적용
	 * @param param
	 * @param documentCell
	 */
	private void adjustTextCellMargin(TextBuilderParam param, DocumentCrosstabCellNormal documentCell) {
		// The crosstab version applies the same per-side padding as the table-cell overload.
		StyleLine leftLineStyle = this.styleManager.forLine().getStyle(documentCell.getLeftLineStyleKey());
		StyleLine leftRightStyle = this.styleManager.forLine().getStyle(documentCell.getRightLineStyleKey());
		StyleLine leftTopStyle = this.styleManager.forLine().getStyle(documentCell.getTopLineStyleKey());
		StyleLine leftBottomStyle = this.styleManager.forLine().getStyle(documentCell.getBottomLineStyleKey());
		
		this.textMargin.adjustLeft(param.getTextRect(), param.getOriginalTextInfo().getTextMargin(), leftLineStyle);
		this.textMargin.adjustTop(param.getTextRect(), param.getOriginalTextInfo().getTextMargin(), leftTopStyle);
		this.textMargin.adjustRight(param.getTextRect(), param.getOriginalTextInfo().getTextMargin(), leftRightStyle);
		this.textMargin.adjustBottom(param.getTextRect(), param.getOriginalTextInfo().getTextMargin(), leftBottomStyle);
		
		leftLineStyle = null;
		leftRightStyle = null;
		leftTopStyle = null;
		leftBottomStyle = null;
	}
	
	/**
	 * 다국어 텍스트 빌드 (현재 값만 조회하고 별도 처리는 하지 않음)
	 * @param param
	 */
	protected void buildTextUseMultiLanguage(TextBuilderParam param) {
		TextInfo textInfo = param.getTextInfo();
		Rect rect = param.getTextRect();
		float lineWidth = rect.getWidth();
		String str = textInfo.getOriginalTextInfo().getText();
		
	}
	
	
	/**
	 * 파라미터에 대하여 텍스트 라인 구성 모델 생성
	 * @param param
	 */
	protected void buildText(TextBuilderParam param) {
		/** 원본 문자열에 대해 character 속성 정보로 해체 */
		this.analizedTextInfo.init(param);
			
		// analizedTextInfo.init runs before either path, even though the multi-language path reads
		// the text straight from param.
		if(!this.getUseMultiLanguage())
		{
			/** 문자열 속성 정보를 이용하여 문자열 라인을 구성 */
			makeDetailTextInfo(param, analizedTextInfo);
		}
		else
		{
			/** 다국어를 사용할 경우의 함수 */
			makeDetailTextInfoUseMultiLanguage(param, analizedTextInfo);
		}
	}
	
	private void makeDetailTextInfoUseMultiLanguage(TextBuilderParam param, AnalyzedTextInfo analizedTextInfo) {
		// Existing lines are cleared first, so the list holds only the lines built below.
		param.getTextInfo().getTextLineList().clear();
		String text = param.getTextInfo().getOriginalTextInfo().getText();
		Rect rect = param.getTextRect();
		int yPos = 0;
		// 254/72 converts points to tenths of a millimetre with integer division; for example,
		// 11pt gives 2794/72 = 38.
		int height = param.getOriginalTextInfo().getOriginalFontSize()*254/72;
		ArrayList<String> list = this.characterAnalyzer.analyzeMultiLanguage(text, rect, param.getOriginalTextInfo().getOriginalFontSize());
		for(int i = 0; i < list.size(); i++)
		{
			TextLine textline = param.getTextInfo().addNewTextLine();
			textline.setText(list.get(i));
			textline.setYPosition(yPos);
			textline.setHeight(height);
			// The step uses the same factor as a float, truncated; 11 × 3.5277777 = 38.8 becomes
			// 38, so lines sit one truncated font height apart with no extra line spacing.
			yPos += (int)(param.getOriginalTextInfo().getOriginalFontSize() * 3.5277777f);
		}
	}
	private void makeDetailTextInfo(TextBuilderParam param, AnalyzedTextInfo analizedTextInfo) {
		/** 문자열에 대해 속성 별 특성화 */
		this.characterAnalyzer.run(param, tabWidth);
		
		calcAutoFontSize();
		int fontSize = this.analizedTextInfo.getApplyFontSize();
		// The chosen size is written back into the original text info so that later steps and
		// export see it.
		param.getOriginalTextInfo().setFontSize(fontSize);
		
		splitStringLine();
		
		this.textPosition.alignment(param, analizedTextInfo);
		this.textLineAndRound.generate(param, analizedTextInfo);
		/**
		 * 여기서 완성된 analizedTextInfo 를 참조하여 다음 작업을 실시한다. 
		 */
		this.exportDocument.run(param, analizedTextInfo, this.substituterFont);
	}
	
	/**
	 * 문자열 구분 실행
	 */
	private void splitStringLine() {
		int fontSize = this.analizedTextInfo.getApplyFontSize();
		// Converts a font size into a width scale; for example, size 10 gives 10/720 × 254/72 ≈
		// 0.049, so a calcWidth of 1000 becomes a width of about 49.
		float fontRate = (fontSize/720.f)*254/72;
		int count = this.analizedTextInfo.getCharInfoList().size();
		String strText = "";
		for(int i = 0; i < count; i++) {
			AnalyzedCharInfo charInfo = this.analizedTextInfo.getCharInfoList().get(i);
			// Empty characters add no width or text but are still checked below for Return and
			// Tab.
			if(!StringLib.isEmpty(charInfo.getCh())) {
				
				// A positive per-character font size takes precedence over the applied size for
				// that character.
				if(charInfo.getFontSize() > 0) {
					float rate = (charInfo.getFontSize()/720.f)*254/72;
					charInfo.setWidth(charInfo.getCalcWidth() * rate);
				}
				else {
					charInfo.setWidth(charInfo.getCalcWidth() * fontRate);
				}
				
				strText += charInfo.getCh();
			}
			
			if(charInfo.getType() == CharType.Return) {
				// Each Return character becomes a CR LF pair in the rebuilt string.
				strText += "\r\n";
			}
			else if(charInfo.getType() == CharType.Tab) {
				strText += "\t";
			}
			
		}
		
		// The rebuilt string is stored only when no original text exists, so a real original text
		// is never overwritten.
		if(StringLib.isEmpty(param.getTextInfo().getOriginalTextInfo().getOriginalText())) {
			param.getTextInfo().getOriginalTextInfo().setOriginalText(strText);
		}
		
		// Uses the param field, which is the same object that every public build method passes to
		// buildText.
		this.stringLineSpliter.splite(this.param, this.analizedTextInfo, this.characterAnalyzer);
	}
	
	private void deleteLastEmptyLine() {
		int lineCount = this.analizedTextInfo.getStringLineInfoList().size();
		// The last line is removed only when more than one line exists and it holds no characters,
		// so a single empty line is kept.
		if(this.analizedTextInfo.getStringLineInfoList().size() > 1) {
			AnalyzedStringLineInfo stringLineInfo = this.analizedTextInfo.getStringLineInfoList().get(lineCount-1);
			if(stringLineInfo.getCharInfoList().size() == 0) {
				this.analizedTextInfo.getStringLineInfoList().remove(lineCount-1);
			}
		}
		
	}
	
	
	public StyleManager getStyleManager() {
		return this.styleManager;
	}
	
	public void setStyleManager(StyleManager value) {
		this.styleManager = value;
	}
	
	private boolean isFitString() {
		boolean ret = true;
		
		int count = this.analizedTextInfo.getStringLineInfoList().size();
		int fontSize = this.analizedTextInfo.getApplyFontSize();
		
		// Heights are in tenths of a millimetre; for example, size 10 with line space 2 over 3
		// lines gives 35.28 + 7.06 = 42.33, × 3 = 127.0, − 7.06 = 119.94, − 5.29 = 114.65.
		float fontHeight = (float)fontSize * 254.0f / 72.0f;
		float lineSpace = param.getOriginalTextInfo().getTextOption().getLineSpace() * 254.0f / 72.0f;
		
		float textHeight = (fontHeight + lineSpace) * (float)count;
		textHeight -= lineSpace;
		textHeight -= fontHeight * 0.15f;//줄이 넘지 않기 위해서
		
		
		// The text fits only if this height is below the rectangle height and no line was flagged
		// as running over in width.
		if(textHeight >= this.param.getTextRect().getHeight()) {
			ret = false;
		}
		else {
			for(int i = 0; i < count; i++) {
				if(this.analizedTextInfo.getStringLineInfoList().get(i).getOverString()) {
					ret = false;
					break;
				}
			}
		}
		
		return ret;
	}
	
	/**
	 * 자동 폰트 사이즈 계산
	 */
	private int calcAutoFontSize() {
		int minSize = 1;
		int maxSize = -1;
		int fontSize = 8;
		
		this.analizedTextInfo.setApplyFontSize(this.param.getOriginalTextInfo().getFont().getSize());
		
		AutoFontSizeMethod autoFont = param.getOriginalTextInfo().getTextOption().getAutoFontSize();
		if(autoFont == AutoFontSizeMethod.None || this.param.isCanGrow()) {
			return this.analizedTextInfo.getApplyFontSize();
		}
		
		this.param.setCanGrow(false);
		
		if(autoFont == AutoFontSizeMethod.OnlyLess) {
			//현재 폰트 사이즈를 상한으로 두고 아래 방향으로 탐색
			maxSize = this.analizedTextInfo.getApplyFontSize();
			fontSize = maxSize;
		}
		else if(autoFont == AutoFontSizeMethod.OnlyMore) {
			//현재 폰트 사이즈를 하한으로 두고 위 방향으로 탐색
			minSize = this.analizedTextInfo.getApplyFontSize();
			fontSize = minSize;
		}
		
		this.analizedTextInfo.setApplyFontSize(fontSize);
		
		
		boolean loop = true;
		while(loop) {
			splitStringLine();
			
			if(isFitString()) {
				//조건을 만족한 사이즈이므로 하한으로 사용
				minSize = fontSize;
			}
			else {
				//조건을 만족하지 않는 사이즈이므로 상한으로 사용
				maxSize = fontSize;
			}
			
			if(minSize != maxSize-1 && minSize != maxSize) {//두 사이즈가 1만큼 차이날때까지 2분법
				if(maxSize != -1) {
					fontSize = (minSize + maxSize) / 2;
				}
				else {
					//상한이 아직 정해지지 않았으면 사이즈를 키워가며 탐색
					fontSize += 8;
				}
			}
			else {
				fontSize = minSize;
				loop = false;
			}
			
			this.analizedTextInfo.setApplyFontSize(fontSize);
			
		}
		
		
		// A final clamp keeps the returned size at least 1.
		if(fontSize < 1) {
			fontSize = 1;
		}
		
		return fontSize;
		
	}
	public void buildTextSelectbox(DocumentInputSelectBox selectbox) {
		// Select boxes follow the calendar pattern: no null or empty-text check, with only the
		// rectangle helper differing.
		Rect textRect = RectSizeLib.getTextRectInSelectBox(selectbox, this.styleManager);
		
		selectbox.getDetailTextInfo().setUseMultiLanguage(this.useMultiLanguage);
		
		param.init(selectbox.getRect(), textRect, selectbox.getDetailTextInfo(), this.styleManager);
		
		buildText(param);
	}
	public void buildTextButton(DocumentButton button) {
		// Buttons use the same flow with their own text rectangle helper.
		Rect textRect = RectSizeLib.getTextRectInButton(button, this.styleManager);
		
		button.getDetailTextInfo().setUseMultiLanguage(this.useMultiLanguage);	
		
		param.init(button.getRect(), textRect, button.getDetailTextInfo(), this.styleManager);
		
		buildText(param);
	}
}
