/*
 * Writes a checkbox as one RTF shape whose fill is a picture of the checkbox drawn by
 * CheckboxImageMaker, with its shape type and outline taken from the checkbox's styles. Each call
 * fills the inherited fields, writes the shape groups in order, then advances the shared z-order
 * so the next shape gets the next value.
 */
package com.welnonor.clipreport.export.engine.rtf.adder;

import com.welnonor.clipreport.common.util.Rect;
import com.welnonor.clipreport.document.control.DocumentCheckbox;
import com.welnonor.clipreport.document.style.StyleManager;
import com.welnonor.clipreport.export.engine.common.CheckboxImageMaker;
import com.welnonor.clipreport.export.engine.rtf.util.ObjectZOrder;
import com.welnonor.clipreport.export.engine.rtf.util.PictureBlockCreator;

import java.awt.image.BufferedImage;

public class CheckboxAdder extends ControlAdder {
    private BufferedImage checkImage;

    public CheckboxAdder(StringBuffer tags, StyleManager styleManager, ObjectZOrder zorder) {
        super(tags, styleManager, zorder);
    }

    public void add(DocumentCheckbox checkbox) {
        setInformation(checkbox);
        addCheckbox();
        zorder.increase();
    }

    public void addForCell(DocumentCheckbox checkbox, Rect checkboxArea) {
        setInformation(checkbox);
        // Replaces the area that setInformation just set, so it must come after that call; the
        // image itself is still made from the checkbox's own control area.
        area = checkboxArea;
        addCheckbox();
        zorder.increase();
    }

    private void setInformation(DocumentCheckbox checkbox) {
        area = checkbox.getRectInPage();
        styleShape = styleManager.forShape().getStyle(checkbox.getShapeStyleKey());
        styleLine = styleManager.forLine().getStyle(checkbox.getOutterlineStyleKey());
        // Not read here, because addBackFill is overridden, but cleared so no value from an
        // earlier control stays in the field.
        styleBackground = null;
        checkImage = CheckboxImageMaker.createCheckboxImageWithControlArea(checkbox);
    }

    private void addCheckbox() {
        start_shp_shpinst();
        addPosition();
        addZOrder();
        add_fhdr0_wr3_wrk0_fblwtxt0();
        add_shapeType_adjustValue();
        addOutterLine();
        addBackFill();
        end_shp_shpinst();
    }

    @Override
    protected void addBackFill() {
        addProperty("fillType", 3);
        addProperty("fillBlip", PictureBlockCreator.create(checkImage, area));
    }

}
