/*
 * Declares one data row: a name, a color and the three numbers x, y and w, each with a getter and
 * setter.
 */
package com.welnonor.clipreport.base.controls.charts.prop.series;

public interface IPropSeriesDataRow {
    double getW();
    void setW(double w);
    double getX();
    void setX(double x);
    double getY();
    void setY(double y);
    int getColor();
    void setColor(int color);
    String getName();
    void setName(String name);
}
