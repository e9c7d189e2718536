/*
 * Builds the form controls of a default sub-section. For each page-separated control list in the
 * source sub-section it adds a new list to the FormSubSectionDefault, then hands each control to a
 * creator chosen by its object ID, which adds the result to that list. Lists and controls are
 * processed in source order, so the form lists line up with the source lists by index. An
 * exception while creating one control is caught and logged at debug level and the walk goes on
 * with the next control, while unknown object IDs are logged and skipped. The logger may be null,
 * in which case nothing is logged.
 */
package com.welnonor.clipreport.engine.form.creator.control;

import com.welnonor.clipreport.base.RexObjectList;
import com.welnonor.clipreport.base.controls.Control;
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
import com.welnonor.clipreport.base.controls.ControlTOC;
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
import com.welnonor.clipreport.base.controls.input.ControlInputPlayer;
import com.welnonor.clipreport.base.enums.ObjectID;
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
import com.welnonor.clipreport.engine.form.creator.control.input.ControlInputPlayerCreator;
import com.welnonor.clipreport.engine.form.section.FormSection;
import com.welnonor.clipreport.engine.form.section.FormSubSectionDefault;

import java.util.HashMap;

/**
 * 
 * ControlCreator : Control 요소에 대한 처리 담당
 * 
 */
public class ControlCreator {

	
	/**
	 * Public entry point; every argument is forwarded unchanged, only the order of the source and
	 * form sub-section parameters differs in the private method.
	 */
	public static void addControlSubSectionDefault(FormSection formSection, FormSubSectionDefault fssd,  
			StyleManager styleManager, SubSectionDefault ssd, Section section, int groupLevel,
			String parentFilePath, HashMap<String,TheReportFile> subReportFileList, Log log) 
	{
		
		intoSubSectionDefault(formSection, ssd, fssd, styleManager, section, groupLevel, 
				parentFilePath, subReportFileList, log);
		
	}
	
	private static void intoSubSectionDefault(FormSection formSection, SubSectionDefault ssd, FormSubSectionDefault fssd, 
			StyleManager styleManager, Section section, int groupLevel,
			String parentFilePath, HashMap<String,TheReportFile> subReportList, Log logger) 
	{

		int sx;
		int endx;		
		// The source sub-section keeps its controls split into lists, one per separated page, and
		// each of them becomes one FormControlList in fssd.
		RexObjectList<ControlListForEachSeparatedPage> controlLists = ssd.getControlListForEachSeparatedPageList();

		sx = 0;
		endx = controlLists.size();
		while(sx < endx){
			// A new list is added and then fetched by index sx, which relies on fssd holding no
			// lists on entry; with two source lists, passes 0 and 1 fetch the lists added in the
			// first and second pass.
			fssd.addControlList();
			ControlCreator.intoControlListForEachSeparatedPage(formSection, controlLists.get(sx), fssd.getControlList(sx), fssd, 
					styleManager, section, groupLevel, 
					parentFilePath, subReportList, logger);
			sx++;
		}

	}	

	private static void intoControlListForEachSeparatedPage(FormSection formSection, ControlListForEachSeparatedPage controlList, FormControlList formControlList, FormSubSectionDefault fssd, 
			StyleManager styleManager, Section section, int groupLevel,
			String parentFilePath, HashMap<String,TheReportFile> hashSubReportList, Log logger) 
	{
		
		int sy;
		int endy;
		Control control;
		RexObjectList<Control> Controls = controlList.getControlList();
		
		sy = 0;
		// Every control of one page list is passed, in source order, the same FormControlList, so
		// the source order decides the order in which form controls are added.
		endy = Controls.size();
		while(sy < endy){
			control = Controls.get(sy);
			ControlCreator.addNewControl(formSection, control, formControlList, fssd, styleManager, section, 
					groupLevel, parentFilePath, hashSubReportList, logger);
			sy++;
		}
	}		

	private static void addNewControl(FormSection formSection, Control control, 
			FormControlList formControlList, FormSubSectionDefault fssd, 		
			StyleManager styleManager, Section section, int groupLevel,
			String parentFilePath, HashMap<String,TheReportFile> hashSubReportList, Log logger) 
	{

		try{
		
			// Each case casts the control to the class of its object ID before passing it on; a
			// control whose class does not match its ID throws ClassCastException, which the catch
			// below logs. Creators get only the arguments they take: the TOC, table, expand and
			// crosstab creators receive no fssd, and only some receive the logger.
			switch (control.getObjectID()){
	
	
			case ObjectID.OID_ControlLine :
				ControlLineCreator.addNew((ControlLine) control, formControlList, fssd, styleManager, section, groupLevel);
				break;
				
			case ObjectID.OID_ControlShape :
				ControlShapeCreator.addNew((ControlShape) control, formControlList, fssd, styleManager, section, groupLevel);
				break;
				
			case ObjectID.OID_ControlCheckbox :
				ControlCheckboxCreator.addNew((ControlCheckbox) control, formControlList, fssd, styleManager, section, groupLevel);
				break;
	
			case ObjectID.OID_ControlLabel :
				ControlLabelCreator.addNew((ControlLabel) control, formControlList, fssd, styleManager, section, groupLevel, logger);
				break;
	
			// Subreports are the only controls given the enclosing form section, the parent file
			// path and the sub-report file map.
			case ObjectID.OID_ControlSubreport :
				ControlSubReportCreator.addNew(formSection, (ControlSubreport) control, formControlList, fssd, styleManager, section, groupLevel, 
						parentFilePath, hashSubReportList, logger);
				break;

			case ObjectID.OID_ControlTOC :
				ControlTOCCreator.addNew((ControlTOC) control, formControlList, styleManager, section, groupLevel, logger);
				break;
				
			// The check control shares the checkbox creator but is passed as a ControlCheck, not a
			// ControlCheckbox.
			case ObjectID.OID_ControlCheck :
				ControlCheckboxCreator.addNew((ControlCheck) control, formControlList, fssd, styleManager, section, groupLevel);
				break;
				
			case ObjectID.OID_ControlCalendar :
				ControlCalendarCreator.addNew((ControlCalendar) control, formControlList, fssd, styleManager, section, groupLevel, logger);
				break;
	
			case ObjectID.OID_ControlCombo :
				ControlInputComboCreator.addNew((ControlCombo) control, formControlList, fssd, styleManager, section, groupLevel, logger);
				break;
				
			case ObjectID.OID_ControlButton :
				ControlButtonCreator.addNew((ControlButton) control, formControlList, fssd, styleManager, section, groupLevel, logger);
				break;
	
			case ObjectID.OID_ControlHTML:
				ControlHTMLCreator.addNew((ControlHTML) control, formControlList, fssd, styleManager, section, groupLevel);
				break;
				
			case ObjectID.OID_ControlTable :
				ControlTableCreator.addNew((ControlTable) control, formControlList, styleManager, section, groupLevel, logger);
				break;
	
			// These five IDs share one path: each control is cast to ControlExpand and built by
			// the same expand creator.
			case ObjectID.OID_ControlCopyProtecter :
			case ObjectID.OID_Control2DBarcode :
			case ObjectID.OID_ControlExtBarcode :
			case ObjectID.OID_ControlVoiceEye :
			case ObjectID.OID_ControlMarkAnyVoiceEye:
				ControlExpandCreator.addNew((ControlExpand) control, formControlList, styleManager, section, groupLevel);
				break;

			// Verify barcodes also go to the expand creator, but are cast to their own class
			// first.
			case ObjectID.OID_ControlVerifyBarcode:
				ControlExpandCreator.addNew((ControlVerifyBarcode) control, formControlList, styleManager, section, groupLevel);
				break;
				
			case ObjectID.OID_ControlCrosstab :
				ControlCrosstabCreator.addNew((ControlCrosstab) control, formControlList, styleManager, section, groupLevel);
				break;
				
			case ObjectID.OID_ControlClipChart :
				ControlClipChartCreator.addNew((ControlClipChart) control, formControlList, fssd, styleManager, section, groupLevel);
				break;
				
			case ObjectID.OID_ControlClipBarcode:
				ControlBarcodeCreator.addNew((ControlClipBarcode) control, formControlList, fssd, styleManager, section, groupLevel);
				break;
				
			// Both clip sign IDs are cast to ControlClipSign and built the same way.
			case ObjectID.OID_ControlClipSign:
			case ObjectID.OID_ControlClipSign2:
				ControlClipSignCreator.addNew((ControlClipSign) control, formControlList, fssd, styleManager, section, groupLevel);
				break;
			case ObjectID.OID_ControlInputBox:
				ControlInputBoxCreator.addNew((ControlInputBox)control, formControlList, fssd, styleManager, section, groupLevel, logger);
				break;
			case ObjectID.OID_ControlInputCheck:
				ControlInputCheckCreator.addNew((ControlInputCheck)control, formControlList, fssd, styleManager, section, groupLevel, logger);
				break;
			case ObjectID.OID_ControlInputImage:
				ControlInputImageCreator.addNew((ControlInputImage)control, formControlList, fssd, styleManager, section, groupLevel, logger);
				break;
			case ObjectID.OID_ControlInputPlayer:
				ControlInputPlayerCreator.addNew((ControlInputPlayer)control, formControlList, fssd, styleManager, section, groupLevel, logger);
				break;
			case ObjectID.OID_ControlSign:
				ControlSignCreator.addNew((ControlSign)control, formControlList, fssd, styleManager, section, groupLevel, logger);
				break;
				
			case ObjectID.OID_ControlEFormCamera:
				ControlEFormCameraCreator.addNew((ControlEFormCamera)control, formControlList, fssd, styleManager, section, groupLevel, logger);
				break;
				
			case ObjectID.OID_ControlEFormInputLabel:
				ControlEFormInputLabelCreator.addNew((ControlEFormInputLabel)control, formControlList, fssd, styleManager, section, groupLevel, logger);
				break;
			case ObjectID.OID_ControlEFormCheckGroup:
				ControlEFormCheckGroupCreator.addNew((ControlEFormCheckGroup)control, formControlList, fssd, styleManager, section, groupLevel, logger);
				break;
				
			case ObjectID.OID_ControlEFormRadioGroup:
				ControlEFormRaidoGroupCreator.addNew((ControlEFormRadioGroup)control, formControlList, fssd, styleManager, section, groupLevel, logger);
				break;

			// An ID with no creator adds nothing to the form list; the ID is written into the
			// debug message as a decimal number.
			default:
				if(logger != null) {
					String msg = String.format("This is an unimplemented control. ControlId : %d", control.getObjectID());
					logger.debug(msg);
				}
			}
		}catch(Exception e) {
			if(logger != null) {
				// The failure is logged by its fixed message ID with the control's object ID as
				// argument, only at debug level, and the exception itself is not passed to the
				// logger.
				logger.debug(LogObject.Error_Engine_FormControlCreateError.getId(), control.getObjectID());
			}
		}
		

	}

}
