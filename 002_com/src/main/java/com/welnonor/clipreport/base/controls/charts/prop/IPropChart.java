/*
 * Gives chart consumers interface-typed access to a chart's panel, legend, frame and series list,
 * and lets them replace the series list.
 */
package com.welnonor.clipreport.base.controls.charts.prop;

import com.welnonor.clipreport.base.controls.charts.prop.frame.IPropFrame;
import com.welnonor.clipreport.base.controls.charts.prop.legend.IPropLegend;
import com.welnonor.clipreport.base.controls.charts.prop.panel.IPropPanel;
import com.welnonor.clipreport.base.controls.charts.prop.series.IPropSeriesList;

public interface IPropChart
{
    IPropPanel getPanel();

    IPropLegend getLegend();

    IPropFrame getFrame();

    IPropSeriesList getSeriesList();

    void setSeriesList(IPropSeriesList seriesList);
}
