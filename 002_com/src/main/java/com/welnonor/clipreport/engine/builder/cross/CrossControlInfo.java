/*
 * Tracks one cross control, a shape that runs from its starting form sub-section down to the
 * document sub-section where it currently ends. Callers move the end sub-section forward and set
 * the status and closed flags. calculateCrossControlPosition then stretches the document shape's
 * rectangle. The right edge comes from the form's x2. The bottom is converted into the coordinates
 * of the shape's parent sub-section.
 */
package com.welnonor.clipreport.engine.builder.cross;

import com.welnonor.clipreport.document.DocumentSubSection;
import com.welnonor.clipreport.document.control.DocumentShape;
import com.welnonor.clipreport.engine.form.control.FormControlShape;
import com.welnonor.clipreport.engine.form.section.FormSubSection;

public class CrossControlInfo {

    private FormControlShape formShape;
    private FormSubSection startFormSubSection;
    private FormSubSection endFormSubSection;
    private DocumentShape docShape;
    /**
     * A status of 1 or a closed flag of true means the end position has been reached. Both are
     * checked in calculateCrossControlPosition.
     */
    private int status = 0;
    private boolean closed = false;
    private DocumentSubSection endDocSubSection;

    public CrossControlInfo(DocumentShape docShape, FormControlShape formShape, FormSubSection formSubSection) {
        this.startFormSubSection = formSubSection;
        this.docShape = docShape;
        this.formShape = formShape;
    }

    /**
     * This compares by reference, so only the very same form shape instance matches.
     */
    public boolean isEqual(FormControlShape formShape) {
        if (this.formShape == formShape)
            return true;
        return false;
    }

    public FormControlShape getFormShape() {
        return this.formShape;
    }

    public FormSubSection getStartFormSubSection() {
        return this.startFormSubSection;
    }

    public void setEndSubSection(DocumentSubSection endSubSection) {
        this.endDocSubSection = endSubSection;
    }

    public boolean isClosed() {
        return closed;
    }

    public void setClosed(boolean closed) {
        this.closed = closed;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void calculateCrossControlPosition() {

        // The right edge is set on every call, even when no end sub-section is known yet.
        int x2 = formShape.getX2();
        docShape.getRect().setRight(x2);

        if (endDocSubSection != null) {
            // When finished, the form's y2 is taken relative to the end sub-section, then shifted
            // into parent coordinates. For example, y2 30 with end top 500 and parent top 200
            // gives a bottom of 330.
            if (status == 1 || closed == true) {// 상태 완료

                int y2 = formShape.getY2();
                if (endDocSubSection != null) {
                    y2 += endDocSubSection.getTopInPage();
                    y2 -= docShape.getParentSubSection().getTopInPage();
                }

                docShape.getRect().setBottom(y2);

            } else {
                // When not finished, the shape reaches the bottom of the current end sub-section.
                // For example, height 80 with end top 500 and parent top 200 gives a bottom of
                // 380.
                int y2 = endDocSubSection.getHeight();
                y2 += endDocSubSection.getTopInPage();
                y2 -= docShape.getParentSubSection().getTopInPage();
                docShape.getRect().setBottom(y2);
            }
        } else {

            // With no end sub-section, only the right edge was updated above, and the bottom is
            // left unchanged.
            System.out.println("end doc is null");
        }

    }

}
