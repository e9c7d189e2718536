/*
 * Turns drawing coordinates into spreadsheet rows and columns. Every x edge and y edge added
 * becomes a boundary in a sorted set, and row or column i is the gap between boundary i and
 * boundary i+1. Callers add edges, optionally snapped to the coordinate error limit, and may split
 * wide gaps with adjustExcelWidth or adjustExcelHeight. They then map rectangles with
 * toRowColWithAdjustError. Results are shifted by startRowIndex, which cumulateStartRow grows so
 * that successive blocks stack down one sheet.
 */
package com.welnonor.clipreport.export.engine.excel.util;

import com.welnonor.clipreport.common.util.Rect;
import com.welnonor.clipreport.export.option.ExcelOption;

import java.util.TreeSet;

public class RowColArranger {
	private TreeSet<Integer> xCoordinateList;
	private TreeSet<Integer> yCoordinateList;
	private ExcelOption option;
	private boolean adjustedColumn;
	private boolean adjustedRow;
	private final int SheetRowLimit = (65536 - 536);
	/**
	 * The number of sheet rows already used by earlier blocks; it is added to every mapped row.
	 */
	private int startRowIndex;
    
    public RowColArranger(ExcelOption option) {
    	xCoordinateList = new TreeSet<Integer>();
    	yCoordinateList = new TreeSet<Integer>();
    	adjustedColumn = false;
    	adjustedRow = false;
    	this.option = option;
    	startRowIndex = 0;
    }
    
	// Snaps each edge down to a multiple of the coordinate error limit
    public Rect adjustError(Rect r) {
    	// With a limit of 1 or less, the same Rect object is returned unchanged rather than a new
    	// one.
    	if (option.getCoordinateErrorLimit() > 1) {
	    	Rect newRect = new Rect();
	    	newRect.left = adjustError(r.left);
	    	newRect.top = adjustError(r.top);
	    	newRect.right = adjustError(r.right);
	    	newRect.bottom = adjustError(r.bottom);
	    	return newRect;
    	} else {
    		return r;
    	}
    }
    
    /**
     * Integer division truncates toward zero. With a limit of 5, 13 becomes 10 and -13 becomes
     * -10.
     */
    public int adjustError(int coordinate) {
		return (coordinate / option.getCoordinateErrorLimit()) * option.getCoordinateErrorLimit();
	}

    public void addCoordinateWithAdjustingError(Rect coordinate) {
    	addCoordinate(adjustError(coordinate));
    }
    
    public void addCoordinate(Rect coordinate) {
    	addXCoordinate(coordinate);
    	addYCoordinate(coordinate);
    }
    
    public void addXCoordinate(Rect coordinate) {
    	addXCoordinate(coordinate.left);
    	addXCoordinate(coordinate.right);
    }
    
    public void addYCoordinate(Rect coordinate) {
    	addYCoordinate(coordinate.top);
    	addYCoordinate(coordinate.bottom);
    }
    
    
    public void addXCoordinateWithAdjustingError(int xCoordinate) {
    	addXCoordinate(adjustError(xCoordinate));
    }
    
    public void addXCoordinate(int xCoordinate) {
    	xCoordinateList.add(xCoordinate);
    }

    public void addYCoordinateWithAdjustingError(int yCoordinate) {
    	addYCoordinate(adjustError(yCoordinate));
    }
    
    public void addYCoordinate(int yCoordinate) {
    	yCoordinateList.add(yCoordinate);
    }
    
    public int getXCoordinateCount() {
    	return xCoordinateList.size();
    }
    
    public int getYCoordinateCount() {
    	return yCoordinateList.size();
    }
    
    
    /**
     * Each call copies the whole set into an array, so a lookup costs O(n). An index past the end
     * throws ArrayIndexOutOfBoundsException.
     */
    public int getXCoordinate(int index) {
    	return ((Integer) xCoordinateList.toArray()[index]).intValue();
    }

    public int getYCoordinate(int index) {
    	return ((Integer) yCoordinateList.toArray()[index]).intValue();
    }
    
    /**
     * The index is the count of smaller boundaries, so with {0,20,50}, 50 maps to 2. A value that
     * is not an exact boundary gives -1, so lookups must be snapped the same way the edges were
     * when added.
     */
    public int getRowIndex(int yCoordinate) {
   	 if (yCoordinateList.contains(yCoordinate)){
   		 return yCoordinateList.headSet(yCoordinate).size();
   	 } else {
   		 return -1;
   	 }
    }
    
    public int getColIndex(int xCoordinate) {
	   	 if (xCoordinateList.contains(xCoordinate)){
	   		 return xCoordinateList.headSet(xCoordinate).size();
	   	 } else {
	   		 return -1;
	   	 }
	 }
    
    
    /**
     * N boundaries bound N-1 rows; with fewer than two boundaries there is no row and the result
     * is -1.
     */
    public int getRowCount() {
    	int count = getYCoordinateCount();
    	if (count <= 1) return -1;
    	else return count - 1;
    }

    public int getColCount() {
    	int count = getXCoordinateCount();
    	if (count <= 1) return -1;
    	else return count - 1;
    }
    
    /**
     * rowIndex must be below getRowCount(), because the next boundary is read.
     */
    public int getRowHeight(int rowIndex) {
    	if (getYCoordinateCount() <= 1) return -1;
    	return getYCoordinate(rowIndex + 1) - getYCoordinate(rowIndex);
    }
    
    public int getColWidth(int colIndex) {
    	if (getXCoordinateCount() <= 1) return -1;
    	return getXCoordinate(colIndex + 1) - getXCoordinate(colIndex);
    }
    
    /**
     * The steps are snap, map to indexes, shift down by startRowIndex, then cap the right column
     * at 255. When any edge is not a boundary, toRowCol leaves the Rect exactly as new Rect()
     * built it.
     */
    public Rect toRowColWithAdjustError(Rect coordinate) {
   	 Rect rowcol = toRowCol(adjustError(coordinate));
   	 
   	 offsetByStartRow(rowcol);
   	 
       if (rowcol.right > 255) {
           // clamp to the last column index
           rowcol.right = 255;
       }
   	 return rowcol ;
    }

    private void offsetByStartRow(Rect rowcol) {
    	rowcol.offset(0, startRowIndex);
    }
    
    /**
     * The right and bottom boundaries close the previous cell, hence the -1. With x boundaries
     * {0,20,50,90}, left 20 and right 90 give columns 1 and 3, which map to cells 1..2. Equal
     * indexes, as for a zero-width edge, keep a single column.
     */
    private Rect toRowCol(Rect coordinate) {
    	Rect rowcol = new Rect();
    	
    	int leftCol = getColIndex(coordinate.left) ;
    	int rightCol = getColIndex(coordinate.right);
   	 	
    	int topRow = getRowIndex(coordinate.top);
    	int bottomRow = getRowIndex(coordinate.bottom);
    	
    	if (leftCol == -1 || rightCol == -1 || topRow == -1 || bottomRow == -1 ) {	
    		//does nothing
    	} else {
        	if (leftCol != rightCol) {
        		rowcol.left = Math.min(leftCol, rightCol);
        		rowcol.right = Math.max( leftCol, rightCol) -1;
        	} else {
        		rowcol.left = Math.min(leftCol, rightCol);
        		rowcol.right = Math.max( leftCol, rightCol);
    		}
        	if (topRow != bottomRow) {
        		rowcol.top = topRow;
        		rowcol.bottom = bottomRow - 1;
        	} else {
        		rowcol.top = topRow;
        		rowcol.bottom = bottomRow;
        	}
    	}

    	adjustRightToLeft(rowcol);
    	
    	return rowcol;
    }
    
    /**
     * The columns are mirrored across the grid. With 4 columns, cells 0..1 become 2..3.
     */
    private void adjustRightToLeft(Rect rowcol) {
		if (option.isRightToLeft()) {
			int left = rowcol.left;
			rowcol.left = getColCount() - rowcol.right - 1;
			rowcol.right = getColCount() - left - 1;
		}
    }
     
    public void deleteAllRowCol() {
    	deleteAllRow();
    	deleteAllCol();
    }
    
    public void deleteAllRow() {
    	adjustedRow = false;
    	yCoordinateList.clear();
    }

    public void deleteAllCol() {
    	adjustedColumn = false;
    	xCoordinateList.clear();
    }

    /**
     * Any gap wider than 2000 gets extra boundaries every 2000 from its left edge; 0 and 4500 gain
     * 2000 and 4000. The snapshot and count are taken first, so new boundaries are not
     * re-examined. The flag makes this run once until deleteAllCol resets it.
     */
    public void adjustExcelWidth() {
   	 if (adjustedColumn == false) {
   		 int previous = 0;
   		 int current= 0;
   		 int count = getXCoordinateCount();
   		 int addXPosition = 0;
   		 int EXCEL_MAX_WIDTH = 2000;
   		 // snapshot, since coordinates are added while iterating
   		 Integer[] coordinates = xCoordinateList.toArray(new Integer[0]);
   		 
   		 for (int index = 0; index < count; index++) {
      		 	current = coordinates[index];
      		 	if (index > 0) {
    		 		if (current - previous > EXCEL_MAX_WIDTH) {
	      		 		addXPosition = previous;
	      		 		// The comparison is strict, so from 0 to 4000 only 2000 is added, not a
	      		 		// boundary equal to current.
	      		 		while (addXPosition + EXCEL_MAX_WIDTH < current) {
	      		 			addXPosition = addXPosition + EXCEL_MAX_WIDTH;
	      		 			addXCoordinate(addXPosition);
	      		 		}
	      		 	}
      		 	}
      		 	previous = current;
   		 }
	   		adjustedColumn = true;
   	 }
    }
    
    /**
     * The height works like the width, with a maximum gap of 1000. For example, 0 and 2500 gain
     * 1000 and 2000.
     */
    public void adjustExcelHeight() {
      	int EXCEL_MAX_HEIGHT = 1000;
      	 if (adjustedRow == false) {
      		 int previous = 0;
      		 int current= 0;
      		 int count = getYCoordinateCount();
      		 int addYPosition = 0;
      		 // snapshot, since coordinates are added while iterating
      		 Integer[] coordinates = yCoordinateList.toArray(new Integer[0]);
      		 for (int index = 0; index < count; index++) {
	      		 	current = coordinates[index];
	      		 	if (index > 0) {
		      		 	if (current - previous > EXCEL_MAX_HEIGHT) {
		      		 		addYPosition = previous;
		      		 		while (addYPosition + EXCEL_MAX_HEIGHT < current) {
		      		 			addYPosition = addYPosition + EXCEL_MAX_HEIGHT;
		      		 			addYCoordinate(addYPosition);
		      		 		}
		      		 	}
	      		 	}
	      		 	previous = current;
      		 }
		   		adjustedRow = true;
      	 }
    }
     
     /**
      * This is true when any edge is -1, the marker that the index lookups use for a coordinate
      * that is not a boundary.
      */
     public boolean isInvaildRowCol(Rect rowCol) {
     	if (rowCol.left == -1 || rowCol.right == -1 || rowCol.top == -1 || rowCol.bottom == -1) {
     		return true;
     	} else {
     		return false;
     	}
     }

    /**
     * Columns must be in 0..255 and rows in 0..65534, with right not left of left and bottom not
     * above top.
     */
    public boolean isVaildExcelRowCol(Rect rowcol) {
		if ((rowcol.left >= 0) && (rowcol.left <= 255) && (rowcol.right >= rowcol.left) &&
				(rowcol.top >= 0) && (rowcol.top <= 65534) && (rowcol.bottom >= rowcol.top) && (rowcol.bottom <= 65534)) {
				return true;
		} else {
			return false;
		}
	}

	/**
	 * A valid range that spans more than one cell in either direction.
	 */
	public boolean isMergedCell(Rect rowcol) {
		if (!isVaildExcelRowCol(rowcol)) {
			return false;
		}
		
		if ((rowcol.right > rowcol.left) ||	(rowcol.bottom > rowcol.top) ) {
			return true;
		} else {
			return false;
		}
	}

	public void setStartRowToZero() {
		startRowIndex = 0;
	}

	public int getStartRow() {
		return startRowIndex;
	}

	/**
	 * The next block starts below this one's rows. When there are fewer than two y boundaries,
	 * getRowCount returns -1 and the offset is left as it is.
	 */
	public void cumulateStartRow() {
		 int rowCount = getRowCount();
		 if (rowCount > 0) {
			 startRowIndex = startRowIndex + getRowCount();
		 }
	}	

	/**
	 * 65000 is the threshold at which the sheet counts as full, below the 65534 row limit checked
	 * in isVaildExcelRowCol.
	 */
	public boolean isFullSheet() {
		if ( startRowIndex >= 65000) {
			return true;
		} else {
			return false;
		}

	}	
}
