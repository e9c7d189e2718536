/*
 * Turns extended controls into form controls and appends them to the form control list. For a
 * general extended control, create picks the form class by object id and copies its web
 * parameters. ControlCommonCreator.init and fillControlInfo then set shared and geometry values,
 * and a visibility style key is added before the control joins the list. Verify barcodes take a
 * separate path that builds a plain FormControlExpand, tags it with the VerifyBarcode type and
 * copies the same parameter and geometry values inline.
 */
package com.welnonor.clipreport.engine.form.creator.control.expand;

import com.welnonor.clipreport.base.controls.ControlExpand;
import com.welnonor.clipreport.base.controls.ControlVerifyBarcode;
import com.welnonor.clipreport.base.enums.ObjectID;
import com.welnonor.clipreport.base.functions.VisibleOption;
import com.welnonor.clipreport.base.sections.Section;
import com.welnonor.clipreport.document.style.StyleManager;
import com.welnonor.clipreport.engine.form.control.FormControlList;
import com.welnonor.clipreport.engine.form.control.FormControlType;
import com.welnonor.clipreport.engine.form.control.expand.FormControlCopyProtecter;
import com.welnonor.clipreport.engine.form.control.expand.FormControlExpand;
import com.welnonor.clipreport.engine.form.control.expand.FormControlExt2DBarcode;
import com.welnonor.clipreport.engine.form.control.expand.FormControlExtBarcode;
import com.welnonor.clipreport.engine.form.control.expand.FormControlMarkAnyVoiceEye;
import com.welnonor.clipreport.engine.form.control.expand.FormControlVoiceEye;
import com.welnonor.clipreport.engine.form.creator.control.ControlCommonCreator;

public class ControlExpandCreator {

    /**
     * Order matters here: create must run first because it supplies the object the later steps
     * write into. The control is added to the list only after all its values are set.
     */
    public static void addNew(ControlExpand control, FormControlList formControlList, StyleManager styleManager, Section section, int groupLevel){
        FormControlExpand formExpand = create(control);
        ControlCommonCreator.init(formExpand, control, styleManager);
        fillControlInfo(formExpand, control, styleManager);
        setVisibleOptionStyleKey(formExpand, control.getVisibleOption(), styleManager);
        formControlList.add(formExpand);
    }

    /**
     * Unlike the general path, ControlCommonCreator.init is not called here, so only the values
     * set below reach the control.
     */
    public static void addNew(ControlVerifyBarcode control, FormControlList formControlList, StyleManager styleManager, Section section, int groupLevel){
        FormControlExpand formExpand = new FormControlExpand();
        formExpand.setFormControlType(FormControlType.VerifyBarcode);
        // Uses the overload that takes the parameter list directly; entries are appended to the
        // new control's own parameter list.
        ControlExpandCommonCreator.set(control.getParameterList(), formExpand.getParameterList());

        formExpand.setName(control.getName());
        formExpand.setX1(control.getX1());
        formExpand.setY1(control.getY1());
        formExpand.setWidth(control.getWidth());
        formExpand.setHeight(control.getHeight());
        formExpand.setVisible(control.getVisible());
        formExpand.setLockPosition(control.getLockPosition());

        setVisibleOptionStyleKey(formExpand, control.getVisibleOption(), styleManager);
        formControlList.add(formExpand);
    }

    // Picks the form control class by the source control's object id
    protected static FormControlExpand create(ControlExpand control){
        // Five object ids are handled, each with its own form class and the same parameter copy.
        // Any other id leaves the result null, and fillControlInfo would then call setName on
        // null, so callers of addNew must pass a control with one of these five ids.
        FormControlExpand formControlExpand = null;
        switch (control.getObjectID()){
            case ObjectID.OID_ControlCopyProtecter:
                formControlExpand = new FormControlCopyProtecter();
                ControlExpandCommonCreator.set(control, formControlExpand.getParameterList());
                break;
            case ObjectID.OID_Control2DBarcode:
                formControlExpand = new FormControlExt2DBarcode();
                ControlExpandCommonCreator.set(control, formControlExpand.getParameterList());
                break;
            case ObjectID.OID_ControlExtBarcode:
                formControlExpand = new FormControlExtBarcode();
                ControlExpandCommonCreator.set(control, formControlExpand.getParameterList());
                break;
            case ObjectID.OID_ControlVoiceEye:
                formControlExpand = new FormControlVoiceEye();
                ControlExpandCommonCreator.set(control, formControlExpand.getParameterList());
                break;
            case ObjectID.OID_ControlMarkAnyVoiceEye:
                formControlExpand = new FormControlMarkAnyVoiceEye();
                ControlExpandCommonCreator.set(control, formControlExpand.getParameterList());
                break;
        }
        return formControlExpand;
    }

    /**
     * Copies the name, position, size, and the visible and lock-position flags; per-output
     * visibility is handled separately as a style key.
     */
    protected static void fillControlInfo(FormControlExpand formExpand, ControlExpand controlExpand, StyleManager styleManager) {
        formExpand.setName(controlExpand.getName());

        formExpand.setX1(controlExpand.getX1());
        formExpand.setY1(controlExpand.getY1());
        formExpand.setWidth(controlExpand.getWidth());
        formExpand.setHeight(controlExpand.getHeight());
        formExpand.setVisible(controlExpand.getVisible());
        formExpand.setLockPosition(controlExpand.getLockPosition());
    }

    /**
     * The style manager reduces the twelve output flags to one int key, which is the only
     * visibility data stored besides the plain visible flag.
     */
    private static void setVisibleOptionStyleKey(FormControlExpand formExpand, VisibleOption visibleOption, StyleManager styleManager) {
        int key = styleManager.forOuputOption().getStyleKey(visibleOption.getVisibleViewer(), visibleOption.getVisiblePrinter(), visibleOption.getVisibleXLS(),
                visibleOption.getVisiblePDF(), visibleOption.getVisibleHWP(), visibleOption.getVisibleHTM(), visibleOption.getVisiblePPT(),
                visibleOption.getVisibleRTF(), visibleOption.getVisibleBMP(),
                visibleOption.getVisibleJPG(), visibleOption.getVisibleTIF(), visibleOption.getVisibleTXT());
        formExpand.setVisibleOptionStyleKey(key);
    }

}
