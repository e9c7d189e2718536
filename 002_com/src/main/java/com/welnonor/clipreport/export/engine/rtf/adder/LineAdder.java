/*
 * Writes a line control as an RTF shape with a fixed line shape type, its position and z-order,
 * and an outline from the line's style, then advances the z-order.
 */
package com.welnonor.clipreport.export.engine.rtf.adder;

import com.welnonor.clipreport.document.control.DocumentLine;
import com.welnonor.clipreport.document.style.StyleManager;
import com.welnonor.clipreport.export.engine.rtf.util.ObjectZOrder;

public class LineAdder extends ControlAdder {
    public LineAdder(StringBuffer tags, StyleManager styleManager, ObjectZOrder zorder) {
        super(tags, styleManager, zorder);
    }

    public final void add(DocumentLine line) {
        setInformation(line);
        addLine();
        zorder.increase();
    }

    private void setInformation(DocumentLine line) {
        area = line.getRectInPage();
        // No shape or background style is needed, because the shape type is fixed and no fill is
        // written.
        styleShape = null;
        styleLine = styleManager.forLine().getStyle(line.getLineStyleKey());
        styleBackground = null;
    }

    private void addLine() {
        start_shp_shpinst();
        addPosition();
        addZOrder();
        add_fhdr0_wr3_wrk0_fblwtxt0();
        add_shapeType();
        // With a missing or None line style this writes fLine 0, which leaves the line shape
        // without a visible stroke.
        addOutterLine();
        end_shp_shpinst();
    }

    private void add_shapeType() {
        addProperty("shapeType", 20);
    }
}
