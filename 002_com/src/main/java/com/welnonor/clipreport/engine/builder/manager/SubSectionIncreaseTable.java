/*
 * Grows tables flagged for section expansion so their bottom reaches their subsection's height.
 * The extra height is shared out over the rows in proportion to each row's current height. The
 * entry points visit every subsection of a page or report control. searchTables walks each
 * per-page control list in the subsection and picks out expandable tables.
 */
package com.welnonor.clipreport.engine.builder.manager;

import com.welnonor.clipreport.common.util.Rect;
import com.welnonor.clipreport.document.DocumentPage;
import com.welnonor.clipreport.document.DocumentSubSection;
import com.welnonor.clipreport.document.control.DocumentControl;
import com.welnonor.clipreport.document.control.DocumentControlList;
import com.welnonor.clipreport.document.control.DocumentControlType;
import com.welnonor.clipreport.document.control.report.DocumentReportControl;
import com.welnonor.clipreport.document.control.table.DocumentTable;

import java.util.ArrayList;

public class SubSectionIncreaseTable {


	public static void increaseTable(DocumentPage documentPage) {
		if (documentPage == null)
			return;

		DocumentSubSection subSection;
		int subSectionCount = documentPage.getSubSectionCount();
		for (int index = 0; index < subSectionCount; index++) {
			subSection = documentPage.getSubSection(index);
			searchTables(subSection);
		}

	}

	public static void increaseTable(DocumentReportControl documentReport) {
		DocumentSubSection subSection;
		int subSectionCount = documentReport.getSubSectionCount();
		for (int index = 0; index < subSectionCount; index++) {
			subSection = documentReport.getSubSection(index);
			searchTables(subSection);
		}
	}

	/**
	 * The subsection height serves as the target bottom for every expandable table in all of its
	 * control lists.
	 */
	private static void searchTables(DocumentSubSection subSection) {
		int subSectionHeight = subSection.getHeight();

		DocumentTable table;
		DocumentControl control;
		DocumentControlList list;
		int controlListCount = subSection.getPageCount();
		for (int index = 0; index < controlListCount; index++) {

			list = subSection.getControlList(index);
			int controlCount = list.getControlCount();

			for (int controlIndex = 0; controlIndex < controlCount; controlIndex++) {
				control = list.getControl(controlIndex);
				if (control.getType() == DocumentControlType.Table) {
					table = (DocumentTable) control;
					if (table.isTableSectionExpand()) {
						increaseTable(table, subSectionHeight);
					}
				}
			}
		}
	}

	public static void increaseTable(DocumentTable table, int subSectionHeight) {

		Rect tableRect = table.getRect();

		// Tables only grow. One whose bottom already reaches the subsection height is left alone.
		if (subSectionHeight > tableRect.bottom) {
			int rectPlusHeight = subSectionHeight - tableRect.bottom;
			int rectHeight = tableRect.getHeight();
			int newRowHeight;
			int rectAccumulation = 0;
			int rowHeight;

			ArrayList<Integer> heightList = table.getRowColArranger().getRowHeightList();
			for (int index = 0; index < heightList.size(); index++) {
				rowHeight = heightList.get(index);
				// Each row gains a share of the extra height by its fraction of the table height,
				// rounded. Example: rows 33, 33 and 34 with 10 extra give 36.3→36, 36.3→36 and
				// 37.4→37, which sum to 109.
				newRowHeight = (int) Math.round(rowHeight + rectPlusHeight * ((double) rowHeight / rectHeight));
				heightList.set(index, newRowHeight);
				rectAccumulation += newRowHeight;
			}
			// the last row absorbs the rounding remainder
			int rectDiff = rectHeight + rectPlusHeight - rectAccumulation;
			// In the example the remainder is 100+10-109=1, so the last row becomes 38 and the
			// rows add up to exactly 110.
			rowHeight = heightList.get((heightList.size() - 1)); 
			heightList.set(heightList.size() - 1, rowHeight + rectDiff);

			// The rect's bottom moves by the same amount that was added to the rows.
			tableRect.bottom += rectPlusHeight;
		}

	}

}
