/*
 * Spreads overlapping outer mark labels of a pie vertically so they stop colliding, but only when
 * overlap prevention is on and the outer mark is visible. Each shape joins the first existing
 * group that holds a mark whose rectangle intersects its own, or else starts a new group. Within a
 * group, marks are keyed and sorted by their top edge. Each group with at least two marks gets a
 * spread area, which is kept inside the frame, and its marks are stacked down from that area's top
 * in key order. Each stacked mark is then moved sideways to a point beside the pie ellipse at its
 * new height, and its arrow mid point follows. Shapes are changed in place.
 */
package com.welnonor.clipreport.chart.view.series.pie;

import com.welnonor.clipreport.base.controls.charts.prop.series.IPropSeries;
import com.welnonor.clipreport.chart.view.common.type.CPoint;
import com.welnonor.clipreport.chart.view.common.type.CRect;
import com.welnonor.clipreport.chart.view.common.type.Ellipse;

import java.util.HashSet;
import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;
import java.util.Vector;

public class ProcessPreventMarkOverlap {
	private final IPropSeries propSeries;

	public ProcessPreventMarkOverlap(IPropSeries $prop) {
		propSeries = $prop;
	}

	public void execute(List<PieShape> $shapeList, Ellipse $pieSpace, CRect $frameSpace) {
		if (isPreventMarkOverlap() == false) {
			return;
		}
		Vector<SortedMap<Integer, HashSet<PieShape>>> markGroupList = createMarkGroupList($shapeList);
		adjustMarkRect(markGroupList, $pieSpace, $frameSpace);
	}

	/**
	 * Grouping is greedy in list order, so a shape that overlaps marks in two groups joins only
	 * the first, and groups are never merged.
	 */
	private Vector<SortedMap<Integer, HashSet<PieShape>>> createMarkGroupList(List<PieShape> $shapeList) {
		Vector<SortedMap<Integer, HashSet<PieShape>>> markGroupList = new Vector<>();
		for (PieShape src : $shapeList) {
			addShape(findMarkGroup(src, markGroupList), src);
		}
		return markGroupList;
	}

	/**
	 * Marks with the same top share one set, and a HashSet has no defined order, so such ties are
	 * stacked in an unspecified order.
	 */
	private void addShape(SortedMap<Integer, HashSet<PieShape>> markGroup, PieShape $src) {
		Integer key = $src.outerMarkRect.top;
		if(markGroup.containsKey(key)){
			HashSet<PieShape> markList = markGroup.get(key);
			markList.add($src);
		}else{
			HashSet<PieShape> markList = new HashSet<PieShape>();
			markList.add($src);
			markGroup.put(key, markList);
		}
	}

	private SortedMap<Integer, HashSet<PieShape>> findMarkGroup(PieShape $src,
			Vector<SortedMap<Integer, HashSet<PieShape>>> markGroupList) {

		for (SortedMap<Integer, HashSet<PieShape>> markGroup : markGroupList) {
			for (HashSet<PieShape> markList : markGroup.values()) {
				for (PieShape target : markList) {
					CRect intersect = $src.outerMarkRect.intersection(target.outerMarkRect);
					if (intersect.isNull()) {
						continue;
					} else {
						return markGroup;
					}
				}
			}
		}
		SortedMap<Integer, HashSet<PieShape>> markGroup = new TreeMap<Integer, HashSet<PieShape>>();
		markGroupList.add(markGroup);
		return markGroup;
	}

	private void adjustMarkRect(Vector<SortedMap<Integer, HashSet<PieShape>>> $markGroupList, Ellipse $pieSpace,
			CRect $frameSpace) {
		for (SortedMap<Integer, HashSet<PieShape>> markGroup : $markGroupList) {
			if (isSkip(markGroup)) {
				continue;
			}
			PieShape shapeTop = shapeTop(markGroup);
			PieShape shapeBottom = shapeBottom(markGroup);
			// The spread area is centred on the top mark's vertical span. Its height is the number
			// of marks times that mark's height. Example: 3 marks of height 20 give 60, a
			// margin of 20 on each side.
			CRect spreadMarkArea = createSpreadMarkArea(shapeTop.outerMarkRect, shapeBottom.outerMarkRect, markGroup);
			adjustInFrame(spreadMarkArea, $frameSpace);
			adjustEachShape(markGroup, $pieSpace, spreadMarkArea.top);
		}
	}

	/**
	 * prevMarkTop carries the bottom of the last placed mark, so each mark's top is set to the
	 * previous bottom and marks stack without gaps from the spread area's top. The vertical move
	 * must come first because the arrow and horizontal steps read the new top and bottom.
	 */
	private void adjustEachShape(SortedMap<Integer, HashSet<PieShape>> $markGroup, Ellipse $pieSpace, int $spreadTop) {
		CPoint centerPoint = $pieSpace.rect().centerPoint();
		int prevMarkTop = $spreadTop;
		for (HashSet<PieShape> shapeList : $markGroup.values()) {
			for (PieShape shape : shapeList) {
				CRect outerMark = shape.outerMarkRect;
				CPoint markArrowMid = shape.markArrowMid;

				prevMarkTop = adjustMarkVertical(outerMark, prevMarkTop);
				adjustMarkArrowVertical(markArrowMid, outerMark, centerPoint);

				CPoint arrangedPoint = createArrangedPoint(outerMark, centerPoint, $pieSpace);
				adjustMarkHorizontal(outerMark, markArrowMid, arrangedPoint, centerPoint);
			}
		}
	}

	/**
	 * A mark whose left edge is right of the centre gets its left edge at the arranged point; any
	 * other mark is right-aligned to it. In both cases the arrow mid x moves to the arranged x.
	 */
	private void adjustMarkHorizontal(CRect outerMark, CPoint markArrowMid, CPoint arrangedPoint, CPoint centerPoint) {
		if(centerPoint.x < outerMark.left){
			outerMark.x(arrangedPoint.x);
			markArrowMid.x = arrangedPoint.x;
		}else{
			outerMark.alignRight(arrangedPoint);
			markArrowMid.x = arrangedPoint.x;
		}
	}

	/**
	 * The mark's vertical gap from the pie centre, divided by the radius height and clamped to
	 * [-1, 1], acts as a sine, and createArrangedCosDirect picks the side. atan2 turns the pair
	 * into degrees, and pointMargin adds the arrow line length. Example: a gap of 50 with radius
	 * height 100 gives sine 0.5, about 30 degrees on the right.
	 */
	private CPoint createArrangedPoint(CRect outerMark, CPoint centerPoint, Ellipse $pieSpace) {

		double sinDirect = createArrangedSinDirect(outerMark, centerPoint, $pieSpace.radiusHeight());
		double cosDirect = createArrangedCosDirect(outerMark, centerPoint, sinDirect);
		double arrangedAngle = Math.atan2(sinDirect, cosDirect) * (180 / Math.PI);
		return $pieSpace.pointMargin(arrangedAngle, propSeries.getMark().getArrowLineLength());
	}

	private double createArrangedSinDirect(CRect outerMark, CPoint centerPoint, double $radiusHeight) {
		double sinDirect = 1 / $radiusHeight * createArrangedCenterToMark(outerMark, centerPoint);
		if (1 < Math.abs(sinDirect)) {
			if (0 < sinDirect) {
				sinDirect = 1;
			} else {
				sinDirect = -1;
			}

		}
		return sinDirect;
	}

	/**
	 * This is the gap between the centre's y and the nearer horizontal edge of the mark. It is
	 * zero when the mark spans the centre's y and never negative.
	 */
	private double createArrangedCenterToMark(CRect outerMark, CPoint centerPoint) {
		if(outerMark.bottom < centerPoint.y){
			return centerPoint.y - outerMark.bottom;
		}else if(centerPoint.y < outerMark.top){
			return  outerMark.top - centerPoint.y;
		}else{
			return 0;
		}
	}

	/**
	 * The value stays 0 when the mark spans the centre's x. atan2 then gives 90 degrees, or 0
	 * degrees when the sine is also 0.
	 */
	private double createArrangedCosDirect(CRect outerMark, CPoint centerPoint, double sinDirect) {
		double cosDirect = 0;
		if(centerPoint.x < outerMark.left){

			cosDirect = Math.cos(Math.asin(sinDirect));
		}else if(outerMark.right < centerPoint.x){
			cosDirect = -Math.cos(Math.asin(sinDirect));
		}
		return cosDirect;
	}

	/**
	 * The arrow mid y goes to the bottom edge for a mark wholly at smaller y than the centre; in
	 * every other case it goes to the top edge.
	 */
	private void adjustMarkArrowVertical(CPoint markArrowMid, CRect outerMark, CPoint centerPoint) {
		if(outerMark.bottom < centerPoint.y){
			markArrowMid.y = outerMark.bottom;
		}else if(centerPoint.y < outerMark.top){
			markArrowMid.y = outerMark.top;
		}else{
			markArrowMid.y = outerMark.top;
		}
	}

	private int adjustMarkVertical(CRect $mark, int $prevMarkTop) {
		$mark.y($prevMarkTop);
		return $mark.bottom;
	}

	/**
	 * The area is first shifted down to the frame top, then shifted up to the frame bottom. If it
	 * is taller than the frame, the second shift wins and its top ends above the frame.
	 */
	private void adjustInFrame(CRect spreadMarkArea, CRect $frameSpace) {
		if (spreadMarkArea.top < $frameSpace.top) {
				spreadMarkArea.moveY($frameSpace.top - spreadMarkArea.top);
		}

		if($frameSpace.bottom < spreadMarkArea.bottom){
				spreadMarkArea.moveY($frameSpace.bottom - spreadMarkArea.bottom);
		}
	}

	/**
	 * The Ellipse's rect only holds top and bottom here, and its left and right keep their default
	 * values. marginHeight uses integer division, so an odd difference loses one pixel.
	 */
	private CRect createSpreadMarkArea(CRect shapeTop, CRect shapeBottom, SortedMap<Integer, HashSet<PieShape>> $markGroup) {

		Ellipse overlappedMarkArea = new Ellipse();
		overlappedMarkArea.rect().top = shapeTop.top;
		overlappedMarkArea.rect().bottom = shapeTop.bottom;

		int spreadHeight = calculateSpreadHeight($markGroup, shapeTop);

		int marginHeight = (spreadHeight - overlappedMarkArea.diameterHeight()) / 2;
		overlappedMarkArea.rect().inflateTop(marginHeight);
		overlappedMarkArea.rect().inflateBottom(marginHeight);

		return overlappedMarkArea.rect();
	}

	/**
	 * Every mark is counted at the top mark's height, so the area matches the stacked marks only
	 * when all of them share that height.
	 */
	private int calculateSpreadHeight(SortedMap<Integer, HashSet<PieShape>> markGroup, CRect shapeTop) {
		int markCount = 0;
		for (HashSet<PieShape> markList : markGroup.values()) {
			markCount += markList.size();
		}
		return markCount * shapeTop.height();
	}

	/**
	 * firstKey is the smallest top value; when several marks share it, any member of the set may
	 * be returned.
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
	 * A group is spread only when it holds at least two marks in total, under one key or several.
	 */
	private boolean isSkip(SortedMap<Integer, HashSet<PieShape>> $markGroup) {
		if ($markGroup.isEmpty()) {
			return true;
		}
		if($markGroup.size() < 2){
			if ($markGroup.get($markGroup.firstKey()).size() < 2) {
				return true;
			}
			return false;
		}
		return false;
	}

	public boolean isPreventMarkOverlap() {
		if (propSeries.getPreventMarkOverlap() && propSeries.getMark().getVisible()) {
			return true;
		}
		return false;
	}

}
