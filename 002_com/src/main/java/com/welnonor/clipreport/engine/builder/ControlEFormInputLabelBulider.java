/*
 * Builds a document input label control from its form definition and creates a new
 * DocumentEFormInputLabel on each call to build. The build method links the result to the keep
 * buffer's subsection and calls setRect. It then copies the value, font, text visibility,
 * background, border, required-input, input order and text layout settings across unchanged. The
 * data field name is generated through the Context passed to the constructor, and only the left
 * and top coordinates can change with the condition data.
 */
package com.welnonor.clipreport.engine.builder;

import com.welnonor.clipreport.document.control.DocumentControl;
import com.welnonor.clipreport.document.control.eform.DocumentEFormInputLabel;
import com.welnonor.clipreport.document.style.StyleManager;
import com.welnonor.clipreport.engine.builder.manager.SubSectionKeepBuffer;
import com.welnonor.clipreport.engine.builder.style.ConditionStyleRun;
import com.welnonor.clipreport.engine.context.Context;
import com.welnonor.clipreport.engine.data.ConditionCheckData;
import com.welnonor.clipreport.engine.form.control.eform.FormControlEFormInputLabel;
import com.welnonor.clipreport.engine.form.functions.condtionalstyle.FormConditionalStyle;

public class ControlEFormInputLabelBulider {
    /**
     * Set by the constructor and used only in build for the data field name generator, so it must
     * be non-null before build is called.
     */
    private Context context;


    public ControlEFormInputLabelBulider(Context context, StyleManager styleManager) {

        this.context = context;

    }

    public void deleteMe() {
    }

    /**
     * Both the buffer and the form label are used right away, so neither may be null; the filled
     * label is returned as a DocumentControl.
     */
    public DocumentControl build(SubSectionKeepBuffer subSectionBuffer, FormControlEFormInputLabel formControlEFormInputLabel, int pageIndex, ConditionCheckData conditionCheckData) {

        DocumentEFormInputLabel documentEFormInputLabel = new DocumentEFormInputLabel();

        // 부모 subsection 저장
        documentEFormInputLabel.setParentSubSection(subSectionBuffer.getDocSubSection());

        // 좌표 및 크기 설정
        setRect(documentEFormInputLabel, formControlEFormInputLabel, conditionCheckData);

        documentEFormInputLabel.setValue(formControlEFormInputLabel.getValue());

        // The document control stores the generator's result rather than the form's raw field
        // name.
        String dataField = context.getEFormControlDataFieldNameGenerator().getNameGenerate(formControlEFormInputLabel.getDataField());
        documentEFormInputLabel.setDataField(dataField);

        documentEFormInputLabel.setFontName(formControlEFormInputLabel.getFontName());
        documentEFormInputLabel.setFontSize(formControlEFormInputLabel.getFontSize());
        documentEFormInputLabel.setFontBold(formControlEFormInputLabel.isFontBold());
        documentEFormInputLabel.setFontItalic(formControlEFormInputLabel.isFontItalic());
        documentEFormInputLabel.setFontUnderline(formControlEFormInputLabel.isFontUnderline());
        documentEFormInputLabel.setFontStrike(formControlEFormInputLabel.isFontStrike());
        documentEFormInputLabel.setForeColor(formControlEFormInputLabel.getForeColor());


        // 텍스트 표시
        documentEFormInputLabel.setTextVisible(formControlEFormInputLabel.isTextVisible());

        //배경설정
        documentEFormInputLabel.setBackgroundColor(formControlEFormInputLabel.getBackgroundColor());
        documentEFormInputLabel.setBackgroundColorVisible(formControlEFormInputLabel.isBackgroundColorVisible());

        //테두리 설정
        documentEFormInputLabel.setBorderWidth(formControlEFormInputLabel.getBorderWidth());
        documentEFormInputLabel.setBorderVisible(formControlEFormInputLabel.isBorderVisible());
        documentEFormInputLabel.setBorderColor(formControlEFormInputLabel.getBorderColor());
        documentEFormInputLabel.setBorderDashStyle(formControlEFormInputLabel.getBorderDashStyle());

        // 필수 입력 여부
        documentEFormInputLabel.setRequiredInput(formControlEFormInputLabel.isRequiredInput());
        documentEFormInputLabel.setRequiredErrorMessage(formControlEFormInputLabel.getRequiredErrorMessage());
        
        // The input order is copied as a plain value, so any ordering among controls comes from
        // the form definition.
        documentEFormInputLabel.setInputControlOrder(formControlEFormInputLabel.getInputControlOrder());
        
        documentEFormInputLabel.setAutoFont(formControlEFormInputLabel.isAutoFont());
        documentEFormInputLabel.setLinesSpace(formControlEFormInputLabel.getLinesSpace());
        documentEFormInputLabel.setWordBreak(formControlEFormInputLabel.isWordBreak());
        documentEFormInputLabel.setLettersSpace(formControlEFormInputLabel.getLettersSpace());
        // The maximum length and the spacing, word-break and alignment values are copied as given,
        // with no range checks here.
        documentEFormInputLabel.setMaxLength(formControlEFormInputLabel.getMaxLength());
        documentEFormInputLabel.setHorizontalAlign(formControlEFormInputLabel.getHorizontalAlign());
        documentEFormInputLabel.setVerticalAlign(formControlEFormInputLabel.getVerticalAlign());

        return documentEFormInputLabel;
    }


    /**
     * Width and height come from the form as designed; only the left and top go through the
     * conditional styles under ids 5850 and 5900.
     */
    private void setRect(DocumentEFormInputLabel documentEFormInputLabel, FormControlEFormInputLabel formControlEFormInputLabel, ConditionCheckData conditionCheckData) {

        int x1 = formControlEFormInputLabel.getX1();
        int y1 = formControlEFormInputLabel.getY1();
        int width = formControlEFormInputLabel.getWidth();
        int height = formControlEFormInputLabel.getHeight();

        FormConditionalStyle formConditionalStyleX1 = formControlEFormInputLabel.getConditionalStyleList().find(5850);
        String valueX1 = ConditionStyleRun.run(formConditionalStyleX1, conditionCheckData);
        if (valueX1 != null) {
            try {
                // A result such as "30.6" becomes 30 because the cast truncates. A
                // NumberFormatException from non-numeric text is swallowed, so the design x1
                // remains.
                x1 = (int) Double.parseDouble(valueX1);
            } catch (NumberFormatException e) {
            }
        }

        // The top coordinate works the same way; if ConditionStyleRun returns null, the design y1
        // is kept.
        FormConditionalStyle formConditionalStyleY1 = formControlEFormInputLabel.getConditionalStyleList().find(5900);
        String valueY1 = ConditionStyleRun.run(formConditionalStyleY1, conditionCheckData);
        if (valueY1 != null) {
            try {
                y1 = (int) Double.parseDouble(valueY1);
            } catch (NumberFormatException e) {
            }
        }

        // The rectangle holds edges: x1 0, y1 40, width 100 and height 25 become 0, 40, 100, 65.
        documentEFormInputLabel.getRect().set(x1, y1, x1 + width, y1 + height);
    }

}
