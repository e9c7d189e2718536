/*
 * Holds the result of analysing one text block: per-character, per-string-line, line and shape
 * lists, plus the font size being applied. Point sizes become layout units at 254/72 per point.
 * init must run with a builder param before the lists are filled; it clears them and loads the
 * text's font into the SubstituterFont passed to the constructor.
 */
package com.welnonor.clipreport.engine.builder.text.info;

import com.welnonor.clipreport.common.server.EngineConfig;
import com.welnonor.clipreport.engine.builder.text.param.TextBuilderParam;

import java.util.ArrayList;

public class AnalyzedTextInfo {

	private ArrayList<AnalyzedCharInfo>     charInfoList;
	private ArrayList<AnalyzedStringLineInfo> stringLineInfoList;

	private ArrayList<AnalyzedLineInfo>  lineInfoList;
	private ArrayList<AnalyzedShapeInfo>     shapeInfoList;
	private SubstituterFont substituterFont;

	private int applyFontSize;
	private int originalFontSize;
	/**
	 * May be null, in which case getFontHeight skips the rounding check.
	 */
	private EngineConfig config;

	public AnalyzedTextInfo(SubstituterFont substituterFont, EngineConfig config) {

		this.charInfoList          = new ArrayList<AnalyzedCharInfo>();
		this.stringLineInfoList    = new ArrayList<AnalyzedStringLineInfo>();

		this.lineInfoList          = new ArrayList<AnalyzedLineInfo>();
		this.shapeInfoList         = new ArrayList<AnalyzedShapeInfo>();
		this.substituterFont       = substituterFont;
		this.config = config;
		applyFontSize = 0;

	}

	public SubstituterFont getSubstituterFont() {

		return substituterFont;
	}

	public int getApplyFontSize() {
		return applyFontSize;
	}

	public float getFontHeight() {
        // text draw mode 1 needs a whole-pixel font height
        if(config != null && config.getEngineBaseProperties().getTextDraw() == 1) {
            // For example, 10 pt gives 35.28 unrounded and 35 rounded.
            return (float) Math.round(applyFontSize * 254f / 72f);
        }
        return applyFontSize * 254f / 72f;
	}

	public void setApplyFontSize(int fontSize) {
		applyFontSize = fontSize;
	}

	public int getOriginalFontSize() {
		return originalFontSize;
	}

	public void init(TextBuilderParam param) {

		charInfoList.clear();
		stringLineInfoList.clear();
		lineInfoList.clear();
		shapeInfoList.clear();
		applyFontSize = 0;

		substituterFont.setCurrentFont(param.getOriginalTextInfo().getFont());

		applyFontSize = param.getOriginalTextInfo().getFont().getSize();
		// The constructor does not set the original size, so it reads 0 until init runs.
		originalFontSize = param.getOriginalTextInfo().getOriginalFontSize();

	}

	public ArrayList<AnalyzedCharInfo> getCharInfoList() {
		return charInfoList;
	}

	public ArrayList<AnalyzedStringLineInfo> getStringLineInfoList() {
		return stringLineInfoList;
	}

	public ArrayList<AnalyzedLineInfo> getLineInfoList() {
		return lineInfoList;
	}

	public ArrayList<AnalyzedShapeInfo> getShapeInfoList() {
		return shapeInfoList;
	}

	/**
	 * Sums, over every string line, the larger of that line's maximum font size and the applied
	 * size, converts the sum to layout units and adds lineSpace once between each pair of lines.
	 * Example: line maxima 10, 12 and 8 with an applied size of 10 sum to 32, about 112.89, plus 2
	 * * lineSpace. With no lines the result is 0.
	 */
	public float getTextTotalHeight(float lineSpace) {
		float textHeight = 0;
		float width;

		width = 0;
		int lineCount = stringLineInfoList.size();
		for (int i = 0; i < lineCount; i++) {

			int maxFontSize = stringLineInfoList.get(i).getMaximumFontSize();
			maxFontSize = Math.max(maxFontSize, getApplyFontSize());

			width += maxFontSize;
			
		}

		textHeight = (width * 254f / 72f);
		if (lineCount > 1) {
			textHeight += lineSpace * (lineCount - 1);
		}

		return textHeight;
	}

}
