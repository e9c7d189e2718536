/*
 * Maps a numeric ID from ChartPropObjectID to a new chart property object.
 * ChartPropBase.createChartObject forwards here, so ChartProp and the other property classes build
 * their children through this single switch. Each call constructs a fresh instance, and nothing is
 * cached or shared between calls. Several IDs share one class whose constructor takes the ID, so
 * the instance can report which variant it is. Every list ID produces a ChartPropObjectList that
 * carries the list's own ID. IDs with no case fall through to null.
 */
package com.welnonor.clipreport.base.controls.charts.prop.common;

import com.welnonor.clipreport.base.RexObject;
import com.welnonor.clipreport.base.controls.charts.prop.ChartProp;
import com.welnonor.clipreport.base.controls.charts.prop.condition.ChartPropCondition;
import com.welnonor.clipreport.base.controls.charts.prop.condition.ChartPropConditionStyle;
import com.welnonor.clipreport.base.controls.charts.prop.condition.ChartPropSeriesCondition;
import com.welnonor.clipreport.base.controls.charts.prop.element.ChartPropBackImage;
import com.welnonor.clipreport.base.controls.charts.prop.element.ChartPropBackground;
import com.welnonor.clipreport.base.controls.charts.prop.element.ChartPropLabel;
import com.welnonor.clipreport.base.controls.charts.prop.element.ChartPropLine;
import com.welnonor.clipreport.base.controls.charts.prop.element.ChartPropTextInfo;
import com.welnonor.clipreport.base.controls.charts.prop.field.ChartPropField;
import com.welnonor.clipreport.base.controls.charts.prop.field.ChartPropValueString;
import com.welnonor.clipreport.base.controls.charts.prop.frame.ChartPropFramePie;
import com.welnonor.clipreport.base.controls.charts.prop.frame.ChartPropFrameRadar;
import com.welnonor.clipreport.base.controls.charts.prop.frame.ChartPropFrameXYAxis;
import com.welnonor.clipreport.base.controls.charts.prop.frame.radar.ChartPropRadarAxis;
import com.welnonor.clipreport.base.controls.charts.prop.frame.radar.ChartPropRadarAxisLabel;
import com.welnonor.clipreport.base.controls.charts.prop.frame.radar.ChartPropRadarAxisLines;
import com.welnonor.clipreport.base.controls.charts.prop.frame.unused.ChartPropDivisionInfo;
import com.welnonor.clipreport.base.controls.charts.prop.frame.unused.ChartPropLayout;
import com.welnonor.clipreport.base.controls.charts.prop.frame.xyaxis.ChartPropXYAxis;
import com.welnonor.clipreport.base.controls.charts.prop.frame.xyaxis.ChartPropXYAxisGuideline;
import com.welnonor.clipreport.base.controls.charts.prop.frame.xyaxis.ChartPropXYAxisLabel;
import com.welnonor.clipreport.base.controls.charts.prop.frame.xyaxis.ChartPropXYAxisLines;
import com.welnonor.clipreport.base.controls.charts.prop.frame.xyaxis.ChartPropXYAxisWall;
import com.welnonor.clipreport.base.controls.charts.prop.legend.ChartPropLegend;
import com.welnonor.clipreport.base.controls.charts.prop.legend.ChartPropLegendItem;
import com.welnonor.clipreport.base.controls.charts.prop.panel.ChartPropChartTitle;
import com.welnonor.clipreport.base.controls.charts.prop.panel.ChartPropPalette;
import com.welnonor.clipreport.base.controls.charts.prop.series.ChartPropMark;
import com.welnonor.clipreport.base.controls.charts.prop.series.ChartPropPoint;
import com.welnonor.clipreport.base.controls.charts.prop.series.ChartPropSeries;
import com.welnonor.clipreport.base.controls.charts.prop.series.ChartPropSeriesArea;
import com.welnonor.clipreport.base.controls.charts.prop.series.ChartPropSeriesBar;
import com.welnonor.clipreport.base.controls.charts.prop.series.ChartPropSeriesBubble;
import com.welnonor.clipreport.base.controls.charts.prop.series.ChartPropSeriesCandle;
import com.welnonor.clipreport.base.controls.charts.prop.series.ChartPropSeriesCurve;
import com.welnonor.clipreport.base.controls.charts.prop.series.ChartPropSeriesDonut;
import com.welnonor.clipreport.base.controls.charts.prop.series.ChartPropSeriesLine;
import com.welnonor.clipreport.base.controls.charts.prop.series.ChartPropSeriesPie;
import com.welnonor.clipreport.base.controls.charts.prop.series.ChartPropSeriesPoint;
import com.welnonor.clipreport.base.controls.charts.prop.series.ChartPropSeriesRadar;

public final class ChartPropObjectFactory
{
    /**
     * The private constructor, together with the final class, leaves create as the only entry
     * point: no instances and no subclasses.
     */
    private ChartPropObjectFactory()
    {
    }

    /**
     * The switch can use the ChartPropObjectID fields as case labels because they are compile-time
     * int constants. The result is typed as RexObject, so callers cast it to the concrete class,
     * and that cast has to match the class chosen here.
     */
    public static RexObject create(int objectID)
    {
        switch (objectID)
        {
            case ChartPropObjectID.Chart:
                return new ChartProp();
            // The six line IDs, 50002 to 50007, all build ChartPropLine with the ID passed in. For
            // example, create(LineInfo3) yields new ChartPropLine(0xC354).
            case ChartPropObjectID.LineInfo:
            case ChartPropObjectID.LineInfo2:
            case ChartPropObjectID.LineInfo3:
            case ChartPropObjectID.LineInfo4:
            case ChartPropObjectID.LineInfo5:
            case ChartPropObjectID.LineInfo6:
                return new ChartPropLine(objectID);
            // BackgroundInfo2 is 0xC388, far from BackgroundInfo at 0xC358, yet both build the
            // same class with their own ID.
            case ChartPropObjectID.BackgroundInfo:
            case ChartPropObjectID.BackgroundInfo2:
                return new ChartPropBackground(objectID);
            case ChartPropObjectID.BackImageInfo:
                return new ChartPropBackImage();
            // The type argument is erased at run time, so only objectID tells this list apart from
            // LayerList or FrameAxisList.
            case ChartPropObjectID.ChartTitleList:
                return new ChartPropObjectList<ChartPropChartTitle>(objectID);
            case ChartPropObjectID.ChartTitle:
                return new ChartPropChartTitle();
            case ChartPropObjectID.ChartLabel:
                return new ChartPropLabel();
            case ChartPropObjectID.TextInfo:
                return new ChartPropTextInfo();
            case ChartPropObjectID.Legend:
                return new ChartPropLegend();
            case ChartPropObjectID.LegendItem:
                return new ChartPropLegendItem();
            // The four axis sides share ChartPropXYAxis; the ID given to its constructor is what
            // tells left, top, right and bottom apart.
            case ChartPropObjectID.LeftAxis:
            case ChartPropObjectID.TopAxis:
            case ChartPropObjectID.RightAxis:
            case ChartPropObjectID.BottomAxis:
                return new ChartPropXYAxis(objectID);
            case ChartPropObjectID.AxisLabel:
                return new ChartPropXYAxisLabel();
            case ChartPropObjectID.AxisLines:
                return new ChartPropXYAxisLines();
            case ChartPropObjectID.AxisWall:
                return new ChartPropXYAxisWall();
            case ChartPropObjectID.Palette:
                return new ChartPropPalette();
            // This is the list ChartProp stores as seriesList and returns from
            // getSeriesObjectList.
            case ChartPropObjectID.LayerList:
                return new ChartPropObjectList<ChartPropSeries>(objectID);
            // Mark (0xC369) and InnerMark (0xC37C) are not adjacent numbers but build the same
            // ChartPropMark, told apart by ID.
            case ChartPropObjectID.Mark:
            case ChartPropObjectID.InnerMark:
                return new ChartPropMark(objectID);
            case ChartPropObjectID.BarLayer:
                return new ChartPropSeriesBar();
            case ChartPropObjectID.LineLayer:
                return new ChartPropSeriesLine();
            case ChartPropObjectID.Point:
                return new ChartPropPoint();
            case ChartPropObjectID.AreaLayer:
                return new ChartPropSeriesArea();
            // CircleLayer builds the pie series class.
            case ChartPropObjectID.CircleLayer:
                return new ChartPropSeriesPie();
            case ChartPropObjectID.Layout:
                return new ChartPropLayout();
            case ChartPropObjectID.DivisionInfo:
                return new ChartPropDivisionInfo();
            case ChartPropObjectID.DivisionInfoList:
                return new ChartPropObjectList<ChartPropDivisionInfo>(objectID);
            // FrameAxis builds the XY-axis frame and FrameArea builds the pie frame. ChartProp
            // casts its defaultFrameXYAxis and defaultFramePie to exactly these classes.
            case ChartPropObjectID.FrameAxis:
                return new ChartPropFrameXYAxis();
            case ChartPropObjectID.FrameArea:
                return new ChartPropFramePie();
            case ChartPropObjectID.FrameAxisList:
                return new ChartPropObjectList<ChartPropFrameXYAxis>(objectID);
            case ChartPropObjectID.FrameAreaList:
                return new ChartPropObjectList<ChartPropFramePie>(objectID);
            case ChartPropObjectID.PointLayer:
                return new ChartPropSeriesPoint();
            case ChartPropObjectID.BubbleLayer:
                return new ChartPropSeriesBubble();
            case ChartPropObjectID.AxisGuidelineList:
                return new ChartPropObjectList<ChartPropXYAxisGuideline>(objectID);
            case ChartPropObjectID.AxisGuideline:
                return new ChartPropXYAxisGuideline();
            // Both radar label IDs build ChartPropRadarAxisLabel, which keeps the ID it was given.
            case ChartPropObjectID.RadarLabelX:
            case ChartPropObjectID.RadarLabelY:
                return new ChartPropRadarAxisLabel(objectID);
            case ChartPropObjectID.RadarLines:
                return new ChartPropRadarAxisLines();
            case ChartPropObjectID.RadarAxis:
                return new ChartPropRadarAxis();
            case ChartPropObjectID.RadarLayer:
                return new ChartPropSeriesRadar();
            case ChartPropObjectID.FrameRadar:
                return new ChartPropFrameRadar();
            case ChartPropObjectID.FrameRadarList:
                return new ChartPropObjectList<ChartPropFrameRadar>(objectID);
            case ChartPropObjectID.DonutLayer:
                return new ChartPropSeriesDonut();
            case ChartPropObjectID.CurveLayer:
                return new ChartPropSeriesCurve();
            case ChartPropObjectID.CandleLayer:
                return new ChartPropSeriesCandle();
            case ChartPropObjectID.SeriesConditionList:
                return new ChartPropObjectList<ChartPropSeriesCondition>(objectID);
            case ChartPropObjectID.SeriesCondition:
                return new ChartPropSeriesCondition();
            case ChartPropObjectID.ConditionStyleList:
                return new ChartPropObjectList<ChartPropConditionStyle>(objectID);
            case ChartPropObjectID.ConditionStyle:
                return new ChartPropConditionStyle();
            case ChartPropObjectID.Condition:
                return new ChartPropCondition();
            case ChartPropObjectID.Field:
                return new ChartPropField();
            // Both field value string IDs build ChartPropValueString with their own ID.
            case ChartPropObjectID.FieldValueString1:
            case ChartPropObjectID.FieldValueString2:
                return new ChartPropValueString(objectID);
        }

        // Reached for any int with no case. Among the ChartPropObjectID constants these are
        // LayerAxisBase, LayerNonAxisBase and ChartObjectList. A caller that casts the result gets
        // null and fails only when it first uses the object.
        return null;
    }
}
