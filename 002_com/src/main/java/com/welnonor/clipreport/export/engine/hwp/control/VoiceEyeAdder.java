/*
 * Writes a rectangle with no text whose picture comes from the image adder for the given control,
 * then advances the z-order and ID once for each add.
 */
package com.welnonor.clipreport.export.engine.hwp.control;

import com.welnonor.clipreport.common.enums.ShapeType;
import com.welnonor.clipreport.document.control.DocumentControlType;
import com.welnonor.clipreport.document.control.expand.DocumentVoiceEye;
import com.welnonor.clipreport.document.style.StyleManager;
import com.welnonor.clipreport.document.style.style.StyleShape;
import com.welnonor.clipreport.export.engine.hwp.commonobject.CommonObjectAdder;
import com.welnonor.clipreport.export.option.HWPOption;

public class VoiceEyeAdder extends ShapeAdder {

    public VoiceEyeAdder(HWPOption option, ObjectIDZOrder objIDZOrder, StyleManager manager,
            CommonObjectAdder objAdder) {
        super(option, objIDZOrder, manager, objAdder);
    }

    public void add(DocumentVoiceEye voiceEye) {
        setInfomation(voiceEye);

        addRectangleControl();

        objectIDZOrder.increaseZOrder();
        objectIDZOrder.increaseID();
    }

    private void setInfomation(DocumentVoiceEye voiceEye) {
        area = voiceEye.getRectInPage();
        controlType = DocumentControlType.VoiceEye;

        // The shape, line and background styles are fixed here rather than looked up, so every
        // such control is a square-cornered rectangle with no line or background style.
        styleShape = new StyleShape(ShapeType.Rectangle, 0);
        styleLine = null;
        styleBackground = null;

        backImageID = getImageID(voiceEye);
        includedText = false;
    }

    /**
     * The ID returned by the image adder becomes the background image of the rectangle.
     */
    private int getImageID(DocumentVoiceEye voiceEye) {
        return commonObjectAdder.forImage().addImage(voiceEye);
    }
}
