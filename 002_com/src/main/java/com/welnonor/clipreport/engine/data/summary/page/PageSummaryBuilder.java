/*
 * Computes page-summary text values for record set views at page boundaries. PreviousPageBuild
 * runs over every view: it builds that view's page node list, lets each registered SummarizedText
 * compute its value from it, then clears the page info. LastPageBuild does the same for the
 * current view only and leaves its page info in place.
 */
package com.welnonor.clipreport.engine.data.summary.page;

import com.welnonor.clipreport.engine.builder.setter.SummarizedText;
import com.welnonor.clipreport.engine.builder.text.TextBuilder;
import com.welnonor.clipreport.engine.context.recordsetview.RecordSetView;
import com.welnonor.clipreport.engine.context.recordsetview.RecordSetViewManager;

import java.util.ArrayList;

public class PageSummaryBuilder {

	public static void PreviousPageBuild(RecordSetViewManager recordSetViewManager, TextBuilder textBuilder) {
		for (RecordSetView recordSetView : recordSetViewManager.getRecordSetViewList()) {

			PageSummaryManger previewPageManger = recordSetView.getPreviewPageManager();

			setForEchoPage(previewPageManger, recordSetView, recordSetViewManager, textBuilder);

			// Clearing after the values are computed empties the registered texts and resets the
			// start position, so setRecordPosition takes a new start on the next page instead of
			// continuing this page's range.
			previewPageManger.clearPageInfo();
			recordSetView.clearSummaryPageInfo();
		}
	}

	private static void setForEchoPage(PageSummaryManger previewPageManger, RecordSetView recordSetView, RecordSetViewManager recordSetViewManager, TextBuilder textBuilder) {
		setPageSummaryText(previewPageManger, recordSetView, recordSetViewManager, textBuilder);
	}

	private static void setPageSummaryText(PageSummaryManger previewPageManger, RecordSetView recordSetView, RecordSetViewManager recordSetViewManager, TextBuilder textBuilder) {
		// A view with no registered page-summary text skips node-list building entirely.
		if (!previewPageManger.hasPageSummary()) {
			return;
		}

		previewPageManger.makePageNodeList();

		ArrayList<SummarizedText> summarizedTextList = previewPageManger.getPageSummarizedTextList();
		for (SummarizedText st : summarizedTextList) {
			// Each text computes its own value; the page node list built above is reached through
			// the view's manager.
			st.setCalculatedValue(recordSetView, recordSetViewManager ,textBuilder);
		}
	}

	public static void LastPageBuild(RecordSetViewManager recordSetViewManager, TextBuilder textBuilder) {

		RecordSetView recordSetView = recordSetViewManager.getCurrentRecordSetView();

		PageSummaryManger previewPageManger = recordSetView.getPreviewPageManager();

		setForEchoPage(previewPageManger, recordSetView, recordSetViewManager, textBuilder);

	}
}
