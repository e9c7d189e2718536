package com.welnonor.clipreport.export.lib.officex.pptx.object.presentation;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * 사용자 정의 쇼 여러 개를 포함하는 요소를 나타냅니다.
 */
public class CustomShowList implements Iterable<CustomShow> {
	//list
	private ArrayList<CustomShow> custShow_list;
	
	//ctor
	public CustomShowList(){
		custShow_list = new ArrayList<CustomShow>();
	}
	
	//interface
	@Override
	public Iterator<CustomShow> iterator() {
		return custShow_list.iterator();
	}
	
	/**
	 * Returns the number of custom shows added so far; it is 0 for a new list.
	 */
	public int getCount () {
		return custShow_list.size();
	}
	
	/**
	 * 요청 인덱스의 CustomShow 개체를 반환합니다.
	 * @param idx
	 * @return
	 */
	public CustomShow get (int idx){
		return custShow_list.get(idx);
	}
	
	/**
	 * 새 CustomShow 개체를 반환합니다.
	 */
	public CustomShow addNew (){
		// The new show is appended at the end, so iteration and index order match the order of
		// addNew calls.
		CustomShow cs = new CustomShow();
		custShow_list.add(cs);
		return cs;
	}
	
	public boolean hasChild() {
		// This is false until the first addNew, because nothing can be removed.
		if(getCount() > 0) return true;
		return false;
	}
}
