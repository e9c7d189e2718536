package com.welnonor.clipreport.engine.builder.text.proc;

import com.welnonor.clipreport.common.enums.WordBreakingType;
import com.welnonor.clipreport.common.util.Rect;
import com.welnonor.clipreport.document.style.style.StyleFont;
import com.welnonor.clipreport.document.style.style.StyleTextOption;
import com.welnonor.clipreport.engine.builder.text.info.AnalyzedCharInfo;
import com.welnonor.clipreport.engine.builder.text.info.AnalyzedStringLineInfo;
import com.welnonor.clipreport.engine.builder.text.info.AnalyzedTextInfo;
import com.welnonor.clipreport.engine.builder.text.info.CharType;
import com.welnonor.clipreport.engine.builder.text.param.TextBuilderParam;

import java.util.ArrayList;

// rect내의 라인으로 구분
// 태그정리 - (bold, italic, underline, strike, colorStart, round Start)
// 엔터 처리 - 라인 정리
// 탭 처리 - calc 사용(현재 x 위치가 다음 탭까지 얼마 위치인지 계산하여 문서용 width 정리(실제 표시는 빈공간)
// 일반 - calc width 사용
public class StringLineSplite {
	// Text에 input값입니다.
	protected StyleFont			textFont;
	protected StyleTextOption	textOption;

	// 그리기에 사용가능한 영역을 말합니다.
	private Rect				rect;

	//
	// 추가 계산값
	//

	private float				charHeight;	// 글자 높이

	private int					boldTagCount;		// Bold태그카운트
	private int					italicTagCount;		// Italic태그카운트
	private int					underlineTagCount;	// Underline태그카운트
	private int					strikeTagCount;		// Strike태그카운트
	private ArrayList<Integer>	colorTagList;		// color태그 스택

	// 작은문자
	private int					roundTagCount;		// roundTagCount
	private int					rectangleTagCount;		// rectangleTagCount

	private int					supScriptTagCount;		// SupScript태그카운트
	private int					subScriptTagCount;		// SubScript태그카운트

	private int					displayWidth;			// 사용 가능한 rect width값
	private float				summaryWidth;			// 현재까지 글자의 width 합
	private ArrayList<AnalyzedCharInfo>	subWord;				// 1차구분 단어 (단어단위로 중복될 수 있음)
	private float				subWordWidth;			// 현재 단어의 길이
	private ArrayList<AnalyzedCharInfo>	smallWord;				// 작은 문자
	private float				smallWordWidth;			// 1차구분 작은 단어의 width길이

	private AnalyzedCharInfo				roundTagStart;			// 현재 round tag

	private float				tabWidth;				// 탭 간격 폭 (글자 높이 * tabCharRate)

	private float				tabCharRate	= 4;							// 탭 간격 폭 (일단 hword * tabCharRate(현재 4값으로 고정

	public void setTabCharRate(float tabRate) {
		this.tabCharRate = tabRate;
	}

	private boolean				continuesLine;			// 계속 이어지는 라인(현재 그리는 라인을 계산할 때 맨처음 공백을 삭제할때 사용)

	// 출력값
	// 여기에 결과값
	private AnalyzedStringLineInfo		stringLineInfo;			// 추가되는 라인 구성
	private ArrayList<AnalyzedStringLineInfo>	stringLineInfoList;		// 전체 라인 리스트

	// TODO : 전체적으로 sub/super script일대 size를 줄이는 작업이 필요합니다.
	// TODO : super/sub script에서 다음라인으로 넘어갈때 처리?
	// TODO : smallChar은 어떤식으로 계산할 것인가?
	// TODO : ForceLine을 적용후에 bold, italic등을 적용해야 합니다.
	// TODO : tab의 경우 width가 넓은 문자를 사용할때 에러 있음
	private boolean				isFirstChar;
	
	private float scriptFontSizeRate = 0.5f;
	public StringLineSplite() {
	}

	protected StyleFont getFont() {
		return textFont;
	}

	protected StyleTextOption getOption() {
		return textOption;
	}

	public void splite(TextBuilderParam param, AnalyzedTextInfo analizedTextInfo, CharacterAnalyze characterAnalyzer) {
		ArrayList<AnalyzedCharInfo> charInfoList = characterAnalyzer.getCharInfoList();

		stringLineInfoList = analizedTextInfo.getStringLineInfoList();
		// The caller's list is cleared in place, so a repeated call replaces earlier results.
		stringLineInfoList.clear();

		this.rect = param.getTextRect();
		this.textFont = param.getOriginalTextInfo().getFont();
		this.textOption = param.getOriginalTextInfo().getTextOption();

		this.charHeight = analizedTextInfo.getFontHeight();
		// Default rate 4 with charHeight 12 gives 48. setTabCharRate only takes effect if called
		// before splite.
		this.tabWidth = this.charHeight * tabCharRate;

		this.isFirstChar = true;

		// 추가 계산값 초기화
		initialize();
		// 라인 객체생성
		createNewStringLine();

		// 전체 문자길이 Loop
		int charCount = charInfoList.size();
		for (int index = 0; index < charCount; index++) {
			AnalyzedCharInfo charInfo = charInfoList.get(index);
			CharType charType = charInfo.getType();

			switch (charType) {
				case Normal:
					applyNormal(charInfo);
					break;

				case Return:
					applyReturn(charInfo);
					break;

				case Tab:
					applyTab(charInfo);
					break;

				case BoldTagStart:
					applyBoldTagStart(charInfo);
					break;
				case BoldTagEnd:
					applyBoldTagEnd(charInfo);
					break;

				case ItalicTagStart:
					applyItalicTagStart(charInfo);
					break;
				case ItalicTagEnd:
					applyItalicTagEnd(charInfo);
					break;

				case UnderlineTagStart:
					applyUnderlineTagStart(charInfo);
					break;
				case UnderlineTagEnd:
					applyUnderlineTagEnd(charInfo);
					break;

				case StrikeTagStart:
					applyStrikeTagStart(charInfo);
					break;
				case StrikeTagEnd:
					applyStrikeTagEnd(charInfo);
					break;

				case ColorTagStart:
					applyColorTagStart(charInfo);
					break;
				case ColorTagEnd:
					applyColorTagEnd(charInfo);
					break;

				case RoundTagStart:
					applyRoundTagStart(charInfo);
					break;
				case RoundTagEnd:
					applyRoundTagEnd(charInfo);
					break;

				case RectangleTagStart:
					applyRectangleTagStart(charInfo);
					break;
				case RectangleTagEnd:
					applyRectangleTagEnd(charInfo);
					break;

				case SupScriptTagStart:
					applySupScriptTagStart(charInfo);
					break;
				case SupScriptTagEnd:
					applySupScriptTagEnd(charInfo);
					break;

				case SubScriptTagStart:
					applySubScriptTagStart(charInfo);
					break;
				case SubScriptTagEnd:
					applySubScriptTagEnd(charInfo);
					break;

				default:
					// TODO : ERROR처리. 추가된 태그가 없을 경우 Exception처리
					break;
			}
		}

		// 라인에 한단어 확정
		addSubWord();
		// List꾸려주고
		stringLineInfo.setContinuesLine(false);
		addStringLine();

		// 라인 정리
		trimString();
	}

	@Override
	public String toString() {
		return "chart height : " + charHeight;
	}

	//
	//
	// 각 태그별 처리
	//
	//

	// 이어지는 라인의 끝 공백을 지운다.
	protected void trimString() {
		for (AnalyzedStringLineInfo stringLine : stringLineInfoList) {
			if (stringLine.getContinuesLine()) {
				trimStringLine(stringLine);
			}
		}
	}

	protected void trimStringLine(AnalyzedStringLineInfo stringLine) {
		int charCount = stringLine.getCharInfoList().size();
		// 뒤에서 부터 검색
		for (int charIndex = charCount - 1; charIndex > 0; charIndex--) {
			AnalyzedCharInfo charInfo = stringLine.getCharInfoList().get(charIndex);

			if (charInfo.isSpace()) {// 현재 공백 + 출력할 수 있다면
				stringLine.getCharInfoList().remove(charIndex);
				stringLine.increaseEraseSpace();
			}
			else {// 그외 나온다면
				break;
			}
		}
	}

	protected void initialize() {
		this.boldTagCount = 0;
		this.italicTagCount = 0;
		this.underlineTagCount = 0;
		this.strikeTagCount = 0;
		this.supScriptTagCount = 0;
		this.subScriptTagCount = 0;

		this.colorTagList = new ArrayList<Integer>();
		// The font colour is the base of the colour stack. applyColorTagEnd never pops it, so
		// reading the last entry is always valid.
		this.colorTagList.add(getFont().getColor());

		this.summaryWidth = 0;

		this.subWord = new ArrayList<AnalyzedCharInfo>();

		this.smallWord = new ArrayList<AnalyzedCharInfo>();
		this.smallWordWidth = 0;

		this.roundTagStart = null;
		this.displayWidth = rect.getWidth();

		// 조금더 그릴수있게
		this.displayWidth += (charHeight * 0.2f);
		this.subWordWidth = 0;

		this.continuesLine = false;
	}

	protected void createNewStringLine() {
		// TODO : roundTagStart 처리 방법
		this.summaryWidth = 0;
		this.stringLineInfo = new AnalyzedStringLineInfo();

		// Inside an open round or rectangle tag, each new line starts with a copy of the opening
		// marker so the enclosure continues.
		if (roundTagStart != null) {
			AnalyzedCharInfo charInfo = new AnalyzedCharInfo();
			charInfo.setType(roundTagStart.getType());
			charInfo.setCalcWidth(roundTagStart.getWidth());
			charInfo.setUnderline((getFont().getUnderline() || underlineTagCount > 0));
			charInfo.setStrike((getFont().getStrike() || strikeTagCount > 0));
			charInfo.setColor(colorTagList.get(colorTagList.size() - 1));

			stringLineInfo.getCharInfoList().add(charInfo);
			summaryWidth += roundTagStart.getWidth();
		}
	}

	protected void addStringLine() {
		if (roundTagStart != null) {
			// A wrapped enclosure is closed on every line. If the line ends with the carried
			// opening marker, that marker is dropped. Otherwise the matching end marker is
			// appended.
			AnalyzedCharInfo lastChar = stringLineInfo.getCharInfoList().get(stringLineInfo.getCharInfoList().size() - 1);
			if (lastChar.getType() == roundTagStart.getType()) {
				stringLineInfo.getCharInfoList().remove(stringLineInfo.getCharInfoList().size() - 1);
			}
			else {
				AnalyzedCharInfo charInfo = new AnalyzedCharInfo();
				charInfo.setType(roundTagStart.getType() == CharType.RoundTagStart ? CharType.RoundTagEnd : CharType.RectangleTagEnd);
				charInfo.setCalcWidth(roundTagStart.getWidth());
				charInfo.setUnderline((getFont().getUnderline() || underlineTagCount > 0));
				charInfo.setStrike((getFont().getStrike() || strikeTagCount > 0));
				charInfo.setColor(colorTagList.get(colorTagList.size() - 1));

				stringLineInfo.getCharInfoList().add(charInfo);
			}
			// roundTag닫기 조건추가하기
		}
		// List꾸려주고
		stringLineInfoList.add(stringLineInfo);
		// Remembers whether the closed line wrapped, so addChar drops leading spaces on the next
		// line.
		this.continuesLine = stringLineInfo.getContinuesLine();
	}

	protected void addChar(AnalyzedCharInfo charInfo) {
		// 현재 공백 + 연결라인 + 일때
		if (this.continuesLine && charInfo.isSpace() && this.summaryWidth == 0) {
			stringLineInfoList.get(stringLineInfoList.size() - 1).increaseEraseSpace();
			return;
		}

		if (!stringLineInfo.getOverString()) {
			stringLineInfo.getCharInfoList().add(charInfo);
			summaryWidth += (charInfo.getWidth() + charInfo.getSpace());
		}
	}

	protected void addSubWord() {
		if(subWord.size() > 0) {
			stringLineInfo.getCharInfoList().addAll(subWord);
			this.isFirstChar = false;
		}
		subWord.clear();
		// Adds the pending width even when subWord is empty; subWordWidth is then 0.
		summaryWidth += subWordWidth;
		this.subWordWidth = 0;
	}

	private void initCharOption(AnalyzedCharInfo charInfo) {
		charInfo.setBold((getFont().getBold() || boldTagCount > 0));
		charInfo.setItalic((getFont().getItalic() || italicTagCount > 0));
		charInfo.setUnderline((getFont().getUnderline() || underlineTagCount > 0));
		charInfo.setStrike((getFont().getStrike() || strikeTagCount > 0));
		charInfo.setColor(colorTagList.get(colorTagList.size() - 1));

		charInfo.setSmallChar((roundTagCount > 0 || rectangleTagCount > 0));
		charInfo.setSupScript((supScriptTagCount > 0));
		charInfo.setSubScript((subScriptTagCount > 0));

		if (charInfo.getSupScript() || charInfo.getSubScript()) {
			// Script and enclosed characters are narrowed and get no word space.
			charInfo.setWidth(charInfo.getWidth() * scriptFontSizeRate);
			charInfo.setApplySpace(false);
		}
		else if (charInfo.getSmallChar()) {
			charInfo.setWidth(charInfo.getWidth() * 0.6f);
			charInfo.setApplySpace(false);
		}
		else {
			// Scales the word space by 254/72: a value of 9 gives 31.75.
			float space = getOption().getWordSpace() * 254.0f / 72.0f;
			charInfo.setSpace(space);
		}
	}

	private void applyRectangleTagStart(AnalyzedCharInfo charInfo) {
		addSubWord();// 혹시모르니
		if (!stringLineInfo.getOverString()) {
			// Truncated to int: charHeight 14 gives 4.
			charInfo.setCalcWidth((int)(charHeight / 3));
			// 나중에 정리
			charInfo.setColor(colorTagList.get(colorTagList.size() - 1));
			charInfo.setUnderline((getFont().getUnderline() || underlineTagCount > 0));
			charInfo.setStrike((getFont().getStrike() || strikeTagCount > 0));

			addChar(charInfo);
			this.roundTagStart = charInfo;
			this.rectangleTagCount++;
		}
	}

	// TODO : 실제 좌표값
	private void applyRectangleTagEnd(AnalyzedCharInfo charInfo) {
		if (this.rectangleTagCount > 0) {
			if (!stringLineInfo.getOverString()) {
				addSubWord();
				charInfo.setApplySpace(true);
				float space = getOption().getWordSpace() * 254.0f / 72.0f;
				charInfo.setSpace(space);
				charInfo.setUnderline((getFont().getUnderline() || underlineTagCount > 0));
				charInfo.setStrike((getFont().getStrike() || strikeTagCount > 0));

				charInfo.setColor(colorTagList.get(colorTagList.size() - 1));

				// The same width goes to both markers so the enclosure is symmetric.
				float tagWidth = calculateTagWidth();
				charInfo.setCalcWidth(tagWidth);
				// roundTagStart width값 업데이트
				if (roundTagStart != null) {
					roundTagStart.setCalcWidth(tagWidth);
				}
				addChar(charInfo);
				roundTagStart = null;
			}
			this.rectangleTagCount--;
			// 초기화
			this.smallWord.clear();
			this.smallWordWidth = 0;
		}
	}

	// TODO
	private void applyRoundTagStart(AnalyzedCharInfo charInfo) {
		addSubWord();// 혹시모르니
		if (!stringLineInfo.getOverString()) {
			charInfo.setWidth((int)(charHeight / 3));
			// 나중에 정리
			charInfo.setColor(colorTagList.get(colorTagList.size() - 1));
			charInfo.setUnderline((getFont().getUnderline() || underlineTagCount > 0));
			charInfo.setStrike((getFont().getStrike() || strikeTagCount > 0));

			addChar(charInfo);
			this.roundTagStart = charInfo;
			// Round and rectangle tags share rectangleTagCount. That count drives setSmallChar.
			this.rectangleTagCount++;
		}
	}

	// TODO : 실제 좌표값
	private void applyRoundTagEnd(AnalyzedCharInfo charInfo) {
		if (this.rectangleTagCount > 0) {
			if (!stringLineInfo.getOverString()) {
				addSubWord();
				charInfo.setApplySpace(true);
				float space = getOption().getWordSpace() * 254.0f / 72.0f;
				charInfo.setSpace(space);
				charInfo.setUnderline((getFont().getUnderline() || underlineTagCount > 0));
				charInfo.setStrike((getFont().getStrike() || strikeTagCount > 0));

				charInfo.setColor(colorTagList.get(colorTagList.size() - 1));

				float tagWidth = calculateTagWidth();
				charInfo.setWidth(tagWidth);
				// roundTagStart width값 업데이트
				if (roundTagStart != null) {
					roundTagStart.setWidth(tagWidth);
				}

				roundTagStart = null;
			}
			// 초기화
			this.smallWord.clear();
			this.smallWordWidth = 0;
			addChar(charInfo);
			this.rectangleTagCount--;
		}
	}

	private void applySupScriptTagStart(AnalyzedCharInfo charInfo) {
		addSubWord();// 혹시모르니
		supScriptTagCount++;
	}

	private void applySupScriptTagEnd(AnalyzedCharInfo charInfo) {
		if (supScriptTagCount > 0) {
			supScriptTagCount--;
		}
	}

	private void applySubScriptTagStart(AnalyzedCharInfo charInfo) {
		addSubWord();// 혹시모르니
		subScriptTagCount++;
	}

	private void applySubScriptTagEnd(AnalyzedCharInfo charInfo) {
		if (subScriptTagCount > 0) {
			subScriptTagCount--;
		}
	}

	private float calculateTagWidth() {
		float tagWidth;
		// Sizes both markers so one enclosed character fills about one character height. Example:
		// charHeight 12 and smallWordWidth 6 give 3 on each side. Longer content gets charHeight /
		// 3 per side.
		if (smallWord.size() == 1 || this.smallWordWidth <= this.charHeight) {
			tagWidth = (this.charHeight - this.smallWordWidth) / 2;
		}
		else {
			tagWidth = this.charHeight / 3;
		}
		return tagWidth;
	}

	private void applyBoldTagStart(AnalyzedCharInfo charInfo) {
		this.boldTagCount++;
	}

	private void applyBoldTagEnd(AnalyzedCharInfo charInfo) {
		// End tags without a matching start are ignored so the count never goes negative.
		if (this.boldTagCount > 0) {// 모종의 이유로 파서에서 안걸려올 수 있음
			this.boldTagCount--;
		}
	}

	private void applyItalicTagStart(AnalyzedCharInfo charInfo) {
		this.italicTagCount++;
	}

	private void applyItalicTagEnd(AnalyzedCharInfo charInfo) {
		if (this.italicTagCount > 0) {// 모종의 이유로 파서에서 안걸려올 수 있음
			this.italicTagCount--;
		}
	}

	private void applyUnderlineTagStart(AnalyzedCharInfo charInfo) {
		this.underlineTagCount++;
		// Commits the pending word so the tag boundary becomes a wrap point. Characters already
		// carry their flags from initCharOption.
		addSubWord();
	}

	private void applyUnderlineTagEnd(AnalyzedCharInfo charInfo) {
		if (this.underlineTagCount > 0) {// 모종의 이유로 파서에서 안걸려올 수 있음
			this.underlineTagCount--;
			addSubWord();
		}
	}

	private void applyStrikeTagStart(AnalyzedCharInfo charInfo) {
		this.strikeTagCount++;
		addSubWord();
	}

	private void applyStrikeTagEnd(AnalyzedCharInfo charInfo) {
		if (this.strikeTagCount > 0) {// 모종의 이유로 파서에서 안걸려올 수 있음
			this.strikeTagCount--;
			addSubWord();
		}
	}

	private void applyReturn(AnalyzedCharInfo charInfo) {
		// 뒤와 계속 연결?끊기
		stringLineInfo.setContinuesLine(false);
		addSubWord();
		addStringLine();

		// 새로운 분석결과 객체
		createNewStringLine();
	}

	private void applyColorTagStart(AnalyzedCharInfo charInfo) {
		colorTagList.add(charInfo.getColor());
	}

	private void applyColorTagEnd(AnalyzedCharInfo charInfo) {
		// Keeps the base font colour when end tags outnumber start tags.
		if (colorTagList.size() > 1) {
			colorTagList.remove(colorTagList.size() - 1);
		}
	}

	private void applyTab(AnalyzedCharInfo charInfo) {
		addSubWord();

		// 다음 탭 위치까지 남은 폭
		float width = tabWidth - (summaryWidth - ((int)(summaryWidth / tabWidth)) * tabWidth);
		charInfo.setCalcWidth(width);

		addChar(charInfo);

		// 자동개행
		if (!((summaryWidth + subWordWidth) <= displayWidth)) {
			stringLineInfo.setContinuesLine(true);
			addStringLine();
			createNewStringLine();
		}

		if (charInfo.getSmallChar()) {
			smallWord.add(charInfo);
			smallWordWidth += charInfo.getWidth();
		}
	}

	private void applyNormal(AnalyzedCharInfo charInfo) {
		initCharOption(charInfo);

		if (!getOption().getWordWrap()) {
			applyWordWrapFalse(charInfo);
		}
		else {
			applyWordWrapTrue(charInfo);
		}

		// Only enclosed characters are collected. Their total width feeds calculateTagWidth.
		if (charInfo.getSmallChar()) {
			smallWord.add(charInfo);
			smallWordWidth += charInfo.getWidth();
		}

	}

	private void applyWordWrapFalse(AnalyzedCharInfo charInfo) {
		// Without word wrap, the first character that does not fit marks the line overString.
		// addChar then stores nothing more for it, though the width still accumulates here.
		if ((summaryWidth + charInfo.getWidth()) > displayWidth) {
			// -> 다음에 들어가야 되는 위치를 뺀다 (그리는 랭스만큼만 !)
			// 수정 필요
			stringLineInfo.setOverString(true);
			summaryWidth += (charInfo.getWidth() + charInfo.getSpace());
		}
		else {
			addChar(charInfo);
		}
	}

	private void applyWordWrapTrue(AnalyzedCharInfo charInfo) {
		if (getOption().getWordBreaking() == WordBreakingType.None) {
			applyWordBreakingNone(charInfo);
		}
		else {
			applyWordBreaking(charInfo);
		}
	}

	private void applyWordBreakingNone(AnalyzedCharInfo charInfo) {
		// 첫이미지 사용하는 경우(summary가 0인경우)
		if (this.summaryWidth == 0) {
			addChar(charInfo);
		}
		// 현재 글자 그려질수 있을때
		else if ((summaryWidth + charInfo.getWidth()) <= displayWidth) {
			addChar(charInfo);
		}
		// 다른라인으로 넘어감
		else {
			stringLineInfo.setContinuesLine(true);
			addStringLine();
			createNewStringLine();

			addChar(charInfo);
		}
	}

	private void applyWordBreaking(AnalyzedCharInfo charInfo) {
		boolean breakChar = isWordBreakChar(charInfo, getOption().getWordBreaking());
		if (breakChar) {
			applyBreakChar(charInfo);
		}
		else {
			applyNoneBreakChar(charInfo);
		}
	}

	/**
	 * English mode breaks at every non-English character, so English letters collect into one
	 * unbreakable word. All mode breaks only at spaces.
	 */
	private boolean isWordBreakChar(AnalyzedCharInfo charInfo, WordBreakingType wordBreakType) {
		boolean result = false;
		if (wordBreakType == WordBreakingType.None) {
			result = true;
		}
		else if (wordBreakType == WordBreakingType.English) {
			// 영어가 아닐때
			if (!charInfo.isEnglish()) {
				result = true;
			}
		}
		else if (wordBreakType == WordBreakingType.All) {
			// 공백
			if (charInfo.isSpace()) {
				result = true;
			}
		}
		return result;
	}

	private void applyBreakChar(AnalyzedCharInfo charInfo) {
		addSubWord();
		
		// The first character of the text or of a line is placed even if it alone exceeds the width.
		if(this.isFirstChar || summaryWidth == 0 || ((summaryWidth + charInfo.getWidth()) <= displayWidth)) {
			addChar(charInfo);
		}
		else {
			stringLineInfo.setContinuesLine(true);
			addStringLine();
			// 새로운 분석결과 객체
			createNewStringLine();

			addChar(charInfo);
		}
		
		isFirstChar = false;
	}

	private void applyNoneBreakChar(AnalyzedCharInfo charInfo) {
		if ((summaryWidth + subWordWidth + charInfo.getWidth()) <= displayWidth) {
			subWord.add(charInfo);
			subWordWidth += (charInfo.getWidth() + charInfo.getSpace());
		}
		// (summary + word charWidth)
		else {
			// 현재 문자가 첫문자일때(curWidth = 0) : subword add -> addWord -> addString
			// 첫문자가 아닐때(curWidth > 0) : addWord -> addString -> subword add
			if ((summaryWidth + subWordWidth) == 0) {
				subWord.add(charInfo);
				subWordWidth += (charInfo.getWidth() + charInfo.getSpace());
			}
			else {
				// 첫문자가 먼저 무조건 오기 위해서 현재 스트링이 0일이면 안된다. 0을 제외한 것
				if (summaryWidth == 0) {
					addSubWord();
				}

				stringLineInfo.setContinuesLine(true);
				addStringLine();

				// 새로운 분석결과 객체
				createNewStringLine();

				subWord.add(charInfo);
				subWordWidth += (charInfo.getWidth() + charInfo.getSpace());
			}
		}
	}
}
