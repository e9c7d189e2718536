/*
 * Legend stage of the chart view. param() captures the legend properties and painter, process()
 * builds the item table and computes its placement, and paint() draws it. getFrameSpace() gives
 * the layout the space left for the frame, falling back to the panel margin when no valid legend
 * position exists. process() must run before paint() or getFrameSpace(), because both read
 * itemPosition, which stays null until then.
 */
package com.welnonor.clipreport.chart.view.legend;

import com.welnonor.clipreport.base.controls.charts.prop.legend.IPropLegend;
import com.welnonor.clipreport.base.controls.charts.prop.legend.IPropLegendItem;
import com.welnonor.clipreport.chart.view.common.param.ViewBase;
import com.welnonor.clipreport.chart.view.common.param.ViewParam;
import com.welnonor.clipreport.chart.view.common.type.CRect;
import com.welnonor.clipreport.chart.view.legend.item.ItemTable;
import com.welnonor.clipreport.chart.view.legend.itemPosition.ItemPosition;
import com.welnonor.clipreport.chart.view.legend.paint.PaintLegend;
import com.welnonor.clipreport.chart.view.paint.ViewPaint;

public class ViewLegend extends ViewBase {

    private IPropLegend propLegend;
    private IPropLegendItem propLegendItem;

    private ViewPaint painter;
    private ItemPosition.Result itemPosition;

    @Override
    public void param(ViewParam param) {
        super.param(param);
        propLegend = param.prop().getLegend();
        propLegendItem = propLegend.getItem();
        painter = param.paint();
    }

    public void construct() {
    }

    public void process() {
        if (isVisible()) {
            ItemTable itemTable = makeItemTable();
            itemPosition = calculateItemTable(itemTable);    //Frame의 여백을 저장한다.
        } else
            itemPosition = emptyResult();
    }

    private boolean isVisible() {
        // A legend with no series is treated as hidden even when it is set to visible.
        if (propLegend.getVisible() == false || param().prop().getSeriesList().count() == 0)
            return false;
        return true;
    }

    /**
     * Legend Text 화면정보 가지고 있는 자료구조인 ItemTable을 만들어서 반환한다.
     * Legend 항목 설정에 따라 시리즈별 또는 DataRow별로 항목이 생성된다.
     */
    private ItemTable makeItemTable() {
        return new ItemTableMaker(propLegend, param().view().frame().seriesList()).make();
    }

    /**
     * Legend가 만드는 BoundLimit 영역을 계산한다.
     */
    private ItemPosition.Result calculateItemTable(ItemTable itemTable) {
        return new ItemPosition(propLegend, painter, param().view().panel().result(), itemTable).calculate();
    }

    private ItemPosition.Result emptyResult() {
        return new ItemPosition(param().view().panel().result()).emptyResult();
    }

    public void paint() {
        // Nothing is drawn unless the position calculation marked the result valid.
        if (itemPosition.isValid)
            new PaintLegend(painter, propLegend, propLegendItem).paint(itemPosition, param().rect().rectangle());
    }

    public void release() {

    }

    public CRect getFrameSpace() {
        if (itemPosition.isValid)
            return itemPosition.frameSpace;
        // For a hidden legend or an invalid result, the frame uses the panel's own margin space.
        return param().view().panel().result().marginSpace();
    }
}
