/*
 * Carries state for a condition evaluation: the current row, the record set view manager, a text
 * value, a repeated section number, first-page and last-page flags, and four maps of crosstab
 * group names and indexes keyed by an integer group count. The setters and getters only store and
 * return these values. clearCrosstabGroupField empties all four maps and leaves the other fields
 * unchanged.
 */
package com.welnonor.clipreport.engine.data;

import com.welnonor.clipreport.engine.context.recordsetview.RecordSetViewManager;
import com.welnonor.clipreport.engine.context.recordsetview.node.RecordNodeRow;

import java.util.HashMap;

public class ConditionCheckData {

	RecordNodeRow row = null;
	RecordSetViewManager recordSetViewManager  = null;
	String thisText = "";
	int repeatedSectionNumber = 0;
	boolean firstPage = false;
	boolean lastPage = false;
	
	/**
	 * Each map is keyed by the group count passed to its setter, and a later set with the same
	 * count replaces the earlier entry.
	 */
	HashMap<Integer, String> rowGroupNameMap = new HashMap<Integer, String>();
	HashMap<Integer, String> colGroupNameMap = new HashMap<Integer, String>();
	HashMap<Integer, String> rowGroupIndexMap = new HashMap<Integer, String>();
	HashMap<Integer, String> colGroupIndexMap = new HashMap<Integer, String>();

	public RecordNodeRow getCurrentRow() {
		return row;
	}

	public void setCurrentRow(RecordNodeRow currentRow) {
		this.row = currentRow;
	}

	public RecordSetViewManager getRecordSetViewManager() {
		return recordSetViewManager;
	}

	public void setRecordSetViewManager(RecordSetViewManager recordSetViewManager) {
		this.recordSetViewManager = recordSetViewManager;
	}

	public String getThisText() {
		return thisText;
	}

	public void setThisText(String thisText) {
		this.thisText = thisText;
	}

	public int getRepeatedSectionNumber() {
		return repeatedSectionNumber;
	}

	public void setRepeatedSectionNumber(int sectionNumber) {
		this.repeatedSectionNumber = sectionNumber;
	}

	public boolean isFirstPage() {
		return firstPage;
	}

	public void setFirstPage(boolean firstPage) {
		this.firstPage = firstPage;
	}

	public boolean isLastPage() {
		return lastPage;
	}

	public void setLastPage(boolean lastPage) {
		this.lastPage = lastPage;
	}
	
	/**
	 * Returns null when no name was set for this group count, or after clearCrosstabGroupField.
	 */
	public String getCrosstabRowGroupName(int groupCount)
	{
		return rowGroupNameMap.get(groupCount);
	}
	
	public String getCrosstabColGroupName(int groupCount)
	{
		return colGroupNameMap.get(groupCount);
	}	

	public String getCrosstabRowGroupIndex(int groupCount)
	{
		return rowGroupIndexMap.get(groupCount);
	}
	
	public String getCrosstabColGroupIndex(int groupCount)
	{
		return colGroupIndexMap.get(groupCount);
	}		
	
	public void setCrosstabRowGroupName(int groupCount, String groupName) {
		
		rowGroupNameMap.put(groupCount, groupName);
		
	}

	/**
	 * The index is stored as its decimal string, so index 3 is kept as "3", and the getter returns
	 * that string.
	 */
	public void setCrosstabRowGroupIndex(int groupCount, int groupIndex) {
		
		rowGroupIndexMap.put(groupCount, groupIndex + "");
		
	}
	
	public void setCrosstabColGroupName(int groupCount, String groupName) {
		
		colGroupNameMap.put(groupCount, groupName);
		
	}

	public void setCrosstabColGroupIndex(int groupCount, int groupIndex) {
		
		colGroupIndexMap.put(groupCount, groupIndex + "");
		
	}


	public void clearCrosstabGroupField() {
		rowGroupNameMap.clear();
		rowGroupIndexMap.clear();
		colGroupNameMap.clear();
		colGroupIndexMap.clear();
	}

}
