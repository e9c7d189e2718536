/*
 * Builds a document check group and its check boxes from their form definitions and creates new
 * objects on every call to build. The group is first linked to the keep buffer's subsection,
 * placed, and given its value, data field and required-input settings. Each form check is then
 * turned into a DocumentEFormCheck in index order, placed by its own setRect overload and appended
 * to the group. In both setRect overloads, conditional styles can shift only the left and top
 * coordinates, and the size comes straight from the form.
 */
package com.welnonor.clipreport.engine.builder;

import com.welnonor.clipreport.document.control.DocumentControl;
import com.welnonor.clipreport.document.control.eform.DocumentEFormCheck;
import com.welnonor.clipreport.document.control.eform.DocumentEFormCheckGroup;
import com.welnonor.clipreport.document.style.StyleManager;
import com.welnonor.clipreport.engine.builder.manager.SubSectionKeepBuffer;
import com.welnonor.clipreport.engine.builder.style.ConditionStyleRun;
import com.welnonor.clipreport.engine.context.Context;
import com.welnonor.clipreport.engine.data.ConditionCheckData;
import com.welnonor.clipreport.engine.form.control.eform.FormControlEFormCheck;
import com.welnonor.clipreport.engine.form.control.eform.FormControlEFormCheckGroup;
import com.welnonor.clipreport.engine.form.functions.condtionalstyle.FormConditionalStyle;

public class ControlEFormCheckGroupBulider {
    /**
     * Set by the constructor; build uses it only to generate the group's data field name, so it
     * must be non-null by then.
     */
    private Context context;


    public ControlEFormCheckGroupBulider(Context context, StyleManager styleManager) {

        this.context = context;

    }

    public void deleteMe() {
    }

    /**
     * Returns the group with all its checks already attached; the buffer and form group must be
     * non-null because both are used before any check.
     */
    public DocumentControl build(SubSectionKeepBuffer subSectionBuffer, FormControlEFormCheckGroup formControlEFormCheckGroup, int pageIndex, ConditionCheckData conditionCheckData) {

        DocumentEFormCheckGroup documentEFormCheckGroup = new DocumentEFormCheckGroup();

        // 부모 subsection 저장
        documentEFormCheckGroup.setParentSubSection(subSectionBuffer.getDocSubSection());

        // The overload is chosen by the static argument types, so this call places the group
        // itself; the loop below calls the check-box overload.
        setRect(documentEFormCheckGroup, formControlEFormCheckGroup, conditionCheckData);

        documentEFormCheckGroup.setValue(formControlEFormCheckGroup.getValue());

        // Only the group gets a generated data field name; the check boxes created below get no
        // data field of their own.
        String dataField = context.getEFormControlDataFieldNameGenerator().getNameGenerate(formControlEFormCheckGroup.getDataField());
        documentEFormCheckGroup.setDataField(dataField);

        documentEFormCheckGroup.setRequiredInput(formControlEFormCheckGroup.isRequiredInput());
        documentEFormCheckGroup.setRequiredErrorMessage(formControlEFormCheckGroup.getRequiredErrorMessage());

        // The size is read once before the loop. An empty check list yields a group with no
        // children, and checks added to the form list during the loop would not be built.
        int count = formControlEFormCheckGroup.getCheckList().size();

        for (int i = 0; i < count; i++) {

            DocumentEFormCheck documentEFormCheck = new DocumentEFormCheck();

            // Read by index 0 to count-1, so the result keeps the form's check order; this relies
            // on getCheckControl(i) matching the list counted above.
            FormControlEFormCheck formControlEFormCheck = formControlEFormCheckGroup.getCheckControl(i);

            // Each check is placed from its own coordinates and its own conditional styles, using
            // the same condition data as the group.
            setRect(documentEFormCheck, formControlEFormCheck, conditionCheckData);

            documentEFormCheck.setValue(formControlEFormCheck.getValue());

            documentEFormCheck.setFontName(formControlEFormCheck.getFontName());
            documentEFormCheck.setFontBold(formControlEFormCheck.isFontBold());
            documentEFormCheck.setFontItalic(formControlEFormCheck.isFontItalic());
            documentEFormCheck.setFontUnderline(formControlEFormCheck.isFontUnderline());
            documentEFormCheck.setFontStrike(formControlEFormCheck.isFontStrike());
            documentEFormCheck.setForeColor(formControlEFormCheck.getForeColor());
            documentEFormCheck.setFontSize(formControlEFormCheck.getFontSize());
            documentEFormCheck.setText(formControlEFormCheck.getText());
            documentEFormCheck.setTextVisible(formControlEFormCheck.isTextVisible());
            documentEFormCheck.setBackgroundColor(formControlEFormCheck.getBackgroundColor());
            documentEFormCheck.setBackgroundColorVisible(formControlEFormCheck.isBackgroundColorVisible());
            documentEFormCheck.setBorderWidth(formControlEFormCheck.getBorderWidth());
            documentEFormCheck.setBorderVisible(formControlEFormCheck.isBorderVisible());
            documentEFormCheck.setBorderColor(formControlEFormCheck.getBorderColor());
            documentEFormCheck.setBorderDashStyle(formControlEFormCheck.getBorderDashStyle());
            documentEFormCheck.setHorizontalAlign(formControlEFormCheck.getHorizontalAlign());
            documentEFormCheck.setVerticalAlign(formControlEFormCheck.getVerticalAlign());
            // The initial checked state is copied from the form, together with the icon size and
            // the background exclusion flags below.
            documentEFormCheck.setSelected(formControlEFormCheck.isSelected());
            documentEFormCheck.setChkEventReceiveControlArea(formControlEFormCheck.isChkEventReceiveControlArea());
            documentEFormCheck.setCheckBoxIconSizeHeight(formControlEFormCheck.getCheckBoxIconSizeHeight());
            documentEFormCheck.setCheckBoxIconSizeWidth(formControlEFormCheck.getCheckBoxIconSizeWidth());
            documentEFormCheck.setExcludeBackgroundColor(formControlEFormCheck.isExcludeBackgroundColor());
            documentEFormCheck.setCheckShapeWidthType(formControlEFormCheck.getCheckShapeWidthType());
            documentEFormCheck.setExcludeBackgroundColorOnChecked(formControlEFormCheck.isExcludeBackgroundColorOnChecked());

            // Appended as soon as its properties are set; with three form checks, the group ends
            // up holding three checks in the same order.
            documentEFormCheckGroup.appendCheckControl(documentEFormCheck);

        }

        return documentEFormCheckGroup;
    }


    /**
     * Places one check box. Its left and top may be replaced by the results of the styles under
     * ids 5850 and 5900, while width and height stay as designed.
     */
    private void setRect(DocumentEFormCheck documentEFormCheck, FormControlEFormCheck formControlEFormCheck, ConditionCheckData conditionCheckData) {

        int x1 = formControlEFormCheck.getX1();
        int y1 = formControlEFormCheck.getY1();
        int width = formControlEFormCheck.getWidth();
        int height = formControlEFormCheck.getHeight();

        FormConditionalStyle formConditionalStyleX1 = formControlEFormCheck.getConditionalStyleList().find(5850);
        String valueX1 = ConditionStyleRun.run(formConditionalStyleX1, conditionCheckData);
        if (valueX1 != null) {
            try {
                // Truncates toward zero, so "7.9" becomes 7. Text that does not parse is ignored
                // and the design x1 is kept.
                x1 = (int) Double.parseDouble(valueX1);
            } catch (NumberFormatException e) {
            }
        }

        // The top override follows the same rule as the left one; a null result from
        // ConditionStyleRun also keeps the design value.
        FormConditionalStyle formConditionalStyleY1 = formControlEFormCheck.getConditionalStyleList().find(5900);
        String valueY1 = ConditionStyleRun.run(formConditionalStyleY1, conditionCheckData);
        if (valueY1 != null) {
            try {
                y1 = (int) Double.parseDouble(valueY1);
            } catch (NumberFormatException e) {
            }
        }

        // Stored as left, top, right, bottom; for example, x1 5, y1 8, width 20 and height 20 give
        // 5, 8, 25, 28.
        documentEFormCheck.getRect().set(x1, y1, x1 + width, y1 + height);
    }

    /**
     * Places the group box with the same override rules as the check-box overload, reading the
     * group's own style list.
     */
    private void setRect(DocumentEFormCheckGroup documentEFormCheckGroup, FormControlEFormCheckGroup formControlEFormCheckGroup, ConditionCheckData conditionCheckData) {

        int x1 = formControlEFormCheckGroup.getX1();
        int y1 = formControlEFormCheckGroup.getY1();
        int width = formControlEFormCheckGroup.getWidth();
        int height = formControlEFormCheckGroup.getHeight();

        FormConditionalStyle formConditionalStyleX1 = formControlEFormCheckGroup.getConditionalStyleList().find(5850);
        String valueX1 = ConditionStyleRun.run(formConditionalStyleX1, conditionCheckData);
        if (valueX1 != null) {
            try {
                // For example, "-2.5" gives -2 because the cast truncates toward zero rather than
                // rounding down.
                x1 = (int) Double.parseDouble(valueX1);
            } catch (NumberFormatException e) {
            }
        }

        FormConditionalStyle formConditionalStyleY1 = formControlEFormCheckGroup.getConditionalStyleList().find(5900);
        String valueY1 = ConditionStyleRun.run(formConditionalStyleY1, conditionCheckData);
        if (valueY1 != null) {
            try {
                y1 = (int) Double.parseDouble(valueY1);
            } catch (NumberFormatException e) {
            }
        }

        // Right and bottom are plain int sums of the possibly overridden corner and the design
        // size.
        documentEFormCheckGroup.getRect().set(x1, y1, x1 + width, y1 + height);
    }
}
