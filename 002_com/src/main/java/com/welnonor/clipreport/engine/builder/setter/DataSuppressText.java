/*
 * Wraps one rendered text of a data row so that repeated values can be suppressed. It holds the
 * row, the text info and a separate display text that starts as the original text.
 * setSuppressTextBuild compares this entry with the previous one. It then sets the display text
 * either to the form's suppress replacement text or to the entry's own text. Depending on the form
 * text's compare type, the comparison uses the text alone, or the referenced record fields plus
 * the text. A DataSuppressTextControl groups entries and sets the parent link when one is added.
 */
package com.welnonor.clipreport.engine.builder.setter;

import com.welnonor.clipreport.document.text.OriginalTextInfo;
import com.welnonor.clipreport.document.text.TextInfo;
import com.welnonor.clipreport.engine.context.recordsetview.node.RecordNodeRow;
import com.welnonor.clipreport.engine.data.recordset.Record;
import com.welnonor.clipreport.engine.form.control.text.FormText;
import com.welnonor.clipreport.engine.form.control.text.FormTextDataSuppress;

import java.util.ArrayList;

public class DataSuppressText {


	private RecordNodeRow row;
	private TextInfo textInfo;
	private String displayText;
	private DataSuppressTextControl parentSuppressTextControl = null;

	public DataSuppressText(RecordNodeRow row, TextInfo textInfo) {
		// The display text starts equal to the original text, so an entry that is never compared
		// keeps showing its own value.
		this.displayText = new  String(textInfo.getOriginalTextInfo().getText());
		this.row = row;
		this.textInfo = textInfo;
	}
	
	
	public DataSuppressTextControl getParentSuppressTextControl() {
		return parentSuppressTextControl;
	}

	public void setParentSuppressTextControl(
			DataSuppressTextControl parentSuppressTextControl) {
		this.parentSuppressTextControl = parentSuppressTextControl;
	}

	public int getRecordNumber() {
		return row.getRecordNumber();
	}

	/**
	 * True only when the row's record number is 0.
	 */
	public boolean isFirstRecordNumber() {
		if(getRecordNumber()==0) return true;
		else return false;
	}
	
	@Override
	public String toString() {
		return String.valueOf(getRecordNumber());
	}

	public Record getRecord() {
		return row.getDataRecord();
	}

	public RecordNodeRow getRow() {
		return row;
	}

	public TextInfo getTextInfo() {
		return textInfo;
	}

	public OriginalTextInfo getOriginalTextInfo() {
		return textInfo.getOriginalTextInfo();
	}

	public String getText() {
		return getOriginalTextInfo().getText();
	}

	public void setText(String text) {
		// display와 original 값을 같아야 한다.
		getOriginalTextInfo().setOriginalText(text);
		getOriginalTextInfo().setText(text);
	}

	public String getDisplayText() {
		return displayText;
	}

	public void setDisplayText(String displayText) {
		this.displayText = displayText;
	}

	/**
	 * Compare types other than Text and Record fall to the default branch and leave the display
	 * text unchanged. Both handled branches read the previous entry's text, so
	 * previousDataSuppressText must not be null.
	 */
	public void setSuppressTextBuild(DataSuppressText previousDataSuppressText , FormText formText) {
		switch (formText.getDataSuppressCompareType()) {
		case Text:
			setTextCompareSuppressText(formText.getDataSuppressReplaceInfo().getDataSuppress() ,  previousDataSuppressText);
			break;
		case Record:
			setRecordCompareSuppressText(formText , previousDataSuppressText);
			break;
		default:
			break;
		}
	}
	
	
	private Record getPreviousRecord(DataSuppressText previousDataSuppressText){
		return previousDataSuppressText.getRecord();
	}
	
	
	private void setRecordCompareSuppressText(FormText formText , DataSuppressText previousDataSuppressText) {
		FormTextDataSuppress textDataHide = formText.getDataSuppressReplaceInfo().getDataSuppress();
		String previousText =  previousDataSuppressText.getText();
		String currentText = getText();
		ArrayList<Integer> formReferenceFieldIndexList = formText.getRefIndexList();
		Record previousRecord =  getPreviousRecord(previousDataSuppressText);
		// Records are compared only on the field indexes the form text references. The text is
		// compared as well, so equal records with different texts, such as "A" then "B", still
		// show "B".
		boolean isRecordEqual = getRecord().equals(previousRecord , formReferenceFieldIndexList);
		if (isRecordEqual == true) {
			if (currentText.equals(previousText)==true) {
				setDisplayText(textDataHide.getSuppressReplaceText());
			} else {
				setDisplayText(currentText);
			}
		} else {
			setDisplayText(currentText);
		}
	}
	
	private String getPreviousText(DataSuppressText previousDataSuppressText){
		
		String strTmp = "";
		strTmp = previousDataSuppressText.getOriginalTextInfo().getText();
		
		return strTmp;
	}
	
	private void setTextCompareSuppressText(FormTextDataSuppress textDataHide , DataSuppressText previousDataSuppressText) {
		String previousText =getPreviousText(previousDataSuppressText);
		String currentText = getOriginalTextInfo().getText();

		// Only the texts are compared here, so "A" following "A" is replaced by the suppress text
		// even when the two rows hold different records.
		if (currentText.equals(previousText)==true) {
			setDisplayText(textDataHide.getSuppressReplaceText());
		} else {
			setDisplayText(currentText);
		}
	}

}
