/*
 * Gives the horizontal offset of a line of text inside a box of fixed width, from the chosen
 * alignment and the line's advance.
 */
package com.welnonor.clipreport.chart.view.paint.awt.text.renew;

import com.welnonor.clipreport.base.controls.charts.prop.enums.TextHorizontalAlignment;

public class AlignmentPosition {
    private final TextHorizontalAlignment horizontal;
    private final float width;

    public AlignmentPosition(TextHorizontalAlignment horizontal, float width) {
        this.horizontal = horizontal;
        this.width = width;
    }

    /**
     * Example with width 100 and advance 40: Left gives 0, Middle gives 30, Right gives 60; any
     * value not matched falls through to 0.
     */
    public float horizontal(float advance) {

        switch (horizontal) {
            case Left: {
                return 0;
            }
            case Middle: {
                return (width - advance) / 2f;
            }
            case Right: {
                return width - advance;
            }
        }

        return 0;
    }
}
