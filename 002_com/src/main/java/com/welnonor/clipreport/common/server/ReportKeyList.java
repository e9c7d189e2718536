/*
 * Ordered list of report keys, with duplicates allowed, that FileCleaner iterates to match report
 * files by key.
 */
package com.welnonor.clipreport.common.server;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

/**
 * 레포트 키 리스트
 *
 */
public class ReportKeyList implements Iterable<String>{
	private List<String> reportKeyList = new ArrayList<String>();
	
	public void deleteMe() {
		reportKeyList.clear();
	}
	
	public List<String> list(){
		// Returns the internal list itself, so changes made through it affect this object.
		return reportKeyList;
	}
	
	@Override
	public String toString(){
		return String.format(Arrays.toString(reportKeyList.toArray()));
	}
	public int getCount(){
		return reportKeyList.size();
	}
	
	public void add(String reportKey){
		reportKeyList.add(reportKey);
	}
	
	public boolean isEmpty(){
		return reportKeyList.isEmpty();
	}
	
	/**
	 * Exact, case-sensitive match against each stored key.
	 */
	public boolean isReportFile(String reportKey){
		
		boolean isReportFile = false;
		for(String key : reportKeyList){
			if(reportKey.equals(key))
			{
				isReportFile = true;
				break;
			}
		}
		
		return isReportFile;
	}

	@Override
	public Iterator<String> iterator() {
		return reportKeyList.iterator();
	}
}
