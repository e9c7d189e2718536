/*
 * Writes a straight-line control for a report line. setInfomation keeps only the line style and
 * clears the shape style, background style, image and text. addLineControl adds the control to the
 * page paragraph and fills its header, shape component and end points, and then both counters
 * advance.
 */
package com.welnonor.clipreport.export.engine.hwp.control;

import com.welnonor.clipreport.document.control.DocumentControlType;
import com.welnonor.clipreport.document.control.DocumentLine;
import com.welnonor.clipreport.document.style.StyleManager;
import com.welnonor.clipreport.export.engine.hwp.ValueConverter;
import com.welnonor.clipreport.export.engine.hwp.commonobject.CommonObjectAdder;
import com.welnonor.clipreport.export.lib.hwp.objectlist.control.ControlGsoLine;
import com.welnonor.clipreport.export.lib.hwp.records.RecordShapeComponentLine;
import com.welnonor.clipreport.export.option.HWPOption;

public class LineAdder extends ControlAdder {

    public LineAdder(HWPOption option, ObjectIDZOrder objIDZOrder, StyleManager manager,
            CommonObjectAdder objAdder) {
        super(option, objIDZOrder, manager, objAdder);
    }

    public void add(DocumentLine line) {
        setInfomation(line);

        addLineControl();

        objectIDZOrder.increaseZOrder();
        objectIDZOrder.increaseID();
    }

    private void setInfomation(DocumentLine line) {
        area = line.getRectInPage();
        controlType = DocumentControlType.Line;

        styleShape = null;
        styleLine = styleManager.forLine().getStyle(line.getLineStyleKey());
        styleBackground = null;

        backImageID = -1;
        includedText = false;
    }

    private void addLineControl() {
        ControlGsoLine cgl = pageParagraph.addControlGsoLine();
        setCtrlHeadertblgso(cgl.getCtrlHeaderTblGso());
        setShapeComponent(cgl.getShapeComponent());
        setShapeComponentLine(cgl.getShapeComponentLine());
    }

    /**
     * End points are relative to the control's own origin: with left <= right the line runs from
     * top-left to bottom-right, otherwise from bottom-left to top-right. Example: left 40, right
     * 10, top 0, bottom 20 gives start (0, conv(20)) and end (conv(30), 0).
     */
    private void setShapeComponentLine(RecordShapeComponentLine scl) {
        if (area.left <= area.right) {
            scl.setStartX(0);
            scl.setStartY(0);
            scl.setEndX(ValueConverter.changeCoordinate(area.right - area.left));
            scl.setEndY(ValueConverter.changeCoordinate(area.bottom - area.top));
        } else {
            scl.setStartX(0);
            scl.setStartY(ValueConverter.changeCoordinate(area.bottom - area.top));
            scl.setEndX(ValueConverter.changeCoordinate(area.left - area.right));
            scl.setEndY(0);
        }
    }

}
