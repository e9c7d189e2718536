/*
 * Lays out a chart legend inside its panel: the legend size comes from fixed, percent or auto
 * settings, auto sizes being derived from the widest item text, the title and a row/column grid.
 * The legend is then placed by position type, and the layout stops if it is empty or not wholly
 * inside the panel. Otherwise a title strip is cut from its top, each item cell is filled into the
 * shared ItemTable with symbol and text rectangles, and divider lines are appended to the caller's
 * list. Finally the frame space left for the plot is derived. All steps share the private fields
 * and must run through calculate before the getters are read.
 */
package com.welnonor.clipreport.chart.view.legend;

import com.welnonor.clipreport.base.controls.charts.prop.enums.CoordinateUnit;
import com.welnonor.clipreport.base.controls.charts.prop.enums.SymbolPositionType;
import com.welnonor.clipreport.base.controls.charts.prop.legend.IPropLegend;
import com.welnonor.clipreport.base.controls.charts.prop.legend.IPropLegendItem;
import com.welnonor.clipreport.base.controls.charts.prop.legend.IPropLegendTitle;
import com.welnonor.clipreport.chart.view.common.math.Numeric;
import com.welnonor.clipreport.chart.view.common.type.CPoint;
import com.welnonor.clipreport.chart.view.common.type.CRect;
import com.welnonor.clipreport.chart.view.common.type.CSize;
import com.welnonor.clipreport.chart.view.legend.item.ItemTable;
import com.welnonor.clipreport.chart.view.paint.ViewPaint;
import com.welnonor.clipreport.chart.view.panel.ViewPanel;
import com.welnonor.clipreport.common.util.StringLib;

import java.util.ArrayList;

public class ItemPositionCalculator
{
    private IPropLegend propLegend;
    private IPropLegendTitle propTitle;
    private IPropLegendItem propItem;
    private ViewPaint painter;
    /**
     * Panel area inside its margin; fixed positions, percent sizes, percent custom offsets and the
     * frame result are measured against it.
     */
    private CRect panelSpace;
    /**
     * Panel area up to its outer line, used instead of panelSpace for custom placement and the fit
     * check when the legend ignores the panel margin.
     */
    private CRect panelSpaceWithoutMargin;

    /**
     * Its rows are the legend entries and its columns their text parts; it supplies text widths
     * and receives the symbol and text rectangles computed here.
     */
    private ItemTable positionInfo;
    /**
     * Caller-owned list; lines under the title and between item rows are only appended here, never
     * cleared.
     */
    private ArrayList<LinePoint> divLineList;

    private CRect legendSpace;
    private CRect titleSpace;
    private CRect frameSpace;

    private CSize legendSize;
    private CSize titleSize;
    private CSize itemSize;
    private CSize maxItemTextSize;
    private CSize symbolSize;

    /**
     * Grid counts start at 1 and can become 0 when not even one item fits the usable size.
     */
    private int rowCount = 1;
    private int columnCount = 1;

    public ItemPositionCalculator(IPropLegend propLegend, ViewPaint painter, ViewPanel viewPanel, ItemTable positionInfo, ArrayList<LinePoint> divLineList)
    {
        this.propLegend = propLegend;
        this.propTitle = propLegend.getTitle();
        this.propItem = propLegend.getItem();
        this.painter = painter;

        this.panelSpace = viewPanel.result().marginSpace();
        this.panelSpaceWithoutMargin = viewPanel.result().outerLineSpace();
        this.positionInfo = positionInfo;
        this.divLineList = divLineList;
    }

    /**
     * Each step reads fields set by the ones before it; when the legend rectangle is empty or
     * leaves the panel, false is returned before the title, items and frame space are set.
     */
    public boolean calculate()
    {
        calculateLegendSize();

        calculateLegendSpace();
        if (isValidSpace() == false) return false;

        calculateTitleSpace();
        addTitleDivideLine();

        setItemPosition();

        frameSpace = calculateFrameSpace();

        return true;
    }

    /**
     * Order matters: the row and column counts read the item and title sizes, and the auto legend
     * size is then derived from those counts.
     */
    private void calculateLegendSize()
    {
        this.legendSize = preCalculateLegendSize();
        this.titleSize = calculateTitleSize();
        calculateItemSize();
        calculateRowColumnCount();
        processAutoLegendSize();
    }

    private CSize preCalculateLegendSize()
    {
        // In percent units the stored width and height are percentages of the panel size;
        // otherwise they are used as given, and values below 1 later mean auto size.
        if (propLegend.getCoordinateUnit() == CoordinateUnit.CoordinatePercent) {
            return new CSize((int) Numeric.percentage(panelSpace.width(), propLegend.getWidth()),
                    (int) Numeric.percentage(panelSpace.height(), propLegend.getHeight()));
        }
        return new CSize(propLegend.getWidth(), propLegend.getHeight());
    }

    private CSize calculateTitleSize()
    {
        String title = propTitle.getText();
        // An empty title gives a zero size, so no title strip is reserved and items start at the
        // legend top.
        if (StringLib.isEmpty(title) == false) {
            return painter.measureTextNormal(propTitle.getFont(), propTitle.getAlignment(), title);
        }
        return new CSize(0, 0);
    }

    private void calculateItemSize()
    {
        itemSize = new CSize(propLegend.getItem().getWidth(), propLegend.getItem().getHeight());

        calculateMaxItemTextSize();
        processAutoItemSize();
        addSymbolSize();
    }

    private void calculateMaxItemTextSize()
    {
        // Largest text extent over the items; it drives auto item width and height and the default
        // symbol width.
        maxItemTextSize = positionInfo.getMaxTextWidth(painter, propItem.getFont(), propItem.getAlignment(), propItem.getOuterline());
    }

    private void processAutoItemSize()
    {
        // Auto width takes the widest text; the symbol width is added afterwards in addSymbolSize.
        if (isAutoSize(itemSize.width)) {
            itemSize.width = maxItemTextSize.width;
        }

        // a set height is taken as a percentage added to the text height
        if (isAutoSize(itemSize.height)) {
            itemSize.height = maxItemTextSize.height;
        } else {
            itemSize.height = maxItemTextSize.height + (int) Numeric.percentage(maxItemTextSize.height, itemSize.height);
        }
    }

    private boolean isAutoSize(int size)
    {
        // Zero and negative sizes both mean auto.
        if (size < 1) return true;
        return false;
    }

    private void addSymbolSize()
    {
        calculateSymbolSize();
        // The symbol size is always computed, but it widens the item only when the symbol is
        // shown.
        if (propItem.getSymbol().getVisible()) {
            itemSize.width += symbolSize.width;
        }
    }

    private void calculateSymbolSize()
    {
        // The symbol is as tall as the item; with no width set it gets the text height, so a text
        // height of 14 gives a 14-wide symbol.
        symbolSize = new CSize(propItem.getSymbol().getWidth(), itemSize.height);
        if (symbolSize.width < 1) {
            symbolSize.width = maxItemTextSize.height;
        }
    }

    private void calculateRowColumnCount()
    {
        rowCount = 1;
        columnCount = 1;
        // A fixed width fits as many whole items as it can, capped at the item count: width 300,
        // item width 80 and 10 items give 3 columns.
        if (isAutoSize(legendSize.width)) {
            columnCount = calculateColumnForAutoWidth();
        } else {
            columnCount = calculateSplitYCount(legendSize.width, positionInfo.getRowCount(), itemSize.width);
        }
        if (isAutoSize(legendSize.height)) {
            rowCount = calculateRowForAutoHeight();
        } else {
            // The title strip is taken out of a fixed height first: height 120, title 20, item
            // height 25 and 10 items give 4 rows.
            rowCount = calculateSplitYCount(legendSize.height - titleSize.height, positionInfo.getRowCount(), itemSize.height);
        }
    }

    private int calculateColumnForAutoWidth()
    {
        // Left and Right stack items down the panel height, so columns are the lines needed: panel
        // height 400 and item height 30 fit 13, and 30 items need ceil(30/13) = 3 columns.
        switch (propLegend.getPosition()) {
            case Left:
            case Right:
                if (isAutoSize(propLegend.getHeight())) {
                    return calculateSplitXCount(panelSpace.height(), positionInfo.getRowCount(), itemSize.height);
                }
                return calculateSplitXCount(legendSize.height - titleSize.height, positionInfo.getRowCount(), itemSize.height);

            case Custom:
                if (isAutoSize(propLegend.getHeight())) {
                    // A custom legend with both sizes auto gets a square-ish grid, for example 10
                    // items give ceil(sqrt(10)) = 4 columns.
                    return (int) Math.ceil(Math.sqrt(positionInfo.getRowCount()));
                }
                // falls through when a height is set

            case Top:
            case Bottom:
                if (isAutoSize(propLegend.getHeight())) {
                    // Top and Bottom with auto height put as many items in a row as fit across the
                    // panel, capped at the item count.
                    return calculateSplitYCount(panelSpace.width(), positionInfo.getRowCount(), itemSize.width);
                }
                return calculateSplitXCount(legendSize.height - titleSize.height, positionInfo.getRowCount(), itemSize.height);

            default:
                return 1;
        }
    }

    private int calculateSplitYCount(int usableSize, int itemCount, int itemSize)
    {
        // A zero item size is treated as 1 to avoid dividing by zero.
        int maxItemCount = usableSize / ((itemSize == 0) ? 1 : itemSize);
        if (itemCount < maxItemCount) {
            maxItemCount = itemCount;
        }
        return maxItemCount;
    }

    private int calculateSplitXCount(int usableSize, int itemCount, int itemSize)
    {
        // Returns the lines needed to hold itemCount when maxItemCount fit per line, for example
        // 25 items at 10 per line give 3, and 0 when not even one fits.
        int maxItemCount = usableSize / ((itemSize == 0) ? 1 : itemSize);
        if (maxItemCount > 0) {
            if (itemCount != maxItemCount) {
                return (int) Math.ceil((double) itemCount / maxItemCount);
            }
            return 1;
        }
        return 0;
    }

    /**
     * Mirrors the column logic: Left and Right with auto width fit rows into the panel height, the
     * other cases derive rows from how many items fit per row.
     */
    private int calculateRowForAutoHeight()
    {
        switch (propLegend.getPosition()) {
            case Left:
            case Right:
                if (isAutoSize(propLegend.getWidth())) {
                    return calculateSplitYCount(panelSpace.height(), positionInfo.getRowCount(), itemSize.height);
                }
                return calculateSplitXCount(legendSize.width, positionInfo.getRowCount(), itemSize.width);

            case Custom:
                if (isAutoSize(propLegend.getWidth())) {
                    return (int) Math.ceil(Math.sqrt(positionInfo.getRowCount()));
                }
                // falls through when a width is set

            case Top:
            case Bottom:
                if (isAutoSize(propLegend.getWidth())) {
                    return calculateSplitXCount(panelSpace.width(), positionInfo.getRowCount(), itemSize.width);
                }
                return calculateSplitXCount(legendSize.width, positionInfo.getRowCount(), itemSize.width);

            default:
                return 1;
        }
    }

    private void processAutoLegendSize()
    {
        if (isAutoSize(legendSize.width)) {
            // Auto width is columns times item width, widened to the title: 3 columns of 80 give
            // 240, which a 260-wide title raises to 260.
            legendSize.width = columnCount * itemSize.width;
            legendSize.width = Math.max(legendSize.width, titleSize.width);
        }

        if (isAutoSize(legendSize.height)) {
            // Auto height includes the title strip on top of the item rows.
            legendSize.height = rowCount * itemSize.height + titleSize.height;
        }
    }

    private void calculateLegendSpace()
    {
        CPoint legendPoint = calculateLegendPoint();
        legendSpace = new CRect(legendPoint, legendSize);
    }

    private boolean isValidSpace()
    {
        boolean isIgnorePanelMargin = propLegend.getIgnorePanelMargin();
        // The fit check uses the same panel rectangle that custom placement used as its origin.
        if (isIgnorePanelMargin) {
            return isValidSpaceDetail(this.legendSpace, this.panelSpaceWithoutMargin);
        }
        return isValidSpaceDetail(this.legendSpace, this.panelSpace);
    }

    private boolean isValidSpaceDetail(CRect legendRect, CRect panelRect)
    {
        if (legendRect.width() > 0 && legendRect.height() > 0) {
            if (isInside(panelRect, legendRect)) return true;
        }
        return false;
    }

    private boolean isInside(CRect panelRect, CRect legendRect)
    {
        // The intersection equals the legend only if no part of the legend lies outside the panel.
        return panelRect.intersection(legendRect).isEqual(legendRect);
    }

    private CPoint calculateLegendPoint()
    {
        // Left sits at the panel's top-left, Top is centered on the top edge, Right is flush right
        // and Bottom is centered and flush with the bottom; a 200-wide Top legend with center x
        // 400 starts at x 300.
        switch (propLegend.getPosition()) {
            case Left:
                return panelSpace.point();
            case Top:
                return panelSpace.centerTop().moveX(-legendSize.width / 2);
            case Right:
                return panelSpace.rightTop().moveX(-legendSize.width);
            case Bottom:
                return panelSpace.centerBottom().moveX(-legendSize.width / 2).moveY(-legendSize.height);

            case Custom:
                return calculateCustomPosition();

            default:
                return panelSpace.point();
        }
    }

    private CPoint calculateCustomPosition()
    {
        boolean ignorePanelMargin = propLegend.getIgnorePanelMargin();
        if (ignorePanelMargin) {
            return calculateCustomPositionByUnit(this.panelSpaceWithoutMargin.point());
        }
        return calculateCustomPositionByUnit(this.panelSpace.point());
    }

    private CPoint calculateCustomPositionByUnit(CPoint point)
    {
        // In 0.1 mm units the offsets are added as given; otherwise they are percentages of the
        // margin-inner panel size, even when the origin ignores the margin.
        if (propLegend.getCoordinateUnit() == CoordinateUnit.Coordinate01mm) {
            return point.moveX(propLegend.getX()).moveY(propLegend.getY());
        }

        return point
                .moveX((int) Numeric.percentage(this.panelSpace.width(), propLegend.getX())).moveY((int) Numeric.percentage(this.panelSpace.height(), propLegend.getY()));
    }

    private void calculateTitleSpace()
    {
        // The title strip is the top titleSize.height of the legend; item cells are stacked below
        // its bottom edge.
        titleSpace = legendSpace.copy().height(titleSize.height);
    }

    private void addTitleDivideLine()
    {
        // The title divider is drawn only when there are items and a non-empty title.
        if (positionInfo.getRowCount() > 0 && StringLib.isEmpty(propTitle.getText()) == false) {
            LinePoint linePoint = new LinePoint();
            linePoint.start(titleSpace.leftBottom().point());
            linePoint.end(titleSpace.rightBottom().point());
            divLineList.add(linePoint);
        }
    }

    private void setItemPosition()
    {
        // Horizontal progression swaps the counts, so the outer loop walks columns and the inner
        // loop walks rows; the index formula in setItemPosition3 then fills across rows instead of
        // down columns.
        boolean isVerticalDirection = isVerticalProgressItem();
        if (isVerticalDirection)
            setItemPosition2(rowCount, columnCount, isVerticalDirection);
        else
            setItemPosition2(columnCount, rowCount, isVerticalDirection);
    }

    private void setItemPosition2(int rowCount, int columnCount, boolean isVerticalDirection)
    {
        for (int rowIndex = 0; rowIndex < rowCount; rowIndex++) {
            CRect itemSpace = setItemPosition3(rowIndex, rowCount, columnCount, isVerticalDirection);
            // In vertical mode one divider goes under each grid row except the last, taken from
            // the bottom of that row's last cell.
            if (isVerticalDirection) addItemDivideList(rowIndex, itemSpace);
        }
    }

    private CRect setItemPosition3(int rowIndex, int rowCount, int columnCount, boolean isVerticalDirection)
    {
        CRect itemSpace = new CRect();
        for (int columnIndex = 0; columnIndex < columnCount; columnIndex++) {
            itemSpace = createItemSpace(columnIndex, rowIndex, isVerticalDirection);
            // In horizontal mode the inner loop walks rows, so dividers are added while the first
            // column is laid out, once per row.
            if (!isVerticalDirection && rowIndex == 0) addItemDivideList(columnIndex, itemSpace);

            // Vertical example with 3 rows and 2 columns: column 1, row 1 holds item 1*3+1 = 4;
            // items fill down each column first.
            int itemIndex = columnIndex * rowCount + rowIndex;
            // Cells past the last item stay empty and the rest of this line is skipped.
            if (isOutOf(itemIndex)) break;

            CRect itemTextSpace = itemTextSpace(itemSpace, itemIndex);
            setTextSpace(itemTextSpace, itemIndex);
        }
        // Returns the last cell created, possibly one past the last item; only its bottom edge is
        // used for the divider.
        return itemSpace;
    }

    private boolean isOutOf(int itemIndex)
    {
        if (itemIndex >= positionInfo.getRowCount()) return true;
        return false;
    }

    private void setTextSpace(CRect itemTextSpace, int itemIndex)
    {
        // Text columns run left to right in one rectangle that is resized to each column's widest
        // text and then shifted by that width.
        for (int column = 0; column < positionInfo.getColumnCount(); column++) {
            CSize maxItemTextSize = maxItemTextSize(column);
            itemTextSpace.width(maxItemTextSize.width);
            positionInfo.setTextSpace(column, itemIndex, itemTextSpace);
            itemTextSpace.moveX(maxItemTextSize.width);
        }
    }

    private CSize maxItemTextSize(int column)
    {
        return positionInfo.getMaxTextWidth(painter, propItem.getFont(), propItem.getAlignment(), propItem.getOuterline(), column);
    }

    private CRect itemTextSpace(CRect itemSpace, int itemIndex)
    {
        // With a visible symbol the symbol rectangle sits on the configured side and the text gets
        // the rest of the cell.
        if (propItem.getSymbol().getVisible()) {
            CRect symbolSpace = symbolSpace(itemSpace, itemSize, symbolSize);
            positionInfo.setSymbolSpace(itemIndex, symbolSpace);
            positionInfo.setTextSize(itemIndex, maxItemTextSize);
            if (propItem.getSymbol().getPosition() == SymbolPositionType.Left) {
                return itemSpace.copy().deflateLeft(symbolSize.width);
            }
            return itemSpace.copy().deflateRight(symbolSize.width);
        }
        return itemSpace.copy();
    }

    private CRect createItemSpace(int x, int y, boolean isVerticalDirection)
    {
        // horizontal progression swaps the grid axes
        if (isVerticalDirection == false) {
            int tempX = x;
            x = y;
            y = tempX;
        }
        // Cells start below the title strip: with the title bottom at 120 and item height 25, row
        // 2 starts at 170.
        return new CRect(this.itemSize)
                .point(titleSpace.left + x * itemSize.width,
                        titleSpace.bottom + y * itemSize.height);
    }

    private boolean isVerticalProgressItem()
    {
        // Auto progression runs across rows for Top and Bottom and down columns for every other
        // position.
        switch (propItem.getProgress()) {
            case DownAcross:
                return true;
            case AcrossDown:
                return false;

            case Auto:
            default:
                switch (propLegend.getPosition()) {
                    case Custom:
                    case Left:
                    case Right:
                        return true;
                    case Bottom:
                    case Top:
                        return false;
                    default:
                        return true;
                }
        }
    }

    private CRect symbolSpace(CRect itemSpace, CSize legendItemSize, CSize symbolSize)
    {
        if (propItem.getSymbol().getPosition() == SymbolPositionType.Left) {
            return itemSpace.copy().size(symbolSize);
        }
        // A right-side symbol is shifted to the cell's right edge: a 100-wide cell and a 14-wide
        // symbol give an offset of 86.
        return itemSpace.copy().size(symbolSize).moveX(itemSpace.width() - symbolSize.width);
    }

    private void addItemDivideList(int y, CRect itemSpace)
    {
        // No divider is added after the last row; the field rowCount is the real row count in both
        // progression modes.
        if (y < rowCount - 1) {
            LinePoint linePoint = new LinePoint();
            linePoint.start(legendSpace.left, itemSpace.bottom);
            linePoint.end(legendSpace.right, itemSpace.bottom);
            divLineList.add(linePoint);
        }
    }

    private CRect calculateFrameSpace()
    {
        // The legend's width or height plus its margin is cut from the side it occupies: a
        // 150-wide Left legend with margin 10 moves the frame's left edge by 160; Custom leaves
        // the panel whole.
        switch (propLegend.getPosition()) {
            case Left:
                return panelSpace.copy().deflateLeft(legendSpace.width() + propLegend.getMarginToFrame());
            case Top:
                return panelSpace.copy().deflateTop(legendSpace.height() + propLegend.getMarginToFrame());
            case Right:
                return panelSpace.copy().deflateRight(legendSpace.width() + propLegend.getMarginToFrame());
            case Bottom:
                return panelSpace.copy().deflateBottom(legendSpace.height() + propLegend.getMarginToFrame());

            default:
                return panelSpace.copy();
        }
    }

    public CRect getLegendSpace()
    {
        return legendSpace;
    }

    public CRect getTitleSpace()
    {
        return titleSpace;
    }

    /**
     * Set only when calculate returns true; titleSpace likewise, while legendSpace is set even
     * when the legend does not fit.
     */
    public CRect getFrameSpace()
    {
        return frameSpace;
    }
}
