package com.welnonor.clipreport.chart.view.frame.seriesgroup;

import com.welnonor.clipreport.base.controls.charts.prop.enums.MultiAreaType;
import com.welnonor.clipreport.base.controls.charts.prop.enums.MultiBarType;
import com.welnonor.clipreport.base.controls.charts.prop.enums.MultiLineType;
import com.welnonor.clipreport.base.controls.charts.prop.frame.IPropFrameXYAxis;
import com.welnonor.clipreport.base.controls.charts.prop.series.IPropSeries;
import com.welnonor.clipreport.chart.view.common.param.ViewBase;
import com.welnonor.clipreport.chart.view.common.param.ViewParam;
import com.welnonor.clipreport.chart.view.series.ViewSeries;
import com.welnonor.clipreport.chart.view.series.ViewSeriesXYAxis;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Sorts view series into groups by series type and drives those groups' processing, painting and
 * release. Bar, line and area series share one group per kind unless the frame's style for that
 * kind is Overlap; point, bubble and candle series each get a new group. param must be called
 * before addNewSeries, because it stores the multi styles and the ViewParam handed on to each
 * group. process must run before paint, since paint reads each group's space, which setup
 * computes.
 */
public class ViewSeriesGroupList extends ViewBase implements Iterable<ViewSeriesGroup> {

    /**
     * Every accepted series, in the order it was added, regardless of which group it went to.
     */
    private ArrayList<ViewSeries> seriesList = new ArrayList<>();      // 데이터값을 가져올 경우에만 사용
    private ArrayList<ViewSeriesGroup> seriesGroupList = new ArrayList<>();

    private MultiBarType eMultiBar;
    private MultiLineType eMultiLine;
    private MultiAreaType eMultiArea;

    /**
     * 데이터값을 처리한다.
     */
    public void process() {
        // Groups are numbered from 1 for 3D placement, and each one is told the total group count.
        for (int index = 0; index < seriesGroupList.size(); index++) {
            ViewSeriesGroup seriesGroup = seriesGroupList.get(index);
            seriesGroup.setup(position3DIndex(index), seriesGroupList.size());
            seriesGroup.process();
        }
    }

    private int position3DIndex(int groupIndex) {
        return groupIndex + 1;
    }

    /**
     * 시리즈를 화면에 그려준다.
     */
    public void paint() {
        for (ViewSeriesGroup seriesGroup : seriesGroupList) {
            // Hands the group's front and back rectangles to the painter before the group draws
            // its series.
            param.paint().seriesGroupXYAxis(seriesGroup.space().front(), seriesGroup.space().back());
            seriesGroup.paint();
        }
    }

    /**
     * 시리즈들을 메모리해제한다.
     */
    public void release() {
        for (ViewSeriesGroup seriesGroup : seriesGroupList) {
            seriesGroup.release();
        }
        seriesGroupList.clear();
        seriesList.clear();
    }

    @Override
    public void param(ViewParam param) {
        this.param = param;

        IPropFrameXYAxis xyAxisFrame = param.prop().getFrame().getXYAxis();
        eMultiBar = xyAxisFrame.getMultiBarStyle();
        eMultiLine = xyAxisFrame.getMultiLineStyle();
        eMultiArea = xyAxisFrame.getMultiAreaStyle();
    }

    /**
     * 시리즈 그룹에 시리즈를 추가한다.
     */
    public ViewSeriesGroup addNewSeries(ViewSeriesXYAxis viewSeries, int index) {
        // A series without properties is dropped: it joins no group and is not kept in seriesList.
        if (viewSeries.propSeries() == null) {
            return null;
        }
        ViewSeriesGroup seriesGroup = addNewSeriesGroup(viewSeries.propSeries());
        // The group is given the current param each time, including when an existing group is
        // reused.
        seriesGroup.param(param);
        seriesGroup.addNewSeries(viewSeries);
        seriesList.add(viewSeries);
        return seriesGroup;
    }

    /**
     * Bar, Line/Curve and Area may reuse a group; Point, Bubble and Candle always get a new one.
     * Any other type yields null.
     */
    private ViewSeriesGroup addNewSeriesGroup(IPropSeries propSeries) {
        switch (propSeries.getType()) {
            case Bar:
                return getBarSeriesGroup();
            case Line:
            case Curve:
                return getLineSeriesGroup();
            case Area:
                return getAreaSeriesGroup();
            case Point:
                return createPointSeriesGroup();
            case Bubble:
                return createBubbleSeriesGroup();
            case Candle:
                return createCandleSeriesGroup();
        }
        return null;
    }

    private ViewSeriesGroup getBarSeriesGroup() {
        ViewSeriesGroup seriesGroup = null;

        // With the Overlap bar style, no lookup is made, so every bar series gets its own new
        // group. Otherwise the first group whose seriesType is 50026 is reused.
        if (eMultiBar != MultiBarType.Overlap) {
            seriesGroup = findSeriesGroup(50026);
        }

        if (seriesGroup == null) {
            seriesGroup = new ViewBarSeriesGroup();
            seriesGroupList.add(seriesGroup);
        }
        return seriesGroup;
    }

    /**
     * Returns the first group in list order with a matching seriesType, or null when none matches.
     */
    private ViewSeriesGroup findSeriesGroup(int objectID) {
        for (ViewSeriesGroup seriesGroup : seriesGroupList) {
            if (seriesGroup.seriesType() == objectID) {
                return seriesGroup;
            }
        }
        return null;
    }

    private ViewSeriesGroup getLineSeriesGroup() {
        ViewSeriesGroup seriesGroup = null;

        // ViewLineSeriesGroup reports 50027, so with any style other than Overlap, all line and
        // curve series collect in the first line group.
        if (eMultiLine != MultiLineType.Overlap) {
            seriesGroup = findSeriesGroup(50027);
        }

        if (seriesGroup == null) {
            seriesGroup = new ViewLineSeriesGroup();
            seriesGroupList.add(seriesGroup);
        }
        return seriesGroup;
    }

    private ViewSeriesGroup getAreaSeriesGroup() {
        ViewSeriesGroup seriesGroup = null;

        // Same rule as bars and lines: with the Overlap area style, each area series gets its own
        // group; otherwise a group with seriesType 50029 is reused.
        if (eMultiArea != MultiAreaType.Overlap) {
            seriesGroup = findSeriesGroup(50029);
        }

        if (seriesGroup == null) {
            seriesGroup = new ViewAreaSeriesGroup();
            seriesGroupList.add(seriesGroup);
        }
        return seriesGroup;
    }

    /**
     * Never reused, so two point series produce two groups, each in its own 3D position.
     */
    private ViewSeriesGroup createPointSeriesGroup() {
        ViewSeriesGroup seriesGroup = new ViewPointSeriesGroup();
        seriesGroupList.add(seriesGroup);
        return seriesGroup;
    }

    private ViewSeriesGroup createBubbleSeriesGroup() {
        ViewSeriesGroup seriesGroup = new ViewBubbleSeriesGroup();
        seriesGroupList.add(seriesGroup);
        return seriesGroup;
    }

    private ViewSeriesGroup createCandleSeriesGroup() {
        ViewSeriesGroup seriesGroup = new ViewCandleSeriesGroup();
        seriesGroupList.add(seriesGroup);
        return seriesGroup;
    }


    public ArrayList<ViewSeries> getSeriesList() {
        return seriesList;
    }

    public int count() {
        return seriesGroupList.size();
    }

    /**
     * Indexes follow the order in which groups were created; an out-of-range index throws
     * IndexOutOfBoundsException from ArrayList.
     */
    public ViewSeriesGroup get(int index) {
        return seriesGroupList.get(index);
    }

    @Override
    public Iterator<ViewSeriesGroup> iterator() {
        return seriesGroupList.iterator();
    }

}
