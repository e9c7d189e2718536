/*
 * Holds the whole property tree of one chart. Margins, coordinate unit and smoothing mode are
 * plain values, and the child property objects are built by createChartObject through
 * ChartPropObjectFactory as the fields are initialized. Field initializers run in declaration
 * order after the ChartPropBase constructor, so every child exists once construction returns. link
 * first lets the base class handle the linker, then passes it to each factory-built child in a
 * fixed order. IPropChart is served by three wrapper objects (panel, frame, series list), which
 * receive this chart, and by the legend object itself.
 */
package com.welnonor.clipreport.base.controls.charts.prop;

import com.welnonor.clipreport.base.RefObjectLinker;
import com.welnonor.clipreport.base.controls.charts.prop.common.ChartPropBase;
import com.welnonor.clipreport.base.controls.charts.prop.common.ChartPropObjectID;
import com.welnonor.clipreport.base.controls.charts.prop.common.ChartPropObjectList;
import com.welnonor.clipreport.base.controls.charts.prop.element.ChartPropBackground;
import com.welnonor.clipreport.base.controls.charts.prop.element.ChartPropLine;
import com.welnonor.clipreport.base.controls.charts.prop.enums.CoordinateUnit;
import com.welnonor.clipreport.base.controls.charts.prop.enums.SmoothingMode;
import com.welnonor.clipreport.base.controls.charts.prop.frame.ChartPropFrame;
import com.welnonor.clipreport.base.controls.charts.prop.frame.ChartPropFramePie;
import com.welnonor.clipreport.base.controls.charts.prop.frame.ChartPropFrameRadar;
import com.welnonor.clipreport.base.controls.charts.prop.frame.ChartPropFrameXYAxis;
import com.welnonor.clipreport.base.controls.charts.prop.frame.IPropFrame;
import com.welnonor.clipreport.base.controls.charts.prop.frame.unused.ChartPropLayout;
import com.welnonor.clipreport.base.controls.charts.prop.legend.ChartPropLegend;
import com.welnonor.clipreport.base.controls.charts.prop.legend.IPropLegend;
import com.welnonor.clipreport.base.controls.charts.prop.panel.ChartPropChartTitle;
import com.welnonor.clipreport.base.controls.charts.prop.panel.ChartPropPalette;
import com.welnonor.clipreport.base.controls.charts.prop.panel.ChartPropPanel;
import com.welnonor.clipreport.base.controls.charts.prop.panel.IPropPanel;
import com.welnonor.clipreport.base.controls.charts.prop.series.ChartPropSeries;
import com.welnonor.clipreport.base.controls.charts.prop.series.ChartPropSeriesList;
import com.welnonor.clipreport.base.controls.charts.prop.series.IPropSeriesList;

public class ChartProp extends ChartPropBase implements IPropChart
{
    /**
     * The four margins start at 0, and their setters store any int unchecked, negatives included.
     */
    protected int leftMargin = 0;
    protected int topMargin = 0;
    protected int rightMargin = 0;
    protected int bottomMargin = 0;
    protected CoordinateUnit coordinateUnit = CoordinateUnit.Coordinate01mm;
    protected SmoothingMode smoothingMode = SmoothingMode.None;
    // ChartTitle
    protected ChartPropObjectList<ChartPropChartTitle> titleList = (ChartPropObjectList<ChartPropChartTitle>) createChartObject(ChartPropObjectID.ChartTitleList);
    // Legend
    protected ChartPropLegend legend = (ChartPropLegend) createChartObject(ChartPropObjectID.Legend);
    // series
    protected ChartPropObjectList<ChartPropSeries> seriesList = (ChartPropObjectList<ChartPropSeries>) createChartObject(ChartPropObjectID.LayerList);
    // palette
    protected ChartPropPalette palette = (ChartPropPalette) createChartObject(ChartPropObjectID.Palette);
    // lineInfo
    protected ChartPropLine outterLineInfo = (ChartPropLine) createChartObject(ChartPropObjectID.LineInfo);
    // bgInfo
    protected ChartPropBackground backgroundInfo = (ChartPropBackground) createChartObject(ChartPropObjectID.BackgroundInfo);
    // layout
    protected ChartPropLayout layout = (ChartPropLayout) createChartObject(ChartPropObjectID.Layout);
    /**
     * Each cast relies on the factory's mapping: FrameAxis gives ChartPropFrameXYAxis, FrameArea
     * gives ChartPropFramePie and FrameRadar gives ChartPropFrameRadar. A different class would
     * throw ClassCastException while the chart is being constructed. A null would pass the cast,
     * but link would then throw NullPointerException.
     */
    protected ChartPropFrameXYAxis defaultFrameXYAxis = (ChartPropFrameXYAxis) createChartObject(ChartPropObjectID.FrameAxis);
    protected ChartPropFramePie defaultFramePie = (ChartPropFramePie) createChartObject(ChartPropObjectID.FrameArea);
    protected ChartPropFrameRadar defaultFrameRadar = (ChartPropFrameRadar) createChartObject(ChartPropObjectID.FrameRadar);
    /**
     * These casts check only that the object is a ChartPropObjectList, because the element type is
     * erased at run time. Each list keeps its own ID, so this one reports FrameAxisList (0xC375)
     * from getObjectID.
     */
    protected ChartPropObjectList<ChartPropFrameXYAxis> frameXYAxisList = (ChartPropObjectList<ChartPropFrameXYAxis>) createChartObject(ChartPropObjectID.FrameAxisList);
    protected ChartPropObjectList<ChartPropFramePie> framePieList = (ChartPropObjectList<ChartPropFramePie>) createChartObject(ChartPropObjectID.FrameAreaList);
    protected ChartPropObjectList<ChartPropFrameRadar> frameRadarList = (ChartPropObjectList<ChartPropFrameRadar>) createChartObject(ChartPropObjectID.FrameRadarList);
    /**
     * The wrappers are declared after every factory-built field, so by the time their constructors
     * receive this chart those fields are already set. If they were moved above, any of those
     * fields read in their constructors would still be null.
     */
    private ChartPropPanel propPanel = new ChartPropPanel(this);
    private ChartPropFrame propFrame = new ChartPropFrame(this);
    /**
     * This is the only wrapper that can be replaced, through setSeriesList. The seriesList object
     * list stays the one created above.
     */
    private IPropSeriesList propSeriesList = new ChartPropSeriesList(this);

    @Override
    public int getObjectID()
    {
        return ChartPropObjectID.Chart;
    }

    /**
     * Only the thirteen factory-built children are linked here; the panel, frame and series-list
     * wrappers are not passed the linker.
     */
    @Override
    public void link(RefObjectLinker linker)
    {
        super.link(linker);
        titleList.link(linker);
        legend.link(linker);
        seriesList.link(linker);
        palette.link(linker);
        outterLineInfo.link(linker);
        backgroundInfo.link(linker);
        layout.link(linker);
        defaultFrameXYAxis.link(linker);
        defaultFramePie.link(linker);
        defaultFrameRadar.link(linker);
        frameXYAxisList.link(linker);
        framePieList.link(linker);
        frameRadarList.link(linker);
    }

    public int getLeftMargin()
    {
        return leftMargin;
    }

    public void setLeftMargin(int leftMargin)
    {
        this.leftMargin = leftMargin;
    }

    public int getTopMargin()
    {
        return topMargin;
    }

    public void setTopMargin(int topMargin)
    {
        this.topMargin = topMargin;
    }

    public int getRightMargin()
    {
        return rightMargin;
    }

    public void setRightMargin(int rightMargin)
    {
        this.rightMargin = rightMargin;
    }

    public int getBottomMargin()
    {
        return bottomMargin;
    }

    public void setBottomMargin(int bottomMargin)
    {
        this.bottomMargin = bottomMargin;
    }

    public CoordinateUnit getCoordinateUnit()
    {
        return coordinateUnit;
    }

    public void setCoordinateUnit(CoordinateUnit coordinateUnit)
    {
        this.coordinateUnit = coordinateUnit;
    }

    public SmoothingMode getSmoothingMode()
    {
        return smoothingMode;
    }

    public void setSmoothingMode(SmoothingMode smoothingMode)
    {
        this.smoothingMode = smoothingMode;
    }

    public ChartPropObjectList<ChartPropChartTitle> getTitleList()
    {
        return this.titleList;
    }

    /**
     * Returns the raw list of series objects, unlike getSeriesList, which returns the
     * IPropSeriesList wrapper.
     */
    public ChartPropObjectList<ChartPropSeries> getSeriesObjectList()
    {
        return this.seriesList;
    }

    public ChartPropPalette getPalette()
    {
        return this.palette;
    }

    public ChartPropLine getOutterLineInfo()
    {
        return this.outterLineInfo;
    }

    public ChartPropBackground getBackgroundInfo()
    {
        return this.backgroundInfo;
    }

    public ChartPropLayout getLayout()
    {
        return this.layout;
    }

    public ChartPropFrameXYAxis getDefaultFrameXYAxis()
    {
        return this.defaultFrameXYAxis;
    }

    public ChartPropFramePie getDefaultFramePie()
    {
        return this.defaultFramePie;
    }

    public ChartPropFrameRadar getDefaultFrameRadar()
    {
        return this.defaultFrameRadar;
    }

    public ChartPropObjectList<ChartPropFrameXYAxis> getFrameXYAxisList()
    {
        return this.frameXYAxisList;
    }

    public ChartPropObjectList<ChartPropFramePie> getFramePieList()
    {
        return this.framePieList;
    }

    public ChartPropObjectList<ChartPropFrameRadar> getFrameRadarList()
    {
        return this.frameRadarList;
    }

    @Override
    public IPropPanel getPanel()
    {
        return this.propPanel;
    }

    /**
     * Returns the ChartPropLegend field directly instead of a wrapper, so that class must itself
     * implement IPropLegend.
     */
    @Override
    public IPropLegend getLegend()
    {
        return this.legend;
    }

    @Override
    public IPropFrame getFrame()
    {
        return this.propFrame;
    }

    @Override
    public IPropSeriesList getSeriesList()
    {
        return this.propSeriesList;
    }

    /**
     * Accepts null without a check. Replacing the wrapper leaves seriesList, and what link visits,
     * unchanged.
     */
    @Override
    public void setSeriesList(IPropSeriesList propSeriesList)
    {
        this.propSeriesList = propSeriesList;
    }
}
