/*
 * Records page-number, N-of-M and page-count controls as they are placed, along with the page
 * index for the first two kinds, plus a flag for resetting page numbering. Each of those two
 * control lists has a matching index list filled in the same add call, so entry i of one belongs
 * to entry i of the other. Page-count controls are stored without an index.
 */
package com.welnonor.clipreport.engine.builder.manager.temporarystorage;

import com.welnonor.clipreport.document.control.DocumentControlBase;

import java.util.ArrayList;

public class PageFieldTemporaryStorage {
	private boolean												resetPageNumber;					//페이지넘버 리셋여부
	
	/**
	 * Parallel to pageNumberControlPageIndexList; within this class only
	 * addTemporaryStoragePageNumber adds to either, which keeps their sizes equal.
	 */
	private ArrayList<DocumentControlBase>						pageNumberControlList;		//페이지넘버 컨트롤
	private ArrayList<Integer>									pageNumberControlPageIndexList;		//페이지넘버 컨트롤의 pageindex
	
	/**
	 * Parallel to pageNofMControlPageIndexList in the same way, through
	 * addTemporaryStoragePageNofM.
	 */
	private ArrayList<DocumentControlBase>						pageNofMControlList;			//Nof M cntrol list
	private ArrayList<Integer>									pageNofMControlPageIndexList;	//recordNofM Control Pageindex Interger 배열
	
	private ArrayList<DocumentControlBase>						pageCountControlList;			//Page Count Control list
	
	public PageFieldTemporaryStorage(){
		resetPageNumber = false;
		pageNumberControlList = new ArrayList<DocumentControlBase>();
		pageNumberControlPageIndexList = new ArrayList<Integer>();

		pageNofMControlList = new ArrayList<DocumentControlBase>();
		pageNofMControlPageIndexList = new ArrayList<Integer>();
		
		pageCountControlList = new ArrayList<DocumentControlBase>();
	}
	
	/**
	 * Clears and nulls every list; after this, the getters return null and the add methods throw
	 * NullPointerException, so the storage must not be used again.
	 */
	public void deleteMe(){
		pageNumberControlList.clear();
		pageNumberControlPageIndexList.clear();
		pageNofMControlList.clear();
		pageNofMControlPageIndexList.clear();
		pageCountControlList.clear();
		pageNumberControlList = null;
		pageNumberControlPageIndexList = null;
		pageNofMControlList = null;
		pageNofMControlPageIndexList = null;
		pageCountControlList = null;
	}
	
	public void addTemporaryStoragePageNumber(DocumentControlBase documentControl, int pageIndex){
		pageNumberControlList.add(documentControl);
		pageNumberControlPageIndexList.add(pageIndex);
	}
	
	public void addTemporaryStoragePageNofM(DocumentControlBase documentControl, int pageIndex){
		pageNofMControlList.add(documentControl);
		pageNofMControlPageIndexList.add(pageIndex);
	}
	
	public void addTemporaryStoragePageCount(DocumentControlBase documentControl){
		pageCountControlList.add(documentControl);
	}
	
	
	/**
	 * Getters return the live lists; adding to or removing from one list directly breaks its
	 * pairing with its index list.
	 */
	public ArrayList<DocumentControlBase> getPageNumberControlList() {
		return pageNumberControlList;
	}

	public ArrayList<Integer> getPageNumberControlPageIndexList() {
		return pageNumberControlPageIndexList;
	}

	public ArrayList<DocumentControlBase> getPageNofMControlList() {
		return pageNofMControlList;
	}

	public ArrayList<Integer> getPageNofMControlPageIndexList() {
		return pageNofMControlPageIndexList;
	}

	public ArrayList<DocumentControlBase> getPageCountControlList() {
		return pageCountControlList;
	}
	
	public void setResetNumber(boolean resetPageNumber) {
		this.resetPageNumber = resetPageNumber;
	}

	public boolean isResetNumber() {
		return resetPageNumber;
	}
	
}
