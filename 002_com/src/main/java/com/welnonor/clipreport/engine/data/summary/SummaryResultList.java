/*
 * Caches computed summary results in three lists, one each for group, page and report scope.
 * Adding and finding both choose the list by FormSummary.getType(), so a result is found only in
 * the list it was added to. Types other than Group, Page and Report are silently neither stored
 * nor found. Lookup is a linear scan that returns the first entry whose summary matches.
 */
package com.welnonor.clipreport.engine.data.summary;

import com.welnonor.clipreport.engine.context.recordsetview.RecordSetView;
import com.welnonor.clipreport.engine.form.functions.FormSummary;

import java.util.ArrayList;

public class SummaryResultList {

	private ArrayList<SummaryResult> globalSummaryResultList = new ArrayList<SummaryResult>();
	private ArrayList<SummaryResult> groupSummaryResultList = new ArrayList<SummaryResult>();
	private ArrayList<SummaryResult> pageSummaryResultList = new ArrayList<SummaryResult>();
	
	
	public SummaryResultList() {
		
	}
	
	/**
	 * Clears each result's value first and then empties the lists, so the object can still be used
	 * afterwards.
	 */
	public void deleteMe() {
		deleteAllGlobalSummaryResult();
		deleteAllGroupSummaryResult();
		deleteAllPageSummaryResult();
	}
	
	private void deleteAllGlobalSummaryResult() {
		for(SummaryResult sR : globalSummaryResultList) {
			sR.deleteMe();
		}
		globalSummaryResultList.clear();
	}
	
	private void deleteAllGroupSummaryResult() {
		for(SummaryResult sR : groupSummaryResultList) {
			sR.deleteMe();
		}
		groupSummaryResultList.clear();
	}
	
	private void deleteAllPageSummaryResult() {
		for(SummaryResult sR : pageSummaryResultList) {
			sR.deleteMe();
		}
		pageSummaryResultList.clear();
	}
	
	/**
	 * Returns the first entry whose summary isEqual the argument, or null when none matches.
	 */
	private SummaryResult findSummaryResultValue(FormSummary formSummary, ArrayList<SummaryResult> summaryResultList) {
		for(SummaryResult sR : summaryResultList) {
			if(sR.isEquals(formSummary)) {
				return sR;
			}
		}
		return null;
	}
	
	public SummaryResult findSummaryResultValue(RecordSetView rsView, FormSummary formSummary) {
		SummaryResult findSummaryResult = null;
		switch(formSummary.getType()) {
			case Group:				
				findSummaryResult = findSummaryResultValue(formSummary, groupSummaryResultList);
				break;
			case Page:				
				findSummaryResult = findSummaryResultValue(formSummary, pageSummaryResultList);
				break;
			case Report:
				findSummaryResult = findSummaryResultValue(formSummary, globalSummaryResultList);
				break;
			default:
				break;
		}
		
		// A null result means nothing is cached for this summary in its scope, or that its type is
		// not one of the three handled.
		return findSummaryResult;
	}
	
	private void addNewSummaryResult(SummaryResult summaryResult, ArrayList<SummaryResult> summaryResultList) {
		summaryResultList.add(summaryResult);
	}
	
	/**
	 * There is no duplicate check. Adding an equal summary twice keeps both entries, and lookups
	 * return the earlier one.
	 */
	public void addNewSummaryResult(SummaryResult summaryResult) {
		switch(summaryResult.getFormSummary().getType()) {
			case Group:
				addNewSummaryResult(summaryResult, groupSummaryResultList);
				break;
			case Page:
				addNewSummaryResult(summaryResult, pageSummaryResultList);
				break;
			case Report:
				addNewSummaryResult(summaryResult, globalSummaryResultList);
				break;
			default:
				break;
		}
	}
	
	public void deleteReportTotalSummaryResult() {
		deleteAllGlobalSummaryResult();
	}
	
	public void deletePageSummaryResult() {
		deleteAllPageSummaryResult();
	}
	
	/**
	 * Empties the whole group list whatever groupLevel is, working back from the last index.
	 * Unlike the other delete methods, it does not call deleteMe on the removed entries.
	 */
	public void deleteGroupTotalSummaryResult(int groupLevel) {
		for(int index = groupSummaryResultList.size() -1; index >= 0; index--) {
			groupSummaryResultList.remove(index);
		}
	}
}
