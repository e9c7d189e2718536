/*
 * Defines the int type codes that identify each kind of chart property object. They are used as
 * the factory's switch cases and as getObjectID results. There are sixty-four of them, consecutive
 * from 0xC351 (50001) to 0xC390 (50064): each value is one more than the one before, so the last
 * is 0xC351 + 63. Because the factory switches on them, two equal values would stop it from
 * compiling. A new ID gets no object from the factory until a case for it is added there.
 */
package com.welnonor.clipreport.base.controls.charts.prop.common;

public class ChartPropObjectID
{
    /**
     * Chart is the ID ChartProp returns from getObjectID, and create(Chart) builds a new
     * ChartProp.
     */
    public static final int Chart = 0xC351; // 50001
    public static final int LineInfo = 0xC352; // 50002
    public static final int LineInfo2 = 0xC353; // 50003
    public static final int LineInfo3 = 0xC354; // 50004
    public static final int LineInfo4 = 0xC355; // 50005
    public static final int LineInfo5 = 0xC356; // 50006
    public static final int LineInfo6 = 0xC357; // 50007
    public static final int BackgroundInfo = 0xC358; // 50008
    public static final int BackImageInfo = 0xC359; // 50009
    public static final int ChartTitleList = 0xC35A; // 50010
    public static final int ChartTitle = 0xC35B; // 50011
    public static final int ChartLabel = 0xC35C; // 50012
    public static final int TextInfo = 0xC35D; // 50013
    public static final int Legend = 0xC35E; // 50014
    public static final int LegendItem = 0xC35F; // 50015
    public static final int LeftAxis = 0xC360; // 50016
    public static final int TopAxis = 0xC361; // 50017
    public static final int RightAxis = 0xC362; // 50018
    public static final int BottomAxis = 0xC363; // 50019
    public static final int AxisLabel = 0xC364; // 50020
    public static final int AxisLines = 0xC365; // 50021
    public static final int AxisWall = 0xC366; // 50022
    public static final int Palette = 0xC367; // 50023
    public static final int LayerList = 0xC368; // 50024
    public static final int Mark = 0xC369; // 50025
    public static final int BarLayer = 0xC36A; // 50026
    public static final int LineLayer = 0xC36B; // 50027
    public static final int Point = 0xC36C; // 50028
    public static final int AreaLayer = 0xC36D; // 50029
    public static final int CircleLayer = 0xC36E; // 50030
    public static final int Layout = 0xC36F; // 50031
    public static final int DivisionInfo = 0xC370; // 50032
    public static final int DivisionInfoList = 0xC371; // 50033
    /**
     * FrameArea comes before FrameAxis numerically. ChartProp uses FrameArea for its default pie
     * frame and FrameAxis for its default XY-axis frame.
     */
    public static final int FrameArea = 0xC372; // 50034
    public static final int FrameAxis = 0xC373; // 50035
    public static final int FrameAreaList = 0xC374; // 50036
    public static final int FrameAxisList = 0xC375; // 50037
    /**
     * Neither of these two IDs has a case in ChartPropObjectFactory, so create returns null for
     * them.
     */
    public static final int LayerAxisBase = 0xC376; // 50038
    public static final int LayerNonAxisBase = 0xC377; // 50039
    public static final int PointLayer = 0xC378; // 50040
    public static final int BubbleLayer = 0xC379; // 50041
    public static final int AxisGuidelineList = 0xC37A; // 50042
    public static final int AxisGuideline = 0xC37B; // 50043
    public static final int InnerMark = 0xC37C; // 50044
    public static final int RadarLabelX = 0xC37D; // 50045
    public static final int RadarLabelY = 0xC37E; // 50046
    public static final int RadarLines = 0xC37F; // 50047
    public static final int RadarAxis = 0xC380; // 50048
    public static final int RadarLayer = 0xC381; // 50049
    public static final int FrameRadar = 0xC382; // 50050
    public static final int FrameRadarList = 0xC383; // 50051
    public static final int DonutLayer = 0xC384; // 50052
    public static final int CurveLayer = 0xC385; // 50053
    /**
     * ChartObjectList has no factory case either; the lists the factory builds each carry a more
     * specific list ID.
     */
    public static final int ChartObjectList = 0xC386; // 50054
    public static final int CandleLayer = 0xC387; // 50055
    /**
     * BackgroundInfo2 is numbered after CandleLayer but builds the same ChartPropBackground class
     * as BackgroundInfo.
     */
    public static final int BackgroundInfo2 = 0xC388; // 50056
    public static final int SeriesConditionList = 0xC389; // 50057
    public static final int SeriesCondition = 0xC38A; // 50058
    public static final int ConditionStyleList = 0xC38B; // 50059
    public static final int ConditionStyle = 0xC38C; // 50060
    public static final int Condition = 0xC38D; // 50061
    public static final int Field = 0xC38E; // 50062
    public static final int FieldValueString1 = 0xC38F; // 50063
    public static final int FieldValueString2 = 0xC390; // 50064
}
