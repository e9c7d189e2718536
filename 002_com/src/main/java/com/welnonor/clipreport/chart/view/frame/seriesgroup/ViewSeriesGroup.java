/*
 * Holds the series of one chart group and drives their data processing, painting, axis ranges and
 * release. Each series is stored twice: in insertion order for overlapped work, and by stack group
 * index for stacked work. ViewSeriesGroupList calls param, then addNewSeries, then setup and
 * process, then paint, and finally release. setup reads the frame stored by param. Subclasses pick
 * the overlap or stack variants and supply rangeX and rangeY, which delegate to
 * AxisRangeCalculate.
 */
package com.welnonor.clipreport.chart.view.frame.seriesgroup;

import com.welnonor.clipreport.base.controls.charts.prop.frame.IPropFrameXYAxis;
import com.welnonor.clipreport.chart.data.DataValue;
import com.welnonor.clipreport.chart.prop.series.data.PropSeriesDataRow;
import com.welnonor.clipreport.chart.view.common.math.Trigonometry;
import com.welnonor.clipreport.chart.view.common.param.ViewBase;
import com.welnonor.clipreport.chart.view.common.param.ViewParam;
import com.welnonor.clipreport.chart.view.common.type.CDoubleSize;
import com.welnonor.clipreport.chart.view.common.type.CRect;
import com.welnonor.clipreport.chart.view.frame.xyaxis.ViewFrameXYAxis;
import com.welnonor.clipreport.chart.view.series.ViewSeriesXYAxis;
import com.welnonor.clipreport.chart.view.series.xyaxis.ProcessGroupParam;
import com.welnonor.clipreport.chart.view.series.xyaxis.StackBoundary;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.ListIterator;
import java.util.SortedMap;
import java.util.TreeMap;

public abstract class ViewSeriesGroup extends ViewBase implements Iterable<ViewSeriesXYAxis> {

    /**
     * Insertion order; overlapped processing, painting, release and the non-stacked ranges all
     * walk this list.
     */
    protected ArrayList<ViewSeriesXYAxis> seriesList = new ArrayList<>();
    /**
     * Holds the same series as seriesList, bucketed by stackGroupIndex. Because it is a TreeMap,
     * processStack visits stack groups in ascending index order.
     */
    protected SortedMap<Integer, ArrayList<ViewSeriesXYAxis>> seriesListByStackGroupIndex = new TreeMap<>();

    private IPropFrameXYAxis propFrame;
    private ViewFrameXYAxis viewFrame;
    private AxisRangeCalculate rangeCalculate = new AxisRangeCalculate();
    private Position3D position3D;
    private GroupSpace groupSpace;

    /**
     * Must run before setup, because createPosition3D and groupSpaceByIndex read viewFrame and
     * propFrame. ViewSeriesGroupList calls this on every added series, so a reused group simply
     * has the same fields reassigned.
     */
    @Override
    public void param(ViewParam param) {
        this.param = param;
        viewFrame = param.view().frame().frameXYAxis();
        propFrame = param.prop().getFrame().getXYAxis();
    }

    public IPropFrameXYAxis propFrame() {
        return propFrame;
    }

    public ArrayList<ViewSeriesXYAxis> seriesList() {
        return seriesList;
    }

    @Override
    public Iterator<ViewSeriesXYAxis> iterator() {
        return seriesList.iterator();
    }

    public abstract int seriesType();

    /**
     * Every series goes into both collections, so the flat list and the union of the stack buckets
     * always hold the same series.
     */
    public void addNewSeries(ViewSeriesXYAxis viewSeries) {
        seriesList.add(viewSeries);
        addSeriesListByStackGroupIndex(viewSeries);
    }

    private void addSeriesListByStackGroupIndex(ViewSeriesXYAxis series) {
        ArrayList<ViewSeriesXYAxis> seriesList = seriesListByStackGroup(series.stackGroupIndex());
        seriesList.add(series);
    }

    /**
     * Creates and stores an empty bucket the first time an index is seen, so callers never receive
     * null.
     */
    private ArrayList<ViewSeriesXYAxis> seriesListByStackGroup(int stackGroupIndex) {
        ArrayList<ViewSeriesXYAxis> seriesList = seriesListByStackGroupIndex.get(stackGroupIndex);
        if (seriesList == null) {
            seriesList = new ArrayList<>();
            seriesListByStackGroupIndex.put(stackGroupIndex, seriesList);
        }
        return seriesList;
    }

    /**
     * ViewSeriesGroupList passes a 1-based index, the group's position plus one, and the total
     * number of groups.
     */
    public void setup(int position3DIndex, int position3DCount) {
        position3D = createPosition3D(position3DIndex, position3DCount);
        groupSpace = createGroupSpace(position3D);
    }

    private Position3D createPosition3D(int position3DIndex, int position3DCount) {
        final int index = position3DIndex;
        final int count = position3DCount;
        // Each group gets an equal share of the frame's 3D depth. For example, a depth of 60 over
        // 3 groups gives 20, which cosSin receives truncated to an int.
        final double length = viewFrame.result().position3DLength() / position3DCount;
        CDoubleSize size = Trigonometry.cosSin((int) length, propFrame.getDimensionAngle3D());
        return new Position3D(index, count, length, size);
    }

    private GroupSpace createGroupSpace(Position3D position3D) {
        // The front face is offset by the group's own index and the back face by the previous
        // index. With 1-based indexes, the first group's back face is the unshifted series space.
        CRect front = groupSpaceByIndex(position3D.index(), position3D.size());
        CRect back = groupSpaceByIndex(position3D.index() - 1, position3D.size());
        return new GroupSpace(front, back);
    }

    private CRect groupSpaceByIndex(int index3D, CDoubleSize size3D) {
        // 3차원에서 공간들의 시작좌표
        CRect groupSpace = viewFrame.result().seriesSpace().copy();
        // Shifts left by width times index and down by height times index, truncating to int. With
        // a size of (10, 5) and index 2, the rectangle moves by (-20, 10). The copy keeps the
        // frame's own series space unchanged.
        groupSpace.move((int) (-1.0 * size3D.width * index3D), (int) (size3D.height * index3D));
        return groupSpace;
    }

    public Position3D position3D() {
        return position3D;
    }

    public GroupSpace space() {
        return groupSpace;
    }

    public abstract void process();

    /**
     * One parameter object is shared by all series. Each series is told its own position and the
     * total series count, so overlapped series occupy separate slots.
     */
    public void processOverlap() {
        ProcessGroupParam param = makeOverlapParam();
        int seriesCount = seriesList.size();
        for (int seriesIndex = 0; seriesIndex < seriesCount; seriesIndex++) {
            ViewSeriesXYAxis series = seriesList.get(seriesIndex);
            series.setupGroup(this, seriesIndex, seriesCount);
            series.process(param);
        }
    }

    /**
     * The slot passed on is the group's ordinal, not its map key. Keys {0, 3} become slots 0 and 1
     * of 2, and every series in one stack group shares that slot.
     */
    public void processStack() {
        int seriesStackGroupCount = seriesListByStackGroupIndex.size();
        int seriesStackGroupIndex = 0;
        for (ArrayList<ViewSeriesXYAxis> seriesListInStackGroup : seriesListByStackGroupIndex.values()) {
            processEachStackGroup(seriesListInStackGroup, seriesStackGroupIndex, seriesStackGroupCount);
            seriesStackGroupIndex++;
        }
    }

    private void processEachStackGroup(ArrayList<ViewSeriesXYAxis> seriesList, int seriesStackGroupIndex, int seriesStackGroupCount) {
        ProcessGroupParam param = makeStackParam(seriesList);
        int seriesCount = seriesList.size();
        for (int seriesIndex = 0; seriesIndex < seriesCount; seriesIndex++) {
            // Each series writes its tops into a fresh map. After processing, that map becomes the
            // next series' itemTopIn, so every series stacks on the tops left by the one before
            // it. The first series starts from the empty map made by makeStackParam.
            param.itemTopOut = new TreeMap<>();
            param.offset = seriesIndex;
            ViewSeriesXYAxis series = seriesList.get(seriesIndex);
            series.setupGroup(this, seriesStackGroupIndex, seriesStackGroupCount);
            series.process(param);
            param.itemTopIn = param.itemTopOut;
        }
    }

    /**
     * No stacking happens here, so the top and Y-sum maps start empty and offset stays 0.
     */
    protected ProcessGroupParam makeOverlapParam() {
        ProcessGroupParam param = new ProcessGroupParam();
        param.itemTopIn = new TreeMap<>();
        param.itemTopOut = new TreeMap<>();
        param.valueSumY = new TreeMap<>();
        param.offset = 0;
        param.itemTopIn2 = new StackBoundary();
        param.itemTopOut2 = new StackBoundary();
        return param;
    }

    protected ProcessGroupParam makeStackParam(ArrayList<ViewSeriesXYAxis> seriesListInStackGroup) {
        ProcessGroupParam param = new ProcessGroupParam();
        param.itemTopIn = new TreeMap<>();
        param.itemTopOut = new TreeMap<>();
        // The per-X totals are computed once for the whole stack group and shared by every series
        // in it.
        param.valueSumY = mergeYValueByStackGroupIndex(seriesListInStackGroup);
        param.offset = 0;
        param.itemTopIn2 = new StackBoundary();
        param.itemTopOut2 = new StackBoundary();
        return param;
    }

    /**
     * Adds up the absolute Y values per X value over every series in the stack group, skipping
     * rows whose X or Y is null. For example, series A with (1, 3) and series B with (1, -2) give
     * 1 → 5. Repeated X values within one series are added together as well.
     */
    private SortedMap<Double, Double> mergeYValueByStackGroupIndex(ArrayList<ViewSeriesXYAxis> seriesList) {
        SortedMap<Double, Double> sumStackValue = new TreeMap<>();

        if (seriesList.isEmpty()) {
            return sumStackValue;
        }

        double x;
        double y;
        double newValue;

        for (ViewSeriesXYAxis series : seriesList) {

            ArrayList<PropSeriesDataRow> data = series.dataRows();
            for (PropSeriesDataRow row : data) {
                DataValue valueX = row.X();
                DataValue valueY = row.Y();
                if (valueX.isNull() == true || valueY.isNull() == true) {
                    continue;
                }
                x = valueX.number();
                y = Math.abs(valueY.number());

                if (sumStackValue.get(x) != null) {
                    newValue = sumStackValue.get(x) + y;
                    sumStackValue.put(x, newValue);
                } else {
                    sumStackValue.put(x, y);
                }
            }
        }
        return sumStackValue;
    }


    public abstract void paint();

    /**
     * First pass: each series draws its body with the previous series (null for the first), then
     * its fill and frame, in list order. Second pass: points and marks are drawn after all shapes,
     * so they appear on top, clipped to the panel's outer line space.
     */
    public void paintOverlap() {
        ViewSeriesXYAxis prevSeries = null;
        for (ViewSeriesXYAxis series : seriesList) {
            series.paint(prevSeries);
            series.paintShapeFill();
            series.paintShapeFrame();
            prevSeries = series;
        }
        param.paint().beginClip(param.view().panel().result().outerLineSpace().rectangle());
        int x = 0;
        for (ViewSeriesXYAxis series : seriesList) {
            // Tells the painter which series index the following points and marks belong to.
            param.paint().series(x);
            series.paintPoint();
            series.paintMark();
            x++;
        }
        param.paint().endClip();
    }

    public void paintStack() {
        ViewSeriesXYAxis prevSeries = null;
        for (ViewSeriesXYAxis series : seriesList) {
            series.paint(prevSeries);
            prevSeries = series;
        }
        // Fills, and then frames, are drawn from the last series back to the first, so the first
        // series' shapes end up on top. Points and marks are drawn afterwards in forward order.
        ListIterator<ViewSeriesXYAxis> li = seriesList.listIterator(seriesList.size());
        while (li.hasPrevious()) {
            ViewSeriesXYAxis series = li.previous();
            series.paintShapeFill();
        }
        li = seriesList.listIterator(seriesList.size());
        while (li.hasPrevious()) {
            ViewSeriesXYAxis series = li.previous();
            series.paintShapeFrame();
        }
        param.paint().beginClip(param.view().panel().result().outerLineSpace().rectangle());
        int x = 0;
        for (ViewSeriesXYAxis series : seriesList) {
            param.paint().series(x);
            series.paintPoint();
            series.paintMark();
            x++;
        }
        param.paint().endClip();
    }

    /**
     * Null entries are skipped during release. Both collections are then emptied, so the group
     * holds no series afterward.
     */
    public void release() {
        for (ViewSeriesXYAxis series : seriesList) {
            if (series != null) {
                series.release();
            }
        }
        seriesList.clear();
        seriesListByStackGroupIndex.clear();
    }

    /**
     * 시리즈의 X, Y축을 조정한다.
     */
    public void adjustAxisRange() {
        // rangeX and rangeY are evaluated again for each series, and every series' axes receive
        // the group-wide range.
        for (ViewSeriesXYAxis series : seriesList) {
            series.axisX().adjustValue(rangeX());
            series.axisY().adjustValue(rangeY());
        }
    }

    public abstract RangeDouble rangeX();

    public abstract RangeDouble rangeY();

    /**
     * 자기자신 스택의 양쪽 값을 다 계산한다.
     */
    protected RangeDouble rangeSelfStackSideAllX() {
        // Uses the flat series list. The Y-stacking helpers below use the stack-group buckets.
        return rangeCalculate.selfStackSideAllX(seriesList);
    }

    /**
     * 누적(축)이 없는 X축을 계산한다.
     */
    protected RangeDouble rangeNoneStackX() {
        return rangeCalculate.noneStackX(seriesList);
    }

    /**
     * 차트그룹안에서 스택을 사용하는 시리즈들의 Y축 값을 계산한다.
     */
    protected RangeDouble rangeStackY() {
        return rangeCalculate.stackY(seriesListByStackGroupIndex);
    }

    protected RangeDouble rangeStack100Y() {
        return rangeCalculate.stack100Y(seriesListByStackGroupIndex);
    }

    protected RangeDouble rangeSelfStackY() {
        return rangeCalculate.selfStackY(seriesListByStackGroupIndex);
    }

    /**
     * 차트그룹안에서 스택을 사용하지않는 시리즈들의 Y축 값을 계산한다.
     */
    protected RangeDouble rangeNoneStackY() {
        return rangeCalculate.noneStackY(seriesList);
    }
}
