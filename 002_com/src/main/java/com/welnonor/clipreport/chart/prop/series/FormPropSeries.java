/*
 * Wraps an existing series definition so one series can be given its own data rows while borrowing
 * its style and layout settings from the wrapped object. The constructor copies the wrapped
 * series' name and starts an empty ChartPropSeriesData, and addRow turns string cells into doubles
 * and appends them to that data. Nearly all property getters forward to the wrapped series; the
 * name, data, data table and condition style store live on this wrapper. Among the setters, only
 * those for null-as-zero, null grouping and bubble shape write through to the wrapped series.
 */
package com.welnonor.clipreport.chart.prop.series;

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
import com.welnonor.clipreport.base.controls.charts.prop.series.ChartPropSeries;
import com.welnonor.clipreport.base.controls.charts.prop.series.ChartPropSeriesData;
import com.welnonor.clipreport.base.controls.charts.prop.series.IPropMark;
import com.welnonor.clipreport.base.controls.charts.prop.series.IPropPoint;
import com.welnonor.clipreport.base.controls.charts.prop.series.IPropSeries;
import com.welnonor.clipreport.base.controls.charts.prop.series.IPropSeriesData;
import com.welnonor.clipreport.base.controls.charts.prop.series.IPropSeriesDataTable;
import com.welnonor.clipreport.chart.view.series.condition.StyleStore;

public class FormPropSeries implements IPropSeries {
    /**
     * The wrapped series; it is read on every forwarded call rather than copied, so changes made
     * to it later show through this wrapper.
     */
    private IPropSeries propSeries;
    /**
     * Rows added through addRow; created once in the constructor and not replaced, so getData
     * returns the same object for the wrapper's whole life.
     */
    private IPropSeriesData propSeriesData;
    /**
     * Stays null until setDataTable is called, and getDataTable hands that null back unchanged.
     */
    private IPropSeriesDataTable propSeriesDataTable;
    /**
     * Null until setConditionStyleStore is called; the wrapper only stores and returns it and does
     * not read it itself.
     */
    private StyleStore styleStore;

    public FormPropSeries(IPropSeries _propSeries) {
        // _propSeries must not be null, since the next line calls getName on it.
        propSeries = _propSeries;
        // The name is kept locally so setName changes only this wrapper; a null name on the
        // wrapped series makes this String copy throw NullPointerException.
        name = new String(_propSeries.getName());
        // Each wrapper starts with a fresh, empty data set of its own, filled only through addRow.
        propSeriesData = new ChartPropSeriesData();
        propSeriesDataTable = null;
        styleStore = null;
    }

    /**
     * Like the other forwarding getters, this reads the wrapped series on each call, so nothing is
     * cached here.
     */
    @Override
    public SeriesType getType() {
        return propSeries.getType();
    }

    @Override
    public void setType(SeriesType value) {

    }

    @Override
    public boolean getVisible() {
        return propSeries.getVisible();
    }

    @Override
    public void setVisible(boolean value) {

    }

    /**
     * Besides the data, data table and style store, the only property whose value lives in this
     * wrapper; seeded from the wrapped series in the constructor.
     */
    private String name;

    @Override
    public String getName() {
        return this.name;
    }

    /**
     * Stores the value as given, null included, and leaves the wrapped series' name unchanged.
     */
    @Override
    public void setName(String value) {
        this.name = value;
    }

    @Override
    public boolean getColorEach() {
        return propSeries.getColorEach();
    }

    @Override
    public void setColorEach(boolean value) {

    }

    @Override
    public boolean getShowInLegend() {
        return propSeries.getShowInLegend();
    }

    @Override
    public void setShowInLegend(boolean value) {

    }

    @Override
    public String getOutputFormatXValue() {
        return propSeries.getOutputFormatXValue();
    }

    @Override
    public void setOutputFormatXValue(String value) {

    }

    @Override
    public String getOutputFormatYValue() {
        return propSeries.getOutputFormatYValue();
    }

    @Override
    public void setOutputFormatYValue(String value) {

    }

    @Override
    public String getOutputFormatYPercent() {
        return propSeries.getOutputFormatYPercent();
    }

    @Override
    public void setOutputFormatYPercent(String value) {

    }

    @Override
    public String getOutputFormatName() {
        return propSeries.getOutputFormatName();
    }

    @Override
    public void setOutputFormatName(String value) {

    }

    @Override
    public int getDivisionIndex() {
        return propSeries.getDivisionIndex();
    }

    @Override
    public void setDivisionIndex(int value) {

    }

    @Override
    public int getGroupIndex() {
        return propSeries.getGroupIndex();
    }

    @Override
    public void setGroupIndex(int value) {

    }

    @Override
    public SeriesItemRangeIn getCustomFilterY() {
        return propSeries.getCustomFilterY();
    }

    @Override
    public void setCustomFilterY(SeriesItemRangeIn value) {

    }

    @Override
    public double getCompareValueY() {
        return propSeries.getCompareValueY();
    }

    @Override
    public void setCompareValueY(double value) {

    }

    @Override
    public int getAlpha() {
        return propSeries.getAlpha();
    }

    @Override
    public void setAlpha(int value) {

    }

    @Override
    public float getSideLightness() {
        return propSeries.getSideLightness();
    }

    @Override
    public void setSideLightness(float value) {

    }

    @Override
    public float getEdgeLightness() {
        return propSeries.getEdgeLightness();
    }

    @Override
    public void setEdgeLightness(float value) {

    }

    @Override
    public SeriesEdgeColorStyle getEdgeColorType() {
        return propSeries.getEdgeColorType();
    }

    @Override
    public void setEdgeColorType(SeriesEdgeColorStyle value) {

    }

    @Override
    public double getBarWidthValue() {
        return propSeries.getBarWidthValue();
    }

    @Override
    public void setBarWidthValue(double value) {

    }

    /**
     * No copy is made here: the mark returned is whatever object the wrapped series hands out, and
     * the same holds for the inner mark, lines, backgrounds and point below.
     */
    @Override
    public IPropMark getMark() {
        return propSeries.getMark();
    }

    @Override
    public IPropMark getInnerMark() {
        return propSeries.getInnerMark();
    }

    @Override
    public IPropLine getLine() {
        return propSeries.getLine();
    }

    @Override
    public IPropLine getOuterLine() {
        return propSeries.getOuterLine();
    }

    @Override
    public IPropBackground getBackground() {
        return propSeries.getBackground();
    }

    @Override
    public IPropLine getOuterline2() {
        return propSeries.getOuterline2();
    }

    @Override
    public IPropBackground getBackground2() {
        return propSeries.getBackground2();
    }

    @Override
    public SeriesXYAxisHorizontalDirect getHorizontalAxis() {
        return propSeries.getHorizontalAxis();
    }

    @Override
    public void setHorizontalAxis(SeriesXYAxisHorizontalDirect value) {

    }

    @Override
    public SeriesXYAxisVerticalDirect getVerticalAxis() {
        return propSeries.getVerticalAxis();
    }

    @Override
    public void setVerticalAxis(SeriesXYAxisVerticalDirect value) {

    }

    @Override
    public SeriesItemOutOfRange getOutOfRangeMinY() {
        return propSeries.getOutOfRangeMinY();
    }

    @Override
    public void setOutOfRangeMinY(SeriesItemOutOfRange value) {

    }

    @Override
    public SeriesItemOutOfRange getOutOfRangeMaxY() {
        return propSeries.getOutOfRangeMaxY();
    }

    @Override
    public void setOutOfRangeMaxY(SeriesItemOutOfRange value) {

    }

    @Override
    public SeriesItemOutOfRangeMin getMinCaseTypeY() {
        return propSeries.getMinCaseTypeY();
    }

    @Override
    public void setMinCaseTypeY(SeriesItemOutOfRangeMin value) {

    }

    @Override
    public SeriesItemOutOfRangeMax getMaxCaseTypeY() {
        return propSeries.getMaxCaseTypeY();
    }

    @Override
    public void setMaxCaseTypeY(SeriesItemOutOfRangeMax value) {

    }

    @Override
    public int getLayerOffset() {
        return propSeries.getLayerOffset();
    }

    @Override
    public void setLayerOffset(int value) {

    }

    @Override
    public SeriesLineStairStyle getStair() {
        return propSeries.getStair();
    }

    @Override
    public void setStair(SeriesLineStairStyle value) {

    }

    @Override
    public boolean getUseOrigin() {
        return propSeries.getUseOrigin();
    }

    @Override
    public void setUseOrigin(boolean value) {

    }

    @Override
    public double getOrigin() {
        return propSeries.getOrigin();
    }

    @Override
    public void setOrigin(double value) {

    }

    @Override
    public boolean getLineTopOnly() {
        return propSeries.getLineTopOnly();
    }

    @Override
    public void setLineTopOnly(boolean value) {

    }

    @Override
    public IPropPoint getPoint() {
        return propSeries.getPoint();
    }

    @Override
    public SeriesBarShapeStyle getBarShape() {
        return propSeries.getBarShape();
    }

    @Override
    public void setBarShape(SeriesBarShapeStyle value) {

    }

    @Override
    public int getBarWidth() {
        return propSeries.getBarWidth();
    }

    @Override
    public void setBarWidth(int value) {

    }

    @Override
    public int getStackGroupIndex() {
        return propSeries.getStackGroupIndex();
    }

    @Override
    public void setStackGroupIndex(int value) {

    }

    @Override
    public int getColor() {
        return propSeries.getColor();
    }

    @Override
    public void setColor(int value) {

    }

    @Override
    public boolean getShowBubble() {
        return propSeries.getShowBubble();
    }

    @Override
    public void setShowBubble(boolean value) {

    }

    @Override
    public float getTension() {
        return propSeries.getTension();
    }

    @Override
    public void setTension(float value) {

    }

    @Override
    public int getTotalAngle() {
        return propSeries.getTotalAngle();
    }

    @Override
    public void setTotalAngle(int value) {

    }

    @Override
    public int getRotation() {
        return propSeries.getRotation();
    }

    @Override
    public void setRotation(int value) {

    }

    @Override
    public int getHorizontalRadius() {
        return propSeries.getHorizontalRadius();
    }

    @Override
    public void setHorizontalRadius(int value) {

    }

    @Override
    public int getVerticalRadius() {
        return propSeries.getVerticalRadius();
    }

    @Override
    public void setVerticalRadius(int value) {

    }

    @Override
    public int getHoleSize() {
        return propSeries.getHoleSize();
    }

    @Override
    public void setHoleSize(int value) {

    }

    @Override
    public int getDistanceBetweenPie() {
        return propSeries.getDistanceBetweenPie();
    }

    @Override
    public void setDistanceBetweenPie(int value) {

    }

    @Override
    public CoordinateUnit getCoordinateUnit() {
        return propSeries.getCoordinateUnit();
    }

    @Override
    public void setCoordinateUnit(CoordinateUnit value) {

    }

    @Override
    public SeriesPieRotation getDirectionOfRotation() {
        return propSeries.getDirectionOfRotation();
    }

    @Override
    public void setDirectionOfRotation(SeriesPieRotation value) {

    }

    @Override
    public int getOuterMarkSpace() {
        return propSeries.getOuterMarkSpace();
    }

    @Override
    public void setOuterMarkSpace(int value) {

    }

    @Override
    public RadiusSizeType getRadiusSizeType() {
        return propSeries.getRadiusSizeType();
    }

    @Override
    public void setRadiusSizeType(RadiusSizeType value) {

    }

    @Override
    public SeriesMarkAlignment getMarkAlignment() {
        return propSeries.getMarkAlignment();
    }

    @Override
    public void setMarkAlignment(SeriesMarkAlignment value) {

    }

    @Override
    public boolean getSquared() {
        return propSeries.getSquared();
    }

    @Override
    public void setSquared(boolean value) {

    }

    @Override
    public boolean getPreventMarkOverlap() {
        return propSeries.getPreventMarkOverlap();
    }

    @Override
    public void setPreventMarkOverlap(boolean value) {

    }

    @Override
    public boolean getAvoidMarkCollision() {
        return propSeries.getAvoidMarkCollision();
    }

    @Override
    public void setAvoidMarkCollision(boolean value) {

    }

    /**
     * Returns this wrapper's own data, not data taken from the wrapped series; rows appear here
     * only after addRow.
     */
    public IPropSeriesData getData() {
        return propSeriesData;
    }

    @Override
    public IPropSeriesDataTable getDataTable() {
        return propSeriesDataTable;
    }

    /**
     * Replaces the table reference as given; passing null returns the wrapper to its starting
     * state.
     */
    public void setDataTable(IPropSeriesDataTable value) {
        propSeriesDataTable = value;
    }

    /**
     * w and y go through numberToDouble while x is passed on as a double, and the final argument
     * is 0 for every row added this way. Example: addRow("A", "3", 1.5, "abc") appends label A
     * with w 3.0, x 1.5 and y 0.0, because "abc" does not parse.
     */
    public void addRow(String label, String w, double x, String y) {
        getData().addRow(label, numberToDouble(w), x, numberToDouble(y), 0);
    }

    /**
     * Same as the overload above, but x is parsed too. Example: addRow("B", "n/a", "2", "4.5")
     * appends label B with w 0.0, x 2.0 and y 4.5.
     */
    public void addRow(String label, String w, String x, String y) {
        getData().addRow(label, numberToDouble(w), numberToDouble(x), numberToDouble(y), 0);

    }

    /**
     * Parses with Double.valueOf, which trims surrounding whitespace and also accepts forms such
     * as "1e3", "NaN" and "Infinity". Text that fails to parse gives 0, so a bad cell cannot be
     * told apart from a real zero. Example: " 12.5 " gives 12.5, while "12,5" gives 0.
     */
    private double numberToDouble(String str) {
        double n = 0;
        try {
            // A null str throws NullPointerException here, which the catch below does not cover,
            // so a null cell reaches the caller as an exception.
            n = Double.valueOf(str);
        } catch (java.lang.NumberFormatException e) {
        }
        return n;
    }

    /**
     * Read live from the wrapped series, so it reflects setNullIsZero calls made through this
     * wrapper or directly on that series.
     */
    @Override
    public boolean getNullIsZero() {
        return this.propSeries.getNullIsZero();
    }

    /**
     * Unlike most setters here, this writes through to the wrapped series, so the change is made
     * on that object and not held by this wrapper.
     */
    @Override
    public void setNullIsZero(boolean value) {
        this.propSeries.setNullIsZero(value);
    }

    @Override
    public boolean getGroupByNullValue() {
        return this.propSeries.getGroupByNullValue();
    }

    /**
     * Also writes through to the wrapped series rather than to this wrapper.
     */
    @Override
    public void setGroupByNullValue(boolean value) {
        this.propSeries.setGroupByNullValue(value);
    }

    @Override
    public IPropSeries copy() {
        return null;
    }

    @Override
    public boolean getUseHighLowColorByStockPriceChange() {
        return this.propSeries.getUseHighLowColorByStockPriceChange();
    }

    @Override
    public void setUseHighLowColorByStockPriceChange(boolean value) {
    }

    @Override
    public IPropLine getOuterline3() {
        return this.propSeries.getOuterline3();
    }

    @Override
    public SeriesPointShapeStyle getBubbleShape() {
        return this.propSeries.getBubbleShape();
    }

    /**
     * Writes through to the wrapped series, as the two null-handling setters above do.
     */
    @Override
    public void setBubbleShape(SeriesPointShapeStyle value) {
        this.propSeries.setBubbleShape(value);

    }

    /**
     * Conditions are read from the wrapped series, while the style store that goes with them is
     * kept per wrapper through setConditionStyleStore.
     */
    @Override
    public ChartPropObjectList<ChartPropSeriesCondition> getConditionList() {

        return this.propSeries.getConditionList();
    }

    /**
     * Casts the wrapped series to its concrete class; a wrapper built around any other IPropSeries
     * implementation throws ClassCastException here.
     */
    public ChartPropSeries getProp() {
        return (ChartPropSeries) this.propSeries;
    }

    /**
     * Stores the reference as given, null included, replacing any earlier store.
     */
    public void setConditionStyleStore(StyleStore styleStore) {
        this.styleStore = styleStore;
    }

    public StyleStore getConditionStyleStore() {
        return this.styleStore;
    }
}
