/*
 * Turns a source radio-group definition into a form radio-group control and appends it to the form
 * control list. addNew copies the group's position, size and input settings. It then builds one
 * form radio per source radio through ControlEFormRadioCreator, passing along the same list,
 * section and style manager, and attaches each radio to the group in source order. Last, it maps
 * the group's output visibility to a style key and adds the group to the list.
 */
package com.welnonor.clipreport.engine.form.creator.control.efrom;

import com.welnonor.clipreport.base.controls.eform.ControlEFormRadio;
import com.welnonor.clipreport.base.controls.eform.ControlEFormRadioGroup;
import com.welnonor.clipreport.base.functions.VisibleOption;
import com.welnonor.clipreport.base.sections.Section;
import com.welnonor.clipreport.common.logging.Log;
import com.welnonor.clipreport.document.style.StyleManager;
import com.welnonor.clipreport.engine.form.control.FormControlList;
import com.welnonor.clipreport.engine.form.control.eform.FormControlEFormRadio;
import com.welnonor.clipreport.engine.form.control.eform.FormControlEFormRadioGroup;
import com.welnonor.clipreport.engine.form.section.FormSubSectionDefault;

public class ControlEFormRaidoGroupCreator {

    /**
     * The group is appended only after every radio has been built and attached, so the list entry
     * already holds its full set of radios.
     */
    public static void addNew(ControlEFormRadioGroup controlEFormRadioGroup, FormControlList formControlList, FormSubSectionDefault fssd, StyleManager styleManager, Section section, int groupLevel, Log log){
        FormControlEFormRadioGroup radioGroup = new FormControlEFormRadioGroup();
        fillControlInfo(radioGroup, controlEFormRadioGroup, styleManager);
        // The radio count is read once before the loop; an empty radio list still yields a group,
        // just with no radios.
        int radioSize = controlEFormRadioGroup.getRadioList().size();
        for(int i = 0; i < radioSize; i++) {
            FormControlEFormRadio formControlEFormRadio = new FormControlEFormRadio();
            ControlEFormRadioCreator.addNew(formControlEFormRadio, controlEFormRadioGroup.getRadioList().get(i), formControlList, fssd, styleManager, section, groupLevel, log);
            radioGroup.addRadioControl(formControlEFormRadio);
        }
        setVisibleOptionStyleKey(radioGroup, controlEFormRadioGroup.getVisibleOption(), styleManager);
        formControlList.add(radioGroup);
    }

    /**
     * Only geometry and input behaviour are set here; the radios and the visibility key are filled
     * in later by addNew.
     */
    protected static void fillControlInfo(FormControlEFormRadioGroup radioGroup, ControlEFormRadioGroup controlEFormRadioGroup, StyleManager styleManager) {
        radioGroup.setX1(controlEFormRadioGroup.getX1());
        radioGroup.setY1(controlEFormRadioGroup.getY1());
        radioGroup.setWidth(controlEFormRadioGroup.getWidth());
        radioGroup.setHeight(controlEFormRadioGroup.getHeight());

        radioGroup.setValue(controlEFormRadioGroup.getValue());
        radioGroup.setDataField(controlEFormRadioGroup.getDataField());
        radioGroup.setRequiredInput(controlEFormRadioGroup.isRequiredInput());
        radioGroup.setRequiredErrorMessage(controlEFormRadioGroup.getRequiredErrorMessage());
        radioGroup.setCheckboxDisplay(controlEFormRadioGroup.isCheckboxDisplay());
        radioGroup.setReleaseWhenAgainSelect(controlEFormRadioGroup.isReleaseWhenAgainSelect());
    }

    /**
     * The twelve visibility flags (one for the viewer, one for the printer and one per export
     * format) are folded by the style manager's output-option table into a single int key, which
     * is all the control keeps. visibleOption must not be null, since its getters are called
     * directly.
     */
    private static void setVisibleOptionStyleKey(FormControlEFormRadioGroup control, VisibleOption visibleOption, StyleManager styleManager) {
        int key = styleManager.forOuputOption().getStyleKey(visibleOption.getVisibleViewer(), visibleOption.getVisiblePrinter(), visibleOption.getVisibleXLS(),
                visibleOption.getVisiblePDF(), visibleOption.getVisibleHWP(), visibleOption.getVisibleHTM(), visibleOption.getVisiblePPT(),
                visibleOption.getVisibleRTF(), visibleOption.getVisibleBMP(),
                visibleOption.getVisibleJPG(), visibleOption.getVisibleTIF(), visibleOption.getVisibleTXT());
        control.setVisibleOptionStyleKey(key);
    }

}
