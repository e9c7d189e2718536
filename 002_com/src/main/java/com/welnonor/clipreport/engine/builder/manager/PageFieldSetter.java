/*
 * Collects the controls that show a page number or N-of-M page text, each paired with the index of
 * the page it sits on, and keeps a running page counter. Entries arrive one at a time or in bulk
 * from a PageFieldTemporaryStorage. clearPageInfo drops the entries whose subsection already
 * belongs to a document page. Each control list and its index list are parallel and must stay the
 * same length.
 */
package com.welnonor.clipreport.engine.builder.manager;

import com.welnonor.clipreport.document.control.DocumentControlBase;
import com.welnonor.clipreport.engine.builder.manager.temporarystorage.PageFieldTemporaryStorage;

import java.util.ArrayList;

/**
 * Class Purpose: N / M 페이지 정보를 담는 클래스
 *
 */
public class PageFieldSetter { 
	/**
	 * Pages counted so far; each increasePageNumber call advances it by multiPageCount.
	 */
	protected int pageNumber = 0;
	private int multiPageCount;
	private int checkedPageCount;
	
	/**
	 * The control at position i of this list sits on the page given at position i of
	 * pageNumberControlPageIndexList.
	 */
	private ArrayList<DocumentControlBase> pageNumberControlList = new ArrayList<DocumentControlBase>();
	private ArrayList<Integer> pageNumberControlPageIndexList = new ArrayList<Integer>();
	
	private ArrayList<DocumentControlBase> pageNofMControlList = new ArrayList<DocumentControlBase>();
	private ArrayList<Integer> pageNofMControlPageIndexList = new ArrayList<Integer>();
	
	public PageFieldSetter(int checkedPageCount)
	{
		this.checkedPageCount = checkedPageCount;
	}
	
	/**
	 * Nulls every list, so no other method that touches the lists may be called afterwards.
	 */
	public void deleteMe(){
		pageNumberControlList = null;
		pageNumberControlPageIndexList = null;
		pageNofMControlList = null;
		pageNofMControlPageIndexList = null;
	}
	
	public void clearPageInfo(){
		int count = this.pageNumberControlList.size();
		// Walks backwards so that removing index i leaves the lower, still unvisited indexes in
		// place. The same index is removed from the page index list to keep each pair aligned.
		for(int i=count-1; i>=0; i--){
			DocumentControlBase control = this.pageNumberControlList.get(i);
			if(control.getParentSubSection().getDocPage() != null){
				this.pageNumberControlList.remove(i);
				this.pageNumberControlPageIndexList.remove(i);
			}
		}
		
		count = this.pageNofMControlList.size();
		for(int i=count-1; i>=0; i--){
			DocumentControlBase control = this.pageNofMControlList.get(i);
			if(control.getParentSubSection().getDocPage() != null){
				this.pageNofMControlList.remove(i);
				this.pageNofMControlPageIndexList.remove(i);
			}
		}
	}
	
	public void clearResetTotalPageInfo(){
		pageNumber=0;
	}
	
	public void applyPageFieldStorage(PageFieldTemporaryStorage temporaryStorage){
		// Only the N-of-M entries are taken from the storage; page number entries are added only
		// through applyPageFieldStoragePageNumber.
		this.pageNofMControlList.addAll(temporaryStorage.getPageNofMControlList());
		this.pageNofMControlPageIndexList.addAll(temporaryStorage.getPageNofMControlPageIndexList());
		
		temporaryStorage.deleteMe();
	}
	
	public void applyPageFieldStoragePageNofM(DocumentControlBase control, int pageIndex){
		this.pageNofMControlList.add(control);
		this.pageNofMControlPageIndexList.add(pageIndex);
	}
	
	public void applyPageFieldStoragePageNumber(DocumentControlBase control, int pageIndex){
		this.pageNumberControlList.add(control);
		this.pageNumberControlPageIndexList.add(pageIndex);
	}
	
	
	/**
	 * Returns one more than the count, which is the 1-based number of the next page: after two
	 * pages are counted, it returns 3.
	 */
	public int getPageNumber(){
		return pageNumber + 1;
	}

	public int getPageCount(){
		return pageNumber;
	}
	
	public ArrayList<DocumentControlBase> getPageNumberControlList(){
		return this.pageNumberControlList;
	}
	
	public ArrayList<DocumentControlBase> getPageNofMControlList(){
		return this.pageNofMControlList;
	}
	
	public ArrayList<Integer> getPageNumberControlPageIndexList(){
		return this.pageNumberControlPageIndexList;
	}
	
	public ArrayList<Integer> getPageNofMControlPageIndexList(){
		return this.pageNofMControlPageIndexList;
	}
	
	public void increasePageNumber(){
		// Adds the multi-page count rather than 1: with multiPageCount 2, pageNumber goes from 0
		// to 2. If multiPageCount was never set it is 0, and the counter does not move.
		this.pageNumber+= multiPageCount;
	}
	
	public int getMultiPageCount() {
		return multiPageCount;
	}

	public void setMultiPageCount(int multiPageCount) {
		this.multiPageCount = multiPageCount;
	}

	public int getCheckedPageCount() {
		return checkedPageCount;
	}
}
