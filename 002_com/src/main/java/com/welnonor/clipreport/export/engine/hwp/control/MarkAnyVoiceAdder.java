/*
 * Writes a rectangle with no line style, background style or text, whose picture comes from the
 * image adder for the given control. Each add places one rectangle and then advances the z-order
 * and ID.
 */
package com.welnonor.clipreport.export.engine.hwp.control;

import com.welnonor.clipreport.common.enums.ShapeType;
import com.welnonor.clipreport.document.control.DocumentControlType;
import com.welnonor.clipreport.document.control.expand.DocumentMarkAnyVoiceEye;
import com.welnonor.clipreport.document.style.StyleManager;
import com.welnonor.clipreport.document.style.style.StyleShape;
import com.welnonor.clipreport.export.engine.hwp.commonobject.CommonObjectAdder;
import com.welnonor.clipreport.export.option.HWPOption;

public class MarkAnyVoiceAdder extends ShapeAdder {

    public MarkAnyVoiceAdder(HWPOption option, ObjectIDZOrder objIDZOrder, StyleManager manager,
            CommonObjectAdder objAdder) {
        super(option, objIDZOrder, manager, objAdder);
    }

    public void add(DocumentMarkAnyVoiceEye voiceEye) {
        setInfomation(voiceEye);

        addRectangleControl();

        objectIDZOrder.increaseZOrder();
        objectIDZOrder.increaseID();
    }

    private void setInfomation(DocumentMarkAnyVoiceEye voiceEye) {
        area = voiceEye.getRectInPage();
        controlType = DocumentControlType.VoiceEye;

        // The shape is always a plain rectangle with round rate 0 regardless of the document's
        // styles, so the rectangle geometry never gets rounded corners.
        styleShape = new StyleShape(ShapeType.Rectangle, 0);
        styleLine = null;
        styleBackground = null;

        backImageID = getImageID(voiceEye);
        includedText = false;
    }
    
    /**
     * The returned ID becomes the background image of the rectangle that addRectangleControl
     * writes.
     */
    private int getImageID(DocumentMarkAnyVoiceEye voiceEye) {
        // 5.1.26 Image 이미지 아이디를 반환합니다.
        return commonObjectAdder.forImage().addImage(voiceEye);
    }
}
