/*
 * Turns a barcode control from the report form into a DocumentBarcode for the output document.
 * buildBarcode links it to the current subsection, computes its rectangle and style keys (both may
 * be overridden by conditional styles evaluated against checkData), sets the barcode text from a
 * context field value or records a page-number field index, then copies rendering, accessibility
 * and braille settings. The shared Context supplies field values, and the StyleManager is handed
 * to StyleKeySetter when resolving style keys.
 */
package com.welnonor.clipreport.engine.builder;

import com.welnonor.clipreport.common.util.GeneratorUUIDUtils;
import com.welnonor.clipreport.document.control.DocumentBarcode;
import com.welnonor.clipreport.document.control.DocumentControl;
import com.welnonor.clipreport.document.style.StyleManager;
import com.welnonor.clipreport.engine.builder.manager.SubSectionKeepBuffer;
import com.welnonor.clipreport.engine.builder.setter.AccessibilityInfoSetter;
import com.welnonor.clipreport.engine.builder.style.ConditionStyleRun;
import com.welnonor.clipreport.engine.builder.style.StyleKeySetter;
import com.welnonor.clipreport.engine.context.Context;
import com.welnonor.clipreport.engine.data.ConditionCheckData;
import com.welnonor.clipreport.engine.form.control.FormControlBarcode;
import com.welnonor.clipreport.engine.form.functions.condtionalstyle.FormConditionalStyle;

public class ControlBarcodeBuilder{
	private Context context;
    private StyleManager styleManager;

    public ControlBarcodeBuilder(Context context, StyleManager styleManager) {
        this.context = context;
        this.styleManager = styleManager;
    }

    public void deleteMe() {

    }

    public DocumentControl buildBarcode(SubSectionKeepBuffer subSectionBuffer, FormControlBarcode barcode, int pageIndex,
                                     ConditionCheckData checkData) {
        DocumentBarcode documentBarcode = new DocumentBarcode();
        // Each built barcode gets its own value from GeneratorUUIDUtils.toStringUUID() as its
        // image file path.
        documentBarcode.setImageFilePath(GeneratorUUIDUtils.toStringUUID());

        documentBarcode.setParentSubSection(subSectionBuffer.getDocSubSection());
        setRect(documentBarcode, barcode, checkData);
        setStyle(documentBarcode, barcode, checkData);

        String value = "";
        // Page-number barcodes keep an empty text and store only the field's index; other barcodes
        // take the field's current value from the context as their text.
        if (barcode.isPageNumber() == false)
            value = context.getFieldValue(barcode.getField());
        else
            documentBarcode.setFormulaFieldIndex(barcode.getField().getIndex());

        setBarcodeInfo(documentBarcode, barcode, value);

        // 접근성을 위한 내용 추가
        documentBarcode.setAccessibilityString(AccessibilityInfoSetter.getAccessibilityInfo(context,
                barcode.getAccessibility(), ""));

        // 접근성 점자
        documentBarcode.getBrailleControl().setBrailleType(barcode.getBrailleType());
        // For any description type other than Text or Field, no braille alternative text is set.
        switch (barcode.getBrailleDescriptionType()) {
            case Text:
                documentBarcode.getBrailleControl().setBrailleAlternativeText(barcode.getBrailleDescriptionText());
                break;
            case Field:
                String descriptionValue = context.getFieldValue(barcode.getBrailleDescriptionField());
                documentBarcode.getBrailleControl().setBrailleAlternativeText(descriptionValue);
                break;
            default:
                break;
        }

        return documentBarcode;
    }

    /**
     * Only the top-left corner can be moved by conditional styles; width and height always come
     * from the form, so the control keeps its size.
     */
    private void setRect(DocumentControl documentControl, FormControlBarcode barcode, ConditionCheckData checkData) {
        int x1 = barcode.getX1();
        int y1 = barcode.getY1();

        int width = barcode.getWidth();
        int height = barcode.getHeight();

        // 조건부서식 항목을 가져옴
        FormConditionalStyle conditionalStyle = barcode.getConditionalStyleList().find(5850);
        String value = ConditionStyleRun.run(conditionalStyle, checkData);
        if (value != null) {
            try {
                // A result such as "25.7" is parsed as a double and truncated to 25; a non-numeric
                // result is ignored and the form's x1 is kept.
                x1 = (int) Double.parseDouble(value);
            } catch (NumberFormatException e) {

            }
        }

        // 조건부 서식 항목을 가져옴
        conditionalStyle = barcode.getConditionalStyleList().find(5900);
        value = ConditionStyleRun.run(conditionalStyle, checkData);
        if (value != null) {
            try {
                y1 = (int) Double.parseDouble(value);
            } catch (NumberFormatException e) {

            }
        }

        // The rectangle is stored as corners: with x1=25, y1=40, width 100 and height 30 it
        // becomes (25, 40, 125, 70).
        documentControl.getRect().set(x1, y1, x1 + width, y1 + height);
    }

    /**
     * Background and outline keys may be replaced by the result of evaluating conditional styles
     * through StyleKeySetter, while shape and visible-option keys are copied unchanged from the
     * form.
     */
    private void setStyle(DocumentBarcode documentBarcode, FormControlBarcode barcode, ConditionCheckData checkData) {
        documentBarcode.setShapeStyleKey(barcode.getShapeStyleKey());

        int key = StyleKeySetter.setBackStyleKey(barcode.getBackgroundStyleKey(), barcode.getConditionalStyleList(),
                checkData, styleManager);
        documentBarcode.setBackgroundStyleKey(key);

        key = StyleKeySetter.setLineStyleKey(barcode.getOutterlineStyleKey(), barcode.getConditionalStyleList(),
                checkData, styleManager);
        documentBarcode.setOutterlineStyleKey(key);

        documentBarcode.setVisibleOptionStyleKey(barcode.getVisibleOptionStyleKey());
    }

    /**
     * Apart from the text, every setting here is copied as-is from the form control, with no
     * conditional overrides.
     */
    private void setBarcodeInfo(DocumentBarcode documentBarcode, FormControlBarcode barcode, String data) {
        documentBarcode.setText(data);
        documentBarcode.setBarcodeSymbology(barcode.getBarcodeSymbology());
        documentBarcode.setBarcodeAngle(barcode.getBarcodeAngle());
        documentBarcode.setBarcodeColor(barcode.getBarcodeColor());
        documentBarcode.setFontName(barcode.getFontName());
        documentBarcode.setFontSize(barcode.getFontSize());
        documentBarcode.setWideRatio(barcode.getWideRatio());
        documentBarcode.setFontBold(barcode.isFontBold());
        documentBarcode.setOptResolution(barcode.isOptResolution());
        documentBarcode.setShowText(barcode.isShowText());
        documentBarcode.setQRCodeErrorCorrectionLevel(barcode.getQRCodeErrorCorrectionLevel());
        documentBarcode.setEncoding(barcode.getEncoding());
    }


}
