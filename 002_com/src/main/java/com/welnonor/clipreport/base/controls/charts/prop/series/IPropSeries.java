/*
 * Declares one set of settings that covers every series kind, so callers can handle a series
 * through this single type whatever its kind. The pie, point and radar series override its
 * methods. Most settings come as getter and setter pairs, while sub-objects such as marks, lines,
 * backgrounds, the point, the data table and the condition list have only getters. getType reports
 * the kind, which each shown series sets in its constructor from its object ID.
 */
package com.welnonor.clipreport.base.controls.charts.prop.series;

import com.welnonor.clipreport.base.controls.charts.prop.common.ChartPropObjectList;
import com.welnonor.clipreport.base.controls.charts.prop.condition.ChartPropSeriesCondition;
import com.welnonor.clipreport.base.controls.charts.prop.element.IPropBackground;
import com.welnonor.clipreport.base.controls.charts.prop.element.IPropLine;
import com.welnonor.clipreport.base.controls.charts.prop.enums.CoordinateUnit;
import com.welnonor.clipreport.base.controls.charts.prop.enums.RadiusSizeType;
import com.welnonor.clipreport.base.controls.charts.prop.enums.SeriesBarShapeStyle;
import com.welnonor.clipreport.base.controls.charts.prop.enums.SeriesEdgeColorStyle;
import com.welnonor.clipreport.base.controls.charts.prop.enums.SeriesItemOutOfRange;
import com.welnonor.clipreport.base.controls.charts.prop.enums.SeriesItemOutOfRangeMax;
import com.welnonor.clipreport.base.controls.charts.prop.enums.SeriesItemOutOfRangeMin;
import com.welnonor.clipreport.base.controls.charts.prop.enums.SeriesItemRangeIn;
import com.welnonor.clipreport.base.controls.charts.prop.enums.SeriesLineStairStyle;
import com.welnonor.clipreport.base.controls.charts.prop.enums.SeriesMarkAlignment;
import com.welnonor.clipreport.base.controls.charts.prop.enums.SeriesPieRotation;
import com.welnonor.clipreport.base.controls.charts.prop.enums.SeriesPointShapeStyle;
import com.welnonor.clipreport.base.controls.charts.prop.enums.SeriesType;
import com.welnonor.clipreport.base.controls.charts.prop.enums.SeriesXYAxisHorizontalDirect;
import com.welnonor.clipreport.base.controls.charts.prop.enums.SeriesXYAxisVerticalDirect;

public interface IPropSeries {
    SeriesType getType();
    void setType(SeriesType type);
    boolean getVisible();
    void setVisible(boolean visible);
    String getName();
    void setName(String name);
    boolean getColorEach();
    void setColorEach(boolean colorEach);
    boolean getShowInLegend();
    void setShowInLegend(boolean showInLegend);
    String getOutputFormatXValue();
    void setOutputFormatXValue(String outputFormatXValue);
    String getOutputFormatYValue();
    void setOutputFormatYValue(String outputFormatYValue);
    String getOutputFormatYPercent();
    void setOutputFormatYPercent(String outputFormatYPercent);
    String getOutputFormatName();
    void setOutputFormatName(String outputFormatName);
    int getDivisionIndex();
    void setDivisionIndex(int divisionIndex);
    int getGroupIndex();
    void setGroupIndex(int groupIndex);
    SeriesItemRangeIn getCustomFilterY();
    void setCustomFilterY(SeriesItemRangeIn customFilterY);
    double getCompareValueY();
    void setCompareValueY(double compareValueY);
    /**
     * Alpha differs by kind: the radar series also writes the value to its background and line
     * info, while the point series only passes it to the inherited setting.
     */
    int getAlpha();
    void setAlpha(int alpha);
    float getSideLightness();
    void setSideLightness(float sideLightness);
    float getEdgeLightness();
    void setEdgeLightness(float edgeLightness);
    SeriesEdgeColorStyle getEdgeColorType();
    void setEdgeColorType(SeriesEdgeColorStyle edgeColorType);
    double getBarWidthValue();
    void setBarWidthValue(double barWidthValue);
    boolean getPreventMarkOverlap();
    void setPreventMarkOverlap(boolean preventMarkOverlap);
    boolean getAvoidMarkCollision();
    void setAvoidMarkCollision(boolean avoidMarkCollision);
    boolean getNullIsZero();
    void setNullIsZero(boolean nullIsZero);
    boolean getGroupByNullValue();
    void setGroupByNullValue(boolean groupByNullValue);
    /**
     * getInnerMark is overridden by the pie series, which returns the inner mark it builds in its
     * constructor.
     */
    IPropMark getMark();
    IPropMark getInnerMark();
    IPropLine getLine();
    IPropLine getOuterLine();
    IPropBackground getBackground();
    IPropSeriesDataTable getDataTable();
    SeriesXYAxisHorizontalDirect getHorizontalAxis();
    void setHorizontalAxis(SeriesXYAxisHorizontalDirect horizontalAxis);
    SeriesXYAxisVerticalDirect getVerticalAxis();
    void setVerticalAxis(SeriesXYAxisVerticalDirect verticalAxis);
    SeriesItemOutOfRange getOutOfRangeMinY();
    void setOutOfRangeMinY(SeriesItemOutOfRange outOfRangeMinY);
    SeriesItemOutOfRange getOutOfRangeMaxY();
    void setOutOfRangeMaxY(SeriesItemOutOfRange outOfRangeMaxY);
    SeriesItemOutOfRangeMin getMinCaseTypeY();
    void setMinCaseTypeY(SeriesItemOutOfRangeMin minCaseTypeY);
    SeriesItemOutOfRangeMax getMaxCaseTypeY();
    void setMaxCaseTypeY(SeriesItemOutOfRangeMax maxCaseTypeY);
    int getLayerOffset();
    void setLayerOffset(int layerOffset);
    SeriesLineStairStyle getStair();
    void setStair(SeriesLineStairStyle stairStyle);
    boolean getUseOrigin();
    void setUseOrigin(boolean useOrigin);
    double getOrigin();
    void setOrigin(double origin);
    boolean getLineTopOnly();
    void setLineTopOnly(boolean lineTopOnly);
    /**
     * The point and radar series each return a point object they create at construction.
     */
    IPropPoint getPoint();
    SeriesBarShapeStyle getBarShape();
    void setBarShape(SeriesBarShapeStyle barShapeStyle);
    int getBarWidth();
    void setBarWidth(int barWidth);
    int getStackGroupIndex();
    void setStackGroupIndex(int stackGroupIndex);
    /**
     * Color maps to a different store per kind. The pie and radar series use the series
     * background's back color, and the point series uses its point's background back color.
     */
    int getColor();
    void setColor(int color);
    boolean getShowBubble();
    void setShowBubble(boolean showBubble);
    float getTension();
    void setTension(float tension);
    /**
     * The settings from here through setSquared shape a pie, and the pie series overrides each
     * pair. Its defaults are total angle 360, rotation 90, and zero for both radii, hole size, pie
     * spacing and outer mark space. The rest start as unit Coordinate01mm, clockwise direction,
     * Auto radius size, MarkAlignmentAround and squared false.
     */
    int getTotalAngle();
    void setTotalAngle(int totalAngle);
    int getRotation();
    void setRotation(int rotation);
    int getHorizontalRadius();
    void setHorizontalRadius(int horizontalRadius);
    int getVerticalRadius();
    void setVerticalRadius(int verticalRadius);
    int getHoleSize();
    void setHoleSize(int holeSize);
    int getDistanceBetweenPie();
    void setDistanceBetweenPie(int distanceBetweenPie);
    CoordinateUnit getCoordinateUnit();
    void setCoordinateUnit(CoordinateUnit coordinateUnit);
    SeriesPieRotation getDirectionOfRotation();
    void setDirectionOfRotation(SeriesPieRotation directionOfRotation);
    int getOuterMarkSpace();
    void setOuterMarkSpace(int outerMarkSpace);
    RadiusSizeType getRadiusSizeType();
    void setRadiusSizeType(RadiusSizeType radiusSizeType);
    SeriesMarkAlignment getMarkAlignment();
    void setMarkAlignment(SeriesMarkAlignment markAlignment);
    boolean getSquared();
    void setSquared(boolean squared);
    boolean getUseHighLowColorByStockPriceChange();
    void setUseHighLowColorByStockPriceChange(boolean useHighLowColorByStockPriceChange);

    /**
     * Each shown series kind implements copy by building a new instance of its own class and
     * passing it to the inherited copy routine, so the copy starts from a freshly constructed
     * series of the same kind.
     */
    IPropSeries copy();

    /**
     * A second and third outline and a second background are returned beside the main ones, and
     * like the other element objects they have no setters.
     */
    IPropLine getOuterline2();
    IPropBackground getBackground2();
    IPropLine getOuterline3();
    SeriesPointShapeStyle getBubbleShape();
    void setBubbleShape(SeriesPointShapeStyle bubbleShape);

    /**
     * Returns the series' condition list, typed to hold ChartPropSeriesCondition entries.
     */
    ChartPropObjectList<ChartPropSeriesCondition> getConditionList();
}
