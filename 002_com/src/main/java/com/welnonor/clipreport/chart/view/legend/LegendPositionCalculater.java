/*
 * Computes where a chart legend sits inside the panel's margin-deflated space and where each of
 * its entries goes. calculate() runs fixed steps: it sizes the title and entries, chooses a row
 * and column grid, and fills in any auto legend dimension. It then places the legend box, writes
 * symbol and text rectangles into the shared ItemPositionInfo, and appends divider lines to the
 * caller's list. If the box has no area or falls outside the panel, it returns false before
 * touching title, items or frame. The getters return null until calculate() has set their field.
 */
package com.welnonor.clipreport.chart.view.legend;

import com.welnonor.clipreport.base.controls.charts.prop.enums.CoordinateUnit;
import com.welnonor.clipreport.base.controls.charts.prop.enums.SymbolPositionType;
import com.welnonor.clipreport.base.controls.charts.prop.legend.IPropLegend;
import com.welnonor.clipreport.base.controls.charts.prop.legend.IPropLegendItem;
import com.welnonor.clipreport.base.controls.charts.prop.legend.IPropLegendTitle;
import com.welnonor.clipreport.chart.view.common.ViewUtil;
import com.welnonor.clipreport.chart.view.common.type.CPoint;
import com.welnonor.clipreport.chart.view.common.type.CRect;
import com.welnonor.clipreport.chart.view.common.type.CSize;
import com.welnonor.clipreport.chart.view.common.type.LineStartEnd;
import com.welnonor.clipreport.chart.view.legend.iteminfo.ItemPositionInfo;
import com.welnonor.clipreport.chart.view.paint.ViewPaint;
import com.welnonor.clipreport.chart.view.panel.ViewPanel;
import com.welnonor.clipreport.common.util.StringLib;

import java.util.ArrayList;

public class LegendPositionCalculater {
	private IPropLegend propLegend;
	private IPropLegendTitle propTitle;
	private IPropLegendItem propItem;

	private ViewPaint painter;
	private CRect panelSpace;
	private ItemPositionInfo positionInfo;
	private ArrayList<LineStartEnd> divLineList;

	private CRect legendSpace;
	private CRect titleSpace;
	private CRect frameSpace;

	private CSize legendSize;
	private CSize titleSize;
	private CSize itemSize;
	private CSize maxItemTextSize;
	private CSize symbolSize;
	/**
	 * Grid dimensions set by calculateRowColumnCount; setItemPosition swaps their roles when
	 * entries progress across before down.
	 */
	private int rowCount = 1, columnCount = 1;

	public LegendPositionCalculater(IPropLegend propLegend, ViewPaint painter, ViewPanel viewPanel,
			ItemPositionInfo positionInfo, ArrayList<LineStartEnd> divLineList) {
		this.propLegend = propLegend;
		this.propTitle = propLegend.getTitle();
		this.propItem = propLegend.getItem();
		this.painter = painter;
		this.panelSpace = viewPanel.getDeflatedMarginSpace();
		this.positionInfo = positionInfo;
		this.divLineList = divLineList;
	}

	/**
	 * Size must precede placement because Bottom and Right subtract the legend size, and the title
	 * space must exist before items, whose cells start at its bottom edge.
	 */
	public boolean calculate() {
		calculateLegendSize();
		calculateLegendSpace();
		if (!isVaildLegendSpace())
			return false;

		calculateTitleSpace();
		addTitleDivideLine();
		setItemPosition();
		calculateFrameSpace();
		return true;
	}

	/**
	 * Title and item sizes feed the row and column counts, which in turn fill in any auto legend
	 * dimension, so this order is required.
	 */
	private void calculateLegendSize() {
		precalcuateLegendSize();
		calculateTitleSize();
		calculateItemSize();
		calculateRowColumnCount();
		processAutoLegendSize();
	}

	private void precalcuateLegendSize() {
		legendSize = new CSize(propLegend.getWidth(), propLegend.getHeight());
		// Only percent units are converted, with ViewUtil.percentage against the panel's width and
		// height; other units are used as given.
		if (propLegend.getCoordinateUnit() == CoordinateUnit.CoordinatePercent) {
			legendSize.cx = (int) ViewUtil.percentage(panelSpace.getWidth(), legendSize.cx);
			legendSize.cy = (int) ViewUtil.percentage(panelSpace.getHeight(), legendSize.cy);
		}
	}

	private void calculateTitleSize() {
		String title = propTitle.getText();
		if (!StringLib.isEmpty(title)) {
			titleSize = painter.measureTextNormal(propTitle.getFont(), propTitle.getAlignment(), title);
		} else {
			// A missing title gives zero size, so the title subtractions, the max with title width
			// and the title band all collapse to nothing.
			titleSize = new CSize(0, 0);
		}
	}

	private void calculateItemSize() {
		itemSize = new CSize(propLegend.getItem().getWidth(), propLegend.getItem().getHeight());

		calculateMaxItemTextSize();
		processAutoItemSize();
		addSymbolSize();
	}

	private void calculateMaxItemTextSize() {
		maxItemTextSize = positionInfo.getMaxTextWidth(painter, propItem.getFont(), propItem.getAlignment(),
				propItem.getOutterline());
	}

	/**
	 * Settings below 1 mean automatic. An auto width takes the widest text and an auto height the
	 * text height, while a set height adds ViewUtil.percentage of the text height on top of it
	 * instead of replacing it.
	 */
	private void processAutoItemSize() {
		if (isAutoSize(itemSize.cx)) {
			itemSize.cx = maxItemTextSize.cx;
		}

		if (isAutoSize(itemSize.cy)) {
			itemSize.cy = maxItemTextSize.cy;
		} else {
			itemSize.cy = maxItemTextSize.cy + (int) ViewUtil.percentage(maxItemTextSize.cy, itemSize.cy);
		}
	}

	private boolean isAutoSize(int size) {
		if (size < 1)
			return true;

		return false;
	}

	private void addSymbolSize() {
		calculateSymbolSize();
		if (propItem.getSymbol().getVisible()) {
			itemSize.cx += symbolSize.cx;
		}
	}

	/**
	 * The symbol is as tall as the item; a width below 1 falls back to the text height. It is
	 * sized even when hidden but widens the item only when visible.
	 */
	private void calculateSymbolSize() {
		symbolSize = new CSize(propItem.getSymbol().getWidth(), itemSize.cy);
		if (symbolSize.cx < 1) {
			symbolSize.cx = maxItemTextSize.cy;
		}
	}

	/**
	 * With a fixed width, columns are how many item widths fit, capped at the entry count: width
	 * 300, item width 100 and 5 entries give 3. A fixed height subtracts the title height before
	 * counting rows the same way.
	 */
	private void calculateRowColumnCount() {
		rowCount = 1;
		columnCount = 1;

		if (isAutoSize(legendSize.cx)) {
			columnCount = calculateColumnForAutoWidth();
		} else {
			columnCount = calculateSplittedYCount(legendSize.cx, positionInfo.getRowCount(), itemSize.cx);
		}

		if (isAutoSize(legendSize.cy)) {
			rowCount = calculateRowForAutoHeight();
		} else {
			rowCount = calculateSplittedYCount(legendSize.cy - titleSize.cy, positionInfo.getRowCount(), itemSize.cy);
		}
	}

	/**
	 * Left and Right with auto height split entries into columns as tall as the panel holds: panel
	 * 200, item height 50 and 10 entries give 4 per column, so 3 columns. Top and Bottom fit as
	 * many columns as the panel width holds. Custom uses the ceiling of the square root of the
	 * entry count.
	 */
	private int calculateColumnForAutoWidth() {
		switch (propLegend.getPosition()) {
		case Left:
		case Right:
			if (isAutoSize(propLegend.getHeight()))
				return calculateSplittedXCount(panelSpace.getHeight(), positionInfo.getRowCount(), itemSize.cy);
			else
				return calculateSplittedXCount(legendSize.cy - titleSize.cy, positionInfo.getRowCount(), itemSize.cy);
		case Top:
		case Bottom:
			if (isAutoSize(propLegend.getHeight()))
				return calculateSplittedYCount(panelSpace.getWidth(), positionInfo.getRowCount(), itemSize.cx);
			else
				return calculateSplittedXCount(legendSize.cy - titleSize.cy, positionInfo.getRowCount(), itemSize.cy);
		case Custom:
			if (isAutoSize(propLegend.getHeight()))
				return (int) Math.ceil(Math.sqrt(positionInfo.getRowCount()));
			else
				return calculateSplittedXCount(legendSize.cy - titleSize.cy, positionInfo.getRowCount(), itemSize.cy);
		default:
			return 1;
		}
	}

	/**
	 * Counts how many items fit in usableSize, capped at itemCount; a zero item size is treated as
	 * 1 to avoid division by zero, and the result is 0 or less when not one item fits.
	 */
	private int calculateSplittedYCount(int usableSize, int itemCount, int itemSize) {
		int maxItemCount = usableSize / (itemSize == 0 ? 1 : itemSize);
		if (itemCount < maxItemCount)
			maxItemCount = itemCount;

		return maxItemCount;
	}

	/**
	 * Counts lines needed when each holds as many items as fit: 10 items at 4 per line give
	 * ceil(2.5) = 3. Returns 0 when not one item fits.
	 */
	private int calculateSplittedXCount(int usableSize, int itemCount, int itemSize) {
		int maxItemCount = usableSize / (itemSize == 0 ? 1 : itemSize);
		if(maxItemCount > 0)
			return (itemCount == maxItemCount) ? 1 : (int) Math.ceil((double) itemCount / maxItemCount);
		else 
			return 0;
	}

	/**
	 * Mirrors the column rules: Left and Right with auto width stack rows to the panel height, Top
	 * and Bottom take as many rows as the columns fitting the panel width need, and a fixed width
	 * derives rows from the columns it holds.
	 */
	private int calculateRowForAutoHeight() {
		switch (propLegend.getPosition()) {
		case Left:
		case Right:
			if (isAutoSize(propLegend.getWidth()))
				return calculateSplittedYCount(panelSpace.getHeight(), positionInfo.getRowCount(), itemSize.cy);
			else
				return calculateSplittedXCount(legendSize.cx, positionInfo.getRowCount(), itemSize.cx);
		case Top:
		case Bottom:
			if (isAutoSize(propLegend.getWidth()))
				return calculateSplittedXCount(panelSpace.getWidth(), positionInfo.getRowCount(), itemSize.cx);
			else
				return calculateSplittedXCount(legendSize.cx, positionInfo.getRowCount(), itemSize.cx);
		case Custom:
			if (isAutoSize(propLegend.getWidth()))
				return (int) Math.ceil(Math.sqrt(positionInfo.getRowCount()));
			else
				return calculateSplittedXCount(legendSize.cx, positionInfo.getRowCount(), itemSize.cx);
		default:
			return 1;
		}
	}

	/**
	 * An auto width spans the columns but widens to the title, so 3 columns of 100 under a
	 * 350-wide title give 350; an auto height stacks the rows under the title.
	 */
	private void processAutoLegendSize() {
		if (isAutoSize(legendSize.cx)) {
			legendSize.cx = columnCount * itemSize.cx;
			legendSize.cx = Math.max(legendSize.cx, titleSize.cx);
		}

		if (isAutoSize(legendSize.cy))
			legendSize.cy = rowCount * itemSize.cy + titleSize.cy;
	}

	private void calculateLegendSpace() {
		CPoint legendPoint = calculateLegendPoint();
		legendSpace = new CRect(legendPoint.x, legendPoint.y, legendPoint.x + legendSize.cx, legendPoint.y + legendSize.cy);
	}

	private boolean isVaildLegendSpace() {
		// Fails for a fixed size too large for the panel or a Custom offset pushing the box out.
		if(legendSpace.getWidth() > 0 && legendSpace.getHeight() > 0 && panelSpace.isInside(legendSpace))
			return true;
		return false;
	}

	private CPoint calculateLegendPoint() {
		CPoint legendPoint = new CPoint(0, 0);
		// Top and Bottom centre the box horizontally, Left and Right anchor it at the panel top,
		// and Custom offsets from the panel's top-left, as given in Coordinate01mm units or
		// through ViewUtil.percentage otherwise. Other positions leave 0,0.
		switch (propLegend.getPosition()) {
		case Top:
			legendPoint.x = panelSpace.left + (panelSpace.getWidth() - legendSize.cx) / 2;
			legendPoint.y = panelSpace.top;
			break;
		case Bottom:
			legendPoint.x = panelSpace.left + (panelSpace.getWidth() - legendSize.cx) / 2;
			legendPoint.y = panelSpace.bottom - legendSize.cy;
			break;
		case Left:
			legendPoint.x = panelSpace.left;
			legendPoint.y = panelSpace.top;
			break;
		case Right:
			legendPoint.x = panelSpace.right - legendSize.cx;
			legendPoint.y = panelSpace.top;
			break;
		case Custom:
			if (propLegend.getCoordinateUnit() == CoordinateUnit.Coordinate01mm) {
				legendPoint.x = panelSpace.left + propLegend.getX();
				legendPoint.y = panelSpace.top + propLegend.getY();
			} else {
				legendPoint.x = panelSpace.left + (int) ViewUtil.percentage(panelSpace.getWidth(),
						propLegend.getX());
				legendPoint.y = panelSpace.top + (int) ViewUtil.percentage(panelSpace.getHeight(),
						propLegend.getY());
			}
			break;
		default:
			break;
		}
		return legendPoint;
	}

	/**
	 * With no title this band has zero height, so items start at the legend's top edge.
	 */
	private void calculateTitleSpace() {
		titleSpace = new CRect(legendSpace);
		titleSpace.bottom = titleSpace.top + titleSize.cy;
	}

	private void addTitleDivideLine() {
		// A divider goes under the title only when there is both a title and at least one entry.
		if (positionInfo.getRowCount() > 0 && !StringLib.isEmpty(propTitle.getText())) {
			LineStartEnd lineStartEnd = new LineStartEnd();
			lineStartEnd.setStart(legendSpace.left, titleSpace.bottom);
			lineStartEnd.setEnd(legendSpace.right, titleSpace.bottom);
			divLineList.add(lineStartEnd);
		}
	}

	/**
	 * Entry indices run column-major over the temporary grid: down-first gives column × rows +
	 * row, so with 2 rows entry 5 sits at row 1, column 2; across-first, after the swap, gives row
	 * × columns + column.
	 */
	private void setItemPosition() {
		boolean isVerticalDirection = isVerticalProgressItem();
		int tempRowCount, tempColumnCount;
		if (isVerticalDirection) {
			tempRowCount = rowCount;
			tempColumnCount = columnCount;
		} else {
			tempRowCount = columnCount;
			tempColumnCount = rowCount;
		}

		for (int y = 0; y < tempRowCount; y++) {
			CRect itemSpace = new CRect();
			for (int x = 0; x < tempColumnCount; x++) {

				// grid coordinates are swapped when items progress across first
				int x2 = x;
				int y2 = y;
				if (isVerticalDirection) {
					x2 = x;
				} else {
					x2 = y;
					y2 = x;
				}

				itemSpace.left = titleSpace.left + x2 * itemSize.cx;
				itemSpace.top = titleSpace.bottom + y2 * itemSize.cy;
				itemSpace.right = itemSpace.left + itemSize.cx;
				itemSpace.bottom = itemSpace.top + itemSize.cy;

				// Across-first, x walks rows, so the first pass adds one divider per row;
				// down-first adds it after each row below.
				if (!isVerticalDirection && y == 0)
					addItemDivideList(x, itemSpace);

				int itemIndex = x * tempRowCount + y;

				// Indices grow with x, so once past the last entry the rest of this pass is too;
				// itemSpace already holds this cell, whose bottom matches the row, so the later
				// divider still lines up.
				if (itemIndex >= positionInfo.getRowCount())
					break;

				CRect itemTextSpace = new CRect(itemSpace);
				// The text area starts after the symbol on the left or ends before it on the
				// right.
				if (propItem.getSymbol().getVisible()) {
					CRect symbolSpace = calculateSymbolSpace(itemTextSpace, itemSize, symbolSize);
					positionInfo.setSymbolSpace(itemIndex, symbolSpace);
					positionInfo.setTextSize(itemIndex, maxItemTextSize);
					if (propItem.getSymbol().getPosition() == SymbolPositionType.Left)
						itemTextSpace.left = itemSpace.left + symbolSize.cx;
					else
						itemTextSpace.right = itemSpace.right - symbolSize.cx;
				}

				// Each text column is as wide as its widest text and follows the previous one,
				// moving itemTextSpace left to right.
				for (int column = 0; column < positionInfo.getColumnCount(); column++) {
					CSize maxItemTextSizeInColumn = positionInfo.getMaxTextWidth(painter, propItem.getFont(),
							propItem.getAlignment(), propItem.getOutterline(), column);
					itemTextSpace.right = itemTextSpace.left + maxItemTextSizeInColumn.cx;
					positionInfo.setTextSpace(column, itemIndex, itemTextSpace);
					itemTextSpace.left = itemTextSpace.right;
				}
			}
			if (isVerticalDirection)
				addItemDivideList(y, itemSpace);
		}

	}

	/**
	 * An explicit DownAcross or AcrossDown wins; otherwise Top and Bottom go across first and
	 * Left, Right and Custom go down first.
	 */
	private boolean isVerticalProgressItem() {
		switch (propItem.getProgress()) {
		case DownAcross:
			return true;
		case AcrossDown:
			return false;
		default:
			switch (propLegend.getPosition()) {
			case Left:
			case Right:
			case Custom:
				return true;
			case Top:
			case Bottom:
				return false;
			}
			return true;
		}
	}

	private CRect calculateSymbolSpace(CRect itemSpace, CSize legendItemSize, CSize symbolSize) {
		if (propItem.getSymbol().getPosition() == SymbolPositionType.Left)
			return new CRect(itemSpace.left, itemSpace.top, itemSpace.left + symbolSize.cx, itemSpace.top + symbolSize.cy);
		else
			return new CRect(itemSpace.right - symbolSize.cx, itemSpace.top, itemSpace.right, itemSpace.top + symbolSize.cy);
	}

	/**
	 * No divider follows the last row.
	 */
	private void addItemDivideList(int y, CRect itemSpace) {
		// The index is a row index in both progress modes, so comparing with rowCount holds for
		// either.
		if (y < rowCount - 1) {
			LineStartEnd lineStartEnd = new LineStartEnd();
			lineStartEnd.setStart(legendSpace.left, itemSpace.bottom);
			lineStartEnd.setEnd(legendSpace.right, itemSpace.bottom);
			divLineList.add(lineStartEnd);
		}
	}

	private void calculateFrameSpace() {
		frameSpace = new CRect(panelSpace);
		// The frame loses the legend's side plus the margin; Custom and other positions leave the
		// whole panel, so the legend overlaps the frame.
		switch (propLegend.getPosition()) {
		case Left:
			frameSpace.left = legendSpace.right + propLegend.getMarginToFrame();
			break;
		case Top:
			frameSpace.top = legendSpace.bottom + propLegend.getMarginToFrame();
			break;
		case Right:
			frameSpace.right = legendSpace.left - propLegend.getMarginToFrame();
			break;
		case Bottom:
			frameSpace.bottom = legendSpace.top - propLegend.getMarginToFrame();
			break;
		default:
			break;
		}
	}

	public CRect getLegendSpace() {
		return legendSpace;
	}

	public CRect getTitleSpace() {
		return titleSpace;
	}

	public CRect getFrameSpace() {
		return frameSpace;
	}
}
