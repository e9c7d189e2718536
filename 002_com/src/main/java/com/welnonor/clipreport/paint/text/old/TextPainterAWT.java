/*
 * Turns a string and a rectangle into positioned, drawable text. In multi-language mode drawText
 * draws each newline-separated line straight onto the AWT Graphics. Otherwise getTextPaintInfo
 * copies and narrows the rectangle, settles the font size, and then runs four passes in a fixed
 * order, each given this painter: character analysis, line splitting, positioning, and line and
 * tag-shape generation. TextDraw then renders the result, and the passes read the shared text,
 * rect and applyFontSize through the getters.
 */
package com.welnonor.clipreport.paint.text.old;

import com.welnonor.clipreport.common.enums.AutoFontSizeMethod;
import com.welnonor.clipreport.paint.PainterGraphics;
import com.welnonor.clipreport.paint.util.ColorCreater;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.util.ArrayList;

public class TextPainterAWT implements TextPainter {
	protected TextFont textFont;
	protected TextOption textOption;
	protected TextAlignment textAlignment;
	protected TextTag textTag;
	
	protected String text;
	protected Rectangle rect;
	/**
	 * Font size the layout passes use; it equals the configured size unless auto font sizing picks
	 * another.
	 */
	protected int applyFontSize;
	
	protected SubstituterFont substituterFont;
	private PainterGraphics pg;
	
	public TextPainterAWT() { }
	
	public TextPainterAWT(PainterGraphics pg) {
		this.pg = pg;
		textFont = new TextFont();
		textOption = new TextOption();
		textAlignment = new TextAlignment();
		textTag = new TextTag();
		substituterFont = new SubstituterFont();
	}

	@Override
	public void drawText(String text, Rectangle rect) {
		// This branch skips margins, auto sizing, wrapping and alignment: it only sets font and
		// colour and draws each line from the left edge of rect.
		if (textOption.getEnableMultiLanguge()) {
			int fontSize = textFont.getApplyFontSize();
			int style = Font.PLAIN;
			if (textFont.getBold())
				style |= Font.BOLD;
			if (textFont.getItalic())
				style |= Font.ITALIC;

			Font font = new Font(textFont.getName(), style, fontSize);
			getGraphics().setFont(font);
			Color color = ColorCreater.toRGB(textFont.getColor());
			getGraphics().setColor(color);

			int height = fontSize;
			int x = rect.x;
			// The first baseline sits one font size below rect.y, raised by 15 percent of the
			// size: for size 20 and rect.y 100 that is 117, then 137 and 157 for later lines.
			int y = rect.y + fontSize;
			y -= (int) (fontSize * 0.15);
			for (String line : text.split("\n")) {
				getGraphics().drawString(line, x, y);
				y += height;
			}
		} else {
	
			// 인쇄할 문자열에 대한 Text 정보를 생성한다
			TextPaintInfo textPaintInfo = getTextPaintInfo(text, rect);
	
			// Text 정보를 그린다.
			TextDraw td = new TextDraw(pg);
			td.draw(textPaintInfo, this);
		}
	}
	
	public TextPaintInfo getTextPaintInfo(String text, Rectangle rect) {
		
		this.text = text;
		// Copied so the margin adjustment below changes only the painter's rectangle, not the
		// caller's.
		this.rect = new Rectangle(rect);
		
		substituterFont.setCurrentFont(textFont.name);

		// Margins must be applied before adjustFontSize, whose fit test compares against
		// rect.height.
		textAlignment.adjustMargin_OutterLineWidth(this.rect);
		adjustFontSize();

		TextPaintInfo textPaintInfo = new TextPaintInfo();

		// 문자열을 분석하여 textCharInfoList를 생성한다.
		analyzeCharacter(textPaintInfo);
		
		// textCharInfoList를 분석하여 textStringLineList를 생성한다.
		splitLine(textPaintInfo);

		// textStringLineList를 분석하여 textCharInfoList의 위치값을 구한다. 
		alignPosition(textPaintInfo);
		
		// 위치값이 결정된 textCharInfoList를 분석하여 한줄씩 그릴 TextStringLineInfo 정보를 생성하고
		//  Tag 처리될 roundRect(UpperLower)정보를 결정한다.
		generateLineAndRound(textPaintInfo);
		
		return textPaintInfo;
	}
	
	//--------------------------------------------------------------------------------------------------
	// root
	//--------------------------------------------------------------------------------------------------
	
	// Text의 글자 하나씩 분석한다.
	protected void analyzeCharacter(TextPaintInfo textPaintInfo) {
		CharacterAnalyzer ca = new CharacterAnalyzer();
		ca.analyze(this, textPaintInfo);
	}

	// 한 줄 단위로 자료구조를 생성한다.
	protected void splitLine(TextPaintInfo textPaintInfo) {
		StringLineSpliter sls = new StringLineSpliter();
		sls.split(this, textPaintInfo);
	}

	// 그려질(그리지 않을) 글자의 x,y 좌표를 결정하고, Tag처리할 좌표의 (X, Width)를 생성한다.
	protected void alignPosition(TextPaintInfo textPaintInfo) {
		TextPosition tp = new TextPosition();
		tp.align(this, textPaintInfo);
	}

	// 한줄씩 그려질 TextStringLineInfo정보를 생성하고, Tag처리할 RoundRect정보를 생성한다.
	protected void generateLineAndRound(TextPaintInfo textPaintInfo) {
		TextLineAndRound tlr = new TextLineAndRound();
		tlr.generate(this, textPaintInfo);
	}
	
	//--------------------------------------------------------------------------------------------------
	//				adjustFontSize
	//--------------------------------------------------------------------------------------------------
	
	
	protected void adjustFontSize() {
		
		int fontSize = getFont().getApplyFontSize();
		applyFontSize = fontSize;
		// With None the configured size is used unchanged and no fit test runs.
		if(getOption().getAutoFontSize() == AutoFontSizeMethod.None){
			return;
		}
		
		// Lower bound of the search; this expression rounds to 4.
		int min = Math.round(254f/72f);
		int max = -1;
		
		// OnlyLess caps the search at the configured size and OnlyMore floors it there; any other
		// mode keeps max at -1 and grows the size until one fails.
		if(getOption().getAutoFontSize() == AutoFontSizeMethod.OnlyLess){
			max = fontSize;
		}else if(getOption().getAutoFontSize() == AutoFontSizeMethod.OnlyMore){
			min = fontSize;
		}		

		boolean bCalc = true;
		
		// Bisection: min holds the largest size known to fit and max the smallest known not to.
		// For example, with OnlyLess at 20 failing, max is 20 and 12 is tried; if 12 fits, 16 is
		// tried, and so on until min and max are adjacent.
		while (bCalc) {
			if(this.isWithinAreaWithFontSize(fontSize)){
				min = fontSize;
			}else{
				max = fontSize;
			}

			if(min == max - 1){
				applyFontSize = min;
				bCalc = false;
				continue;
			}

			// Without an upper bound the size doubles: if 10 fits, 20 is tried, and if 20 fails
			// the search bisects between 10 and 20.
			if(max != -1) fontSize = (min + max) / 2;
			else          fontSize = fontSize * 2;
			
			// With OnlyLess and a configured size that fits, min and max both equal that size, so
			// the midpoint equals min and that size is kept.
			if (fontSize == min) {
				applyFontSize = min;
				bCalc = false;
			}
			else if (fontSize == max) {
				applyFontSize = max - 1;
				bCalc = false;
			}
		}
	}
	
	/**
	 * Trial layout: runs only character analysis and line splitting on a fresh TextPaintInfo, then
	 * requires a total height strictly below rect.height and no line flagged as overflowing.
	 */
	private boolean isWithinAreaWithFontSize(int fontSize){
		boolean isWithinArea = false;
		
		// Set first so the passes given this painter lay out at the trial size; adjustFontSize
		// overwrites it afterwards.
		applyFontSize = fontSize;
		TextPaintInfo textPaintInfo = new TextPaintInfo();
		
		this.analyzeCharacter(textPaintInfo);
		this.splitLine(textPaintInfo);
		
		float height = this.calculateTextHeight(textPaintInfo.getStringLineInfoList());
		
		if(height < rect.height){
			isWithinArea = true;
			
			if(this.IsOverWidth(textPaintInfo.getStringLineInfoList())){
				isWithinArea = false;
			}
		}
		
		return isWithinArea;
	}
	
	private float calculateTextHeight(ArrayList<TextStringLineInfo> stringLineInfoList){
		int lineCount = stringLineInfoList.size();
		float charHeight = applyFontSize;
		float lineSpace = 254 * getOption().getLineSpace() / 72.0F;

		// Gaps fall only between lines: size 20, a gap of 10 and 3 lines give 30 * 3 - 10 = 80.
		return (charHeight+lineSpace) * lineCount - lineSpace;
	}
	
	private boolean IsOverWidth(ArrayList<TextStringLineInfo> stringLineInfoList){
		for (TextStringLineInfo tsli : stringLineInfoList) {
			if(tsli.getOverString()) return true;
		}
		
		return false;
	}
	//--------------------------------------------------------------------------------------------------
	//				getter setter
	//--------------------------------------------------------------------------------------------------

	public Graphics getGraphics() {
		return pg.getGraphics();
	}
	
	@Override
	public TextFont getFont() {
		return textFont;
	}

	@Override
	public SubstituterFont getSubstituterFont() {
		return substituterFont;
	}
	
	@Override
	public void addSubstitutaionFont(String fontName) {
		this.getSubstituterFont().addSubstitutaionFont(fontName);
	}

	@Override
	public void setEnableMultiLanguge(boolean enableMultiLanguge) {
		this.getOption().setEnableMultiLanguge(enableMultiLanguge);
	}
	
	@Override
	public TextOption getOption() {
		return textOption;
	}

	@Override
	public TextAlignment getAlign() {
		return textAlignment;
	}

	@Override
	public TextTag getTag() {
		return textTag;
	}

	@Override
	public String getText() {
		return text;
	}

	@Override
	public Rectangle getRect() {
		return rect;
	}

	@Override
	public int getApplyFontSize() {
		return applyFontSize;
	}
}
