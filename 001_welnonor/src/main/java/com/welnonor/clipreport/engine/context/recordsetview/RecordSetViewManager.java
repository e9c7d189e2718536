/*
 * Keeps a stack of RecordSetView objects, one pushed for each dataset a report opens: the main
 * dataset first, then the nested ones above it. setReportData loads a dataset's records from a
 * connection or from the parent view, can write them to a text file, filters them, builds the view
 * and pushes it. getFieldValue, getSpecialFieldValue and the summary methods then resolve
 * references against the current view, and page flags set by the caller shape the system fields.
 * setDataInfo must come before setReportData, closeReportData pops what setReportData pushed, and
 * deleteMe releases everything.
 */
package com.welnonor.clipreport.engine.context.recordsetview;

import com.welnonor.clipreport.common.logging.Log;
import com.welnonor.clipreport.common.logging.log.message.LogObject;
import com.welnonor.clipreport.common.util.data.DataAccessStorageManager;
import com.welnonor.clipreport.engine.context.EngineOption;
import com.welnonor.clipreport.engine.context.recordsetview.builder.RecordSetViewBuilder;
import com.welnonor.clipreport.engine.context.recordsetview.builder.recordset.RecordSetCreator;
import com.welnonor.clipreport.engine.context.recordsetview.node.RecordNode;
import com.welnonor.clipreport.engine.context.recordsetview.node.RecordNodeList;
import com.welnonor.clipreport.engine.context.recordsetview.node.RecordNodeRow;
import com.welnonor.clipreport.engine.data.ConditionCheck;
import com.welnonor.clipreport.engine.data.DataInfo;
import com.welnonor.clipreport.engine.data.ParentFieldManager;
import com.welnonor.clipreport.engine.data.RunningTotalFieldManager;
import com.welnonor.clipreport.engine.data.formula.FormulaCalculater;
import com.welnonor.clipreport.engine.data.formula.FormulaCalculaterForGrouping;
import com.welnonor.clipreport.engine.data.formula.FormulaCondition;
import com.welnonor.clipreport.engine.data.recordset.Record;
import com.welnonor.clipreport.engine.data.recordset.RecordSet;
import com.welnonor.clipreport.engine.data.recordset.RecordToString;
import com.welnonor.clipreport.engine.form.data.FormData;
import com.welnonor.clipreport.engine.form.data.FormDataParent;
import com.welnonor.clipreport.engine.form.data.FormDataType;
import com.welnonor.clipreport.engine.form.data.FormParameter;
import com.welnonor.clipreport.engine.form.data.fields.FormFieldGlobalParameter;
import com.welnonor.clipreport.engine.form.data.fields.FormFieldReportParameter;
import com.welnonor.clipreport.engine.form.data.fields.FormFieldType;
import com.welnonor.clipreport.engine.form.data.fields.FormReferenceField;
import com.welnonor.clipreport.engine.form.functions.FormSubReportGlobalParam;
import com.welnonor.clipreport.engine.form.functions.FormSummary;
import com.welnonor.clipreport.engine.form.group.FormGroup;
import com.welnonor.clipreport.engine.sqlite.LiteDBConnection;
import com.welnonor.clipreport.oof.connection.OOFConnection;

import java.io.BufferedWriter;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Stack;

public class RecordSetViewManager {
    /**
     * Index 0 holds the outermost dataset's view and the top holds the newest one.
     * getParentRecordSetView relies on this order by stepping one index down.
     */
    private Stack<RecordSetView> recordSetViewList = new Stack<RecordSetView>();
    /**
     * An explicit override of the current view. While it is null, getCurrentRecordSetView falls
     * back to the top of the stack.
     */
    private RecordSetView currentRecordSetView = null;
    private DataInfo dataInfo;
    private FormulaCalculater formulaCalculater;
    private FormulaCalculaterForGrouping formulaCalculaterForGrouping;
    /**
     * Both page counters start at -1 until the caller sets them. Special field 1 maps a pageIndex
     * of -1 to "1", but field 0 would print "-1/-1".
     */
    private int pageIndex;
    private int pageCount;
    private RecordNodeList crosstabRowRecordNodeList;
    private RecordNodeList crosstabColumnRecordNodeList;
    private Log log;
    private boolean firstPage;
    private boolean lastPage;
    private boolean formulaField;
    private boolean pageSection;
    private DataAccessStorageManager dataAccessStorageManager;
    private EngineOption engineOption;
    /**
     * The file name is this prefix with "txt" appended directly and no dot added, so a prefix of
     * "report." yields "report.txt".
     */
    private String saveFiles;
    /**
     * While true, getFieldValue returns "" for every reference, and special field 4 yields ""
     * instead of "0".
     */
    private boolean repeatedSection;
    private boolean subSection;
    private RecordSet preRecordSet;
    /**
     * A plain string map. getGlobalValue turns a missing key into "".
     */
    private HashMap<String, String> globalValueMap;
    
    /**
     * Both formula calculators receive this manager as a back-reference. dataInfo is not set here,
     * so setDataInfo must run before setReportData or any parameter lookup.
     */
    public RecordSetViewManager(String saveFiles, EngineOption engineOption, Log log) {
		
		this.formulaCalculater = new FormulaCalculater(this, log);
		this.formulaCalculaterForGrouping = new FormulaCalculaterForGrouping(this, log);
		this.pageIndex = -1;
		this.pageCount = -1;
		this.log = log;
		
		this.firstPage = true;
		this.lastPage = false;
		this.formulaField = false;
		this.pageSection = false;
		
		this.dataAccessStorageManager = new DataAccessStorageManager();
		this.engineOption = engineOption;
		this.saveFiles = saveFiles;
		this.repeatedSection = false;
		this.subSection = false;
		preRecordSet = null;
		globalValueMap = new HashMap<String, String>();
	}
    
    
    /**
     * Releases each view on the stack, then the calculators and the storage manager, and finally
     * closes the text writer if one is open. A failed close is only printed.
     */
    public void deleteMe() {
    	for(RecordSetView rsv : recordSetViewList) {
    		rsv.deleteMe();
    	}
    	recordSetViewList.clear();
    	
    	if(formulaCalculater != null) {
    		formulaCalculater.deleteMe();
    	}
    	
    	if(formulaCalculaterForGrouping != null) {
    		formulaCalculaterForGrouping.deleteMe();
    	}
    	
    	dataAccessStorageManager.deleteMe(log);
    	engineOption = null;
    	
    	preRecordSet = null;
    	
    	formulaCalculater = null;
    	formulaCalculaterForGrouping = null;
    	
    	try {
    	    if(this.writer != null){
    	        this.writer .close();
    	        this.writer = null;
    	    }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    
    private BufferedWriter writer;
    /**
     * Opens the text writer only when both SaveTxtFile and SaveData are on, and only if none is
     * open yet, so repeated calls reuse one file. If the OutputStreamWriter cannot be built (for
     * example with an unsupported encoding name), the raw stream is closed, the error is printed
     * and writer stays null.
     */
    public void createBufferedWriter(){
        if(this.engineOption.isSaveTxtFile() && this.engineOption.isSaveData()){
            if(this.writer == null){
                try{
                    String infile = this.saveFiles + "txt";
                    String encoding = engineOption.getEncoding();
                    FileOutputStream out = new FileOutputStream(infile);
                    try {
                        writer = new BufferedWriter(new OutputStreamWriter(out,encoding));
                    } catch (IOException e) {
                        out.close();
                        throw e;
                    }
                }catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

	/**
	 * Returns the live stack field itself, so pushes and pops by the caller change this manager's
	 * state.
	 */
	public Stack<RecordSetView> getRecordSetViewList() {
		return recordSetViewList;
	}
	
	/// <summary>
	/// 지정된 RecordSetView 가 있으면 그것을, 없으면 스택의 마지막 RecordSetView 를 반환한다.
	/// </summary>
	public RecordSetView getCurrentRecordSetView() {
		if( currentRecordSetView != null ) {
			return currentRecordSetView;
		}
		// Stack.lastElement throws NoSuchElementException when the stack is empty and no override
		// is set.
		return recordSetViewList.lastElement();
	}
	
	public RecordSetView getCurrentRealRecordSetView() {
		return currentRecordSetView;
	}
	
	public void setCurrentRecordSetView(RecordSetView recordSetView) {
		currentRecordSetView = recordSetView;
	}


	/**
	 * Finds the current view's position by indexOf and returns the element one below it. For
	 * example, with a stack of [main, sub] and sub current at index 1, this returns main. It
	 * returns null when the current view is at index 0 or is not on the stack.
	 */
	public RecordSetView getParentRecordSetView() {
		RecordSetView currentRecordSetView = getCurrentRecordSetView();
		if( currentRecordSetView != null ) {
			int currentIndex = recordSetViewList.indexOf(currentRecordSetView);
			if( currentIndex > 0 ) {
				return recordSetViewList.get(currentIndex-1);
			}
		}
		return null;
	}
	public void addRecordSetView(RecordSetView recordSetView) {
		recordSetViewList.push(recordSetView);
	}
	
	/**
	 * Always pops the top of the stack and releases it, whatever currentRecordSetView points to.
	 */
	public void closeCurrentRecordSetView() {
		RecordSetView recordSetView = recordSetViewList.pop();
		recordSetView.deleteMe();
	}
	
	public void setDataInfo(DataInfo dataInfo) {
		this.dataInfo = dataInfo;
	}
	
	public FormulaCalculater getFormulaCalculater() {
		return formulaCalculater;
	}
	
	
	/**
	 * Writes one line per record. The column count comes from the form's data field names rather
	 * than from the record. The row delimiter follows the last column only when there is more than
	 * one record. With ",", "\r\n" and two columns, one row gives "a,b", while two rows give
	 * "a,b\r\nc,d\r\n". A failed append is printed and the loop goes on.
	 */
	private void saveColumnData(BufferedWriter writer, FormData formData, ArrayList<Record> recordList, String delimCol, String delimRow) {
		int columnSize = formData.getDataFieldNameList().size();
		int rowSize = recordList.size();
		String value = "";
		Record record;
		String val;
		for(int i = 0; i < rowSize; i++) {
			value = "";
			record = recordList.get(i);
			for(int j = 0; j < columnSize; j++) {
				val = record.getValue(j);
				if(j < columnSize-1) {
					value += val + delimCol;
				} else{
					value += val;
					if(rowSize >1)
						value += delimRow;
				}
			}
			try {
                writer.append(value);
            } catch (IOException e) {
                e.printStackTrace();
            }
		}
	}
	
	/**
	 * Maps the two placeholder tokens to CRLF and TAB and returns any other text unchanged. A null
	 * argument throws NullPointerException at equals.
	 */
	public static String toDelimiter(String delim) {
		if(delim.equals("{%enter%}")) {
			return "\r\n";
		} else if(delim.equals("{%tab%}")) {
			return "\t";
		}
		return delim;
	}
	
	/**
	 * Writes an optional header line of field names, then the rows. Exceptions are printed and not
	 * rethrown.
	 */
	private void saveDataText(FormData formData, ArrayList<Record> recordList) {
		if(engineOption.isSaveData()) {
			try {
				String value = "";
				String delimRow = toDelimiter(engineOption.getDelimRow());
				String delimCol = toDelimiter(engineOption.getDelimCol());
				String delimDataSet = toDelimiter(engineOption.getDelimDataSet());
				
				if(engineOption.isAddFieldName()) {
					// setReportData pushes the new view before calling this, so a size above 1
					// means a nested dataset, and the dataset separator precedes its header.
					if(recordSetViewList.size() > 1) {
	                    this.writer.append(delimDataSet);
					}
					int fieldCount = formData.getDataFieldNameList().size();
					
					String val = "";
					for(int i = 0; i < fieldCount; i++) {
						val = formData.getDataFieldNameList().get(i);
						if(i < fieldCount-1) {
							value += val + delimCol;
						} else{
							value += val + delimRow;
						}
					}
					this.writer.append(value);
				}
				
				// With OnlyMain, rows are written only for the bottom-level dataset (stack size
				// 1). The file is then closed and SaveTxtFile switched off, so setReportData skips
				// saving for every later dataset.
				if(engineOption.isOnlyMain()) {
					if(recordSetViewList.size() == 1) {
						saveColumnData(this.writer, formData, recordList, delimCol, delimRow);
						this.writer.close();
						this.writer = null;
						this.engineOption.setSaveTxtFile(false);
					}
				} else {
					saveColumnData(this.writer, formData, recordList, delimCol, delimRow);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	

	/**
	 * Builds a view for one dataset, pushes it and returns its row count. The steps run in this
	 * order: compute parent field values against the still-current parent view, clear the
	 * override, load records, push, save the unfiltered records, filter, then build.
	 */
	public int setReportData(FormData formData, ArrayList<FormGroup> formGroupList, LiteDBConnection dbConnection) {
		int rowCount = -1;
		
		RecordSetView recordSetView = new RecordSetView(formData);
		recordSetView.setGlobalParameterManager(dataInfo.getGlobalParameterManager());

		setParentFieleValue(formData, recordSetView);

		// Clearing the override makes getCurrentRecordSetView return the stack top, which is still
		// the parent at this point. Parent-type datasets and ReportParameter lookups in
		// getRecordList read from that parent.
		setCurrentRecordSetView(null);
		
		ArrayList<Record> recordList = getRecordList(formData, recordSetView, dbConnection);
		
		// 상위필드 설정중 오류 발생시 currentRecordSetView는 상위로 그대로 남아있게 된다.
		// 따라서 상위필드 설정 완료 후 목록에 삽입한다.
		addRecordSetView(recordSetView);
		
		
		
		// The text file receives records before the data condition filters are applied.
		if(engineOption.isSaveTxtFile()){
            saveDataText(formData, recordList);
		}

		
		if(formData.getDataConditionFilterList().size() > 0) {
			recordList = runFilterRecordList(formData, recordList);
		}
		// The view is sized with the filtered record count and the group count before the builder
		// fills it.
		recordSetView.initRecordSetView(recordList.size(), formGroupList.size(), this);
		createRecordSetView(recordSetView, formData, recordList, formGroupList);
		rowCount = recordSetView.getRowCount();
		
		// The built view keeps its own nodes. The raw record list is emptied unless the
		// ReuseDataSet option asks to keep it.
		if(!engineOption.isReuseDataSet())
			recordList.clear();		
		return rowCount;
	}
	
	/**
	 * An empty record list is replaced by a single RecordToString(0) record, so the builder always
	 * has one record to lay out. The reassignment is local and leaves the caller's list untouched.
	 * Running totals are then computed over the finished total node list.
	 */
	private void createRecordSetView(RecordSetView recordSetView, FormData formData, ArrayList<Record> recordList, ArrayList<FormGroup> formGroupList) {
		if( recordList.size() == 0 ) {
			ArrayList<Record> emptyRecordList = new ArrayList<Record>();
			emptyRecordList.add(new RecordToString(0));
			recordList = emptyRecordList;
		}
		RecordSetViewBuilder.build(recordSetView, recordList, formGroupList, formData, this);
		RecordNodeList totalNodeList = recordSetView.getTotalNodeList();
		RunningTotalFieldManager.calculate(totalNodeList, formData, this);
	}
	
	/**
	 * Parent field values are computed only when the form declares report parameter fields, using
	 * the current view as the source.
	 */
	private void setParentFieleValue(FormData formData, RecordSetView recordSetView) {
		if( formData.getReportParameterFieldList().size() > 0 ) {
			ParentFieldManager.calculate(formData, recordSetView, getCurrentRecordSetView(), this);
		}
	}

	
	
	/**
	 * First copies values into dataset parameters that are linked to a global or report parameter.
	 * A link index of -1, or any other link type, leaves the parameter as it is. Then it picks the
	 * source by data type: Parent reads from the current view, None yields an empty list, and any
	 * other type reads through the named connection. A missing connection logs a warning and
	 * yields an empty list, as does a null record set.
	 */
	private ArrayList<Record> getRecordList(FormData formData, RecordSetView recordSetView, LiteDBConnection dbConnection) {
		
		//set dataset Parameter value
		int count = formData.getFieldDataSetParameterList().size();
		for(int i = 0; i < count; i++) {
			FormParameter formParameter = formData.getFieldDataSetParameterList().get(i);
			int fieldIndex = formParameter.getLinkFieldIndex();
			if( fieldIndex != -1 ) {
				FormFieldType fieldType = formParameter.getLinkFieldType();
				if( fieldType ==  FormFieldType.GlobalParameter ) {
					formParameter.setValue(dataInfo.getGlobalParameterManager().getValue(fieldIndex));
				} else if( fieldType == FormFieldType.ReportParameter) {
					formParameter.setValue(recordSetView.getParentValue(fieldIndex));
				}
			}
		}
		
		if( formData.getDataType() ==  FormDataType.Parent ) {
			log.debug("parent Dataset Use");
			return getParentRecordList((FormDataParent)formData);
		} else 	if( formData.getDataType() !=  FormDataType.None ) {
			log.debug("getRecordList read data start");
			OOFConnection selectedConnection = dataInfo.getConnectionManager().getConnection(formData.getConnectionName(), formData.getDataSetName());
			if( selectedConnection != null ) {
				// The dataset name is pushed as a log description for the duration of the record
				// set creation and popped right after.
				log.putDescription("[" + formData.getDataSetName() + "] ");
				RecordSet recordSet = RecordSetCreator.createRecordSet(
						dataAccessStorageManager, 
						dataInfo.getRecordSetManager(), 
						selectedConnection, 
						formData, 
						dataInfo.getGlobalParameterManager(), 
						recordSetView, 
						dbConnection,
						engineOption, 
						log);
				log.popDescription();
				if( recordSet != null ) {
					log.debug("getRecordList read data end");
					return recordSet.getRecordList();	
				} else {
					log.debug("getRecordList read data is null");
				}
			} else {
				if( log != null ) {
					log.warning(LogObject.Warning_Engine_InvalidConnection.getId(), formData.getConnectionName());
				}
			}
		}

		return new ArrayList<Record>();
	}
	
	
	/**
	 * Builds records from the current (parent) view. All flattens every non-empty row of the total
	 * node list. Group takes the rows of the current group at the form's group index. Row takes
	 * only the current row. Any other sub type yields an empty list.
	 */
	private ArrayList<Record> getParentRecordList(FormDataParent formData) {
		ArrayList<Record> recordList = new ArrayList<Record>();
		switch(formData.getFormSubDataType()) {
			case All :
				addRecordList(recordList, null, getCurrentRecordSetView().getTotalNodeList());
				break;
			case Group :
				RecordNode recordNode = getCurrentRecordSetView().getCurrentGroup(formData.getFormGroupIndex());
				addRecordList(recordList, null, recordNode.getNodeList());
				break;
			case Row :
				recordList.add(getCurrentRecordSetView().getCurrentRow().getDataRecord());
				break;
			default :
				break;
		}
		return recordList;
	}
	
	
	/**
	 * Flattens the node tree depth-first into dataRecordList and skips empty rows. When
	 * runningTotalrecordList is not null, it receives each row's running-total record in step, so
	 * both lists share indexes. For example, [row a, group[row b, empty row], row c] gives a, b,
	 * c.
	 */
	public void addRecordList(ArrayList<Record> dataRecordList, ArrayList<Record> runningTotalrecordList, RecordNodeList recordNodeList) {
		int count = recordNodeList.size();
		for(int i = 0; i < count; i++) {
			RecordNode recordNode = recordNodeList.get(i);
			
			if( recordNode.isGroup() ) {
				addRecordList(dataRecordList, runningTotalrecordList, recordNode.getNodeList());
			} else {
				RecordNodeRow recordNodeRow = (RecordNodeRow)recordNode;
				if( recordNodeRow.isEmptyRow() == false ) {
					dataRecordList.add(recordNodeRow.getDataRecord());
					if( runningTotalrecordList != null ) {
						runningTotalrecordList.add(recordNodeRow.getRunningTotalRecord());
					}
				}
			}
		}
	}
	
	
	/**
	 * Wraps each record in a temporary RecordNodeRow, sized by the form's running total and
	 * formula field counts, so ConditionCheck can evaluate it. A record is kept only if every
	 * filter passes, and the first failing filter stops the checks. Order is preserved.
	 */
	private ArrayList<Record> runFilterRecordList(FormData formData, ArrayList<Record> recordList) {
		ArrayList<Record> newRecordList = new ArrayList<Record>();
		for(int i = 0; i < recordList.size(); i++) {
			Record record = recordList.get(i);
			
			RecordNodeRow recordNodeRow = new RecordNodeRow(record, formData.getRunningTotalFieldList().size(), 
					formData.getFormulaFieldList().size());
			
			boolean result = true;
			for(int j = 0; j < formData.getDataConditionFilterList().size(); j++) {
				result = result && ConditionCheck.compare(formData.getDataConditionFilterList().get(j), recordNodeRow, this);
				if(result == false) {
					break;
				}
			}
			
			if(result == true) {
				newRecordList.add(record);
			}
		}
		
		return newRecordList;
	}
	

	/**
	 * Returns null when there is no reference. Otherwise the name lookup is delegated to the
	 * current view by type and index.
	 */
	public String getFieldName(FormReferenceField referenceField) {
		if( referenceField == null || getCurrentRecordSetView() ==null ) return null;
		return getCurrentRecordSetView().getFieldName(referenceField.getType(), referenceField.getIndex());
	}


	/**
	 * Resolves a reference against the current view by its type. A null reference, a NULL type, an
	 * unhandled type or a null result all yield "".
	 */
	public String getFieldValue(FormReferenceField fieldRefernce) {
		String value = "";
		if( repeatedSection == true ) {
			return "";
		}

		if( fieldRefernce == null ) {
			return "";
		}
		
		switch( fieldRefernce.getType() ) {
		case NULL :
			value =  "";
			break;
		case Data :
			value = getCurrentRecordSetView().getCurrentDataFieldValue(fieldRefernce.getIndex());
			break;
		case GlobalParameter :
			    value = getCurrentRecordSetView().getGlobalParameterManager().getValue(fieldRefernce.getIndex());
			break;
		case ReportParameter :
			value = getCurrentRecordSetView().getParentValue(fieldRefernce.getIndex());
			break;
		case RunningTotal :
			value = getCurrentRecordSetView().getCurrentRunningTotalFieldValue(fieldRefernce.getIndex());
			break;
		case Formula :
			    // Formula evaluation also receives whether a page section is being drawn. Special
			    // field 1 bases its choice on the same flag.
			    value = getCurrentRecordSetView().getCurrentFormulaFieldValue(fieldRefernce.getIndex(), this, isPageSection());
			break;
		case GroupName :
			value = getCurrentRecordSetView().getCurrentGroupNameFieldValue(fieldRefernce.getIndex());
			break;
		case GroupIndex :
			value = getCurrentRecordSetView().getCurrentGroupIndexFieldValue(fieldRefernce.getIndex());
			break;
		case GlobalSpecial :
			value = getSpecialFieldValue(fieldRefernce.getIndex());
			break;
		case DataSetParameter :
			value = getCurrentRecordSetView().getDataSetParameterValue(fieldRefernce.getIndex());
			break;
		default :
			break;
		}

		if( value == null) {
			value = "";
		}
		return value;
	}
	/**
	 * Reads the value that a report parameter of the current view's form takes from a given row of
	 * the parent view's total node list. Only Data and Formula parent fields are resolved; other
	 * types return "".
	 */
	public String getParentValue(int index, int row) {
		String value = "";
		FormFieldReportParameter reportParameter = getCurrentRecordSetView().getFormData().getReportParameterFieldList().get(index); 
		switch( reportParameter.getParentField().getType() ) {
		case Data :
			value = getParentRecordSetView().getTotalNodeList().getRow(row).getDataValue(reportParameter.getParentField().getIndex());
			break;
		case Formula :
			value = getParentRecordSetView().getTotalNodeList().getRow(row).getFormulaValue(reportParameter.getParentField().getIndex());
			break;
		default :
			break;
		}
		return value;
	}

	/**
	 * The index is the one assigned by getSystemFieldIndex, so 0 is PageNofM, 1 PageNumber, 2
	 * PageCount and so on. Fields 6 and any unknown index (including -1) return "".
	 */
	public String getSpecialFieldValue(int index) {
		String value = "";
		switch (index) {
		case 0 : 
		    if(this.formulaField){
		        value = "@pn@/@pc@"; 
		    }else{
		        // With pageIndex 3 and pageCount 10, this gives "3/10".
		        value = Integer.toString(this.pageIndex) + "/" + Integer.toString(this.pageCount);
		    }
			break;
		case 1 :
			if(this.formulaField && this.pageSection == false){
				// 현재 페이지 일 경우 @pn@ 을 반환 한다.
				value = "@pn@"; 
			} else{
				if(this.pageIndex == -1){
					// pageIndex 가 -1이면 무조건 1로 매핑한다.
					value = Integer.toString(1);	
				}else{
					value = Integer.toString(this.pageIndex);
				}
			}
			break;
		case 2 : // @pc@
            if(this.formulaField){
                value = "@pc@"; 
            }else{
                value = Integer.toString(this.pageCount); 
            }
            break;
		case 3 :
			value = this.dataInfo.getPrintDateTime();
			break;
		case 4 :
			{
				// The view's record number is zero-based, so 4 becomes "5". A negative number
				// gives "0", or "" inside a repeated section.
				int number = getCurrentRecordSetView().getCurrentRecordNumber();
				if(number >= 0){
					value += number +1;
				}else{
					if(repeatedSection == true){
						value += "";
					}else{
						value += 0;
					}
				}
			}
			break;
		case 5 : 
						int count = getCurrentRecordSetView().getRowCount();
						value += count;
			break;
		case 6 :	
			break;
		case 7 :
			{
				// Like field 4, but a negative resettable number yields "" whatever the section.
				int resetnumber = getCurrentRecordSetView().getCurrentResettableRecordNumber();
				if(resetnumber >= 0){
					value += resetnumber +1;
				}
			}
			break;
		// Fields 8 to 10 have no numeric form here: without formulaField they return "".
		case 8 :	
		    if(this.formulaField){
		        value = "@tn@/@tc@"; 
		    }
			break;
		case 9 :
	        if(this.formulaField){
	            value = "@tn@"; 
	        }
			break;
		case 10 :
	        if(this.formulaField){
	            value = "@tc@"; 
	        }
	        break;
		default : 
			if(log != null) {
				String message = "Invalid system field access. " + index;
				log.debug(message);
			}
			break;
		
		}
		
		return value;
	}

	public FormulaCalculaterForGrouping getFormulaCalculaterForGrouping() {
		return formulaCalculaterForGrouping;
	}

	/**
	 * Delegates to the current view, passing the condition that limits which rows the summary
	 * covers.
	 */
	public String calculateSummaryValue(FormSummary formSummary, FormulaCondition formulaCondition) {
		return getCurrentRecordSetView().getSummaryValue(formSummary, formulaCondition, this);
	}

	
	/**
	 * FormReferenceField.setType, FormReferenceField.setIndex
	 * 참조의 타입과 순번/인덱스을 설정해준다.
	 * @param referenceField 설정할 참조필드
	 * @param value 필드명
	 */
	public void setReferenceFieldForFormula(FormReferenceField referenceField, String value) {
		// Splits the name at its first dot and matches the prefix case-insensitively. For example,
		// "data.amount" looks up "amount" among the current view's Data fields, and "a.b.c" splits
		// into "a" and "b.c". A name without a dot or with an unknown prefix sets type NULL and
		// index -1, which getFieldValue resolves to "". Parameter names are looked up in
		// dataInfo's global parameter manager, system names through getSystemFieldIndex, and all
		// other prefixes through the current view.
		String[] fields = null;
		int escapeDotIndex = value.indexOf('.');
		
		if(-1 != escapeDotIndex){
			fields = new String[2];
			fields[0] = value.substring(0, escapeDotIndex);
			fields[1] = value.substring(escapeDotIndex+1);
		}
		
		FormFieldType type = FormFieldType.NULL;
		int fieldIndex = -1;
		
		if(null != fields){
			if(fields[0].equalsIgnoreCase("system")){
				type = FormFieldType.GlobalSpecial;
				fieldIndex = getSystemFieldIndex(fields[1]);
			}else if(fields[0].equalsIgnoreCase("parameter")){
				type = FormFieldType.GlobalParameter;
				fieldIndex = dataInfo.getGlobalParameterManager().getIndex(fields[1]);
			}else if(fields[0].equalsIgnoreCase("data")){
				type = FormFieldType.Data;
				fieldIndex = getCurrentRecordSetView().getFieldIndex(type, fields[1]);
			}else if(fields[0].equalsIgnoreCase("runningtotal")){
				type = FormFieldType.RunningTotal;
				fieldIndex = getCurrentRecordSetView().getFieldIndex(type, fields[1]);
			}else if(fields[0].equalsIgnoreCase("formula")){
				type = FormFieldType.Formula;
				fieldIndex = getCurrentRecordSetView().getFieldIndex(type, fields[1]);
			}else if(fields[0].equalsIgnoreCase("parent")){
				type = FormFieldType.ReportParameter;
				fieldIndex = getCurrentRecordSetView().getFieldIndex(type, fields[1]);
			}else if(fields[0].equalsIgnoreCase("dataset")){
				type = FormFieldType.DataSetParameter;
				fieldIndex = getCurrentRecordSetView().getFieldIndex(type, fields[1]);
			}else if(fields[0].equalsIgnoreCase("groupname")){
				type = FormFieldType.GroupName;
				fieldIndex = getCurrentRecordSetView().getFieldIndex(type, fields[1]);
			}else if(fields[0].equalsIgnoreCase("groupindex")){
				type = FormFieldType.GroupIndex;
				fieldIndex = getCurrentRecordSetView().getFieldIndex(type, fields[1]);
			}
		}
		
		referenceField.setType(type);
		referenceField.setIndex(fieldIndex);
	}

	
	/**
	 * 시스템 필드명을 가지고 인덱스를 반환하는 함수
	 * @param value 필드명
	 * @return 인덱스
	 */
	private int getSystemFieldIndex(String value) {
		if(value.equalsIgnoreCase("PageNofM")) {
			return 0;
		} else if(value.equalsIgnoreCase("PageNumber")) {
			return 1;
		} else if(value.equalsIgnoreCase("PageCount")) {
			return 2;
		} else if(value.equalsIgnoreCase("PrintDateTime")) {
			return 3;
		} else if(value.equalsIgnoreCase("RecordNumber")) {
			return 4;
		} else if(value.equalsIgnoreCase("RecordCount")) {
			return 5;
		} else if(value.equalsIgnoreCase("RepeatedSectionNumber")) {
			return 6;
		} else if(value.equalsIgnoreCase("ResettableRecordNumber")) {
			return 7;
		} else if(value.equalsIgnoreCase("TotalPageNofM")) {
			return 8;
		} else if(value.equalsIgnoreCase("TotalPageNumber")) {
			return 9;
		} else if(value.equalsIgnoreCase("TotalPageCount")) {
			return 10;
		} else if(log != null && value.equalsIgnoreCase("This") == false) {
			String message = "The system field name is incorrect. SystemField : " + value;
			log.warning(message);
		}
		
		return -1;
	}


	/**
	 * Applies page start and end rows to every view, iterating the stack from the bottom (index 0)
	 * upward.
	 */
	public void setPageStartEndRow() {
		Stack<RecordSetView> recordSets = getRecordSetViewList();
		for(RecordSetView recordSetView : recordSets) {
			recordSetView.setPageStartEndRow();	
		}
	}


	/**
	 * Pops and releases the top view. Each call balances one setReportData push.
	 */
	public void closeReportData() {
		closeCurrentRecordSetView();
	}

	public String getSummaryValue(FormSummary formSummary) {
		return getCurrentRecordSetView().getSummaryValue(formSummary, this);
	}

	/**
	 * Adds a global parameter manager on dataInfo. removeGlobalParameterManager is its
	 * counterpart.
	 */
	public void addGlobalParameterManager() {
		dataInfo.addGlobalParameterManager();
	}

	public void removeGlobalParameterManager() {
		dataInfo.removeGlobalParameterManager();
	}

	/**
	 * Delegates to dataInfo, which fills the sub report's global parameters from the given source
	 * list.
	 */
	public void setSubReportGlobalParameters(ArrayList<FormFieldGlobalParameter> list, ArrayList<FormSubReportGlobalParam> sourceList) {
		dataInfo.setSubReportGlobalParameters(list, sourceList);
	}

	public int getPageIndex() {
		return pageIndex;
	}

	public void setPageIndex(int pageIndex) {
		this.pageIndex = pageIndex;
	}

	public int getPageCount() {
		return pageCount;
	}

	public void setPageCount(int pageCount) {
		this.pageCount = pageCount;
	}

	public DataInfo getDataInfo() {
		return dataInfo;
	}

	public int getFormulaFieldCount() {
		return getCurrentRecordSetView().getFormulaFieldCount();
	}


	public int getRunningTotalFieldCount() {
		return getCurrentRecordSetView().getRunningTotalFieldCount();
	}

	public RecordNodeList getCrosstabRowRecordNodeList() {
		return crosstabRowRecordNodeList;
	}

	public void setCrosstabRowRecordNodeList(
			RecordNodeList crosstabRowRecordNodeList) {
		this.crosstabRowRecordNodeList = crosstabRowRecordNodeList;
	}

	public RecordNodeList getCrosstabColumnRecordNodeList() {
		return crosstabColumnRecordNodeList;
	}

	public void setCrosstabColumnRecordNodeList(
			RecordNodeList crosstabColumnRecordNodeList) {
		this.crosstabColumnRecordNodeList = crosstabColumnRecordNodeList;
	}

	/**
	 * Delegates to the current view, which gathers the named sub report's field values joined by
	 * sep.
	 */
	public String getSubreportData(String subname, String field, String sep) {
		
		return getCurrentRecordSetView().getSubreportData(subname, field, sep);
	}
	
	/**
	 * 상위 RecordSetView 의 subReport Data 에 row 를 추가
	 * @param subReportName
	 * @param rowNode
	 */
	public void addSubReportRow(String subReportName, RecordNodeRow rowNode){
		
		this.getParentRecordSetView().addSubReportRow(subReportName, rowNode);
	}

	/**
	 * subReportName 의 FormData 를 전달하여, SubReportData 를 초기화 한다.
	 * @param subReportName
	 * @param form
	 */
	public void createSubReportData(String subReportName, FormData form){
		// Starts the named sub report's data store on the current view, using the given form
		// definition.
		getCurrentRecordSetView().createSubReportData(subReportName, form );
	}
	
	/**
	 * 현재 RecordSetView 에 저장된 SubReportData 초기화
	 */
	public void clearAllSubReportData()
	{
		// Clears only the current view's sub report data; other views on the stack keep theirs.
		this.getCurrentRecordSetView().clearSubReportData();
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
	
	public boolean isFormulaField() {
		return formulaField;
	}

	public void setFormulaField(boolean formulaField) {
		this.formulaField = formulaField;
	}
	
	
	

	public boolean isPageSection() {
		return pageSection;
	}

	public void setPageSection(boolean pageSection) {
		this.pageSection = pageSection;
	}

	public EngineOption getEngineOption() {
		return engineOption;
	}

	public boolean isRepeatedSection() {
		return repeatedSection;
	}

	public void setRepeatedSection(boolean repeatedSection) {
		this.repeatedSection = repeatedSection;
	}

	
	public boolean isSubSection() {
		return subSection;
	}

	public void setSubSection(boolean subSection) {
		this.subSection = subSection;
	}

	public DataAccessStorageManager getDataAccessStorageManager() {
		return dataAccessStorageManager;
	}
    /**
     * A missing key, or a key stored with a null value, yields "" instead of null.
     */
    public String getGlobalValue(String id){
        String value = this.globalValueMap.get(id);
        if(value == null){
            value = "";
        }
        return value;
    }
    public void setGlobalValue(String id,String value){
        this.globalValueMap.put(id, value);
    }

}
