/*
 * Picks, for each character, a font that can draw it, using a numeric index: -1 means the current
 * font, 0 to n-1 an entry of the substitution list, and n or more the default font. The
 * substitution list is filled from the engine's font manager when a config is given; otherwise
 * fonts are built directly by name at size 720. Results of the display test are kept in a static
 * cache shared by all instances, guarded by a semaphore used as a read/write lock.
 */
package com.welnonor.clipreport.engine.builder.text.info;

import com.welnonor.clipreport.common.logging.Log;
import com.welnonor.clipreport.common.server.EngineConfig;
import com.welnonor.clipreport.document.style.style.StyleFont;

import java.awt.Font;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.Semaphore;

public class SubstituterFont {
	/**
	 * A writer takes all 1000 permits and a reader takes 1, so up to 1000 readers can hold the
	 * lock together while a writer waits for all of them and then holds it alone.
	 */
	private final static int LOCK_WRITE = 1000;
	private final static int LOCK_READ = 1;
	private static Semaphore locker = new Semaphore(LOCK_WRITE);
	private static void lockWrite(){
		locker.acquireUninterruptibly(LOCK_WRITE);
	}
	private static void releaseWrite() {
		locker.release(LOCK_WRITE);		
	}
	private static void lockRead(){
		locker.acquireUninterruptibly(LOCK_READ);
	}
	private static void releaseRead() {
		locker.release(LOCK_READ);		
	}

	private static HashMap<Font, HashMap<Integer, Boolean>> canDisplayFontCachedMap = new HashMap<Font, HashMap<Integer, Boolean>>();

	private ArrayList<String> fontNameList;
	private ArrayList<Font> calculateFontList;

	private String currentFontName;
	private Font currentFont;
	private String defaultFontName;
	private Font defaultFont;
	/**
	 * Fonts used for measuring are derived at 72 × 10 = 720 points.
	 */
	private int calculateFontSize = 72 * 10;

	private Log log;
	
	private EngineConfig engineConfig = null;

	public SubstituterFont(EngineConfig config, Log log) {
		this.log = log;
		fontNameList = new ArrayList<String>();
		calculateFontList = new ArrayList<Font>();
		currentFontName = "";
		currentFont = null;
		// Used as the fallback family name when no config supplies a default font.
		defaultFontName = "나눔고딕";	
		engineConfig = config;
		
		if(engineConfig != null){			
			if(engineConfig.getFontManager().getDefaultFont() != null)
			{
				defaultFont = engineConfig.getFontManager().getDefaultFont().deriveFont((float)calculateFontSize);
				defaultFontName = engineConfig.getFontManager().getDefaultFontFamily();
			}			
			
			String fontName;					
			int fontCount = engineConfig.getFontManager().getSubstituterFontList().size();
			for(int index=0;index<fontCount;index++){
				fontName = (String) engineConfig.getFontManager().getSubstituterFontList().get(index);					
				addSubstitutaionFont(fontName);
			}
		} else {
			defaultFont = new Font(defaultFontName, 0, calculateFontSize);
		}
	}

	/**
	 * With a config, an unknown name falls back to the default font and its family name; if there
	 * is no default font either, the previous current font stays in place.
	 */
	public void setCurrentFont(StyleFont styleFont) {
		String fontName = styleFont.getName();
		currentFontName = fontName;

		if(engineConfig != null){
			Font tempFont = engineConfig.getFontManager().getFont(fontName);					
			
			if(tempFont != null){
				currentFont = tempFont;				
			} else {
				if(defaultFont != null)
				{
					currentFont = defaultFont;
					currentFontName = engineConfig.getFontManager().getDefaultFontFamily();
				}								
			}					
		} else {
			currentFont = new Font(currentFontName, 0, calculateFontSize);
		}
	}

	protected void addSubstitutaionFont(String fontName) {
		if(engineConfig != null){			
			Font tempFont = engineConfig.getFontManager().getFont(fontName);
			if(tempFont != null){
				addSubstitutaionFont(tempFont);			
			} else {
				addSubstitutaionFont(defaultFont);
			}			
		} else {
			Font font = new Font(fontName, 0, calculateFontSize);
			fontNameList.add(fontName);
			calculateFontList.add(font);
		}
			
	}
	
	public void addSubstitutaionFont(Font font){
		fontNameList.add(engineConfig.getFontManager().getFontFamily(font));
		calculateFontList.add(font);
	}

	/**
	 * Negative indices give the current font, indices past the list give the default, matching the
	 * numbering that findDisplayFontIndex returns.
	 */
	public String getFontName(int fontIndex) {
		if (fontIndex < 0) {
			return currentFontName;
		} else if (fontIndex >= fontNameList.size()) {
			return defaultFontName;
		}
		return fontNameList.get(fontIndex);
	}

	public Font getCalucateFont(int fontIndex)
	{
		if(fontIndex < 0)
		{
			return currentFont;
		}
		else if(fontIndex >= fontNameList.size())
		{
			return defaultFont;
		}
		return calculateFontList.get(fontIndex);
	}

	/**
	 * Tries the current font first, then each substitution font in order; returning the list size
	 * selects the default font, and a font whose test throws is skipped.
	 */
	public int findDisplayFontIndex(char ch) {
		if (canDisplay(currentFont, ch))
			return -1;

		int count = calculateFontList.size();
		for (int i = 0; i < count; i++) {
			try {
				if (canDisplay(calculateFontList.get(i), ch))
					return i;
			} catch (Exception e) {
			}
		}
		return count;
	}

	private int getFontIndex(String fontName){
		for(int i = 0 ; i<fontNameList.size() ; i++){
			if(fontName != null && fontName.equals(fontNameList.get(i))){
				return i;
			}
		}
		return -1; 
	}

	/**
	 * A requested font not yet in the list is looked up through the font manager and appended only
	 * if it can draw the code point, so existing indices never shift. If the named font cannot
	 * draw it, the search falls back to the current font and then the whole list.
	 */
	public int findDisplayFontIndex(String fontName, int codePoint) {
		
		int fontIndex = getFontIndex(fontName);
		if(fontIndex != -1){
			if(canDisplay(calculateFontList.get(fontIndex), codePoint)){
				return fontIndex;
			}
		} else {
			Font font = engineConfig.getFontManager().getFont(fontName);
			if(font != null){
				if(canDisplay(font, codePoint)){
					calculateFontList.add(font);
					fontNameList.add(fontName);
					return calculateFontList.size() -1;
				}
			}
		}

		if (currentFont != null && canDisplay(currentFont, codePoint))
			return -1;
		int count = calculateFontList.size();
		for (int i = 0; i < count; i++) {
			try {
				if (canDisplay(calculateFontList.get(i), codePoint))
					return i;
			} catch (Exception e) {
			}
		}
		return count;
	}
	
	public int findDisplayFontIndex(int codePoint) {
		if (currentFont != null && canDisplay(currentFont, codePoint))
			return -1;
		int count = calculateFontList.size();
		for (int i = 0; i < count; i++) {
			try {
				if (canDisplay(calculateFontList.get(i), codePoint))
					return i;
			} catch (Exception e) {
			}
		}
		return count;
	}
	
	// Results of Font.canDisplay are cached per font and code point, shared across instances
	private boolean canDisplay(Font font, int codePoint) {
		if (font == null)
			return false;

		lockRead();
		HashMap<Integer, Boolean> codePointMap = canDisplayFontCachedMap.get(font);
		releaseRead();

		if (codePointMap == null) {
			lockWrite();
			// The map is looked up again under the write lock because another thread may have
			// created it after the read lock was released.
			codePointMap = canDisplayFontCachedMap.get(font);
			if (codePointMap == null) {
				codePointMap = new HashMap<Integer, Boolean>();
				canDisplayFontCachedMap.put(font, codePointMap);
			}
			releaseWrite();
		}
		
		lockRead();
		Boolean can = codePointMap.get(codePoint);
		releaseRead();
	
		if (can == null) {
			lockWrite();
			try {
				can = codePointMap.get(codePoint);
				if (can == null) {
					can = font.canDisplay(codePoint);
					codePointMap.put(codePoint, can);
				}
			} catch (Exception e) {
				can = false;
				codePointMap.put(codePoint, can);
			}
			releaseWrite();
		}

		return can;
	}
}
