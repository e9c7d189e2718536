/*
 * Holds, for one record set view, the summarized texts registered for the current page together
 * with that page's record range. Texts are added through applyPageSummaryStorage, the builder
 * reads them with the node list, and clearPageInfo empties both between pages.
 */
package com.welnonor.clipreport.engine.data.summary.page;

import com.welnonor.clipreport.engine.builder.setter.SummarizedText;
import com.welnonor.clipreport.engine.context.recordsetview.node.RecordNodeList;

import java.util.ArrayList;

public class PageSummaryManger {
	private ArrayList<SummarizedText> pageSummarizedTextList;
	private CurrentPageNodeInfo pageNodeInfo;

	public PageSummaryManger(RecordNodeList totalNodeList, int groupCount) {
		pageNodeInfo = new CurrentPageNodeInfo(totalNodeList, groupCount);

		pageSummarizedTextList = new ArrayList<SummarizedText>();
	}

	/**
	 * Only the page node info is released; the registered text list keeps its entries.
	 */
	public void deleteMe() {
		pageNodeInfo.deleteMe();
	}

	public void clearPageInfo() {
		pageNodeInfo.clear();
		pageSummarizedTextList.clear();
	}

	public void applyPageSummaryStorage(SummarizedText text) {
		pageSummarizedTextList.add(text);
	}

	public ArrayList<SummarizedText> getPageSummarizedTextList() {
		return pageSummarizedTextList;
	}

	public boolean hasPageSummary() {
		if (pageSummarizedTextList.size() != 0) {
			return true;
		}

		return false;
	}

	public CurrentPageNodeInfo getPageNodeInfo() {
		return pageNodeInfo;
	}

	public void makePageNodeList() {
		pageNodeInfo.makePageNodeList();
	}

	public RecordNodeList getPageNodeList() {
		return pageNodeInfo.getNodeList();
	}
}
