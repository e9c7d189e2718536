/*
 * Keeps a de-duplicated list of output visibility options, one boolean per output target, and uses
 * each entry's list position as its key. getStyleKey scans for an entry whose isEqual matches all
 * twelve flags and appends a new StyleVisibleOption only when none does. getStyle puts an all-true
 * entry into an empty list before indexing, so a lookup on an empty list gets visible-everywhere
 * defaults.
 */
package com.welnonor.clipreport.document.style;

import com.welnonor.clipreport.document.style.style.StyleVisibleOption;

import java.util.ArrayList;

/**
 * 밴드 Item 태그 옵션 스타일 리스트
 * 
 * */
public class StyleVisibleOptionList {
	/**
	 * An entry's key is its index here; keys stay valid until deleteMe clears the list.
	 */
	private ArrayList<StyleVisibleOption> styleList = new ArrayList<StyleVisibleOption>();;
	
	public void deleteMe() {
		for (StyleVisibleOption soo : styleList) {
			soo.deleteMe();
		}
		styleList.clear();
	}

	public ArrayList<StyleVisibleOption> list() {
		return styleList;
	}

	/**
	 * 해당 속성의 인덱스번호를 가져온다.
	 * 
	 * @return
	 */
	public int getStyleKey(boolean toView,
							boolean toPrint,
							boolean toXLS,
							boolean toPDF,
							boolean toHWP,
							boolean toHTM,
							boolean toPPT,
							boolean toRTF,
							boolean toBMP,
							boolean toJPG,
							boolean toTIF,
							boolean toTXT) {

		// 리스트에서 동일한 값을 가진 키값을 가져온다.
		int key = findEqualStyleKey(
										toView,
										toPrint,
										toXLS,
										toPDF,
										toHWP,
										toHTM,
										toPPT,
										toRTF,
										toBMP,
										toJPG,
										toTIF,
										toTXT);
		
		// -1 from the scan means that no entry matches all twelve flags.
		if (key == -1) {
			key = addNewStyleKey(
									toView,
									toPrint,
									toXLS,
									toPDF,
									toHWP,
									toHTM,
									toPPT,
									toRTF,
									toBMP,
									toJPG,
									toTIF,
									toTXT);
		}
		return key;
	}

	/**
	 * 동일한 스타일을 가진 키값을 리턴
	 * 
	 * @return
	 */
	private int findEqualStyleKey(	boolean toView,
									boolean toPrint,
									boolean toXLS,
									boolean toPDF,
									boolean toHWP,
									boolean toHTM,
									boolean toPPT,
									boolean toRTF,
									boolean toBMP,
									boolean toJPG,
									boolean toTIF,
									boolean toTXT) {
		
		// This is a linear scan in which the first match wins. That matters only if addNewStyleKey
		// was called directly with values already present.
		int count = styleList.size();

		for (int index = 0; index < count; index++) {
			StyleVisibleOption visibleOption = styleList.get(index);

			// 같은 값일경우
			if (visibleOption.isEqual(
										toView,
										toPrint,
										toXLS,
										toPDF,
										toHWP,
										toHTM,
										toPPT,
										toRTF,
										toBMP,
										toJPG,
										toTIF,
										toTXT))
				return index;
		}

		// 못찾은 경우
		return -1;
	}

	/**
	 * 해당 속성을 추가하고 인덱스번호를 리턴한다.
	 * 
	 * @return
	 */
	public int addNewStyleKey(	boolean toView,
								boolean toPrint,
								boolean toXLS,
								boolean toPDF,
								boolean toHWP,
								boolean toHTM,
								boolean toPPT,
								boolean toRTF,
								boolean toBMP,
								boolean toJPG,
								boolean toTIF,
								boolean toTXT) {

		// 인덱스번호 설정
		int key = styleList.size();

		// 스타일 생성
		StyleVisibleOption soo = new StyleVisibleOption(
														toView,
														toPrint,
														toXLS,
														toPDF,
														toHWP,
														toHTM,
														toPPT,
														toRTF,
														toBMP,
														toJPG,
														toTIF,
														toTXT);

		// 스타일 및 인덱스 번호 추가
		styleList.add(soo);

		// The key is the size before the add, for example 5 for a list that already holds five
		// entries.
		return key;
	}

	/**
	 * 스타일 가져오기
	 * 
	 * @return
	 */
	public StyleVisibleOption getStyle(int key) {

		// -1일 경우 해당 값이 없으므로 기본값 리턴
		if (key == -1)
			key = 0;

		// 값이 없을때
		if (styleList.size() == 0) {
			// Unlike StyleTextTagList, this check runs for every key, not only -1. On an empty
			// list, key 0 or -1 gets the new all-true entry, while any other key still reaches get
			// and throws.
			addNewStyleKey(	
							true,
							true,
							true,
							true,
							true,
							true,
							true,
							true,
							true,
							true,
							true,
							true);
		}
		return styleList.get(key);
	}
}
