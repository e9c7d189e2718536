/*
 * Keeps a registry of CSS border-line styles for each border kind: whole border, left, top, right
 * and bottom. Each registry is a map from an integer key to a StyleSheetLine. A lookup scans the
 * chosen map for an equal entry and returns its key or -1. Registration numbers a new entry with
 * the map's current size plus one, and on the selector path the entry also renders its CSS rule
 * with the shared HTML option. The find methods combine the two steps, so each distinct line style
 * yields a rule once and an empty string after that.
 */
package com.welnonor.clipreport.export.engine.html.stylesheet;

import com.welnonor.clipreport.common.util.Rect;
import com.welnonor.clipreport.document.control.DocumentLine;
import com.welnonor.clipreport.document.style.style.StyleLine;
import com.welnonor.clipreport.export.engine.html.stylesheet.enums.StyleSheetBorderLineType;
import com.welnonor.clipreport.export.option.HTMLOption;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map.Entry;
import java.util.Set;

public class StyleSheetLineList {
	/**
	 * Export options handed to each StyleSheetLine when it renders its CSS rule.
	 */
	protected HTMLOption htmlOption;

	/**
	 * Entries are added only under key size()+1 and removed only by clearing a whole map, so the
	 * keys in each map run 1, 2, 3 and so on without gaps.
	 */
	private HashMap<Integer,StyleSheetLine> styleBorderLineMap;
	private HashMap<Integer,StyleSheetLine> styleBorderLeftLineMap;
	private HashMap<Integer,StyleSheetLine> styleBorderTopLineMap;
	private HashMap<Integer,StyleSheetLine> styleBorderRightLineMap;
	private HashMap<Integer,StyleSheetLine> styleBorderBottomLineMap;

	public StyleSheetLineList(HTMLOption htmlOption){
		this.htmlOption = htmlOption;
		this.styleBorderLineMap = new HashMap<Integer, StyleSheetLine>();
		this.styleBorderLeftLineMap = new HashMap<Integer, StyleSheetLine>();
		this.styleBorderTopLineMap = new HashMap<Integer, StyleSheetLine>();
		this.styleBorderRightLineMap = new HashMap<Integer, StyleSheetLine>();
		this.styleBorderBottomLineMap = new HashMap<Integer, StyleSheetLine>();
	}

	/**
	 * Releases every stored line in all five maps and clears them, so numbering in each map starts
	 * again at 1.
	 */
	public void deleteMe(){
		//기존 StyleSheetLineList의 내부 itemList 아이템들을 삭제한다.
		deleteAllBorderLine();
		deleteAllBorderLeftLine();
		deleteAllBorderTopLine();
		deleteAllBorderRightLine();
		deleteAllBorderBottomLine();
	}

	/**
	 * Calls deleteMe on each stored line before clearing, so the wrapped line data is released
	 * along with the map entry; the four methods below do the same for the side maps.
	 */
	private void deleteAllBorderLine() {
		StyleSheetLine styleSheetLine = null;
		Collection<StyleSheetLine> valueCollection = this.styleBorderLineMap.values();
		Iterator<StyleSheetLine> iterator = valueCollection.iterator();
		while( iterator.hasNext() ){
			styleSheetLine = iterator.next();
			styleSheetLine.deleteMe();
		}
		valueCollection = null;
		this.styleBorderLineMap.clear();
		styleSheetLine = null;
	}

	private void deleteAllBorderLeftLine() {
		StyleSheetLine styleSheetLine = null;
		Collection<StyleSheetLine> valueCollection = this.styleBorderLeftLineMap.values();
		Iterator<StyleSheetLine> iterator = valueCollection.iterator();
		while( iterator.hasNext() ){
			styleSheetLine = iterator.next();
			styleSheetLine.deleteMe();
		}
		valueCollection = null;
		this.styleBorderLeftLineMap.clear();
		styleSheetLine = null;
	}

	private void deleteAllBorderTopLine() {
		StyleSheetLine styleSheetLine = null;
		Collection<StyleSheetLine> valueCollection = this.styleBorderTopLineMap.values();
		Iterator<StyleSheetLine> iterator = valueCollection.iterator();
		while( iterator.hasNext() ){
			styleSheetLine = iterator.next();
			styleSheetLine.deleteMe();
		}
		valueCollection = null;
		this.styleBorderTopLineMap.clear();
		styleSheetLine = null;
	}

	private void deleteAllBorderRightLine() {
		StyleSheetLine styleSheetLine = null;
		Collection<StyleSheetLine> valueCollection = this.styleBorderRightLineMap.values();
		Iterator<StyleSheetLine> iterator = valueCollection.iterator();
		while( iterator.hasNext() ){
			styleSheetLine = iterator.next();
			styleSheetLine.deleteMe();
		}
		valueCollection = null;
		this.styleBorderRightLineMap.clear();
		styleSheetLine = null;
	}

	private void deleteAllBorderBottomLine() {
		StyleSheetLine styleSheetLine = null;
		Collection<StyleSheetLine> valueCollection = this.styleBorderBottomLineMap.values();
		Iterator<StyleSheetLine> iterator = valueCollection.iterator();
		while( iterator.hasNext() ){
			styleSheetLine = iterator.next();
			styleSheetLine.deleteMe();
		}
		valueCollection = null;
		this.styleBorderBottomLineMap.clear();
		styleSheetLine = null;
	}



	/**
	 * Scans the map for the given border kind one entry at a time and returns the key of the first
	 * entry whose isEqual matches both the type and the style, or -1 when none matches or the map
	 * is empty. HashMap iteration order is unspecified, so when equal entries sit under several
	 * keys, which key comes back is not fixed.
	 */
	public int isStyleSheetLine(StyleSheetBorderLineType styleSheetBorderLineType, StyleLine styleLine){
		HashMap<Integer,StyleSheetLine> styleSheetLineMap = getStyleSheetLineMap( styleSheetBorderLineType );

		Set<Entry<Integer, StyleSheetLine>> entrySet = styleSheetLineMap.entrySet();
		Iterator<Entry<Integer, StyleSheetLine>> iterator = entrySet.iterator();
		Entry<Integer, StyleSheetLine> entry;
		StyleSheetLine styleSheetLine;
		//---------------------------------------
		while( iterator.hasNext() ){
			entry = iterator.next();
			styleSheetLine = entry.getValue();
			if ( styleSheetLine.isEqual(styleSheetBorderLineType, styleLine) == true ){
				return entry.getKey();
			}
		}
		iterator = null;
		entry = null;
		styleSheetLine = null;
		return -1;
	}



	/**
	 * Maps each border kind to its registry; any type outside these five cases yields null.
	 */
	private HashMap<Integer,StyleSheetLine> getStyleSheetLineMap(StyleSheetBorderLineType styleSheetBorderLineType ){
		switch (styleSheetBorderLineType) {
		case Border:
			return this.styleBorderLineMap;
		case BorderLeft:
			return this.styleBorderLeftLineMap;
		case BorderTop:
			return this.styleBorderTopLineMap;
		case BorderRight:
			return this.styleBorderRightLineMap;
		case BorderBottom:
			return this.styleBorderBottomLineMap;
		}
		return null;
	}

	/**
	 * Registers without checking for an equal entry. Example: with two entries already in the top
	 * map, the new line gets key 3 and its selector comes from createStyleLine(3, htmlOption).
	 */
	private String createStyleLineSelector(StyleSheetBorderLineType styleSheetBorderLineType, StyleLine styleLine){
		String styleLineSelector = "";
		HashMap<Integer,StyleSheetLine> styleLineMap = getStyleSheetLineMap( styleSheetBorderLineType );
		int styleLineKey = styleLineMap.size()+1;
		//---------------------------------------
		//새로운 StyleSheetLine 만들어 StyleSheetLineList에 등록한다.
		StyleSheetLine styleSheetLine = new StyleSheetLine( styleSheetBorderLineType, styleLine);
		styleLineMap.put(styleLineKey, styleSheetLine);
		//CSS Style을 만든다.
		styleLineSelector = styleSheetLine.createStyleLine( styleLineKey, this.htmlOption );
		//---------------------------------------
		styleLine = null;
		styleLineMap = null;
		styleSheetLine = null;
		return styleLineSelector;
	}

	/**
	 * StyleSheet에 신규로 StyleSheetLine을 추가한다.
	 * @return Created StyleSheetLine Selector
	 */
	public String addNewStyleSheetLine(StyleSheetBorderLineType styleSheetBorderLineType, StyleLine styleLine) {
		// Does no duplicate check, so calling this twice with an equal line stores two entries
		// under consecutive keys.
		return createStyleLineSelector(styleSheetBorderLineType, styleLine);
	}

	/**
	 * StyleSheetLine을 Key로 추가한다.<br/>
	 * 내부적으로 CSS Style을 만들지 않는다.<br/>
	 * @see StyleSheetInfo.addNewStyleSheetLineKey 관련
	 * @return Created StyleSheetLine Key
	 */
	public int addnewStyleSheetLineKey(StyleSheetBorderLineType styleSheetBorderLineType, StyleLine styleLine){
		// Numbers the entry the same way as createStyleLineSelector, but no CSS rule is produced;
		// the caller receives only the key.
		HashMap<Integer,StyleSheetLine> styleLineMap = getStyleSheetLineMap( styleSheetBorderLineType );
		int styleLineKey = styleLineMap.size()+1;
		//새로운 StyleSheetLine 만들어 StyleSheetLineList에 등록한다.
		StyleSheetLine styleSheetLine = new StyleSheetLine( styleSheetBorderLineType, styleLine);
		styleLineMap.put(styleLineKey, styleSheetLine);
		return styleLineKey;
	}


	/**
	 * Returns a selector only for a line style not yet in the map for that type, and an empty
	 * string when an entry already matches. Example: the first call for a top line on an empty map
	 * registers key 1 and returns its selector; a second call with an equal style finds key 1 and
	 * returns "".
	 */
	public String findStyleSheetLine(StyleSheetBorderLineType styleSheetBorderLineType, StyleLine styleLine) {
		String styleLineSelector = "";
		if ( isStyleSheetLine( styleSheetBorderLineType, styleLine) == -1 ){
			styleLineSelector = createStyleLineSelector( styleSheetBorderLineType, styleLine);
		}
		return styleLineSelector;
	}

	/**
	 * DocumentLine 정보와 스타일을 이용하여 Line Style을 찾고, 미등록 시 생성하여 Style Selector명을 반환 한다.
	 * @param documentLine
	 * @param styleLine
	 * @param positionPixel
	 * @return Selector (이미 등록된 경우 빈 문자열)
	 */

	public String findStyleSheetLine(DocumentLine documentLine, StyleLine styleLine, int positionPixel){
		String resultStyleLineSelector = "";
		Rect lineRect = new Rect(documentLine.getRect());
		// A rectangle whose left and right edges coincide has zero width, so the line is treated
		// as vertical and goes to the left-border map; every other line goes to the top-border
		// map.
		if ( lineRect.left == lineRect.right ){
			//Left
			resultStyleLineSelector = findStyleSheetLine(StyleSheetBorderLineType.BorderLeft, styleLine);
		}else{
			//Top
			resultStyleLineSelector = findStyleSheetLine(StyleSheetBorderLineType.BorderTop, styleLine);
		}
		return resultStyleLineSelector;
	}

	/**
	 * Shape outlines go to the whole-border map, not to a side-specific one.
	 */
	public String findStyleSheetShapeLine(StyleLine styleLine, int positionPixel) {
		return findStyleSheetLine(StyleSheetBorderLineType.Border, styleLine);
	}

	/**
	 * 미존재하면 -1을 반환
	 * @param styleSheetBorderLineType
	 * @param styleLine
	 * @return LineKey
	 */
	public int findStyleSheetLineKey(StyleSheetBorderLineType styleSheetBorderLineType, StyleLine styleLine) {
		// Returns the existing key or -1 without registering anything.
		return isStyleSheetLine(styleSheetBorderLineType, styleLine);
	}
}
