/*
 * Builds a spreadsheet grid from report coordinates. Every distinct x and y value added becomes a
 * column or row boundary, kept sorted in TreeSets, and a rectangle becomes cell indexes by
 * counting the boundaries that lie before its edges. Snapped coordinates (rounded to multiples of
 * the option's error limit) and raw "unfixed" coordinates live in separate sets, and each
 * conversion reads only one of them, so rectangles must be registered in the form they are later
 * converted in. Conversions add startRowIndex, which cumulateStartRow advances after each block so
 * later output stacks below earlier output.
 */
package com.welnonor.clipreport.export.engine.excel.util;

import com.welnonor.clipreport.common.util.Rect;
import com.welnonor.clipreport.export.option.ExcelOption;

import java.util.TreeSet;

public class RowColArranger
{
	/**
	 * Sorted, duplicate-free boundary lines; n lines give n-1 columns (n-1 rows for the y set).
	 */
	private TreeSet<Integer> xCoordinateList;
	private TreeSet<Integer> yCoordinateList;
	/**
	 * Raw, unsnapped boundaries read only by toUnfixedRowColWithoutAdjustError; the deleteAll
	 * methods do not clear these sets.
	 */
	private TreeSet<Integer> xUnfixedCoordinateList;
	private TreeSet<Integer> yUnfixedCoordinateList;
	/**
	 * Set once adjustExcelWidth/adjustExcelHeight has run so the splitting is not repeated; reset
	 * by deleteAllCol/deleteAllRow.
	 */
	private boolean adjustedColumn;
	private boolean adjustedRow;
	private ExcelOption option;
	/**
	 * Highest row index isVaildExcelRowCol accepts, and the threshold isFullSheet compares
	 * against.
	 */
	private static final int SHEET_ROW_LIMIT = 65534;
	
	/**
	 * Row offset added to every converted rectangle; grows by the row count of each finished
	 * block.
	 */
	private int startRowIndex;
	
	public RowColArranger(ExcelOption option)
	{
		this.xCoordinateList = new TreeSet<Integer>();
		this.yCoordinateList = new TreeSet<Integer>();
		this.xUnfixedCoordinateList =new TreeSet<Integer>();
		this.yUnfixedCoordinateList = new TreeSet<Integer>();
		this.adjustedColumn = false;
		this.adjustedRow = false;
		this.option = option;
		this.startRowIndex = 0;
	}
	public Rect adjustError(Rect r)
	{
		// A limit of 1 or less leaves coordinates as they are, so the same rect object is returned
		// instead of a copy.
		if( option.getCoordinateErrorLimit() > 1 )
		{
			Rect newRect = new Rect();
			newRect.left = adjustError( r.left );
			newRect.top = adjustError( r.top );
			newRect.right = adjustError( r.right );
			newRect.bottom = adjustError( r.bottom );
			return newRect;
		}
		return r;
	}
	
	public int adjustError(int coordinate)
	{
	
		// Integer division snaps to a multiple of the limit, e.g. limit 5: 13 / 5 = 2, times 5
		// gives 10; negative values truncate toward zero.
		return coordinate / option.getCoordinateErrorLimit() * option.getCoordinateErrorLimit();
	}
	
	public void addCoordinateWithAdjustingError(Rect coordinate)
	{
		// Snapped edges feed the fixed grid and raw edges feed the unfixed grid, so the same rect
		// can later be converted through either.
		addCoordinate( adjustError( coordinate ) );
		addUnfixedCoordinate( coordinate );
	}
	
	public void addUnfixedCoordinate(Rect coordinate)
	{
		xUnfixedCoordinateList.add( coordinate.left );
		xUnfixedCoordinateList.add( coordinate.right );
		yUnfixedCoordinateList.add( coordinate.top );
		yUnfixedCoordinateList.add( coordinate.bottom );
	}
	
	public void addCoordinate(Rect coordinate)
	{
		addXCoordinate(coordinate);
		addYCoordinate(coordinate);
	}

	public void addXCoordinate( Rect coordinate )
	{
		addXCoordinate( coordinate.left );
		addXCoordinate( coordinate.right );
	}

	public void addYCoordinate( Rect coordinate )
	{
		addYCoordinate( coordinate.top );
		addYCoordinate( coordinate.bottom );
	}

	public void addXCoordinateWithAdjustingError(int xCoordinate)
	{
		addXCoordinate( adjustError( xCoordinate ) );
	}
	
	public void addXCoordinate(int xCoordinate)
	{
		xCoordinateList.add( xCoordinate );
	}
	
	public void addYCoordinateWithAdjustingError(int yCoordinate)
	{
		addYCoordinate( adjustError( yCoordinate ) );
	}
	
	public void addYCoordinate(int yCoordinate)
	{
		yCoordinateList.add( yCoordinate );
	}

	public int getXCoordinateCount()
	{
		return xCoordinateList.size();
	}
	
	public int getYCoordinateCount()
	{
		return yCoordinateList.size();
	}
	
	public int getXCoordinate(int index)
	{
		// toArray copies the whole set on each call; the index is the position in ascending order,
		// and an index past the end throws.
		return (Integer)xCoordinateList.toArray()[index];
	}
	
	public int getYCoordinate(int index)
	{
		return (Integer)yCoordinateList.toArray()[index];
	}

	public int getRowIndex(int yCoordinate)
	{
		if( yCoordinateList.contains( yCoordinate) == true )
		{
			// headSet holds the strictly smaller lines, so its size is the line's zero-based
			// position, e.g. lines {0,100,250}: 250 gives 2. A value that is not a registered line
			// gives -1.
			return yCoordinateList.headSet( yCoordinate ).size();
		}
		return -1;
	}
	
	private int getUnfixedRowIndex(int yCoordinate)
	{
		if( yUnfixedCoordinateList.contains( yCoordinate) == true )
		{
			return yUnfixedCoordinateList.headSet( yCoordinate ).size();
		}
		return -1;
	}

	
	private int getUnfixedColIndex(int xCoordinate)
	{
		if( xUnfixedCoordinateList.contains( xCoordinate) == true )
		{
			return xUnfixedCoordinateList.headSet( xCoordinate ).size();
		}
		return -1;
	}

	public int getColIndex(int xCoordinate)
	{
		if( xCoordinateList.contains( xCoordinate) == true )
		{
			return xCoordinateList.headSet( xCoordinate ).size();
		}
		return -1;
	}
	
	public int getRowCount()
	{
		// Rows lie between consecutive lines, so fewer than two lines means no rows and -1 is
		// returned.
		int count = getYCoordinateCount();
		if( count <= 1)
		{
			return -1;
		}
		return count - 1;
	}
	
	public int getColCount()
	{
		int count = getXCoordinateCount();
		if( count <= 1)
		{
			return -1;
		}
		return count - 1;
	}
	
	public int getRowHeight(int rowIndex)
	{
		if( getYCoordinateCount() <= 1 )
		{
			return -1;
		}
		// Distance from this row's line to the next one; rowIndex must be below getRowCount or the
		// lookup throws.
		return getYCoordinate(rowIndex + 1) - getYCoordinate(rowIndex);
	}
	
	public int getColWidth(int colIndex)
	{
		if( getXCoordinateCount() <= 1 )
		{
			return -1;
		}
		return getXCoordinate(colIndex + 1) - getXCoordinate(colIndex);
	}
	
	
	public Rect toRowColWithAdjustError(Rect coordinate)
	{
		Rect rowcol = toRowCol( adjustError( coordinate ) );
		offsetByStartRow(rowcol);
		// Column indexes above 255 are cut to 255 only on the right edge; the left edge is left
		// for isVaildExcelRowCol to reject.
		if(rowcol.right > 255) rowcol.right = 255;
		return rowcol;
	}
	
	
	public Rect toUnfixedRowColWithoutAdjustError(Rect coordinate)
	{
		Rect rowcol = toUnfixedRowCol(coordinate );
		offsetByStartRow(rowcol);
		if(rowcol.right > 255) rowcol.right = 255;
		return rowcol;
	}
	
	private void offsetByStartRow(Rect rowcol)
	{
		rowcol.offset(0, startRowIndex);
	}
	
	private Rect toUnfixedRowCol(Rect coordinate)
	{
		int leftCol = getUnfixedColIndex( coordinate.left );
		int rightCol = getUnfixedColIndex( coordinate.right );
		
		int topRow = getUnfixedRowIndex( coordinate.top );
		int bottomRow = getUnfixedRowIndex( coordinate.bottom );
		
		return this.calculateRowCol(leftCol, rightCol, topRow, bottomRow);
	}
	
	private Rect toRowCol(Rect coordinate)
	{
		int leftCol = getColIndex( coordinate.left );
		int rightCol = getColIndex( coordinate.right );
		
		int topRow = getRowIndex( coordinate.top );
		int bottomRow = getRowIndex( coordinate.bottom );
		
		return this.calculateRowCol(leftCol, rightCol, topRow, bottomRow);
	}
	
	private Rect calculateRowCol(int leftCol, int rightCol, int topRow, int bottomRow)
	{
		Rect rowcol = new Rect();
		
		// If any edge is not a registered line, the fields stay as new Rect() set them.
		if( leftCol != -1 && rightCol != -1 && topRow != -1 && bottomRow != -1 )
		{
			rowcol.left = Math.min(leftCol, rightCol);
			rowcol.right = Math.max(leftCol, rightCol);
			if( leftCol != rightCol )
			{
				rowcol.right--;
			}
			
			rowcol.top = topRow;
			rowcol.bottom = bottomRow;
			
			if( topRow != bottomRow )
			{
				rowcol.bottom--;
			}

		}
		
		adjustRightToLeft(rowcol);
		return rowcol;
	}
	
	private void adjustRightToLeft(Rect rowcol)
	{
		if( option.isRightToLeft() )
		{
			int left = rowcol.left;
			// Mirrors columns for right-to-left sheets: with 10 columns, 2..3 becomes 10-3-1=6 ..
			// 10-2-1=7.
			rowcol.left = getColCount() - rowcol.right - 1;
			rowcol.right = getColCount() - left - 1;
		}
	}
	
	
	public void deleteAllRowCol()
	{
		deleteAllRow();
		deleteAllCol();
	}

	public void deleteAllRow()
	{
		adjustedRow = false;
		yCoordinateList.clear();
	}

	public void deleteAllCol()
	{
		adjustedColumn = false;
		xCoordinateList.clear();
	}

	public void adjustExcelWidth()
	{
		if( adjustedColumn == true )
		{
			return;
		}
		
		int prevXValue = 0, xValue = 0, i = 0, count = getXCoordinateCount(), j = 0;
		// Iterates over an array snapshot because addXCoordinate inserts into the set being
		// scanned; inserted lines are not revisited.
		Integer[] xValues = xCoordinateList.toArray(new Integer[0]);
		for(i = 0; i < count; i++)
		{
			xValue = xValues[i];
			if(i > 0)
			{	
				if (xValue - prevXValue > 2000)
				{
					j = prevXValue;
					while((j + 2000) < xValue)
					{
						j += 2000;
						addXCoordinate(j);
					}
				}					
			}
			prevXValue = xValue;
		}
		adjustedColumn = true;
	}

	public void adjustExcelHeight()
	{		
		if( adjustedRow == true )
		{
			return;
		}

		int prevYValue = 0, yValue = 0, i = 0, count = getYCoordinateCount(), j = 0;
		Integer[] yValues = yCoordinateList.toArray(new Integer[0]);
		for(i = 0; i < count; i++)
		{
			yValue = yValues[i];
			if(i > 0)
			{	
				if (yValue - prevYValue > 1000)
				{
					j = prevYValue;
					while((j + 1000) < yValue)
					{
						j += 1000;
						addYCoordinate(j);
					}
				}					
			}
			prevYValue = yValue;
		}

		adjustedRow = true;
	}
	
	
	public boolean isInvaildRowCol(Rect rowCol)
	{
		// -1 is the marker getRowIndex/getColIndex return for an unregistered line.
		if( rowCol.left == -1 || rowCol.right == -1 || rowCol.top == -1 || rowCol.bottom == -1 )
		{
			return true;
		}
		return false;
	}
	
	public boolean isVaildExcelRowCol(Rect rowcol)
	{
		// Columns must lie in 0..255 and rows in 0..SHEET_ROW_LIMIT, with right >= left and bottom
		// >= top; right has no upper bound in this check.
		if( rowcol.left < 0 || rowcol.left > 255 || rowcol.right < rowcol.left ||
			rowcol.top < 0 || rowcol.top > SHEET_ROW_LIMIT || rowcol.bottom < rowcol.top || rowcol.bottom > SHEET_ROW_LIMIT )
		{
			return false;
		}
		return true;
	}
	
	public boolean isMergedCell(Rect rowcol)
	{
		// Merged means a valid range covering more than one column or more than one row.
		if( isVaildExcelRowCol(rowcol) && (rowcol.right > rowcol.left || rowcol.bottom > rowcol.top))
		{
			return true;
		}
		return false;
	}
	
	public void setStartRowToZero()
	{
		startRowIndex = 0;
	}
	
	public int getStartRow()
	{
		return startRowIndex;
	}
	
	
	//만약 어떤 출력결과물이 500행을 차지한다면 그 다음요소는 500을 차지하고 있는 인덱스의 다음인 501에서 출력이 시작되도록 한다.
	//출력에 사용된 행 정보를 누적시켜주는 역할이다. 
	public void cumulateStartRow()
	{
		// getRowCount returns -1 for a grid with fewer than two lines, so the guard keeps the
		// offset from moving back.
		int rowCount = getRowCount();	
		if( rowCount > 0 )
		{
			startRowIndex += rowCount;
		}		
	}
	
	public boolean isFullSheet()
	{
		// True once the accumulated offset reaches SHEET_ROW_LIMIT.
		if(startRowIndex >= SHEET_ROW_LIMIT) 
		{
			return true;
		}
		
		return false;
	}
}
