/*
 * Wraps an existing chart property object. Panel, legend, frame and series-list calls, including
 * setSeriesList, are forwarded to the wrapped object. A chart data object of its own, created
 * empty in the constructor, is exposed through getData.
 */
package com.welnonor.clipreport.engine.form.control.chart;

import com.welnonor.clipreport.base.controls.charts.prop.IPropChart;
import com.welnonor.clipreport.base.controls.charts.prop.frame.IPropFrame;
import com.welnonor.clipreport.base.controls.charts.prop.legend.IPropLegend;
import com.welnonor.clipreport.base.controls.charts.prop.panel.IPropPanel;
import com.welnonor.clipreport.base.controls.charts.prop.series.IPropSeriesList;
import com.welnonor.clipreport.chart.data.DataChart;
import com.welnonor.clipreport.chart.data.IDataChart;

public class FormChartProp implements IPropChart {

  private IPropChart prop;
  private IDataChart data;

  /**
   * prop is not checked, so a null value fails with NullPointerException only at the first
   * forwarded call.
   */
  public FormChartProp(IPropChart prop) {
    this.prop = prop;

    data = new DataChart();
  }

  @Override
  public IPropPanel getPanel() {
    return prop.getPanel();
  }

  @Override
  public IPropLegend getLegend() {
    return prop.getLegend();
  }

  @Override
  public IPropFrame getFrame() {
    return prop.getFrame();
  }

  @Override
  public IPropSeriesList getSeriesList() {
    return prop.getSeriesList();
  }

  @Override
  public void setSeriesList(IPropSeriesList value) {
    prop.setSeriesList(value);
  }

  public IDataChart getData() {
    return data;
  }
}
