/*
 * Fills a form subsection from a report subsection by walking its per-page control lists and
 * turning each report control into form controls. For each source list a new destination list is
 * added. Every control in it is dispatched on its object ID to the creator for that kind, which
 * appends its result to the destination list. The style manager, source section, depth, parent
 * file path, subreport file map and log are passed down unchanged. When one control fails it is
 * logged and skipped, so the rest of the section is still built.
 */
package com.welnonor.clipreport.engine.form.creator.control;

import com.welnonor.clipreport.base.RexObjectList;
import com.welnonor.clipreport.base.controls.ControlCheck;
import com.welnonor.clipreport.base.controls.ControlCheckbox;
import com.welnonor.clipreport.base.controls.ControlClipBarcode;
import com.welnonor.clipreport.base.controls.ControlClipChart;
import com.welnonor.clipreport.base.controls.ControlClipSign;
import com.welnonor.clipreport.base.controls.ControlCrosstab;
import com.welnonor.clipreport.base.controls.ControlExpand;
import com.welnonor.clipreport.base.controls.ControlHTML;
import com.welnonor.clipreport.base.controls.ControlLabel;
import com.welnonor.clipreport.base.controls.ControlLine;
import com.welnonor.clipreport.base.controls.ControlListForEachSeparatedPage;
import com.welnonor.clipreport.base.controls.ControlShape;
import com.welnonor.clipreport.base.controls.ControlSubreport;
import com.welnonor.clipreport.base.controls.ControlTable;
import com.welnonor.clipreport.base.controls.ControlVerifyBarcode;
import com.welnonor.clipreport.base.controls.eform.ControlEFormCamera;
import com.welnonor.clipreport.base.controls.eform.ControlEFormCheckGroup;
import com.welnonor.clipreport.base.controls.eform.ControlEFormInputLabel;
import com.welnonor.clipreport.base.controls.eform.ControlEFormRadioGroup;
import com.welnonor.clipreport.base.controls.eform.ControlSign;
import com.welnonor.clipreport.base.controls.input.ControlButton;
import com.welnonor.clipreport.base.controls.input.ControlCalendar;
import com.welnonor.clipreport.base.controls.input.ControlCombo;
import com.welnonor.clipreport.base.controls.input.ControlInputBox;
import com.welnonor.clipreport.base.controls.input.ControlInputCheck;
import com.welnonor.clipreport.base.controls.input.ControlInputImage;
import com.welnonor.clipreport.base.globe.TheReportFile;
import com.welnonor.clipreport.base.sections.Section;
import com.welnonor.clipreport.base.sections.SubSectionDefault;
import com.welnonor.clipreport.common.logging.Log;
import com.welnonor.clipreport.common.logging.log.message.LogObject;
import com.welnonor.clipreport.document.style.StyleManager;
import com.welnonor.clipreport.engine.form.control.FormControlList;
import com.welnonor.clipreport.engine.form.creator.control.efrom.ControlEFormCameraCreator;
import com.welnonor.clipreport.engine.form.creator.control.efrom.ControlEFormCheckGroupCreator;
import com.welnonor.clipreport.engine.form.creator.control.efrom.ControlEFormInputLabelCreator;
import com.welnonor.clipreport.engine.form.creator.control.efrom.ControlEFormRaidoGroupCreator;
import com.welnonor.clipreport.engine.form.creator.control.efrom.ControlSignCreator;
import com.welnonor.clipreport.engine.form.creator.control.expand.ControlExpandCreator;
import com.welnonor.clipreport.engine.form.creator.control.input.ControlButtonCreator;
import com.welnonor.clipreport.engine.form.creator.control.input.ControlCalendarCreator;
import com.welnonor.clipreport.engine.form.creator.control.input.ControlInputBoxCreator;
import com.welnonor.clipreport.engine.form.creator.control.input.ControlInputCheckCreator;
import com.welnonor.clipreport.engine.form.creator.control.input.ControlInputComboCreator;
import com.welnonor.clipreport.engine.form.creator.control.input.ControlInputImageCreator;
import com.welnonor.clipreport.engine.form.section.FormSection;
import com.welnonor.clipreport.engine.form.section.FormSubSectionDefault;

import java.util.HashMap;

public class ControlCreator {
	/**
	 * Public entry point; it only forwards to intoSubSectionDefault, with the source and
	 * destination arguments in a different order.
	 */
	public static void addControlSubSectionDefault(FormSection destSection, FormSubSectionDefault dest, StyleManager styleManager, SubSectionDefault src, Section srcSection, int forDeep, String parentFilePath, HashMap<String, TheReportFile> subReportFileList, Log log){
		intoSubSectionDefault(destSection, src, dest, styleManager, srcSection, forDeep, parentFilePath,subReportFileList,log);
		
	}
	private static void intoSubSectionDefault(FormSection destSection, SubSectionDefault src, FormSubSectionDefault destSectionDefault, StyleManager styleManager, Section srcSection, int forDeep, String parentFilePath, HashMap<String, TheReportFile> subReportFileList, Log log){
		RexObjectList<ControlListForEachSeparatedPage> srcControlListForEach = src.getControlListForEachSeparatedPageList();
		for (int x = 0; x<srcControlListForEach.size(); x++){
			// Adds a new list before filling it and then reads it back by index x. The lists line
			// up with the source only if dest held no control lists when the call began.
			destSectionDefault.addControlList();
			intoControlListForEachSeparatedPage(destSection,srcControlListForEach.get(x), destSectionDefault.getControlList(x), destSectionDefault, styleManager, srcSection, forDeep, parentFilePath,subReportFileList, log);
		}
		
	}
	private static void intoControlListForEachSeparatedPage(FormSection destSection, ControlListForEachSeparatedPage src, FormControlList dest, FormSubSectionDefault destSubSectionDefault, StyleManager styleManager, Section srcSection, int forDeep, String parentFilePath, HashMap<String, TheReportFile> subReportFileList, Log log){
		RexObjectList<com.welnonor.clipreport.base.controls.Control> srcControls = src.getControlList();
		// Controls are converted in source order, so they reach dest in that order, except any
		// that a creator skips.
		for (int x = 0; x<srcControls.size(); x++){
			addNewControl(destSection,srcControls.get(x), dest, destSubSectionDefault, styleManager, srcSection, forDeep, parentFilePath, subReportFileList,log);
		}
		
	}
	
	private static void addNewControl(FormSection destSection, com.welnonor.clipreport.base.controls.Control  src, FormControlList dest, FormSubSectionDefault destSubSectionDefault, StyleManager styleManager, Section srcSection, int forDeep, String parentFilePath, HashMap<String, TheReportFile> subReportFileList, Log log){
		// The whole dispatch sits in one try block, so a bad cast or an exception inside a creator
		// stops only this control. Anything the creator had already appended stays in dest, as
		// with the sign creator, which adds its control before copying settings.
		try {
			// Each case casts the control to the report class its creator expects; a mismatch
			// throws ClassCastException, which is caught below.
			switch (src.getObjectID()){
				case 4450:
					ControlLineCreator.addNew((ControlLine)src, dest, destSubSectionDefault, styleManager, srcSection, forDeep);
					break;
				case 4500:
					ControlShapeCreator.addNew((ControlShape) src, dest, destSubSectionDefault, styleManager, srcSection, forDeep);
					break;
				case 4550:
					// ControlCheckboxCreator is overloaded: it takes ControlCheckbox here and
					// ControlCheck under 4710.
					ControlCheckboxCreator.addNew((ControlCheckbox) src, dest, destSubSectionDefault, styleManager, srcSection, forDeep);
					break;
				case 4600:
					ControlLabelCreator.addNew((ControlLabel) src, dest, destSubSectionDefault, styleManager, srcSection, forDeep, log);
					break;
				case 4650:
					// The subreport creator is the only one given the destination section, the
					// parent file path and the subreport file map.
					ControlSubReportCreator.addNew(destSection,(ControlSubreport) src, dest, destSubSectionDefault, styleManager, srcSection, forDeep, parentFilePath,subReportFileList,log);
					break;
				case 4660:
					// Like the table, crosstab and expand creators, the TOC creator gets no
					// destination subsection default.
					ControlTOCCreator.addNew((com.welnonor.clipreport.base.controls.ControlTOC) src, dest, styleManager, srcSection, forDeep,log);
					break;				
				case 4710:
					ControlCheckboxCreator.addNew((ControlCheck) src, dest, destSubSectionDefault, styleManager, srcSection, forDeep);
					break;
				case 4725:
					ControlCalendarCreator.addNew((ControlCalendar) src, dest, destSubSectionDefault, styleManager, srcSection, forDeep, log);
					break;
				case 4730:
					ControlInputComboCreator.addNew((ControlCombo) src, dest, destSubSectionDefault, styleManager, srcSection, forDeep, log);
					break;
				case 4740:
					ControlButtonCreator.addNew((ControlButton) src, dest, destSubSectionDefault, styleManager, srcSection, forDeep, log);
					break;
				// These five IDs share one ControlExpand path; 4789 goes to an overload of the
				// same creator that takes ControlVerifyBarcode.
				case 4760:
				case 4770: 
				case 4780: 
				case 4785: 
				case 4786: 
					ControlExpandCreator.addNew((ControlExpand) src, dest, styleManager, srcSection, forDeep);
					break;
				case 4789: 
					ControlExpandCreator.addNew((ControlVerifyBarcode) src, dest, styleManager, srcSection, forDeep);
					break;
				case 4790:
					ControlHTMLCreator.addNew((ControlHTML) src, dest, destSubSectionDefault, styleManager, srcSection, forDeep);
					break;
				case 4850:
					ControlTableCreator.addNew((ControlTable) src, dest, styleManager, srcSection, forDeep,log);
					break;
				case 4910:
					ControlClipChartCreator.addNew((ControlClipChart) src, dest, destSubSectionDefault, styleManager, srcSection, forDeep);
					break;
				case 4950:
					ControlCrosstabCreator.addNew((ControlCrosstab) src, dest, styleManager, srcSection, forDeep);
					break;
				case 4980:
					ControlBarcodeCreator.addNew((ControlClipBarcode) src, dest, destSubSectionDefault, styleManager, srcSection, forDeep);
					break;
				case 4985:
				// Both IDs reach ControlClipSignCreator, which itself picks a single sign or a
				// sign group from the object ID.
				case 4989:
					ControlClipSignCreator.addNew((ControlClipSign) src, dest, destSubSectionDefault, styleManager, srcSection, forDeep);
					break;
				
				case 4986: 
					ControlInputBoxCreator.addNew((ControlInputBox) src, dest, destSubSectionDefault, styleManager, srcSection, forDeep, log);
					break;
				case 4987: 
					ControlInputCheckCreator.addNew((ControlInputCheck) src, dest, destSubSectionDefault, styleManager, srcSection, forDeep, log);
					break;
				case 4988: 
					ControlInputImageCreator.addNew((ControlInputImage) src, dest, destSubSectionDefault, styleManager, srcSection, forDeep, log);
					break;
					
				// The e-form creators all receive the log. Case order does not matter, since each
				// case ends with break.
				case 4990: 
				    ControlSignCreator.addNew((ControlSign) src, dest, destSubSectionDefault, styleManager, srcSection, forDeep, log);
				    break;
				case 4993: 
				    ControlEFormCheckGroupCreator.addNew((ControlEFormCheckGroup) src, dest, destSubSectionDefault, styleManager, srcSection, forDeep, log);
				    break;
				case 4996: 
				    ControlEFormRaidoGroupCreator.addNew((ControlEFormRadioGroup) src, dest, destSubSectionDefault, styleManager, srcSection, forDeep, log);
				    break;
				case 4991: 
				    ControlEFormCameraCreator.addNew((ControlEFormCamera) src, dest, destSubSectionDefault, styleManager, srcSection, forDeep, log);
				    break;
				case 4992: 
				    ControlEFormInputLabelCreator.addNew((ControlEFormInputLabel) src, dest, destSubSectionDefault, styleManager, srcSection, forDeep, log);
				    break;
				// Unknown IDs produce no form control. They are reported at debug level only when
				// a log exists, and conversion goes on with the next control.
				default: {
				    if (log != null) {
				        String errorMessage = String.format("This is an unimplemented control. ControlId : %d", src.getObjectID());
				        log.debug(errorMessage);
				    }		        
				    break;
				}
			}
		} catch (Exception e) {
		    // Without a log the failure is dropped silently. With one, the error ID and the
		    // control's object ID are written at debug level.
		    if (log!= null) {
		        log.debug(LogObject.Error_Engine_FormControlCreateError.getId(), src.getObjectID());	
		    }
		}
	}
	
	
	
}
