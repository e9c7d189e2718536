/*
 * Keeps a de-duplicated list of text tag styles and uses each style's list position as its key.
 * getStyleKey scans for an entry whose isEqual matches all thirteen values, and it appends a new
 * StyleTextTag only when none does, so the same values always get the same key. Keys are plain
 * indexes, so they stay valid only until deleteMe clears the list.
 */
package com.welnonor.clipreport.document.style;

import com.welnonor.clipreport.document.style.style.StyleTextTag;

import java.util.ArrayList;

/**
 * 구조텍스트 태그 스타일 리스트
 * 
 * */
public class StyleTextTagList {
	/**
	 * An entry's key is its index here; this class only appends and never removes single entries.
	 */
	private ArrayList<StyleTextTag> styleList = new ArrayList<StyleTextTag>();;
	
	/**
	 * Each entry releases its own state before the list is emptied, after which no earlier key
	 * points at anything.
	 */
	public void deleteMe() {
		for (StyleTextTag stt : styleList) {
			stt.deleteMe();
		}
		styleList.clear();
	}
	
	/**
	 * Returns the list itself, so removing or inserting through it shifts the keys already handed
	 * out.
	 */
	public ArrayList<StyleTextTag> list() {
		return styleList;
	}

	/**
	 * 해당 속성의 인덱스번호를 가져온다.
	 * 
	 * @return
	 */
	public int getStyleKey(boolean use, String bold, String italic, String underline, String strike, String color, String round, String rectangle, String supScript, String subScript, String lineBreak, String fontName, String fontSize) {
		// 리스트에서 동일한 값을 가진 키값을 가져온다.
		int key = findEqualStyleKey(use, bold, italic, underline, strike, color, round, rectangle, supScript, subScript, lineBreak, fontName, fontSize);
		if (key == -1) {
			// 없을경우 새로 추가한다.
			key = addNewStyle(use, bold, italic, underline, strike, color, round, rectangle, supScript, subScript, lineBreak, fontName, fontSize);
		}
		return key;
	}

	/**
	 * 동일한 속성의 인덱스번호를 가져온다.
	 * 
	 * @return
	 */
	private int findEqualStyleKey(	boolean use,
									String bold,
									String italic,
									String underline,
									String strike,
									String color,
									String round,
									String rectangle,
									String supScript,
									String subScript,
									String lineBreak,
									String fontName,
									String fontSize) {
		
		int count = styleList.size();

		for (int index = 0; index < count; index++) {
			StyleTextTag textTag = styleList.get(index);

			// 같은 값일경우
			if (textTag.isEqual(
								use,
								bold,
								italic,
								underline,
								strike,
								color,
								round,
								rectangle,
								supScript,
								subScript,
								lineBreak,
								fontName,
								fontSize))
				return index;
		}

		// 못찾은 경우
		return -1;
	}

	/**
	 * 해당 속성을 추가한다.
	 * 
	 * @return
	 */
	public int addNewStyle(	boolean use,
								String bold,
								String italic,
								String underline,
								String strike,
								String color,
								String round,
								String rectangle,
								String supScript,
								String subScript,
								String lineBreak,
								String fontName,
								String fontSize) {

		// 인덱스번호 설정
		int key = styleList.size();

		// 스타일 생성
		StyleTextTag stt = new StyleTextTag(
											use,
											bold,
											italic,
											underline,
											strike,
											color,
											round,
											rectangle,
											supScript,
											subScript,
											lineBreak,
											fontName,
											fontSize);

		// 스타일 및 인덱스 번호 추가
		styleList.add(stt);

		// The key is the size before the add, so a list holding three entries gives the new style
		// key 3.
		return key;
	}

	/**
	 * 스타일 가져오기
	 * 
	 * @return
	 */
	public StyleTextTag getStyle(int key) {
		// -1일 경우 해당 값이 없으므로 기본값 리턴
		if (key == -1) {
			// A key of -1 falls back to the first entry, and an empty list first gets a default
			// StyleTextTag so that get(0) succeeds. Any other key outside the list makes
			// ArrayList.get throw.
			key = 0;
			if (styleList.size() == 0) {
				// 없을경우(like 올일이 잘못된상태)
				styleList.add(new StyleTextTag());
			}
		}
		return styleList.get(key);
	}

}
