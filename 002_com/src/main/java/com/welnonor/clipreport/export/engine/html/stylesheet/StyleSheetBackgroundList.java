/*
 * Keeps every background style already emitted for an HTML export, keyed by its style key, so that
 * each distinct background produces CSS text only once. findStyleSheetBackground scans the map for
 * a value-equal background and, only on a miss, stores a new wrapper and returns its CSS text.
 * findStyleSheetBackgroundKey runs the same scan but returns only the key. deleteMe releases every
 * stored wrapper and then empties the map.
 */
package com.welnonor.clipreport.export.engine.html.stylesheet;

import com.welnonor.clipreport.document.style.style.StyleBackground;
import com.welnonor.clipreport.export.option.HTMLOption;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class StyleSheetBackgroundList {
	private HashMap<Integer, StyleSheetBackground> styleSheetBackgroundMap;	
	protected HTMLOption htmlOption;

	public StyleSheetBackgroundList(HTMLOption htmlOption) {
		this.htmlOption = htmlOption;		
		styleSheetBackgroundMap = new HashMap<Integer, StyleSheetBackground>();
	}
	
	public void deleteMe() {
		deleteAllBackground();
	}
	
	private void deleteAllBackground(){
		for(StyleSheetBackground styleSheetBackground : styleSheetBackgroundMap.values()){
			styleSheetBackground.deleteMe();
		}
		styleSheetBackgroundMap.clear();
	}
	
	/**
	 * HTML BackgroundSheet가 매핑되어있는지 조사하고, 있다면 ID를 반환하고 없다면 -1을 반환한다.
	 * @param styleBackground
	 * @return (ID)
	 */
	private int isStyleSheetBackground(StyleBackground styleBackground){
		// Equality is by value through StyleSheetBackground.isEqual, not by key, so the loop has
		// to walk every entry; the first match in HashMap iteration order wins.
		Iterator<?> keyIterator = (Iterator<?>) styleSheetBackgroundMap.entrySet().iterator();
		while(keyIterator.hasNext()){
			Map.Entry<Integer, StyleSheetBackground> keyAndStyleSheetBackground = (Map.Entry<Integer, StyleSheetBackground>) keyIterator.next();
			StyleSheetBackground styleSheetBackground = keyAndStyleSheetBackground.getValue();
			if(styleSheetBackground.isEqual(styleBackground)){
				return keyAndStyleSheetBackground.getKey();
			}
		}
		return -1;
	}
	
	/**
	 * 새로운 Background Selecter를 생성한다.
	 * @param styleBackground
	 * @param styleBackgroundKey
	 * @return Background Selecter Name
	 */
	private String createStyleBackgroundSelector(StyleBackground styleBackground, int styleBackgroundKey){
		StyleSheetBackground styleSheetBackground = new StyleSheetBackground(styleBackground);
		styleSheetBackgroundMap.put(styleBackgroundKey, styleSheetBackground);
		return styleSheetBackground.createStyleBackground(styleBackgroundKey);
	}
	
	/**
	 * BackgroundSheet을 조사하고, 없다면 새로 생성한 StyleSheet를 반환한다.
	 * 
	 * @param styleBackground
	 * @param styleBackgroundKey
	 * @return styleSheet
	 */
	public String findStyleSheetBackground(StyleBackground styleBackground, int styleBackgroundKey) {		
		// On a hit the empty string is returned and nothing is stored, so the caller can tell
		// "already emitted" apart from new CSS text. On a miss the background is stored under the
		// caller's key before its text is produced.
		String styleSheet = "";

		int bgSheetId = isStyleSheetBackground(styleBackground);
		if(bgSheetId == -1) {
			styleSheet = createStyleBackgroundSelector(styleBackground, styleBackgroundKey);
		}
		return styleSheet;
	}
	
	/**
	 * Background StyleSheet가 존재한다면 Background Key값을 반환한다.
	 * 
	 * @param styleBackground
	 * @return backgroundKey
	 */
	public int findStyleSheetBackgroundKey(StyleBackground styleBackground) {			
		// The result is -1 when no stored background is value-equal to the given one.
		return isStyleSheetBackground(styleBackground);
	}
}
