/*
 * Lays out one XY chart axis in two passes and keeps the sizes shared between them in fields.
 * After param supplies the painter and properties and begin supplies the construct result,
 * calculateAxisMarginHeight measures the largest label and the title to find how much room the
 * axis needs. process then takes the final series rectangle and the 3D diagonal and builds base
 * lines, tick coordinates, guidelines and the title rectangle into the Result returned by
 * result(). The calls must run in this order, because each step reads fields that the previous one
 * filled in.
 */
package com.welnonor.clipreport.chart.view.frame.xyaxis.process;

import com.welnonor.clipreport.base.controls.charts.prop.frame.IPropFrameXYAxis;
import com.welnonor.clipreport.base.controls.charts.prop.frame.xyaxis.IPropXYAxis;
import com.welnonor.clipreport.chart.view.common.relative.RelativeLine;
import com.welnonor.clipreport.chart.view.common.relative.RelativeSize;
import com.welnonor.clipreport.chart.view.common.type.CDoubleSize;
import com.welnonor.clipreport.chart.view.common.type.CPoint;
import com.welnonor.clipreport.chart.view.common.type.CRect;
import com.welnonor.clipreport.chart.view.common.type.CSize;
import com.welnonor.clipreport.chart.view.frame.xyaxis.construct.AxisConstruct;
import com.welnonor.clipreport.chart.view.frame.xyaxis.process.absolute.Absolute;
import com.welnonor.clipreport.chart.view.frame.xyaxis.process.absolute.GuidelineResult;
import com.welnonor.clipreport.chart.view.frame.xyaxis.process.absolute.ProcessGuideline;
import com.welnonor.clipreport.chart.view.frame.xyaxis.process.absolute.ProcessTick;
import com.welnonor.clipreport.chart.view.frame.xyaxis.process.absolute.TickCoordinates;
import com.welnonor.clipreport.chart.view.frame.xyaxis.process.iterator.AxisIterator;
import com.welnonor.clipreport.chart.view.frame.xyaxis.process.iterator.AxisIteratorCreate;
import com.welnonor.clipreport.chart.view.frame.xyaxis.process.margin.AxisMarginHeight;
import com.welnonor.clipreport.chart.view.frame.xyaxis.process.margin.AxisMarginWidth;
import com.welnonor.clipreport.chart.view.frame.xyaxis.process.relative.RelativeBaseLine;
import com.welnonor.clipreport.chart.view.frame.xyaxis.process.relative.RelativeGuideline;
import com.welnonor.clipreport.chart.view.frame.xyaxis.process.relative.RelativeTickLines;
import com.welnonor.clipreport.chart.view.frame.xyaxis.process.relative.RelativeTitleRect;
import com.welnonor.clipreport.chart.view.frame.xyaxis.process.text.AxisLabelSpace;
import com.welnonor.clipreport.chart.view.frame.xyaxis.process.text.AxisTitleSize;
import com.welnonor.clipreport.chart.view.frame.xyaxis.process.text.AxisTitleSpace;
import com.welnonor.clipreport.chart.view.frame.xyaxis.process.text.MostLargestLabel;
import com.welnonor.clipreport.chart.view.frame.xyaxis.process.text.ProcessAngledTitleRect;
import com.welnonor.clipreport.chart.view.paint.ViewPaint;

import java.util.ArrayList;

public class AxisProcess {

    /**
     * These fields are set by param and begin and read by every later step.
     */
    private ViewPaint painter;
    private IPropFrameXYAxis propFrameXYAxis;
    private IPropXYAxis propAxis;
    private AxisConstruct.Result constructResult;
    /**
     * labelSize and axisMarginHeight are filled only by calculateAxisMarginHeight. process reads
     * both through processTick and createTitleRect, so calling process first would hand null
     * values on.
     */
    private CSize labelSize;
    private CSize labelSpace;
    private CSize titleSize;
    private CSize titleSpace;
    AxisMarginHeight.Result axisMarginHeight;
    /**
     * Starts as a new RelativeLine set in begin and is replaced by the real label base line in
     * process.
     */
    private RelativeLine labelBaseLine;
    private RelativeLine gridBaseLine;

    /**
     * Each AxisProcess creates one Result, and every call to process overwrites its fields.
     */
    private Result result = new Result();

    public AxisProcess() {
    }

    public void param(ViewPaint painter, IPropFrameXYAxis propFrameXYAxis, IPropXYAxis propAxis) {
        this.painter = painter;
        this.propFrameXYAxis = propFrameXYAxis;
        this.propAxis = propAxis;
    }

    /**
     * Must follow param, since createTitleSize and createTitleSpace read painter and propAxis.
     * Title size and space depend only on the title settings and the axis state, so they are fixed
     * here, before any label is measured.
     */
    public void begin(AxisConstruct.Result constructResult) {
        this.constructResult = constructResult;

        // 여기서 필요한 데이터 초기화
        labelBaseLine = new RelativeLine();
        // A placeholder base line and a default label space let calculateAxisMarginHeight build an
        // iterator before any real geometry exists. Without begin, labelBaseLine would be null
        // when sideRange is called.
        labelSpace = new CSize();
        titleSize = createTitleSize();
        titleSpace = createTitleSpace(titleSize);
    }

    private CSize createTitleSize() {
        return new AxisTitleSize(painter, propAxis.getTitle()).calculate();
    }

    private CSize createTitleSpace(CSize titleSize) {
        return new AxisTitleSpace(constructResult.state()).calculate(propAxis.getTitle().getPivotType(), titleSize);
    }

    /**
     * First pass. It measures the largest label over the merged series data and turns that size
     * into label space for the label's pivot type. Label space plus the title space from begin
     * then give the margin height. The label space computed here replaces the placeholder and is
     * reused by process.
     */
    public int calculateAxisMarginHeight() {

        AxisIterator axisIterator = createAxisIterator(labelBaseLine, labelSpace);
        labelSize = mostLargestLabel(axisIterator);
        labelSpace = createLabelSpace(labelSize);

        axisMarginHeight = calculateAxisMarginHeight(labelSpace, titleSpace);
        return axisMarginHeight.axisMarginHeight();
    }


    private CSize createLabelSpace(CSize labelSize) {
        return new AxisLabelSpace(constructResult.state()).calculate(propAxis.getLabel().getPivotType(), labelSize);
    }

    /**
     * The iterator is built from the construct result's value, the side range of the given base
     * line, and the label space read along the axis direction through relativeSize.
     */
    private AxisIterator createAxisIterator(RelativeLine labelBaseLine, CSize labelSpace) {
        return new AxisIteratorCreate(propAxis, constructResult.state())
                .create(constructResult.value(), labelBaseLine.sideRange(), relativeSize(labelSpace).relativeWidth());
    }

    private CSize mostLargestLabel(AxisIterator axisIterator) {
        return new MostLargestLabel(painter, propAxis.getLabel(), constructResult.state())
                .calculate(constructResult.mergedSeriesData(), axisIterator);
    }

    private AxisMarginHeight.Result calculateAxisMarginHeight(CSize labelSpace, CSize titleSpace) {
        return new AxisMarginHeight(propAxis, constructResult.state())
                .calculate(labelSpace, titleSpace);
    }

    /**
     * Second pass, which needs calculateAxisMarginHeight to have run first. The iterator is built
     * again, now with the real label base line and the measured label space, so it can step
     * differently from the one used for measuring.
     */
    public void process(CRect seriesSpace, CDoubleSize diagonal3D) {

        labelBaseLine = createLabelBaseLine(seriesSpace, diagonal3D);
        gridBaseLine = createGridBaseLine(seriesSpace, diagonal3D);
        result.axisMarginWidth = calculateAxisMarginWidth(seriesSpace, diagonal3D);
        result.axisIterator = createAxisIterator(labelBaseLine, labelSpace);

        result.absolute = processAbsolute(result.axisIterator, labelBaseLine, gridBaseLine, seriesSpace, diagonal3D);
    }

    /**
     * Walks a fresh iterator until isOutOfRange, printing the axis index and each step to standard
     * output.
     */
    private void testIterator(RelativeLine labelBaseLine, CSize labelSpace) {
        AxisIterator axisIterator = createAxisIterator(labelBaseLine, labelSpace);
        System.out.println(constructResult.state().axisIndex());

        int x =0;
        while (!axisIterator.isOutOfRange()){
            System.out.println(axisIterator);
            axisIterator.next();
            x++;
        }
    }

    /**
     * Ticks use both base lines, guidelines use only the grid base line, and the title rectangle
     * uses only the label base line. The label base line is also kept in absolute form.
     */
    private Absolute processAbsolute(AxisIterator axisIterator, RelativeLine labelBaseLine, RelativeLine gridBaseLine, CRect seriesSpace, CDoubleSize diagonal3D) {
        Absolute result = new Absolute();
        result.tickCoordinatesList = processTick(axisIterator, labelBaseLine, gridBaseLine, seriesSpace, diagonal3D);
        result.guidelineResult = processGuideline(axisIterator, gridBaseLine, seriesSpace, diagonal3D);
        result.titleRect = createTitleRect(labelBaseLine);
        result.labelBaseLine = labelBaseLine.absolute();
        return result;
    }

    private GuidelineResult processGuideline(AxisIterator axisIterator, RelativeLine gridBaseLine, CRect seriesSpace, CDoubleSize diagonal3D) {
        // 상대좌표 생성
        RelativeGuideline.Result relativeGuidelineResult = new RelativeGuideline(constructResult.state(), gridBaseLine, seriesSpace, diagonal3D).create();

        // guidelines 생성
        return new ProcessGuideline(propAxis.getGuidelineList(), constructResult.state(), relativeGuidelineResult)
                .execute(axisIterator);
    }

    private RelativeLine createLabelBaseLine(CRect seriesSpace, CDoubleSize diagonal3D) {
        return new RelativeBaseLine(propAxis, constructResult.state()).createLabel(seriesSpace, diagonal3D);
    }

    private RelativeLine createGridBaseLine(CRect seriesSpace, CDoubleSize diagonal3D) {
        return new RelativeBaseLine(propAxis, constructResult.state()).createGrid(seriesSpace, diagonal3D);
    }

    /**
     * Works in two stages. RelativeTitleRect places the title using the label base line, the title
     * space and the margin height from the first pass. ProcessAngledTitleRect then adjusts that
     * rectangle around its point using the measured title size.
     */
    private CRect createTitleRect(RelativeLine labelBaseLine) {
        CRect titleRect = new RelativeTitleRect(propAxis.getTitle(), constructResult.state())
                .create(labelBaseLine, titleSpace, axisMarginHeight);
        CPoint titlePoint = titleRect.point();
        return new ProcessAngledTitleRect(propAxis.getTitle(), constructResult.state())
                .execute(titleRect, titlePoint, titleSize);
    }

    private int calculateAxisMarginWidth(CRect seriesSpace, CDoubleSize diagonal3D) {
        return new AxisMarginWidth(propAxis, constructResult.state())
                .calculate(seriesSpace, diagonal3D);
    }

    /**
     * Relative tick lines come from the axis line settings and the label base line. ProcessTick
     * combines them with the iterator and the first-pass sizes, and receives labelSize both as it
     * is and oriented through relativeSize.
     */
    private ArrayList<TickCoordinates> processTick(AxisIterator axisIterator, RelativeLine labelBaseLine, RelativeLine gridBaseLine, CRect seriesSpace, CDoubleSize diagonal3D) {
        // 상대좌표 생성
        RelativeTickLines.Result relativeTickLines = new RelativeTickLines(propAxis.getLines(), constructResult.state())
                .execute(labelBaseLine, seriesSpace, diagonal3D);

        // ticks 생성
        return new ProcessTick(propFrameXYAxis, propAxis, constructResult,
                relativeSize(labelSize), labelSize, axisMarginHeight, labelBaseLine, gridBaseLine)
                .execute(axisIterator, relativeTickLines);
    }


    /**
     * Sets the orientation before the absolute size, so readings such as relativeWidth follow the
     * axis direction. A vertical axis state selects vertical, and any other state selects
     * horizontal.
     */
    private RelativeSize relativeSize(CSize size) {
        RelativeSize relative = new RelativeSize();

        if (constructResult.state().isVertical())
            relative.vertical();
        else
            relative.horizontal();

        relative.absolute(size);
        return relative;
    }

    public Result result() {
        return result;
    }

    /**
     * An inner class whose fields are written directly by process. The accessors only read them,
     * and every field stays unset until process has run.
     */
    public class Result {
        int axisMarginWidth;
        AxisIterator axisIterator;
        Absolute absolute;

        public int axisMarginWidth() {
            return axisMarginWidth;
        }

        public AxisIterator axisIterator() {
            return axisIterator;
        }

        public Absolute absolute() {
            return absolute;
        }
    }

}
