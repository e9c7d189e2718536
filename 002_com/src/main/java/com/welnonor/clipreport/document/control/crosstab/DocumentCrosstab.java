/*
 * Models a crosstab as four DocumentCrosstabMatrix quadrants laid out as a grid: header top-left,
 * column labels top-right, row labels bottom-left and summarized values bottom-right. Grid rows
 * run through the column-label rows first and then the summarized rows. Grid columns run through
 * the row-label columns and then the summarized columns. Quadrants side by side are handed the
 * same row-height list instance, and quadrants stacked vertically are handed the same column-width
 * list instance. Lookups by grid index subtract the earlier quadrant's count to get a local index
 * in the matrix that owns the position.
 */
package com.welnonor.clipreport.document.control.crosstab;

import com.welnonor.clipreport.document.control.BrailleTableControl;
import com.welnonor.clipreport.document.control.BrailleTableControlIF;
import com.welnonor.clipreport.document.control.DocumentControl;
import com.welnonor.clipreport.document.control.DocumentControlBase;
import com.welnonor.clipreport.document.control.DocumentControlType;

import java.util.ArrayList;

public class DocumentCrosstab extends DocumentControl implements BrailleTableControlIF
{
	/**
	 * Starts at -1 in the constructor, as the cell style keys do.
	 */
	private int 									outterlineStyleKey;

	private DocumentCrosstabMatrix 	matrixHeader; 
	private DocumentCrosstabMatrix 	matrixRow;    
	private DocumentCrosstabMatrix 	matrixColumn; 
	private DocumentCrosstabMatrix 	matrixSummarized; 

	public DocumentControlType getType()
	{
		return DocumentControlType.Crosstab;
	}

	/**
	 * Defaults are no outer line style, no repeated rows and repeated columns.
	 */
	public DocumentCrosstab()
	{
		this.outterlineStyleKey = -1;
		this.repeatRow = false;
		this.repeatColumn = true;
		// Header and column labels share headerRowHeightList, and row labels and summarized share
		// rowRowHeightList. Header and row labels share headerColumnWidthList, and column labels
		// and summarized share columnColumnWidthList.
		this.matrixHeader 		= new DocumentCrosstabMatrix(this, DocumentControlType.CrosstabMatrixHeader, headerRowHeightList, headerColumnWidthList);
		this.matrixRow    		= new DocumentCrosstabMatrix(this, DocumentControlType.CrosstabMatrixRowLabel, rowRowHeightList, headerColumnWidthList);
		this.matrixColumn 		= new DocumentCrosstabMatrix(this, DocumentControlType.CrosstabMatrixColumnLabel, headerRowHeightList, columnColumnWidthList);
		this.matrixSummarized	= new DocumentCrosstabMatrix(this, DocumentControlType.CrosstabMatrixSummarized, rowRowHeightList, columnColumnWidthList);
		this.accessibilityString = "";
		
		this.brailleTableControl = new BrailleTableControl();
	}

	public DocumentCrosstabMatrix getMatrixHeader()
	{
		return matrixHeader;
	}

	public DocumentCrosstabMatrix getMatrixRow()
	{
		return matrixRow;
	}

	public DocumentCrosstabMatrix getMatrixColumn()
	{
		return matrixColumn;
	}

	public DocumentCrosstabMatrix getMatrixSummarized()
	{
		return matrixSummarized;
	}

	/**
	 * Field initializers run before the constructor body, so these lists already exist when the
	 * constructor passes them to the matrices, even though they are declared below it.
	 */
	private ArrayList<Integer> headerRowHeightList 	= new ArrayList<Integer>();
	private ArrayList<Integer> headerColumnWidthList 	= new ArrayList<Integer>();
	private ArrayList<Integer> rowRowHeightList 		= new ArrayList<Integer>();
	private ArrayList<Integer> columnColumnWidthList 	= new ArrayList<Integer>();

	private boolean repeatRow;
	private boolean repeatColumn;
	public boolean getRepeatRow() { return this.repeatRow; } 
	public void setRepeatRow(boolean repeat) { repeatRow = repeat; } 
	public boolean getRepeatColumn() { return this.repeatColumn; } 
	public void setRepeatColumn(boolean repeat) { repeatColumn = repeat; } 

	/**
	 * Total grid rows are the column-label rows plus the summarized rows; the header and row-label
	 * quadrants are not counted again, because they share those rows.
	 */
	public int getRowCount()
	{
		return matrixColumn.getRowCount() + matrixSummarized.getRowCount();
	}

	public int getColCount()
	{
		return matrixRow.getColumnCount() + matrixSummarized.getColumnCount();
	}

	/**
	 * Returns 0 for a negative or too-large row. For example, with 2 column-label rows and 3
	 * summarized rows, row 3 reads summarized row 1 and row 5 gives 0.
	 */
	public int getRowHeight(int row)
	{
		int result = 0;
		if(row>=0)
		{
			int count = matrixColumn.getRowCount();
			if(row<count)
			{
				result = matrixColumn.getRowHeight(row);
			}
			else
			{
				// Converts the grid row to a local index in the summarized matrix.
				row -= count;
				count = matrixSummarized.getRowCount();
				if(row>=0 && row<count)
				{
					result = matrixSummarized.getRowHeight(row);
				}
			}
		}

		return result;
	}

	/**
	 * Mirrors getRowHeight along columns: row-label columns come first, then summarized columns,
	 * and any index out of range gives 0.
	 */
	public int getColumnWidth(int col)
	{
		int result = 0;
		if(col>=0)
		{
			int count = matrixRow.getColumnCount();
			if(col<count)
			{
				result = matrixRow.getColumnWidth(col);
			}
			else
			{
				col -= count;
				count = matrixSummarized.getColumnCount();
				if(col>=0 && col<count)
				{
					result = matrixSummarized.getColumnWidth(col);
				}
			}
		}

		return result;
	}

	/**
	 * Returns null when the position holds anything other than a TableCell, such as a cell typed
	 * TableCellDumy.
	 */
	public DocumentCrosstabCellNormal getCrosstabCellNormal(int row, int col)
	{
		DocumentControlBase cell = getCrosstabCell(row, col);

		if(cell.getType() == DocumentControlType.TableCell)
			return (DocumentCrosstabCellNormal)cell;
		
		return null;
	}



	/**
	 * Picks the quadrant by comparing the grid row with the column-label row count and the grid
	 * column with the header or row-label column count. For example, with 2 column-label rows and
	 * 1 row-label column, (3,2) maps to summarized (1,1). A negative index returns null.
	 */
	public DocumentControlBase getCrosstabCell(int row, int col)
	{
		DocumentControlBase result = null;
		if(row>=0 && col>=0)
		{
			//row collect
			if(row<matrixColumn.getRowCount())
			{
				if(col<matrixHeader.getColumnCount())
				{
					result = matrixHeader.getCrosstabBaseCell(row, col);
				}
				else
				{
					result = matrixColumn.getCrosstabBaseCell(row, col - matrixHeader.getColumnCount());
				}
			}
			else
			{
				if(col<matrixRow.getColumnCount())
				{
					result = matrixRow.getCrosstabBaseCell(row - matrixHeader.getRowCount(), col);
				}
				else
				{
					result = matrixSummarized.getCrosstabBaseCell(row-matrixColumn.getRowCount(), col-matrixRow.getColumnCount());
				}
			}

		}
		return result;
	}

	/**
	 * Sums the row-label column widths, which is the x offset where the column-label and
	 * summarized quadrants begin.
	 */
	int getMatrixX()
	{
		int result = 0;

		int count = this.matrixRow.getColumnCount();
		for(int i=0; i<count; i++)
		{
			result += this.matrixRow.getColumnWidth(i);
		}
		return result;
	}

	/**
	 * Sums the column-label row heights, which is the y offset where the row-label and summarized
	 * quadrants begin.
	 */
	int getMatrixY()
	{
		int result = 0;

		int count = this.matrixColumn.getRowCount();
		for(int i=0; i<count; i++)
		{
			result += this.matrixColumn.getRowHeight(i);
		}
		return result;
	}
	
	
	public int getOutterlineStyleKey() {
		return outterlineStyleKey;
	}
	public void setOutterlineStyleKey(int outterlineStyleKey) {
		this.outterlineStyleKey = outterlineStyleKey;
	}
	private String accessibilityString;
	public String getAccessibilityString() {
		return accessibilityString;
	}
	public void setAccessibilityString(String accessibilityString) {
		this.accessibilityString = accessibilityString;
	}

	/**
	 * Created once in the constructor and returned as that same instance by the getter.
	 */
	private BrailleTableControl brailleTableControl;
	public BrailleTableControl getBrailleTableControl()
	{
		return brailleTableControl;
	}
}
