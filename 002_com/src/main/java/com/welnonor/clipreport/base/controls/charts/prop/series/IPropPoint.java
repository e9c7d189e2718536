/*
 * Declares the settings of a series point: visibility, size, shape and alpha. Its outline and
 * background objects are returned without setters, and copy gives a new IPropPoint; the point and
 * radar series return theirs through getPoint.
 */
package com.welnonor.clipreport.base.controls.charts.prop.series;

import com.welnonor.clipreport.base.controls.charts.prop.element.IPropBackground;
import com.welnonor.clipreport.base.controls.charts.prop.element.IPropLine;
import com.welnonor.clipreport.base.controls.charts.prop.enums.SeriesPointShapeStyle;

public interface IPropPoint {
    boolean getVisible();
    void setVisible(boolean visible);
    int getSize();
    void setSize(int size);
    SeriesPointShapeStyle getPointShape();
    void setPointShape(SeriesPointShapeStyle pointShape);

    IPropLine getOuterlineInfo();
    IPropBackground getBackgroundInfo();

    int getAlpha();
    void setAlpha(int alpha);
    IPropPoint copy();
}
