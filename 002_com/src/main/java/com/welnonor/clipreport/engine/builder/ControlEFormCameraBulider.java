/*
 * Builds a document camera control from its form definition and creates a new DocumentEFormCamera
 * on each call to build. The build method links the result to the keep buffer's subsection and
 * lets setRect place it. It then copies the value, font, text, background, border, input and
 * image-saving settings across unchanged. Only two things are transformed: the data field name,
 * through the generator in the Context given to the constructor, and the left and top coordinates,
 * which can follow the condition data.
 */
package com.welnonor.clipreport.engine.builder;

import com.welnonor.clipreport.document.control.DocumentControl;
import com.welnonor.clipreport.document.control.eform.DocumentEFormCamera;
import com.welnonor.clipreport.document.style.StyleManager;
import com.welnonor.clipreport.engine.builder.manager.SubSectionKeepBuffer;
import com.welnonor.clipreport.engine.builder.style.ConditionStyleRun;
import com.welnonor.clipreport.engine.context.Context;
import com.welnonor.clipreport.engine.data.ConditionCheckData;
import com.welnonor.clipreport.engine.form.control.eform.FormControlEFormCamera;
import com.welnonor.clipreport.engine.form.functions.condtionalstyle.FormConditionalStyle;

public class ControlEFormCameraBulider {
    /**
     * Set once by the constructor and read by build to reach the data field name generator, so it
     * must not be null when build runs.
     */
    private Context context;

    public ControlEFormCameraBulider(Context context, StyleManager styleManager) {

        this.context = context;

    }

    public void deleteMe() {
    }

    /**
     * The buffer and form control are dereferenced before anything else, so both must be non-null;
     * the filled camera control is returned as a DocumentControl.
     */
    public DocumentControl build(SubSectionKeepBuffer subSectionBuffer, FormControlEFormCamera formControlEFormCamera, int pageIndex, ConditionCheckData conditionCheckData) {

        DocumentEFormCamera documentEFormCamera = new DocumentEFormCamera();

        // 부모 subsection 저장
        documentEFormCamera.setParentSubSection(subSectionBuffer.getDocSubSection());

        // 좌표 및 크기 설정
        setRect(documentEFormCamera, formControlEFormCamera, conditionCheckData);

        documentEFormCamera.setValue(formControlEFormCamera.getValue());

        // The form's raw field name is not stored; the document control keeps whatever name the
        // context's generator returns for it.
        String dataField = context.getEFormControlDataFieldNameGenerator().getNameGenerate(formControlEFormCamera.getDataField());
        documentEFormCamera.setDataField(dataField);

        documentEFormCamera.setFontName(formControlEFormCamera.getFontName());
        documentEFormCamera.setFontSize(formControlEFormCamera.getFontSize());
        documentEFormCamera.setFontBold(formControlEFormCamera.isFontBold());
        documentEFormCamera.setFontItalic(formControlEFormCamera.isFontItalic());
        documentEFormCamera.setFontUnderline(formControlEFormCamera.isFontUnderline());
        documentEFormCamera.setFontStrike(formControlEFormCamera.isFontStrike());
        documentEFormCamera.setForeColor(formControlEFormCamera.getForeColor());


        // 텍스트 표시
        documentEFormCamera.setText(formControlEFormCamera.getText());
        documentEFormCamera.setTextVisible(formControlEFormCamera.isTextVisible());

        // 배경 설정
        documentEFormCamera.setBackgroundColor(formControlEFormCamera.getBackgroundColor());
        documentEFormCamera.setBackgroundColorVisible(formControlEFormCamera.isBackgroundColorVisible());

        // 테두리 설정
        documentEFormCamera.setBorderWidth(formControlEFormCamera.getBorderWidth());
        documentEFormCamera.setBorderVisible(formControlEFormCamera.isBorderVisible());
        documentEFormCamera.setBorderColor(formControlEFormCamera.getBorderColor());
        documentEFormCamera.setBorderDashStyle(formControlEFormCamera.getBorderDashStyle());

        documentEFormCamera.setRequiredInput(formControlEFormCamera.isRequiredInput());
        documentEFormCamera.setRequiredErrorMessage(formControlEFormCamera.getRequiredErrorMessage());

        documentEFormCamera.setInputControlOrder(formControlEFormCamera.getInputControlOrder());

        documentEFormCamera.setGalleryEnable(formControlEFormCamera.isGalleryEnable());
        documentEFormCamera.setSaveOriginalCameraImage(formControlEFormCamera.isSaveOriginalCameraImage());

        documentEFormCamera.setDisplayMode(formControlEFormCamera.getDisplayMode());

        documentEFormCamera.setImageFileNameWhenSaving(formControlEFormCamera.getImageFileNameWhenSaving());
        documentEFormCamera.setImageFileFormatWhenSaving(formControlEFormCamera.getImageFileFormatWhenSaving());

        documentEFormCamera.setImageSource(formControlEFormCamera.getImageSource());

        documentEFormCamera.setShowControlIconOnPrintSaveImage(formControlEFormCamera.isShowControlIconOnPrintSaveImage());

        return documentEFormCamera;
    }


    /**
     * Width and height always come from the form unchanged; conditional styles can replace only
     * the left and top.
     */
    private void setRect(DocumentEFormCamera documentEFormCamera, FormControlEFormCamera formControlEFormCamera, ConditionCheckData conditionCheckData) {

        int x1 = formControlEFormCamera.getX1();
        int y1 = formControlEFormCamera.getY1();
        int width = formControlEFormCamera.getWidth();
        int height = formControlEFormCamera.getHeight();

        // The style looked up under id 5850 overrides the left coordinate whenever
        // ConditionStyleRun returns a non-null string for the current condition data.
        FormConditionalStyle formConditionalStyleX1 = formControlEFormCamera.getConditionalStyleList().find(5850);
        String valueX1 = ConditionStyleRun.run(formConditionalStyleX1, conditionCheckData);
        if (valueX1 != null) {
            try {
                // Parsed as a double and truncated toward zero, so "12.7" gives 12 and "-3.9"
                // gives -3. Non-numeric text throws NumberFormatException, which is dropped, so
                // the design x1 stays.
                x1 = (int) Double.parseDouble(valueX1);
            } catch (NumberFormatException e) {
            }
        }

        // The top coordinate is overridden the same way, from the style under id 5900.
        FormConditionalStyle formConditionalStyleY1 = formControlEFormCamera.getConditionalStyleList().find(5900);
        String valueY1 = ConditionStyleRun.run(formConditionalStyleY1, conditionCheckData);
        if (valueY1 != null) {
            try {
                y1 = (int) Double.parseDouble(valueY1);
            } catch (NumberFormatException e) {
            }
        }

        // Stores edges, not a size: x1 10, y1 20, width 50 and height 30 give left 10, top 20,
        // right 60, bottom 50.
        documentEFormCamera.getRect().set(x1, y1, x1 + width, y1 + height);
    }

}
