/*
 * Turns a JSON array of serialized controls into document control objects. controlListRead walks
 * the outer array in order and hands each inner array to read. read takes the numeric type code
 * from element 0 of that inner array and sends it to the matching per-type reader. Each per-type
 * reader builds its control, ties it to the given sub-section and appends it to
 * documentControlList. Only the Label, Table, Checkbox, SubReport and Sign readers also receive
 * editableList. A type code with no matching case is skipped without error.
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
     * Controls are appended in the same order as the outer array, so an empty array adds nothing.
     * Any failure stops the loop, and the controls read before it stay in the list.
     */
    public static void controlListRead(JSONArray jsonControlList, DocumentControlList documentControlList, DocumentSubSection documentSubSection, ArrayList<DocumentControlBase> editableList) throws IOException {
        int v_ControlCount = jsonControlList.size();
        for(int i = 0; i < v_ControlCount; i++) {
            // Every element of the outer array must itself be a JSONArray; any other value makes
            // this cast throw ClassCastException.
            JSONArray controlArr = (JSONArray) jsonControlList.get(i);
            read(controlArr, documentControlList, documentSubSection, editableList);
        }
    }

    /**
     * The parameter holds a single control's array, not a list, despite its name: element 0 is the
     * type code and the rest belong to the per-type reader.
     */
    private static void read(JSONArray jsonControlList, DocumentControlList documentControlList, DocumentSubSection documentSubSection, ArrayList<DocumentControlBase> editableList) throws IOException {
        long controlType;
        // The JSON parser gives integer values as Long, so the code is unboxed from Long here. A
        // non-integer value in element 0 throws ClassCastException.
        controlType = (Long) jsonControlList.get(0);
        // The long is narrowed to short before the enum lookup, so only the low 16 bits count. For
        // example, 65537 becomes 1.
        switch (DocumentControlType.valueOf((short)controlType)){
            // Only some readers receive editableList, presumably so they can record editable
            // controls; the other readers never see it.
            case Label:  LabelReaderToJSON.read(jsonControlList, documentControlList, documentSubSection, editableList); 				break;
            case Shape: ShapeReaderToJSON.read(jsonControlList, documentControlList, documentSubSection); 					break;
            case Line: LineReaderToJSON.read(jsonControlList, documentControlList, documentSubSection); 				break;
            case Table:  TableReaderToJSON.read(jsonControlList, documentControlList, documentSubSection, editableList); 				break;
            case Barcode: BarcodeReaderToJSON.read(jsonControlList, documentControlList, documentSubSection); 	 				break;
            case Checkbox: CheckboxReaderToJSON.read(jsonControlList, documentControlList, documentSubSection, editableList); 				break;
            case Chart: ChartReaderToJSON.read(jsonControlList, documentControlList, documentSubSection); 					break;
            case SubReport: ReportControlReaderToJSON.read(jsonControlList, documentControlList, documentSubSection, editableList);    	 			break;
            case Crosstab: CrosstabReaderToJSON.read(jsonControlList, documentControlList, documentSubSection); 				break;
            case Sign: SignReaderToJSON.read(jsonControlList, documentControlList, documentSubSection, editableList); 					break;
            case EFormSign: EFormSignReaderToJSON.read(jsonControlList, documentControlList, documentSubSection); 				break;
            case EFormCamera: EFormCameraReaderToJSON.read(jsonControlList, documentControlList, documentSubSection);		 				break;
            case EFormInputLabel: EFormInputLabelReaderToJSON.read(jsonControlList, documentControlList, documentSubSection);		 			break;
            case EFormCheckGroup: EFormCheckGroupReaderToJSON.read(jsonControlList, documentControlList, documentSubSection);		 			break;
            case EFormRadioGroup: EFormRadioGroupReaderToJSON.read(jsonControlList, documentControlList, documentSubSection);		 			break;
            case VoiceEye: VoiceEyeReaderToJSON.read(jsonControlList, documentControlList, documentSubSection); 				break;
            case VoiceEye2DBarcode: VoiceEye2DBarcodeReaderToJSON.read(jsonControlList, documentControlList, documentSubSection); 				break;
            // This reader is entered through controlRead rather than read.
            case MarkAnyVoiceEye: MarkAnyVoiceReaderToJSON.controlRead(jsonControlList, documentControlList, documentSubSection); 			break;
            case VerifyBarcode: VerifyBarcodeReaderToJSON.read(jsonControlList, documentControlList, documentSubSection); 			break;
            case Input: InputReaderToJSON.read(jsonControlList, documentControlList, documentSubSection);             break;
            case InputCheckbox: InputCheckboxReaderToJSON.read(jsonControlList, documentControlList, documentSubSection);      break;
            case InputSign:    InputSignReaderToJSON.read(jsonControlList, documentControlList, documentSubSection);         break;
            case InputImage:  InputImageReaderToJSON.read(jsonControlList, documentControlList, documentSubSection);          break;
            case Calendar:     CalendarReaderToJSON.read(jsonControlList, documentControlList, documentSubSection);         break;
            case InputSelectBox: InputSelectBoxReaderToJSON.read(jsonControlList, documentControlList, documentSubSection);    break;
            case Button:       ButtonReaderToJSON.read(jsonControlList, documentControlList, documentSubSection);        break;
        }
    }
}
