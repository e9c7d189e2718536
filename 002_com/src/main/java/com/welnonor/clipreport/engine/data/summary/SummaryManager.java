/*
 * Works out summary values for Detail, Group, Page and Report scope by handing the matching node
 * set from the current record set view to SummaryCalcurate. Unconditional results are cached in a
 * SummaryResultList looked up by view and summary. Results with a condition are computed again on
 * every call and never stored. A cached value stays until the matching clear method removes it,
 * and only then does getSummaryValue compute a new one.
 */
package com.welnonor.clipreport.engine.data.summary;

import com.welnonor.clipreport.engine.context.recordsetview.RecordSetView;
import com.welnonor.clipreport.engine.context.recordsetview.RecordSetViewManager;
import com.welnonor.clipreport.engine.context.recordsetview.node.group.RecordNodeGroup;
import com.welnonor.clipreport.engine.data.formula.FormulaCondition;
import com.welnonor.clipreport.engine.form.functions.FormSummary;

public class SummaryManager {

	/**
	 * Holds the cached results read and written by getSummaryValue and pruned by the clear and
	 * deleteMe methods.
	 */
	private SummaryResultList summaryResultList = new SummaryResultList();


	public void deleteMe() {
		summaryResultList.deleteMe();
	}

	private SummaryResult findSummaryResultValue(RecordSetView rsView,
			FormSummary formSummary) {

		return summaryResultList.findSummaryResultValue(rsView, formSummary);
	}

	/**
	 * Picks the nodes for each scope: the current row for Detail, the current group at the
	 * summary's level for Group, the preview page nodes for Page, and all nodes for Report. If no
	 * group is current at that level, the value is "0" and nothing is passed to SummaryCalcurate.
	 */
	private SummaryResult createSummaryResult(RecordSetView rsView,
			FormSummary formSummary, RecordSetViewManager recordSetViewManager) {

		String sValue = "";
		switch (formSummary.getType()) {

		case Detail:
			sValue = SummaryCalcurate.getValue(rsView.getCurrentRow(),
					formSummary, recordSetViewManager);
			break;
		case Group:

			RecordNodeGroup groupNode = rsView.getCurrentGroup(formSummary
					.getGroupLevel());

			if(groupNode != null){
				sValue = SummaryCalcurate.getValue(
						rsView.getCurrentGroup(formSummary.getGroupLevel()),
						formSummary, recordSetViewManager);
			}else{
				sValue = "0";
			}

			break;
		case Page:
			sValue = SummaryCalcurate.getValue(rsView.getPreviewPageNodeList(),
					formSummary, recordSetViewManager);

			break;
		case Report:

			sValue = SummaryCalcurate.getValue(rsView.getTotalNodeList(),
					formSummary, recordSetViewManager);
			break;
		}

		return new SummaryResult(formSummary, sValue);
	}

	/**
	 * Uses the same scope dispatch, with the condition passed through to SummaryCalcurate. It
	 * returns the bare string, so the result never enters the cache.
	 */
	private String createSummaryResult(RecordSetView rsView,
			FormSummary formSummary, FormulaCondition condition, RecordSetViewManager recordSetViewManager) {

		String sValue = "";
		switch (formSummary.getType()) {

		case Detail:
			sValue = SummaryCalcurate.getValue(rsView.getCurrentRow(),
					formSummary, condition, recordSetViewManager);
			break;
		case Group:
			RecordNodeGroup group = rsView.getCurrentGroup(formSummary.getGroupLevel());
			if(group != null){
				sValue = SummaryCalcurate.getValue(
						rsView.getCurrentGroup(formSummary.getGroupLevel()),
						formSummary, condition, recordSetViewManager);
			}else{
				sValue = "0";
			}
			break;
		case Page:
			sValue = SummaryCalcurate.getValue(rsView.getPreviewPageNodeList(),
					formSummary, condition, recordSetViewManager);
			break;
		case Report:
			sValue = SummaryCalcurate.getValue(rsView.getTotalNodeList(),
					formSummary, condition, recordSetViewManager);
			break;
		}

		return sValue;
	}

	private void addNewSummaryResult(SummaryResult summaryResult) {
		summaryResultList.addNewSummaryResult(summaryResult);
	}

	public String calculateSummaryValue(RecordSetView rsView,FormSummary formSummary,
												   FormulaCondition condition, RecordSetViewManager recordSetViewManager) {

		return createSummaryResult(rsView, formSummary,condition, recordSetViewManager);
	}

    /**
     * The first call for a view and summary pair computes the value and stores it. Later calls
     * return the stored value, even if the rows have changed, until a clear method removes it.
     */
    public String getSummaryValue(RecordSetView rsView,
										   FormSummary formSummary, RecordSetViewManager recordSetViewManager) {

		SummaryResult sResult = findSummaryResultValue(rsView, formSummary);

		if (sResult == null) {
			SummaryResult summryNewResult = createSummaryResult(rsView,
					formSummary, recordSetViewManager);

			addNewSummaryResult(summryNewResult);
			return summryNewResult.getResultValue();

		} else {
			return sResult.getResultValue();
		}

	}


	/**
	 * Drops the cached results for this group level, so the next getSummaryValue call for them
	 * computes again.
	 */
	public void clearSummaryGroupInfo(int groupLevel) {
		summaryResultList.deleteGroupTotalSummaryResult(groupLevel);
	}

	public void clearSummaryPageInfo() {
		summaryResultList.deletePageSummaryResult();
	}

	public void clearSummaryReportInfo() {
		summaryResultList.deleteReportTotalSummaryResult();
	}

}
