/*
 * Splits a report text string into a list of analyzed character records: line breaks, tabs,
 * style-tag markers, and visible characters with a chosen display font, an optional tag font size
 * and a measured width. run resets the per-pass state, and proc walks the string with the shared
 * cursor textIndex. Each predicate called from getNextCharInfo consumes its token by advancing
 * that cursor, and a tag predicate leaves the matched kind in currentChar for createTagCharInfo to
 * read. Font-name and font-size tags are kept on stacks so the innermost open tag applies to the
 * characters that follow. A visible character is grouped with its following combining marks and
 * joined letters into one record, and its width comes from cached AWT FontMetrics.
 * analyzeMultiLanguage separately wraps plain text into lines using a width derived from a
 * rectangle and a font size.
 */
package com.welnonor.clipreport.engine.builder.text.proc;

import com.welnonor.clipreport.common.logging.Log;
import com.welnonor.clipreport.common.util.Rect;
import com.welnonor.clipreport.document.style.style.StyleTextTag;
import com.welnonor.clipreport.engine.builder.text.info.AnalyzedCharInfo;
import com.welnonor.clipreport.engine.builder.text.info.AnalyzedTextInfo;
import com.welnonor.clipreport.engine.builder.text.info.CharType;
import com.welnonor.clipreport.engine.builder.text.info.SubstituterFont;
import com.welnonor.clipreport.engine.builder.text.param.TextBuilderParam;
import com.welnonor.clipreport.paint.util.ColorCreater;

import java.awt.Canvas;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.font.FontRenderContext;
import java.awt.font.LineBreakMeasurer;
import java.awt.font.TextAttribute;
import java.awt.font.TextLayout;
import java.awt.geom.AffineTransform;
import java.text.AttributedCharacterIterator;
import java.text.AttributedString;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Stack;

public class CharacterAnalyze {

    /**
     * Base size used by analyzeMultiLanguage to derive its wrap width; getCharacterWidth uses the
     * same literal value as the full-cell width for the fixed-width fonts.
     */
    private final int calculateFontSize = 720;

    private String text;
    private StyleTextTag textTag;
    /**
     * Cursor into text shared by every predicate; each branch of getNextCharInfo must move it
     * forward, or proc would loop forever on the same character.
     */
    private int textIndex;
    
    /**
     * Tag kind set by isStartTag, isEndTag or openedRectangleCircleTag, and read by
     * createTagCharInfo in the same pass.
     */
    private CharType currentChar;
    /**
     * Parsed RGB value of the last color start tag; it is copied into the record only when
     * currentChar is ColorTagStart.
     */
    private int currentTagColor;
    
    /**
     * At most one round or rectangle box is open at a time; opening another first emits an end for
     * the open one.
     */
    private boolean openedRectangleTag;
    private boolean openedRoundTag;
    private boolean openedSupScriptTag;
    private boolean openedSubScriptTag;
    
    private SubstituterFont substituterFont;
	/**
	 * The top entry of each stack applies to the characters that follow; start tags push and end
	 * tags pop.
	 */
	private Stack<String> fontNameTagStack;
	private Stack<Integer> fontSizeTagStack;
    
	/**
	 * FontMetrics lookups keyed by Font; run does not clear this, so entries survive across runs.
	 */
	private HashMap<Font,FontMetrics> fontMatricsCachedMap = new HashMap<Font,FontMetrics>();
	
	/**
	 * Multiplier applied to every measured width; run sets it to 1 and nothing in this class
	 * changes it.
	 */
	private float realFontSizeN;
	
    /**
     * The list taken from the AnalyzedTextInfo; run clears and refills this same list, so any
     * reference returned earlier changes on the next run.
     */
    private ArrayList<AnalyzedCharInfo> tciArray;
    
    private Log log;
    
    /**
     * Used only as a source of FontMetrics for width measurement.
     */
    private Canvas canvas;
    
    public CharacterAnalyze(AnalyzedTextInfo analyzedTextInfo, Log log) {
        
        this.log = log;
        this.substituterFont = analyzedTextInfo.getSubstituterFont();
        this.tciArray = analyzedTextInfo.getCharInfoList();
        this.fontNameTagStack = new Stack<String>();
        this.fontSizeTagStack = new Stack<Integer>();

        this.canvas = new Canvas();
    }
    
    /**
     * Clears the list, the font stacks, the box and script flags and the cursor, then analyzes the
     * text and tag set taken from the param's original text info in one pass. Every record is
     * appended to the shared list before it is returned.
     */
    public ArrayList<AnalyzedCharInfo> run(TextBuilderParam param, int tabWidth){
    
        this.tciArray.clear();
        this.fontNameTagStack.clear();
        this.fontSizeTagStack.clear();
        
        this.text = param.getOriginalTextInfo().getText();
        this.textTag = param.getOriginalTextInfo().getTextTag();

        
        this.realFontSizeN = 1 ;
        this.openedRectangleTag = false;
        this.openedRoundTag = false;
        this.openedSupScriptTag = false;
        this.openedSubScriptTag = false;
        
        this.textIndex = 0;
        
        proc(param);
        
        return this.tciArray;
        
    }
    
    /**
     * getNextCharInfo returns null for skipped control characters and for removed empty boxes;
     * those results are dropped, and the cursor has still advanced.
     */
    private void proc(TextBuilderParam param){

        int textlength = text.length();
        
        while (textIndex < textlength) {
            
            AnalyzedCharInfo charInfo = getNextCharInfo();
            if(charInfo != null)
            	tciArray.add( charInfo );
            
        }
    }

    /**
     * The predicates both test and consume input, so their order matters. The line-break tag is
     * matched in isNewLine before isTag sees a '<', which makes a configured break tag yield a
     * Return rather than a tag record.
     */
    private AnalyzedCharInfo getNextCharInfo(){
        if (isNewLine())
            return createNewLineCharInfo();
        
        if (isTab())
            return createTabCharInfo();
        
        if (isTag())
            return createTagCharInfo();
        
        return createNormalCharInfo();
        
    }
    
    private boolean isNewLine() {
        // Two-character pairs are tested before single characters so that "\r\n" or "\n\r"
        // produces one Return, not two.
        if (startsWith("\r\n")) {
            textIndex += 2;
            return true;
        }
            
        if (startsWith("\n\r")) {
            textIndex += 2;
            return true;
        }
            
        if (startsWith("\n")) {
            textIndex++;
            return true;
        }
            
        if (startsWith("\r")) {
            textIndex++;
            return true;
        }
            
        // The break tag must fit in the remaining text, with '<' at the cursor and '>' right after
        // the name; the name is compared ignoring case. For example, with a tag name "br", "<BR>"
        // needs 4 characters and moves the cursor by 4.
        int tagLength = textTag.getLineBreak().length();
        if (textTag.isUse() && tagLength > 0 && text.length() - textIndex >= (tagLength + 2) &&text.charAt(textIndex) == '<'  && text.charAt(textIndex + tagLength + 1) == '>') {
            String tmp = text.substring(textIndex + 1, textIndex + tagLength + 1);
            if (tmp.equalsIgnoreCase(textTag.getLineBreak())){
                textIndex += tagLength + 2;
                return true;
            }
            
        }
        return false;
    }
    
    private boolean startsWith(String token) {
        return text.startsWith(token, textIndex);
    }
    
    /**
     * Compares ignoring case and returns false when fewer characters remain than the token length,
     * so substring never runs past the end.
     */
    private boolean startsWithTag(String token) {
        if (text.length() >= (textIndex + token.length())) {
            String sub = text.substring(textIndex, textIndex + token.length());
            return sub.equalsIgnoreCase(token);
        }
        return false;
    }
    
    
    private static AnalyzedCharInfo createNewLineCharInfo() {
        AnalyzedCharInfo charInfo = new AnalyzedCharInfo();
        charInfo.setType(CharType.Return);
        return charInfo;
    }
    
    /**
     * proc's loop guarantees that textIndex is inside the string here.
     */
    private boolean isTab() {
        if (text.charAt(textIndex) == '\t') {
            textIndex++;
            return true;
        }
        return false;
    }
    
    private AnalyzedCharInfo createTabCharInfo() {
    	AnalyzedCharInfo charInfo = new AnalyzedCharInfo();
        charInfo.setType(CharType.Tab);
        charInfo.setCh("\t");
        return charInfo;
    }
    
    /**
     * A '<' that matches no configured start or end tag returns false, and createNormalCharInfo
     * then emits it as visible text.
     */
    private boolean isTag() {
        if (textTag.isUse() && text.charAt(textIndex) == '<') {
            return isStartTag() ? true : isEndTag();
        }
        return false;
    }
    
    /**
     * Start tags have the form "<name>" and consume 2 plus the name length; the checks run in this
     * order and the first match wins. The color, font-name and font-size tags instead take a
     * "<name.value>" form.
     */
    private boolean isStartTag() {
        if (startsWithStartTag(textTag.getBold())) {
            textIndex += 2 + textTag.getBold().length();
            currentChar = CharType.BoldTagStart;
            return true;
        }
        else if (startsWithStartTag(textTag.getItalic())) {
            textIndex += 2 + textTag.getItalic().length();
            currentChar = CharType.ItalicTagStart;
            return true;
        }
        else if (startsWithStartTag(textTag.getUnderline())) {
            textIndex += 2 + textTag.getUnderline().length();
            currentChar = CharType.UnderlineTagStart;
            return true;
        }
        else if (startsWithStartTag(textTag.getStrike())) {
            textIndex += 2 + textTag.getStrike().length();
            currentChar = CharType.StrikeTagStart;
            return true;
        }
        else if (startsWithStartTag(textTag.getRound())) {
            // an already opened round/rectangle tag is closed first; the new tag is read on the next pass
            if (!openedRectangleCircleTag()) {
                // Example: "<rect>a<round>b" gives RectangleTagStart, a, RectangleTagEnd,
                // RoundTagStart, b. The round tag is read twice: first to close the rectangle,
                // then to open the round box.
                textIndex += 2 + textTag.getRound().length();
                currentChar = CharType.RoundTagStart;
                openedRoundTag=true;
            }
            return true;
        }
        else if (startsWithStartTag(textTag.getRectangle())) {
            if (!openedRectangleCircleTag()) {
                textIndex += 2 + textTag.getRectangle().length();
                currentChar = CharType.RectangleTagStart;
                openedRectangleTag= true;
            }
            return true;
        }
        else if (startsWithColorStartTag()) {
            currentChar = CharType.ColorTagStart;
            return true;
        }
        else if (startsWithStartTag(textTag.getSupScript())) {
            textIndex += 2 + textTag.getSupScript().length();
            currentChar = CharType.SupScriptTagStart;
            openedSupScriptTag = true;
            return true;
        }
        else if (startsWithStartTag(textTag.getSubScript())) {
            textIndex += 2 + textTag.getSubScript().length();
            currentChar = CharType.SubScriptTagStart;
            openedSubScriptTag = true;
            return true;
        }
        else if (startsWithFontNameTag()) {
            currentChar = CharType.FontNameTagStart;
            return true;
            
        }
        else if (startsWithFontSizeTag()) {
            currentChar = CharType.FontSizeTagStart;
            return true;
            
        }
        else {
            return false;
        }
    }
    
    private boolean startsWithStartTag(String tag) {
    	// A blank tag name turns that tag off, so an empty configuration value never matches "<>".
    	if(tag.trim().length() == 0){
    		return false;
    	}
    	
        return startsWithTag("<" + tag + ">");
    }
    
    /**
     * Closes whichever box is open by setting currentChar to its end kind, without consuming any
     * input.
     */
    private boolean openedRectangleCircleTag() {
        if (openedRectangleTag) {
            currentChar = CharType.RectangleTagEnd;
            openedRectangleTag = false;
            return true;
        } else if (openedRoundTag) {
            currentChar = CharType.RoundTagEnd;
            openedRoundTag = false;
            return true;
        } else {
            return false;
        }
    }
    
    private boolean startsWithColorStartTag() {
    	if(textTag.getColor().trim().length() == 0){
    		return false;
    	}
    	
        if (startsWithTag("<" + textTag.getColor() + ".")) {
            // Skips '<', the name and '.'; with a name "c" and input "<c.red>", colorStart is
            // textIndex + 3 and the value is "red".
            int colorStart = textIndex + textTag.getColor().length() + 2;
            int colorEnd = text.indexOf('>', colorStart);
            if (colorEnd < 0) {
                return false;
            }
            String color = text.substring(colorStart, colorEnd);
            
            try {
                currentTagColor = ColorCreater.getRGBInteger(color);
                textIndex = colorEnd + 1;
                return true;
            } catch (Exception e) {
                return false;
            }
        } else {
            return false;
        }
        
    }
    
    private boolean startsWithFontNameTag() {
    	if(textTag.getFontName().trim().length() == 0){
    		return false;
    	}
    	
        // Font-name tags work like color tags, but the trimmed value is pushed on the name stack
        // instead of being parsed.
        if (startsWithTag("<" + textTag.getFontName() + ".")) {
            int start= textIndex + textTag.getFontName().length() + 2;
            int end= text.indexOf('>', start);
            if (end < 0) {
                return false;
            }
            String fontName= text.substring(start, end);
            fontName = fontName.trim();
            fontNameTagStack.add( fontName );
            textIndex = end + 1;
            return true;
        } else {
            return false;
        }
    }

    private boolean startsWithFontSizeTag() {
    	if(textTag.getFontSize().trim().length() == 0){
    		return false;
    	}
    	
        if (startsWithTag("<" + textTag.getFontSize() + ".")) {
            int start= textIndex + textTag.getFontSize().length() + 2;
            int end= text.indexOf('>', start);
            if (end < 0) {
                return false;
            }
            String fontSize= text.substring(start, end);
            fontSize = fontSize.trim();
            // A value that does not parse as a number is still pushed, as -1, so the matching end
            // tag pops the right entry; createNormalCharInfo ignores sizes that are not positive.
            int size = -1;
            try {
            	size = Integer.parseInt( fontSize );
            } catch( NumberFormatException e ){
            	size = -1;
            }
            
            fontSizeTagStack.add( size );
            textIndex = end + 1;
            return true;
        } else {
            return false;
        }
    }

    
    /**
     * End tags have the form "</name>" and consume 3 plus the name length. Color end tags take no
     * value.
     */
    private boolean isEndTag() {
        if (startsWithEndTag(textTag.getBold())) {
            textIndex += 3 + textTag.getBold().length();
            currentChar = CharType.BoldTagEnd;
            return true;
        }
        else if (startsWithEndTag(textTag.getItalic())) {
            textIndex += 3 + textTag.getItalic().length();
            currentChar = CharType.ItalicTagEnd;
            return true;
        }
        else if (startsWithEndTag(textTag.getUnderline())) {
            textIndex += 3 + textTag.getUnderline().length();
            currentChar = CharType.UnderlineTagEnd;
            return true;
        }
        else if (startsWithEndTag(textTag.getStrike())) {
            textIndex += 3 + textTag.getStrike().length();
            currentChar = CharType.StrikeTagEnd;
            return true;
        }
        else if (startsWithEndTag(textTag.getColor())) {
            textIndex += 3 + textTag.getColor().length();
            currentChar = CharType.ColorTagEnd;
            return true;
        }
        else if (startsWithEndTag(textTag.getRound())) {
            textIndex += 3 + textTag.getRound().length();
            currentChar = CharType.RoundTagEnd;
            openedRoundTag= false;
            return true;
        }
        else if (startsWithEndTag(textTag.getRectangle())) {
            textIndex += 3 + textTag.getRectangle().length();
            currentChar = CharType.RectangleTagEnd;
            openedRectangleTag = false;
            return true;
        }
        else if (startsWithEndTag(textTag.getSupScript())) {
            textIndex += 3 + textTag.getSupScript().length();
            currentChar = CharType.SupScriptTagEnd;
            openedSupScriptTag = false;
            return true;
        }
        else if (startsWithEndTag(textTag.getSubScript())) {
            textIndex += 3 + textTag.getSubScript().length();
            currentChar = CharType.SubScriptTagEnd;
            openedSupScriptTag = false;
            return true;
        }
        else if (startsWithEndTag(textTag.getFontName())) {
            textIndex += 3 + textTag.getFontName().length();
            currentChar = CharType.FontNameTagEnd;
            // The size check keeps a stray end tag from throwing EmptyStackException.
            if( fontNameTagStack.size() > 0 )
            	fontNameTagStack.pop();
            return true;
            
        }
        else if (startsWithEndTag(textTag.getFontSize())) {
            textIndex += 3 + textTag.getFontSize().length();
            currentChar = CharType.FontSizeTagEnd;
            if( fontSizeTagStack.size() > 0 )
                fontSizeTagStack.pop();
            return true;
            
        }
        else {
            return false;
        }
    }

    private boolean startsWithEndTag(String tag) {
    	if(tag.trim().length() == 0){
    		return false;
    	}
    	
        return startsWithTag("</" + tag + ">");
    }

    private AnalyzedCharInfo createTagCharInfo() {
        // An end tag that directly follows its own start removes that start and emits nothing, so
        // an empty box produces no records.
        if (!checkLastTagForRemoveEmptyRectangleRoundTag()) {

            AnalyzedCharInfo tci = new AnalyzedCharInfo();
            tci.setType( currentChar );
            if( currentChar == CharType.ColorTagStart )
            	tci.setColor( currentTagColor );
            return tci;
        } else {
            return null;
        }
    }

    /**
     * Example: "<rect><round>" adds RectangleTagStart, and the round tag then produces
     * RectangleTagEnd. The last record is RectangleTagStart, so it is removed and null is
     * returned; the round tag is read again on the next pass.
     */
    private boolean checkLastTagForRemoveEmptyRectangleRoundTag() {
        if ((currentChar == CharType.RectangleTagEnd || currentChar == CharType.RoundTagEnd) && tciArray.size() > 0) {
            AnalyzedCharInfo last = tciArray.get(tciArray.size() - 1);
            
            if ((currentChar == CharType.RectangleTagEnd && last.getType() == CharType.RectangleTagStart) ||
                    (currentChar == CharType.RoundTagEnd && last.getType() == CharType.RoundTagStart)) {
                
            	tciArray.remove(tciArray.size() - 1);
                return true;
            }
            
        }
        
        return false;
    }
    
    /**
     * Builds one visible record: the chosen font index, an optional tag size, a string holding the
     * character plus any surrogate partner, marks and joined letters, and its width. The cursor
     * ends just past everything consumed.
     */
    private AnalyzedCharInfo createNormalCharInfo() {
        AnalyzedCharInfo tci = new AnalyzedCharInfo();
        String str = "";
        char ch = text.charAt(textIndex);
        int codePoint = text.codePointAt(textIndex);
        
        int ct = Character.getType(ch);
        // Control characters other than the line breaks and tabs handled earlier are consumed and
        // yield null, so they leave no record.
        if(ct == Character.CONTROL)
        {
        	tci.setCh( "" );
        	tci.setFontIndex( -1 );
        	textIndex += 1;
        	return null;
        }
        
        // The innermost font-name tag, when present, steers the font lookup; the code point (a
        // full surrogate pair when present) picks a font able to display it.
        if( fontNameTagStack.size() > 0 ){
        	String font = fontNameTagStack.get( fontNameTagStack.size()-1 );
        	tci.setFontIndex( substituterFont.findDisplayFontIndex(font, codePoint) );
        } else {
            tci.setFontIndex( substituterFont.findDisplayFontIndex(codePoint) );
        }
        
        // Only a positive size from the innermost size tag is set; otherwise the record keeps its
        // default size.
        if( fontSizeTagStack.size() > 0 ){
        	int size = fontSizeTagStack.get( fontSizeTagStack.size()-1 );
        	if( size > 0 )
        	{
        		tci.setFontSize( size );
        	}
        }

        str += ch;
        
        // keep a surrogate pair together as one character
        int charType = Character.getType( ch );
        // Type 19 is Character.SURROGATE; both halves go into one string, and the cursor stays on
        // the second half.
        if(charType == 19 && textIndex + 1 < text.length())
        {
        	char nextch = text.charAt( textIndex + 1 );
        	charType = Character.getType( nextch );
        	if( charType == 19 )
        	{
        		str += nextch;
        		textIndex += 1;
        	}
        }

        // append following combining marks, and the characters joined after a virama or joiner
        boolean nextJoin = false;

        // Looks one character ahead. A mark from the spacing or nonspacing lists is appended; if
        // it is a virama, the next character is appended too. For example, with X, 0x94D, Y: 0x94D
        // is in both the nonspacing and virama lists, so all three end up in one string.
        while(textIndex + 1 < text.length()){
            
	        // After a virama or joiner, the following character is appended whatever it is, and it
	        // may itself set up a further join.
	        if( nextJoin )
	        {
	        	textIndex ++;
	        	str += text.charAt(textIndex);
	        	nextJoin = false;
	        	
	    		if(isCombindingVirama( text.charAt( textIndex ) ) == true)
	    			nextJoin = true;
	    		
	    		// A zero-width joiner (0x200D) right after the appended character is absorbed as
	    		// well and forces the next character to join.
	    		if( textIndex + 1 < text.length() && isCharJoiner( text.charAt( textIndex + 1 ) ) )
	    		{
	    			textIndex ++;
	    			str += text.charAt(textIndex);
	    			nextJoin = true;
	    		}
	    		
	            continue;
	        }
	
	        if(isNonspacingMark(text.charAt(textIndex + 1)) == true || isSpacingMark(text.charAt(textIndex + 1)) == true){
	        	
	        	textIndex ++;
	        	str += text.charAt(textIndex);
	        	
	    		if(isCombindingVirama( text.charAt( textIndex ) ) == true)
	    			nextJoin = true;
	    		
	    		if( textIndex + 1 < text.length() && isCharJoiner( text.charAt( textIndex + 1 ) ) )
	    		{
	    			textIndex ++;
	    			str += text.charAt(textIndex);
	    			nextJoin = true;
	    		}
	        	continue;
	        }
	        break;
	    }

        tci.setType( CharType.Normal );
        tci.setCh( str );
        
        // Width is measured for the whole cluster string, using the font chosen for its first code
        // point.
        tci.setCalcWidth(getCharacterWidth(str, tci.getFontIndex()));
        
        // The cursor sits on the last consumed character, so this moves it past the cluster.
        textIndex += 1;
        return tci;
    }

    /**
     * Returns the string width from the metrics of the calculation font for fontIndex, times
     * realFontSizeN; it returns 0 when no calculation font is found.
     */
    private float getCharacterWidth(String character, int fontIndex) {
    	
    	int width = 0;
    	
        String fontName = substituterFont.getFontName( fontIndex );
        // fixed-width fonts: multi-byte characters take a full cell, a space takes half
        if( fontName.equals("굴림체") || fontName.equalsIgnoreCase("gulimche") || fontName.equals("바탕체") || fontName.equalsIgnoreCase("batangche") ){
        	// getBytes uses the platform default charset, so whether a character counts as
        	// multi-byte depends on that charset. A multi-byte character takes 720 and a space
        	// takes 360.
        	if(character.getBytes().length > 1){
        		width = 720;
        	}else if(character.equals(" ")){
        		width = 360;
        	}else{
        		Font font = substituterFont.getCalucateFont(fontIndex);
        		if(font != null){
        			
        			// The metrics are created once per Font through the canvas and then reused
        			// from the cache.
        			FontMetrics fm = fontMatricsCachedMap.get(font);
        			
        			if(fm == null)
        			{
        				fm = canvas.getFontMetrics(font);
        				fontMatricsCachedMap.put(font, fm);
        			}
            		width = fm.stringWidth(character);
        		}
        	}
        }else{
    		Font font = substituterFont.getCalucateFont(fontIndex);
    		if(font != null){
    			FontMetrics fm = fontMatricsCachedMap.get(font);
    			
    			if(fm == null)
    			{
    				fm = canvas.getFontMetrics(font);
    				fontMatricsCachedMap.put(font, fm);
    			}
        		width = fm.stringWidth(character);
    		}
        }
        
        return (width*realFontSizeN);
    }

    private boolean fitCharacter(String character, int fontIndex, String fontName, String realfontName, float width){
    	if(character.equals("가") || character.equals("나") || character.equals("다") || character.equals("다") || character.equals("라") || character.equals("마") || character.equals("삼") || character.equals("A") || character.equals("B") || character.equals("C") || character.equals("D")){
    		String logMsg = "[" + fontName + " : " + fontIndex + "][" + realfontName + "][" + character + "] - width : " + width*realFontSizeN;
    	
    		System.out.println(logMsg);
    		return false;
    	}
        return false;
    }
    
    public ArrayList<AnalyzedCharInfo> getCharInfoList(){
    	return tciArray;
    }
    
    /**
     * Splits text on '\n' and wraps each part with LineBreakMeasurer using the index -1
     * calculation font, returning one string per wrapped line. Empty text returns an empty list.
     */
    public ArrayList<String> analyzeMultiLanguage(String text, Rect rect, int fontSize){
    	ArrayList<String> textList = new ArrayList<String>();
    	if(text.length() > 0){
			// split drops trailing empty strings, so newlines at the end of the text add no
			// entries.
			String[] texts = text.split("\n");
			
			float x = 0, y = 0;
			x = rect.left;
			y = rect.top;
			// The division is integer, then floating. For fontSize 10: 720/10 = 72, 72/3.5277...
			// is about 20.41, cast to 20, so the width is rect width times 20. A fontSize of 0
			// throws ArithmeticException.
			int m_width = rect.getWidth()*(int)(calculateFontSize/fontSize/3.5277777777777777);
			
			for(int i = 0; i < texts.length; i++){
				String str = texts[i];
				if(str.length()>0){
					AttributedString styledText = new AttributedString(str);
					Font font = substituterFont.getCalucateFont(-1);
					// Identity transform with antialiasing and fractional metrics off.
					FontRenderContext frc = new FontRenderContext(new AffineTransform(),false,false);
					styledText.addAttribute(TextAttribute.FONT, font);
					AttributedCharacterIterator m_iterator = styledText.getIterator();
					
					int m_start = m_iterator.getBeginIndex();
					int m_end = m_iterator.getEndIndex();
					
					LineBreakMeasurer measurer = new LineBreakMeasurer(m_iterator, frc);
					measurer.setPosition(m_start);
					int start = 0, end = 0;
					// Each nextLayout call advances the measurer, so start and end bound one
					// wrapped line of str.
					while (measurer.getPosition() < m_end)
					{
						start = measurer.getPosition();
					    TextLayout layout = measurer.nextLayout(m_width);
					    end = measurer.getPosition();
					    
					    y += layout.getAscent();
					    textList.add(str.substring(start, end));
					    y += layout.getDescent() + layout.getLeading();
					}
				}else{
					// An empty part between two newlines becomes an empty-string line.
					textList.add("");
					y += (int)(fontSize*3.5277777777777777);
				}
			}
			
			return textList;
    	}
    	return textList;
    }
    
    /**
     * Membership test against a fixed list of code points; callers pass a char, which widens to
     * int.
     */
    boolean isSpacingMark(int ch) {
    	if(ch == 0x903 ||
    	   ch == 0x93B ||
    	   ch == 0x93E ||
    	   ch == 0x93F ||
    	   ch == 0x940 ||
    	   ch == 0x949 ||
    	   ch == 0x94A ||
    	   ch == 0x94B ||
    	   ch == 0x94C ||
    	   ch == 0x94E ||
    	   ch == 0x94F ||
    		
    	   ch == 0xD82 ||
    	   ch == 0xD83 ||
    	   ch == 0xDCF ||
    	   ch == 0xDD0 ||
    	   ch == 0xDD1 ||
    	   ch == 0xDD8 ||
    	   ch == 0xDD9 ||
    	   ch == 0xDDA ||
    	   ch == 0xDDB ||
    	   ch == 0xDDC ||
    	   ch == 0xDDD ||
    	   ch == 0xDDE ||
    	   ch == 0xDDF ||
    	   ch == 0xDF2 ||
    	   ch == 0xDF3 ||
    		
    	   ch == 0x102B ||
    	   ch == 0x102C ||
    	   ch == 0x1031 ||
    	   ch == 0x1038 ||
    	   ch == 0x103B ||
    	   ch == 0x103C ||
    	   ch == 0x1056 ||
    	   ch == 0x1057 ||
    	   ch == 0x1062 ||
    	   ch == 0x1063 ||
    	   ch == 0x1064 ||
    	   ch == 0x1067 ||
    	   ch == 0x1068 ||
    	   ch == 0x1069 ||
    	   ch == 0x106A ||
    	   ch == 0x106B ||
    	   ch == 0x106C ||
    	   ch == 0x106D ||
    	   ch == 0x1083 ||
    	   ch == 0x1084 ||
    	   ch == 0x1087 ||
    	   ch == 0x1088 ||
    	   ch == 0x1089 ||
    	   ch == 0x108A ||
    	   ch == 0x108B ||
    	   ch == 0x108C ||
    	   ch == 0x108F ||
    	   ch == 0x109A ||
    	   ch == 0x109B ||
    	   ch == 0x109C ||
    		
    	   ch == 0x17B6 ||
    	   ch == 0x17BE ||
    	   ch == 0x17BF ||
    	   ch == 0x17C0 ||
    	   ch == 0x17C1 ||
    	   ch == 0x17C2 ||
    	   ch == 0x17C3 ||
    	   ch == 0x17C4 ||
    	   ch == 0x17C5 ||
    	   ch == 0x17C7 ||
    	   ch == 0x17C8)
    		
    		{return true;}
    	
    	return false;
    }

    /**
     * Membership test against a fixed list of code points; 0x94D and the Myanmar-range values
     * 0x1039 and 0x103A also appear in isCombindingVirama, so those marks both attach and trigger
     * a join.
     */
    boolean isNonspacingMark(int ch) {
    	if(ch == 0x900 ||
    	   ch == 0x901 ||
    	   ch == 0x902 ||
    	   ch == 0x93A ||
    	   ch == 0x93C ||
    	   ch == 0x941 ||
    	   ch == 0x942 ||
    	   ch == 0x943 ||
    	   ch == 0x944 ||
    	   ch == 0x945 ||
    	   ch == 0x946 ||
    	   ch == 0x947 ||
    	   ch == 0x948 ||
    	   ch == 0x94D ||
    	   ch == 0x951 ||
    	   ch == 0x952 ||
    	   ch == 0x953 ||
    	   ch == 0x954 ||
    	   ch == 0x955 ||
    	   ch == 0x956 ||
    	   ch == 0x957 ||
    	   ch == 0x962 ||
    	   ch == 0x963 ||
    		
    	   ch == 0xDCA ||
    	   ch == 0xDD2 ||
    	   ch == 0xDD3 ||
    	   ch == 0xDD4 ||
    	   ch == 0xDD6 ||
    		
    	   ch == 0x102D ||
    	   ch == 0x102E ||
    	   ch == 0x102F ||
    	   ch == 0x1030 ||
    	   ch == 0x1032 ||
    	   ch == 0x1033 ||
    	   ch == 0x1034 ||
    	   ch == 0x1035 ||
    	   ch == 0x1036 ||
    	   ch == 0x1037 ||
    	   ch == 0x1039 ||
    	   ch == 0x103A ||
    	   ch == 0x103D ||
    	   ch == 0x103E ||
    	   ch == 0x1058 ||
    	   ch == 0x1059 ||
    	   ch == 0x105E ||
    	   ch == 0x105F ||
    	   ch == 0x1060 ||
    	   ch == 0x1071 ||
    	   ch == 0x1072 ||
    	   ch == 0x1073 ||
    	   ch == 0x1074 ||
    	   ch == 0x1082 ||
    	   ch == 0x1085 ||
    	   ch == 0x1086 ||
    	   ch == 0x108D ||
    	   ch == 0x109D ||
    		
    	   ch == 0x17B4 ||
    	   ch == 0x17B5 ||
    	   ch == 0x17B7 ||
    	   ch == 0x17B8 ||
    	   ch == 0x17B9 ||
    	   ch == 0x17BA ||
    	   ch == 0x17BB ||
    	   ch == 0x17BC ||
    	   ch == 0x17BD ||
    	   ch == 0x17C6 ||
    	   ch == 0x17C9 ||
    	   ch == 0x17CA ||
    	   ch == 0x17CB ||
    	   ch == 0x17CC ||
    	   ch == 0x17CD ||
    	   ch == 0x17CE ||
    	   ch == 0x17CF ||
    	   ch == 0x17D0 ||
    	   ch == 0x17D1 ||
    	   ch == 0x17D2 ||
    	   ch == 0x17D3 ||
    	   ch == 0x17DD)
    	{return true;}
    	return false;
    }
    
    /**
     * Only 0x200D counts as a joiner.
     */
    boolean isCharJoiner(int ch) {
    	if(ch == 0x200D)
        {
        	return true;
        }
    	
    	return false;
    }
    
    /**
     * Returns true for the listed code points, which make createNormalCharInfo append the
     * following character to the same cluster.
     */
    boolean isCombindingVirama(int ch) {
    	
    	if(ch == 0x94D     )
        {
        	return true;
        }
    	if(ch == 0x9CD     )
        {
        	return true;
        }
    	if(ch == 0xA4D     )
        {
        	return true;
        }
    	if(ch == 0xACD     )
        {
        	return true;
        }
    	if(ch == 0xB4D     )
        {
        	return true;
        }
    	if(ch == 0xBCD     )
        {
        	return true;
        }
    	if(ch == 0xC4D     )
        {
        	return true;
        }
    	if(ch == 0xCCD     )
        {
        	return true;
        }
    	if(ch == 0xD3B     )
        {
        	return true;
        }
    	if(ch == 0xD3C     )
        {
        	return true;
        }
    	if(ch == 0xD4D     )
        {
        	return true;
        }
    	if(ch == 0xE3A     )
        {
        	return true;
        }
    	if(ch == 0xEBA     )
        {
        	return true;
        }
    	if(ch == 0xF84     )
        {
        	return true;
        }
    	if(ch == 0x1039     )
        {
        	return true;
        }
    	if(ch == 0x103A     )
        {
        	return true;
        }
    	if(ch == 0x1714     )
        {
        	return true;
        }
    	if(ch == 0x1734     )
        {
        	return true;
        }
    	if(ch == 0x17D2     )
        {
        	return true;
        }
    	if(ch == 0x1A60     )
        {
        	return true;
        }
    	if(ch == 0x1B44     )
        {
        	return true;
        }
    	if(ch == 0x1BAA     )
        {
        	return true;
        }
    	if(ch == 0x1BAB     )
        {
        	return true;
        }
    	if(ch == 0x1BF2     )
        {
        	return true;
        }
    	if(ch == 0x1BF3     )
        {
        	return true;
        }
    	if(ch == 0x2D7F     )
        {
        	return true;
        }
    	if(ch == 0xA806     )
        {
        	return true;
        }
    	if(ch == 0xA8C4     )
        {
        	return true;
        }
    	if(ch == 0xA953     )
        {
        	return true;
        }
    	if(ch == 0xA9C0     )
        {
        	return true;
        }
    	if(ch == 0xAAF6     )
        {
        	return true;
        }
    	if(ch == 0xABED     )
        {
        	return true;
        }
    	if(ch == 0x10A3F     )
        {
        	return true;
        }
    	if(ch == 0x11046     )
        {
        	return true;
        }
    	if(ch == 0x1107F     )
        {
        	return true;
        }
    	if(ch == 0x110B9     )
        {
        	return true;
        }
    	if(ch == 0x11133     )
        {
        	return true;
        }
    	if(ch == 0x11134     )
        {
        	return true;
        }
    	if(ch == 0x111C0     )
        {
        	return true;
        }
    	if(ch == 0x11235     )
        {
        	return true;
        }
    	if(ch == 0x112EA     )
        {
        	return true;
        }
    	if(ch == 0x1134D     )
        {
        	return true;
        }
    	if(ch == 0x11442     )
        {
        	return true;
        }
    	if(ch == 0x114C2     )
        {
        	return true;
        }
    	if(ch == 0x115BF     )
        {
        	return true;
        }
    	if(ch == 0x1163F     )
        {
        	return true;
        }
    	if(ch == 0x116B6     )
        {
        	return true;
        }
    	if(ch == 0x11A47     )
        {
        	return true;
        }
    	if(ch == 0x11A99     )
        {
        	return true;
        }
    	if(ch == 0x11C3F     )
        {
        	return true;
        }
    	if(ch == 0x11D44     )
        {
        	return true;
        }
    	if(ch == 0x11D45     )
        {
        	return true;
        }
    	if(ch == 0x11D97     )
        {
        	return true;
        }
    	if(ch == 0x1039 || ch == 0x103A)
    	{
    		return true;
    	}
    	if(ch == 0x17D2)
    	{
    		return true;
    	}
    	return false;
    }
    
}
