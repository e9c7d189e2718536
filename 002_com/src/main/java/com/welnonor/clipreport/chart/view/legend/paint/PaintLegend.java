/*
 * Draws a legend whose layout has already been computed: paint receives an ItemPosition.Result
 * holding the legend, title and item geometry. It renders the background, the title, each item's
 * symbol and text columns, and the dividing lines through the shared ViewPaint. Item symbols are
 * handed to a PaintSymbol created once per instance. paint is the only entry point and has to run
 * before the helpers, because they read the item table and divider list it stores.
 */
package com.welnonor.clipreport.chart.view.legend.paint;

import com.welnonor.clipreport.base.controls.charts.prop.element.IPropFont;
import com.welnonor.clipreport.base.controls.charts.prop.element.IPropTextAlignment;
import com.welnonor.clipreport.base.controls.charts.prop.enums.TextHorizontalAlignment;
import com.welnonor.clipreport.base.controls.charts.prop.legend.IPropLegend;
import com.welnonor.clipreport.base.controls.charts.prop.legend.IPropLegendItem;
import com.welnonor.clipreport.base.controls.charts.prop.legend.IPropLegendTitle;
import com.welnonor.clipreport.chart.view.common.type.CRect;
import com.welnonor.clipreport.chart.view.legend.LinePoint;
import com.welnonor.clipreport.chart.view.legend.item.ItemTable;
import com.welnonor.clipreport.chart.view.legend.itemPosition.ItemPosition;
import com.welnonor.clipreport.chart.view.paint.ViewPaint;

import java.awt.Rectangle;
import java.util.ArrayList;

public class PaintLegend {

    private final ViewPaint painter;

    private final IPropLegend propLegend;
    private final IPropLegendItem propLegendItem;

    /**
     * Set by each paint call and read by the item and divider helpers.
     */
    private ItemTable itemTable;
    private ArrayList<LinePoint> divLineList;
    private PaintSymbol paintSymbol;


    public PaintLegend(ViewPaint painter, IPropLegend propLegend, IPropLegendItem propLegendItem) {
        this.painter = painter;
        this.propLegend = propLegend;
        this.propLegendItem = propLegendItem;
        // The symbol painter shares this ViewPaint, so its drawing stays inside the clip and
        // legend state that paint sets up.
        this.paintSymbol = new PaintSymbol(painter, propLegendItem);
    }


    //------------------------------ 범례 그리기 ----------------------------
    public void paint(ItemPosition.Result result, Rectangle boundsRectangle) {
        this.itemTable = result.itemTable;
        this.divLineList = result.divLineList;

        // Order matters: the background is filled first so the title, items and dividers land on
        // top of it, and the clip opened here is closed before reset so later drawing is no longer
        // limited to the legend bounds.
        painter.legend();
        painter.beginClip(boundsRectangle);
        drawBackground(result.legendSpace);
        drawTitle(result.titleSpace);
        drawItem();
        drawDivideLine();
        painter.endClip();
        painter.reset();
    }



    //-------------------------------------- 전체 배경 --------------------------------------
    private void drawBackground(CRect legendSpace) {
        //--------------- drawFrameRect는 legend 경계면 그리기
        painter.drawFillRect(propLegend.getBackground(), legendSpace);
        painter.drawFrameRect(propLegend.getOuterline(), legendSpace);
    }


    //-------------------------------------- 타이틀 ------------------------------------------
    private void drawTitle(CRect titleSpace) {
        drawTitleBackground(titleSpace);
        drawTitleText(titleSpace);
    }

    private void drawTitleBackground(CRect titleSpace) {
        IPropLegendTitle propLegendTitle = propLegend.getTitle();
        painter.drawFillRect(propLegendTitle.getBackground(), titleSpace);
        painter.drawFrameRect(propLegendTitle.getOuterline(), titleSpace);
    }

    private void drawTitleText(CRect titleSpace) {
        IPropLegendTitle propLegendTitle = propLegend.getTitle();
        // The title's horizontal alignment is rewritten from its position value on every paint, so
        // the text follows the position setting instead of what the alignment object held before.
        propLegendTitle.getAlignment().setHorizontal(TextHorizontalAlignment.valueOf(propLegendTitle.getPosition().getValue()));
        painter.drawText(propLegendTitle.getFont(), propLegendTitle.getAlignment(), propLegendTitle.getText(), titleSpace);
    }



    //----------------------------------- 항목-----------------------------------------------
    private void drawItem() {
        // One font and one alignment object returned by copy() are reused for every row and
        // column; each row overwrites the color and each column overwrites the horizontal
        // alignment before drawing.
        IPropFont font = propLegendItem.getFont().copy();
        IPropTextAlignment alignment = propLegendItem.getAlignment().copy();
        // A table with zero rows draws neither symbols nor text.
        for (int row = 0; row < itemTable.getRowCount(); row++) {
            //---------------------------------- 항목 심볼 그리기 -------------------------------------
            drawItemSymbol(row);
            //---------------------------------- 항목 텍스트 그리기 ---------------------------------
            drawItemText(row, font, alignment);
        }
    }

    private void drawItemSymbol(int row) {
        // A hidden symbol skips only the symbol; the row's text is still drawn.
        if (propLegendItem.getSymbol().getVisible() == false) {
            return;
        }
        paintSymbol.draw(itemTable.getSymbol(row));
    }

    private void drawItemText(int row, IPropFont font, IPropTextAlignment alignment) {
        font.setColor(itemTextColor(row));
        for (int column = 0; column < itemTable.getColumnCount(); column++) {
            alignment.setHorizontal(itemTable.getAlignment(column));
            // Each column takes its own alignment from the table, while all columns of a row share
            // the row color.
            painter.drawText(font, alignment, itemTable.getText(column, row), itemTable.getTextSpace(column, row));
        }
    }

    private int itemTextColor(int row) {
        if (propLegendItem.getFollowSeriesColor() == true) {
            return itemTable.getSymbolColor(row);
        }
        // Reads the configured item font, not the working copy whose color drawItemText
        // overwrites.
        return propLegendItem.getFont().getColor();
    }

    //------------------------------------- 항목 구분선 그리기 ------------------------------------------
    private void drawDivideLine() {
        // Every divider uses the item outline style; an empty list draws none.
        for(LinePoint line : divLineList) {
            painter.drawLine(propLegendItem.getOuterline(), line.start(), line.end());
        }
    }
}
