/*
 * Splits a measured sequence of characters and markup tags into display lines that fit the
 * painter's rectangle width. split seeds per-run state from the painter, then dispatches each char
 * by type. Tag handlers update nesting counters and a colour stack, which initCharOption stamps
 * onto every following normal char. Depending on the word-wrap and word-breaking options, normal
 * chars go straight onto the current line or wait in a pending word that moves whole to the next
 * line when it no longer fits. Open round or rectangle brackets are closed at each line end and
 * reopened on the next line, and lines ended by wrapping finally lose their trailing spaces.
 */
package com.welnonor.clipreport.paint.text.old;

import com.welnonor.clipreport.common.enums.WordBreakingType;

import java.awt.Graphics;
import java.awt.Rectangle;
import java.util.ArrayList;

public class StringLineSpliter {

	
	protected Graphics g;
	
	protected TextFont textFont;
	protected TextOption textOption;
	
	private Rectangle rect;
	private int charHeight;
	
	private int boldTagCount;
	private int italicTagCount;
	
	private int underlineTagCount;
	private int strikeTagCount;
	
	/**
	 * Colour stack: index 0 is the font colour, each colour tag pushes and each end tag pops, and
	 * the last entry colours new chars.
	 */
	private ArrayList<Integer> colorTagList;
	
	private int roundTagCount;
	private int rectangleTagCount;
	
	private int displayWidth;
	/**
	 * Width already committed to the current line, including each char's word spacing; reset to 0
	 * for each new line.
	 */
	private float summaryWidth;
	
	/**
	 * Chars of a word still being built; they join the line only in addSubWord, so a word that
	 * overflows can move to the next line whole.
	 */
	private ArrayList<TextCharInfo> subWord;
	private float subWordWidth;
	
	/**
	 * Chars inside the currently open round or rectangle tag, summed in smallWordWidth and used
	 * only to size the closing marker.
	 */
	private ArrayList<TextCharInfo> smallWord;
	private float smallWordWidth;
	
	/**
	 * Start marker of the open bracket, or null; while set, every line break closes the bracket
	 * and reopens it on the next line.
	 */
	private TextCharInfo roundTagStart;
	
	private float tabWidth;
	
	/**
	 * Whether the previously added line ended by wrapping; addChar then drops leading spaces on
	 * the new line.
	 */
	private boolean continuesLine;
	private TextStringLineInfo stringLineInfo;
	
	private ArrayList<TextStringLineInfo> stringLineInfoList;
	
	protected TextFont getFont(){
		return textFont;
	}
	
	protected TextOption getOption(){
		return textOption;
	}
	
	public void split(TextPainterAWT tp, TextPaintInfo widthCountInfo){
		
		
		ArrayList<TextCharInfo> charInfoList = widthCountInfo.getCharInfoList();
		
		// Lines are appended to the list owned by widthCountInfo, so lines already in it stay
		// ahead of the new ones.
		stringLineInfoList = widthCountInfo.getStringLineInfoList();
		
		g = tp.getGraphics();
		rect = tp.getRect();
		
		textFont = tp.getFont();
		textOption = tp.getOption();
		
		charHeight = tp.getApplyFontSize();
		// Tab stops sit every four char heights, e.g. 120 for a size of 30.
		tabWidth = charHeight * 4f;
		
		// initialize must run before createNewStringLine, which reads roundTagStart and the colour
		// stack that initialize resets.
		initialize();
		createNewStringLine();
		
		int count = charInfoList.size();
		
		TextCharInfo charInfo;
		for(int i = 0; i < count; i++){
			charInfo = charInfoList.get(i);
			
			switch(charInfo.getType()){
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
				
			}
			
		}
		
		// Flush the last pending word and mark the final line as a hard end, so trimString leaves
		// its trailing spaces.
		addSubWord();
		
		stringLineInfo.setContinuesLine(false);
		
		addStringLine();
			
		trimString();
		
	}

	protected void trimString(){
		
		// Only lines ended by wrapping lose trailing spaces; lines ended by a return or the end of
		// text keep them.
		for(TextStringLineInfo stringLineInfo : stringLineInfoList){
			if(stringLineInfo.getContinuesLine()){
				trimStringLine(stringLineInfo);
			}
		}
		
	}

	protected void trimStringLine(TextStringLineInfo stringLineInfo){
		
		int count = stringLineInfo.getCharInfoList().size();
		int i;
		// Walks back from the last char removing spaces; index 0 is never removed, so a line of
		// only spaces keeps one.
		for(i = count - 1; i > 0; i--){
			if(!stringLineInfo.getCharInfoList().get(i).isSpace()){
				break;
			}
			
			stringLineInfo.getCharInfoList().remove(i);
			
			
		}
		
	}
	
	protected void initialize(){
		boldTagCount = 0;
		italicTagCount = 0;
		underlineTagCount = 0;
		strikeTagCount = 0;

		colorTagList = new ArrayList<Integer>();
		// Seeds the stack with the font colour; applyColorTagEnd never pops below this entry, so
		// get(size - 1) always has a value.
		colorTagList.add(getFont().getColor());
		
		summaryWidth = 0;
		
		subWord = new ArrayList<TextCharInfo>();
		smallWord = new ArrayList<TextCharInfo>();
		smallWordWidth = 0;
		
		roundTagStart = null;
		
		displayWidth = rect.width;
		subWordWidth = 0;
		
		continuesLine = false;
	}
	
	protected void createNewStringLine(){
		summaryWidth = 0;
		
		stringLineInfo = new TextStringLineInfo();
		
		// With a bracket open, the new line starts with a copy of its start marker in the current
		// style, and the marker's width counts toward summaryWidth.
		if(roundTagStart != null){
			
			TextCharInfo charInfo = new TextCharInfo();
			
			charInfo.setType(roundTagStart.getType());
			charInfo.setWidth(roundTagStart.getWidth());
			charInfo.setUnderline(getFont().getUnderline() || underlineTagCount > 0);
			charInfo.setStrike(getFont().getStrike() || strikeTagCount > 0);
			charInfo.setColor(colorTagList.get(colorTagList.size() - 1));
			
			stringLineInfo.getCharInfoList().add(charInfo);
			
			summaryWidth += roundTagStart.getWidth();
		}
		
	}
	
	protected void addStringLine(){
		
		// An open bracket is closed on this line: if its start marker is the last char, nothing
		// inside was placed here and the marker is dropped; otherwise a matching end marker is
		// appended.
		if(roundTagStart != null){
			if(stringLineInfo.getCharInfoList().get(stringLineInfo.getCharInfoList().size() -1).getType() == roundTagStart.getType()){
				stringLineInfo.getCharInfoList().remove(stringLineInfo.getCharInfoList().size() -1);
			}else{
				TextCharInfo charInfo = new TextCharInfo();
				
				charInfo.setType(roundTagStart.getType() == CharType.RoundTagStart ? CharType.RoundTagEnd : CharType.RectangleTagEnd);
				charInfo.setWidth(roundTagStart.getWidth());
				charInfo.setUnderline(getFont().getUnderline() || underlineTagCount > 0);
				charInfo.setStrike(getFont().getStrike() || strikeTagCount > 0);
				charInfo.setColor(colorTagList.get(colorTagList.size() - 1));
				
				stringLineInfo.getCharInfoList().add(charInfo);
			}
		}
		
		
		stringLineInfoList.add(stringLineInfo);
		
		// Remembered for addChar, so a wrapped line does not begin with a space.
		continuesLine = stringLineInfo.getContinuesLine();
		
	}
		
	protected void addChar(TextCharInfo charInfo) {
		
		// A space at the very start of a line that continues a wrapped one is dropped; with an
		// open bracket the marker width makes summaryWidth nonzero, so the space is kept.
		if(continuesLine && charInfo.isSpace()){
			if(summaryWidth == 0){
				return;
			}
		}
		
		// Once a line is marked overString, which happens only with word wrap off, no more chars
		// are stored on it.
		if(!stringLineInfo.getOverString()) {
			stringLineInfo.getCharInfoList().add(charInfo);
			summaryWidth += charInfo.getWidth() + charInfo.getSpace();
		}
	}
	
	/**
	 * Moves the pending word onto the line without addChar's space and overflow checks;
	 * subWordWidth already includes each char's spacing.
	 */
	protected void addSubWord(){
		
		if(subWord.size() > 0){
			stringLineInfo.getCharInfoList().addAll(subWord);	
		}
		
		subWord.clear();
		summaryWidth += subWordWidth;
		subWordWidth = 0;
		
		
	}
	
	private void initCharOption(TextCharInfo charInfo){
		
		charInfo.setBold(getFont().getBold() || boldTagCount > 0);
		charInfo.setItalic(getFont().getItalic() || italicTagCount > 0);
		charInfo.setUnderline(getFont().getUnderline() || underlineTagCount > 0);
		charInfo.setStrike(getFont().getStrike() || strikeTagCount > 0);
		charInfo.setColor(colorTagList.get(colorTagList.size() - 1));
		// Chars inside an open round or rectangle tag are small (both kinds raise
		// rectangleTagCount): 74% width and no word space, e.g. 20 becomes 14.8.
		charInfo.setSmallChar(roundTagCount > 0 || rectangleTagCount > 0);		
		if(charInfo.getSmallChar()){
			charInfo.setWidth(charInfo.getWidth() * 0.74f);
			charInfo.setApplySpace(false);
		}else{
		
			// Word space after each normal char, e.g. a word space of 2 gives 2 * 254 / 72 ≈ 7.06.
			float space = getOption().getWordSpace() * 254f / 72f;
			charInfo.setSpace(space);
		}
	}
	
	//rectangle start tag
	private void applyRectangleTagStart(TextCharInfo charInfo){
		
		// Flushing first keeps the pending word ahead of the marker on the line.
		addSubWord();
		
		if(!stringLineInfo.getOverString()) {
			
			// Provisional width, e.g. 10 for charHeight 30; the end tag rewrites it.
			charInfo.setWidth((int)(charHeight / 3f));
			charInfo.setColor(colorTagList.get(colorTagList.size() - 1));
			charInfo.setUnderline(getFont().getUnderline() || underlineTagCount > 0);
			charInfo.setStrike(getFont().getStrike() || strikeTagCount > 0);
			
			addChar(charInfo);
			
			// Recorded so line breaks can close and reopen the bracket.
			roundTagStart = charInfo;
			
			rectangleTagCount++;
			
		}
	}
	
	//rectangle end tag
	private void applyRectangleTagEnd(TextCharInfo charInfo){
		
		// An end tag with no open bracket is ignored.
		if(rectangleTagCount > 0){
			
			if(!stringLineInfo.getOverString()) {
			
			
				addSubWord();
			
				charInfo.setApplySpace(true);
			
				float space = getOption().getWordSpace() * 254f / 72f;
			
				charInfo.setSpace(space);
				charInfo.setUnderline(getFont().getUnderline() || underlineTagCount > 0);
				charInfo.setStrike(getFont().getStrike() || strikeTagCount > 0);
				charInfo.setColor(colorTagList.get(colorTagList.size() - 1));
			
				float tagWidth = calculateTagWidth();
				
				// Both markers get the same width, so the enclosed text sits between equal
				// margins.
				charInfo.setWidth(tagWidth);
				
				if(roundTagStart != null){
					roundTagStart.setWidth(tagWidth);
				}
				
				addChar(charInfo);
			
				roundTagStart = null;
				
			}
			
			rectangleTagCount--;
			
			// smallWord is reset for the next bracket.
			smallWord.clear();
			smallWordWidth = 0;
			
		}
		
		
	}
	//round start tag
	private void applyRoundTagStart(TextCharInfo charInfo){
		
		addSubWord();
		
		if(!stringLineInfo.getOverString()) {
			
			charInfo.setWidth((int)(charHeight / 3f));
			charInfo.setColor(colorTagList.get(colorTagList.size() - 1));
			charInfo.setUnderline(getFont().getUnderline() || underlineTagCount > 0);
			charInfo.setStrike(getFont().getStrike() || strikeTagCount > 0);
			
			addChar(charInfo);
			
			roundTagStart = charInfo;
			
			// Round tags count in rectangleTagCount too, so a round end tag checks and lowers the
			// same counter.
			rectangleTagCount++;
			
		}
	}
	
	//round end tag
	private void applyRoundTagEnd(TextCharInfo charInfo){
		
		if(rectangleTagCount > 0){
			
			if(!stringLineInfo.getOverString()) {
			
				addSubWord();
			
				charInfo.setApplySpace(true);
			
				float space = getOption().getWordSpace() * 254f / 72f;
			
				charInfo.setSpace(space);
				charInfo.setUnderline(getFont().getUnderline() || underlineTagCount > 0);
				charInfo.setStrike(getFont().getStrike() || strikeTagCount > 0);
				charInfo.setColor(colorTagList.get(colorTagList.size() - 1));
			
				float tagWidth = calculateTagWidth();
				
				charInfo.setWidth(tagWidth);
				
				if(roundTagStart != null){
					roundTagStart.setWidth(tagWidth);
				}
				
				roundTagStart = null;
				
			}
			
			// Unlike the rectangle end, smallWord is cleared and addChar called even when the line
			// is overString; addChar then stores nothing.
			smallWord.clear();
			smallWordWidth = 0;
			
			addChar(charInfo);
			
			rectangleTagCount--;
			
		}
		
		
	}
	
	// width of a closing tag, centring short enclosed text within the char height
	private float calculateTagWidth(){
		
		float tagWidth = charHeight / 3f;
		// Example: charHeight 30 and content 14.8 wide give (30 - 14.8) / 2 = 7.6 per marker,
		// totalling 30; content of several chars wider than charHeight keeps 10.
		if(smallWord.size() == 1 ||  smallWordWidth <= charHeight){
			tagWidth = (charHeight - smallWordWidth) / 2f;
		}
		
		return tagWidth;
	}
	
	// bold start tag
	private void applyBoldTagStart(TextCharInfo charInfo){
		boldTagCount++;
		
	}
	
	// bold end tag
	private void applyBoldTagEnd(TextCharInfo charInfo){
		// End tags without a matching start are ignored, so the counts never go negative.
		if(boldTagCount > 0) {
			boldTagCount--;
		}
	}
	
	
	// italic start tag
	private void applyItalicTagStart(TextCharInfo charInfo){
		italicTagCount++;
		
	}
	
	// italic end tag
	private void applyItalicTagEnd(TextCharInfo charInfo){
		if(italicTagCount > 0) {
			italicTagCount--;
		}
	}
	
	// underline start tag
	private void applyUnderlineTagStart(TextCharInfo charInfo){
		underlineTagCount++;
		// Flushing at an underline boundary places the pending part of the word, so the line can
		// break at the tag even inside a word.
		addSubWord();
	}
	
	// underline end tag
	private void applyUnderlineTagEnd(TextCharInfo charInfo){
		if(underlineTagCount > 0) {
			underlineTagCount--;
			addSubWord();
		}
	}
	
	// strike start tag
	private void applyStrikeTagStart(TextCharInfo charInfo){
		strikeTagCount++;
		// Same flush as for underline, so a strike boundary is also a break point.
		addSubWord();
	}
	
	// strike end tag
	private void applyStrikeTagEnd(TextCharInfo charInfo){
		if(strikeTagCount > 0) {
			strikeTagCount--;
			addSubWord();
		}
	}
	
	// return
	private void applyReturn(TextCharInfo charInfo){
		
		// A return is a hard break: the line is not trimmed, and the next line keeps its leading
		// spaces.
		stringLineInfo.setContinuesLine(false);
		addSubWord();
		addStringLine();
		createNewStringLine();
		
	}
	
	
	// color start tag
	private void applyColorTagStart(TextCharInfo charInfo){
		colorTagList.add(charInfo.getColor());		
	}
	
	// color end tag
	private void applyColorTagEnd(TextCharInfo charInfo){
		// The base font colour is never popped, so unmatched end tags leave it in place.
		if(colorTagList.size() > 1){
			colorTagList.remove(colorTagList.size() - 1);
		}
	}
	
	// tab
	private void applyTab(TextCharInfo charInfo){
						
		addSubWord();
		
		// Width to the next tab stop, e.g. tabWidth 120 and summaryWidth 250 give 120 - (250 -
		// 240) = 110; at exactly 240 the tab takes a full 120.
		float width = tabWidth - (summaryWidth - ((int)(summaryWidth / tabWidth) * tabWidth));
		
		charInfo.setWidth(width);
		
		// Tabs are added without a width check, so they never start a new line.
		addChar(charInfo);
		
		if(charInfo.getSmallChar()){
			smallWord.add(charInfo);
			smallWordWidth += charInfo.getWidth();
		}
	}
	
	// string data
	private void applyNormal(TextCharInfo charInfo){
		
		initCharOption(charInfo);
		
		if(!getOption().getWordWrap()){
			applyWordWrapFalse(charInfo);			
		}else{
			applyWordWrapTrue(charInfo);
		}
		
		// Small chars are recorded after placement so the closing tag can size itself from the
		// enclosed text.
		if(charInfo.getSmallChar()){
			smallWord.add(charInfo);
			smallWordWidth += charInfo.getWidth();
		}
		
	}
	
	// word wrap false
	private void applyWordWrapFalse(TextCharInfo charInfo){
		
		// Fit is tested without the char's word space; later chars on an overflowed line still
		// grow summaryWidth but are not stored until a return starts a new line.
		if(summaryWidth + charInfo.getWidth()  > displayWidth) {
			stringLineInfo.setOverString(true);
			summaryWidth += charInfo.getWidth() +  charInfo.getSpace();
		}else{
			addChar(charInfo);
		}
	}
	
	// word wrap true
	private void applyWordWrapTrue(TextCharInfo charInfo){
		
		if(getOption().getWordBreaking() == WordBreakingType.None){
			applyWordBreakingNone(charInfo);
		}else{
			applyWordBreaking(charInfo);
		}
	}
	
	// word wrap true &WordBreaking none
	private void applyWordBreakingNone(TextCharInfo charInfo){
		
		// At the start of a line a char is placed even if wider than the line, so wrapping never
		// yields an empty line.
		if(summaryWidth == 0){
			addChar(charInfo);
		}else if(summaryWidth + charInfo.getWidth()  <= displayWidth){
			addChar(charInfo);
		}else{
			stringLineInfo.setContinuesLine(true);
			addStringLine();
			createNewStringLine();
			addChar(charInfo);
		}
		
	}
	
	
	
	// word wrap true & WordBreaking not none
	private void applyWordBreaking(TextCharInfo charInfo){
		
		// Break chars end a word and are placed one by one; other chars collect into subWord.
		boolean breakChar = isWordBreakChar(charInfo, getOption().getWordBreaking());
		
		
		if(breakChar){
			applyBreakChar(charInfo);
		}else{
			applyNoneBreakChar(charInfo);
		}		
		
	}
	
	private boolean isWordBreakChar(TextCharInfo charInfo, WordBreakingType wordBreakingType){
		
		
		boolean result = false;
		
		// From applyWordBreaking only English and All reach this; with English every non-English
		// char breaks, with All only spaces do.
		if(wordBreakingType == WordBreakingType.None) {
			
			result = true;
			
		}else if(wordBreakingType == WordBreakingType.English){
			
			if(!charInfo.isEnglish()) {
				result = true; 
			}
		
		}else if(wordBreakingType == WordBreakingType.All){
			
			if(charInfo.isSpace()) { 
				result = true; 
			}

		}
		
		return result;
	}
	
	private void applyBreakChar(TextCharInfo charInfo){
		
		// The pending word is flushed first so it stays before the break char.
		addSubWord();
		
		if(summaryWidth == 0 || summaryWidth +  charInfo.getWidth() <= displayWidth){
			addChar(charInfo);
		}else{
			stringLineInfo.setContinuesLine(true);
			addStringLine();
			createNewStringLine();
			addChar(charInfo);
		}
	}	
	
	private void applyNoneBreakChar(TextCharInfo charInfo){
		
		// The word keeps growing while line plus word plus char fit.
		if(summaryWidth + subWordWidth +  charInfo.getWidth() <= displayWidth){
			subWord.add(charInfo);
			subWordWidth += charInfo.getWidth() + charInfo.getSpace();
		}
		else{
			if(summaryWidth == 0){
				addSubWord();						
			}
			stringLineInfo.setContinuesLine(true);
			addStringLine();
			createNewStringLine();
			subWord.add(charInfo);
			subWordWidth += charInfo.getWidth() + charInfo.getSpace();
			
		}
	}
	
	
}
