package com.welnonor.clipreport.chart.view.series;

import com.welnonor.clipreport.base.controls.charts.prop.element.IPropBackground;
import com.welnonor.clipreport.base.controls.charts.prop.element.IPropLine;
import com.welnonor.clipreport.base.controls.charts.prop.frame.IPropFrameXYAxis;
import com.welnonor.clipreport.base.controls.charts.prop.series.IPropMark;
import com.welnonor.clipreport.chart.data.DataValue;
import com.welnonor.clipreport.chart.prop.series.FormPropSeries;
import com.welnonor.clipreport.chart.prop.series.data.PropSeriesDataRow;
import com.welnonor.clipreport.chart.view.common.param.ViewParam;
import com.welnonor.clipreport.chart.view.frame.seriesgroup.ViewSeriesGroup;
import com.welnonor.clipreport.chart.view.frame.xyaxis.ViewAxis;
import com.welnonor.clipreport.chart.view.frame.xyaxis.ViewFrameXYAxis;
import com.welnonor.clipreport.chart.view.frame.xyaxis.process.iterator.AxisIterator;
import com.welnonor.clipreport.chart.view.paint.ViewPaint;
import com.welnonor.clipreport.chart.view.series.data.DataFilterConditionXYAxis;
import com.welnonor.clipreport.chart.view.series.shape.ShapeMark;
import com.welnonor.clipreport.chart.view.series.shape.ShapeXYAxisDefault;
import com.welnonor.clipreport.chart.view.series.xyaxis.AxisMark;
import com.welnonor.clipreport.chart.view.series.xyaxis.AxisPositionX;
import com.welnonor.clipreport.chart.view.series.xyaxis.AxisPositionY;
import com.welnonor.clipreport.chart.view.series.xyaxis.AxisSpace;
import com.welnonor.clipreport.chart.view.series.xyaxis.PaintMark;
import com.welnonor.clipreport.chart.view.series.xyaxis.PaintPoint;
import com.welnonor.clipreport.chart.view.series.xyaxis.PositionX;
import com.welnonor.clipreport.chart.view.series.xyaxis.ProcessAxisParam;
import com.welnonor.clipreport.chart.view.series.xyaxis.ProcessGroupParam;
import com.welnonor.clipreport.chart.view.series.xyaxis.ProcessParam;
import com.welnonor.clipreport.chart.view.series.xyaxis.ProcessSeriesParam;
import com.welnonor.clipreport.chart.view.series.xyaxis.RelativePosition;
import com.welnonor.clipreport.chart.view.series.xyaxis.SeriesState;

import java.util.ArrayList;

/**
 * Axis chart series - series abstract class
 * 축차트 시리즈 - 시리즈 추상 클래스
 */
abstract public class ViewSeriesXYAxis extends ViewSeries
{
    /**
     * Series index
     * 시리즈 인덱스
     */
    protected int seriesIndex;

    /**
     * Series count
     * 시리즈 개수
     */
    protected int seriesCount;

    /**
     * Painter
     * 페인터
     */
    protected ViewPaint painter;

    /**
     * XY axis frame properties
     * XY축 프레임 프로퍼티
     */
    protected IPropFrameXYAxis propFrame;

    /**
     * Frame state
     * 프레임 상태
     */
    protected ViewFrameXYAxis.Result frameState;

    /**
     * Series group container
     * 시리즈 그룹 컨테이너
     */
    protected ViewSeriesGroup viewSeriesGroup;

    /**
     * Axis X View
     * 축 X 뷰
     */
    protected ViewAxis viewAxisX;

    /**
     * Axis Y View
     * 축 Y 뷰
     */
    protected ViewAxis viewAxisY;

    /**
     * Relative position
     * 상대적 위치
     */
    protected RelativePosition relative;

    /**
     * Axis mark
     * 축 마크
     */
    protected AxisMark axisMark;

    /**
     * Series state
     * 시리즈 상태
     */
    protected SeriesState seriesState;

    /**
     * Axis X position additional info
     * 축 X 위치 부가 정보
     */
    protected AxisPositionX axisPositionX;

    /**
     * Axis Y position additional info
     * 축 Y 위치 부가 정보
     */
    protected AxisPositionY axisPositionY;

    /**
     * Axis setting
     * 축 설정
     */
    protected AxisSpace axisSpace;

    /**
     * Processed series shapes
     * 시리즈 가공후 반환
     */
    protected ArrayList<ShapeXYAxisDefault> shapeResult;

    /**
     * Test processing step
     * 테스트 처리 단계
     */
    protected TestProcess testProcess;

    /**
     * Process parameters
     * 가공 매개변수
     */
    protected ProcessParam processParam;

    /**
     * Width and distance of each unit at origin x=0 when the axis progresses horizontally
     * 축이 수평으로 진행될 때, 원점(X=0)에서의 단위별 폭과 거리
     */
    abstract protected double originWidth();

    /**
     * Bar width
     * 막대 폭
     */
    abstract protected double barWidth();

    /**
     * Offset
     * 오프셋
     */
    abstract protected double seriesOffset();

    /**
     * Y-axis value amount width(height) in the part that is lower than the origin
     * Y축의 원점보다 낮은 부분에서의 값만큼의 폭(높이)
     */
    protected double barAreaOriginWidth()
    {
        // When the series does not use an origin, there is no area below it, so the extra width is
        // 0.
        if (propSeries().getUseOrigin() == false)
        {
            return 0;
        }

        double barAreaStart = axisY().getAxisIterator().rangeValue().min();
        double origin = propSeries().getOrigin();

        // The result is negative when the Y axis range starts below the origin. For example, a
        // minimum of -20 and an origin of 0 give -20. Any other case gives 0.
        if (barAreaStart < origin)
        {
            return barAreaStart - origin;
        }
        else
        {
            return 0;
        }
    }

    /**
     * Axis assignment
     * 축 할당
     */
    public void assignAxis(ViewAxis viewAxisX, ViewAxis viewAxisY)
    {
        this.viewAxisX = viewAxisX;
        this.viewAxisY = viewAxisY;
    }

    @Override
    public void param(ViewParam param)
    {
        // The lines below read this.param rather than the argument, so the base class must run
        // first.
        super.param(param);

        // XY축 프로퍼티
        propFrame = this.param.prop().getFrame().getXYAxis();

        // XY축 프레임 상태
        frameState = this.param.view().frame().frameXYAxis().result();

        painter = param.paint();
    }

    /**
     * Setup the series group
     * 시리즈 그룹 설정
     */
    public void setupGroup(ViewSeriesGroup viewSeriesGroup, int seriesIndex, int seriesCount)
    {
        this.viewSeriesGroup = viewSeriesGroup;

        this.seriesIndex = seriesIndex;
        this.seriesCount = seriesCount;
    }

    /**
     * XY axis frame properties
     * XY축 프레임 프로퍼티
     */
    protected IPropFrameXYAxis propFrame()
    {
        return this.propFrame;
    }

    /**
     * X axis
     * X축
     */
    public ViewAxis axisX()
    {
        return this.viewAxisX;
    }

    /**
     * Y axis
     * Y축
     */
    public ViewAxis axisY()
    {
        return this.viewAxisY;
    }

    /**
     * Series group
     * 시리즈 그룹
     */
    public ViewSeriesGroup  seriesGroup()
    {
        return this.viewSeriesGroup;
    }

    /**
     * Stack group index of the series
     * 시리즈의 스택 그룹 인덱스
     */
    abstract public int stackGroupIndex();

    /**
     * Series release
     * 시리즈 해제
     */
    public void release()
    {
    }

    /**
     * Is Bar Stack series?
     * 바 스택 차트인지 여부
     */
    public boolean isBarStack()
    {
        // seriesState is created only in construct(), so these checks must not be called before
        // construct().
        return seriesState.isBarStack();
    }

    /**
     * Is Bar series?
     * 막대형 차트인지 여부
     */
    public boolean isBar()
    {
        return seriesState.isBar();
    }

    /**
     * Is Stack series?
     * 스텍형 차트 여부
     */
    public boolean isStack()
    {
        return seriesState.isStack();
    }

    /**
     * Is Stack100 series?
     * 스텍 100형 차트 여부
     */
    public boolean isStack100()
    {
        return seriesState.isStack100();
    }

    /**
     * Processed series return
     * 가공된 시리즈 반환
     */
    public ArrayList<ShapeXYAxisDefault> shapeResult()
    {
        return this.shapeResult;
    }

    /**
     * Construct the series
     * 시리즈 구성
     */
    @Override
    public void construct()
    {
        // Order matters here. axisMark needs relative, and axisPositionY needs seriesState. The
        // axes must already be set by assignAxis(), because the data filter, relative,
        // axisPositionX and axisPositionY all read them.
        super.construct();

        // Construct series data
        // 시리즈 데이터 구성
        this.seriesData().construct(
                new DataFilterConditionXYAxis(propSeries(), this.viewAxisY),
                propSeries().getDataTable(),
                ((FormPropSeries)propSeries()).getConditionStyleStore());

        // Relative spatial coordinates
        // 상대적 공간 좌표
        relative = new RelativePosition(axisX(), axisY());

        // Axis mark
        // 축 마크
        axisMark = new AxisMark(relative, markText(), this.painter);

        // Series status.
        // 시리즈 상태
        seriesState = new SeriesState(propSeries(), propFrame());

        // Position-related additional information on the X axis
        // X축의 위치 관련 부가정보
        axisPositionX = new AxisPositionX(propSeries(), axisX());

        // Position-related additional information on the Y axis
        // Y축의 위치 관련 부가정보
        axisPositionY = new AxisPositionY(propSeries(), axisY(), seriesState);
    }

    /**
     * Perform process
     * 가공 수행
     */
    public void process(ProcessGroupParam groupParam)
    {
        // Each call resets shapeResult and testProcess, so shapes from an earlier process() call
        // are discarded.
        ProcessParam processParam = initializeProcess(groupParam);

        // The range to iterate is in the data
        // 순환할 범위는 데이터 안에 있음
        for (int groupIndex = 0; groupIndex < dataRows().size(); groupIndex++)
        {
            // Rows whose X lies outside the X axis are skipped. After this, positions in
            // shapeResult no longer match data row indices.
            PropSeriesDataRow dataRow = (PropSeriesDataRow) dataRows().get(groupIndex);

            // Axis X - Test whether the data points move
            // Axis X - 데이터 포인트를 이동 테스트
            if (movePositionX(dataRow.X()) == false)
            {
                continue;
            }

            // Processing location
            // 가공 위치
            processPosition(processParam, dataRow, groupIndex);
        }
    }

    /**
     * Inside the range in the axis?
     * 축 안에 범위가 있는가?
     */
    protected boolean isInRangeAxisX(int dataRowIndex)
    {
        // An index at or past the end of the rows counts as out of range.
        if (dataRowIndex >= dataRows().size())
        {
            return false;
        }

        PropSeriesDataRow dataRow = (PropSeriesDataRow) dataRows().get(dataRowIndex);

        AxisIterator it = this.viewAxisX.getAxisIterator();
        // The iterator is moved before the range check, so its position changes even when the
        // result is false.
        it.positionValue(dataRow.X().number());

        if (it.isOutOfRange())
        {
            return false;
        }
        else
        {
            return true;
        }
    }

    /**
     * Does X position exist in axis?
     * 축에 X 포지션의 값이 존재하는가?
     * @return boolean - true: move ok, false: move fail
     * */
    protected boolean movePositionX(DataValue valueX)
    {
        AxisIterator axisX = this.viewAxisX.getAxisIterator();

        // The range is checked before moving, so an out-of-range value leaves the X iterator where
        // it was.
        if (axisX.isOutOfRange(valueX.number()))
        {
            return false;
        }

        axisX.positionValue(valueX.number());
        return true;
    }

    /**
     * Initialize the process
     * 가공 초기화
     */
    protected ProcessParam initializeProcess(ProcessGroupParam groupParam)
    {
        // This must run before processParam(), because axisParam() reads the axisSpace created
        // here.
        processSubParts();
        return processParam(groupParam);
    }

    /**
     * Process subparts
     * 하위 부분들 가공
     */
    private void processSubParts()
    {
        // seriesGroup() is read here, so setupGroup() must have been called before processing.
        axisSpace = new AxisSpace(relative, seriesGroup(), axisX(), axisY());
        shapeResult = new ArrayList<>();
        testProcess = new TestProcess();
        testProcess.setName(propSeries().getName());

        // Move to the first position
        // 첫 위치로 이동
        this.axisX().getAxisIterator().begin();
    }

    /**
     * Get processing information
     * 가공 정보를 가져옴
     */
    private ProcessParam processParam(ProcessGroupParam groupParam)
    {
        ProcessParam param = new ProcessParam();

        // The axis and series parameters are built from state set up in processSubParts(). The
        // group parameter is shared as given, not copied.
        param.axis = axisParam();
        param.series = seriesParam();
        param.group = groupParam;

        return param;
    }

    private ProcessAxisParam axisParam()
    {
        ProcessAxisParam param = new ProcessAxisParam();

        // In order to establish a relative position, the
        // axis attribute distinguishes the plus minus direction
        param.lineDirectX = axisX().getLineDirect();
        // The line direction is used as a sign multiplier for offsets, as in rectLeft() and
        // rectRight().
        param.lineDirectY = axisY().getLineDirect();

        // The start position of the axis
        param.startAxisX = axisSpace.startAxisX();
        param.startAxisY = axisSpace.startAxisY();

        return param;
    }

    private ProcessSeriesParam seriesParam()
    {
        ProcessSeriesParam param = new ProcessSeriesParam();

        // Y-axis position of the origin
        param.originY = positionOrigin();

        // Total of the Y values
        param.valueTotalY = totalY();

        // Width from the origin (height when progressing)
        param.originHeight = originWidth();

        // Rectangle width
        param.barWidth = barWidth();

        // Offset to draw stack multiple series
        param.offset = seriesOffset();

        return param;
    }

    /**
     * Process the location
     * 위치 가공
     */
    protected void processPosition (ProcessParam processParam, PropSeriesDataRow dataRow, int dataRowIndex)
    {
        // Note: Shape itemTop, itemBottom, and itemMark are composed from the default processing function.
        ShapeXYAxisDefault item = new ShapeXYAxisDefault();
        // The item is passed to testProcess even when a null X or Y made the default step return
        // early. In that case it is not in shapeResult.
        processPositionDefault(shapeResult, item, processParam, dataRow, dataRowIndex);

        // Add shape results
        // 도형 가공물 추가
        testProcess.addShape(item);
    }

    /**
     * Position processing
     * 위치 가공하여 항목을 리스트에 추가
     */
    protected void processPositionDefault(ArrayList<ShapeXYAxisDefault> result,
                                          ShapeXYAxisDefault shape,
                                          ProcessParam processParam,
                                          PropSeriesDataRow dataRow,
                                          int dataRowIndex)
    {
        final DataValue valueX = dataRow.X();
        final DataValue valueY = dataRow.Y();

        // If X is null, exit
        // X 값이 null, 종료
        if (valueX.isNull())
        {
            // A row with a null X or Y adds no shape and leaves itemTopOut unchanged for that X.
            return;
        }

        // If Y is null, exit
        // Y 값이 null, 종료
        if (valueY.isNull())
        {
            return;
        }

        // Handling X positions
        // X 위치 처리
        final int tickPos = (int)axisPositionX.tickCenter(processParam.axis.startAxisX);

        // Processing Y position
        // Y 위치 처리
        int itemBottom = axisPositionY.processYBottom(processParam, valueX.number(), processParam.group.itemTopIn);
        int itemTop = axisPositionY.processY(processParam, valueX.number(), valueY.number(), processParam.group.valueSumY, itemBottom);
        // This records this series' top per X value in the group's itemTopOut.
        processParam.group.itemTopOut.put(valueX.number(), itemTop);

        // ItemBottom
        shape.itemBottom = relative.point().relative(tickPos, itemBottom).absolute();

        // ItemTop
        shape.itemTop = relative.point().relative(tickPos, itemTop).absolute();

        // Mark region processing
        // 마크 영역 처리
        shape.itemMark = processMark(propSeries().getMark(), processParam, dataRow, tickPos, itemTop);

        // Item separation
        // 항목 구분
        shape.color = colorByIndex(dataRowIndex);

        // Process Condition Style
        // 조건부 스타일 처리
        shape.conditionStyle = processConditionStyle(dataRow.conditionStyleIndex());

        // Add shape
        // 도형물 추가
        result.add(shape);
    }

    /**
     * Mark region processing
     * 마크 영역 처리
     */
    protected ShapeMark processMark(IPropMark propMark, ProcessParam processParam, PropSeriesDataRow dataRow, int barPos, int barTop)
    {
        // An invisible mark leaves shape.itemMark null, so the painters must handle null marks.
        if (propMark.getVisible() == false)
        {
            return null;
        }

        // Mark with arrow
        // 화살표가 있는 마크
        return axisMark.markWithArrow(propMark, processParam.axis, dataRow, processParam.series.valueTotalY, barPos, barTop);
    }

    /**
     * Y-axis position metric of the origin
     * 원점의 Y축 위치 메트릭
     */
    private double positionOrigin()
    {
        return axisPositionY.metricOrigin(originWidth());
    }

    /**
     * Series shape paint
     * 시리즈 Shape Paint
     * @param prevSeries - previous series frame(overlap previous series frame)
     * 이전차트 시리즈 프레임(겹치는 이전 시리즈 프레임)
     */
    public void paint(ViewSeriesXYAxis prevSeries)
    {
        // The painter is told the series type before any shape of this series is drawn.
        painter.series(propSeries().getType());

        // Series paint
        // 시리즈 그리기
        paintShape(prevSeries);
    }

    /**
     * Point paint
     * 포인트 그리기
     */
    public void paintPoint()
    {
        new PaintPoint(painter, propPoint())
                .execute(shapeResult, seriesGroup().space().front(), propFrame().getAdjustPoint());
    }

    /**
     * Mark paint
     * 마크 그리기
     */
    public void paintMark()
    {
        for (int x = 0; x < shapeResult.size(); x++)
        {
            // The mark index is the position in shapeResult, which differs from the data row index
            // when rows were skipped.
            param.paint().seriesItemMark(x);
            ShapeXYAxisDefault shape = shapeResult.get(x);

            // Shape paint
            paintMarkShape(shape);
        }
    }

    /**
     * Mark shape paint
     * 모양 그리기
     */
    protected void paintMarkShape(ShapeXYAxisDefault shape)
    {

        // Mark paint
        // 마크 그리기
        new PaintMark(painter, propSeries().getMark())
                .execute(shape);
    }

    /**
     * Series bar paint
     * 시리즈 바 그리기
     */
    public void paintShapeFill()
    {

    }

    /**
     * Series bar paint
     * 시리즈 바 그리기
     */
    public void paintShapeFrame()
    {

    }

    /**
     * Series shape paint
     * 시리즈 모양 그리기
     */
    abstract public void paintShape(ViewSeriesXYAxis prevSeries);

    /**
     * Get Bar direction
     * 각 차트 별 막대그래프 모양의 방향 가져오기
     */
    protected int barDirect(boolean inverted)
    {
        // Vertical Y axis
        // 수직 Y축
        if (axisY().isVertical())
        {
            // This returns one of four direction codes. A vertical Y axis gives 1 or 3, and a
            // horizontal one gives 2 or 0, chosen by inverted.
            if (inverted)
            {
                return 1;
            }
            else
            {
                return 3;
            }
        }
        // Horizontal Y axis
        // 수평 Y축
        else
        {
            if (inverted)
            {
                return 2;
            }
            else
            {
                return 0;
            }
        }
    }

    /**
     *  Rectangle left
     *  사각형 왼쪽
     */
    protected int rectLeft(PositionX x)
    {
        // The bar offset is flipped by the X line direction before the cast truncates toward zero.
        // For example, tickRear 100, barRear -10 and direction -1 give 110.
        return (int) (x.tickRear + (x.barRear * this.axisX().getLineDirect()));
    }

    /**
     * Rectangular right
     * 사각형 오른쪽
     */
    protected int rectRight(PositionX x)
    {
        // This mirrors rectLeft() but uses barFront.
        return (int) (x.tickRear + (x.barFront * this.axisX().getLineDirect()));
    }

    /**
     * Applying the conditional style<br>
     * 조건부스타일 적용
     *
     * @param background 배경
     * @param line       외곽선
     */
    protected void applyConditionStyle(IPropBackground background, IPropLine line)
    {
        // This needs process() to have run first, since shapeResult is created there.
        for (ShapeXYAxisDefault shape : this.shapeResult)
        {
            applyConditionStyle(shape.conditionStyle, background, line);
        }
    }
}
