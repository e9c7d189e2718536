/*
 * Presents one report form's data as a navigable record set. A shared cursor (currentNode) moves
 * over a RecordNodeList of rows and groups, alongside a row summary manager, a page summary
 * manager, one compiled script per formula field, a parent record of report parameter values, and
 * named sub-report data. The constructor sets only the form, the parent record and the sub-report
 * list; the cursor, node list, summaries and scripts stay null until initRecordSetView runs. To
 * evaluate a formula for some other row, the code moves the shared cursor to that row, runs the
 * script, then restores the cursor from a clone. Computed formula values are written back into the
 * row's formula record unless they depend on the page.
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
import com.welnonor.clipreport.engine.form.data.fields.FormFieldData;
import com.welnonor.clipreport.engine.form.data.fields.FormFieldFormula;
import com.welnonor.clipreport.engine.form.data.fields.FormFieldType;
import com.welnonor.clipreport.engine.form.functions.FormSummary;
import com.welnonor.jsEngine.javascript.Script;
import com.welnonor.org.apache.commons.lang.StringEscapeUtils;

import java.util.ArrayList;

public class RecordSetView {

    /**
     * Source of the data, formula, running-total and parameter field lists that the index-based
     * lookups below read from.
     */
    private FormData formData;

    /**
     * Set from the totalRowCount passed to initRecordSetView, not counted from totalNodeList,
     * which noData checks instead.
     */
    private int recordCount;
    private RecordNodeList totalNodeList;
    /**
     * The single cursor that formula scripts and summaries evaluate against; the
     * getFormulaFieldValue variants move it temporarily and restore it.
     */
    private RecordPosition currentNode;

    private Summary summaryManager;
    private PageSummaryManger pageSummaryManger;
    private Record parentRecord;
    /**
     * Parallel to the form's formula field list: entry i holds the compiled script for formula
     * field i.
     */
    private ArrayList<Script> formulaScript;
    /**
     * True only when the form's data type is Parent; fixed at construction.
     */
    private boolean isParentData;

    /**
     * The first row ever passed to setCurrentRow, kept until setFirstRow replaces it.
     */
    private RecordNodeRow firstRow;

    private ArrayList<SubReportData> subReportDataList;

    private GlobalParameterManager globalParameterManager;

    public RecordSetView(FormData formData) {
        this.formData = formData;
        if (formData.getDataType() == FormDataType.Parent) {
            isParentData = true;
        } else {
            isParentData = false;
        }
        subReportDataList = new ArrayList<SubReportData>();
        // Sized to the number of report parameter fields; with zero fields the parent record is
        // null.
        createParentRecord(formData.getReportParameterFieldList().size());

        firstRow = null;
    }

    /**
     * Creates a fresh node list each call, so a list given earlier through setTotalNodeList is
     * replaced. The cursor and the page summary manager are both built on this same list and group
     * count.
     */
    public void initRecordSetView(int totalRowCount, int groupCount, RecordSetViewManager recordSetViewManager) {
        recordCount = totalRowCount;
        totalNodeList = new RecordNodeList();

        currentNode = new RecordPosition(totalNodeList, groupCount);
        summaryManager = new Summary();
        pageSummaryManger = new PageSummaryManger(this.totalNodeList, groupCount);
        // Scripts are compiled once here, so formula evaluation later only looks them up by index.
        initFormulaScript(formData, recordSetViewManager);

    }

    private void createParentRecord(int reportparamcount) {
        if (reportparamcount != 0) {
            parentRecord = new RecordToString(reportparamcount);
        } else {
            parentRecord = null;
        }
    }

    /**
     * Depends on initRecordSetView having created the cursor and both summary managers.
     */
    public void deleteMe() {
        currentNode.deleteMe();
        summaryManager.deleteMe();
        pageSummaryManger.deleteMe();
    }

    /**
     * Compiles every formula field in list order, using the manager's calculator and its global
     * function list, so script positions match field indexes.
     */
    private void initFormulaScript(FormData formdata, RecordSetViewManager recordSetViewManager) {
        formulaScript = new ArrayList<Script>();
        int strformula_count = formdata.getFormulaFieldList().size();
        for (int i = 0; i < strformula_count; i++) {
            FormFieldFormula ef = formdata.getFormulaFieldList().get(i);
            Script sc = recordSetViewManager.getFormulaCalculater().getCompileScript(ef, recordSetViewManager.getDataInfo().getGlobalFunctionList());
            formulaScript.add(sc);
        }
    }

    /**
     *
     * @return RecordCount
     */
    public int getRowCount() {
        return recordCount;
    }

    public RecordNodeList getTotalNodeList() {
        return totalNodeList;
    }

    public void setTotalNodeList(RecordNodeList totalNodeList) {
        this.totalNodeList = totalNodeList;
    }

    public boolean noData() {
        return totalNodeList.size() == 0;
    }

    public RecordNodeRow getCurrentRow() {
        return currentNode.getRow();
    }

    /**
     * Only the first call stores firstRow; every call moves the cursor.
     */
    public void setCurrentRow(RecordNodeRow rowcopy) {
        if (firstRow == null) {
            firstRow = rowcopy;
        }

        currentNode.setRow(rowcopy);
    }

    /**
     * Returns -1 when there is no current row, which makes getPrevDataFieldValue return an empty
     * string.
     */
    public int getCurrentRecordNumber() {

        if (getCurrentRow() != null) {
            return getCurrentRow().getRecordNumber();
        } else {
            return -1;
        }

    }

    /**
     * Unlike getCurrentRecordNumber, this has no guard for a missing current row.
     */
    public int getCurrentResettableRecordNumber() {
        return getCurrentRow().getResettableRecordNumber();
    }

    public String getCurrentRowGroupName() {
        return getCurrentRowGroup().getGroupName();
    }

    private RecordNodeGroup getCurrentRowGroup() {
        return currentNode.getRowGroup();
    }

    /**
     * Valid levels run from 0 to groupCount - 1; for example, with groupCount 2, level 2 or -1
     * returns null.
     */
    public RecordNodeGroup getCurrentGroup(int level) {
        if (currentNode.getGroupCount() > level && level > -1) {
            return currentNode.getGroup(level);
        } else {
            return null;
        }
    }

    public String getCurrentGroupIndexFieldValue(int index) {
        // The group's field index becomes text by concatenation, so 3 becomes "3".
        return getCurrentGroup(index).getFieldGroupIndex() + "";
    }

    public String getCurrentGroupNameFieldValue(int index) {
        return getCurrentGroup(index).getGroupName();
    }

    public void firstRowAtTotal() {
        currentNode.firstAtTotal();
    }

    public void firstRowAt(RecordNodeGroup group) {
        currentNode.firstAt(group);
    }

    public void lastRowAtTotal() {
        currentNode.lastAtTotal();
    }

    public void lastRowAt(RecordNodeGroup group) {
        currentNode.lastAt(group);
    }

    /**
     * Reads the row whose record number is one lower: current record 5 reads row 4. Record 0, or
     * no current row (-1), gives "".
     */
    public String getPrevDataFieldValue(int index) {
        String returnvalue = "";
        int rownumber = getCurrentRecordNumber();
        if (rownumber >= 1) {
            returnvalue = getDataFieldValue(index, rownumber - 1);
        }
        return returnvalue;
    }

    /**
     * Returns an empty string when there is no current row or the row has no data record.
     */
    public String getCurrentDataFieldValue(int index) {
        if (getCurrentRow() != null) {
            Record datarec =getCurrentRow().getDataRecord();
            if(datarec != null)
                return datarec.getValue(index);
        }
        return "";
    }

    /**
     * Looks the row up by record number in the whole node list, not relative to the cursor.
     */
    public String getDataFieldValue(int index, int rownumber) {
        RecordNodeRow row = totalNodeList.getRow(rownumber);
        if (row != null) {
            return row.getDataRecord().getValue(index);
        } else {
            return "";
        }
    }

    public String getCurrentRunningTotalFieldValue(int rtIndex) {
        return getCurrentRow().getRunningTotalValue(rtIndex);
    }

    public String getRunningTotalFieldValue(int rtIndex, int rownumber) {
        RecordNodeRow row = totalNodeList.getRow(rownumber);
        if (row != null) {
            return row.getRunningTotalValue(rtIndex);
        } else {
            return "";
        }
    }

    public Script getFormulaScript(int index) {
        return formulaScript.get(index);
    }

    /**
     * A temporary position is set to rownumber. If no row is found there, "" is returned and the
     * cursor is left alone. Otherwise the cursor is cloned, pointed at that row for evaluation,
     * and then restored, so the caller sees no change.
     */
    public String getFormulaFieldValue(int index, int rownumber, RecordSetViewManager recordSetViewManager) {
        String retStr = "";
        RecordPosition tmpCr = new RecordPosition(totalNodeList, currentNode.getGroupCount());
        totalNodeList.setPosition(rownumber, tmpCr);
        if (tmpCr.getRow() != null) {
            RecordPosition currentClone = currentNode.clone();
            currentNode.set(tmpCr);
            retStr = getCurrentFormulaFieldValue(index, recordSetViewManager, false);
            currentNode.set(currentClone);
        }
        return retStr;
    }

    /**
     * For fixed fields, the value already stored on the current row is reused; a null there means
     * the script has not run yet. A computed result is stored on the row unless isPageFooter is
     * set or the script text contains system.pagenumber, matched case-insensitively because the
     * text is lowercased first.
     */
    public String getCurrentFormulaFieldValue(int index, RecordSetViewManager recordSetViewManager, boolean isPageFooter) {
        if (formData.getFormulaFieldList().size() == 0 || getCurrentRow() == null)
            return "";

        boolean isFixedField = false;
        FormFieldFormula ff = getFormData().getFormulaFieldList().get(index);
        isFixedField = ff.isFixed();

        String ret = null;
        if (isFixedField) {
            ret = getCurrentRow().getFormulaValue(index);
        }
        if (ret == null) {
            ret = recordSetViewManager.getFormulaCalculater().run(getFormulaScript(index), ff.getName());

            // HTML entities are decoded only when the result contains '&'; for example, "&amp;"
            // becomes "&".
            if (-1 != ret.indexOf("&"))
                ret = StringEscapeUtils.unescapeHtml(ret);

            String scriptText = ff.getScript();
            scriptText = scriptText.toLowerCase();

            if (isPageFooter || scriptText.indexOf("system.pagenumber") != -1) {
            } else {
                getCurrentRow().getFormulaRecord().setValue(index, ret, false);
            }
        }
        return ret;
    }

    /**
     * When the cursor has neither a group list nor a total node list, evaluation runs directly on
     * row without moving the cursor. For charts, the given row object itself is placed in the
     * temporary position; otherwise the row is found again by its record number.
     */
    public String getFormulaFieldValue(RecordNodeRow row, int index, int rownumber, RecordSetViewManager recordSetViewManager, boolean isChart) {
        String retStr = "";
        if (currentNode.getGroupList() == null && currentNode.getTotalNodeList() == null) {
            retStr = getCurrentFormulaFieldValue(row, index, recordSetViewManager);
        } else {
            RecordPosition tmpCr = new RecordPosition(totalNodeList, currentNode.getGroupCount());
            if (isChart) {
                tmpCr.setRow(row);
            } else {
                totalNodeList.setPosition(row.getRecordNumber(), tmpCr);
            }
            if (tmpCr.getRow() != null) {
                RecordPosition currentClone = currentNode.clone();
                currentNode.set(tmpCr);
                retStr = getCurrentFormulaFieldValue(row, index, recordSetViewManager);
                currentNode.set(currentClone);
            }
        }
        return retStr;
    }

    /**
     * Same steps as the page-footer variant, but the cached value is read from and written to the
     * given row instead of the cursor's row. A current row must still exist, and only
     * system.pagenumber scripts skip the write-back.
     */
    public String getCurrentFormulaFieldValue(RecordNodeRow row, int index, RecordSetViewManager recordSetViewManager) {

        if (formData.getFormulaFieldList().size() == 0 || getCurrentRow() == null)
            return "";

        boolean isFixedField = false;
        FormFieldFormula ff = getFormData().getFormulaFieldList().get(index);
        isFixedField = ff.isFixed();

        String ret = null;
        if (isFixedField) {
            ret = row.getFormulaValue(index);
        }
        if (ret == null) {
            ret = recordSetViewManager.getFormulaCalculater().run(getFormulaScript(index), ff.getName());

            if (-1 != ret.indexOf("&"))
                ret = StringEscapeUtils.unescapeHtml(ret);

            String scriptText = ff.getScript();
            scriptText = scriptText.toLowerCase();

            if (scriptText.indexOf("system.pagenumber") == -1) {
                row.getFormulaRecord().setValue(index, ret, false);
            }
        }
        return ret;
    }

    /**
     * Passes this view so the summary manager can read rows and the cursor while computing.
     */
    public String getSummaryValue(FormSummary summary, RecordSetViewManager recordSetViewManager) {
        return summaryManager.summaryValue(this, summary, recordSetViewManager);
    }

    public String getSummaryValue(FormSummary summary, FormulaCondition condition1, RecordSetViewManager recordSetViewManager) {
        return summaryManager.summaryValue(this, summary, condition1, recordSetViewManager);
    }

    public void clearSummaryGroupInfo(int grouporder) {
        summaryManager.clearSummaryGroupInfo(grouporder);
    }

    public void clearSummaryPageInfo() {
        summaryManager.clearSummaryPageInfo();
    }

    public void clearSummaryReportInfo() {
        summaryManager.clearSummaryReportInfo();
    }

    /**
     * Records the cursor's current position in the page summary manager's page node info.
     */
    public void setPageStartEndRow() {
        pageSummaryManger.getPageNodeInfo().setRecordPosition(currentNode);
    }

    public RecordNodeList getPreviewPageNodeList() {
        return pageSummaryManger.getPageNodeList();
    }

    public PageSummaryManger getPreviewPageManager() {
        return pageSummaryManger;
    }

    public int getFieldIndex(FormFieldType fieldType, String fieldName) {
        return formData.getFieldIndex(fieldType, fieldName);
    }

    /**
     * Field types other than Data and Formula give an empty string.
     */
    public String getFieldName(FormFieldType fieldType, int index) {
        String retStr = "";
        if (fieldType == FormFieldType.Data) {
            FormFieldData df = formData.getDataFieldList().get(index);
            retStr = df.getName();
        } else if (fieldType == FormFieldType.Formula) {
            FormFieldFormula ef = formData.getFormulaFieldList().get(index);
            retStr = ef.getName();
        }
        return retStr;
    }

    public String getDataSetParameterValue(int index) {
        FormParameter rp = formData.getFieldDataSetParameterList().get(index);
        return rp.getValue();
    }

    /**
     * Returns null, not an empty string, when the form has no report parameter fields.
     */
    public String getParentValue(int index) {
        if (parentRecord != null) {
            return parentRecord.getValue(index);
        } else {
            return null;
        }
    }

    /**
     * Silently does nothing when there is no parent record.
     */
    public void setParentValue(int index, String value) {
        if (parentRecord != null) {
            parentRecord.setValue(index, value, false);
        }
    }

    public FormData getFormData() {
        return formData;
    }

    /**
     * Returns an empty string when no sub-report with that name has been created.
     */
    public String getSubreportData(String subname, String fieldname, String seperator) {
        String retStr = "";
        SubReportData subdata = getSubReportData(subname);
        if (subdata != null) {
            retStr = subdata.getReportData(fieldname, seperator);
        }
        return retStr;
    }

    /**
     * Names are not checked for duplicates; lookups by name return the earliest entry.
     */
    public void createSubReportData(String subname, FormData frd) {
        SubReportData subdata = new SubReportData(subname, frd);
        subReportDataList.add(subdata);
    }

    public void clearSubReportData() {
        subReportDataList.clear();
    }

    /**
     * Linear scan with case-sensitive equals; the first match wins.
     */
    protected SubReportData getSubReportData(String subname) {
        for (int i = 0; i < subReportDataList.size(); i++) {
            SubReportData subdata = subReportDataList.get(i);
            if (subdata.getSubReportName().equals(subname)) {
                return subdata;
            }
        }
        return null;
    }

    /**
     * Rows for a name with no sub-report entry are dropped.
     */
    public void addSubReportRow(String subname, RecordNodeRow currentRow) {
        SubReportData subdata = getSubReportData(subname);
        if (subdata != null) {
            subdata.addRow(currentRow);
        }
    }

    public int getFormulaFieldCount() {
        return formData.getFormulaFieldList().size();
    }

    public int getRunningTotalFieldCount() {
        return formData.getRunningTotalFieldList().size();
    }

    public GlobalParameterManager getGlobalParameterManager() {
        return globalParameterManager;
    }

    public void setGlobalParameterManager(GlobalParameterManager globalParameterManager) {
        this.globalParameterManager = globalParameterManager;
    }

    public RecordNodeRow getFirstRow() {
        return firstRow;
    }

    /**
     * Setting null here lets the next setCurrentRow call capture a new first row.
     */
    public void setFirstRow(RecordNodeRow firstRow) {
        this.firstRow = firstRow;
    }

}
