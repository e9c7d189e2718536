/*
 * Holds the full set of presentation settings a chart series can have: axis binding, Y
 * out-of-range handling, and line, area, bar, bubble, pie and stock options. They are kept as
 * plain fields behind getter and setter pairs that store any value as given. The constructor
 * assigns defaults to every field except lineTopOnly and avoidMarkCollision, which start at Java's
 * false. Subclass constructors then overwrite the fields that matter for their kind. The protected
 * copy method pushes this object's settings through the setters of a freshly built target, so the
 * target keeps its own type and data and takes over everything else.
 */
package com.welnonor.clipreport.base.controls.charts.prop.series;

import com.welnonor.clipreport.base.controls.charts.prop.common.ChartPropBase;
import com.welnonor.clipreport.base.controls.charts.prop.enums.CoordinateUnit;
import com.welnonor.clipreport.base.controls.charts.prop.enums.RadiusSizeType;
import com.welnonor.clipreport.base.controls.charts.prop.enums.SeriesBarShapeStyle;
import com.welnonor.clipreport.base.controls.charts.prop.enums.SeriesItemOutOfRange;
import com.welnonor.clipreport.base.controls.charts.prop.enums.SeriesItemOutOfRangeMax;
import com.welnonor.clipreport.base.controls.charts.prop.enums.SeriesItemOutOfRangeMin;
import com.welnonor.clipreport.base.controls.charts.prop.enums.SeriesLineStairStyle;
import com.welnonor.clipreport.base.controls.charts.prop.enums.SeriesMarkAlignment;
import com.welnonor.clipreport.base.controls.charts.prop.enums.SeriesPieRotation;
import com.welnonor.clipreport.base.controls.charts.prop.enums.SeriesPointShapeStyle;
import com.welnonor.clipreport.base.controls.charts.prop.enums.SeriesType;
import com.welnonor.clipreport.base.controls.charts.prop.enums.SeriesXYAxisHorizontalDirect;
import com.welnonor.clipreport.base.controls.charts.prop.enums.SeriesXYAxisVerticalDirect;

public abstract class ChartPropSeriesAbstract extends ChartPropBase implements IPropSeries {
	/**
	 * Row store that getData returns; each instance creates its own empty one, and copy never
	 * replaces it, so a copied series starts with the empty store its constructor made.
	 */
	protected ChartPropSeriesData data;
	/**
	 * Kind of series. The base sets Bar, and each subclass constructor replaces it with the value
	 * derived from its own object ID. copy never transfers it, so a copy always reports the kind
	 * of the class that built it.
	 */
	protected SeriesType type;
	protected SeriesXYAxisHorizontalDirect horizontalAxis;
	protected SeriesXYAxisVerticalDirect verticalAxis;
	protected SeriesItemOutOfRange outOfRangeMinY; // Y축 최소값 미만인 데이터 처리 방법
	protected SeriesItemOutOfRange outOfRangeMaxY; // Y축 최대값 초과인 데이터 처리 방법
	protected SeriesItemOutOfRangeMin minCaseTypeY; // Y축 최소값 미만 데이터 처리 - 사례
	protected SeriesItemOutOfRangeMax maxCaseTypeY; // Y축 최대값 초과 데이터 처리 - 사례
	protected int layerOffset;
	protected SeriesLineStairStyle stair;
	protected boolean useOrigin; // 기준선을 기준으로 영역이 채워집니다.
	protected double origin; // 기준선값
	/**
	 * The base creates a plain ChartPropPoint. Area and line series swap in one from
	 * createChartObject, and copy replaces the target's point with point.copy(). There is no
	 * setter, so only constructors and copy change which point object is held.
	 */
	protected ChartPropPoint point;
	protected boolean lineTopOnly; // 영역차트의 채워진 도형의 상단만 표시
	protected SeriesBarShapeStyle barShape;
	/**
	 * The setter's parameter calls this a percent; it starts at 70, and any int, including 0 or
	 * negative values, is stored unchecked.
	 */
	protected int barWidth;
	protected int stackGroupIndex;
	protected boolean showBubble;
	/**
	 * Starts at 0.0f and is stored exactly as passed, with no clamping to any range.
	 */
	protected float tension;
	/**
	 * Starts at a full 360, with rotation at 90. Neither setter normalizes, so a value such as 450
	 * or -90 is kept as is and reaches whatever reads it unchanged.
	 */
	protected int totalAngle;
	protected int rotation;
	protected int horizontalRadius;
	protected int verticalRadius;
	protected int holeSize;
	protected int distanceBetweenPie;
	/**
	 * Stays Coordinate01mm unless setCoordinateUnit is called; the radius and spacing ints are
	 * stored with no unit conversion here.
	 */
	protected CoordinateUnit coordinateUnit;
	protected SeriesPieRotation directionOfRotation;
	/**
	 * Backs getOuterMarkSpace and setOuterMarkSpace even though the spelling differs, so a search
	 * by accessor name won't find the field itself.
	 */
	protected int outterMarkSpace;
	protected RadiusSizeType radiusSizeType;
	protected SeriesMarkAlignment markAlignment;
	protected boolean squared; // 정사각형으로 그리기
	protected boolean avoidMarkCollision; // 파이 외부 마크끼리 겹치지 않게 배치
	protected boolean useHighLowColorByStockPriceChange; // 주식 주가 상승시 전용색을 사용합니다.
	protected SeriesPointShapeStyle bubbleShape;

	/**
	 * Runs before any subclass constructor, so a subclass sees these defaults and overwrites only
	 * the fields it assigns. A subclass that doesn't assign type still reports Bar.
	 */
	protected ChartPropSeriesAbstract() {
		data = new ChartPropSeriesData();
		type = SeriesType.Bar;
		horizontalAxis = SeriesXYAxisHorizontalDirect.Bottom;
		verticalAxis = SeriesXYAxisVerticalDirect.Left;
		outOfRangeMinY = SeriesItemOutOfRange.Normal;
		outOfRangeMaxY = SeriesItemOutOfRange.Normal;
		minCaseTypeY = SeriesItemOutOfRangeMin.LessEqual;
		maxCaseTypeY = SeriesItemOutOfRangeMax.GreaterEqual;
		layerOffset = 0;
		stair = SeriesLineStairStyle.None;
		useOrigin = false;
		origin = 0.0d;
		point = new ChartPropPoint();
		barShape = SeriesBarShapeStyle.Rectangle;
		barWidth = 70;
		stackGroupIndex = 0;
		showBubble = false;
		tension = 0.0f;
		totalAngle = 360;
		rotation = 90;
		horizontalRadius = 0;
		verticalRadius = 0;
		holeSize = 0;
		distanceBetweenPie = 0;
		coordinateUnit = CoordinateUnit.Coordinate01mm;
		directionOfRotation = SeriesPieRotation.Clockwise;
		outterMarkSpace = 0;
		radiusSizeType = RadiusSizeType.Auto;
		markAlignment = SeriesMarkAlignment.MarkAlignmentAround;
		squared = false;
		useHighLowColorByStockPriceChange = false;
		bubbleShape = SeriesPointShapeStyle.Circle;
	}

	@Override
	public SeriesType getType() {
		return type;
	}

	@Override
	public void setType(SeriesType seriesType) {
		type = seriesType;
	}

	/**
	 * Returns the live row store rather than a snapshot, so rows added or deleted through the
	 * result change this series directly.
	 */
	public IPropSeriesData getData() {
		return data;
	}

	@Override
	public IPropSeriesDataTable getDataTable() {
		return null;
	}

	@Override
	public SeriesXYAxisHorizontalDirect getHorizontalAxis() {
		return horizontalAxis;
	}

	@Override
	public void setHorizontalAxis(SeriesXYAxisHorizontalDirect horizontalDirect) {
		horizontalAxis = horizontalDirect;
	}

	@Override
	public SeriesXYAxisVerticalDirect getVerticalAxis() {
		return verticalAxis;
	}

	@Override
	public void setVerticalAxis(SeriesXYAxisVerticalDirect verticalDirect) {
		verticalAxis = verticalDirect;
	}

	@Override
	public SeriesItemOutOfRange getOutOfRangeMinY() {
		return outOfRangeMinY;
	}

	@Override
	public void setOutOfRangeMinY(SeriesItemOutOfRange outOfRangeDirect) {
		outOfRangeMinY = outOfRangeDirect;
	}

	@Override
	public SeriesItemOutOfRange getOutOfRangeMaxY() {
		return outOfRangeMaxY;
	}

	@Override
	public void setOutOfRangeMaxY(SeriesItemOutOfRange outOfRangeDirect) {
		outOfRangeMaxY = outOfRangeDirect;
	}

	@Override
	public SeriesItemOutOfRangeMin getMinCaseTypeY() {
		return minCaseTypeY;
	}

	@Override
	public void setMinCaseTypeY(SeriesItemOutOfRangeMin outOfRangeMin) {
		minCaseTypeY = outOfRangeMin;
	}

	@Override
	public SeriesItemOutOfRangeMax getMaxCaseTypeY() {
		return maxCaseTypeY;
	}

	@Override
	public void setMaxCaseTypeY(SeriesItemOutOfRangeMax outOfRangeMax) {
		maxCaseTypeY = outOfRangeMax;
	}

	@Override
	public int getLayerOffset() {
		return layerOffset;
	}

	@Override
	public void setLayerOffset(int value) {
		layerOffset = value;
	}

	@Override
	public SeriesLineStairStyle getStair() {
		return stair;
	}

	@Override
	public void setStair(SeriesLineStairStyle seriesLineStair) {
		stair = seriesLineStair;
	}

	@Override
	public boolean getUseOrigin() {
		return useOrigin;
	}

	@Override
	public void setUseOrigin(boolean use) {
		useOrigin = use;
	}

	@Override
	public double getOrigin() {
		return origin;
	}

	@Override
	public void setOrigin(double seriesOriginValue) {
		origin = seriesOriginValue;
	}

	/**
	 * Hands out the held point itself, so edits made through it change this series, not a detached
	 * copy.
	 */
	@Override
	public IPropPoint getPoint() {
		return point;
	}

	@Override
	public SeriesBarShapeStyle getBarShape() {
		return barShape;
	}

	@Override
	public void setBarShape(SeriesBarShapeStyle seriesBarShape) {
		barShape = seriesBarShape;
	}

	@Override
	public int getBarWidth() {
		return barWidth;
	}

	@Override
	public void setBarWidth(int percent) {
		barWidth = percent;
	}

	@Override
	public int getStackGroupIndex() {
		return stackGroupIndex;
	}

	@Override
	public void setStackGroupIndex(int groupIndex) {
		stackGroupIndex = groupIndex;
	}

	@Override
	public boolean getShowBubble() {
		return showBubble;
	}

	@Override
	public void setShowBubble(boolean show) {
		showBubble = show;
	}

	@Override
	public float getTension() {
		return tension;
	}

	@Override
	public void setTension(float value) {
		tension = value;
	}

	@Override
	public int getTotalAngle() {
		return totalAngle;
	}

	@Override
	public void setTotalAngle(int angle) {
		totalAngle = angle;
	}

	@Override
	public int getRotation() {
		return rotation;
	}

	@Override
	public void setRotation(int angle) {
		rotation = angle;
	}

	@Override
	public int getHorizontalRadius() {
		return horizontalRadius;
	}

	@Override
	public void setHorizontalRadius(int radius) {
		horizontalRadius = radius;
	}

	@Override
	public int getVerticalRadius() {
		return verticalRadius;
	}

	@Override
	public void setVerticalRadius(int value) {
		verticalRadius = value;
	}

	@Override
	public int getHoleSize() {
		return holeSize;
	}

	@Override
	public void setHoleSize(int value) {
		holeSize = value;
	}

	@Override
	public int getDistanceBetweenPie() {
		return distanceBetweenPie;
	}

	@Override
	public void setDistanceBetweenPie(int value) {
		distanceBetweenPie = value;
	}

	@Override
	public CoordinateUnit getCoordinateUnit() {
		return coordinateUnit;
	}

	@Override
	public void setCoordinateUnit(CoordinateUnit unit) {
		coordinateUnit = unit;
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
		return outterMarkSpace;
	}

	@Override
	public void setOuterMarkSpace(int space) {
		this.outterMarkSpace = space;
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
	public void setMarkAlignment(SeriesMarkAlignment align) {
		markAlignment = align;
	}

	@Override
	public boolean getSquared() {
		return squared;
	}

	@Override
	public void setSquared(boolean square) {
		squared = square;
	}

	@Override
	public boolean getAvoidMarkCollision() {
		return avoidMarkCollision;
	}

	@Override
	public void setAvoidMarkCollision(boolean value) {
		avoidMarkCollision = value;
	}

	@Override
	public boolean getUseHighLowColorByStockPriceChange() {
		return useHighLowColorByStockPriceChange;
	}

	@Override
	public void setUseHighLowColorByStockPriceChange(boolean value) {
		useHighLowColorByStockPriceChange = value;
	}

	@Override
	public boolean getLineTopOnly() {
		return lineTopOnly;
	}

	@Override
	public void setLineTopOnly(boolean topOnly) {
		lineTopOnly = topOnly;
	}

	/**
	 * Writes this object's settings into the given target through its setters and returns that
	 * same target. This lets each subclass copy() build a fresh instance of its own class and fill
	 * it in one call. The setters are virtual, so the subclass overrides run, but all of them only
	 * store the value. type and data are never written, so the target keeps the kind and the empty
	 * row store its constructor made.
	 */
	protected IPropSeries copy(ChartPropSeriesAbstract src) {
		src.setHorizontalAxis(horizontalAxis);
		src.setVerticalAxis(verticalAxis);
		src.setOutOfRangeMinY(outOfRangeMinY);
		src.setOutOfRangeMaxY(outOfRangeMaxY);
		src.setMinCaseTypeY(minCaseTypeY);
		src.setMaxCaseTypeY(maxCaseTypeY);
		src.setLayerOffset(layerOffset);
		src.setStair(stair);
		src.setUseOrigin(useOrigin);
		src.setOrigin(origin);
		// Assigned directly because there is no point setter. The point the target's constructor
		// created, including one from createChartObject, is dropped in favour of point.copy().
		src.point = (ChartPropPoint) point.copy();
		src.setBarShape(barShape);
		src.setBarWidth(barWidth);
		src.setStackGroupIndex(stackGroupIndex);
		src.setShowBubble(showBubble);
		src.setTension(tension);
		src.setTotalAngle(totalAngle);
		src.setRotation(rotation);
		src.setHorizontalRadius(horizontalRadius);
		src.setVerticalRadius(verticalRadius);
		src.setHoleSize(holeSize);
		src.setDistanceBetweenPie(distanceBetweenPie);
		src.setCoordinateUnit(coordinateUnit);
		src.setDirectionOfRotation(directionOfRotation);
		src.setOuterMarkSpace(outterMarkSpace);
		src.setRadiusSizeType(radiusSizeType);
		src.setMarkAlignment(markAlignment);
		src.setSquared(squared);
		src.setAvoidMarkCollision(avoidMarkCollision);
		src.setUseHighLowColorByStockPriceChange(useHighLowColorByStockPriceChange);
		src.setLineTopOnly(lineTopOnly);
		src.setBubbleShape(bubbleShape);
		return src;
	}

	@Override
	public SeriesPointShapeStyle getBubbleShape() {
		return bubbleShape;
	}

	@Override
	public void setBubbleShape(SeriesPointShapeStyle seriesStyle) {
		bubbleShape = seriesStyle;
	}
}
