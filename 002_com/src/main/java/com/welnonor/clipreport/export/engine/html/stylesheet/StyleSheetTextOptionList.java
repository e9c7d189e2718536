/*
 * Registers text option styles under keys supplied by the caller, apart from margins, and matches
 * on both the StyleTextOption and a font size. findStyleSheetTextOption stores a new
 * StyleSheetTextOption and returns its CSS selector only when no entry matches that pair;
 * otherwise it returns an empty string. findStyleSheetTextOptionKey only looks up.
 */
package com.welnonor.clipreport.export.engine.html.stylesheet;

import com.welnonor.clipreport.document.style.style.StyleTextOption;
import com.welnonor.clipreport.export.option.HTMLOption;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map.Entry;
import java.util.Set;

/** 텍스트 옵션만 저장한다. 텍스트마진은 별도로 저장한다. */
public class StyleSheetTextOptionList {
	protected HTMLOption htmlOption;
	private HashMap<Integer,StyleSheetTextOption> styleSheetTextOptionMap;

	public StyleSheetTextOptionList(HTMLOption htmlOption){
		this.htmlOption = htmlOption;
		this.styleSheetTextOptionMap = new HashMap<Integer, StyleSheetTextOption>();
	}
	
	
	public void deleteMe(){
		//기존 StyleSheetTextOptionList의 내부 itemList 아이템들을 삭제한다.
		deleteAllTextOption();
	}
	
	/**
	 * Calls deleteMe on each entry, releasing its wrapped StyleTextOption, before clearing the
	 * map.
	 */
	private void deleteAllTextOption() {
		StyleSheetTextOption styleSheetTextOption = null;
		Collection<StyleSheetTextOption> valueCollection = this.styleSheetTextOptionMap.values();
		Iterator<StyleSheetTextOption> iterator = valueCollection.iterator();
		while( iterator.hasNext() ){
			styleSheetTextOption = iterator.next();
			styleSheetTextOption.deleteMe();
		}
		valueCollection = null;
		this.styleSheetTextOptionMap.clear();
		styleSheetTextOption = null;
	}
	
	//---------------------------------------
	
	/**
	 * HashMap을 반환한다.
	 * @return the styleSheetTextOptionMap
	 */
	public HashMap<Integer, StyleSheetTextOption> getStyleTextOptionMap() {
		// Returns the internal map itself, so changes made through it affect lookups here.
		return this.styleSheetTextOptionMap;
	}



	/**
	 * 기존 StyleSheet에 등록되어 있는지 확인한다.
	 * @param styleTextOption
	 * @return 존재하면 Key값, 미존재시 -1
	 */
	public int isStyleSheetTextOption(StyleTextOption styleTextOption, int fontSize) {
		// Both the option and the font size must match, so one option used at two sizes needs two
		// entries. Example: option A stored under key 3 at size 10 is found for size 10, but a
		// lookup at size 12 returns -1.
		StyleSheetTextOption styleSheetTextOption;
		Entry<Integer, StyleSheetTextOption> entry;
		Set<Entry<Integer, StyleSheetTextOption>> entrySet = this.styleSheetTextOptionMap.entrySet();
		Iterator<Entry<Integer, StyleSheetTextOption>> iterator = entrySet.iterator();
		while( iterator.hasNext() ){
			entry = iterator.next();
			styleSheetTextOption = entry.getValue();
			if ( styleSheetTextOption.isEqual(styleTextOption, fontSize) ){
				return entry.getKey();
			}
		}
		iterator = null;
		entry = null;
		styleSheetTextOption = null;
		return -1;
	}
	
	public String createStyleTextOptionSelector(StyleTextOption styleTextOption, int fontSize, int styleTextOptionKey){
		String styleTextOptionSelector = "";
		//새로운 StyleSheetTextOption 만들어 StyleSheetTextOptionList에 등록한다.
		StyleSheetTextOption styleSheetTextOption = new StyleSheetTextOption(styleTextOption);
		// The font size is set before the entry is stored, because later lookups compare against
		// it; an entry stored without it would keep size 0 and match only size-0 lookups.
		styleSheetTextOption.setFontSize( fontSize );
		// put overwrites any entry already under this key, so the caller must supply a fresh key.
		this.styleSheetTextOptionMap.put(styleTextOptionKey, styleSheetTextOption);
		//CSS Style을 만든다.
		styleTextOptionSelector = styleSheetTextOption.createStyleTextOption( styleTextOptionKey );
		styleTextOption = null;
		styleSheetTextOption = null;
		return styleTextOptionSelector;
	}
	
	//---------------------------------------

	/**
	 * StyleSheet에 StyleTextOption을 찾고, 미등록 시 styleTextOption으로 생성한다.
	 * @param styleTextOption
	 * @return ClassName
	 */
	public String findStyleSheetTextOption(StyleTextOption styleTextOption, int fontSize, int styleTextOptionKey) {
		String styleTextOptionSelector = "";
		// styleTextOption에 해당하는 스타일 아이템이 없다면 신규로 추가
		if ( isStyleSheetTextOption( styleTextOption, fontSize ) == -1 ){
			styleTextOptionSelector = createStyleTextOptionSelector( styleTextOption, fontSize, styleTextOptionKey );
		}
		return styleTextOptionSelector;
	}
	
	/**
	 * 기존 StyleSheet에 해당 styleTextOption Style의 키값을 찾는다.
	 * @param styleTextOption
	 * @return  -1:미존재 or KeyValue
	 */
	public int findStyleSheetTextOptionKey(StyleTextOption styleTextOption, int fontSize) {
		return isStyleSheetTextOption(styleTextOption, fontSize);
	}
	
}
