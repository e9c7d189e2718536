/*
 * Builds a form check group and its member checks from a group definition, then appends the group
 * to the form's control list as a single entry. The group's position, size, value, data field and
 * required-input settings are copied first. Each check in the definition's list then becomes a new
 * form check, filled by the check creator and attached to the group. Last, the group gets its own
 * visibility style key and is added.
 */
package com.welnonor.clipreport.engine.form.creator.control.efrom;

import com.welnonor.clipreport.base.controls.eform.ControlEFormCheck;
import com.welnonor.clipreport.base.controls.eform.ControlEFormCheckGroup;
import com.welnonor.clipreport.base.functions.VisibleOption;
import com.welnonor.clipreport.base.sections.Section;
import com.welnonor.clipreport.common.logging.Log;
import com.welnonor.clipreport.document.style.StyleManager;
import com.welnonor.clipreport.engine.form.control.FormControlList;
import com.welnonor.clipreport.engine.form.control.eform.FormControlEFormCheck;
import com.welnonor.clipreport.engine.form.control.eform.FormControlEFormCheckGroup;
import com.welnonor.clipreport.engine.form.section.FormSubSectionDefault;

public class ControlEFormCheckGroupCreator {
	
	/**
	 * Example: a definition with three checks yields three form checks inside the group, and
	 * controls grows by exactly one, the group. The member checks never enter controls here.
	 */
	public static void addNew(ControlEFormCheckGroup control, FormControlList controls, FormSubSectionDefault subSection, StyleManager styleManager, Section sectionInfo, int sectionGroupLevel, Log logger) 
	{		
		FormControlEFormCheckGroup eFormCheckGroup = new FormControlEFormCheckGroup();
		
		fillControlInfo(eFormCheckGroup, control, styleManager);
		
		// The size is read once before the loop, and the list is read by index, so the checks keep
		// the definition's order inside the group. An empty list gives a group with no checks,
		// which is still added.
		int checkCount = control.getCheckList().size();
        for (int controlIndex = 0; controlIndex < checkCount; controlIndex++) {
            FormControlEFormCheck formControl = new FormControlEFormCheck();
            // The same controls, subsection and style manager are passed on to each member check,
            // but that creator only fills formControl. Attaching the check to the group happens on
            // the next line.
            ControlEFormCheckCreator.addNew(formControl, control.getCheckList().get(controlIndex), controls, subSection, styleManager, sectionInfo, sectionGroupLevel, logger);
            eFormCheckGroup.addCheckControl(formControl);
        }
        // Runs after all members are filled and uses the group's own visibility option, apart from
        // each member's.
        setVisibleOptionStyleKey(eFormCheckGroup, control.getVisibleOption(), styleManager);
		controls.add(eFormCheckGroup);
	}	
	
	/**
	 * Copies only group-level fields. Fonts, colors, borders and selection live on the member
	 * checks, which the check creator fills.
	 */
	protected static void fillControlInfo(FormControlEFormCheckGroup formEFormCheckGroup, ControlEFormCheckGroup eFormCheckGroupInfo, StyleManager styleManager) 
	{
		formEFormCheckGroup.setX1(eFormCheckGroupInfo.getX1());
		formEFormCheckGroup.setY1(eFormCheckGroupInfo.getY1());
		formEFormCheckGroup.setWidth(eFormCheckGroupInfo.getWidth());
		formEFormCheckGroup.setHeight(eFormCheckGroupInfo.getHeight());
		formEFormCheckGroup.setValue(eFormCheckGroupInfo.getValue());
		formEFormCheckGroup.setDataField(eFormCheckGroupInfo.getDataField());		
		formEFormCheckGroup.setRequiredInput(eFormCheckGroupInfo.isRequiredInput());
		formEFormCheckGroup.setRequiredErrorMessage(eFormCheckGroupInfo.getRequiredErrorMessage());		
	}

	private static void setVisibleOptionStyleKey(FormControlEFormCheckGroup formEFormCheckGroup , VisibleOption visibleOption, StyleManager styleManager) {

        int visibleOptionStyleKey = styleManager.forOuputOption().getStyleKey(
                visibleOption.getVisibleViewer(),
                visibleOption.getVisiblePrinter(),
                visibleOption.getVisibleXLS(),
                visibleOption.getVisiblePDF(),
                visibleOption.getVisibleHWP(),
                visibleOption.getVisibleHTM(),
                visibleOption.getVisiblePPT(),
                visibleOption.getVisibleRTF(),
                visibleOption.getVisibleBMP(),
                visibleOption.getVisibleJPG(),
                visibleOption.getVisibleTIF(),
                visibleOption.getVisibleTXT());
        formEFormCheckGroup.setVisibleOptionStyleKey(visibleOptionStyleKey);
    }	
}
