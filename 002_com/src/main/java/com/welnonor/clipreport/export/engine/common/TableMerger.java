/*
 * Joins tables lying next to each other on one horizontal page into combined copies for export,
 * leaving the document's own tables unchanged. mergeInEachHorizontalPage gathers exportable tables
 * from the page's subsections and nested subreports and copies each one, linking the copy from its
 * original through setMergedTableForExport. It then runs vertical, horizontal and again vertical
 * passes over the copies, each after sorting by position. The original and copy arrays stay
 * index-aligned, so when a copy is absorbed its original loses its link. deleteMergeTables must be
 * called afterwards to delete the surviving copies and reset the shared state.
 */
package com.welnonor.clipreport.export.engine.common;

import com.welnonor.clipreport.common.util.Rect;
import com.welnonor.clipreport.document.DocumentPage;
import com.welnonor.clipreport.document.DocumentSubSection;
import com.welnonor.clipreport.document.control.DocumentControl;
import com.welnonor.clipreport.document.control.DocumentControlList;
import com.welnonor.clipreport.document.control.DocumentControlType;
import com.welnonor.clipreport.document.control.report.DocumentReportControl;
import com.welnonor.clipreport.document.control.table.DocumentTable;
import com.welnonor.clipreport.document.style.StyleManager;
import com.welnonor.clipreport.document.style.style.StyleVisibleOption;
import com.welnonor.clipreport.export.engine.VisibleOptionType;

import java.util.ArrayList;

/**
 * 테이블 병합 클래스
 */
public class TableMerger {
	
	// 두테이블 사이의 최대 간격
	private final int TableGap = 20;	
	private StyleManager styleManager;
	private VisibleOptionType visibleOptionType;
	
	/**
	 * @param styleManager
	 * @param visibleOptionType
	 */
	public TableMerger(StyleManager styleManager, VisibleOptionType visibleOptionType){
		this.styleManager = styleManager;
		this.visibleOptionType = visibleOptionType;
	}
	
	// 상하, 좌우, 상하 순서로 가까운 테이블을 병합함
	
	/**
	 * 페이지이지만 수평 페이지에 해당하는 페이지에서 테이블을 병합함<br>
	 * 병합된 테이블은 MergedTableForExport 항목에 임시로 저장되며 병합이 끝난 후에는 MergedTableForExport는 삭제되어야 함
	 * @param page : 페이지
	 * @param horizontalPageIndex : 수평 페이지 인덱스
	 */
	public void mergeInEachHorizontalPage(DocumentPage page, int horizontalPageIndex){
		
		setInfomation(page, horizontalPageIndex);
		
		// The order matters: cloneTables reads the list filled here, and each merge pass relies on
		// the sort before it to end its inner scan early.
		searchOriginalTablesInPage();
		
		cloneTables();

		sortTableByYPosition();

		mergeInVerticalDirection();

		sortTableByXPosition();

		mergeInHorizontalDirection();

		sortTableByYPosition();

		mergeInVerticalDirection();	
	}

	private DocumentPage page;
	private int horizontalPageIndex;
	private void setInfomation(DocumentPage page, int horizontalPageIndex){
		this.page = page;
		this.horizontalPageIndex = horizontalPageIndex;
	}
	
	
	// 원본 테이블 컨트롤의 목록
	// table_a를 병합한 table_b를 만든다함
	// table_a의 MergedTableForExport에 table_b를 넣는다
	private ArrayList<DocumentTable> originalTableList = new ArrayList<DocumentTable>();
	/**
	 * Index-aligned with clonedTableArray: slot i of each holds an original and its own copy, and
	 * swapTable preserves this. The list above is cleared only by deleteMergeTables, so each
	 * search appends to anything left from an earlier call.
	 */
	private DocumentTable[] originalTableArray;
	private DocumentTable[] clonedTableArray;
	
	private void searchOriginalTablesInPage(){
		
		int count = page.getSubSectionCount();
		for(int index = 0; index < count; index++){
			DocumentSubSection ss = page.getSubSection(index);

			searchOriginalTablesInControlList(ss.getControlList(horizontalPageIndex));
		}
		
		originalTableArray = new DocumentTable[originalTableList.size()];
		originalTableArray = originalTableList.toArray(originalTableArray);
	}
	
	private void searchOriginalTablesInControlList(DocumentControlList controlList){
		int count = controlList.getControlCount();
		for(int index = 0; index < count; index++){
			DocumentControl c = controlList.getControl(index);
			
			// Tables are collected only when exportable. Subreports are searched recursively
			// through each of their subsections, so nested tables are found too; other control
			// types are ignored.
			if(c.getType() == DocumentControlType.Table){
				if(exportable(c)){
					originalTableList.add((DocumentTable)c);
				}
			}else if(c.getType() == DocumentControlType.SubReport){
				DocumentReportControl r = (DocumentReportControl)c;
				int subSectionCount = r.getSubSectionCount();
				for(int subSectionIndex = 0; subSectionIndex < subSectionCount; subSectionIndex++){
					DocumentSubSection ss = r.getSubSection(subSectionIndex);
					searchOriginalTablesInControlList(ss.getControlList(horizontalPageIndex));
				}
			}
		}
	}
	
	private boolean exportable(DocumentControl c){
		
		int key = c.getVisibleOptionStyleKey();
		// A key of -1 means the control has no visibility option, and such tables are never
		// collected; a type without a case below also falls through to false.
		if(key != -1){
			StyleVisibleOption visibleOption = styleManager.forOuputOption().getStyle(c.getVisibleOptionStyleKey());
			switch(visibleOptionType){
				case View:{
					return visibleOption.isToView();
				}
				case Print:{
					return visibleOption.isToPrint();
				}
				case Excel:{
					return visibleOption.isToXLS();
				}
				case RTF:{
					return visibleOption.isToRTF();
				}
				case HWP:{
					return visibleOption.isToHWP();
				}
				case JPG:{
					return visibleOption.isToJPG();
				}
				case HTML:{
					return visibleOption.isToHTM();
				}
				case PPT:{
					return visibleOption.isToPPT();
				}	
				case TXT:{
					return visibleOption.isToTXT();
				}
				case TIF:{
					return visibleOption.isToTIF();
				}
				case Word:{
					return visibleOption.isToRTF();
				}
			}
		}
		
		return false;
	}
	
	// 원본 테이블에서 복제된 테이블들을 만들고 원본 테이블의 MergedTableForExport에 할당
	// 복제 테이블에 대해서만 병합 작업을 처리함
	// 마지막에 MergedTable은 삭제됨
	private void cloneTables(){
		clonedTableArray = new DocumentTable[originalTableList.size()];
		int count = originalTableList.size();
		for(int index = 0; index < count; index++){
			DocumentTable originT = originalTableList.get(index);
			// Only the copies are changed by merging; each original keeps a pointer to its copy.
			DocumentTable clonedT = originT.getCopyTable();
			originT.setMergedTableForExport(clonedT);
			clonedTableArray[index] = clonedT;
		}
	}
	
	
	// y 포지션으로 정렬
	private void sortTableByYPosition(){
		int count = clonedTableArray.length;
		// Swap sort by top edge: for each non-null slot i, every later non-null table with a
		// smaller top is swapped in. Null slots left by earlier merges never move, so the non-null
		// tables end up in ascending top order around them.
		for(int i = 0; i < count - 1; i++){
			if(clonedTableArray[i] != null){
				for(int j = i; j < count; j++){
					if(clonedTableArray[j] != null){
						Rect firstR = clonedTableArray[i].getRectInPage();
						Rect secondR = clonedTableArray[j].getRectInPage();
						if(firstR.top > secondR.top){
							swapTable(i, j);
						}
					}
				}
			}
		}
	}
	
	private void swapTable(int i, int j){
		DocumentTable temp = clonedTableArray[i];
		clonedTableArray[i] = clonedTableArray[j];
		clonedTableArray[j] = temp;
		
		DocumentTable temp2 = originalTableArray[i];
		originalTableArray[i] = originalTableArray[j];
		originalTableArray[j] = temp2;
	}
	
	private void mergeInVerticalDirection(){
		int count = clonedTableArray.length;
		
		for(int i = 0; i < count; i++){
			DocumentTable firstT = clonedTableArray[i];
			if(firstT != null){
				for(int j = i+1; j < count; j++){
					DocumentTable secondT = clonedTableArray[j];
					if(secondT == null) continue;
					
					// The rects are read inside the loop, so each comparison uses the first
					// table's current rect after any earlier merge into it.
					Rect firstR = firstT.getRectInPage();
					Rect secondR = secondT.getRectInPage();
					// Example: a first bottom of 300 and a second top of 315 differ by 15, which
					// is under the gap of 20, so the tables merge if left and right match exactly.
					// A top of 321 exceeds 300 + 20 and ends the scan, since later tables start
					// lower still. A top of exactly 320 neither merges nor stops the scan.
					if(Math.abs(firstR.bottom - secondR.top) < TableGap){

						// 위와 아래는 가깝지만 좌우가 일치해야함

						if(firstR.left == secondR.left && firstR.right == secondR.right){
							mergeTableInVerticalDirection(firstT, secondT);
							// The absorbed copy is deleted and its slot nulled, so later passes
							// skip it. Its original's link is cleared first, so deleteMergeTables
							// does not touch the deleted table.
							originalTableArray[j].setMergedTableForExport(null);
							clonedTableArray[j].deleteMe();
							clonedTableArray[j] = null;
						}
					}else if(firstR.bottom + TableGap < secondR.top){
						// 일정 간격 이상 차이가 나면 더 이상 탐색할 필요가 없음
						break;
					}
				}
			}
		}	
	}
	
	private void mergeTableInVerticalDirection(DocumentTable firstT, DocumentTable secondT){
		ExportTableMergeManager.autoMerge(firstT, secondT);
	}
	
	// X 포지션으로 정렬
	private void sortTableByXPosition(){
		int count = clonedTableArray.length;
		for(int i = 0; i < count - 1; i++){
			if(clonedTableArray[i] != null){
				for(int j = i; j < count; j++){
					if(clonedTableArray[j] != null){
						Rect firstR = clonedTableArray[i].getRectInPage();
						Rect secondR = clonedTableArray[j].getRectInPage();
						if(firstR.left > secondR.left){
							swapTable(i, j);
						}
					}
				}
			}
		}
	}
	
	private void mergeInHorizontalDirection(){
		int count = clonedTableArray.length;
		
		for(int i = 0; i < count; i++){
			DocumentTable firstT = clonedTableArray[i];
			if(firstT != null){
				for(int j = i+1; j < count; j++){
					DocumentTable secondT = clonedTableArray[j];
					if(secondT == null) continue;
					
					Rect firstR = firstT.getRectInPage();
					Rect secondR = secondT.getRectInPage();					
					// Mirror of the vertical pass: the first table's right edge must lie within 20
					// of the second table's left edge, with equal top and bottom. The scan stops
					// once a left edge lies beyond first.right + 20.
					if(Math.abs(firstR.right - secondR.left) < TableGap){
						
						// 좌우는 가깝지만 상하가 일치해야함
						
						if(firstR.top == secondR.top && firstR.bottom == secondR.bottom){
							
							mergeTableInHorizontalDirection(firstT, secondT);
							originalTableArray[j].setMergedTableForExport(null);
							clonedTableArray[j].deleteMe();
							clonedTableArray[j] = null;
						
						
						}
					}else if(firstR.right + TableGap < secondR.left){
						// 일정 간격 이상 차이가 나면 더 이상 탐색할 필요가 없음
						break;
					}
				}
			}
		}
	}
	
	private void mergeTableInHorizontalDirection(DocumentTable firstT, DocumentTable secondT){
		ExportTableMergeManager.autoMergeSide(firstT, secondT);
	}
	
	/**
	 * Deletes every copy still linked from an original, that is, those that survived merging, then
	 * empties all three collections so the instance can run on another page.
	 */
	public void deleteMergeTables(){
		originalTableList.clear();
		for(DocumentTable t : originalTableArray){
			if(t.getMergedTableForExport() != null){
				
				t.getMergedTableForExport().deleteMe();
				t.setMergedTableForExport(null);
			}
		}
		originalTableArray = null;
		clonedTableArray = null;	
	}
}
