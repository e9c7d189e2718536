package com.welnonor.clipreport.export.lib.officex.pptx.object.presentation;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * 이 요소는 프레젠테이션과 관련된 모든 임베디드 글꼴을 정의합니다.
 */
public class EmbeddedFontList implements Iterable<EmbeddedFont> {
	//field
	private ArrayList<EmbeddedFont> embeddedFont_list;
	//ctor
	public EmbeddedFontList(){
		embeddedFont_list = new ArrayList<EmbeddedFont>();
	}
	
	//interface
	@Override
	public Iterator<EmbeddedFont> iterator() {
		return embeddedFont_list.iterator();
	}

	public int getCount () {
		return embeddedFont_list.size();
	}
	
	/**
	 * 요청 인덱스의 EmbeddedFont 개체를 반환합니다.
	 * @param idx
	 * @return
	 */
	public EmbeddedFont get (int idx){
		// An index outside 0 to getCount()-1 throws IndexOutOfBoundsException.
		return embeddedFont_list.get(idx);
	}
	
	/**
	 * 새 EmbeddedFont 개체를 추가합니다.
	 */
	public EmbeddedFont addNew () {
		// Appended at the end, so the index of a font is its position among the addNew calls.
		EmbeddedFont ef = new EmbeddedFont();
		embeddedFont_list.add(ef);
		return ef;
	}
	
	public boolean hasChild() {
		if(getCount() > 0) return true;
		return false;
	}
}
