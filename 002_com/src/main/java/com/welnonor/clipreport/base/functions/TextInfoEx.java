/*
 * Holds extra text decoration settings: style, color and width for the underline and the strike
 * line, each with an automatic width flag. It also keeps a useTag flag and a set of tag strings.
 * The constructor fills in the tag strings, which have no initializers, and repeats several
 * defaults. All accessors store and return values unchanged; nothing here parses text.
 */
package com.welnonor.clipreport.base.functions;

import com.welnonor.clipreport.base.RexObject;
import com.welnonor.clipreport.base.enums.ObjectID;
import com.welnonor.clipreport.common.enums.LineStyle;
import com.welnonor.clipreport.common.enums.LineWidth;

/**
 * 글자 속성 정보 확장 객체
 * 
 */
public class TextInfoEx extends RexObject {

	@Override
	public int getObjectID() {
		return ObjectID.OID_TextInfoEx;
	}

	/**
	 * 밑줄 스타일
	 */
	protected LineStyle underlineStyle = LineStyle.Solid;

	/**
	 * 밑줄 색
	 */
	protected int underlineColor = -1;

	/**
	 * Starts true and is set to true again by the constructor; underlineWidth keeps its own value
	 * whatever this flag holds.
	 */
	protected boolean autoUnderlineWidth = true;

	/**
	 * 밑줄 굵기
	 */
	protected LineWidth underlineWidth = LineWidth.W075;

	/**
	 * 취소 선 패턴
	 */
	protected LineStyle strikelineStyle = LineStyle.Solid;

	/**
	 * 취소 선 색
	 */
	protected int strikelineColor = -1;

	/**
	 * Same pairing as for the underline: this flag and strikelineWidth are independent, and
	 * neither setter changes the other.
	 */
	protected boolean autoStrikelineWidth = true;

	/**
	 * 취소 선 굵기
	 */
	protected LineWidth strikelineWidth = LineWidth.W075;
	/**
	 * Off by default and set false again by the constructor; the tag strings below are filled
	 * either way.
	 */
	protected boolean useTag = false;

	/**
	 * These tag fields have no initializer and stay null until the constructor runs, where each
	 * one gets a default, such as "B" for bold.
	 */
	protected String tagBold;
	protected String tagItalic;
	protected String tagUnderline;
	protected String tagStrike;
	protected String tagFontColor;
	protected String tagCharRound;
	protected String tagCharRectangle;

	protected String tagFontName;
	protected String tagFontSize;

	/**
	 * 위첨자(superscript)를 위한 태그
	 */
	protected String tagSupScript;
	/**
	 * 아래첨자(subscript)를 위한 태그
	 */
	protected String tagSubScript;

	/**
	 * 줄바꿈을 위한 태그
	 */
	protected String tagLineBreak;

	/**
	 * Runs after the field initializers, so a default changed above must also be changed here, or
	 * the constructor's value wins. underlineColor and strikelineColor are not reassigned here, so
	 * their -1 initializers stay in effect.
	 */
	public TextInfoEx() {
		underlineStyle = LineStyle.Solid;
		autoUnderlineWidth = true;
		underlineWidth = LineWidth.W075;

		strikelineStyle = LineStyle.Solid;
		autoStrikelineWidth = true;
		strikelineWidth = LineWidth.W075;

		useTag = false;
		tagBold = "B";
		tagItalic = "I";
		tagUnderline = "U";
		tagStrike = "S";
		tagFontColor = "C";
		tagCharRound = "@";
		tagCharRectangle = "#";
		tagSupScript = "P";
		tagSubScript = "D";

		// Unlike every other tag, the line break tag defaults to an empty string rather than a
		// letter or word.
		tagLineBreak = "";

		// The font name and size tags are whole words, "Font" and "size", unlike the
		// single-character tags above, and they differ in letter case.
		tagFontName = "Font";
		tagFontSize = "size";
	}

	public LineStyle getUnderlineStyle() {
		return underlineStyle;
	}

	public void setUnderlineStyle(LineStyle underlineStyle) {
		this.underlineStyle = underlineStyle;
	}

	public int getUnderlineColor() {
		return underlineColor;
	}

	public void setUnderlineColor(int underlineColor) {
		this.underlineColor = underlineColor;
	}

	/**
	 * The width flags use the is prefix, unlike getUseTag below and the boolean getters in
	 * TextInfo.
	 */
	public boolean isAutoUnderlineWidth() {
		return autoUnderlineWidth;
	}

	public void setAutoUnderlineWidth(boolean autoUnderlineWidth) {
		this.autoUnderlineWidth = autoUnderlineWidth;
	}

	public LineWidth getUnderlineWidth() {
		return underlineWidth;
	}

	public void setUnderlineWidth(LineWidth underlineWidth) {
		this.underlineWidth = underlineWidth;
	}

	public LineStyle getStrikelineStyle() {
		return strikelineStyle;
	}

	public void setStrikelineStyle(LineStyle strikelineStyle) {
		this.strikelineStyle = strikelineStyle;
	}

	public int getStrikelineColor() {
		return strikelineColor;
	}

	public void setStrikelineColor(int strikelineColor) {
		this.strikelineColor = strikelineColor;
	}

	public boolean isAutoStrikelineWidth() {
		return autoStrikelineWidth;
	}

	public void setAutoStrikelineWidth(boolean autoStrikelineWidth) {
		this.autoStrikelineWidth = autoStrikelineWidth;
	}

	public LineWidth getStrikelineWidth() {
		return strikelineWidth;
	}

	public void setStrikelineWidth(LineWidth strikelineWidth) {
		this.strikelineWidth = strikelineWidth;
	}

	/**
	 * Named getUseTag rather than isUseTag, so callers must use this name.
	 */
	public boolean getUseTag() {
		return useTag;
	}

	public void setUseTag(boolean useTag) {
		this.useTag = useTag;
	}

	public String getTagBold() {
		return tagBold;
	}

	public void setTagBold(String tagBold) {
		this.tagBold = tagBold;
	}

	public String getTagItalic() {
		return tagItalic;
	}

	public void setTagItalic(String tagItalic) {
		this.tagItalic = tagItalic;
	}

	public String getTagUnderline() {
		return tagUnderline;
	}

	public void setTagUnderline(String tagUnderline) {
		this.tagUnderline = tagUnderline;
	}

	public String getTagStrike() {
		return tagStrike;
	}

	public void setTagStrike(String tagStrike) {
		this.tagStrike = tagStrike;
	}

	public String getTagFontColor() {
		return tagFontColor;
	}

	public void setTagFontColor(String tagFontColor) {
		this.tagFontColor = tagFontColor;
	}

	public String getTagCharRound() {
		return tagCharRound;
	}

	public void setTagCharRound(String tagCharRound) {
		this.tagCharRound = tagCharRound;
	}

	public String getTagCharRectangle() {
		return tagCharRectangle;
	}

	public void setTagCharRectangle(String tagCharRectangle) {
		this.tagCharRectangle = tagCharRectangle;
	}

	public String getTagSupScript() {
		return tagSupScript;
	}

	/**
	 * The setters from here to the end name their parameter tag and assign it through this.,
	 * storing null or empty strings exactly as given.
	 */
	public void setTagSupScript(String tag) {
		this.tagSupScript = tag;
	}

	public String getTagSubScript() {
		return tagSubScript;
	}

	public void setTagSubScript(String tag) {
		this.tagSubScript = tag;
	}

	public String getTagLineBreak() {
		return tagLineBreak;
	}

	public void setTagLineBreak(String tag) {
		this.tagLineBreak = tag;
	}

	public String getTagFontName() {
		return tagFontName;
	}

	public void setTagFontName(String tag) {
		this.tagFontName = tag;
	}

	public String getTagFontSize() {
		return tagFontSize;
	}

	public void setTagFontSize(String tag) {
		this.tagFontSize = tag;
	}

}
