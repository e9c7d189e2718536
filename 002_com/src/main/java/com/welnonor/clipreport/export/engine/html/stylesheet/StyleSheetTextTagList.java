package com.welnonor.clipreport.export.engine.html.stylesheet;

import com.welnonor.clipreport.document.style.style.StyleTextTag;
import com.welnonor.clipreport.export.option.HTMLOption;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * StyleSheetTextTag를 저장하는 클래스
 * 
 *
 */
public class StyleSheetTextTagList {
	
	/**
	 * StyleSheetTextTagList 생성자
	 * @param htmlOption HTMLOption
	 */
	public StyleSheetTextTagList(HTMLOption htmlOption) {
		this.htmlOption = htmlOption;
		styleSheetTextTagMap = new HashMap<Integer, StyleSheetTextTag>();
	}
	
	/**
	 * 객체를 삭제하는 함수
	 */
	public void deleteMe() {
		deleteAllTextTag();
	}
	
	/**
	 * 모든 TextTag를 삭제하는 함수
	 */
	private void deleteAllTextTag() {
		// Every wrapped tag is released before the map is cleared. After this, lookups return -1
		// until new tags are added.
		for (StyleSheetTextTag styleSheetTextTag : styleSheetTextTagMap.values()) {
			styleSheetTextTag.deleteMe();
		}
		styleSheetTextTagMap.clear();
	}
	
	/**
	 * styleSheetTextTagMap를 반환하는 함수
	 * @return styleSheetTextTagMap
	 */
	public HashMap<Integer, StyleSheetTextTag> getStyleTextTagMap () {
		// Returns the live map, not a copy, so changes made by the caller affect later lookups
		// here.
		return this.styleSheetTextTagMap;
	}

	/**
	 * styleTextTag가 styleSheetTextTagMap에 존재하는 지 확인하는 함수
	 * @param styleTextTag StyleSheetTextTagMap에 존재하는지 확인할 StyleTextTag
	 * @return styleSheetTextTagMap에 존재하면 해당 index, 존재하지 않으면 -1 반환
	 */
	public int isStyleSheetTextTag(StyleTextTag styleTextTag) {
		// Linear scan that stops at the first match. HashMap order is unspecified, so if two keys
		// hold equal tags, either key may be returned.
		int returnValue = -1;
		boolean isCheck = true;
		Set<Map.Entry<Integer, StyleSheetTextTag>> cset = styleSheetTextTagMap.entrySet();
		Iterator<Map.Entry<Integer, StyleSheetTextTag>> cit = cset.iterator();
		
		while (cit.hasNext() && (isCheck == true)) {
			Map.Entry<Integer, StyleSheetTextTag> entry = cit.next(); 
			
			//비교대상의 객체와 내용이 동일하다면
			if (entry.getValue().isEqual(styleTextTag)) 
			{
				//반복을 멈추기 위해 isCheck를 false
				isCheck = false;
				returnValue = entry.getKey();
			}
		}

		//key값 리턴. 내용이 없으면 -1을 리턴. 
		return returnValue;
	}
	
	/**
	 * styleTextTag를 이용해 StyleSheetTextTag생성하는 함수
	 * @param styleTextTag StyleSheetTextTag를 생성할 StyleTextTag
	 * @param styleTextTagIndex StyleTextTag Index
	 * @return StyleSheetTextTag.createStyleTextTag(styleTextTagIndex) 결과 Text
	 */
	public String createStyleTextTag(StyleTextTag styleTextTag, int styleTextTagIndex) {
		StyleSheetTextTag styleSheetTextTag = new StyleSheetTextTag(styleTextTag);
		// An entry already under this index is replaced without its deleteMe being called.
		styleSheetTextTagMap.put(styleTextTagIndex, styleSheetTextTag);
		return styleSheetTextTag.createStyleTextTag(styleTextTagIndex);
	}
	
	/**
	 * styleTextTag에 대한 styleSheetTextTag를 찾는 함수
	 * @param styleTextTag styleSheetTextTag를 찾을 StyleTextTag
	 * @param progressStyleTextTag 새로 생성할 경우 사용할 StyleTextTag Key
	 * @return styleTextTag 와 동일한 StyleSheetTextTag가 없으면 생성 후 그 결과 Text 반환. 이미 있을 시 빈 String “” 반환
	 */
	public String findStyleSheetTextTag(StyleTextTag styleTextTag, int progressStyleTextTag) {
		String styleSheetTextTag = "";
		// Creates an entry only when no equal tag exists. An existing match returns an empty
		// string, not its key; use findStyleSheetTextTagKey to get the key.
		if (this.isStyleSheetTextTag(styleTextTag) == -1) {
			styleSheetTextTag = this.createStyleTextTag(styleTextTag, progressStyleTextTag);
		}
		return styleSheetTextTag;
	}
	
	/**
	 * styleTextTag가 styleSheetTextTagMap에 존재하는 지 확인하는 함수
	 * @param styleTextTag StyleSheetTextTagMap에 존재하는지 확인할 StyleTextTag
	 * @return styleSheetTextTagMap에 존재하면 해당 index 존재하지 않으면 -1
	 */
	public int findStyleSheetTextTagKey(StyleTextTag styleTextTag) {
		return isStyleSheetTextTag(styleTextTag);
	}
	
	protected HTMLOption htmlOption;
	private HashMap<Integer, StyleSheetTextTag> styleSheetTextTagMap;
}
