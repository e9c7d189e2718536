/*
 * Draws the small symbol shown beside a legend entry, either as a filled rectangle or as a
 * horizontal line with a point marker on it. Both public drawing paths first size the symbol with
 * createSymbolRect, using the legend item's symbol size percentage. They then build line and
 * background properties whose alpha comes from the legend item's background, and pass them to the
 * shared ViewPaint. The legend item is read on every call rather than cached, so its current
 * settings apply at draw time.
 */
package com.welnonor.clipreport.chart.view.series.common;

import com.welnonor.clipreport.base.controls.charts.prop.element.IPropBackground;
import com.welnonor.clipreport.base.controls.charts.prop.legend.IPropLegendItem;
import com.welnonor.clipreport.base.controls.charts.prop.legend.IPropLegendItemSymbol;
import com.welnonor.clipreport.base.controls.charts.prop.series.IPropPoint;
import com.welnonor.clipreport.chart.prop.element.PropBackground;
import com.welnonor.clipreport.chart.prop.element.PropLine;
import com.welnonor.clipreport.chart.view.common.math.Numeric;
import com.welnonor.clipreport.chart.view.common.type.CRect;
import com.welnonor.clipreport.chart.view.paint.ViewPaint;
import com.welnonor.clipreport.common.enums.BackStyleType;
import com.welnonor.clipreport.common.enums.LineStyle;
import com.welnonor.clipreport.common.enums.LineWidth;

public class PaintLegendItemSymbol {

    private final ViewPaint painter;
    private final IPropLegendItem legendItem;

    public PaintLegendItemSymbol(ViewPaint painter, IPropLegendItem legendItem) {
        this.painter = painter;
        this.legendItem = legendItem;
    }

    /**
     * The line and the marker share one rect: the line runs across its vertical middle and the
     * marker is centred in it, so the marker sits on the line.
     */
    public void drawSymbolLinePoint(IPropPoint propPoint, CRect symbolArea, int rgbColor) {

        CRect symbolRect = createSymbolRect(symbolArea, itemSymbol().getSize());

        drawSymbolLine(symbolRect, rgbColor, itemBackground().getAlpha());
        drawSymbolPoint(symbolRect, rgbColor, itemBackground().getAlpha(), propPoint);
    }

    private void drawSymbolLine(CRect symbolRect, int color, int alpha) {
        // Style and width are fixed as solid and W150; only the colour and alpha vary, with the
        // series and the legend.
        PropLine line = new PropLine().set(LineStyle.Solid, LineWidth.W150, color, alpha);
        painter.drawLine(line, symbolRect.leftMid().point(), symbolRect.rightMid().point());
    }

    private void drawSymbolPoint(CRect symbolRect, int color, int alpha, IPropPoint propPoint) {

        // A hidden point skips only the marker; the line has already been drawn by the caller.
        if (propPoint.getVisible() == false) {
            return;
        }

        PropBackground background = new PropBackground(propPoint.getBackgroundInfo(), true);
        PropLine line = PropLine.copy(propPoint.getOuterlineInfo());
        // The point's own alpha values are overridden, so the marker fades with the legend item's
        // background.
        background.setAlpha(alpha);
        line.setAlpha(alpha);

        AutoColor autoColor = new AutoColor(propPoint.getBackgroundInfo(), propPoint.getOuterlineInfo());
        autoColor.apply(color, background, line);

        // The marker size is the symbol rect's height, so it scales with the legend symbol size
        // percentage.
        painter.drawPoint(background, line, propPoint.getPointShape(), symbolRect.height(), symbolRect.centerPoint().point());
    }

    public void drawSymbolRect(CRect symbolArea, int color) {
        PropBackground background = createSymbolRectBackground(color);
        PropLine line = createSymbolRectOuterLine(color);

        CRect symbolRect = createSymbolRect(symbolArea, itemSymbol().getSize());

        painter.drawRectangle(background, line, symbolRect);
    }

    private PropBackground createSymbolRectBackground(int color) {
        PropBackground background = new PropBackground();
        background.setBackStyle(BackStyleType.Normal);
        background.setBackColor(color);
        background.setAlpha(itemBackground().getAlpha());
        return background;
    }

    private PropLine createSymbolRectOuterLine(int color) {
        // The outline is solid and W050 wide, with colour value 0, and its alpha follows the
        // legend background.
        return new PropLine(LineStyle.Solid, LineWidth.W050, 0, itemBackground().getAlpha());
    }


    /**
     * 범례 심볼 영역에서 실제로 심볼을 그릴 Rect을 계산하는 함수
     *
     * @param symbolArea   : 범례 심볼을 그릴 영역
     * @param symbolHeight : 심볼 사이즈의 퍼센트 비율 ( 1 ~ 100 )
     * @return 실제 심볼이 그려질 Rect
     */
    public CRect createSymbolRect(CRect symbolArea, int symbolHeight) {

        int rateSymbolHeight = rateSymbolHeight(symbolHeight);
        // With the rate clamped, height is that percent of the area height; for example, an area
        // height of 20 and a size of 50 give 10.
        int height = (int) Numeric.percentage(symbolArea.height(), rateSymbolHeight);
        // The symbol is height high and loses the same margin in width. Example: a 40x20 area with
        // a computed height of 10 inflates the centre by 15 horizontally and 5 vertically.
        int symbolRectHInflateWidth = (symbolArea.width() - symbolArea.height() + height) / 2;
        // Inflate extents are half sizes, and integer division drops the remainder of odd heights.
        int symbolRectHInflateHeight = height / 2;
        return new CRect(symbolArea.centerPoint()).inflate(symbolRectHInflateWidth, symbolRectHInflateHeight);
    }

    private int rateSymbolHeight(int symbolHeight) {
        // Sizes above 100 are capped at 100, while 0 or negative sizes fall back to 50 rather than
        // 1.
        if (100 < symbolHeight) {
            return 100;
        } else if (symbolHeight < 1) {
            return 50;
        } else {
            return symbolHeight;
        }
    }

    private IPropLegendItemSymbol itemSymbol() {
        return legendItem.getSymbol();
    }

    private IPropBackground itemBackground() {
        return legendItem.getBackground();
    }


}
