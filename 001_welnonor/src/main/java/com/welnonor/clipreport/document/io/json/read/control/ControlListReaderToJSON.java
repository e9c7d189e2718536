/*
 * Reads a JSON array of control entries and hands each entry to the reader for its control type,
 * which builds the document control under the given subsection and adds it to the control list.
 * Each entry is itself a JSON array, and its element 0 is a numeric type code. That code is
 * narrowed to a short and mapped through DocumentControlType.valueOf to choose the reader. Only
 * the Label, Table, Checkbox, SubReport and Sign readers also receive the editable-controls list.
 * Entries are read one at a time in array order, so a reader that appends, such as the input
 * readers shown here, adds controls in that order.
 */
package com.welnonor.clipreport.document.io.json.read.control;

import com.welnonor.clipreport.document.DocumentSubSection;
import com.welnonor.clipreport.document.control.DocumentControlBase;
import com.welnonor.clipreport.document.control.DocumentControlList;
import com.welnonor.clipreport.document.control.DocumentControlType;
import com.welnonor.clipreport.document.io.json.read.control.chart.ChartReaderToJSON;
import com.welnonor.clipreport.document.io.json.read.control.crosstab.CrosstabReaderToJSON;
import com.welnonor.clipreport.document.io.json.read.control.eform.EFormCameraReaderToJSON;
import com.welnonor.clipreport.document.io.json.read.control.eform.EFormCheckGroupReaderToJSON;
import com.welnonor.clipreport.document.io.json.read.control.eform.EFormInputLabelReaderToJSON;
import com.welnonor.clipreport.document.io.json.read.control.eform.EFormRadioGroupReaderToJSON;
import com.welnonor.clipreport.document.io.json.read.control.eform.EFormSignReaderToJSON;
import com.welnonor.clipreport.document.io.json.read.control.expand.MarkAnyVoiceReaderToJSON;
import com.welnonor.clipreport.document.io.json.read.control.expand.VerifyBarcodeReaderToJSON;
import com.welnonor.clipreport.document.io.json.read.control.expand.VoiceEye2DBarcodeReaderToJSON;
import com.welnonor.clipreport.document.io.json.read.control.expand.VoiceEyeReaderToJSON;
import com.welnonor.clipreport.document.io.json.read.control.report.ReportControlReaderToJSON;
import com.welnonor.clipreport.document.io.json.read.control.table.TableReaderToJSON;
import com.welnonor.org.json.simple.JSONArray;

import java.io.IOException;
import java.util.ArrayList;

public class ControlListReaderToJSON {

	/**
	 * Every element of controls must be a JSONArray, or the cast in the loop throws
	 * ClassCastException. An IOException from any reader stops the loop, and controls read before
	 * it stay in controlList.
	 */
	public static void controlListRead(JSONArray controls,
			DocumentControlList controlList,
			DocumentSubSection subSection,
			ArrayList<DocumentControlBase> editbleControls)
			throws IOException {
		int len = controls.size();
		for (int i=0;i<len;i++){
			JSONArray ctrl = (JSONArray) controls.get(i);
			read(ctrl,controlList,subSection,editbleControls);
		}
	}
	
	private static void read(JSONArray arrayControl,
			DocumentControlList controlList, DocumentSubSection subSection,
			ArrayList<DocumentControlBase> editbleControls)
			throws IOException {
		// Element 0 must be a Long, which is how json-simple returns integer numbers, or the cast
		// fails. The (short) cast keeps only the low 16 bits, so a code of 65537 dispatches as 1.
		long type = (Long)  arrayControl.get(0);	
		switch(DocumentControlType.valueOf((short)type)){
		// Only these five cases pass editbleControls on, so only they can add to that list; the
		// other readers take just the control list and subsection.
		case Label:
			LabelReaderToJSON.read(arrayControl, controlList, subSection,editbleControls);
			break;
		case Shape:
			ShapeReaderToJSON.read(arrayControl, controlList, subSection);
			break;
		case Line:
			LineReaderToJSON.read(arrayControl, controlList, subSection);
			break;
		case Table:
			TableReaderToJSON.read(arrayControl, controlList, subSection, editbleControls);
			break;
		case Barcode:
			BarcodeReaderToJSON.read(arrayControl, controlList, subSection);
			break;
		case Checkbox:
			CheckboxReaderToJSON.read(arrayControl, controlList, subSection, editbleControls);
			break;
		case Chart:
			ChartReaderToJSON.read(arrayControl, controlList, subSection);
			break;
		case SubReport:
			ReportControlReaderToJSON.read(arrayControl,controlList,subSection,editbleControls);
			break;
		case Crosstab:
			CrosstabReaderToJSON.read(arrayControl,controlList,subSection);
			break;
		case Sign:
			SignReaderToJSON.read(arrayControl, controlList, subSection,editbleControls);
			break;
		case EFormSign:
			EFormSignReaderToJSON.read(arrayControl, controlList, subSection);
			break;
		case EFormCamera:
			EFormCameraReaderToJSON.read(arrayControl, controlList, subSection);
			break;	
		case EFormInputLabel:
			EFormInputLabelReaderToJSON.read(arrayControl, controlList, subSection);
			break;
		case EFormCheckGroup:
			EFormCheckGroupReaderToJSON.read(arrayControl, controlList, subSection);
			break;				
		case EFormRadioGroup:
			EFormRadioGroupReaderToJSON.read(arrayControl, controlList, subSection);
			break;		
			
		case VoiceEye:
			VoiceEyeReaderToJSON.read(arrayControl, controlList, subSection);
			break;
		case VoiceEye2DBarcode:
			VoiceEye2DBarcodeReaderToJSON.read(arrayControl, controlList, subSection);
			break;
		case MarkAnyVoiceEye:
			// This reader is called through controlRead, not read, unlike the others.
			MarkAnyVoiceReaderToJSON.controlRead(arrayControl, controlList, subSection);
			break;
		case VerifyBarcode:
			VerifyBarcodeReaderToJSON.read(arrayControl, controlList, subSection);
			break;
		case Input:
			InputReaderToJSON.read(arrayControl, controlList, subSection);
			break;
		case InputCheckbox:
			InputCheckboxReaderToJSON.read(arrayControl, controlList, subSection);
			break;
		case InputSign:
			InputSignReaderToJSON.read(arrayControl, controlList, subSection);
			break;
		case InputImage:
			InputImageReaderToJSON.read(arrayControl, controlList, subSection);
			break;
		case Calendar:
			CalendarReaderToJSON.read(arrayControl, controlList, subSection);
			break;
		case InputSelectBox:
			InputSelectBoxReaderToJSON.read(arrayControl, controlList, subSection);
			break;
		case Button:
			ButtonReaderToJSON.read(arrayControl, controlList, subSection);
			break;
		case Video:
			VideoReaderToJSON.read(arrayControl, controlList, subSection);
			break;
		// A type code with no case here adds nothing and raises no error, so that entry is
		// skipped.
		default:
			break;
		}
	}
}
