/*
 * Keeps an ordered list of relationship-id elements for handout masters. addNew creates and
 * appends an element for the caller to fill; get, getCount, hasChild and iteration then read the
 * elements back in insertion order.
 */
package com.welnonor.clipreport.export.lib.officex.pptx.object.presentation;

import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.HavingRIdElement;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * 유인물 마스터 요소의 컬렉션을 지정합니다.
 */
public class HandoutMasterIdList implements Iterable<HavingRIdElement> {
	//list
	private ArrayList<HavingRIdElement> handoutMasterId_list;
	
	//ctor
	public HandoutMasterIdList(){
		handoutMasterId_list = new ArrayList<HavingRIdElement>();
	}
	
	//interface
	@Override
	public Iterator<HavingRIdElement> iterator() {
		return handoutMasterId_list.iterator();
	}
	
	public int getCount () {
		return handoutMasterId_list.size();
	}
	
	/**
	 * 요청 인덱스의 HandoutMaster 개체를 반환합니다.
	 * @param idx
	 * @return
	 */
	public HavingRIdElement get (int idx) {
		return handoutMasterId_list.get(idx);
	}
	
	/**
	 * 새 HandoutMaster 개체를 추가합니다.
	 */
	public HavingRIdElement addNew () {
		// The new element is appended before it is returned, so the caller fills in the very
		// instance the list holds. Two calls to addNew yield two distinct entries.
		HavingRIdElement hm = new HavingRIdElement();
		handoutMasterId_list.add(hm);
		return hm;
	}
	
	public boolean hasChild() {
		if(getCount() > 0) return true;
		return false;
	}
}
