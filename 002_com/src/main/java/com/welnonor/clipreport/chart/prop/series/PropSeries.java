/*
 * Stores every property of a chart series in a private field read and written through a paired
 * getter and setter. The drawing sub-objects (lines, backgrounds, marks, point, condition list)
 * are returned as live references, so callers edit them in place. No getter reads another field
 * and no setter touches another field, so setters can run in any order without affecting other
 * properties. One line object is shared by two getters, while the second and third outlines and
 * the second background are separate objects.
 */
package com.welnonor.clipreport.chart.prop.series;

import com.welnonor.clipreport.base.controls.charts.prop.common.ChartPropObjectID;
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
import com.welnonor.clipreport.base.controls.charts.prop.series.IPropMark;
import com.welnonor.clipreport.base.controls.charts.prop.series.IPropPoint;
import com.welnonor.clipreport.base.controls.charts.prop.series.IPropSeries;
import com.welnonor.clipreport.base.controls.charts.prop.series.IPropSeriesData;
import com.welnonor.clipreport.base.controls.charts.prop.series.IPropSeriesDataTable;
import com.welnonor.clipreport.chart.prop.element.PropBackground;
import com.welnonor.clipreport.chart.prop.element.PropLine;
import com.welnonor.clipreport.chart.prop.series.data.PropSeriesDataTable;

/**
 * Plain property holder for one chart series. Setters store values as given, with no range, null
 * or consistency checks. Apart from the line, background, mark and point objects and the
 * condition list, which are created with the series, every field starts at the Java default: the
 * type, enums and strings are null, numbers are 0 and flags are false. A new series is therefore
 * hidden and absent from the legend until these are set.
 */
public class PropSeries implements IPropSeries {

	/**
	 * Only the series kind is stored. Changing it resets nothing else, so settings meant for other
	 * chart kinds keep their values after a switch.
	 */
	private SeriesType type;
	private boolean visible;
	/**
	 * Stored by reference with no trimming or empty check, and two series may carry the same name
	 * because PropSeriesList does not compare names.
	 */
	private String name;
	private boolean colorEach;
	private boolean showInLegend;

	/**
	 * The four format strings are independent, so setting the X value format leaves the Y value, Y
	 * percent and name formats unchanged.
	 */
	private String outputFormatXValue;
	private String outputFormatYValue;
	private String outputFormatYPercent;

	private String outputFormatName;
	/**
	 * divisionIndex, groupIndex and stackGroupIndex are three separate ints with no range check,
	 * so a negative or too-large index is stored as given.
	 */
	private int divisionIndex;
	private int groupIndex;

	/**
	 * customFilterY and compareValueY are kept apart, and setting one never alters the other.
	 */
	private SeriesItemRangeIn customFilterY;
	private double compareValueY;
	/**
	 * Series-level alpha is a plain field. Unlike PropPoint.setAlpha, setting it does not push the
	 * value into the line, background, mark or point objects.
	 */
	private int alpha;
	/**
	 * Lightness values are floats stored unclamped, so for example 1.5f or -0.2f comes back
	 * unchanged from the getter.
	 */
	private float sideLightness;
	private float edgeLightness;
	private SeriesEdgeColorStyle edgeColorType;
	/**
	 * barWidthValue (double) and barWidth (int) are unrelated fields, and neither setter converts
	 * or updates the other.
	 */
	private double barWidthValue;
	private boolean nullIsZero;
	private boolean groupByNullValue;
	private SeriesXYAxisHorizontalDirect horizontalAxis;
	private SeriesXYAxisVerticalDirect verticalAxis;
	/**
	 * The min and max out-of-range settings share one enum type but are separate fields, while the
	 * case types below use distinct Min and Max enums. All four are set independently.
	 */
	private SeriesItemOutOfRange outOfRangeMinY;
	private SeriesItemOutOfRange outOfRangeMaxY;
	private SeriesItemOutOfRangeMin minCaseTypeY;
	private SeriesItemOutOfRangeMax maxCaseTypeY;
	private int layerOffset;
	private SeriesLineStairStyle stair;
	/**
	 * useOrigin and origin are stored separately. origin keeps its value while useOrigin is false,
	 * and setting origin does not turn useOrigin on.
	 */
	private boolean useOrigin;
	private double origin;
	private boolean lineTopOnly;
	private SeriesBarShapeStyle barShape;
	private int barWidth;
	private int stackGroupIndex;
	private boolean showBubble;
	/**
	 * Stored as given, with no bounds applied to the float.
	 */
	private float tension;
	private int totalAngle;
	private int rotation;
	/**
	 * Horizontal and vertical radii are independent ints. Nothing here ties them to radiusSizeType
	 * or makes them equal.
	 */
	private int horizontalRadius;
	private int verticalRadius;
	/**
	 * holeSize and distanceBetweenPie are ints with no range check, so negative values are kept.
	 */
	private int holeSize;
	private int distanceBetweenPie;
	private CoordinateUnit coordinateUnit;
	private SeriesPieRotation directionOfRotation;
	private int outerMarkSpace;
	private RadiusSizeType radiusSizeType;
	private SeriesMarkAlignment markAlignment;
	private boolean squared;
	/**
	 * avoidMarkCollision and preventMarkOverlap are two separate flags, and setting one leaves the
	 * other as it was.
	 */
	private boolean avoidMarkCollision;
	private boolean preventMarkOverlap;
	private boolean useHighLowColorByStockPriceChange;
	/**
	 * Created with the series and never replaced, since there is no setter for it. getLine and
	 * getOuterLine both return this same object, so a change made through either is seen through
	 * the other.
	 */
	private PropLine line = new PropLine();
	private PropBackground background = new PropBackground();
	/**
	 * mark and innerMark are two distinct PropMark instances, so settings on one do not carry over
	 * to the other.
	 */
	private PropMark mark = new PropMark();
	private PropMark innerMark = new PropMark();
	/**
	 * The point keeps its own shape, and bubbleShape below is a separate field that neither reads
	 * nor changes it.
	 */
	private PropPoint point = new PropPoint();
	/**
	 * Both fields are private and assigned nowhere in this class, so getData and getDataTable
	 * return null.
	 */
	private PropSeriesData seriesData;
	private PropSeriesDataTable seriesDataTable;
	/**
	 * line2, background2 and line3 are distinct from line and background. Each is created here and
	 * returned by getOuterline2, getBackground2 and getOuterline3.
	 */
	private PropLine line2 = new PropLine();
	private PropBackground background2 = new PropBackground();
	private PropLine line3 = new PropLine();
	private SeriesPointShapeStyle bubbleShape;
	/**
	 * Created empty and tagged with the SeriesConditionList object id. getConditionList hands out
	 * this instance, so conditions are added to it in place.
	 */
	private ChartPropObjectList<ChartPropSeriesCondition> conditionList = new ChartPropObjectList<ChartPropSeriesCondition>(ChartPropObjectID.SeriesConditionList);

	@Override
	public SeriesType getType() {
		return type;
	}

	@Override
	public void setType(SeriesType type) {
		// A null argument is stored as well, after which getType returns null.
		this.type = type;
	}

	@Override
	public boolean getVisible() {
		return visible;
	}

	@Override
	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public void setName(String name) {
		this.name = name;
	}

	@Override
	public boolean getColorEach() {
		return colorEach;
	}

	@Override
	public void setColorEach(boolean colorEach) {
		this.colorEach = colorEach;
	}

	@Override
	public boolean getShowInLegend() {
		return showInLegend;
	}

	@Override
	public void setShowInLegend(boolean showInLegend) {
		this.showInLegend = showInLegend;
	}

	@Override
	public String getOutputFormatXValue() {
		return outputFormatXValue;
	}

	@Override
	public void setOutputFormatXValue(String outputFormatXValue) {
		this.outputFormatXValue = outputFormatXValue;
	}

	@Override
	public String getOutputFormatYValue() {
		return outputFormatYValue;
	}

	@Override
	public void setOutputFormatYValue(String outputFormatYValue) {
		this.outputFormatYValue = outputFormatYValue;
	}

	@Override
	public String getOutputFormatYPercent() {
		return outputFormatYPercent;
	}

	@Override
	public void setOutputFormatYPercent(String outputFormatYPercent) {
		this.outputFormatYPercent = outputFormatYPercent;
	}

	@Override
	public String getOutputFormatName() {
		return outputFormatName;
	}

	@Override
	public void setOutputFormatName(String outputFormatName) {
		this.outputFormatName = outputFormatName;
	}

	@Override
	public int getDivisionIndex() {
		return divisionIndex;
	}

	@Override
	public void setDivisionIndex(int index) {
		// Stores the index as given, including negative values.
		divisionIndex = index;
	}

	@Override
	public int getGroupIndex() {
		return groupIndex;
	}

	@Override
	public void setGroupIndex(int index) {
		groupIndex = index;
	}

	@Override
	public SeriesItemRangeIn getCustomFilterY() {
		return customFilterY;
	}

	@Override
	public void setCustomFilterY(SeriesItemRangeIn seriesItemRangeIn) {
		this.customFilterY = seriesItemRangeIn;
	}

	@Override
	public double getCompareValueY() {
		return compareValueY;
	}

	@Override
	public void setCompareValueY(double compareValueY) {
		this.compareValueY = compareValueY;
	}

	@Override
	public int getAlpha() {
		return alpha;
	}

	@Override
	public void setAlpha(int alpha) {
		// Only this field changes. The alpha held by the line, background and point objects stays
		// as it was.
		this.alpha = alpha;
	}

	@Override
	public float getSideLightness() {
		return sideLightness;
	}

	@Override
	public void setSideLightness(float sideLightness) {
		this.sideLightness = sideLightness;
	}

	@Override
	public float getEdgeLightness() {
		return edgeLightness;
	}

	@Override
	public void setEdgeLightness(float edgeLightness) {
		this.edgeLightness = edgeLightness;
	}

	@Override
	public SeriesEdgeColorStyle getEdgeColorType() {
		return edgeColorType;
	}

	@Override
	public void setEdgeColorType(SeriesEdgeColorStyle edgeColorType) {
		this.edgeColorType = edgeColorType;
	}

	@Override
	public double getBarWidthValue() {
		return barWidthValue;
	}

	@Override
	public void setBarWidthValue(double barWidthValue) {
		this.barWidthValue = barWidthValue;
	}

	@Override
	public SeriesXYAxisHorizontalDirect getHorizontalAxis() {
		return horizontalAxis;
	}

	@Override
	public void setHorizontalAxis(SeriesXYAxisHorizontalDirect horizontalAxis) {
		this.horizontalAxis = horizontalAxis;
	}

	@Override
	public SeriesXYAxisVerticalDirect getVerticalAxis() {
		return verticalAxis;
	}

	@Override
	public void setVerticalAxis(SeriesXYAxisVerticalDirect verticalAxis) {
		this.verticalAxis = verticalAxis;
	}

	@Override
	public SeriesItemOutOfRange getOutOfRangeMinY() {
		return outOfRangeMinY;
	}

	@Override
	public void setOutOfRangeMinY(SeriesItemOutOfRange outOfRangeMinY) {
		this.outOfRangeMinY = outOfRangeMinY;
	}

	@Override
	public SeriesItemOutOfRange getOutOfRangeMaxY() {
		return outOfRangeMaxY;
	}

	@Override
	public void setOutOfRangeMaxY(SeriesItemOutOfRange outOfRangeMaxY) {
		this.outOfRangeMaxY = outOfRangeMaxY;
	}

	@Override
	public SeriesItemOutOfRangeMin getMinCaseTypeY() {
		return minCaseTypeY;
	}

	@Override
	public void setMinCaseTypeY(SeriesItemOutOfRangeMin minCaseTypeY) {
		this.minCaseTypeY = minCaseTypeY;
	}

	@Override
	public SeriesItemOutOfRangeMax getMaxCaseTypeY() {
		return maxCaseTypeY;
	}

	@Override
	public void setMaxCaseTypeY(SeriesItemOutOfRangeMax maxCaseTypeY) {
		this.maxCaseTypeY = maxCaseTypeY;
	}

	@Override
	public int getLayerOffset() {
		return layerOffset;
	}

	@Override
	public void setLayerOffset(int layerOffset) {
		this.layerOffset = layerOffset;
	}

	@Override
	public SeriesLineStairStyle getStair() {
		return stair;
	}

	@Override
	public void setStair(SeriesLineStairStyle stair) {
		this.stair = stair;
	}

	@Override
	public boolean getUseOrigin() {
		return useOrigin;
	}

	@Override
	public void setUseOrigin(boolean useOrigin) {
		this.useOrigin = useOrigin;
	}

	@Override
	public double getOrigin() {
		return origin;
	}

	@Override
	public void setOrigin(double origin) {
		this.origin = origin;
	}

	@Override
	public SeriesBarShapeStyle getBarShape() {
		return barShape;
	}

	@Override
	public void setBarShape(SeriesBarShapeStyle barShape) {
		this.barShape = barShape;
	}

	@Override
	public int getBarWidth() {
		return barWidth;
	}

	@Override
	public void setBarWidth(int barWidth) {
		this.barWidth = barWidth;
	}

	@Override
	public int getStackGroupIndex() {
		return stackGroupIndex;
	}

	@Override
	public void setStackGroupIndex(int stackGroupIndex) {
		this.stackGroupIndex = stackGroupIndex;
	}

	@Override
	public boolean getShowBubble() {
		return showBubble;
	}

	@Override
	public void setShowBubble(boolean showBubble) {
		this.showBubble = showBubble;
	}

	@Override
	public float getTension() {
		return tension;
	}

	@Override
	public void setTension(float tension) {
		// No range is applied, so any float, including a negative one, is returned as set.
		this.tension = tension;
	}

	@Override
	public int getTotalAngle() {
		return totalAngle;
	}

	@Override
	public void setTotalAngle(int totalAngle) {
		this.totalAngle = totalAngle;
	}

	/*
	 * (non-Javadoc)
	 * @see com.welnonor.clipreport.base.controls.charts.prop.series.IPropSeries#getRotation()
	 */
	@Override
	public int getRotation() {
		// The angle is not normalised: after setRotation(450) this returns 450 rather than 90. The
		// same holds for totalAngle.
		return rotation;
	}

	/*
	 * (non-Javadoc)
	 * @see com.welnonor.clipreport.base.controls.charts.prop.series.IPropSeries#setRotation(int)
	 */
	@Override
	public void setRotation(int rotation) {
		this.rotation = rotation;
	}

	/*
	 * (non-Javadoc)
	 * @see com.welnonor.clipreport.base.controls.charts.prop.series.IPropSeries#getHorizontalRadius()
	 */
	@Override
	public int getHorizontalRadius() {
		return horizontalRadius;
	}

	/*
	 * (non-Javadoc)
	 * @see com.welnonor.clipreport.base.controls.charts.prop.series.IPropSeries#setHorizontalRadius(int)
	 */
	@Override
	public void setHorizontalRadius(int horizontalRadius) {
		this.horizontalRadius = horizontalRadius;
	}

	@Override
	public int getVerticalRadius() {
		return verticalRadius;
	}

	@Override
	public void setVerticalRadius(int verticalRadius) {
		this.verticalRadius = verticalRadius;
	}

	@Override
	public int getHoleSize() {
		return holeSize;
	}

	@Override
	public void setHoleSize(int holeSize) {
		this.holeSize = holeSize;
	}

	@Override
	public int getDistanceBetweenPie() {
		return distanceBetweenPie;
	}

	@Override
	public void setDistanceBetweenPie(int distanceBetweenPie) {
		this.distanceBetweenPie = distanceBetweenPie;
	}

	@Override
	public CoordinateUnit getCoordinateUnit() {
		return coordinateUnit;
	}

	@Override
	public void setCoordinateUnit(CoordinateUnit coordinateUnit) {
		this.coordinateUnit = coordinateUnit;
	}

	@Override
	public SeriesPieRotation getDirectionOfRotation() {
		return directionOfRotation;
	}

	@Override
	public void setDirectionOfRotation(SeriesPieRotation directionOfRotation) {
		this.directionOfRotation = directionOfRotation;
	}

	@Override
	public int getOuterMarkSpace() {
		return outerMarkSpace;
	}

	@Override
	public void setOuterMarkSpace(int outerMarkSpace) {
		this.outerMarkSpace = outerMarkSpace;
	}

	@Override
	public RadiusSizeType getRadiusSizeType() {
		return radiusSizeType;
	}

	@Override
	public void setRadiusSizeType(RadiusSizeType radiusSizeType) {
		this.radiusSizeType = radiusSizeType;
	}

	@Override
	public SeriesMarkAlignment getMarkAlignment() {
		return markAlignment;
	}

	@Override
	public void setMarkAlignment(SeriesMarkAlignment markAlignment) {
		this.markAlignment = markAlignment;
	}

	@Override
	public boolean getSquared() {
		return squared;
	}

	@Override
	public void setSquared(boolean squared) {
		this.squared = squared;
	}

	@Override
	public boolean getAvoidMarkCollision() {
		return avoidMarkCollision;
	}

	@Override
	public void setAvoidMarkCollision(boolean avoidMarkCollision) {
		this.avoidMarkCollision = avoidMarkCollision;
	}

	@Override
	public boolean getUseHighLowColorByStockPriceChange() {
		return useHighLowColorByStockPriceChange;
	}

	@Override
	public void setUseHighLowColorByStockPriceChange(boolean useHighLowColorByStockPriceChange) {
		this.useHighLowColorByStockPriceChange = useHighLowColorByStockPriceChange;
	}

	@Override
	public boolean getPreventMarkOverlap() {
		return preventMarkOverlap;
	}

	@Override
	public void setPreventMarkOverlap(boolean preventMarkOverlap) {
		this.preventMarkOverlap = preventMarkOverlap;
	}

	@Override
	public IPropLine getLine() {
		return line;
	}

	@Override
	public IPropLine getOuterLine() {
		// Returns the same object as getLine, so the outer line and the line cannot hold different
		// settings.
		return line;
	}

	@Override
	public IPropBackground getBackground() {
		return background;
	}

	@Override
	public IPropMark getMark() {
		return mark;
	}

	@Override
	public IPropMark getInnerMark() {
		return innerMark;
	}

	@Override
	public IPropPoint getPoint() {
		// Returns the owned PropPoint. Its setAlpha updates the point's own fill and outline but
		// not this series' alpha field.
		return point;
	}

	public IPropSeriesData getData() {
		return seriesData;
	}

	@Override
	public IPropSeriesDataTable getDataTable() {
		return seriesDataTable;
	}

	@Override
	public int getColor() {
		return 0;
	}

	@Override
	public void setColor(int color) {

	}

	@Override
	public boolean getNullIsZero() {
		return nullIsZero;
	}

	@Override
	public void setNullIsZero(boolean nullIsZero) {
		// Stored independently of groupByNullValue, so both flags can be true at once.
		this.nullIsZero = nullIsZero;
	}

	@Override
	public boolean getGroupByNullValue() {
		return groupByNullValue;
	}

	@Override
	public void setGroupByNullValue(boolean groupByNullValue) {
		this.groupByNullValue = groupByNullValue;
	}

	@Override
	public IPropSeries copy() {
		return null;
	}

	@Override
	public IPropLine getOuterline2() {
		return line2;
	}

	@Override
	public IPropBackground getBackground2() {
		return background2;
	}

	@Override
	public IPropLine getOuterline3() {
		return line3;
	}

	@Override
	public boolean getLineTopOnly() {
		return lineTopOnly;
	}

	@Override
	public void setLineTopOnly(boolean lineTopOnly) {
		// Stored on its own, with no dependence on the line or outline objects.
		this.lineTopOnly = lineTopOnly;
	}

	@Override
	public SeriesPointShapeStyle getBubbleShape() {
		return bubbleShape;
	}

	@Override
	public void setBubbleShape(SeriesPointShapeStyle pointShape) {
		// Writes bubbleShape only. The shape from getPoint().getPointShape() is unaffected, so a
		// series can use different shapes for points and bubbles.
		bubbleShape = pointShape;
	}

	@Override
	public ChartPropObjectList<ChartPropSeriesCondition> getConditionList() {
		// Returns the list created with the series, never null and the same instance on every
		// call.
		return conditionList;
	}
}
