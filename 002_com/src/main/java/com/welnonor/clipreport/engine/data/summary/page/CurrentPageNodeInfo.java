/*
 * Tracks the first and last record positions placed on the current page and, on request, gathers
 * the records between them into a page node list. setRecordPosition is called as records are
 * placed, and makePageNodeList fills the list afterwards; clear resets the positions and the list
 * for the next page.
 */
package com.welnonor.clipreport.engine.data.summary.page;

import com.welnonor.clipreport.engine.context.recordsetview.node.RecordNodeList;
import com.welnonor.clipreport.engine.data.recordset.RecordPosition;

public class CurrentPageNodeInfo {
	private RecordNodeList totalNodeList;
	private RecordPosition startPosition;
	private RecordPosition endPosition;
	private RecordNodeList pageNodeList;

	public CurrentPageNodeInfo(RecordNodeList totalNodeList, int groupCount) {
		this.totalNodeList = totalNodeList;
		this.startPosition = new RecordPosition(totalNodeList, groupCount);
		this.endPosition = new RecordPosition(totalNodeList, groupCount);
		this.pageNodeList = new RecordNodeList();
	}

	public void deleteMe() {
		this.totalNodeList = null;

		this.startPosition.deleteMe();
		this.endPosition.deleteMe();

		this.pageNodeList = null;
	}

	public void clear() {
		this.startPosition.clear();
		this.endPosition.clear();
		this.pageNodeList.clear();
	}

	/**
	 * The start is taken only while it is still null, so after clear the first position given
	 * starts the page; every call moves the end.
	 */
	public void setRecordPosition(RecordPosition currentNode) {
		if (startPosition.isNull()) {
			this.startPosition.set(currentNode);
		}

		this.endPosition.set(currentNode);
	}

	public RecordNodeList getNodeList() {
		return pageNodeList;
	}

	/**
	 * This steps startPosition itself forward until it equals the end, so after the call it no
	 * longer marks where the page began.
	 */
	public void makePageNodeList() {
		if (startPosition.getGroupCount() == 0) {
			makePageNodeListWhenNoGroup(totalNodeList);
			return;
		}

		addRowFromStartPosition();

		while (!startPosition.equals(endPosition)) {
			startPosition.next();
			addRowFromStartPosition();
		}
	}

	private void makePageNodeListWhenNoGroup(RecordNodeList nodeList) {
		// The range is inclusive: a start row of 3 and an end row of 5 add rows 3, 4 and 5 of the
		// full list.
		for (int index = startPosition.getRow().getRowIndex(); index <= endPosition.getRow().getRowIndex(); index++) {
			pageNodeList.add(nodeList.get(index));
		}
	}

	private void addRowFromStartPosition() {
		if (!startPosition.getRow().isEmptyRow()) {
			pageNodeList.add(startPosition.getRow());
		}
	}
}
