/*
 * Wraps an existing IPropSeries so that a series can carry its own name and freshly built row
 * data, while other properties are read from the wrapped series. Getters for style, axis, range
 * and pie settings delegate to the wrapped object. Most setters have empty bodies, so those values
 * stay as the wrapped series has them. The name is copied at construction and then kept here, rows
 * go into a new ChartPropSeriesData through addRow, and the data table is supplied from outside
 * through setDataTable. Only the two null-handling flags and the bubble shape are written through
 * to the wrapped series.
 */
package com.welnonor.clipreport.engine.builder.chart.data.common;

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
import com.welnonor.clipreport.base.controls.charts.prop.series.ChartPropSeriesData;
import com.welnonor.clipreport.base.controls.charts.prop.series.IPropMark;
import com.welnonor.clipreport.base.controls.charts.prop.series.IPropPoint;
import com.welnonor.clipreport.base.controls.charts.prop.series.IPropSeries;
import com.welnonor.clipreport.base.controls.charts.prop.series.IPropSeriesData;
import com.welnonor.clipreport.base.controls.charts.prop.series.IPropSeriesDataTable;

public class FormPropSeries implements IPropSeries {
	/**
	 * Source for every delegated getter; it must be non-null, since the constructor and the
	 * delegating getters dereference it.
	 */
	private IPropSeries propSeries;
	private IPropSeriesData propSeriesData;
	/**
	 * Independent of the wrapped series after construction; setName changes only this field.
	 */
	private String name = null;
	/**
	 * Null from construction until setDataTable supplies a table; getDataTable returns whatever
	 * was last set.
	 */
	private IPropSeriesDataTable propSeriesDataTable;
	public FormPropSeries( IPropSeries propSeries ) {
		this.propSeries = propSeries;
		// The String copy constructor throws NullPointerException on null, so a wrapped series
		// with a null name cannot be wrapped.
		name = new String(propSeries.getName());
		// A new data object is created instead of reusing the wrapped series' data, so rows added
		// through addRow go here and not into the wrapped series.
		propSeriesData = new ChartPropSeriesData();
		propSeriesDataTable = null;
	}
	public SeriesType getType() {
		return propSeries.getType();
	}

	/**
	 * Empty body, so getType keeps reporting the wrapped series' type; each other empty setter in
	 * this class behaves the same for its own property.
	 */
	public void setType(SeriesType type) {
	}

	public boolean getVisible() {
		return propSeries.getVisible();
	}

	public void setVisible(boolean visible) {
	}

	/**
	 * Returns the local copy, which differs from the wrapped series' name once setName has been
	 * called.
	 */
	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public boolean getColorEach() {
		return propSeries.getColorEach();
	}

	public void setColorEach(boolean colorEach) {
	}

	public boolean getShowInLegend() {
		return propSeries.getShowInLegend();
	}

	public void setShowInLegend(boolean showInLegend) {
	}

	public String getOutputFormatXValue() {
		return propSeries.getOutputFormatXValue();
	}

	public void setOutputFormatXValue(String outputFormatXValue) {
	}

	public String getOutputFormatYValue() {
		return propSeries.getOutputFormatYValue();
	}

	public void setOutputFormatYValue(String outputFormatYValue) {
	}

	public String getOutputFormatYPercent() {
		return propSeries.getOutputFormatYPercent();
	}

	public void setOutputFormatYPercent(String outputFormatYPercent) {
	}

	public String getOutputFormatName() {
		return propSeries.getOutputFormatName();
	}

	public void setOutputFormatName(String outputFormatName) {
	}

	public int getDivisionIndex() {
		return propSeries.getDivisionIndex();
	}

	public void setDivisionIndex(int divisionIndex) {
	}

	public int getGroupIndex() {
		return propSeries.getGroupIndex();
	}

	public void setGroupIndex(int groupIndex) {
	}

	public SeriesItemRangeIn getCustomFilterY() {
		return propSeries.getCustomFilterY();
	}

	public void setCustomFilterY(SeriesItemRangeIn customFilterY) {
	}

	public double getCompareValueY() {
		return propSeries.getCompareValueY();
	}

	public void setCompareValueY(double compareValueY) {
	}

	public int getAlpha() {
		return propSeries.getAlpha();
	}

	public void setAlpha(int alpha) {
	}

	public float getSideLightness() {
		return propSeries.getSideLightness();
	}

	public void setSideLightness(float sideLightness) {
	}

	public float getEdgeLightness() {
		return propSeries.getEdgeLightness();
	}

	public void setEdgeLightness(float edgeLightness) {
	}

	public SeriesEdgeColorStyle getEdgeColorType() {
		return propSeries.getEdgeColorType();
	}

	public void setEdgeColorType(SeriesEdgeColorStyle edgeColorType) {
	}

	public double getBarWidthValue() {
		return propSeries.getBarWidthValue();
	}

	public void setBarWidthValue(double barWidthValue) {
	}

	public IPropMark getMark() {
		return propSeries.getMark();
	}

	public IPropMark getInnerMark() {
		return propSeries.getInnerMark();
	}

	public IPropLine getLine() {
		return propSeries.getLine();
	}

	public IPropLine getOuterLine() {
		return propSeries.getOuterLine();
	}

	public IPropBackground getBackground() {
		return propSeries.getBackground();
	}

	public IPropLine getOuterline2() {
		return propSeries.getOuterline2();
	}

	public IPropBackground getBackground2() {
		return propSeries.getBackground2();
	}

	public SeriesXYAxisHorizontalDirect getHorizontalAxis() {
		return propSeries.getHorizontalAxis();
	}

	public void setHorizontalAxis(SeriesXYAxisHorizontalDirect horizontalAxis) {
	}

	public SeriesXYAxisVerticalDirect getVerticalAxis() {
		return propSeries.getVerticalAxis();
	}

	public void setVerticalAxis(SeriesXYAxisVerticalDirect verticalAxis) {
	}

	public SeriesItemOutOfRange getOutOfRangeMinY() {
		return propSeries.getOutOfRangeMinY();
	}

	public void setOutOfRangeMinY(SeriesItemOutOfRange outOfRangeMinY) {
	}

	public SeriesItemOutOfRange getOutOfRangeMaxY() {
		return propSeries.getOutOfRangeMaxY();
	}

	public void setOutOfRangeMaxY(SeriesItemOutOfRange outOfRangeMaxY) {
	}

	public SeriesItemOutOfRangeMin getMinCaseTypeY() {
		return propSeries.getMinCaseTypeY();
	}

	public void setMinCaseTypeY(SeriesItemOutOfRangeMin minCaseTypeY) {
	}

	public SeriesItemOutOfRangeMax getMaxCaseTypeY() {
		return propSeries.getMaxCaseTypeY();
	}

	public void setMaxCaseTypeY(SeriesItemOutOfRangeMax maxCaseTypeY) {
	}

	public int getLayerOffset() {
		return propSeries.getLayerOffset();
	}

	public void setLayerOffset(int layerOffset) {
	}

	public SeriesLineStairStyle getStair() {
		return propSeries.getStair();
	}

	public void setStair(SeriesLineStairStyle stair) {
	}

	public boolean getUseOrigin() {
		return propSeries.getUseOrigin();
	}

	public void setUseOrigin(boolean useOrigin) {
	}

	public double getOrigin() {
		return propSeries.getOrigin();
	}

	public void setOrigin(double origin) {
	}

	public boolean getLineTopOnly() {
		return propSeries.getLineTopOnly();
	}

	public void setLineTopOnly(boolean lineTopOnly) {
	}

	public IPropPoint getPoint() {
		return propSeries.getPoint();
	}

	public SeriesBarShapeStyle getBarShape() {
		return propSeries.getBarShape();
	}

	public void setBarShape(SeriesBarShapeStyle barShape) {
	}

	public int getBarWidth() {
		return propSeries.getBarWidth();
	}

	public void setBarWidth(int barWidth) {
	}

	public int getStackGroupIndex() {
		return propSeries.getStackGroupIndex();
	}

	public void setStackGroupIndex(int stackGroupIndex) {
	}
	
	public int getColor() {
		return propSeries.getColor();
	}

	/**
	 * As with the other empty setters, a color passed here is dropped and getColor still returns
	 * the wrapped series' color.
	 */
	public void setColor(int color) {
	}
	public boolean getShowBubble() {
		return propSeries.getShowBubble();
	}

	public void setShowBubble(boolean showBubble) {
	}

	public float getTension() {
		return propSeries.getTension();
	}

	public void setTension(float tension) {
	}

	public int getTotalAngle() {
		return propSeries.getTotalAngle();
	}

	public void setTotalAngle(int totalAngle) {
	}

	public int getRotation() {
		return propSeries.getRotation();
	}

	public void setRotation(int rotation) {
	}

	public int getHorizontalRadius() {
		return propSeries.getHorizontalRadius();
	}

	public void setHorizontalRadius(int horizontalRadius) {
	}

	public int getVerticalRadius() {
		return propSeries.getVerticalRadius();
	}

	public void setVerticalRadius(int verticalRadius) {
	}

	public int getHoleSize() {
		return propSeries.getHoleSize();
	}

	public void setHoleSize(int holeSize) {
	}

	public int getDistanceBetweenPie() {
		return propSeries.getDistanceBetweenPie();
	}

	public void setDistanceBetweenPie(int distanceBetweenPie) {
	}

	public CoordinateUnit getCoordinateUnit() {
		return propSeries.getCoordinateUnit();
	}

	public void setCoordinateUnit(CoordinateUnit coordinateUnit) {
	}

	public SeriesPieRotation getDirectionOfRotation() {
		return propSeries.getDirectionOfRotation();
	}

	public void setDirectionOfRotation(SeriesPieRotation rotation) {
	}

	public int getOuterMarkSpace() {
		return propSeries.getOuterMarkSpace();
	}

	public void setOuterMarkSpace(int outterMarkSpace) {
	}

	public RadiusSizeType getRadiusSizeType() {
		return propSeries.getRadiusSizeType();
	}

	public void setRadiusSizeType(RadiusSizeType radiusSizeType) {
	}

	public SeriesMarkAlignment getMarkAlignment() {
		return propSeries.getMarkAlignment();
	}

	public void setMarkAlignment(SeriesMarkAlignment markAlignment) {
	}

	public boolean getSquared() {
		return propSeries.getSquared();
	}

	public void setSquared(boolean squared) {
	}

	public boolean getPreventMarkOverlap() {
		return propSeries.getPreventMarkOverlap();
	}

	public void setPreventMarkOverlap(boolean preventMarkOverlap) {
	}

	public boolean getAvoidMarkCollision() {
		return propSeries.getAvoidMarkCollision();
	}

	public void setAvoidMarkCollision(boolean avoidMarkCollision) {
	}

	/**
	 * Returns the wrapper's own data object from the constructor, the one both addRow overloads
	 * append to.
	 */
	public IPropSeriesData getData() {
		return propSeriesData;
	}

	public IPropSeriesDataTable getDataTable() {
		return propSeriesDataTable;
	}
	/**
	 * Stores the reference as given; ChartDataLog.printNewTable reads it back through
	 * getDataTable.
	 */
	public void setDataTable( IPropSeriesDataTable dataTable ) {
		this.propSeriesDataTable = dataTable;
	}
	/**
	 * 
	 * @param XName X 값의 레이블
	 * @param SeriesWValue PieW Value
	 * @param XValue X 값
	 * @param Info1Value Y Value 1
	 */
	public void addRow( String XName, String SeriesWValue, double XValue, String Info1Value  ) {
		// Only SeriesWValue and Info1Value are parsed here, since XValue is already numeric. For
		// example, SeriesWValue "abc" with Info1Value "42" adds a row carrying 0.0 and 42.0. Both
		// overloads pass 0 as the last argument.
		getData().addRow(XName,numberToDouble(SeriesWValue),XValue,numberToDouble(Info1Value),0);
	}
	/**
	 * 
	 * @param XName X 값의 레이블
	 * @param SeriesWValue PieW Value
	 * @param XValue X 값
	 * @param Info1Value Y Value 1
	 */
	public void addRow( String XName, String SeriesWValue, String XValue, String Info1Value  ) {
		// Same as the other overload except that XValue is parsed from text too, so "7" becomes
		// 7.0 and "n/a" becomes 0.0.
		getData().addRow(XName,numberToDouble(SeriesWValue),numberToDouble(XValue),numberToDouble(Info1Value),0);
	}
	/**
	 * Converts text for addRow, mapping any text that cannot be parsed to 0.0.
	 */
	private double numberToDouble( String value ) {
		try {
			// Double.valueOf ignores leading and trailing whitespace, so " 3.5 " gives 3.5, while
			// "1,000" fails to parse.
			return Double.valueOf(value);
		}
		catch( NumberFormatException e ) {}
		// Reached only after a NumberFormatException, so a parse failure cannot be told apart from
		// a real zero in the added row; other exceptions are not caught and reach addRow's caller.
		return 0.0d;
	}
	public boolean getNullIsZero() {
		return propSeries.getNullIsZero();
	}

	/**
	 * Unlike most setters this writes through, so the change is seen by anything else holding the
	 * wrapped series, and getNullIsZero reads it back from there.
	 */
	public void setNullIsZero(boolean zero) {
		propSeries.setNullIsZero(zero);
	}

	public boolean getGroupByNullValue() {
		return propSeries.getGroupByNullValue();
	}

	/**
	 * Also written through, so getGroupByNullValue reports the value stored on the wrapped series.
	 */
	public void setGroupByNullValue(boolean group) {
		propSeries.setGroupByNullValue(group);
	}

	public IPropSeries copy() {
		return null;
	}
	public boolean getUseHighLowColorByStockPriceChange() {
		return propSeries.getUseHighLowColorByStockPriceChange();
	}

	public void setUseHighLowColorByStockPriceChange(boolean useHighLowColor) {
	}

	public IPropLine getOuterline3() {
		return propSeries.getOuterline3();
	}

	public ChartPropObjectList<ChartPropSeriesCondition> getConditionList() {
		return propSeries.getConditionList();
	}

	public SeriesPointShapeStyle getBubbleShape() {
		return propSeries.getBubbleShape();
	}

	/**
	 * Writes through like the null-handling setters, so the wrapped series' bubble shape changes
	 * too.
	 */
	public void setBubbleShape(SeriesPointShapeStyle bubbleShape) {
		propSeries.setBubbleShape(bubbleShape);
	}
}
