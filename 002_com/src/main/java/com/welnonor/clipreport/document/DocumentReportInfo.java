package com.welnonor.clipreport.document;

import java.util.Set;
import java.util.TreeSet;

/**
 * One report of a built document: its title and ID, the page it starts on, and the x positions
 * of its columns (sorted, without duplicates).
 */
public class DocumentReportInfo {
	private String title = "";
	private String reportID = "";
	private int startPage;
	private Set<Integer> xPositionList = new TreeSet<Integer>();

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getReportID() {
		return reportID;
	}

	public void setReportID(String reportID) {
		this.reportID = reportID;
	}

	public int getStartPage() {
		return startPage;
	}

	public void setStartPage(int startPage) {
		this.startPage = startPage;
	}

	public Set<Integer> getXPositionList() {
		return xPositionList;
	}

	public void addXPosition(int position) {
		xPositionList.add(Integer.valueOf(position));
	}
}
