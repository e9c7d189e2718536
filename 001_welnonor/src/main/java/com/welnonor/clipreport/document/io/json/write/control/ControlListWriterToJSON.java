/*
 * Serializes every control of a control list as comma-separated JSON array elements, passing each
 * one by its type to the matching type-specific writer. In DRM mode only labels, tables,
 * checkboxes, subreports and crosstabs are written, and all other types are left out. Outside DRM
 * mode each type listed in the switch goes to its writer. Output is collected in a local buffer
 * and appended to the caller's buffer in one step. No enclosing brackets are written here.
 */
package com.welnonor.clipreport.document.io.json.write.control;

import com.welnonor.clipreport.document.Document;
import com.welnonor.clipreport.document.control.DocumentBarcode;
import com.welnonor.clipreport.document.control.DocumentButton;
import com.welnonor.clipreport.document.control.DocumentCalendar;
import com.welnonor.clipreport.document.control.DocumentCheckbox;
import com.welnonor.clipreport.document.control.DocumentControl;
import com.welnonor.clipreport.document.control.DocumentControlList;
import com.welnonor.clipreport.document.control.DocumentInput;
import com.welnonor.clipreport.document.control.DocumentInputCheckbox;
import com.welnonor.clipreport.document.control.DocumentInputImage;
import com.welnonor.clipreport.document.control.DocumentInputSelectBox;
import com.welnonor.clipreport.document.control.DocumentInputSign;
import com.welnonor.clipreport.document.control.DocumentLabel;
import com.welnonor.clipreport.document.control.DocumentLine;
import com.welnonor.clipreport.document.control.DocumentShape;
import com.welnonor.clipreport.document.control.DocumentSign;
import com.welnonor.clipreport.document.control.DocumentVideo;
import com.welnonor.clipreport.document.control.chart.DocumentChartControl;
import com.welnonor.clipreport.document.control.crosstab.DocumentCrosstab;
import com.welnonor.clipreport.document.control.eform.DocumentEFormCamera;
import com.welnonor.clipreport.document.control.eform.DocumentEFormCheckGroup;
import com.welnonor.clipreport.document.control.eform.DocumentEFormInputLabel;
import com.welnonor.clipreport.document.control.eform.DocumentEFormRadioGroup;
import com.welnonor.clipreport.document.control.eform.DocumentEFormSign;
import com.welnonor.clipreport.document.control.expand.DocumentExtVoicEye2DBarcode;
import com.welnonor.clipreport.document.control.expand.DocumentMarkAnyVoiceEye;
import com.welnonor.clipreport.document.control.expand.DocumentVerifyBarcode;
import com.welnonor.clipreport.document.control.expand.DocumentVoiceEye;
import com.welnonor.clipreport.document.control.report.DocumentReportControl;
import com.welnonor.clipreport.document.control.table.DocumentTable;
import com.welnonor.clipreport.document.io.json.write.control.chart.ChartWriterToJSON;
import com.welnonor.clipreport.document.io.json.write.control.crosstab.CrosstabWriterToJSON;
import com.welnonor.clipreport.document.io.json.write.control.eform.EFormCameraWriterToJSON;
import com.welnonor.clipreport.document.io.json.write.control.eform.EFormCheckGroupWriterToJSON;
import com.welnonor.clipreport.document.io.json.write.control.eform.EFormInputLabelWriterToJSON;
import com.welnonor.clipreport.document.io.json.write.control.eform.EFormRadioGroupWriterToJSON;
import com.welnonor.clipreport.document.io.json.write.control.eform.EFormSignWriterToJSON;
import com.welnonor.clipreport.document.io.json.write.control.expand.MarkAnyVoiceWriterToJSON;
import com.welnonor.clipreport.document.io.json.write.control.expand.VerifyBarcodeWriterToJSON;
import com.welnonor.clipreport.document.io.json.write.control.expand.VoiceEye2DBarcodeWriterToJSON;
import com.welnonor.clipreport.document.io.json.write.control.expand.VoiceEyeWriterToJSON;
import com.welnonor.clipreport.document.io.json.write.control.report.ReportControlWriterToJSON;
import com.welnonor.clipreport.document.io.json.write.control.table.TableWriterToJSON;

import java.io.IOException;

public class ControlListWriterToJSON {

	/**
	 * Example: with three controls A, B, C in DRM mode where B is a shape, the local buffer
	 * becomes "A,C," after the loop. Trimming the last character leaves "A,C", which is then
	 * appended to writer.
	 */
	public static void controlListWrite(StringBuffer writer, DocumentControlList controlList,boolean isDRM,Document document)
			throws IOException {
		
		// A private buffer lets the trailing comma be trimmed without touching anything the caller
		// already wrote into writer.
		StringBuffer newWriter=new StringBuffer();
		
		int count = controlList.getControlCount();
		// With zero controls nothing is built, and an empty string is appended to writer.
		if (count > 0) {
			DocumentControl control = null;
			for (int index = 0; index < count; index++) {
				control = controlList.getControl(index);
				// The boolean result decides whether a separator follows, so skipped controls
				// leave no empty slot between commas.
				boolean isControl = write(newWriter, control, isDRM,document);
				if (isControl) {
					newWriter.append(",");
				}
			}
			int dataLen=newWriter.length();
			// The buffer is empty when every control was skipped, and deleteCharAt on an empty
			// buffer would throw StringIndexOutOfBoundsException, hence this guard.
			if(dataLen>0){
				newWriter.deleteCharAt(dataLen - 1); // 마지막 Control element 뒤에 있는콤마를 삭제
			}
		}
		writer.append(newWriter.toString());
	}

	/**
	 * Returns whether this control should be followed by a comma. In DRM mode it is true only for
	 * the five handled types; outside DRM mode it is true for every type.
	 */
	private static boolean write(StringBuffer writer, DocumentControl control,boolean isDRM,Document document) throws IOException {
		boolean isControl = false;
		// The DRM branch passes isDRM to the writers that accept it; the checkbox writer takes no
		// flag and writes the same output in both modes.
		if (isDRM) {
			switch (control.getType()) {
			case Label:
				LabelWriterToJSON.write(writer, (DocumentLabel) control, isDRM);
				isControl = true;
				break;
			case Table:
				TableWriterToJSON.write(writer, (DocumentTable) control, isDRM);
				isControl = true;
				break;
			case Checkbox:
				CheckboxWriterToJSON.write(writer, (DocumentCheckbox) control);
				isControl = true;
				break;
			case SubReport:
				ReportControlWriterToJSON.write(writer, (DocumentReportControl) control, isDRM,
						document);
				isControl = true;
				break;
			case Crosstab:
				CrosstabWriterToJSON.write(writer, (DocumentCrosstab) control,isDRM);
				isControl = true;
				break;
			// Types not listed here write nothing and keep isControl false, so they are left out
			// of the DRM output entirely.
			default:
				break;
			}
		} else {
			// Each case casts to the class matching the type value, so a control whose getType
			// disagrees with its actual class would throw ClassCastException here.
			switch (control.getType()) {
			case Label:
				LabelWriterToJSON.write(writer, (DocumentLabel) control, isDRM);
				break;
			case Shape:
				ShapeWriterToJSON.write(writer, (DocumentShape) control);
				break;
			case Line:
				LineWriterToJSON.write(writer, (DocumentLine) control);
				break;
			case Table:
				TableWriterToJSON.write(writer, (DocumentTable) control, isDRM);
				break;
			case Barcode:
				BarcodeWriterToJSON.write(writer, (DocumentBarcode) control);
				break;
			case Checkbox:
				CheckboxWriterToJSON.write(writer, (DocumentCheckbox) control);
				break;
			case Chart:
				ChartWriterToJSON.write(writer, (DocumentChartControl) control);
				break;
			case SubReport:
				ReportControlWriterToJSON.write(writer, (DocumentReportControl) control, isDRM,
						document);
				break;
			case Crosstab:
				CrosstabWriterToJSON.write(writer, (DocumentCrosstab) control,isDRM);
				break;
			case Sign:
				// The sign writer also receives the document, like the subreport writer.
				SignWriterToJSON.write(writer, (DocumentSign) control,document);
				break;
			case EFormSign: // eForm Sign Control
				EFormSignWriterToJSON.write(writer, (DocumentEFormSign) control);
				break;
			case EFormCamera: // eForm Camera Control
				EFormCameraWriterToJSON.write(writer, (DocumentEFormCamera) control);
				break;
			case EFormInputLabel: // eForm Label Control
				EFormInputLabelWriterToJSON.write(writer, (DocumentEFormInputLabel) control);
				break;
			case EFormCheckGroup: // eForm CheckGroup Control
				EFormCheckGroupWriterToJSON.write(writer, (DocumentEFormCheckGroup) control);
				break;
			case EFormRadioGroup: // eForm RadioGroup Control
				EFormRadioGroupWriterToJSON.write(writer, (DocumentEFormRadioGroup) control);
				break;
			case VoiceEye: // VoiceEye
				VoiceEyeWriterToJSON.write(writer, (DocumentVoiceEye) control); 
				break;
			case VoiceEye2DBarcode: // ExtVoiceEye2DBarcode
				VoiceEye2DBarcodeWriterToJSON.write(writer, (DocumentExtVoicEye2DBarcode) control); 
				break;
			case MarkAnyVoiceEye: // MarkAnyVoiceEye
				// The MarkAny writer's entry point is controlWrite rather than write.
				MarkAnyVoiceWriterToJSON.controlWrite(writer, (DocumentMarkAnyVoiceEye) control);
				break;
			case VerifyBarcode: // VerifyBarcode
				VerifyBarcodeWriterToJSON.write(writer, (DocumentVerifyBarcode) control);
				break;
			case Input: // Input Control
				InputWriterToJSON.write(writer, (DocumentInput) control);
				break;
			case InputCheckbox: // InputCheckbox Control
				InputCheckboxWriterToJSON.write(writer, (DocumentInputCheckbox) control);
				break;
			case InputSign: // InputSign Control
				InputSignWriterToJSON.write(writer, (DocumentInputSign) control);
				break;
			case InputImage: // InputImage Control
				InputImageWriterToJSON.write(writer, (DocumentInputImage) control);
				break;
			case Calendar: // Calendar Control
				CalendarWriterToJSON.write(writer, (DocumentCalendar)control);
				break;
			case InputSelectBox: // InputSelectBox Control
				InputSelectBoxWriterToJSON.write(writer, (DocumentInputSelectBox)control);
				break;
			case Button: // Button Control
				ButtonWriterToJSON.write(writer, (DocumentButton)control);
				break;
			case Video: // Video Control
				VideoWriterToJSON.write(writer, (DocumentVideo)control);
				break;
			default:
				break;
			}
			// This is set after the switch, so in the non-DRM branch every control type, including
			// the default case, reports that a comma is needed.
			isControl = true;
		}
		return isControl;
	}
}
