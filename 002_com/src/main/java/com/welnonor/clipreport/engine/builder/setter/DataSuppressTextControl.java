/*
 * Collects, in insertion order, the DataSuppressText entries for one form text. It also keeps a
 * last text slot and a last record slot that callers set and read; the list operations here never
 * update them.
 */
package com.welnonor.clipreport.engine.builder.setter;

import com.welnonor.clipreport.engine.data.recordset.Record;
import com.welnonor.clipreport.engine.form.control.text.FormText;

import java.util.ArrayList;

public class DataSuppressTextControl {
	private FormText formText;
	private ArrayList<DataSuppressText> dataSuppressTextList = new ArrayList<DataSuppressText>();
	private String lastText;
	private Record lastRecord;

	
	public DataSuppressTextControl(FormText formText) {
		this.formText = formText;
		// Both slots start null, so a read before any set returns null.
		lastText = null;
		lastRecord = null;
	}

	public FormText getFormText() {
		return formText;
	}

	public void setFormText(FormText formText) {
		this.formText = formText;
	}

	public String getLastText() {
		return lastText;
	}

	public void setLastText(String lastText) {
		this.lastText = lastText;
	}

	public Record getLastRecord() {
		return lastRecord;
	}

	public void setLastRecord(Record lastRecord) {
		this.lastRecord = lastRecord;
	}

	public ArrayList<DataSuppressText> getDataSuppressTextList() {
		return dataSuppressTextList;
	}

	public int getDataSuppressTextListCount() {
		return dataSuppressTextList.size();
	}

	/**
	 * Adding also links the entry back to this control so it can find its group. Adding the same
	 * entry twice stores it twice.
	 */
	public void addDataSuppressText(DataSuppressText dataSuppressText) {
		dataSuppressTextList.add(dataSuppressText);
		dataSuppressText.setParentSuppressTextControl(this);
	}

	public DataSuppressText getDataSuppressText(int index){
		return dataSuppressTextList.get(index);
	}
}
