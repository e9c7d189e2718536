/*
 * Keeps a page's summarized text entries in the order they were added; deleteMe clears and drops
 * the list, after which the storage can no longer be used.
 */
package com.welnonor.clipreport.engine.builder.manager.temporarystorage;

import com.welnonor.clipreport.engine.builder.setter.SummarizedText;

import java.util.ArrayList;

public class PageSummaryTemporaryStorage {
	
	private ArrayList<SummarizedText>								pageSummarizedTextList;		//Summarized Text의 이전(저장) 현재 Text 값들을 임시 저장하는 공간
	
	public PageSummaryTemporaryStorage(){
		pageSummarizedTextList = new ArrayList<SummarizedText>();
		
	}
	
	public void deleteMe(){
		pageSummarizedTextList.clear();
		pageSummarizedTextList = null;
	}
	
	public void addPageSummaryTemporaryStorage(SummarizedText pageSummarizedText){
		pageSummarizedTextList.add(pageSummarizedText);
	}

	public ArrayList<SummarizedText> getPageSummarizedTextList() {
		return pageSummarizedTextList;
	}
	
}
