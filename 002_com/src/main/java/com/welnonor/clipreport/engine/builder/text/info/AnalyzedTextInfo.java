/*
 * Collects the analysed characters, lines and shapes of one text item, together with the font
 * substituter and the font size in effect. init must run before each new text: it empties every
 * list and loads the current font, the applied size and the original size from the builder
 * parameter. Heights are turned from points into tenths of a millimetre with the factor 254/72
 * (25.4 mm per inch, 72 points per inch).
 */
package com.welnonor.clipreport.engine.builder.text.info;

import com.welnonor.clipreport.common.server.EngineConfig;
import com.welnonor.clipreport.engine.builder.text.param.TextBuilderParam;

import java.util.ArrayList;

public class AnalyzedTextInfo {
	private ArrayList<AnalyzedCharInfo> charInfoList = new ArrayList<AnalyzedCharInfo>();
	private ArrayList<AnalyzedStringLineInfo> stringLineInfoList = new ArrayList<AnalyzedStringLineInfo>();
	private ArrayList<AnalyzedLineInfo> lineInfoList = new ArrayList<AnalyzedLineInfo>();
	private ArrayList<AnalyzedShapeInfo> shapeInfoList = new ArrayList<AnalyzedShapeInfo>();
	private SubstituterFont substituterFont;	
	private int applyFontSize;
	private int originalFontSize;
	private EngineConfig config;
	
	public AnalyzedTextInfo(SubstituterFont substituterFont, EngineConfig config){
		this.substituterFont = substituterFont;
		this.config = config;
		this.applyFontSize = 0;
	}
	
	public SubstituterFont getSubstituterFont(){
		return substituterFont;
	}
	
	public int getApplyFontSize(){
		return applyFontSize;
	}
	
	/**
	 * When the engine's text-draw setting is 1 the height is rounded to a whole number; e.g. size
	 * 10 gives 2540/72 = 35.28, returned as 35.0 in that mode.
	 */
	public float getFontHeight(){
		if(config.getEngineBaseProperties().getTextDraw() ==1){
			return Math.round((applyFontSize * 254f) / 72f);
		}else{
			return (applyFontSize * 254f) / 72f;
		}
	}
	
	public void setApplyFontSize(int fontSize){
		this.applyFontSize = fontSize;
	}
	
	public int getOriginalFontSize() {
		return originalFontSize;
	}
	
	public void init(TextBuilderParam param)
	{
		charInfoList.clear();
		stringLineInfoList.clear();
		lineInfoList.clear();
		shapeInfoList.clear();
		
		applyFontSize = 0;
		
		// The current font is set on the shared substituter before the sizes are read, so later
		// glyph lookups start from this text's font.
		substituterFont.setCurrentFont(param.getOriginalTextInfo().getFont());
		
		applyFontSize = param.getOriginalTextInfo().getFont().getSize();
		
		originalFontSize = param.getOriginalTextInfo().getOriginalFontSize();
	}
	
	public ArrayList<AnalyzedCharInfo> getCharInfoList(){
		return charInfoList;
	}
	
	public ArrayList<AnalyzedStringLineInfo> getStringLineInfoList(){
		return stringLineInfoList;
	}
	
	public ArrayList<AnalyzedLineInfo> getLineInfoList(){
		return lineInfoList;
	}
	
	public ArrayList<AnalyzedShapeInfo> getShapeInfoList(){
		return shapeInfoList;
	}
	
	/**
	 * Each line counts with the larger of its biggest character size and the applied size, and the
	 * gap is added only between lines; e.g. lines peaking at 12 and 10 with an applied size of 11
	 * give (12+11)*254/72 ≈ 81.1 plus one line space.
	 */
	public float getTextTotalHeight(float lineSpace){
		float totalHeight=0;
		float totalFontSize = 0;
		int lineCount = stringLineInfoList.size();
		for(int lineIndex=0;lineIndex<lineCount;lineIndex++)
		{
			int maxFont = stringLineInfoList.get(lineIndex).getMaximumFontSize();
			maxFont = Math.max(maxFont, getApplyFontSize());
			totalFontSize = totalFontSize + maxFont;
		}
		

		totalHeight = (totalFontSize  * 254f) / 72f;		
		if(lineCount > 1){
			totalHeight += (lineSpace * (lineCount-1));
		}
		
		return totalHeight;

	}
	
	
}
