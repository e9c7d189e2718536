/*
 * Builds AWT fonts from chart font properties and caches them by name, style and size in a
 * three-level map. generate reuses a cached or new font only when it can show every code point of
 * the given text. Otherwise it falls back to a default font at the same style and size. That
 * default comes from either a font name or a Font object, whichever constructor was used.
 */
package com.welnonor.clipreport.chart.view.paint.awt.text;

import com.welnonor.clipreport.base.controls.charts.prop.element.IPropFont;

import java.awt.Font;
import java.util.HashMap;
import java.util.Map;

public class ViewPaintAWTTextFontGenerator {

	/**
	 * Nested cache keyed first by font name, then by style, then by size.
	 */
	private Map<String, Map<Integer, Map<Integer, Font>>> fontBuf;
	/**
	 * Exactly one of defaultFontName and defaultFont is set, depending on the constructor used.
	 */
	private String defaultFontName;
	private Font defaultFont;
	
	public ViewPaintAWTTextFontGenerator(String defaultFontName) {
		this.defaultFontName = defaultFontName;
		this.fontBuf = new HashMap<String, Map<Integer,Map<Integer,Font>>>();
	}

	public ViewPaintAWTTextFontGenerator(Font defaultFont) {
		this.defaultFont = defaultFont;
		this.fontBuf = new HashMap<String, Map<Integer,Map<Integer,Font>>>();
	}

	public Font generate(IPropFont propFont, String text) {
		int style = ViewPaintAWTTextFontUtil.getFontStyle(propFont);
		int fontSize = ViewPaintAWTTextFontUtil.calcFontSize(propFont);
	
		// A cache hit is still checked against this text, because a font is cached after passing
		// for one text and may fail for another.
		if(containsFont(propFont.getName(), style, fontSize)){
			Font font = getFont(propFont.getName(), style, fontSize);
			if(canDisplay(font, text)) {
				return font;
			}else {
				return getDefaultFont(style, fontSize);			
			}
		}else {
			Font font = new Font(propFont.getName(), style, fontSize);
			// A new font is cached only when it can show the text. One that fails is rebuilt on
			// every later call with the same name, style and size.
			if(canDisplay(font, text)) {
				addFont(propFont.getName(), style, fontSize, font);			
				return font;
			}else {
				return getDefaultFont(style, fontSize);			
			}
		}
	}
	
	private Font getDefaultFont(int style, int fontSize) {
		// A default Font object takes priority. Only when none was given is the default name used.
		if(defaultFont != null) {
			return getDefaultFontByObject(style, fontSize);
		}else {
			return getDefaultFontByName(style, fontSize);
		}
	}
	
	private Font getDefaultFontByObject(int style, int fontSize) {
		String fontName = defaultFont.getName();
		if(containsFont(fontName, style, fontSize)) {
			return getFont(fontName, style, fontSize);
		}else {
			// The derived font is cached under the default font's own name, so it shares entries
			// with fonts requested by that name.
			Font deriveFont = defaultFont.deriveFont(style, fontSize);
			addFont(fontName, style, fontSize, deriveFont);
			return deriveFont;			
		}
	}
	
	private Font getDefaultFontByName(int style, int fontSize) {
		if(containsFont(defaultFontName, style, fontSize)) {
			return getFont(defaultFontName, style, fontSize);
		}else {
			return addNewFont(defaultFontName, style, fontSize);
		}
	}
	
	private boolean canDisplay(Font font, String text) {
		// Steps by code point, so a surrogate pair is checked as one character. An empty text
		// returns true.
		for(int x = 0; x < text.length(); x += Character.charCount(text.codePointAt(x))) {
			int codePoint = text.codePointAt(x);
			
			if(!font.canDisplay(codePoint)) {
				return false;
			}
		}
		return true;
	}
	
	private boolean containsFont(String name, int style, int size) {
		if(fontBuf.containsKey(name)){
			Map<Integer, Map<Integer, Font>> fontBufName = getFontBufName(name);
			if(fontBufName.containsKey(style)){
				Map<Integer, Font> fontBufStyle = getFontBufStyle(fontBufName, style);
				if(fontBufStyle.containsKey(size)){	
					return true;
				}else {				
					return false;
				}
			}else {
				return false;
			}
		}else {
			return false;
		}
	}
	
	private Font getFont(String name, int style, int size) {
		return getFontBufSize(getFontBufStyle(getFontBufName(name), style), size);
	}

	private Map<Integer, Map<Integer, Font>> getFontBufName(String name) {
		return fontBuf.get(name);
	}
	
	private Map<Integer, Font> getFontBufStyle(Map<Integer, Map<Integer, Font>> map, int style) {
		return map.get(style);
	}
	
	private Font getFontBufSize(Map<Integer, Font> map, int size) {
		return map.get(size);
	}

	private void addFont(String name, int style, int size, Font font) {
		addFontBufSize(addFontBufStyle(addFontBufName(name), style), size, font); 
	}
	
	private Font addFontBufSize(Map<Integer, Font> map, int size, Font font) {
		// An existing entry for the size is kept and is never overwritten.
		if(map.containsKey(size)) {
			return map.get(size);
		}else {
			return map.put(size, font);		
		}
	}
	
	private Map<Integer, Font> addFontBufStyle(Map<Integer, Map<Integer, Font>> map, int style){
		if(map.containsKey(style)) {
			return map.get(style);
		}else {
			HashMap<Integer, Font> sizeMap = new HashMap<Integer, Font>();
			map.put(style, sizeMap);
			return sizeMap;
		}
	}
	
	private Map<Integer, Map<Integer, Font>> addFontBufName(String name) {
		if(fontBuf.containsKey(name)){
			return fontBuf.get(name);
		}else {
			HashMap<Integer, Map<Integer, Font>> styleMap = new HashMap<Integer, Map<Integer, Font>>();
			fontBuf.put(name, styleMap);
			return styleMap;
		}
	}
	
	private Font addNewFont(String fontName, int style, int fontSize) {
		Font font = new Font(fontName, style, fontSize);
		addFont(fontName, style, fontSize, font);
		return font;
	}
	
}
