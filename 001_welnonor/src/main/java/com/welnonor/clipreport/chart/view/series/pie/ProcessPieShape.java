/*
 * Turns a list of pie slices into PieShape objects positioned for drawing. execute first works out
 * the series-wide separation distance. For each slice it then moves the pie ellipse along the
 * slice's middle angle, and takes the outer mark arrow, the mark rects and the row's condition
 * styles from the moved or the original ellipse. Each execute replaces the previous result list,
 * which is null until the first call.
 */
package com.welnonor.clipreport.chart.view.series.pie;

import com.welnonor.clipreport.base.controls.charts.prop.series.IPropSeries;
import com.welnonor.clipreport.chart.prop.series.FormPropSeries;
import com.welnonor.clipreport.chart.view.common.circular.MarkAround;
import com.welnonor.clipreport.chart.view.common.math.Trigonometry;
import com.welnonor.clipreport.chart.view.common.type.CDoubleSize;
import com.welnonor.clipreport.chart.view.common.type.CPoint;
import com.welnonor.clipreport.chart.view.common.type.CRect;
import com.welnonor.clipreport.chart.view.common.type.CSize;
import com.welnonor.clipreport.chart.view.common.type.Ellipse;
import com.welnonor.clipreport.chart.view.series.condition.ExtractConditionStyle;
import com.welnonor.clipreport.chart.view.series.condition.StyleStore;

import java.util.List;
import java.util.Vector;

/**
 * 데이터로부터 파이 구조 생성 : MakeShape
 */
public class ProcessPieShape {

    private final IPropSeries propSeries;
    /**
     * Copied unchanged into every shape's seriesColor.
     */
    private final int seriesColor;

    private List<PieShape> shapeList;
    private ExtractConditionStyle extractConditionStyle;

    public ProcessPieShape(IPropSeries propSeries, int seriesColor) {
        this.propSeries = propSeries;
        this.seriesColor = seriesColor;
        this.extractConditionStyle = new ExtractConditionStyle();
    }

    // 슬라이스마다 간격만큼 이동한 위치로 모양 생성
    public void execute(Ellipse pieSpace, List<PieSlice> sliceList) {
        shapeList = new Vector<PieShape>();
        CRect sliceDistance = createDistance(pieSpace);

        // The index counts slices in list order and becomes PieShape.index, which Paint uses for
        // the palette colour.
        int index = 0;
        for(PieSlice slice : sliceList) {
            Ellipse sliceSpace = createSliceSpace(slice, sliceDistance, pieSpace);
            PieShape shape = createShape(index++, slice, sliceSpace, pieSpace);
            shapeList.add(shape);
        }
    }

    private PieShape createShape(int sliceIndex, PieSlice slice, Ellipse sliceSpace, Ellipse pieSpace) {
        PieShape shape = new PieShape();
        // The arrow points and the outer mark rect follow the moved slice ellipse, while the inner
        // mark rect is measured on the unmoved pie ellipse.
        shape.markArrowStart = sliceSpace.point(slice.middleAngle);

        CPoint markArrowMid = sliceSpace.pointMargin(slice.middleAngle, slice.outerMarkFirstDistance);
        shape.markArrowMid = markArrowMid;

        shape.outerMarkRect = MarkAround.calculate(slice.middleAngle, markArrowMid, slice.outerMarkSize);
        shape.innerMarkRect = innerMarkRect(pieSpace, slice.middleAngle, slice.innerMarkDistance, slice.innerMarkSize);

        shape.outerMarkText = slice.outerMarkText;
        shape.innerMarkText = slice.innerMarkText;

        shape.sliceRect = sliceSpace.rect();
        shape.startAngle = slice.startAngle;
        shape.sweepAngle = slice.sweepAngle;
        shape.propDataRow = slice.propDataRow;
        shape.seriesColor = seriesColor;
        shape.index = sliceIndex;

        // All three lookups use the row's conditionStyleIndex as the row key, and each returns
        // null when no style is set for that category.
        shape.conditionStyle =
                extractConditionStyleSeries(slice.propDataRow.conditionStyleIndex());
        shape.markConditionStyle =
                extractConditionStyleMark(slice.propDataRow.conditionStyleIndex());
        shape.innerMarkConditionStyle =
                extractConditionStyleInnerMark(slice.propDataRow.conditionStyleIndex());

        return shape;
    }

    private CRect innerMarkRect(Ellipse ellipse, double angle, int innerMarkDistance, CSize innerMarkSize) {
        CPoint innerMarkPoint = innerMarkPoint(ellipse, angle, innerMarkDistance);
        return new CRect(innerMarkSize).alignCenter(innerMarkPoint).alignMid(innerMarkPoint);
    }

    private CPoint innerMarkPoint(Ellipse ellipse, double angle, int innerMarkDistance) {
        Ellipse holeEllipse = new Ellipse(holeRect(ellipse.rect()));
        double holeZ = holeEllipse.hypotenuse(angle);
        // The inner mark sits halfway across the ring between hole and rim, pulled in by
        // innerMarkDistance. For example, a rim distance of 100 and a hole distance of 40 give
        // (100-40)/2 = 30; minus a distance of 5 that is 25, which is passed negated to
        // pointMargin.
        double innerMarkZ = (ellipse.hypotenuse(angle)-holeZ) / 2;
        innerMarkZ -= innerMarkDistance;
        return ellipse.pointMargin(angle, -innerMarkZ);
    }

    private CRect holeRect(CRect rect) {
        // Hole width is holeSize percent of the rect width, and the height is scaled by the same
        // ratio. For example, 200x150 with hole size 50 gives 100x75, and the rect is built from
        // rect.point() inflated by 50 and 37.
        double holeWidth = rect.width() * propSeries.getHoleSize() * 0.01;
        double holeHeight = (holeWidth / rect.width()) * rect.height();

        return new CRect(rect.point()).inflate((int)holeWidth/2, (int)(holeHeight/2));
    }

    private Ellipse createSliceSpace(PieSlice slice, CRect sliceDistance, Ellipse pieSpace) {
        CRect offset = adjustDistance(slice.middleAngle, sliceDistance, pieSpace.rect());
        return new Ellipse(offset);
    }

    private CRect createDistance(Ellipse pieSpace) {
        return new PieDistanceRect().calculate(pieSpace.rect(), propSeries.getDistanceBetweenPie());
    }

    private CRect adjustDistance(double sliceMiddleAngle, CRect sliceDistance, CRect pieSpace) {
        // Half the distance rect's width and height serve as the radii. The width part moves x and
        // the height part is applied negated to y, and both are truncated to int.
        CDoubleSize offset = Trigonometry.cosSin(sliceDistance.width()/2, sliceDistance.height()/2, sliceMiddleAngle);
        return pieSpace.copy().move((int)offset.width, (int)-offset.height);
    }

    /**
     * Null before the first execute, so execute must be called first.
     */
    public List<PieShape> result() {
        return this.shapeList;
    }

    public StyleStore extractConditionStyleSeries(int rowIndex) {
        // propSeries must be a FormPropSeries; any other IPropSeries fails this cast with a
        // ClassCastException.
        StyleStore styleStore = ((FormPropSeries) propSeries).getConditionStyleStore();
        return extractConditionStyle.series(styleStore, rowIndex);
    }

    public StyleStore extractConditionStyleMark(int rowIndex) {
        StyleStore styleStore = ((FormPropSeries) propSeries).getConditionStyleStore();
        return extractConditionStyle.mark(styleStore, rowIndex);
    }

    public StyleStore extractConditionStyleInnerMark(int rowIndex) {
        StyleStore styleStore = ((FormPropSeries) propSeries).getConditionStyleStore();
        return extractConditionStyle.innerMark(styleStore, rowIndex);
    }
}
