/*
 * Wraps one form's data set for report rendering: a list of row nodes, a cursor (`RecordPosition`)
 * over rows and groups, summary managers, one compiled script per formula field, an optional
 * record of parent parameter values, and named sub-report row collections. The constructor only
 * prepares the parent record and sub-report list. `initRecordSetView` must run before any row,
 * summary, formula or `deleteMe` call, because it creates the node list, cursor and summary
 * managers and compiles the scripts. Formula values are computed by running a compiled script
 * while the cursor points at the wanted row. Reads of another row temporarily move the cursor
 * there and then put it back.
 */
package com.welnonor.clipreport.engine.context.recordsetview;

import com.welnonor.clipreport.engine.context.recordsetview.node.RecordNodeList;
import com.welnonor.clipreport.engine.context.recordsetview.node.RecordNodeRow;
import com.welnonor.clipreport.engine.context.recordsetview.node.group.RecordNodeGroup;
import com.welnonor.clipreport.engine.data.formula.FormulaCondition;
import com.welnonor.clipreport.engine.data.parameter.GlobalParameterManager;
import com.welnonor.clipreport.engine.data.recordset.Record;
import com.welnonor.clipreport.engine.data.recordset.RecordPosition;
import com.welnonor.clipreport.engine.data.recordset.RecordToString;
import com.welnonor.clipreport.engine.data.summary.Summary;
import com.welnonor.clipreport.engine.data.summary.page.PageSummaryManger;
import com.welnonor.clipreport.engine.form.data.FormData;
import com.welnonor.clipreport.engine.form.data.FormDataType;
import com.welnonor.clipreport.engine.form.data.FormParameter;
import com.welnonor.clipreport.engine.form.data.fields.FormFieldFormula;
import com.welnonor.clipreport.engine.form.data.fields.FormFieldType;
import com.welnonor.clipreport.engine.form.functions.FormSummary;
import com.welnonor.jsEngine.javascript.Script;
import com.welnonor.org.apache.commons.lang.StringEscapeUtils;

import java.util.ArrayList;

public class RecordSetView {

	/**
	 * Set from `initRecordSetView` and returned by `getRowCount`. It is not derived from the size
	 * of `totalNodeList`.
	 */
	private int recordCount;
	private FormData formData;
	private RecordNodeList totalNodeList;
	/**
	 * Cursor read by every "current" accessor and by formula evaluation, so moving it changes what
	 * a formula script sees.
	 */
	private RecordPosition currentNode;
	private Summary summaryManager;
	private PageSummaryManger pageSummaryManger;
	/**
	 * Sized by the form's report parameter fields. It is null when there are none, and the parent
	 * accessors then return null or do nothing.
	 */
	private Record parentRecord;
	/**
	 * Same order as the form's formula field list, so a formula field index doubles as an index
	 * here.
	 */
	private ArrayList<Script> formulaScript;
	private boolean isParentData;
	private ArrayList<SubReportData> subReportDataList;
	private GlobalParameterManager globalParameterManager;
	
	// 처음으로 설정된 현재 행
	private RecordNodeRow firstRow;
	
	public RecordSetView(FormData formData) {
		this.formData = formData;
		if(formData.getDataType() == FormDataType.Parent){
			isParentData = true;
		}else{
			isParentData = false;
			
		}
		
		subReportDataList = new ArrayList<SubReportData>();
		
		// A form with zero report parameter fields gets no parent record.
		createParentRecord(formData.getReportParameterFieldList().size());
		
		firstRow = null;
		
	}

	/**
	 * Each call replaces the node list, cursor and summary managers, and recompiles the scripts.
	 * `order` goes to `RecordPosition` in the slot that the formula methods fill with the cursor's
	 * group count. `PageSummaryManger` is built on the same node list, so it sees the rows added
	 * to it.
	 */
	public void initRecordSetView(int recordCount, int order, RecordSetViewManager pageRecordSetManager) {
		this.recordCount = recordCount;
		totalNodeList = new RecordNodeList();
		currentNode  = new RecordPosition(totalNodeList, order);
		summaryManager = new Summary();
		pageSummaryManger = new PageSummaryManger(totalNodeList, order);
		initFormulaScript(formData, pageRecordSetManager);
	}

	private void createParentRecord(int parentFieldCount) {
		if(parentFieldCount != 0){
			parentRecord = new RecordToString(parentFieldCount);
		}else{
			parentRecord = null;
		}
		
	}

	/**
	 * Depends on `initRecordSetView` having created these objects; otherwise the first call fails
	 * on a null cursor.
	 */
	public void deleteMe() {
		currentNode.deleteMe();
		summaryManager.deleteMe();
		pageSummaryManger.deleteMe();
	}

	/**
	 * Scripts are compiled once here against the global function list, not on every evaluation.
	 */
	private void initFormulaScript(FormData formData, RecordSetViewManager pageRecordSetManager) {
		formulaScript = new ArrayList<Script>();
		int length = formData.getFormulaFieldList().size();
		for(int i=0; i<length; i++){
			FormFieldFormula formula = (FormFieldFormula) formData.getFormulaFieldList().get(i);
			
			Script script = pageRecordSetManager.getFormulaCalculater().getCompileScript(formula, pageRecordSetManager.getDataInfo().getGlobalFunctionList());
			formulaScript.add(script);
		}
	}
	
	public int getRowCount(){
		return recordCount;
	}
	
	public RecordNodeList getTotalNodeList(){
		return totalNodeList;
	}
	
	/**
	 * Checks the node list itself, not `recordCount`.
	 */
	public boolean noData(){
		return (totalNodeList.size() == 0) ? true : false;
	}

	public RecordNodeRow getCurrentRow(){
		return currentNode.getRow();
	}
	
	/**
	 * Only the first row set while `firstRow` is null is kept. `setFirstRow(null)` makes the next
	 * call capture again.
	 */
	public void setCurrentRow(RecordNodeRow row){

		if(firstRow == null)
		{
			firstRow = row;
		}
		
		currentNode.setRow(row);
	}
	
	/**
	 * Returns -1 when the cursor has no row.
	 */
	public int getCurrentRecordNumber(){
		int recordNumber = -1;
		
		if(getCurrentRow() != null){
			recordNumber = getCurrentRow().getRecordNumber();
		}
		
		return recordNumber;
	}
	
	/**
	 * No null check, unlike `getCurrentRecordNumber`; with no current row this throws.
	 */
	public int getCurrentResettableRecordNumber(){
		return getCurrentRow().getResettableRecordNumber();
	}
	
	public String getCurrentRowGroupName(){
		return getCurrentRowGroup().getGroupName();
	}
	
	private RecordNodeGroup getCurrentRowGroup(){
		return currentNode.getRowGroup();
	}
	
	/**
	 * Only orders in 0 to groupCount-1 are valid. For example, with 2 groups, orders 0 and 1
	 * return a group, while 2 or -1 return null.
	 */
	public RecordNodeGroup getCurrentGroup(int order){
		RecordNodeGroup currentGroup = null;
		if(currentNode.getGroupCount() > order && order > -1){
			currentGroup = currentNode.getGroup(order);
		}
		return currentGroup;
	}
	
	public String getCurrentGroupIndexFieldValue(int order){
		// An out-of-range order yields a null group here and throws.
		return getCurrentGroup(order).getFieldGroupIndex()+"";
	}
	
	public String getCurrentGroupNameFieldValue(int order){
		return getCurrentGroup(order).getGroupName();
	}
	
	public void firstRowAtTotal(){
		currentNode.firstAtTotal();
	}
	
	public void firstRowAt(RecordNodeGroup group){
		currentNode.firstAt(group);
	}
	
	public void lastRowAtTotal(){
		currentNode.lastAtTotal();
	}
	
	public void lastRowAt(RecordNodeGroup group){
		currentNode.lastAt(group);
	}

	/**
	 * Steps back one in the node list by record number. For example, current record 5 reads row 4.
	 * Record 0, or -1 when there is no current row, returns "".
	 */
	public String getPrevDataFieldValue(int index){
		String result = "";
		int recordNumber = getCurrentRecordNumber();
		if(recordNumber >= 1){
			result = getDataFieldValue(index, recordNumber-1);
		}
		return result;
	}
	
	public String getCurrentDataFieldValue(int index){
		String result = "";
		if(getCurrentRow() != null){
			Record record = getCurrentRow().getDataRecord();
			if(record != null){
				result = record.getValue(index);
			}
		}
		return result;
	}

	/**
	 * `currentRow` indexes the node list, and a missing row gives "". A found row's data record is
	 * not null-checked, unlike in `getCurrentDataFieldValue`.
	 */
	public String getDataFieldValue(int index, int currentRow){
		String result = "";
		
		RecordNodeRow recordNodeRow = totalNodeList.getRow(currentRow);
		if(recordNodeRow != null){
			Record record = recordNodeRow.getDataRecord();
			result = record.getValue(index);
		}
		return result;
	}

	public String getCurrentRunningTotalFieldValue(int index){
		RecordNodeRow recordNodeRow = getCurrentRow();
		// Throws if the cursor has no row.
		return recordNodeRow.getRunningTotalValue(index);
	}
	
	public String getRunningTotalFieldValue(int index, int currentRow){
		String result = "";
		RecordNodeRow recordNodeRow = totalNodeList.getRow(currentRow);
		if(recordNodeRow != null){
			result = recordNodeRow.getRunningTotalValue(index); 
		}
		return result;
	}
	
	public Script getFormulaScript(int order){
		return formulaScript.get(order);
	}

	/**
	 * The node list places a fresh position at the given row. That position is then copied into
	 * the cursor so the script reads that row's values, and the cursor is restored from a clone
	 * afterwards. Passing false lets the computed value be cached.
	 */
	public String getFormulaFieldValue(int fieldIndex, int currentRow, RecordSetViewManager pageRecordSetManager){
		String result = "";
		RecordPosition newGotoNode  = new RecordPosition(totalNodeList, currentNode.getGroupCount());
		totalNodeList.setPosition(currentRow, newGotoNode);
		if(newGotoNode.getRow() != null){
			RecordPosition oldNode = currentNode.clone();
			currentNode.set(newGotoNode);
			result = getCurrentFormulaFieldValue(fieldIndex, pageRecordSetManager, false);
			currentNode.set(oldNode);
		}
		return result;
	}
	
	public String getCurrentFormulaFieldValue(int index, RecordSetViewManager pageRecordSetManager, boolean isPageRecordSet){
		
		String result = "";
		
		// Returns "" when the form has no formula fields or the cursor has no row.
		if(formData.getFormulaFieldList().size() != 0 && getCurrentRow() != null){
			
			boolean isFixed = false;
			
			FormFieldFormula formula = (FormFieldFormula) getFormData().getFormulaFieldList().get(index);

			isFixed = formula.isFixed();

			// 계산이었으면 구문분석등등 과정을 해야함
			String value = null;
			// Only fixed formulas reuse a value already stored on the row. Others are recomputed
			// on every call.
			if(isFixed)
				value = getCurrentRow().getFormulaValue(index);
			if(value == null){
				
				value = pageRecordSetManager.getFormulaCalculater().run(getFormulaScript(index), formula.getName());
				// HTML entities are unescaped only when the result contains an ampersand.
				if(-1 != value.indexOf("&")){
					//html entity 처리
					value = StringEscapeUtils.unescapeHtml(value);
				}
				
				String script = formula.getScript();
				script = script.toLowerCase();
				
				// 페이지 번호를 쓰는 수식은 값을 저장하지 않음
				if(!isPageRecordSet && script.indexOf("system.pagenumber") == -1){
					getCurrentRow().getFormulaRecord().setValue(index, value, false);
				}
						
			}
			
			result = value;
		}
		return result;
	}
	
	public String getFormulaFieldValue(RecordNodeRow nodeRow, int fieldIndex, int currentRow, RecordSetViewManager pageRecordSetManager){
		String result = "";
		// When the cursor has neither a group list nor a node list, the value is computed without
		// moving it.
		if(currentNode.getGroupList() == null && currentNode.getTotalNodeList() == null ){
			result = getCurrentFormulaFieldValue(nodeRow, fieldIndex, pageRecordSetManager);
		}else{
			// The position is set straight to `nodeRow` instead of being looked up by index, so
			// `currentRow` is not used on this path.
			RecordPosition newGotoNode  = new RecordPosition(totalNodeList, currentNode.getGroupCount());
			newGotoNode.setRow(nodeRow);
			
			if(newGotoNode.getRow() != null){
				RecordPosition oldNode = currentNode.clone();
				currentNode.set(newGotoNode);
				result = getCurrentFormulaFieldValue(nodeRow, fieldIndex, pageRecordSetManager);
				currentNode.set(oldNode);
			}
		}
		return result;
	}
	
	/**
	 * Reads and writes the cache on `nodeRow` rather than the cursor row, yet still needs the
	 * cursor row to be non-null. There is no page-record-set condition, so only the
	 * system.pagenumber check prevents caching.
	 */
	public String getCurrentFormulaFieldValue(RecordNodeRow nodeRow, int index, RecordSetViewManager pageRecordSetManager){
		
		String result = "";
		
		if(formData.getFormulaFieldList().size() != 0 && getCurrentRow() != null){
			
			boolean isFixed = false;
			
			FormFieldFormula formula = (FormFieldFormula) getFormData().getFormulaFieldList().get(index);

			isFixed = formula.isFixed();
			

			// 계산이었으면 구문분석등등 과정을 해야함
			String value = null;
			if(isFixed)
				value = nodeRow.getFormulaValue(index);
			
			if(value == null){
				 
				value = pageRecordSetManager.getFormulaCalculater().run(getFormulaScript(index), formula.getName());
				if(-1 != value.indexOf("&")){
					//html entity 처리
					value = StringEscapeUtils.unescapeHtml(value);
				}
				
				String script = formula.getScript();
				script = script.toLowerCase();
				
				// 페이지 번호를 쓰는 수식은 값을 저장하지 않음
				if(script.indexOf("system.pagenumber") == -1){
					nodeRow.getFormulaRecord().setValue(index, value, false);
				}
						
			}
			
			result = value;
		}
		return result;
	}
	
	
	public String getSummaryValue(FormSummary formSummary, RecordSetViewManager pageRecordSetManager){
		// The summary manager receives this view so it can read rows and fields through it.
		return summaryManager.summaryValue(this,formSummary, pageRecordSetManager);
	}
	
	public String getSummaryValue(FormSummary formSummary, FormulaCondition condition, RecordSetViewManager pageRecordSetManager){
		return summaryManager.summaryValue(this,formSummary,condition, pageRecordSetManager);
	}



	public void clearSummaryGroupInfo(int order) {
		summaryManager.clearSummaryGroupInfo(order);
	}
	public void clearSummaryPageInfo() {
		summaryManager.clearSummaryPageInfo();
	}
	public void clearSummaryReportInfo() {
		summaryManager.clearSummaryReportInfo();
	}

	public void setPageStartEndRow() {
		// Stores the cursor as the page node position used by the page summaries.
		pageSummaryManger.getPageNodeInfo().setRecordPosition(currentNode);
	}
	
	public RecordNodeList getPreviewPageNodeList(){
		return pageSummaryManger.getPageNodeList();
	}

	public PageSummaryManger getPreviewPageManager(){
		return pageSummaryManger;
	}
	
	public int getFieldIndex(FormFieldType fieldType, String fieldName){
		return formData.getFieldIndex(fieldType, fieldName);
	}
	
	public String getDataSetParameterValue(int index){
		// Each entry of the data-set parameter list is cast to `FormParameter`.
		return ((FormParameter)formData.getFieldDataSetParameterList().get(index)).getValue();
	}
	
	public String getParentValue(int index){
		if(parentRecord != null){
			return parentRecord.getValue(index);
		}else{
			return null;
		}
	}
	
	public void setParentValue(int index, String value){
		if(parentRecord != null){
			parentRecord.setValue(index, value, false);
		}
	}

	public FormData getFormData() {
		return formData;
	}

	/**
	 * Returns "" when no sub-report has that name.
	 */
	public String getSubreportData(String subreportName, String fieldName, String endTag) {
		String result = "";
		SubReportData subReportData = getSubReportData(subreportName);
		if(subReportData != null){
			result = subReportData.getReportData(fieldName, endTag);
		}
		return result;
	}

	/**
	 * Names are not checked for duplicates, and lookups return the first match.
	 */
	public void createSubReportData(String subreportName, FormData subReportData) {
		
		SubReportData data = new SubReportData(subreportName, subReportData);
		subReportDataList.add(data);
	}
	
	public void clearSubReportData(){
		subReportDataList.clear();
	}
	
	/**
	 * Linear search that returns the first entry whose name equals `subreportName`, or null.
	 */
	protected SubReportData getSubReportData(String subreportName){
		SubReportData result = null;
		for(int i=0; i<subReportDataList.size(); i++){
			SubReportData subReportData = subReportDataList.get(i);
			if(subReportData.getSubReportName().equals(subreportName)){
				result = subReportData;
				break;
			}
		}
		return result;
	}


	public void addSubReportRow(String subreportName,RecordNodeRow currentRow) {
		
		SubReportData subReportData = getSubReportData(subreportName);
		// Rows for an unknown sub-report name are dropped silently.
		if(subReportData != null){
			subReportData.addRow(currentRow);
		}
	}

	public int getFormulaFieldCount(){
		return formData.getFormulaFieldList().size();
	}
	
	public int getRunningTotalFieldCount(){
		return formData.getRunningTotalFieldList().size();
	}

	public GlobalParameterManager getGlobalParameterManager() {
		return globalParameterManager;
	}

	public void setGlobalParameterManager(
			GlobalParameterManager globalParameterManager) {
		this.globalParameterManager = globalParameterManager;
	}

	public RecordNodeRow getFirstRow() {
		return firstRow;
	}

	public void setFirstRow(RecordNodeRow firstRow) {
		this.firstRow = firstRow;
	}
	
}
