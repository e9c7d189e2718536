package com.welnonor.clipreport.export.reportresult.text;

import com.welnonor.clipreport.common.enums.HorizontalAlignmentMethod;
import com.welnonor.clipreport.common.enums.LineStyle;
import com.welnonor.clipreport.common.enums.VerticalAlignmentMethod;
import com.welnonor.clipreport.common.enums.WordBreakingType;

/**
 * Holds text layout settings and has no logic of its own. Every field has a default, so a new
 * Layout can be used without calling any setter.
 */
public class Layout {

	/**
	 * Defaults are top-left alignment, all four margins 0, no wrapping, word and line spacing 0,
	 * and word breaking None.
	 */
	private HorizontalAlignmentMethod hAlign = HorizontalAlignmentMethod.Left;
	private VerticalAlignmentMethod vAlign = VerticalAlignmentMethod.Top;
	private long leftMargin = 0;
	private long topMargin = 0;
	private long rightMargin = 0;
	private long bottomMargin = 0;
	private boolean wordWrap = false;
	private float wordSpace = 0;
	private float lineSpace = 0;
	private WordBreakingType wordBreaking = WordBreakingType.None;
	/**
	 * Border and bold tags start disabled, with empty start and end strings. Turning a flag on
	 * without setting both strings leaves them empty.
	 */
	private boolean borderTagEnable = false;
	private String borderTagStart = "";
	private String borderTagEnd = "";
	private boolean borderTagApplyWordSpace = false;
	private boolean boldTagEnable = false;
	private String boldTagStart = "";
	private String boldTagEnd = "";
	/**
	 * Underline and strikethrough default to a solid style with color 0.
	 */
	private LineStyle underLineStyle = LineStyle.Solid;
	private int underLineColor = 0;
	private LineStyle strikeLineStyle = LineStyle.Solid;
	private int strikeLineColor = 0;
	
	/**
	 * 가로방향 정렬 방식
	 * @see HorizontalAlignmentMethod
	 */
	public HorizontalAlignmentMethod gethAlign() {
		return hAlign;
	}
	
	/**
	 * 가로방향 정렬 방식 설정
	 * @see HorizontalAlignmentMethod
	 * @param hAlign
	 */
	public void sethAlign(HorizontalAlignmentMethod hAlign) {
		// Setters store the value as given, with no checks. A null enum or string is kept and
		// returned by the matching getter.
		this.hAlign = hAlign;
	}
	
	/**
	 * 세로방향 정렬 방식
	 * @see VerticalAlignmentMethod
	 */
	public VerticalAlignmentMethod getvAlign() {
		return vAlign;
	}
	
	/**
	 * 세로방향 정렬 방식 설정
	 * @see VerticalAlignmentMethod
	 */
	public void setvAlign(VerticalAlignmentMethod vAlign) {
		this.vAlign = vAlign;
	}
	
	/**
	 * 왼쪽 여백
	 */
	public long getLeftMargin() {
		return leftMargin;
	}
	
	/**
	 * 왼쪽 여백 설정
	 * @param leftMargin
	 */
	public void setLeftMargin(long leftMargin) {
		// Margins accept any long value, including negative ones. Nothing here clamps or validates
		// them.
		this.leftMargin = leftMargin;
	}
	
	/**
	 * 위쪽 여백
	 */
	public long getTopMargin() {
		return topMargin;
	}
	
	/**
	 * 위쪽 여백 설정
	 * @param topMargin
	 */
	public void setTopMargin(long topMargin) {
		this.topMargin = topMargin;
	}
	
	/**
	 * 오른쪽 여백
	 */
	public long getRightMargin() {
		return rightMargin;
	}
	
	/**
	 * 오른쪽 여백 설정
	 * @param rightMargin
	 */
	public void setRightMargin(long rightMargin) {
		this.rightMargin = rightMargin;
	}
	
	/**
	 * 아래쪽 여백
	 */
	public long getBottomMargin() {
		return bottomMargin;
	}
	
	/**
	 * 아래쪽 여백 설정
	 * @param bottomMargin
	 */
	public void setBottomMargin(long bottomMargin) {
		this.bottomMargin = bottomMargin;
	}
	
	/**
	 * 여러줄 글피 지원
	 */
	public boolean isWordWrap() {
		return wordWrap;
	}
	
	/**
	 * 여러줄 글피 지원 설정
	 * @param wordWrap
	 */
	public void setWordWrap(boolean wordWrap) {
		// Wrapping defaults to false and is kept apart from the word breaking setting, which has
		// its own field.
		this.wordWrap = wordWrap;
	}
	
	/**
	 * 단어 간격
	 */
	public float getWordSpace() {
		return wordSpace;
	}
	
	/**
	 * 단어 간격 설정
	 * @param wordSpace
	 */
	public void setWordSpace(float wordSpace) {
		// Spacing values are floats stored unchanged. Both word and line spacing default to 0.
		this.wordSpace = wordSpace;
	}
	
	/**
	 * 줄 간격
	 */
	public float getLineSpace() {
		return lineSpace;
	}
	
	/**
	 * 줄 간격 설정
	 * @param lineSpace
	 */
	public void setLineSpace(float lineSpace) {
		this.lineSpace = lineSpace;
	}
	
	/**
	 * 단어 나눔
	 */
	public WordBreakingType getWordBreaking() {
		return wordBreaking;
	}
	
	/**
	 * 단어 나눔 설정
	 * @param wordBreaking
	 */
	public void setWordBreaking(WordBreakingType wordBreaking) {
		this.wordBreaking = wordBreaking;
	}
	
	/**
	 * 테두리 태그 사용여부 (기본값 : false)
	 * 테두리태그사용여부가 false인 경우에는 테두리태그시작, 테두리태그끝에 설정된 문자열은 변환이 되지 않습니다.
	 */
	public boolean isBorderTagEnable() {
		return borderTagEnable;
	}
	
	/**
	 * 테두리 태그 사용여부 설정
	 * @param borderTagEnable
	 * @see #isBorderTagEnable()
	 */
	public void setBorderTagEnable(boolean borderTagEnable) {
		this.borderTagEnable = borderTagEnable;
	}
	
	/**
	 * 테두리 태그 시작
	 */
	public String getBorderTagStart() {
		return borderTagStart;
	}
	
	/**
	 * 테두리 태그 시작 설정
	 * @param borderTagStart
	 */
	public void setBorderTagStart(String borderTagStart) {
		this.borderTagStart = borderTagStart;
	}
	
	/**
	 * 테두리 태그 끝
	 */
	public String getBorderTagEnd() {
		return borderTagEnd;
	}
	
	/**
	 * 테두리 태그 끝 설정
	 * @param borderTagEnd
	 */
	public void setBorderTagEnd(String borderTagEnd) {
		this.borderTagEnd = borderTagEnd;
	}
	
	/**
	 * 테두리 태그 사용시 글피 내용에 반영할 것인지 여부
	 * @see #isBorderTagEnable()
	 */
	public boolean isBorderTagApplyWordSpace() {
		return borderTagApplyWordSpace;
	}
	
	/**
	 * 테두리 태그 사용시 글피 내용에 반영할 것인지 여부 설정
	 * @param borderTagApplyWordSpace
	 * @see #isBorderTagApplyWordSpace()
	 */
	public void setBorderTagApplyWordSpace(boolean borderTagApplyWordSpace) {
		this.borderTagApplyWordSpace = borderTagApplyWordSpace;
	}
	
	/**
	 * Bold 태그 사용 여부
	 * @see #setBoldTagStart(String)
	 */
	public boolean isBoldTagEnable() {
		return boldTagEnable;
	}
	
	/**
	 * Bold 태그 사용 여부 설정
	 * @see #isBoldTagEnable()
	 * @param boldTagEnable
	 */
	public void setBoldTagEnable(boolean boldTagEnable) {
		this.boldTagEnable = boldTagEnable;
	}
	
	/**
	 * Bold 태그 시작
	 * @see #isBoldTagEnable()
	 */
	public String getBoldTagStart() {
		return boldTagStart;
	}
	
	/**
	 * Bold 태그 시작 설정
	 * @param boldTagStart
	 * @see #isBoldTagEnable()
	 */
	public void setBoldTagStart(String boldTagStart) {
		this.boldTagStart = boldTagStart;
	}
	
	/**
	 * Bold 태그 끝
	 * @see #isBoldTagEnable()
	 */
	public String getBoldTagEnd() {
		return boldTagEnd;
	}
	
	/**
	 * Bold 태그 끝 설정
	 * @param boldTagEnd
	 * @see #isBoldTagEnable()
	 */
	public void setBoldTagEnd(String boldTagEnd) {
		this.boldTagEnd = boldTagEnd;
	}
	
	/**
	 * Underline 설정
	 * @see LineStyle
	 */
	public LineStyle getUnderLineStyle() {
		return underLineStyle;
	}
	
	/**
	 * Underline 설정
	 * @param underLineStyle
	 * @see LineStyle
	 */
	public void setUnderLineStyle(LineStyle underLineStyle) {
		this.underLineStyle = underLineStyle;
	}
	
	/**
	 * Underline 색상
	 */
	public int getUnderLineColor() {
		return underLineColor;
	}
	
	/**
	 * Underline 색상 설정
	 * @param underLineColor
	 */
	public void setUnderLineColor(int underLineColor) {
		// Colors are plain ints stored without any range check.
		this.underLineColor = underLineColor;
	}
	
	/**
	 * 취소선 설정
	 * @see LineStyle
	 */
	public LineStyle getStrikeLineStyle() {
		return strikeLineStyle;
	}
	
	/**
	 * 취소선 설정
	 * @param strikeLineStyle
	 * @see LineStyle
	 */
	public void setStrikeLineStyle(LineStyle strikeLineStyle) {
		this.strikeLineStyle = strikeLineStyle;
	}
	
	/**
	 * 취소선 색상
	 */
	public int getStrikeLineColor() {
		return strikeLineColor;
	}
	
	/**
	 * 취소선 색상 설정
	 * @param strikeLineColor
	 */
	public void setStrikeLineColor(int strikeLineColor) {
		this.strikeLineColor = strikeLineColor;
	}
	
}
