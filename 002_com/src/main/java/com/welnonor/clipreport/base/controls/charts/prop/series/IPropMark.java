/*
 * Declares the settings of a series mark: whether it shows, its arrow line length, overlap
 * prevention, value format string, position, direction and text pivot. It also gives access to its
 * arrow line, outline, background, font and text alignment objects. Each plain setting has a
 * getter and setter pair, while those five element objects are only returned and have no setter
 * here. copy gives a new IPropMark, and the pie series hands out its inner mark through this type.
 */
package com.welnonor.clipreport.base.controls.charts.prop.series;

import com.welnonor.clipreport.base.controls.charts.prop.element.IPropBackground;
import com.welnonor.clipreport.base.controls.charts.prop.element.IPropFont;
import com.welnonor.clipreport.base.controls.charts.prop.element.IPropLine;
import com.welnonor.clipreport.base.controls.charts.prop.element.IPropTextAlignment;
import com.welnonor.clipreport.base.controls.charts.prop.enums.SeriesMarkDirect;
import com.welnonor.clipreport.base.controls.charts.prop.enums.SeriesMarkPosition;
import com.welnonor.clipreport.base.controls.charts.prop.enums.TextPivotType;

public interface IPropMark {
    boolean getVisible();
    void setVisible(boolean visible);
    int getArrowLineLength();
    void setArrowLineLength(int arrowLineLength);
    boolean getPreventOverlap();
    void setPreventOverlap(boolean preventOverlap);
    String getMarkValueFormat();
    void setMarkValueFormat(String markValueFormat);
    SeriesMarkPosition getMarkPosition();
    void setMarkPosition(SeriesMarkPosition markPosition);
    SeriesMarkDirect getMarkDirection();
    void setMarkDirection(SeriesMarkDirect markDirection);
    TextPivotType getTextPivotType();
    void setTextPivotType(TextPivotType textPivotType);

    IPropLine getArrowLine();
    IPropLine getOuterline();
    IPropBackground getBackground();
    IPropFont getFont();
    IPropTextAlignment getAlignment();
    IPropMark copy();
}
