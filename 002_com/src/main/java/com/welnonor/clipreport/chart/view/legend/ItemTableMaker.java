/*
 * Builds the legend's ItemTable from the chart's series in one of two modes, chosen by the legend
 * item display setting. In series-name mode, each shown series adds one entry with its name and
 * color. Otherwise, each data row of each shown series adds an entry whose text comes from the
 * series' mark formatting. Both modes walk the series in order, or in reverse when the legend is
 * inverted, and skip series hidden from the legend.
 */
package com.welnonor.clipreport.chart.view.legend;

import com.welnonor.clipreport.base.controls.charts.prop.enums.LegendItemType;
import com.welnonor.clipreport.base.controls.charts.prop.legend.IPropLegend;
import com.welnonor.clipreport.base.controls.charts.prop.series.IPropSeries;
import com.welnonor.clipreport.chart.prop.series.data.PropSeriesDataRow;
import com.welnonor.clipreport.chart.view.legend.item.ItemTable;
import com.welnonor.clipreport.chart.view.series.ViewSeries;

import java.util.ArrayList;

public class ItemTableMaker {

    private IPropLegend propLegend;
    private ArrayList<ViewSeries> seriesList;

    /**
     * A new table is created on every make() call, and the build methods write into this field, so
     * they only work after make() has set it.
     */
    private ItemTable itemTable;

    public ItemTableMaker(
            IPropLegend propLegend,
            ArrayList<ViewSeries> seriesList
    ) {
        this.propLegend = propLegend;
        this.seriesList = seriesList;
    }

    public ItemTable make() {
        itemTable = new ItemTable();
        // Any display value other than SeriesName falls into the per-data-row mode.
        if (display() == LegendItemType.SeriesName)
            buildBySeries();
        else buildByDataRow();
        return itemTable;
    }

    private LegendItemType display() {
        return propLegend.getItem().getDisplay();
    }

    private void buildBySeries() {
        initItemTableBySeries();
        for (int x = 0; x < seriesList.size(); x++)
            addItemBySeries(x);
    }

    private void initItemTableBySeries() {
        // Series mode uses a single alignment column, whereas data-row mode derives its column
        // alignment from the item format.
        itemTable.initColumnAlignment(1);
    }

    private ViewSeries getViewSeries(int index) {
        if (propLegend.getInverted())
            return seriesList.get(seriesList.size() - index - 1);
        return seriesList.get(index);
    }

    private void addItemBySeries(int seriesIndex) {
        ViewSeries viewSeries = getViewSeries(seriesIndex);

        IPropSeries propSeries = viewSeries.propSeries();
        if (propSeries.getShowInLegend() == false)
            return;

        // seriesIndex is the loop position, not the inverted list index, and hidden series still
        // use up a position.
        addItemBySeriesDetail(viewSeries, propSeries, seriesIndex);
    }

    private void addItemBySeriesDetail(ViewSeries viewSeries, IPropSeries propSeries, int seriesIndex) {
        String seriesName = preventEmptySeriesName(propSeries.getName());
        int seriesColor = viewSeries.color();
        itemTable.addItem(seriesName, seriesColor, viewSeries, seriesIndex);
    }

    /**
     * [Legend.Item.Symbol.Visible]가 true이고 시리즈명이 비어있다면 공백 한 칸을 시리즈명으로 사용한다.
     */
    private String preventEmptySeriesName(String seriesName) {
        // A name made only of spaces counts as non-empty and passes through unchanged. When the
        // symbol is hidden, a null name is passed on as null.
        return (isEmpty(seriesName) && propLegend.getItem().getSymbol().getVisible()) ? " " : seriesName;
    }

    public boolean isEmpty(String strValue)
    {
        // Only null or zero length counts as empty; whitespace does not.
        if (strValue == null || strValue.length() == 0)
            return true;
        return false;
    }

    private void buildByDataRow() {
        initItemTableByDataRow();
        for (int x = 0; x < seriesList.size(); x++)
            addItemByDataRow(x);
    }

    private void initItemTableByDataRow() {
        itemTable.initColumnAlignment(propLegend.getItem().getFormat());
    }

    private void addItemByDataRow(int seriesIndex) {
        ViewSeries viewSeries = getViewSeries(seriesIndex);

        IPropSeries propSeries = viewSeries.propSeries();
        if (propSeries.getShowInLegend() == false)
            return;

        // The series total is read once and passed to the text formatting of every row of that
        // series.
        double totalY = viewSeries.totalY();
        ArrayList<PropSeriesDataRow> dataRows = viewSeries.dataRows();
        for (int x = 0; x < dataRows.size(); x++) {
            PropSeriesDataRow dataRow = dataRows.get(x);
            addItemByDataRowDetail(viewSeries, dataRow, x, totalY);
        }
    }

    private void addItemByDataRowDetail(ViewSeries viewSeries, PropSeriesDataRow dataRow, int dataRowIndex, double totalY) {
        String value = viewSeries.markText(propLegend.getItem().getFormat(), dataRow, totalY);
        int color = viewSeries.colorByIndex(dataRowIndex);
        // In this mode the last argument is the row's condition style index rather than a series
        // position, and the color is chosen by row index.
        itemTable.addItem(value, color, viewSeries, dataRow.conditionStyleIndex());
    }


}
