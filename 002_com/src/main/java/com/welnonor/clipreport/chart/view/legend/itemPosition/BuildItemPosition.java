/*
 * Lays out the legend's items on a grid below the title and records the divider lines. exec runs
 * three steps in order: a line under the title, then rectangles for each fitting item's symbol and
 * text columns written back into the shared ItemTable, then one line between consecutive grid
 * rows. Sizes come from a BaseSize whose calculate has already run, and grid dimensions come from
 * ColumnRowCount. divLineList collects the lines for the caller.
 */
package com.welnonor.clipreport.chart.view.legend.itemPosition;

import com.welnonor.clipreport.base.controls.charts.prop.enums.SymbolPositionType;
import com.welnonor.clipreport.base.controls.charts.prop.legend.IPropLegend;
import com.welnonor.clipreport.base.controls.charts.prop.legend.IPropLegendItem;
import com.welnonor.clipreport.chart.view.common.type.CRect;
import com.welnonor.clipreport.chart.view.common.type.CSize;
import com.welnonor.clipreport.chart.view.legend.LinePoint;
import com.welnonor.clipreport.chart.view.legend.item.ItemColumn;
import com.welnonor.clipreport.chart.view.legend.item.ItemTable;

import java.util.ArrayList;

public class BuildItemPosition {
	private final IPropLegend propLegend;
	private final IPropLegendItem propItem;
	private final CRect legendSpace;
	private final CRect titleSpace;
	private final CSize itemSize;
	private final CSize symbolSize;
	private final int columnCount;
	private final int rowCount;

	public ArrayList<LinePoint> divLineList;
	public ItemTable itemTable;

	public BuildItemPosition(IPropLegend propLegend, ItemTable itemTable, BaseSize baseSize, ColumnRowCount columnRowCount, CRect legendSpace,
			CRect titleSpace) {
		this.propLegend = propLegend;
		this.propItem = propLegend.getItem();
		this.legendSpace = legendSpace;
		this.titleSpace = titleSpace;
		this.itemSize = baseSize.itemSize;
		this.symbolSize = baseSize.symbolSize;
		this.rowCount = columnRowCount.rowCount;
		this.columnCount = columnRowCount.columnCount;
		this.itemTable = itemTable;
		divLineList = new ArrayList<LinePoint>();
	}

	public void exec() {
		addTitleDivideLine();
		setItemSpace();
		addItemDivideLines();
	}

	/**
	 * The title line is added only when the title has text and at least one item exists, and it
	 * sits at the title's bottom edge.
	 */
	private void addTitleDivideLine() {
		if (!isEmpty(propLegend.getTitle().getText()) && (itemTable.getRowCount() > 0)) {
			LinePoint linePoint = newLinePoint(titleSpace.bottom);
			divLineList.add(linePoint);
		}
	}

	private void setItemSpace() {
		boolean isDownAcross = isDownAcrossItemDirection();
		if (isDownAcross) {
			setItemSpaceRow(rowCount, columnCount, isDownAcross);
		} else {
			setItemSpaceRow(columnCount, rowCount, isDownAcross);
		}
    }

	/**
	 * An explicit DownAcross or AcrossDown wins; any other progress value falls back to the legend
	 * position, where Top and Bottom fill across and every other position fills down.
	 */
	private boolean isDownAcrossItemDirection() {
		switch(propItem.getProgress()) {
			case DownAcross:
				return true;
			case AcrossDown:
				return false;
			default:
				return isDownAcrossByLegendPosition();
		}
	}

	private boolean isDownAcrossByLegendPosition() {
		switch (propLegend.getPosition()) {
			case Top:
			case Bottom:
				return false;
			default:
				return true;
		}
	}
	
	/**
	 * In the AcrossDown case the caller swaps the counts, so rowIndex walks real columns and
	 * columnIndex walks real rows; createItemSpace swaps them back.
	 */
	private void setItemSpaceRow(int rowCount, int columnCount, boolean isDownAcross) {
		for (int rowIndex = 0; rowIndex < rowCount; rowIndex++) {
			setItemSpaceColumn(rowIndex, rowCount, columnCount, isDownAcross);
		}
	}

	private void setItemSpaceColumn(int rowIndex, int rowCount, int columnCount, boolean isDownAcross) {
		for (int columnIndex = 0; columnIndex < columnCount; columnIndex++) {
			// Down-across with 3 rows by 2 columns: row 1, column 1 gives 1*3+1 = item 4, filling
			// each column first. Across-down with 3 columns: real row 1, column 1 gives 1*3+1 =
			// item 4, filling each row first.
			int itemIndex = columnIndex * rowCount + rowIndex;
			// itemIndex grows with columnIndex, so once it reaches the item count every later
			// index would too, and the loop can stop.
			if (isOutOf(itemIndex)) {
				break;
			}

			CRect itemSpace = createItemSpace(columnIndex, rowIndex, isDownAcross);
	
			setSymbolSpace(itemSpace, itemIndex);
			setTextSpace(itemSpace, itemIndex);
		}
	}

	private boolean isOutOf(int itemIndex) {
		if (itemTable.getRowCount() <= itemIndex) {
			return true;
		}
		return false;
	}

	private CRect createItemSpace(int x, int y, boolean isDownAcross) {
		CRect itemSpace = new CRect(itemSize);
		if (isDownAcross) {
			return itemSpace.point(itemSpacePositionX(x), itemSpacePositionY(y));
		} else {
			return itemSpace.point(itemSpacePositionX(y), itemSpacePositionY(x));
		}
	}

	/**
	 * Grid positions are offset from the title's left and bottom edges, so items start directly
	 * under the title.
	 */
	private int itemSpacePositionX(int x) {
		return titleSpace.left + (itemSize.width * x);
	}

	private int itemSpacePositionY(int y) {
		return titleSpace.bottom + (itemSize.height * y);
	}

	private void setSymbolSpace(CRect itemSpace, int itemIndex) {
		if (propItem.getSymbol().getVisible()) {
			CRect symbolSpace = createSymbolSpace(itemSpace);
			itemTable.setSymbolSpace(itemIndex, symbolSpace);
		}
	}

	/**
	 * A right-hand symbol is pushed to the item's right edge: with an item 100 wide and a symbol
	 * 20 wide it moves 80 along X.
	 */
	private CRect createSymbolSpace(CRect itemSpace) {
		if (propItem.getSymbol().getPosition() == SymbolPositionType.Left) {
			return itemSpace.copy().size(symbolSize);
		} else {
			return itemSpace.copy().size(symbolSize).moveX(itemSpace.width() - symbolSize.width);
		}
	}

	/**
	 * Columns sit side by side, each as wide as its widest text, starting after the symbol; copy()
	 * is stored because textSpace keeps being moved for the next column.
	 */
	private void setTextSpace(CRect itemSpace, int itemIndex) {
		CRect textSpace = createTextSpace(itemSpace);
		for (ItemColumn column : itemTable.columns()) {
			int columnWidth = column.maximumTextSize().width;

			textSpace.width(columnWidth);

			column.setItemRect(itemIndex, textSpace.copy());

			textSpace.moveX(columnWidth);
		}
	}

	private CRect createTextSpace(CRect itemSpace) {
		if (propItem.getSymbol().getVisible()) {
			if (propItem.getSymbol().getPosition() == SymbolPositionType.Left) {
				return itemSpace.copy().deflateLeft(symbolSize.width);
			} else {
				return itemSpace.copy().deflateRight(symbolSize.width);
			}
		} else {
			return itemSpace.copy();
		}
	}

	private void addItemDivideLines() {
		// One divider under each row but the last, whichever way the items progress.
		for (int y = 0; y < rowCount - 1; y++) {
			// With the title bottom at 50, item height 20 and 3 rows, lines fall at 70 and 90.
			LinePoint linePoint = newLinePoint(itemSpacePositionY(y + 1));
			divLineList.add(linePoint);
		}
	}

	private LinePoint newLinePoint(int y) {
		LinePoint linePoint = new LinePoint();
		// Each divider runs across the whole legend at the given height.
		linePoint.start(legendSpace.left, y);
		linePoint.end(legendSpace.right, y);

		return linePoint;
	}

	public boolean isEmpty(String strValue) {
		if ((strValue == null) || strValue.length() == 0) {
			return true;
		} else {
			return false;
		}
	}
}
