/*
 * Lays out and draws charts that have coordinate axes. addSeries queues series properties and
 * colors. construct turns the visible series into view series, attaches each to one horizontal and
 * one vertical axis, groups them and settles the axis value ranges. process computes the 3D depth
 * and series area, lays out the axes and groups, adjusts the axes, then lays out again. paint
 * draws everything from the shared Result. The expected order is rect and param first, then
 * construct, process, paint and release, because later stages read fields the earlier ones set.
 */
package com.welnonor.clipreport.chart.view.frame.xyaxis;

import com.welnonor.clipreport.base.controls.charts.prop.enums.SeriesXYAxisHorizontalDirect;
import com.welnonor.clipreport.base.controls.charts.prop.enums.SeriesXYAxisVerticalDirect;
import com.welnonor.clipreport.base.controls.charts.prop.frame.IPropFrameXYAxis;
import com.welnonor.clipreport.base.controls.charts.prop.series.IPropSeries;
import com.welnonor.clipreport.chart.view.common.param.ViewParam;
import com.welnonor.clipreport.chart.view.common.rect.RectState;
import com.welnonor.clipreport.chart.view.common.type.CDoubleSize;
import com.welnonor.clipreport.chart.view.common.type.CRect;
import com.welnonor.clipreport.chart.view.frame.common.ViewFrameBase;
import com.welnonor.clipreport.chart.view.frame.seriesgroup.ViewSeriesGroup;
import com.welnonor.clipreport.chart.view.frame.seriesgroup.ViewSeriesGroupList;
import com.welnonor.clipreport.chart.view.frame.xyaxis.frame.Frame3D;
import com.welnonor.clipreport.chart.view.frame.xyaxis.frame.FramePaint;
import com.welnonor.clipreport.chart.view.frame.xyaxis.frame.FrameSeriesSpace;
import com.welnonor.clipreport.chart.view.frame.xyaxis.frame.FrameState;
import com.welnonor.clipreport.chart.view.series.ViewSeries;
import com.welnonor.clipreport.chart.view.series.ViewSeriesArea;
import com.welnonor.clipreport.chart.view.series.ViewSeriesBar;
import com.welnonor.clipreport.chart.view.series.ViewSeriesBubble;
import com.welnonor.clipreport.chart.view.series.ViewSeriesCandle;
import com.welnonor.clipreport.chart.view.series.ViewSeriesLine;
import com.welnonor.clipreport.chart.view.series.ViewSeriesPoint;
import com.welnonor.clipreport.chart.view.series.ViewSeriesXYAxis;

import java.util.ArrayList;

/**
 * 좌표 축이 있는 차트의 프레임
 */
public class ViewFrameXYAxis extends ViewFrameBase {

    private ViewSeriesGroupList seriesGroupList;
    private ViewAxisList axisList;
    /**
     * These two lists run in parallel, so the color at index i belongs to the series at index i;
     * that index is also the one passed to the group list.
     */
    private ArrayList<IPropSeries> propSeriesList;
    private ArrayList<Integer> seriesColorList;
    private IPropFrameXYAxis propFrame;
    /**
     * Set by rect to the same object the caller passed in; calculate3D and the series-area
     * calculation both measure from it.
     */
    private CRect frameSpace;

    /**
     * One Result is created in the constructor and filled in place by param and process, so
     * callers of result() see it change as those stages run.
     */
    private Result result;

    //region XYAxis 차트에서 사용하는 결과 값
    public class Result {

        //결과 : 시리즈 영역
        public CRect seriesSpace;
        //결과 : 축의 종류 (true : y가 X축, false : y가 Y축)
        boolean isVertical;
        //결과 : 입체의 길이
        double position3DLength;
        //결과 : 입체의 크기
        CDoubleSize position3DSize;

        //region get
        public boolean isVertical() { return isVertical; }
        public double position3DLength() { return position3DLength; }
        public CDoubleSize position3DSize() { return position3DSize; }
        public CRect seriesSpace() { return seriesSpace; }
        //endregion
    }
    //endregion

    public ViewFrameXYAxis() {
        seriesGroupList =  new ViewSeriesGroupList();
        axisList = new ViewAxisList();

        propSeriesList = new ArrayList<>();
        seriesColorList = new ArrayList<>();

        result = defaultResult();
    }
    private Result defaultResult(){
        return new Result();
    }

    //region overrides
    @Override
    public void addSeries(IPropSeries series, int color) {
        propSeriesList.add(series);
        // Boxed so the color can sit in the list; assignBaseColor unboxes it with the same index.
        seriesColorList.add(Integer.valueOf(color));
    }

    @Override
    public ArrayList<ViewSeries> seriesList() {
        return seriesGroupList.getSeriesList();
    }

    @Override
    public void rect(CRect rect) {
        super.rect(rect);
        // Keeps the frame rectangle for later stages.
        frameSpace = rect;
    }

    @Override
    public void param(ViewParam param) {
        this.param = param;

        propFrame = param.prop().getFrame().getXYAxis();

        axisList.param(param);
        seriesGroupList.param(param);

        // This must happen before construct, because getXAxis and getYAxis branch on this flag
        // when series are attached to axes.
        result.isVertical = new FrameState().isVertical(propFrame);
    }

    @Override
    public void construct() {
        // The steps depend on each other: series and axis assignment first, then per-group range
        // adjustment, then applying values and merging data on the enabled axes.
        createSeriesGroupAndInitialize();
        adjustAxisRangeForEachSeriesGroup();
        otherAxisWorks();
    }
    //region 진입 함수 > 시리즈 그룹 생성 및 초기화
    /**
     * 시리즈 그룹 생성 및 초기화
     */
    private void createSeriesGroupAndInitialize() {

        // The loop walks every queued series by its original index, so skipping hidden ones leaves
        // gaps. If series 0 is hidden and series 1 visible, the visible one gets color 1 and group
        // index 1.
        for (int index = 0; index < propSeriesList.size(); ++index) {
            IPropSeries propSeries = propSeriesList.get(index);
            if (!propSeries.getVisible()) {
                continue;
            }

            ViewSeriesXYAxis viewSeries = createSeries(propSeries);
            initializeSeries(viewSeries, index);

            seriesGroupList.addNewSeries(viewSeries, index);
        }
    }

    private void initializeSeries(ViewSeriesXYAxis viewSeries, int index) {
        // assignAxis must come before createAxisState, because createAxisState reaches the axes
        // through the series' axisX and axisY that assignAxis sets. Axis state is set before the
        // series' own construct.
        assignBaseColor(viewSeries, index);
        assignAxis(viewSeries);

        createAxisState(viewSeries); // X축, Y축 상태 각각 설정
        viewSeries.construct();
    }

    private ViewSeriesXYAxis createSeries(IPropSeries propSeries) {
        ViewSeriesXYAxis viewSeries = createSeriesObject(propSeries);
        viewSeries.propSeries(propSeries);
        viewSeries.param(param);

        return viewSeries;
    }
    private ViewSeriesXYAxis createSeriesObject(IPropSeries propSeries) {
        // Line and Curve share the line view; a type not listed here yields null.
        switch (propSeries.getType()) {
            case Bar:
                return new ViewSeriesBar();
            case Line:
            case Curve:
                return new ViewSeriesLine();
            case Area:
                return new ViewSeriesArea();
            case Point:
                return new ViewSeriesPoint();
            case Bubble:
                return new ViewSeriesBubble();
            case Candle:
                return new ViewSeriesCandle();
        }
        return null;
    }
    private void assignBaseColor(ViewSeriesXYAxis viewSeries, int index) {
        viewSeries.color(seriesColorList.get(index).intValue());
    }
    private void assignAxis(ViewSeriesXYAxis viewSeries) {
        // The two axes always come from different pairs (one of left/right, one of top/bottom), so
        // a series never gets the same axis object as both X and Y.
        ViewAxis xAxis = getXAxis(viewSeries);
        ViewAxis yAxis = getYAxis(viewSeries);
        viewSeries.assignAxis(xAxis, yAxis);

        // Each axis also records the series, so its construct step can later work with the data of
        // every series attached to it.
        xAxis.addSeries(viewSeries);
        yAxis.addSeries(viewSeries);
    }
    private void createAxisState(ViewSeriesXYAxis viewSeries) {
        // This is where each axis learns its role. An axis used as X by one series and as Y by
        // another receives both calls, in series order.
        viewSeries.axisX().stateX();
        viewSeries.axisY().stateY();
    }
    /**
     * 시리즈 그룹별 축 범위 조정 수행
     */
    private void adjustAxisRangeForEachSeriesGroup() {
        // This runs only after every visible series has been created and grouped, so each group
        // adjusts ranges with all of its members present.
        for (ViewSeriesGroup seriesGroup : seriesGroupList) {
            seriesGroup.adjustAxisRange();
        }
    }
    // >> 진입 함수 > 기타 함수
    /**
     * 기타 작업
     */
    private void otherAxisWorks() {
        // Values are applied before series data is merged; both steps skip disabled axes.
        axisList.applyValue();
        axisList.mergeSeriesData();
    }
    //region private util
    private ViewAxis getXAxis(ViewSeriesXYAxis viewSeries) {
        // When the flag is true, X comes from the top/bottom pair: Top selects the top axis and
        // any other value selects bottom. When it is false, X comes from left/right: Left selects
        // left, anything else selects right.
        if (result.isVertical()) { // y 값이 x 축
            SeriesXYAxisHorizontalDirect horizontalAxis = viewSeries.propSeries().getHorizontalAxis();
            if (horizontalAxis == SeriesXYAxisHorizontalDirect.Top) {
                return axisList.getTop();
            } else {
                return axisList.getBottom();
            }
        } else { // x 값이 x 축
            SeriesXYAxisVerticalDirect verticalAxis = viewSeries.propSeries().getVerticalAxis();
            if (verticalAxis == SeriesXYAxisVerticalDirect.Left) {
                return axisList.getLeft();
            } else {
                return axisList.getRight();
            }
        }
    }
    private ViewAxis getYAxis(ViewSeriesXYAxis viewSeries) {
        // This mirrors getXAxis: Y always takes the pair that X did not use, so with the flag
        // false and horizontal set to Top, Y is the top axis.
        if (result.isVertical()) { // x 값이 y 축
            SeriesXYAxisVerticalDirect verticalAxis = viewSeries.propSeries().getVerticalAxis();
            if (verticalAxis == SeriesXYAxisVerticalDirect.Left) {
                return axisList.getLeft();
            } else {
                return axisList.getRight();
            }
        } else { // Y 값이 Y 축
            SeriesXYAxisHorizontalDirect horizontalAxis = viewSeries.propSeries().getHorizontalAxis();
            if (horizontalAxis == SeriesXYAxisHorizontalDirect.Top) {
                return axisList.getTop();
            } else {
                return axisList.getBottom();
            }
        }
    }
    //endregion
    //endregion



    @Override
    public void process() {
        // The 3D size is computed first because both the series-area calculation and the axis
        // layout use it. Layout runs once, axes are adjusted from that layout, and layout runs
        // again so the area and positions reflect the adjusted ranges.
        calculate3D();
        beginAxisProcess();

        calculateProcess();
        adjustAxis();
        calculateProcess(); // 엑시스 조정으로 인해 다시 한번 실행
    }
    //region process > begin axis process
    private void beginAxisProcess() {
        axisList.beginProcess();
    }
    //endregion
    //region process > 3d calculate
    private void calculate3D() {
        Frame3D frame3D = new Frame3D();
        result.position3DLength = frame3D.diagonal3DLength(frameSpace, result.isVertical(), propFrame);
        result.position3DSize = frame3D.diagonal3DSize(result.position3DLength, propFrame);
    }
    //endregion
    //region process > 시리즈 영역을 계산할 때 사용하는 함수
    private void calculateProcess() {
        // The series area is recomputed from the frame rectangle on each pass, with the axis list
        // and the 3D size as inputs, so the second pass can differ from the first.
        result.seriesSpace = seriesSpaceCalculate();
        // When RectState.isPlane rejects the area, the new seriesSpace is still stored but neither
        // axes nor groups are laid out.
        if (RectState.isPlane(result.seriesSpace)) {
            axisList.process(result.seriesSpace, result.position3DSize);
            seriesGroupList.process();
        }
    }
    private CRect seriesSpaceCalculate() {
        return new FrameSeriesSpace().calculate(frameSpace, axisList, result.position3DSize);
    }
    //endregion
    //region process > 엑시스 범위 조정
    private void adjustAxis() {
        // Adjustment uses the same isPlane check, so an area rejected on the first pass is not
        // adjusted, and the second pass just recomputes it.
        if (RectState.isPlane(result.seriesSpace)) {
            axisList.adjust(seriesGroupList);
        }
    }
    //endregion




    @Override
    public void paint() {
        // Drawing is skipped under the same isPlane check. FramePaint reads the Result, wall
        // properties, axes, groups and the full chart rectangle.
        if (RectState.isPlane(result.seriesSpace)) {
            new FramePaint(param.paint(), result)
                    .draw(propFrame.getWall(), axisList, seriesGroupList, param.rect().rectangle());
        }
    }

    @Override
    public void release() {
        // Axes and groups are released before the queued series and colors are cleared; the Result
        // object is kept.
        axisList.release();
        seriesGroupList.release();

        propSeriesList.clear();
        seriesColorList.clear();
    }
    //endregion

    //region get
    public Result result() {
        // Returns the same mutable Result the frame keeps updating, not a snapshot.
        return result;
    }
    //endregion
}
