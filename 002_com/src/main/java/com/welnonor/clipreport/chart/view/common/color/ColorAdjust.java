/*
 * Fills automatic colours on a series' new background and edge line from a reference colour. init
 * must run first to store the original background, the original line, the edge style and the
 * lightness. adjust then writes refColor into each new setting whose original value counts as
 * automatic. edgeLightness can brighten the new line colour afterwards.
 */
package com.welnonor.clipreport.chart.view.common.color;

import com.welnonor.clipreport.base.controls.charts.prop.element.IPropBackground;
import com.welnonor.clipreport.base.controls.charts.prop.element.IPropLine;
import com.welnonor.clipreport.base.controls.charts.prop.enums.SeriesEdgeColorStyle;

public class ColorAdjust {
    public static final int AutoColor = -1;
    private static final int RGBMAX = 0xFFFFFF;
    private IPropBackground originBackground = null;
    private IPropLine originLine = null;
    private SeriesEdgeColorStyle edgeColorStyle;
    private float edgeLightness = 0;


    public void init(IPropBackground background, IPropLine line, SeriesEdgeColorStyle edgeColorStyle, float edgeLightness) {
        this.originBackground = background;
        this.originLine = line;
        this.edgeColorStyle = edgeColorStyle;
        this.edgeLightness = edgeLightness;
    }

    public void adjust(int refColor, IPropBackground newBackground, IPropLine newLine) {
        adjust(refColor, newBackground);
        adjust(refColor, newLine);
    }

    private void adjust(int refColor, IPropBackground newBackground) {
        if (isAutoColor(originBackground.getBackColor())) {
            newBackground.setBackColor(refColor);
        }
        if (isAutoColor(originBackground.getFillColor())) {
            newBackground.setFillColor(refColor);
        }
        if (isAutoColor(originBackground.getGradientStartColor())) {
            newBackground.setGradientStartColor(refColor);
        }
        if (isAutoColor(originBackground.getGradientEndColor())) {
            newBackground.setGradientEndColor(refColor);
        }
    }

    private void adjust(int refColor, IPropLine newLine) {
        // With the Custom edge style, the line takes refColor only when its original colour is
        // automatic; every other style always takes refColor.
        if (edgeColorStyle == SeriesEdgeColorStyle.Custom) {
            if (isAutoColor(originLine.getColor())) {
                newLine.setColor(refColor);
            }
        } else {
            newLine.setColor(refColor);
        }

    }

    public void edgeLightness(IPropLine newLine) {
        // A lightness of zero skips ColorCorrection, so the line colour stays as it is.
        if (edgeLightness != 0) {
            int color = ColorCorrection.bright(newLine.getColor(), edgeLightness);
            newLine.setColor(color);
        }
    }

    /**
     * Any value outside 0 to 0xFFFFFF counts as automatic, not only AutoColor (-1); for example,
     * 0x1000000 is also automatic.
     */
    public static boolean isAutoColor(int color) {
        if (0 <= color && RGBMAX >= color) {
            return false;
        }
        return true;
    }

}
