/*
 * Spreads overlapping outer pie marks into vertical stacks and slides each mark along the pie's
 * rim. Shapes are gathered into groups of intersecting marks, each keyed by top coordinate so it
 * iterates top to bottom. For every group of two or more marks, a band as tall as the group is
 * centred on its top mark and pushed into the frame. Then the marks are laid edge to edge down
 * that band, and each arrow end and x position is recomputed from the mark's new height relative
 * to the series centre.
 */
package com.welnonor.clipreport.chart.view.series.pie.process.markOverlap;

import com.welnonor.clipreport.base.controls.charts.prop.series.IPropSeries;
import com.welnonor.clipreport.chart.view.common.rect.RectAngle;
import com.welnonor.clipreport.chart.view.common.type.CPoint;
import com.welnonor.clipreport.chart.view.common.type.CRect;
import com.welnonor.clipreport.chart.view.series.pie.process.shape.PieShape;

import java.util.HashSet;
import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;
import java.util.Vector;

public class OuterMarkOverlappedPrevent {

    private final IPropSeries propSeries;

    public OuterMarkOverlappedPrevent(IPropSeries propSeries) {
        this.propSeries = propSeries;
    }

    private Vector<SortedMap<Integer,HashSet<PieShape>>> createMarkGroupList(List<PieShape> shapeList) {
        Vector<SortedMap<Integer,HashSet<PieShape>>> markGroupList = new Vector<SortedMap<Integer,HashSet<PieShape>>>();
        for(PieShape shape : shapeList){
            addShape(findMarkGroup(shape,markGroupList),shape);
        }
        return markGroupList;
    }

    /**
     * Shapes whose marks share a top coordinate share one set, so a group can have fewer keys than
     * shapes.
     */
    private void addShape(SortedMap<Integer, HashSet<PieShape>> markGroup, PieShape shape) {
        int key = shape.outerMarkRect.top;
        if(markGroup.containsKey(key)) {
            HashSet<PieShape> markList = markGroup.get(key);
            markList.add(shape);
        }else{
            HashSet<PieShape> markList = new HashSet<PieShape>();
            markList.add(shape);
            markGroup.put(key,markList);
        }
    }

    /**
     * A shape joins the first group holding any mark that its own mark intersects, or else a new
     * group; groups are never merged, so a shape bridging two groups joins only the earlier one.
     */
    private SortedMap<Integer, HashSet<PieShape>> findMarkGroup(PieShape src,Vector<SortedMap<Integer, HashSet<PieShape>>> markGroupList) {
        for(SortedMap<Integer, HashSet<PieShape>> markGroup : markGroupList){
            for(HashSet<PieShape> markList : markGroup.values()){
                for(PieShape target : markList){
                    CRect intersect = src.outerMarkRect.intersection(target.outerMarkRect);
                    if(intersect.isNull()) { continue; }
                    return markGroup;
                }
            }
        }
        SortedMap<Integer, HashSet<PieShape>> markGroup = new TreeMap<Integer, HashSet<PieShape>>();
        markGroupList.add(markGroup);
        return markGroup;
    }

    public void execute(List<PieShape> shapeList, CRect seriesSpace, CRect frameSpace ) {
        if(!isPreventMarkOverlap()) { return; } //현재 설정값이 미체크 라면 고려 하지 않는다.

        Vector<SortedMap<Integer,HashSet<PieShape>>> markGroupList = createMarkGroupList(shapeList);

        adjustMarkRect(markGroupList,seriesSpace,frameSpace);
    }

    private void adjustMarkRect(Vector<SortedMap<Integer, HashSet<PieShape>>> markGroupList, CRect seriesSpace, CRect frameSpace) {
        for(SortedMap<Integer, HashSet<PieShape>> markGroup : markGroupList){
            if(isSkip(markGroup)) { continue; }

            PieShape shapeTop = shapeTop(markGroup);
            PieShape shapeBottom = shapeBottom(markGroup);
            CRect spreadMarkArea = createSpreadMarkArea(shapeTop.outerMarkRect, shapeBottom.outerMarkRect, markGroup);
            adjustInFrame(spreadMarkArea,frameSpace);

            adjustEachShape(markGroup,seriesSpace,spreadMarkArea.top);
        }
    }

    /**
     * Each mark's new top is the previous mark's bottom, so marks stack without gaps in key order,
     * and shapes sharing a key follow HashSet order. The vertical move comes first because the
     * arrow and horizontal steps read the moved rectangle.
     */
    private void adjustEachShape(SortedMap<Integer, HashSet<PieShape>> markGroup, CRect seriesSpace, int spreadTop) {
        CPoint centerPoint = seriesSpace.centerPoint();

        int prevMarkTop = spreadTop;
        for(HashSet<PieShape> shapeList : markGroup.values()){
            for(PieShape shape : shapeList){
                CRect outerMark = shape.outerMarkRect;
                CPoint markArrowMid = shape.outerMarkArrowEnd;

                prevMarkTop = adjustMarkVertical(outerMark,prevMarkTop);
                adjustMarkArrowVertical(markArrowMid,outerMark,centerPoint);

                CPoint arrangedPoint = createArrangedPoint(outerMark,centerPoint,seriesSpace);
                adjustMarkHorizontal(outerMark,markArrowMid,arrangedPoint,centerPoint);
            }
        }
    }

    /**
     * The branch depends on where the mark starts: one beginning right of the centre gets its left
     * edge at the rim point, and any other gets its right edge aligned to it.
     */
    private void adjustMarkHorizontal(CRect outerMark, CPoint markArrowMid, CPoint arrangedPoint, CPoint centerPoint) {
        if(centerPoint.x < outerMark.left) { //left
            outerMark.x(arrangedPoint.x);
            markArrowMid.x = arrangedPoint.x;
        }else{ //right
            outerMark.alignRight(arrangedPoint);
            markArrowMid.x = arrangedPoint.x;
        }
    }

    /**
     * Example: radius height 100 and a mark whose bottom is 60 above the centre, starting right of
     * it, give sin 0.6, cos 0.8 and an angle of about 36.87 degrees, which pointMargin turns into
     * a rim point pushed out by the arrow line length.
     */
    private CPoint createArrangedPoint(CRect outerMark, CPoint centerPoint, CRect seriesSpace) {
        double radiusHeight = seriesSpace.radiusHeight();

        double sinDirect = createArrangedSinDirect(outerMark, centerPoint, radiusHeight);
        double cosDirect = createArrangedCosDirect(outerMark, centerPoint, sinDirect);

        // radians to degrees
        double arrangedAngle = Math.atan2(sinDirect,cosDirect) * 57.29577951308232;
        return RectAngle.pointMargin(seriesSpace, arrangedAngle, propSeries.getMark().getArrowLineLength());
    }

    /**
     * Uses the vertical gap from the centre to the mark's nearer edge over the radius height,
     * clamped to -1..1 so asin stays defined when the mark lies beyond the radius.
     */
    private double createArrangedSinDirect(CRect outerMark, CPoint centerPoint, double radius) {
        double sinDirect = (1 / radius) * createArrangedCenterToMark(outerMark,centerPoint);
        if(1 < Math.abs(sinDirect)){
            if(0 < sinDirect) {
                sinDirect = 1;
            }else {
                sinDirect = -1;
            }
        }
        return sinDirect;
    }

    private double createArrangedCenterToMark(CRect outerMark, CPoint centerPoint) {
        if(outerMark.bottom < centerPoint.y) { return centerPoint.y - outerMark.bottom; }
        else if(centerPoint.y < outerMark.top) {return outerMark.top - centerPoint.y; }
        else { return 0; }
    }

    /**
     * The sign follows the side: positive when the mark starts right of the centre, negative when
     * it ends left of it, and zero when it spans the centre.
     */
    private double createArrangedCosDirect(CRect outerMark, CPoint centerPoint, double sinDirect) {
        if(centerPoint.x < outerMark.left) { return Math.cos(Math.asin(sinDirect)); }
        else if(outerMark.right < centerPoint.x) { return -Math.cos(Math.asin(sinDirect)); }
        else {return 0;}
    }

    /**
     * The arrow end goes on the bottom edge only when the whole mark is above the centre;
     * otherwise it goes on the top edge, including for a mark spanning the centre line.
     */
    private void adjustMarkArrowVertical(CPoint markArrowMid, CRect outerMark, CPoint centerPoint) {
        if(outerMark.bottom < centerPoint.y) { //bottom
            markArrowMid.y = outerMark.bottom;
        }else if(centerPoint.y < outerMark.top) { //top
            markArrowMid.y = outerMark.top;
        }else { //center
            markArrowMid.y = outerMark.top;
        }
    }

    private int adjustMarkVertical(CRect mark, int prevMarkTop) {
        mark.y(prevMarkTop);
        return mark.bottom;
    }

    /**
     * If the band is taller than the frame, the second move wins, leaving it flush with the frame
     * bottom with its top outside.
     */
    private void adjustInFrame(CRect spreadMarkArea, CRect frameSpace) {
        if(spreadMarkArea.top < frameSpace.top){
            spreadMarkArea.moveY(frameSpace.top - spreadMarkArea.top);
        }

        if(frameSpace.bottom < spreadMarkArea.bottom){
            spreadMarkArea.moveY(frameSpace.bottom - spreadMarkArea.bottom);
        }
    }

    private CRect createSpreadMarkArea(CRect shapeTop, CRect shapeBottom, SortedMap<Integer, HashSet<PieShape>> markGroup) {
        CRect overlappedMarkArea = new CRect();
        overlappedMarkArea.top = shapeTop.top;
        overlappedMarkArea.bottom = shapeTop.bottom;

        // Every mark is counted as tall as the top mark, so marks of other heights make the stack
        // run longer or shorter than the band.
        int spreadHeight = calculateSpreadHeight(markGroup,shapeTop);
        // Three marks with a top mark 20 high give spread 60 and margin 20 per side, so a top mark
        // at 100..120 gives an area of 80..140. Integer division drops an odd pixel.
        int marginHeight = (spreadHeight - overlappedMarkArea.height()) / 2;
        overlappedMarkArea.inflateTop(marginHeight);
        overlappedMarkArea.inflateBottom(marginHeight);

        return overlappedMarkArea;
    }

    private int calculateSpreadHeight(SortedMap<Integer, HashSet<PieShape>> markGroup, CRect shapeTop) {
        int markCount = 0;
        for(HashSet<PieShape> markList : markGroup.values()){
            markCount += markList.size();
        }
        return markCount * shapeTop.height();
    }

    /**
     * The set at the smallest top has no fixed order, so with several marks sharing that top any
     * one of them may be returned.
     */
    private PieShape shapeTop(SortedMap<Integer, HashSet<PieShape>> markGroup) {
        HashSet<PieShape> markList = markGroup.get(markGroup.firstKey());
        return markList.iterator().next();
    }

    private PieShape shapeBottom(SortedMap<Integer, HashSet<PieShape>> markGroup) {
        HashSet<PieShape> markList = markGroup.get(markGroup.lastKey());
        return markList.iterator().next();
    }

    /**
     * A group goes ahead when it has two keys, or two shapes under its single key.
     */
    private boolean isSkip(SortedMap<Integer, HashSet<PieShape>> markGroup) {
        if(markGroup.isEmpty()) {return true;}
        if( markGroup.size() < 2 ) {
            HashSet<PieShape> markSet = markGroup.get(markGroup.firstKey());
            if(markSet.size()<2) { return true; }
            else { return false ; }
        }
        return false;
    }

    public boolean isPreventMarkOverlap() {
        if(propSeries.getPreventMarkOverlap()) {
            if(propSeries.getMark().getVisible()) { return true; }
        }
        return false;
    }
}
