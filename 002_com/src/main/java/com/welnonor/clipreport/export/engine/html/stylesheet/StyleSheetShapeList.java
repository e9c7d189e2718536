/*
 * Keeps registered shape styles in a map keyed by integers supplied by the caller.
 * findStyleSheetShape looks for an equal StyleShape and, only when none is found, stores a new
 * StyleSheetShape under the given key and returns its CSS selector. An empty string means the
 * style was already present.
 */
package com.welnonor.clipreport.export.engine.html.stylesheet;

import com.welnonor.clipreport.document.style.style.StyleShape;
import com.welnonor.clipreport.export.option.HTMLOption;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map.Entry;
import java.util.Set;

public class StyleSheetShapeList {
	protected HTMLOption htmlOption;

	/**
	 * Unlike the line registry, the keys here come from the caller, so each key is unique only if
	 * the caller passes a fresh one.
	 */
	private HashMap<Integer,StyleSheetShape> styleSheetShapeMap;

	public StyleSheetShapeList(HTMLOption htmlOption){
		this.htmlOption = htmlOption;
		this.styleSheetShapeMap = new HashMap<Integer, StyleSheetShape>();
	}

	public void deleteMe(){
		//기존 StyleSheetShapeList의 내부 itemList 아이템들을 삭제한다.
		deleteAllShape();
	}

	/**
	 * Calls deleteMe on each entry, releasing its wrapped StyleShape, before clearing the map.
	 */
	private void deleteAllShape() {
		StyleSheetShape styleSheetShape = null;
		Collection<StyleSheetShape> valueCollection = this.styleSheetShapeMap.values();
		Iterator<StyleSheetShape> iterator = valueCollection.iterator();
		while( iterator.hasNext() ){
			styleSheetShape = iterator.next();
			styleSheetShape.deleteMe();
		}
		valueCollection = null;
		this.styleSheetShapeMap.clear();
		styleSheetShape = null;
	}
	
	//---------------------------------------

	/**
	 * HashMap을 반환한다.
	 * @return the styleShapeMap
	 */
	public HashMap<Integer, StyleSheetShape> getStyleShapeMap() {
		// Returns the internal map itself, so changes made through it affect the lookups here.
		return styleSheetShapeMap;
	}
	
	
	/**
	 * 기존 StyleSheet에 등록되어 있는지 확인한다.
	 * @param styleShape
	 * @return 존재하면 Key값, 미존재시 -1
	 */
	public int isStyleSheetShape(StyleShape styleShape) {
		// Scans the entries in hash order and returns the first matching key, or -1 when the map
		// is empty or nothing matches.
		Set<Entry<Integer, StyleSheetShape>> entrySet = this.styleSheetShapeMap.entrySet();
		Iterator<Entry<Integer, StyleSheetShape>> iterator = entrySet.iterator();
		Entry<Integer, StyleSheetShape> entry;
		StyleSheetShape styleSheetShape;
		//---------------------------------------
		while( iterator.hasNext() ){
			entry = iterator.next();
			styleSheetShape = entry.getValue();
			if ( styleSheetShape.isEqual(styleShape)){
				return entry.getKey();
			}
		}
		iterator = null;
		entry = null;
		styleSheetShape = null;
		return -1;
	}
	
	public String createStyleShapeSelector(StyleShape styleShape, int styleShapeKey){
		String styleShapeSelector = "";
		//새로운 StyleSheetShape 만들어 StyleSheetShapeList에 등록한다.
		StyleSheetShape styleSheetShape = new StyleSheetShape( styleShape );
		// put replaces any entry already stored under the same key, so reusing a key removes the
		// earlier shape from lookups.
		this.styleSheetShapeMap.put(styleShapeKey, styleSheetShape);
		//CSS Style을 만든다.
		styleShapeSelector = styleSheetShape.createStyleShape( styleShapeKey );
		//---------------------------------------
		styleShape = null;
		styleSheetShape = null;
		return styleShapeSelector;
	}

	


	
	
	//---------------------------------------
	
	/**
	 * StyleSheet에 StyleShape를 찾고, 미등록 시 styleShape로 create한다.
	 * @param styleShape
	 * @return ClassName
	 */
	public String findStyleSheetShape(StyleShape styleShape, int styleShapeKey) {
		String styleShapeSelector = "";
		// Example: with an equal shape already stored under key 4, the call returns "" and the key
		// passed in goes unused; a shape not yet stored goes under the supplied key and its
		// selector is returned.
		if ( isStyleSheetShape( styleShape) == -1 ){
			styleShapeSelector = createStyleShapeSelector( styleShape, styleShapeKey );
		}
		return styleShapeSelector;
	}
	
	/**
	 * 기존 StyleSheet에 등록되어 있는지 확인한다.<br/>
	 * -1인경우 미존재, 다른값인경우 StyleShapeKey를 반환한다.
	 * @param styleShape
	 * @return StyleSheetShape의 KeyValue값
	 */
	public int findStyleSheetShapeKey(StyleShape styleShape){
		return isStyleSheetShape(styleShape);
	}
}
