/*
 * Splits a painter's text into a sequence of TextCharInfo entries and appends them to the list
 * held by a TextPaintInfo. analyze copies the text, the tag settings, the font size and the font
 * substituter from the painter, then calls getNextCharInfo until the cursor textIndex reaches the
 * end. getNextCharInfo tries, in order, a line break, a tab, a tag and finally a single code
 * point, and each successful check moves the cursor itself. Tag checks leave their result in
 * currentChar and currentTagColor, which createTagCharInfo then reads. Rectangle and round tags
 * never nest, and a pair with nothing between it is dropped from the list.
 */
package com.welnonor.clipreport.paint.text.old;

import com.welnonor.clipreport.paint.util.ColorCreater;

import java.awt.Canvas;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.util.ArrayList;

public class CharacterAnalyzer {


	private String text;
	private TextTag textTag;
	
	private Graphics graphics;

	private final int calculateFontSize = 720;// 문자너비와 높이를 계산하기위한 폰트싸이즈


	private int realFontSize;

	/**
	 * Read position in text, shared by every check; each check moves it only when it matches.
	 */
	private int textIndex;
	/**
	 * Kind of the tag most recently recognised; createTagCharInfo turns it into an entry.
	 */
	private CharType currentChar;
	private int currentTagColor;

	/**
	 * Open flags for the rectangle and round tags; at most one is set at a time, because opening
	 * either closes the other first.
	 */
	private boolean openedRectangleTag;

	private boolean openedRoundTag;

	/**
	 * This is the TextPaintInfo's own list, so entries are appended to whatever it already holds
	 * and may also be removed from it.
	 */
	private ArrayList<TextCharInfo> tciArray;

	private SubstituterFont substituterFont;


	public void analyze(TextPainterAWT tp, TextPaintInfo textPaintInfo){
		this.text = tp.getText();
		this.textTag = tp.getTag();
		this.graphics = tp.getGraphics();
		this.substituterFont = tp.getSubstituterFont();
		
		this.realFontSize = tp.getApplyFontSize();

		// The open flags are reset on each call, but currentChar and currentTagColor carry over
		// from the previous call until a tag overwrites them.
		this.openedRectangleTag = false;
		this.openedRoundTag = false;
		this.textIndex = 0;

		TextCharInfo charInfo;

		int textlength = text.length();
		this.tciArray = textPaintInfo.getCharInfoList();
		// For empty text the loop never runs and nothing is added; a null result means an empty
		// rectangle or round pair was removed.
		while (textIndex < textlength) {	
			charInfo = getNextCharInfo();
			if(charInfo != null) tciArray.add(charInfo);
		}
	}

	private TextCharInfo getNextCharInfo() {
		if (isNewLine()) return createNewLineCharInfo();
		if (isTab()) return createTabCharInfo();
		if (isTag()) return createTagCharInfo();

		return createNormalCharInfo();
	}


	// \n, \r, \r\n
	// \n\r
	private boolean isNewLine() {
		// Two-character breaks are tried first, so "a\r\nb" gives Normal, Return, Normal instead
		// of two Return entries.
		if(startsWith("\r\n")) { textIndex+=2; return true; }
		if(startsWith("\n\r")) { textIndex+=2; return true; }
		
		if(startsWith("\n")) { textIndex+=1; return true; }
		if(startsWith("\r")) { textIndex+=1; return true; }
		
		return false;
	}

	private boolean startsWith(String token) {
		return text.startsWith(token, textIndex);
	}

	private static TextCharInfo createNewLineCharInfo() {
		TextCharInfo charInfo = new TextCharInfo();
		
		charInfo.setType(CharType.Return);

		return charInfo;
	}


	private boolean isTab() {
		// charAt is in range because the loop guarantees textIndex < length and isNewLine advanced
		// only when it returned true.
		if( text.charAt(textIndex) == '\t' ) { textIndex+=1; return true;}
		return false;
	}

	private TextCharInfo createTabCharInfo() {
		TextCharInfo charInfo = new TextCharInfo();

		charInfo.setType(CharType.Tab);

		return charInfo;
	}


	private boolean isTag() {
		if (!textTag.getUseTag()) return false;
		if (text.charAt(textIndex) != '<') return false;

		// Start tags are tried before end tags; a '<' that matches neither falls through to
		// createNormalCharInfo as plain text.
		return isStartTag() ? true : isEndTag();
	}


	private boolean isStartTag() {
		if(startsWithStartTag(textTag.getBoldTag())) {
			// Skips "<" and ">" around the tag name, e.g. a 1-character name advances 3 positions.
			textIndex += 2 + textTag.getBoldTag().length(); 
			currentChar = CharType.BoldTagStart;
			return true;
		}

		if(startsWithStartTag(textTag.getItalicTag())){
			textIndex +=2 + textTag.getItalicTag().length();
			currentChar = CharType.ItalicTagStart; 
			return true;
		}

		if(startsWithStartTag(textTag.getUnderlineTag())){
			textIndex += 2 + textTag.getUnderlineTag().length();
			currentChar = CharType.UnderlineTagStart;
			return true;
		}

		if(startsWithStartTag(textTag.getStrikeTag())){
			textIndex += 2 + textTag.getStrikeTag().length();
			currentChar = CharType.StrikeTagStart;
			return true;
		}

		if(startsWithStartTag(textTag.getCircleTag())){
			// If a rectangle or round tag is already open, this emits its end marker and leaves
			// textIndex on the new tag, so the next pass opens it.
			if (!openedRectangleCircleTag()) {
				textIndex += 2 + textTag.getCircleTag().length();
				currentChar = CharType.RoundTagStart;
				openedRoundTag = true;
			}
			return true;
		}

		if(startsWithStartTag(textTag.getSquareTag())){
			if (!openedRectangleCircleTag()) {
				textIndex += 2 + textTag.getSquareTag().length();
				currentChar = CharType.RectangleTagStart;
				openedRectangleTag = true;
			}
			return true;
		}

		if(startsWithColorStartTag()) {
			currentChar = CharType.ColorTagStart;
			return true;
		}

		return false;
	}

	private boolean startsWithStartTag(String tag){
		return text.startsWith("<" + tag + ">",textIndex);
	}

	private boolean openedRectangleCircleTag() {
		if (openedRectangleTag) {
			currentChar = CharType.RectangleTagEnd;
			openedRectangleTag = false;
			return true;
		}
		if (openedRoundTag) {
			currentChar = CharType.RoundTagEnd;
			openedRoundTag = false;
			return true;
		}

		return false;
	}

	private boolean startsWithColorStartTag() {
		if(startsWith("<"+ textTag.getColorTag() +".")) {
			// Skips "<", the tag name and "." to reach the color text; for a 5-character tag name
			// at index 0 the color starts at index 7.
			int colorStart = textIndex + textTag.getColorTag().length() + 2;
			int colorEnd = text.indexOf('>',colorStart);
			// unterminated color tag is treated as plain text
			if (colorEnd < 0) return false;
			String color = text.substring(colorStart,colorEnd);
			try {
				// If the color cannot be parsed, textIndex and currentTagColor stay unchanged and
				// the '<' is later treated as plain text.
				currentTagColor = ColorCreater.getRGBInteger(color);
				textIndex = colorEnd + 1;
				return true;
			}catch (Exception e) {
				return false;
			}
		}
		return false;
	}


	private boolean isEndTag() {
		if(startsWithEndTag(textTag.getBoldTag())){
			textIndex += 3 + textTag.getBoldTag().length();
			currentChar = CharType.BoldTagEnd;
			return true;
		}

		if(startsWithEndTag(textTag.getItalicTag())){
			textIndex += 3 + textTag.getItalicTag().length();
			currentChar = CharType.ItalicTagEnd;
			return true;
		} 

		if(startsWithEndTag(textTag.getUnderlineTag())){
			textIndex += 3 + textTag.getUnderlineTag().length();
			currentChar = CharType.UnderlineTagEnd;
			return true;
		}

		if(startsWithEndTag(textTag.getStrikeTag())){
			textIndex += 3 + textTag.getStrikeTag().length();
			currentChar = CharType.StrikeTagEnd;
			return true;
		}

		if(startsWithEndTag(textTag.getColorTag())){
			textIndex += 3 + textTag.getColorTag().length();
			currentChar = CharType.ColorTagEnd;
			return true;
		}

		if(startsWithEndTag(textTag.getCircleTag())){
			// Clearing the flag here keeps a later start tag from being taken as a forced close.
			textIndex += 3 + textTag.getCircleTag().length();
			currentChar = CharType.RoundTagEnd;
			openedRoundTag = false;
			return true;
		}

		if(startsWithEndTag(textTag.getSquareTag())){
			textIndex += 3 + textTag.getSquareTag().length();
			currentChar = CharType.RectangleTagEnd;
			openedRectangleTag = false;
			return true;
		}

		return false;
	}

	private boolean startsWithEndTag(String tag){
		return text.startsWith("</" + tag +">",textIndex);
	}


	private TextCharInfo createTagCharInfo() {
		if(!checkLastTagForRemoveEmptyRectangleRoundTag()) {
			TextCharInfo tci = new TextCharInfo();

			tci.setType(currentChar);
			if (currentChar == CharType.ColorTagStart) {
				tci.setColor(this.currentTagColor);
			}
			return tci;
		}
		return null;
	}


	/**
	 * An end marker right after its own start marker removes that start entry and produces none;
	 * e.g. square then circle start tags with nothing between them remove the square start, so
	 * only the round start is kept.
	 */
	private boolean checkLastTagForRemoveEmptyRectangleRoundTag() {
		if(currentChar == CharType.RectangleTagEnd || currentChar == CharType.RoundTagEnd) {
			if(this.tciArray.size() > 0) {
				
				TextCharInfo last = this.tciArray.get(this.tciArray.size()-1);
				
				if(currentChar == CharType.RectangleTagEnd && last.getType() == CharType.RectangleTagStart
				|| currentChar == CharType.RoundTagEnd && last.getType() == CharType.RoundTagStart)
				{
					this.tciArray.remove(this.tciArray.size()-1);
					return true;
				}
			}
		}
		return false;
	}


	private TextCharInfo createNormalCharInfo() {
		TextCharInfo tci = new TextCharInfo();
		
		String character = "";
		
		// Consumes the whole code point starting here, and the font is chosen by it.
		int codePoint = text.codePointAt(textIndex);

		// Each character may use a different substitute font, chosen from its code point, and its
		// width is measured with that same font.
		tci.setFontIndex(this.substituterFont.findDisplayFontIndex(codePoint));
		
		character += new String(Character.toChars(codePoint));
		
		tci.setType(CharType.Normal);
		tci.setCh(character);
		tci.setWidth(getCharacterWidth(character , tci.getFontIndex()));
		
		textIndex += Character.charCount(codePoint);
		
		return tci;
	}
	
	
	
	private float getCharacterWidth(String character, int fontIndex) {
		
		Font font = this.substituterFont.getCalucateFont(fontIndex);
		
		//TODO: 어떤 컴포넌트 문자너비를 구해야 하는가
    	Canvas c = new Canvas(); 
		
		FontMetrics fm = c.getFontMetrics(font);
		
		int width = fm.stringWidth(character);
		
		// Scales the width measured at calculateFontSize to the applied size; e.g. a width of 360
		// with realFontSize 10 gives 360 / 720 * 10 = 5.0.
		return (float)width / this.calculateFontSize * this.realFontSize; 
	}

}
