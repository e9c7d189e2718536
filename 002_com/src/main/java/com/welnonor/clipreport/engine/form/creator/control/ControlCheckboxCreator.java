/*
 * Converts two kinds of design-time check controls, ControlCheckbox and ControlCheck, into form
 * controls and appends each result to the given FormControlList. Each public addNew builds a
 * target object and copies geometry, visibility and check settings onto it. It then asks the
 * shared StyleManager for integer keys for shape, outline, background, font, text layout and
 * per-output visibility, and copies conditional styles and accessibility. A ControlCheck that is
 * neither editable nor uses text becomes a plain FormControlCheckbox; any other becomes a
 * FormControlInputCheck that also carries text info, input bindings and repeat settings. Java
 * picks among the same-named private helpers by the static types of the target and source
 * arguments.
 */
package com.welnonor.clipreport.engine.form.creator.control;

import com.welnonor.clipreport.base.controls.ControlCheck;
import com.welnonor.clipreport.base.controls.ControlCheckbox;
import com.welnonor.clipreport.base.enums.ApplyValueType;
import com.welnonor.clipreport.base.functions.TextInfo;
import com.welnonor.clipreport.base.functions.VisibleOption;
import com.welnonor.clipreport.base.sections.Section;
import com.welnonor.clipreport.common.enums.FillStyle;
import com.welnonor.clipreport.common.enums.GradientType;
import com.welnonor.clipreport.common.enums.LineStyle;
import com.welnonor.clipreport.common.enums.LineWidth;
import com.welnonor.clipreport.common.enums.ShapeType;
import com.welnonor.clipreport.common.util.GeneratorUUIDUtils;
import com.welnonor.clipreport.document.style.StyleManager;
import com.welnonor.clipreport.engine.form.control.FormControlCheckbox;
import com.welnonor.clipreport.engine.form.control.FormControlList;
import com.welnonor.clipreport.engine.form.control.input.FormControlInputCheck;
import com.welnonor.clipreport.engine.form.creator.control.text.ControlTextCreator;
import com.welnonor.clipreport.engine.form.creator.fields.ReferenceFieldCreator;
import com.welnonor.clipreport.engine.form.creator.function.ConditionalStyleCreator;
import com.welnonor.clipreport.engine.form.creator.function.FormAccessibilityCreator;
import com.welnonor.clipreport.engine.form.data.fields.FormReferenceField;
import com.welnonor.clipreport.engine.form.section.FormSubSectionDefault;

/**
 * Stateless holder of static conversion steps; every piece of style data passes through the
 * StyleManager argument, and the form control stores only the returned keys.
 */
public class ControlCheckboxCreator {
    /**
     * Builds one FormControlCheckbox from a ControlCheckbox and appends it to formCtrls; the
     * braille type is copied onto the control after it has been added to the list.
     */
    public static void addNew(ControlCheckbox ctrlCheckbox, FormControlList formCtrls, FormSubSectionDefault fssd, StyleManager sm, Section sect, int idx) {
        FormControlCheckbox ctrl = new FormControlCheckbox();

        // Copies name, position, size, visibility, lock flag and check settings; none of these
        // read the shape or line style, so running this before the shape default below does not
        // change the result.
        fillControlInfo(ctrl, ctrlCheckbox, sm);

        // A checkbox with no shape is given a rectangle with no outline, and this is written back
        // into the source ControlCheckbox itself. It must come before fillCheckboxInfo, which
        // reads the shape and line style to get their style keys; with ShapeType.None as input the
        // shape key would be looked up for None instead of Rectangle.
        if (ctrlCheckbox.getShapeType() == ShapeType.None) {
            ctrlCheckbox.setShapeType(ShapeType.Rectangle);
            ctrlCheckbox.setLineStyle(LineStyle.None);
        }

        fillCheckboxInfo(ctrl, ctrlCheckbox, sm);
        setConditionalStyles(ctrl, ctrlCheckbox);
        FormAccessibilityCreator.set(ctrl.getAccessibility(), ctrlCheckbox.getAccessibility());

        formCtrls.add(ctrl);
        ctrl.setBrailleType(ctrlCheckbox.getBrailleType());
    }

    /**
     * Copies layout and check fields from a ControlCheckbox; the checked condition comes from
     * getCheckValueTrueCondition, and the name passes through GeneratorUUIDUtils.getName before it
     * is stored.
     */
    private static void fillControlInfo(FormControlCheckbox checkbox, ControlCheckbox ctrlCheckbox, StyleManager sm) {
        checkbox.setName(GeneratorUUIDUtils.getName(ctrlCheckbox.getName()));
        checkbox.setX1(ctrlCheckbox.getX1());
        checkbox.setY1(ctrlCheckbox.getY1());
        checkbox.setWidth(ctrlCheckbox.getWidth());
        checkbox.setHeight(ctrlCheckbox.getHeight());
        checkbox.setVisible(ctrlCheckbox.getVisible());
        checkbox.setLockPosition(ctrlCheckbox.getLockPosition());

        checkbox.setCondition(ctrlCheckbox.getCheckValueTrueCondition());
        checkbox.setCheckType(ctrlCheckbox.getCheckType());
        checkbox.setCheckColor(ctrlCheckbox.getCheckColor());
        checkbox.setCheckValueDefault(ctrlCheckbox.getCheckValueDefault());

        checkbox.setEditable(ctrlCheckbox.getEditable());
    }

    /**
     * Resolves the shape, outline and per-output visibility keys for a FormControlCheckbox; this
     * target gets no background or text keys.
     */
    private static void fillCheckboxInfo(FormControlCheckbox checkbox, ControlCheckbox ctrlCheckbox, StyleManager sm) {
        setShapeStyleKey(checkbox, ctrlCheckbox, sm);
        setOutterlineStyleKey(checkbox, ctrlCheckbox, sm);

        setVisibleOptionStyleKey(checkbox, ctrlCheckbox.getVisibleOption(), sm);
    }

    private static void setShapeStyleKey(FormControlCheckbox ctrlCheckbox, ControlCheckbox ctrlCheck, StyleManager sm) {
        // The key depends on the shape type and round rate together, so two controls with the same
        // pair ask the manager with identical arguments.
        int styleKey = sm.forShape().getStyleKey(ctrlCheck.getShapeType(), ctrlCheck.getRoundRate());
        ctrlCheckbox.setShapeStyleKey(styleKey);
    }

    private static void setOutterlineStyleKey(FormControlCheckbox ctrlCheckbox, ControlCheckbox ctrlCheck, StyleManager sm) {
        // Outline key is built from style, width and color of the border line.
        int styleKey = sm.forLine().getStyleKey(ctrlCheck.getLineStyle(), ctrlCheck.getLineWidth(), ctrlCheck.getLineColor());
        ctrlCheckbox.setOutterlineStyleKey(styleKey);
    }

    private static void setConditionalStyles(FormControlCheckbox checkbox, ControlCheckbox ctrlCheckbox) {
        // The source visibility flag is passed along with the conditional style list so
        // ConditionalStyleCreator has it when it fills the target list.
        ConditionalStyleCreator.set(checkbox.getConditionalStyleList(), ctrlCheckbox.getConditionalStyleList(), ctrlCheckbox.getVisible());
    }

    //----------------------------------------------------------------------------------
    // ControlCheck
    //----------------------------------------------------------------------------------
    public static void addNew(ControlCheck ctrlCheck, FormControlList formCtrls, FormSubSectionDefault fssd, StyleManager sm, Section sect, int idx) {
        // Chooses the target type: only a control with editing off and text off becomes a plain
        // FormControlCheckbox. For example, editable=false with useText=true, or editable=true
        // with useText=false, both go to the FormControlInputCheck branch.
        if (ctrlCheck.getEditable() == false && ctrlCheck.getUseText() == false) {
            FormControlCheckbox ctrl = new FormControlCheckbox();

            // Because ctrl is declared as FormControlCheckbox, these calls bind to the
            // FormControlCheckbox overloads taking a ControlCheck.
            fillControlInfo(ctrl, ctrlCheck, sm);
            fillCheckboxInfo(ctrl, ctrlCheck, sm);
            setConditionalStyles(ctrl, ctrlCheck);
            FormAccessibilityCreator.set(ctrl.getAccessibility(), ctrlCheck.getAccessibility());

            formCtrls.add(ctrl);
        } else {
            // Input check path; ctrl is declared as FormControlInputCheck, so the calls below bind
            // to the FormControlInputCheck overloads.
            FormControlInputCheck ctrl = new FormControlInputCheck();

            // The text info must be attached before fillCheckboxInfo, because the font, text
            // option and text margin steps write their keys into ctrl.getTextInfo() when useText
            // is true.
            if (ctrlCheck.getUseText()) {
                ctrl.setTextInfo(ControlTextCreator.addNew(ApplyValueType.Text, ctrlCheck.getDisplayText(), null, null, null, sect, idx));
            }

            fillControlInfo(ctrl, ctrlCheck, sm);
            fillCheckboxInfo(ctrl, ctrlCheck, sm);
            setConditionalStyles(ctrl, ctrlCheck);

            // Input bindings and the repeat flags are copied only for this branch, so a plain
            // FormControlCheckbox never carries them.
            setInputInfo(ctrl, ctrlCheck);
            ctrl.setRepeatKeyIncrease(ctrlCheck.isRepeatKeyIncrease());
            ctrl.setRepeatSync(ctrlCheck.isRepeatSync());
            FormAccessibilityCreator.set(ctrl.getAccessibility(), ctrlCheck.getAccessibility());

            formCtrls.add(ctrl);
        }
    }



    /**
     * Copies layout and check fields from a ControlCheck onto a FormControlCheckbox; the checked
     * condition here comes from getCheckValueCondition.
     */
    private static void fillControlInfo(FormControlCheckbox checkbox, ControlCheck ctrlCheck, StyleManager sm) {
        checkbox.setName(GeneratorUUIDUtils.getName(ctrlCheck.getName()));
        checkbox.setX1(ctrlCheck.getX1());
        checkbox.setY1(ctrlCheck.getY1());
        checkbox.setWidth(ctrlCheck.getWidth());
        checkbox.setHeight(ctrlCheck.getHeight());
        checkbox.setVisible(ctrlCheck.getVisible());

        checkbox.setCondition(ctrlCheck.getCheckValueCondition());
        checkbox.setCheckType(ctrlCheck.getCheckType());
        checkbox.setCheckColor(ctrlCheck.getCheckColor());
        checkbox.setCheckValueDefault(ctrlCheck.getCheckValueDefault());

        checkbox.setEditable(ctrlCheck.getEditable());
    }

    /**
     * Same three style lookups as for a ControlCheckbox source, reading the ControlCheck's shape,
     * line and visibility settings.
     */
    private static void fillCheckboxInfo(FormControlCheckbox ctrlCheckbox, ControlCheck ctrlCheck, StyleManager sm) {
        setShapeStyleKey(ctrlCheckbox, ctrlCheck, sm);
        setOutterlineStyleKey(ctrlCheckbox, ctrlCheck, sm);

        setVisibleOptionStyleKey(ctrlCheckbox, ctrlCheck.getVisibleOption(), sm);
    }

    /**
     * Shape key from the ControlCheck's shape type and round rate.
     */
    private static void setShapeStyleKey(FormControlCheckbox ctrlCheckbox, ControlCheck ctrlCheck, StyleManager sm) {
        int styleKey = sm.forShape().getStyleKey(ctrlCheck.getShapeType(), ctrlCheck.getRoundRate());
        ctrlCheckbox.setShapeStyleKey(styleKey);
    }

    /**
     * Outline key from the ControlCheck's line style, width and color.
     */
    private static void setOutterlineStyleKey(FormControlCheckbox ctrlCheckbox, ControlCheck ctrlCheck, StyleManager sm) {
        int styleKey = sm.forLine().getStyleKey(ctrlCheck.getLineStyle(), ctrlCheck.getLineWidth(), ctrlCheck.getLineColor());
        ctrlCheckbox.setOutterlineStyleKey(styleKey);
    }

    /**
     * Copies the ControlCheck's conditional styles, passing its visible flag as well.
     */
    private static void setConditionalStyles(FormControlCheckbox checkbox, ControlCheck ctrlCheck) {
        ConditionalStyleCreator.set(checkbox.getConditionalStyleList(), ctrlCheck.getConditionalStyleList(), ctrlCheck.getVisible());
    }

    /**
     * Packs twelve per-output visibility flags (viewer, printer and each export format) into one
     * key; the argument order is fixed, so adding a format means changing both this call and the
     * manager's signature.
     */
    private static void setVisibleOptionStyleKey(FormControlCheckbox ctrlCheckbox, VisibleOption ctrlVisible, StyleManager sm) {
        int styleKey = sm.forOuputOption().getStyleKey(
            ctrlVisible.getVisibleViewer(),
            ctrlVisible.getVisiblePrinter(),
            ctrlVisible.getVisibleXLS(),
            ctrlVisible.getVisiblePDF(),
            ctrlVisible.getVisibleHWP(),
            ctrlVisible.getVisibleHTM(),
            ctrlVisible.getVisiblePPT(),
            ctrlVisible.getVisibleRTF(),
            ctrlVisible.getVisibleBMP(),
            ctrlVisible.getVisibleJPG(),
            ctrlVisible.getVisibleTIF(),
            ctrlVisible.getVisibleTXT()
        );
        // Only the resulting integer is stored; the VisibleOption object itself is not kept on the
        // form control.
        ctrlCheckbox.setVisibleOptionStyleKey(styleKey);
    }

    //----------------------------------------------------------------------------------
    // FormControlInputCheck
    //----------------------------------------------------------------------------------
    private static void fillControlInfo(FormControlInputCheck checkbox, ControlCheck ctrlCheck, StyleManager sm) {
        // Unlike the plain checkbox path, this copy also takes check size, select area, select
        // type, the useText flag and guide transparency, and does not copy a check color.
        checkbox.setName(GeneratorUUIDUtils.getName(ctrlCheck.getName()));
        checkbox.setX1(ctrlCheck.getX1());
        checkbox.setY1(ctrlCheck.getY1());
        checkbox.setWidth(ctrlCheck.getWidth());
        checkbox.setHeight(ctrlCheck.getHeight());
        checkbox.setVisible(ctrlCheck.getVisible());

        checkbox.setCondition(ctrlCheck.getCheckValueCondition());
        checkbox.setCheckType(ctrlCheck.getCheckType());
        checkbox.setCheckSize(ctrlCheck.getCheckSize());
        checkbox.setSelectArea(ctrlCheck.getSelectArea());
        checkbox.setSelectType(ctrlCheck.getSelectType());
        checkbox.setCheckValueDefault(ctrlCheck.getCheckValueDefault());

        checkbox.setEditable(ctrlCheck.getEditable());
        checkbox.setUseText(ctrlCheck.getUseText());
        checkbox.setGuideTransparency(ctrlCheck.getGuideTransparency());
    }

    /**
     * Resolves every style key an input check needs; the text-related keys are looked up only when
     * the source uses text, since only then was a text info attached to the target.
     */
    private static void fillCheckboxInfo(FormControlInputCheck ctrlCheckbox, ControlCheck ctrlCheck, StyleManager sm) {
        setShapeStyleKey(ctrlCheckbox, ctrlCheck, sm);

        // Background key is always resolved for an input check, whether or not it shows text.
        setBackgroundStyleKey(ctrlCheckbox, ctrlCheck, sm);

        if (ctrlCheck.getUseText()) {
            setFontStyleKey(ctrlCheckbox, ctrlCheck, sm);
            setTextOptionStyleKey(ctrlCheckbox, ctrlCheck, sm);
            setTextMarginStyleKey(ctrlCheckbox, ctrlCheck, sm);
        }

        setOutterlineStyleKey(ctrlCheckbox, ctrlCheck, sm);

        setVisibleOptionStyleKey(ctrlCheckbox, ctrlCheck.getVisibleOption(), sm);
    }

    private static void setShapeStyleKey(FormControlInputCheck ctrlCheckbox, ControlCheck ctrlCheck, StyleManager sm) {
        // Shape key from shape type and round rate, as in the other overloads.
        int styleKey = sm.forShape().getStyleKey(ctrlCheck.getShapeType(), ctrlCheck.getRoundRate());
        ctrlCheckbox.setShapeStyleKey(styleKey);
    }

    private static void setOutterlineStyleKey(FormControlInputCheck ctrlCheckbox, ControlCheck ctrlCheck, StyleManager sm) {
        // Outline key from line style, width and color.
        int styleKey = sm.forLine().getStyleKey(ctrlCheck.getLineStyle(), ctrlCheck.getLineWidth(), ctrlCheck.getLineColor());
        ctrlCheckbox.setOutterlineStyleKey(styleKey);
    }

    private static void setBackgroundStyleKey(FormControlInputCheck ctrlCheckbox, ControlCheck ctrlCheck, StyleManager sm) {
        // Only back style and back color come from the control; fill and gradient are passed as
        // None with zero amounts, so every input check's background key varies only by those two
        // values.
        int styleKey = sm.forBackground().getStyleKey(
            // back style and color
            ctrlCheck.getBackStyle(),
            ctrlCheck.getBackColor(),
            // fill
            FillStyle.None, 0,
            // gradient
            GradientType.None, 0, 0
        );
        ctrlCheckbox.setBackgroundStyleKey(styleKey);
    }

    //----------------------------------------------------------------------------------
    // Text
    //----------------------------------------------------------------------------------
    private static void setFontStyleKey(FormControlInputCheck ctrlCheckbox, ControlCheck ctrlCheck, StyleManager sm)
    {
        // Font values and fore color are read from the source ControlCheck's text info. The two
        // trailing line groups are fixed at LineStyle.None, 0, LineWidth.W075 and true, and the
        // manager's config is passed last.
        int styleKey = sm.forFont().getStyleKey(
            ctrlCheck.getTextInfo().getFontName(),
            ctrlCheck.getTextInfo().getFontSize(),
            ctrlCheck.getTextInfo().getFontBold(),
            ctrlCheck.getTextInfo().getFontItalic(),
            ctrlCheck.getTextInfo().getFontUnderline(),
            ctrlCheck.getTextInfo().getFontStrike(),

            ctrlCheck.getTextInfo().getForeColor(),
            LineStyle.None, 0, LineWidth.W075, true,
            LineStyle.None, 0, LineWidth.W075, true,

            sm.getConfig()
        );
        // The key is stored on the target's own text info, which addNew created through
        // ControlTextCreator before this runs.
        ctrlCheckbox.getTextInfo().setFontStyleKey(styleKey);
    }

    private static void setTextOptionStyleKey(FormControlInputCheck ctrlCheckbox, ControlCheck ctrlCheck, StyleManager sm) {
        // Alignment, wrapping, spacing, char set and auto font size come from the source text
        // info; the eighth argument is a fixed empty string rather than a value from the control.
        int styleKey = sm.forTextOption().getStyleKey(
            ctrlCheck.getTextInfo().getHorizontalAlignment(),
            ctrlCheck.getTextInfo().getVerticalAlignment(),
            ctrlCheck.getTextInfo().getWordWrap(),
            ctrlCheck.getTextInfo().getWordBreaking(),
            ctrlCheck.getTextInfo().getWordSpace(),
            ctrlCheck.getTextInfo().getLineSpace(),
            ctrlCheck.getTextInfo().getCharSet(),
            "",
            ctrlCheck.getTextInfo().getAutoFontSize()
        );
        ctrlCheckbox.getTextInfo().setTextOptionStyleKey(styleKey);
    }

    private static void setTextMarginStyleKey(FormControlInputCheck ctrlCheckbox, ControlCheck ctrlCheck, StyleManager sm) {
        TextInfo textInfo = ctrlCheck.getTextInfo();
        // Margin key from the four side margins plus the split margin of the source text info.
        int styleKey = sm.forTextMargin().getStyleKey(
            textInfo.getLeftMargin(),
            textInfo.getTopMargin(),
            textInfo.getRightMargin(),
            textInfo.getBottomMargin(),
            textInfo.getSplitMargin()
        );
        // Stored on the target text info like the font and text option keys.
        ctrlCheckbox.getTextInfo().setTextMarginStyleKey(styleKey);
    }

    private static void setConditionalStyles(FormControlInputCheck checkbox, ControlCheck ctrlCheck) {
        // Copies the ControlCheck's conditional styles to the input check, passing its visible
        // flag as well.
        ConditionalStyleCreator.set(checkbox.getConditionalStyleList(), ctrlCheck.getConditionalStyleList(), ctrlCheck.getVisible());
    }

    /**
     * Each of the three bound values (input ID, input value, false value) is either a literal or a
     * reference field, decided by its own ApplyValueType. For example, an input ID type of Text
     * calls only setInputID, while any other type builds a FormReferenceField and calls only
     * setInputIDField, so just one of each pair is set.
     */
    private static void setInputInfo(FormControlInputCheck ctrlCheckbox, ControlCheck ctrlCheck) {
        if (ctrlCheck.getInputIDType() == ApplyValueType.Text) {
            ctrlCheckbox.setInputID(ctrlCheck.getInputID());
        } else {
            FormReferenceField field = new FormReferenceField();
            // The reference field is built from the control's field definition and its shared
            // reference information storage, with a numeric code that differs for each of the
            // three bindings.
            ReferenceFieldCreator.set(field, ctrlCheck.getInputIDField(), ctrlCheck.getRefInfomationStorage(), 20032);
            ctrlCheckbox.setInputIDField(field);
        }

        if (ctrlCheck.getInputValueType() == ApplyValueType.Text) {
            ctrlCheckbox.setInputValue(ctrlCheck.getInputValue());
        } else {
            FormReferenceField field = new FormReferenceField();
            ReferenceFieldCreator.set(field, ctrlCheck.getInputValueField(), ctrlCheck.getRefInfomationStorage(), 20034);
            ctrlCheckbox.setInputValueField(field);
        }

        if (ctrlCheck.getFalseValueType() == ApplyValueType.Text) {
            ctrlCheckbox.setFalseValue(ctrlCheck.getFalseValue());
        } else {
            FormReferenceField field = new FormReferenceField();
            ReferenceFieldCreator.set(field, ctrlCheck.getFalseValueField(), ctrlCheck.getRefInfomationStorage(), 20038);
            ctrlCheckbox.setFalseValueField(field);
        }

        // The false value is copied above in either form; useFalseValue is stored separately,
        // along with the required flag and message, input order, visibility, enablement and
        // group-required setting.
        ctrlCheckbox.setUseFalseValue(ctrlCheck.isUseFalseValue());
        ctrlCheckbox.setInputRequired(ctrlCheck.getInputRequired());
        ctrlCheckbox.setInputRequiredMessage(ctrlCheck.getInputRequiredMessage());
        ctrlCheckbox.setInputOrder(ctrlCheck.getInputOrder());
        ctrlCheckbox.setInputVisible(ctrlCheck.getInputVisible());
        ctrlCheckbox.setInputEnable(ctrlCheck.getInputEnable());
        ctrlCheckbox.setRequiredCheckInGroup(ctrlCheck.getRequiredCheckInGroup());
    }

    private static void setVisibleOptionStyleKey(FormControlInputCheck ctrlCheckbox, VisibleOption ctrlVisible, StyleManager sm) {
        // Same twelve-flag visibility lookup as for FormControlCheckbox, in the same argument
        // order.
        int styleKey = sm.forOuputOption().getStyleKey(
            ctrlVisible.getVisibleViewer(),
            ctrlVisible.getVisiblePrinter(),
            ctrlVisible.getVisibleXLS(),
            ctrlVisible.getVisiblePDF(),
            ctrlVisible.getVisibleHWP(),
            ctrlVisible.getVisibleHTM(),
            ctrlVisible.getVisiblePPT(),
            ctrlVisible.getVisibleRTF(),
            ctrlVisible.getVisibleBMP(),
            ctrlVisible.getVisibleJPG(),
            ctrlVisible.getVisibleTIF(),
            ctrlVisible.getVisibleTXT()
        );
        // The input check stores only the returned key, as the plain checkbox does.
        ctrlCheckbox.setVisibleOptionStyleKey(styleKey);
    }
}
