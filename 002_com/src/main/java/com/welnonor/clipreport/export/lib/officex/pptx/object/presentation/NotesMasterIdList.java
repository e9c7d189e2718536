package com.welnonor.clipreport.export.lib.officex.pptx.object.presentation;

import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.HavingRIdElement;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * 프레젠테이션의 모든 메모 페이지 마스터를 나타냅니다.
 */
public class NotesMasterIdList implements Iterable<HavingRIdElement> {
	//list
	private ArrayList<HavingRIdElement> notesMasterId_list;
	//ctor
	public NotesMasterIdList(){
		notesMasterId_list = new ArrayList<HavingRIdElement>();
	}
	
	//interface
	@Override
	public Iterator<HavingRIdElement> iterator() {
		return notesMasterId_list.iterator();
	}
	
	public int getCount () {
		return notesMasterId_list.size();
	}
	
	/**
	 * 주어진 인덱스의 관계 기준자를 얻는다.
	 * @param idx
	 * @return
	 */
	public HavingRIdElement getRId (int idx){
		// Unlike the sibling lists this is named getRId, and an out-of-range index throws
		// IndexOutOfBoundsException.
		return notesMasterId_list.get(idx);
	}
	
	/**
	 * 새 Notes 마스터 아이디 개체를 추가합니다.
	 */
	public HavingRIdElement addNew() {
		// Every call appends a new reference, with no check for duplicates, and the caller is
		// expected to fill in the returned one.
		HavingRIdElement nm = new HavingRIdElement();
		notesMasterId_list.add(nm);
		return nm;
	}
	
	public boolean hasChild() {
		if(getCount() > 0) return true;
		return false;
	}
}
