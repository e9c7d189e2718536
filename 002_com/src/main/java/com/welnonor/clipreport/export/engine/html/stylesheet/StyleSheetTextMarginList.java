/*
 * Registers text margin styles under keys supplied by the caller, apart from text options. A
 * lookup scans for an equal StyleTextMargin and returns its key or -1. When nothing matches,
 * findStyleSheetTextMargin stores a new StyleSheetTextMargin that carries the line width under the
 * given key and returns its CSS selector; when a match exists it returns an empty string.
 */
package com.welnonor.clipreport.export.engine.html.stylesheet;

import com.welnonor.clipreport.document.control.DocumentControlBase;
import com.welnonor.clipreport.document.style.style.StyleTextMargin;
import com.welnonor.clipreport.export.option.HTMLOption;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map.Entry;
import java.util.Set;

/** 텍스트 마진만 저장한다. 텍스트옵션은 별도로 저장한다. */
public class StyleSheetTextMarginList {
	/**
	 * Passed to each entry when its CSS rule is created.
	 */
	protected HTMLOption htmlOption;

	private HashMap<Integer,StyleSheetTextMargin> styleSheetTextMarginMap;

	public StyleSheetTextMarginList(HTMLOption htmlOption){
		this.htmlOption = htmlOption;
		this.styleSheetTextMarginMap = new HashMap<Integer, StyleSheetTextMargin>();
	}
	
	
	public void deleteMe(){
		//기존 StyleSheetTextMarginList의 내부 itemList 아이템들을 삭제한다.
		deleteAllTextMargin();
	}
	
	/**
	 * Calls deleteMe on each entry before clearing the map.
	 */
	private void deleteAllTextMargin() {
		StyleSheetTextMargin styleSheetTextMargin = null;
		Collection<StyleSheetTextMargin> valueCollection = this.styleSheetTextMarginMap.values();
		Iterator<StyleSheetTextMargin> iterator = valueCollection.iterator();
		while( iterator.hasNext() ){
			styleSheetTextMargin = iterator.next();
			styleSheetTextMargin.deleteMe();
		}
		valueCollection = null;
		this.styleSheetTextMarginMap.clear();
		styleSheetTextMargin = null;
	}
	
	//---------------------------------------
	
	/**
	 * HashMap을 반환한다.
	 * @return the styleSheetTextMarginMap
	 */
	public HashMap<Integer, StyleSheetTextMargin> getStyleSheetTextMarginMap() {
		// Returns the internal map itself.
		return styleSheetTextMarginMap;
	}



	/**
	 * 기존 StyleSheet에 해당 textMargin이 등록되어 있는지 확인한다.
	 * @param styleTextMargin
	 * @return 존재하면 Key값, 미존재시 -1
	 */
	public int isStyleSheetTextMargin(	StyleTextMargin styleTextMargin, int lineWidth) {
		// Matching uses only StyleSheetTextMargin.isEqual, which ignores lineWidth, so a stored
		// margin is found for any width. Example: a margin stored under key 2 with width 100 is
		// also returned as key 2 when looked up with width 300.
		Set<Entry<Integer, StyleSheetTextMargin>> entrySet = this.styleSheetTextMarginMap.entrySet();
		Iterator<Entry<Integer, StyleSheetTextMargin>> iterator = entrySet.iterator();
		Entry<Integer, StyleSheetTextMargin> entry;
		StyleSheetTextMargin styleSheetPTextMargin;

		while( iterator.hasNext() ){
			entry = iterator.next();
			styleSheetPTextMargin = entry.getValue();
			if ( styleSheetPTextMargin.isEqual(styleTextMargin)){
				return entry.getKey();
			}
		}
		iterator = null;
		entry = null;
		styleSheetPTextMargin = null;
		return -1;
	}
	

	
	public String createStyleTextMarginSelector(StyleTextMargin styleTextMargin, int lineWidth, int styleTextMarginKey){
		String styleTextMarginSelector = "";
		//새로운 StyleSheetTextMargin 만들어 StyleSheetTextMarginList에 등록한다.
		StyleSheetTextMargin styleSheetTextMargin = new StyleSheetTextMargin( styleTextMargin );
		// The width is set before the entry is stored and rendered, so the object handed to the
		// converter already carries it.
		styleSheetTextMargin.setLineWidth( lineWidth );
		// put overwrites any entry already stored under this key.
		this.styleSheetTextMarginMap.put(styleTextMarginKey, styleSheetTextMargin);
		//CSS Style을 만든다.
		styleTextMarginSelector = styleSheetTextMargin.createStyleTextMargin( htmlOption, styleTextMarginKey );
		styleTextMargin = null;
		styleSheetTextMargin = null;
		return styleTextMarginSelector;
	}
	
	
	//---------------------------------------
	/**
	 * StyleSheet에 해당 StyleTextMargin을 찾고, 미등록 시 styleTextMargin로 생성한다.
	 * @param styleTextMargin
	 * @return ClassName
	 */
	public String findStyleSheetTextMargin(DocumentControlBase documentControlBase, StyleTextMargin styleTextMargin, int lineWidth, int styleTextMarginKey) {
		String styleTextMarginSelector = "";
		// styleTextMargin에 해당하는 스타일 아이템이 없다면 신규로 추가
		if ( isStyleSheetTextMargin( styleTextMargin, lineWidth ) == -1 ){
			styleTextMarginSelector = createStyleTextMarginSelector( styleTextMargin, lineWidth, styleTextMarginKey );
		}
		return styleTextMarginSelector;
	}
	
	/**
	 * 기존 StyleSheet에 textMargin Style의 키값을 찾는다.
	 * @param styleTextMargin
	 * @return  -1:미존재 or KeyValue
	 */
	public int findStyleSheetTextMarginKey(StyleTextMargin styleTextMargin, int lineWidth) {
		return isStyleSheetTextMargin(styleTextMargin, lineWidth);
	}
	
}
