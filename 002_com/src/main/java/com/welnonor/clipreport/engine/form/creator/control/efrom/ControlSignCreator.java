/*
 * Turns a source sign control into a form sign control and appends it to the form control list.
 * addNew first fills every display and input property, then maps the control's output visibility
 * to a style key through the style manager. The control is added only once both steps are done.
 */
package com.welnonor.clipreport.engine.form.creator.control.efrom;

import com.welnonor.clipreport.base.controls.eform.ControlSign;
import com.welnonor.clipreport.base.functions.VisibleOption;
import com.welnonor.clipreport.base.sections.Section;
import com.welnonor.clipreport.common.logging.Log;
import com.welnonor.clipreport.document.style.StyleManager;
import com.welnonor.clipreport.engine.form.control.FormControlList;
import com.welnonor.clipreport.engine.form.control.eform.FormControlSign;
import com.welnonor.clipreport.engine.form.section.FormSubSectionDefault;

public class ControlSignCreator {

    /**
     * A new FormControlSign is built on each call, so calling this twice for one source adds two
     * separate entries.
     */
    public static void addNew(ControlSign controlSign, FormControlList formControlList, FormSubSectionDefault fssd, StyleManager styleManager, Section section, int groupLevel, Log log){
        FormControlSign sign = new FormControlSign();
        fillControlInfo(sign, controlSign, styleManager);
        setVisibleOptionStyleKey(sign, controlSign.getVisibleOption(), styleManager);
        formControlList.add(sign);
    }

    protected static void fillControlInfo(FormControlSign sign, ControlSign controlSign, StyleManager styleManager) {
        // Name and geometry come first, followed by the visible flag; this flag is separate from
        // the per-output visibility key that addNew sets later.
        sign.setName(controlSign.getName());

        sign.setX1(controlSign.getX1());
        sign.setY1(controlSign.getY1());
        sign.setWidth(controlSign.getWidth());
        sign.setHeight(controlSign.getHeight());
        sign.setVisible(controlSign.getVisible());

        sign.setValue(controlSign.getValue());
        sign.setDataField(controlSign.getDataField());
        // Font, text, background and border values are copied alongside their on/off flags, so a
        // value is stored even when its flag is off.
        sign.setFontName(controlSign.getFontName());
        sign.setFontSize(controlSign.getFontSize());
        sign.setFontBold(controlSign.isFontBold());
        sign.setFontItalic(controlSign.isFontItalic());
        sign.setFontUnderline(controlSign.isFontUnderline());
        sign.setFontStrike(controlSign.isFontStrike());
        sign.setForeColor(controlSign.getForeColor());
        sign.setText(controlSign.getText());
        sign.setTextVisible(controlSign.isTextVisible());
        sign.setBackgroundColor(controlSign.getBackgroundColor());
        sign.setBackgroundColorVisible(controlSign.isBackgroundColorVisible());
        sign.setBorderWidth(controlSign.getBorderWidth());
        sign.setBorderVisible(controlSign.isBorderVisible());
        sign.setBorderColor(controlSign.getBorderColor());
        sign.setBorderDashStyle(controlSign.getBorderDashStyle());
        // Input rules, the pen width and the popup expand rate close the list; the getters' values
        // are passed through without range checks.
        sign.setRequiredInput(controlSign.isRequiredInput());
        sign.setRequiredErrorMessage(controlSign.getRequiredErrorMessage());
        sign.setInputControlOrder(controlSign.getInputControlOrder());
        sign.setSignPenWidth(controlSign.getSignPenWidth());
        sign.setPopupExpandRate(controlSign.getPopupExpandRate());
    }

    /**
     * The twelve per-output flags become one int key from the style manager's output-option table,
     * and that key is stored on the sign.
     */
    private static void setVisibleOptionStyleKey(FormControlSign control, VisibleOption visibleOption, StyleManager styleManager) {
        int key = styleManager.forOuputOption().getStyleKey(visibleOption.getVisibleViewer(), visibleOption.getVisiblePrinter(), visibleOption.getVisibleXLS(),
                visibleOption.getVisiblePDF(), visibleOption.getVisibleHWP(), visibleOption.getVisibleHTM(), visibleOption.getVisiblePPT(),
                visibleOption.getVisibleRTF(), visibleOption.getVisibleBMP(),
                visibleOption.getVisibleJPG(), visibleOption.getVisibleTIF(), visibleOption.getVisibleTXT());
        control.setVisibleOptionStyleKey(key);
    }

}
